/*
 * Wraps a CircleBean and a tag list into one request object. Neither class has getters: callers
 * only set fields, so anything that sends the body must read the private fields directly. Fields
 * left unset stay null.
 */
package com.mimenia.network.circlePart.bean;

import com.mimenia.network.bean.TagEntity;
import java.util.List;

/**
 * Body for creating or editing a circle with its tags.
 */
public class CreateCircleEntity {
    /**
     * Typed as the base CircleBean, so setCircle also accepts CreateCircleV2Entity.CircleBean,
     * which extends it; the subclass's extra fields travel in the same reference.
     */
    private CircleBean circle;
    private List<TagEntity> tags;

    public void setCircle(CircleBean circle) {
        this.circle = circle;
    }

    public void setTags(List<TagEntity> tags) {
        this.tags = tags;
    }

    /**
     * Controls are "1" or "2": applyControl, invitationControl, releaseControl.
     */
    public static class CircleBean {
        private String logo;
        private String name;
        private String slogan;
        private String introduction;
        private String province;
        private String city;
        /**
         * The three controls are plain strings and nothing here checks them, so a value other than
         * "1" or "2" is stored as given.
         */
        private String applyControl;
        private String invitationControl;
        private String releaseControl;

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setApplyControl(String applyControl) {
            this.applyControl = applyControl;
        }

        public void setInvitationControl(String invitationControl) {
            this.invitationControl = invitationControl;
        }

        public void setReleaseControl(String releaseControl) {
            this.releaseControl = releaseControl;
        }
    }
}
