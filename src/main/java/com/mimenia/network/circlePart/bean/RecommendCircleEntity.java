/*
 * Read model for one recommended circle: seven string fields and a resource list exposed by
 * getters, plus a delete flag. joinState is the one value a caller can change after reading,
 * through its setter.
 */
package com.mimenia.network.circlePart.bean;

import com.mimenia.network.companyCenter.bean.Resource;
import java.util.List;

/**
 * A recommended circle. joinState: "1" joined, "2" applied, "3" not joined.
 */
public class RecommendCircleEntity {
    private String id;
    private String circleName;
    private String logo;
    /**
     * The member count is text, so a caller that compares or sums counts must parse it first.
     */
    private String peopleNumber;
    private String classify;
    private String type;
    private String joinState;
    /**
     * A primitive boolean, so it reads false whenever it was never set.
     */
    private boolean delete;
    private List<Resource> dynamicFiles;

    public String getId() {
        return id;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getLogo() {
        return logo;
    }

    public String getPeopleNumber() {
        return peopleNumber;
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

    public boolean isDelete() {
        return delete;
    }

    public List<Resource> getDynamicFiles() {
        return dynamicFiles;
    }
}
