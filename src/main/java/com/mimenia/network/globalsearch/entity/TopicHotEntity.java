/*
 * Holds two lists from the hot-content response: circles identified by circleId and topics
 * identified by id, each with a name or title to show.
 */
package com.mimenia.network.globalsearch.entity;

import java.util.List;

/**
 * Hot circles and hot topics shown before searching.
 */
public class TopicHotEntity {
    private List<HotCircleBean> hotCircle;
    private List<HotTopicBean> hotTopic;

    public List<HotCircleBean> getHotCircle() {
        return hotCircle;
    }

    public List<HotTopicBean> getHotTopic() {
        return hotTopic;
    }

    public static class HotCircleBean {
        /**
         * Named circleId here, while the circle search entities use id.
         */
        private String circleId;
        private String name;

        public String getCircleId() {
            return circleId;
        }

        public String getName() {
            return name;
        }
    }

    public static class HotTopicBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
