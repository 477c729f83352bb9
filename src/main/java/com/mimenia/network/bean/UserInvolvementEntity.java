package com.mimenia.network.bean;

// Reply of getInvolvement. No caller reads a field of it yet.
public class UserInvolvementEntity {
}
