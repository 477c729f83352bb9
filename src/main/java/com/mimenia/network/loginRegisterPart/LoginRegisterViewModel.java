/*
 * Passes login and registration requests from screens to LoginRegisterRepository. Each public
 * method forwards its arguments unchanged and in the same order to the repository held by the base
 * class, and returns nothing. Results come back through repository events, not return values;
 * LoginActivity, for example, calls gotoLoginByPassword and listens on EVENT_KEY_LOGIN_PASSWORD.
 * Nothing is validated here, so callers check input first, as LoginActivity does for phone and
 * password.
 */
package com.mimenia.network.loginRegisterPart;

import android.app.Application;
import android.support.annotation.NonNull;

import com.mvvm.base.AbsViewModel;
import com.mimenia.network.loginRegisterPart.entity.JoinDirectlyEntity;

public class LoginRegisterViewModel extends AbsViewModel<LoginRegisterRepository> {
    public LoginRegisterViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * This method and sendSmsVerification2 call two separate repository methods with identical
     * arguments. Callers pick one by name.
     */
    public void sendSmsVerification(String phone, String imei) {
        mRepository.sendSmsVerification(phone, imei);
    }

    public void sendSmsVerification2(String phone, String imei) {
        mRepository.sendSmsVerification2(phone, imei);
    }

    /**
     * Forwards to gotoLoginOrRegister, which has a different name from this method.
     */
    public void gotoLoginRegister(String phone, String verificationCode, String inviteCode, String imei) {
        mRepository.gotoLoginOrRegister(phone,verificationCode,inviteCode,imei);
    }

    /**
     * LoginActivity calls this only after its format checks pass, and passes its device id as
     * imei.
     */
    public void gotoLoginByPassword(String phone, String password, String imei) {
        mRepository.gotoLoginByPassword(phone, password, imei);
    }

    public void resettingPassword(String phone, String verificationCode, String password, String inviteCode, String imei) {
        mRepository.resettingPassword(phone,verificationCode,password,inviteCode,imei);
    }

    /**
     * The access token is passed as the only argument, and the 2 variant goes to its own
     * repository method.
     */
    public void gotoLoginByQQ(String accessToken) {
        mRepository.gotoLoginByQQ(accessToken);
    }
    public void gotoLoginByQQ2(String accessToken) {
        mRepository.gotoLoginByQQ2(accessToken);
    }

    /**
     * QQ 绑定手机号第三方登录
     */
    public void qqBingPhone(String openId, String mobile, String verificationCode, String inviteCode, String imei) {
        mRepository.qqBingPhone(openId, mobile, verificationCode, inviteCode, imei);
    }


    /**
     * unionId comes first and accessToken second, matching the repository's parameter order.
     */
    public void gotoLoginByWechat(String unionId, String accessToken) {
        mRepository.gotoLoginByWechat(unionId,accessToken);
    }

    public void gotoLoginByWechat2(String unionId, String accessToken) {
        mRepository.gotoLoginByWechat2(unionId,accessToken);

    }

    /**
     * 微信 绑定手机号第三方登录
     */
    public void wechatBingPhone(String openId, String mobile, String verificationCode, String inviteCode, String imei) {
        mRepository.wechatBingPhone(openId,mobile,verificationCode,inviteCode,imei);
    }

    /**
     * This method and wxUmengBind take the same four arguments in the same order and differ only
     * in the repository method they call.
     */
    public void qqUmengBind(String openId, String umengToken, String inviterId, String equipmentCode) {
        mRepository.qqUmengBind(openId,umengToken,inviterId,equipmentCode);
    }

    public void wxUmengBind(String openId, String umengToken, String inviterId, String equipmentCode) {
        mRepository.wxUmengBind(openId,umengToken,inviterId,equipmentCode);

    }

    /**
     * type is passed as a raw string; its accepted values are decided by the repository.
     */
    public void getOSSuploadToken(String type) {
        mRepository.getOSSuploadToken(type);
    }

    /**
     * All four profile values are strings, including birthday and sex, and none is parsed here.
     */
    public void putUserInfo(String headImg, String name, String birthday, String sex) {
        mRepository.putUserInfo(headImg, name, birthday, sex);
    }

    /**
     * This method and getAlipayAuthSign2 take no arguments; the repository builds the whole
     * request.
     */
    public void getAlipayAuthSign() {
        mRepository.getAlipayAuthSign();
    }

    public void getAlipayAuthSign2() {
        mRepository.getAlipayAuthSign2();
    }

    public void gotoLoginByAlipay(String accessToken) {
        mRepository.gotoLoginByAlipay(accessToken);
    }

    /**
     * Forwards to gotoLoginByAlipa2, spelled exactly as the repository method is named.
     */
    public void gotoLoginByAlipay2(String accessToken) {
        mRepository.gotoLoginByAlipa2(accessToken);
    }

    public void alipayBindPhone(String openId, String mobile, String verificationCode, String inviteCode, String imei) {
        mRepository.alipayBindPhone(openId,mobile,verificationCode,inviteCode,imei);
    }

    public void register(String mobile, String verificationCode, String inviteCode, String imei) {
        mRepository.register(mobile, verificationCode, inviteCode,imei);
    }
    public void register2(String mobile, String verificationCode, String inviteCode, String imei) {
        mRepository.register2(mobile, verificationCode, inviteCode,imei);
    }

    /**
     * type is the last of five strings and is forwarded as given.
     */
    public void bindReplaceAccount(String openId, String mobile, String smsCode, String deviceId, String type) {
        mRepository.bindReplaceAccount(openId,mobile,smsCode,deviceId,type);

    }

    /**
     * 忘记密码验证码校验
     */
    public void forgetPasswordVerifyCode (String mobile, String verificationCode, String imei) {
        mRepository.forgetPasswordVerifyCode(mobile, verificationCode, imei);
    }

    public void getAdvertisingPage() {
        mRepository.getAdvertisingPage();
    }


    /**
     * 一键登录
     */
    public void oneKeyLogin(String mToken, String imei) {
        mRepository.oneKeyLogin(mToken, imei);
    }

    /**
     * mobileId is forwarded unchanged as the only argument.
     */
    public void BindAurora(String mobileId) {
        mRepository.BindAurora(mobileId);
    }

    /**
     * 直接加入
     */
    public void joinDirectly(JoinDirectlyEntity bean){
        // The same JoinDirectlyEntity object is handed to the repository, so changes the caller
        // makes to it before the request is built may reach the repository.
        mRepository.joinDirectly(bean);
    }

    /**
     * page and pageSize arrive as strings and are passed on without conversion.
     */
    public void getCircleVest(String page, String pageSize) {
        mRepository.getCircleVest(page, pageSize);
    }

    public void getAdvertisingPageV2() {
        mRepository.getAdvertisingPageV2();

    }
}
