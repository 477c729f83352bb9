// Stand-in for io.hyphenate:hyphenate-chat (EMGroupOptions): options of a new group (its member limit).
package com.hyphenate.chat;

public class EMGroupOptions {
    public int maxUsers = 200;
}
