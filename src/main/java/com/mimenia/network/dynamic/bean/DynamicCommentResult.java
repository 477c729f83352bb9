package com.mimenia.network.dynamic.bean;

import java.util.List;

/**
 * One page of comments; total is the comment count as a string.
 */
public class DynamicCommentResult {
    private String total;
    private List<DynamicCommentEntity> dataList;

    public String getTotal() {
        return total;
    }

    public List<DynamicCommentEntity> getDataList() {
        return dataList;
    }
}
