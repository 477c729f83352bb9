/*
 * Holds a list of circles, each with an id and a name, set only through setters; no getters are
 * present.
 */
package com.mimenia.network.loginRegisterPart.entity;

import java.util.List;

public class JoinDirectlyEntity {
    private List<CirclesInfoBean> circlesInfo;

    public void setCirclesInfo(List<CirclesInfoBean> circlesInfo) {
        this.circlesInfo = circlesInfo;
    }

    /**
     * One circle entry in that list.
     */
    public static class CirclesInfoBean {
        private String id;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
