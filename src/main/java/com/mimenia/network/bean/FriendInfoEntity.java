/*
 * Serializable enum that declares no constants, so it has no values.
 */
package com.mimenia.network.bean;

import java.io.Serializable;

public enum FriendInfoEntity implements Serializable {
}
