/*
 * Represents a robot chat user whose username is lower-cased before it is stored.
 */
package com.mimenia.network.imPart.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Robot用户类
 */
public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username.toLowerCase());
	}
}
