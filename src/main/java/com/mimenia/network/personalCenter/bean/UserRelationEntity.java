package com.mimenia.network.personalCenter.bean;

// Reply of getUserRelationInfo. No screen reads a field of it yet.
public class UserRelationEntity {
}
