package com.mimenia.network.circlePart.bean;

/**
 * Body of the newer create-circle call.
 */
public class CreateCircleV2Entity {
    private CircleBean circle;

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    /**
     * type "1" free, "2" paid; a paid circle also has validPeriod ("1" month, "2" year)
     * and joiningFees.
     */
    public static class CircleBean extends CreateCircleEntity.CircleBean {
        private String type;
        private String validPeriod;
        private String joiningFees;

        public void setType(String type) {
            this.type = type;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
        }

        public void setJoiningFees(String joiningFees) {
            this.joiningFees = joiningFees;
        }
    }
}
