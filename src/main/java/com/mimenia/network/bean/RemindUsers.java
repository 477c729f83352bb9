package com.mimenia.network.bean;

import com.mimenia.network.homepage.bean.Attention2Entity;

// A user @-mentioned in a feed: the same userId/nickName pair as Attention2Entity.RemindUsersBean.
public class RemindUsers extends Attention2Entity.RemindUsersBean {
}
