package com.mimenia.network.personalCenter.bean;

import com.mimenia.network.globalsearch.entity.AllSearchEntity;

// A topic found by name: the same id/title/num as the topics of the global search.
public class SearchTopicEntity extends AllSearchEntity.TopicsBean {
}
