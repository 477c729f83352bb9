/*
 * Event object holding a single Verifyfriends record, set by the constructor and exposed through a
 * getter and setter with no checks.
 */
package com.mimenia.network.eventbus;

import com.mimenia.network.imPart.vo.Verifyfriends;

/**
 * IM 同意添加好友
 * */
public class AgreeAddFriendsEvent {
    private Verifyfriends verifyfriends;

    public AgreeAddFriendsEvent(Verifyfriends verifyfriends) {
        this.verifyfriends = verifyfriends;
    }

    public Verifyfriends getVerifyfriends() {
        return verifyfriends;
    }

    public void setVerifyfriends(Verifyfriends verifyfriends) {
        this.verifyfriends = verifyfriends;
    }
}
