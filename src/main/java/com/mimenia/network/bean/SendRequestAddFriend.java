package com.mimenia.network.bean;

// Reply of sendRequestAddFriend. Only the envelope's success is read.
public class SendRequestAddFriend {
}
