package com.mimenia.network.dynamic.bean;

import java.util.List;

/**
 * One page of replies to a comment.
 */
public class DynamicCommentReplayResult {
    private List<CommentReplayEntity> dataList;

    public List<CommentReplayEntity> getDataList() {
        return dataList;
    }
}
