/*
 * Holds the four result lists of one search. A list that the data never fills stays null, because
 * the fields have no initial value and no setters.
 */
package com.mimenia.network.globalsearch.entity;

import java.util.List;

/**
 * Global search over every kind at once; each section has the shape of its own search.
 */
public class AllSearchEntity {
    private List<UsersBean> users;
    private List<CirclesBean> circles;
    private List<TopicsBean> topics;
    private List<DynamicsBean> dynamics;

    public List<UsersBean> getUsers() {
        return users;
    }

    public List<CirclesBean> getCircles() {
        return circles;
    }

    public List<TopicsBean> getTopics() {
        return topics;
    }

    public List<DynamicsBean> getDynamics() {
        return dynamics;
    }

    public static class UsersBean extends UserSearchEntity {
    }

    public static class CirclesBean extends CircleSearchEntity {
        /**
         * Member count as text, held apart from the count inherited from CircleSearchEntity.
         */
        private String memberCount;

        public String getMemberCount() {
            return memberCount;
        }
    }

    /**
     * num is the number of posts under the topic.
     */
    public static class TopicsBean {
        private String id;
        private String title;
        /**
         * Held as text, not as a number.
         */
        private String num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }
    }

    public static class DynamicsBean extends DynamicSearchEntity {
        /**
         * Return the same values as getLike and getCollect under is-prefixed names.
         */
        public boolean isLike() {
            return getLike();
        }

        public boolean isCollect() {
            return getCollect();
        }
    }
}
