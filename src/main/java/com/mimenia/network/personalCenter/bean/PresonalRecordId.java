package com.mimenia.network.personalCenter.bean;

// Reply of the add/change experience-record calls. Only the envelope's success is read.
public class PresonalRecordId {
}
