/*
 * Read-only vote record: content, end time, participateNum, an isVote flag and the dynamic id,
 * plus a list of DynamicVotesBean options, each carrying count, percentage and a choose flag.
 * Counts and percentages are strings, so any arithmetic needs parsing first.
 */
package com.mimenia.network.bean;

import java.util.List;

public class VoteData {
    private String content;
    private List<DynamicVotesBean> dynamicVotes;
    private String endTime;
    private String participateNum;
    private boolean isVote;
    private String dynamicId;

    public String getContent() {
        return content;
    }

    public List<DynamicVotesBean> getDynamicVotes() {
        return dynamicVotes;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getParticipateNum() {
        return participateNum;
    }

    /**
     * The getter for the isVote field is named isIsVote.
     */
    public boolean isIsVote() {
        return isVote;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    /**
     * One option row; every property is read-only and choose is false when unset.
     */
    public static class DynamicVotesBean {
        private String count;
        private String id;
        private String name;
        private String options;
        private String percentage;
        private boolean choose;

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOptions() {
            return options;
        }

        public String getPercentage() {
            return percentage;
        }

        public boolean isChoose() {
            return choose;
        }
    }
}
