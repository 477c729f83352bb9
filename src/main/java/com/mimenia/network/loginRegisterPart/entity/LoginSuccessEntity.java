/*
 * A read-only account record: user, open and payment ids, a messaging code, the session token,
 * user name and nickname, avatar and phone, plus a register flag. It has getters only, so its
 * fields are filled from outside, for example by a JSON parser.
 */
package com.mimenia.network.loginRegisterPart.entity;

public class LoginSuccessEntity {
    private String alipayId;
    private String easemobCode;
    private String headerImg;
    private String nickName;
    private String openId;
    private String phone;
    private String token;
    private String userId;
    private String userName;
    /**
     * A primitive, so it reads false when the source leaves it out.
     */
    private boolean register;

    public String getAlipayId() {
        return alipayId;
    }

    public String getEasemobCode() {
        return easemobCode;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRegister() {
        return register;
    }
}
