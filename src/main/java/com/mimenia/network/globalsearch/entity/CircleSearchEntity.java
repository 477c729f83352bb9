package com.mimenia.network.globalsearch.entity;

/**
 * A circle found by the global search; count is its member count. joinState: "1" joined,
 * "2" applied, "3" not joined; view tells whether a non-member may look inside.
 */
public class CircleSearchEntity {
    private String id;
    private String name;
    private String logo;
    private String count;
    private String classify;
    private String type;
    private String joinState;
    private boolean view;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCount() {
        return count;
    }

    public String getClassify() {
        return classify;
    }

    public String getType() {
        return type;
    }

    public String getJoinState() {
        return joinState;
    }

    public void setJoinState(String joinState) {
        this.joinState = joinState;
    }

    public boolean isView() {
        return view;
    }
}
