package com.mimenia.network.circlePart.bean;

import java.util.List;

/**
 * One page of publicity stories with the total count.
 */
public class CirclePublicityResult {
    private String count;
    private List<CirclePublicityEntity> circlePublicitys;

    public String getCount() {
        return count;
    }

    public List<CirclePublicityEntity> getCirclePublicitys() {
        return circlePublicitys;
    }
}
