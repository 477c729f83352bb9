/*
 * Wraps login, registration, account-binding, upload-token and start-up advert requests as void
 * calls whose results are broadcast by key rather than returned. Each public method takes a
 * request from the inherited apiService, composes it with RxSchedulers.io_main(), subscribes an
 * anonymous RxSubscriber, and passes that subscriber to addDisposable. On success the whole
 * response goes to postData under one static EVENT_KEY_* string, and then postState("4") is
 * called. onFailure is empty, so a failed request posts nothing. The keys are static and filled in
 * on first construction, so listeners should read them only after an instance exists.
 */
package com.mimenia.network.loginRegisterPart;

import com.mvvm.http.rx.RxSchedulers;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.base.BaseRepository;
import com.mimenia.network.base.ReturnResult;
import com.mimenia.network.base.ReturnResult2;
import com.mimenia.network.bean.AdvertisPageEntity;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.config.StaticMembers;
import com.mimenia.network.loginRegisterPart.entity.CircleVestEntity;
import com.mimenia.network.loginRegisterPart.entity.JoinDirectlyEntity;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.network.RxSubscriber;
import com.mimenia.network.utils.StringUtil;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Every request method has the same shape. Methods differ only in the apiService call, its
 * arguments, the response type and the key given to postData. The paired methods
 * sendSmsVerification2, gotoLoginByQQ2, gotoLoginByWechat2, getAlipayAuthSign2, gotoLoginByAlipa2
 * and register2 repeat another method's request but post under a separate key, so two listeners
 * can tell which call produced a result. Nothing is returned to the caller, who must observe the
 * key to learn the outcome.
 */
public class LoginRegisterRepository extends BaseRepository {

    /**
     * Holds the Flowable of the most recent SMS request. Both sendSmsVerification and
     * sendSmsVerification2 overwrite it before subscribing, so after two calls it refers only to
     * the second request. As an instance field, each repository instance keeps its own value.
     */
    private Flowable<ReturnResult2> sendMessageVerification;
    /**
     * The event keys are static, so all instances share one string per key. They stay null until
     * the constructor first runs, and this class assigns each one only while it is still null.
     * Each request method posts under exactly one of them.
     */
    public static String EVENT_KEY_JOIN_DIRECTLY;
    public static String EVENT_KEY_CIRCLE_VEST;
    public static String EVENT_KEY_LOGIN_ONE_KEY_SUCCESS;
    public static String EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE;
    public static String EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2;
    public static String EVENT_KEY_LOGIN_BIND_AURORA;
    public static String EVENT_KEY_LOGIN_MESSAGE;   //发送短信验证码
    public static String EVENT_KEY_LOGIN_MESSAGE_2;   //发送短信验证码(另一个界面)
    public static String EVENT_KEY_PUT_USER_INFO;  //修改用户资料
    public static String EVENT_KEY_GET_OSS_TOKEN;  //上传图片用
    public static String EVENT_KEY_LOGIN_PHONE;   //手机登录
    public static String EVENT_KEY_LOGIN_BY_QQ;   //qq登录
    public static String EVENT_KEY_LOGIN_BY_QQ_2;   //qq登录（第二个界面的）
    public static String EVENT_KEY_LOGIN_BING_PHONE_QQ;   //QQ绑定手机验证
    public static String EVENT_KEY_LOGIN_BING_UMENG_QQ;   //qq友盟绑定
    public static String EVENT_KEY_LOGIN_BING_UMENG_WX;   //微信友盟绑定
    public static String EVENT_KEY_LOGIN_BY_WECHAT;  //微信登录
    public static String EVENT_KEY_LOGIN_BY_WECHAT_2;  //微信登录(第二个界面)
    public static String EVENT_KEY_LOGIN_BING_PHONE_WECHAT; //微信绑定手机验证
    public static String EVENT_KEY_LOGIN_RESET_PASSWORD; //重新设置密码
    public static String EVENT_KEY_LOGIN_PASSWORD;  //密码登录
    public static String EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN; //获取支付宝签名
    public static String EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN_2; //获取支付宝签名（第二个界面）
    public static String EVENT_KEY_LOGIN_BY_ALIPAY; //支付宝登录
    public static String EVENT_KEY_LOGIN_BY_ALIPAY_2; //支付宝登录（第二个界面）
    public static String EVENT_KEY_LOGIN_BING_PHONE_ALIPAY; //支付宝绑定手机号
    public static String EVENT_KEY_LOGIN_PHONE_REGISTER; //注册
    public static String EVENT_KEY_LOGIN_PHONE_REGISTER_2; //注册(第二个界面)
    public static String EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT; //存在手机号的账号替换第三方token
    public static String EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE; //忘记密码提交验证码


    /**
     * Fills in any event key that is still null with one call to StringUtil.getEventKey. On the
     * first construction each of the thirty keys gets a call. On later constructions every check
     * finds a value and nothing changes. Keeping keys apart relies on getEventKey giving different
     * strings, because this class does not compare them.
     */
    public LoginRegisterRepository(){
        // The null guard keeps a key stable across instances. Without it, every new repository
        // would reassign the shared static from getEventKey. A listener holding the earlier string
        // would then match later posts only if getEventKey returned the same value again.
        if (EVENT_KEY_JOIN_DIRECTLY == null) {
            EVENT_KEY_JOIN_DIRECTLY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_CIRCLE_VEST == null) {
            EVENT_KEY_CIRCLE_VEST = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BIND_AURORA == null){
            EVENT_KEY_LOGIN_BIND_AURORA = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_MESSAGE== null){
            EVENT_KEY_LOGIN_MESSAGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_MESSAGE_2== null){
            EVENT_KEY_LOGIN_MESSAGE_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_PUT_USER_INFO == null){
            EVENT_KEY_PUT_USER_INFO = StringUtil.getEventKey();
        }
        if (EVENT_KEY_GET_OSS_TOKEN == null){
            EVENT_KEY_GET_OSS_TOKEN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_PHONE== null){
            EVENT_KEY_LOGIN_PHONE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_QQ== null){
            EVENT_KEY_LOGIN_BY_QQ = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_QQ_2== null){
            EVENT_KEY_LOGIN_BY_QQ_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BING_PHONE_QQ == null){
            EVENT_KEY_LOGIN_BING_PHONE_QQ = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BING_UMENG_QQ == null){
            EVENT_KEY_LOGIN_BING_UMENG_QQ = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BING_UMENG_WX== null){
            EVENT_KEY_LOGIN_BING_UMENG_WX = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_WECHAT == null){
            EVENT_KEY_LOGIN_BY_WECHAT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_WECHAT_2 == null){
            EVENT_KEY_LOGIN_BY_WECHAT_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BING_PHONE_WECHAT == null){
            EVENT_KEY_LOGIN_BING_PHONE_WECHAT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_RESET_PASSWORD == null){
            EVENT_KEY_LOGIN_RESET_PASSWORD = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_PASSWORD == null){
            EVENT_KEY_LOGIN_PASSWORD = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN == null){
            EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN_2 == null){
            EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_ALIPAY == null){
            EVENT_KEY_LOGIN_BY_ALIPAY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BY_ALIPAY_2 == null){
            EVENT_KEY_LOGIN_BY_ALIPAY_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BING_PHONE_ALIPAY == null){
            EVENT_KEY_LOGIN_BING_PHONE_ALIPAY = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_PHONE_REGISTER == null){
            EVENT_KEY_LOGIN_PHONE_REGISTER = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_PHONE_REGISTER_2 == null){
            EVENT_KEY_LOGIN_PHONE_REGISTER_2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT == null){
            EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE == null){
            EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE = StringUtil.getEventKey();
        }
        // These advertising and one-key checks come last, but the order does not matter, because
        // each check reads and writes only its own field.
        if (EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE == null){
            EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2 == null){
            EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2 = StringUtil.getEventKey();
        }
        if (EVENT_KEY_LOGIN_ONE_KEY_SUCCESS == null){
            EVENT_KEY_LOGIN_ONE_KEY_SUCCESS = StringUtil.getEventKey();
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phoneno
     * @param imei
     */
    public void sendSmsVerification(String phoneno, String imei) {
        // The request is stored in the field before use, replacing whatever an earlier call left
        // there. sendSmsVerification2 sends the same phoneno and imei pair.
        sendMessageVerification = apiService.sendMessageVerification(phoneno, imei);
        // compose wraps the request with RxSchedulers.io_main(). subscribeWith subscribes the
        // anonymous RxSubscriber and returns that same subscriber, which addDisposable then
        // receives. Every request method below repeats this three-step chain.
        addDisposable(sendMessageVerification.compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        // postData runs before postState("4"), so the response is posted under
                        // EVENT_KEY_LOGIN_MESSAGE before the state call. The string "4" is the
                        // same in every success callback of this class.
                        postData(EVENT_KEY_LOGIN_MESSAGE,t);
                        postState("4");
                    }

                    // The failure callback is empty. msg and code are dropped, nothing is posted
                    // under EVENT_KEY_LOGIN_MESSAGE and postState is not called, so a listener on
                    // this key gets no event when the request fails. The same holds for every
                    // onFailure below.
                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     *获取短信验证码（第二个界面）
     * @param phoneno
     * @param imei
     */
    public void sendSmsVerification2(String phoneno, String imei) {
        // Sends the same request as sendSmsVerification and overwrites the same field. The only
        // difference is the key EVENT_KEY_LOGIN_MESSAGE_2, so a listener registered on
        // EVENT_KEY_LOGIN_MESSAGE never sees this result.
        sendMessageVerification = apiService.sendMessageVerification(phoneno, imei);
        addDisposable(sendMessageVerification.compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_LOGIN_MESSAGE_2,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    /**
     * 手机登录注册
     * @param mobile
     * @param code
     * @param share
     * @param serialno
     */
    public void gotoLoginOrRegister(String mobile, String code, String share, String serialno){
        // The literal "CQ2" is appended as the fifth argument after the caller's four values. The
        // same literal also goes to register, qqBangdingPhone, wechatBangdingPhone, qqUmengBind,
        // wxUmengBind and oneKeyLogin, at a position that differs from call to call (third,
        // fourth, fifth or sixth).
        addDisposable(apiService.gotoPhoneLoginRegister(mobile, code, share,serialno,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        // The whole ReturnResult wrapper is posted, not just the
                        // LoginSuccessEntity inside it, so a listener has to unwrap it itself.
                        postData(EVENT_KEY_LOGIN_PHONE,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 密码登录
     * @param phone
     * @param password
     * @param deviceId
     */
    public void gotoLoginByPassword(String phone, String password, String deviceId){
        // Only the three caller values are sent, with no literal added. A listener on
        // EVENT_KEY_LOGIN_PASSWORD receives the same ReturnResult<LoginSuccessEntity> type as the
        // phone login.
        addDisposable(apiService.gotoLoginByPassword(phone, password, deviceId)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_PASSWORD,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 重置密码
     * @param mobileno
     * @param new_password
     * @param phone
     * @param share
     * @param serialno
     */
    public void resettingPassword(String mobileno, String new_password,String phone,
                                  String share,String serialno){
        // The five arguments pass through in the order received: mobileno, new_password, phone,
        // share, serialno. A successful reset posts a ReturnResult<LoginSuccessEntity>, the same
        // type the login methods post.
        addDisposable(apiService.resettingPassword(mobileno,new_password,phone,share,serialno)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_RESET_PASSWORD,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * qq
     * @param openid
     */
    public void gotoLoginByQQ(String openid){
        // Only the openid is sent. gotoLoginByQQ2 makes the identical call and differs only by
        // posting under EVENT_KEY_LOGIN_BY_QQ_2.
        addDisposable(apiService.gotoLoginByQQ(openid)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_QQ,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * qq（第二个界面）
     * @param openid
     */
    public void gotoLoginByQQ2(String openid){
        // Same request as gotoLoginByQQ. Because the key is separate, a listener on
        // EVENT_KEY_LOGIN_BY_QQ is not triggered by this method's result, even if both calls are
        // outstanding at once.
        addDisposable(apiService.gotoLoginByQQ(openid)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_QQ_2,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * qq绑定手机号
     * @param qq_openid
     * @param phone
     * @param imei
     * @param fromMobileno
     * @param authCode
     */
    public void qqBingPhone(String qq_openid, String phone, String imei,
                            String fromMobileno, String authCode){
        // The repository method is named qqBingPhone but calls apiService.qqBangdingPhone. The
        // five caller values keep their order, and the literal is added sixth.
        addDisposable(apiService.qqBangdingPhone(qq_openid,phone,imei,fromMobileno,authCode,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BING_PHONE_QQ,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 极光
     * @param auroraId  极光Id
     */
    public void BindAurora(String auroraId){
        // StaticMembers.TOKEN is read when BindAurora is called, not when the response arrives.
        // Calling this before the token is set sends whatever the field holds at that moment.
        addDisposable(apiService.BindAurora(StaticMembers.TOKEN, auroraId)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_LOGIN_BIND_AURORA,t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 微信登录
     * @param openid
     * @param nick
     */
    public void gotoLoginByWechat(String openid, String nick){
        // Sends both openid and nick, and posts the response whole under
        // EVENT_KEY_LOGIN_BY_WECHAT.
        addDisposable(apiService.gotoLoginByWechat(openid, nick)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_WECHAT,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 微信登录
     * @param openid
     * @param nick
     */
    public void gotoLoginByWechat2(String openid, String nick){
        // Identical to gotoLoginByWechat apart from the key EVENT_KEY_LOGIN_BY_WECHAT_2.
        addDisposable(apiService.gotoLoginByWechat(openid, nick)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_WECHAT_2,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 微信绑定手机号
     * @param wx_openid
     * @param phone
     * @param imei 验证码
     * @param fromMobileno
     * @param authCode
     */
    public void wechatBingPhone(String wx_openid, String phone, String imei,String fromMobileno, String authCode){
        // The argument order matches qqBingPhone: openid, phone, imei, fromMobileno, authCode,
        // then the literal. Both methods post ReturnResult<LoginSuccessEntity>, but under
        // different keys.
        addDisposable(apiService.wechatBangdingPhone(wx_openid,phone,imei,fromMobileno,authCode,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BING_PHONE_WECHAT,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * qq友盟绑定
     * @param openId
     * @param uid
     * @param imei
     * @param inviteCode
     */
    public void qqUmengBind(String openId, String uid, String imei,String inviteCode){
        // The literal is inserted fourth, between imei and inviteCode, so the request receives
        // openId, uid, imei, "CQ2", inviteCode. Reordering the values here would shift them into
        // the wrong slots of the service call.
        addDisposable(apiService.qqUmengBind(openId,uid,imei,"CQ2",inviteCode)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BING_UMENG_QQ,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 微信友盟绑定
     * @param openId
     * @param uid
     * @param imei
     * @param inviteCode
     */
    public void wxUmengBind(String openId, String uid, String imei,String inviteCode){
        // Same argument layout as qqUmengBind, with the literal fourth, but it calls
        // apiService.wxUmengBind and posts under EVENT_KEY_LOGIN_BING_UMENG_WX.
        addDisposable(apiService.wxUmengBind(openId,uid,imei,"CQ2",inviteCode)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BING_UMENG_WX,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取上传OSS图片的Token
     * @param type
     */
    public void getOSSuploadToken(String type){
        // As in BindAurora, the current StaticMembers.TOKEN is read at call time and sent before
        // the caller's type value. The response is posted as ReturnResult<OssToken>.
        addDisposable(apiService.getOSSuploadToken(StaticMembers.TOKEN, type)
                .compose(RxSchedulers.<ReturnResult<OssToken>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<OssToken>>() {
                    @Override
                    public void onSuccess(ReturnResult<OssToken> o) {
                        postData(EVENT_KEY_GET_OSS_TOKEN,o);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    
    /**
     * 修改用户资料
     */

    public void putUserInfo(String avatar, String nickname, String birthday, String sex){
        // StaticMembers.TOKEN and StaticMembers.USER_ID are both read at call time, so the request
        // uses the values present when putUserInfo runs. avatar, nickname, birthday and sex are
        // passed unchanged in that order.
        addDisposable(apiService.putUserInfo(StaticMembers.TOKEN, StaticMembers.USER_ID, avatar, nickname, birthday, sex)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_PUT_USER_INFO,returnResult2);
                        postState("4");

                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取支付宝签名
     */

    public void getAlipayAuthSign(){
        // Takes no arguments and sends no token. The response is posted as
        // ReturnResult<AlipayAuthSignEntity> under EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN.
        addDisposable(apiService.getAlipayAuthSign()
                .compose(RxSchedulers.<ReturnResult<AlipayAuthSignEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AlipayAuthSignEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AlipayAuthSignEntity> alipayAuthSignEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN,alipayAuthSignEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取支付宝签名(另个界面)
     */

    public void getAlipayAuthSign2(){
        // Same request as getAlipayAuthSign, posted under the second key, so each listener
        // receives only the result of the method it watches.
        addDisposable(apiService.getAlipayAuthSign()
                .compose(RxSchedulers.<ReturnResult<AlipayAuthSignEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AlipayAuthSignEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AlipayAuthSignEntity> alipayAuthSignEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_GET_ALIPAY_AUTH_SIGN_2,alipayAuthSignEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 支付宝登录
     */
    public void gotoLoginByAlipay(String alipayId){
        // The alipayId is sent alone. gotoLoginByAlipa2 repeats this call and posts under
        // EVENT_KEY_LOGIN_BY_ALIPAY_2.
        addDisposable(apiService.gotoLoginByAlipay(alipayId)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_ALIPAY,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 支付宝登录（第2个界面）
     */
    public void gotoLoginByAlipa2(String alipayId){
        // Same request as gotoLoginByAlipay. The method is spelled gotoLoginByAlipa2, and callers
        // must use that exact name.
        addDisposable(apiService.gotoLoginByAlipay(alipayId)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BY_ALIPAY_2,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 支付宝绑定手机
     */
    public void alipayBindPhone(String alipay_id, String phoneno, String messageCode, String inviteCode, String deviceID){
        // Unlike the QQ and WeChat binding calls, no literal is added. The five values go out in
        // the order received, with inviteCode before deviceID.
        addDisposable(apiService.alipayBangdingPhone(alipay_id,phoneno,messageCode,inviteCode,deviceID)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BING_PHONE_ALIPAY,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 注册
     * @param phone
     * @param code
     * @param share
     * @param serialno
     */
    public void register(String phone, String code, String share, String serialno){
        // Uses the same argument layout as gotoLoginOrRegister, including the literal in fifth
        // place. It calls apiService.register instead and posts under
        // EVENT_KEY_LOGIN_PHONE_REGISTER.
        addDisposable(apiService.register(phone, code, share,serialno,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_PHONE_REGISTER,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 注册(第2个界面)
     * @param phone
     * @param code
     * @param share
     * @param serialno
     */
    public void register2(String phone, String code, String share, String serialno){
        // Repeats register exactly, posting under EVENT_KEY_LOGIN_PHONE_REGISTER_2 so its listener
        // is kept apart from the first one.
        addDisposable(apiService.register(phone, code, share,serialno,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_PHONE_REGISTER_2,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 存在手机号的账号替换第三方token
     * @param access_token
     * @param phone
     * @param authcode
     * @param deviceId
     * @param accountType
     */
    public void bindReplaceAccount(String access_token, String phone, String authcode,
                                   String  deviceId,String accountType){
        // The last two values are swapped on the way out. The method receives deviceId before
        // accountType, but apiService.bindReplaceAccount gets accountType before deviceId. For
        // bindReplaceAccount(t, p, a, "d1", "qq"), the request receives (t, p, a, "qq", "d1").
        addDisposable(apiService.bindReplaceAccount(access_token, phone,authcode,accountType,deviceId)
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_BIND_REPLACE_ACCOUNT,loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }


    /**
     * 忘记密码提交验证码
     *
     * @param phone
     * @param code
     * @param imei
     */
    public void forgetPasswordVerifyCode(String phone,String code, String imei) {
        // The order changes here too. The method takes phone, code, imei, but
        // apiService.forgetPasswordVerifyCode receives phone, imei, code. The result is a
        // ReturnResult2 posted under EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE.
        addDisposable(apiService.forgetPasswordVerifyCode(phone, imei,code)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 t) {
                        postData(EVENT_KEY_LOGIN_FORGET_PASSWORD_VERIFI_CODE, t);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 获取启动APP页面的广告
     */

    public void getAdvertisingPage(){
        // Reads StaticMembers.TOKEN at call time and sends whatever value it holds then. The
        // response wraps a single AdvertisPageEntity, unlike the list returned by
        // getAdvertisingPageV2.
        addDisposable(apiService.getAdvertisingPage(StaticMembers.TOKEN)
                .compose(RxSchedulers.<ReturnResult<AdvertisPageEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<AdvertisPageEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<AdvertisPageEntity> advertisPageEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE, advertisPageEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 本机号码验证码登录
     * @param token 获取到的token
     * @param deviceID  设备编号
     */
    public void oneKeyLogin(String token, String deviceID) {
        // The token sent is the caller's parameter, not StaticMembers.TOKEN, so this request does
        // not depend on the stored token. The literal follows deviceID as the third argument.
        addDisposable(apiService.oneKeyLogin(token,deviceID,"CQ2")
                .compose(RxSchedulers.<ReturnResult<LoginSuccessEntity>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<LoginSuccessEntity>>() {
                    @Override
                    public void onSuccess(ReturnResult<LoginSuccessEntity> loginSuccessEntityReturnResult) {
                        postData(EVENT_KEY_LOGIN_ONE_KEY_SUCCESS, loginSuccessEntityReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 选择商圈马甲
     *
     * @param page
     * @param size
     */
    public void getCircleVest(String page,String size){
        // page and size are strings passed straight through after the stored token. The
        // ReturnResult<List<CircleVestEntity>> is posted without inspection, so any paging checks
        // are left to the listener.
        addDisposable(apiService.getCircleVest(StaticMembers.TOKEN,page,size)
                .compose(RxSchedulers.<ReturnResult<List<CircleVestEntity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<CircleVestEntity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<CircleVestEntity>> listReturnResult) {
                        postData(EVENT_KEY_CIRCLE_VEST, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }

    /**
     * 选择商圈用户直接加入
     *
     * @param   joinDirectlyEntity
     */
    public void joinDirectly(JoinDirectlyEntity joinDirectlyEntity){
        // The whole JoinDirectlyEntity is sent as one argument after the stored token. This class
        // neither reads nor checks its fields.
        addDisposable(apiService.joinDirectly(StaticMembers.TOKEN,joinDirectlyEntity)
                .compose(RxSchedulers.<ReturnResult2>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult2>() {
                    @Override
                    public void onSuccess(ReturnResult2 returnResult2) {
                        postData(EVENT_KEY_JOIN_DIRECTLY, returnResult2);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
    /**
     * 获取启动APP页面的广告V2
     */
    public void getAdvertisingPageV2() {
        // The literal "1" is always sent as the second argument, so callers cannot choose that
        // value. The list of AdvertrisPageV2Entity is posted under
        // EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2, which is separate from getAdvertisingPage's
        // key, so the two advert requests never reach each other's listeners.
        addDisposable(apiService.getAdvertisingPageV2(StaticMembers.TOKEN, "1")
                .compose(RxSchedulers.<ReturnResult<List<AdvertrisPageV2Entity>>>io_main())
                .subscribeWith(new RxSubscriber<ReturnResult<List<AdvertrisPageV2Entity>>>() {
                    @Override
                    public void onSuccess(ReturnResult<List<AdvertrisPageV2Entity>> listReturnResult) {
                        postData(EVENT_KEY_LOGIN_GET_ADVERTISING_PAGE_V2, listReturnResult);
                        postState("4");
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                    }
                }));
    }
}
