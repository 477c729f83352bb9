/*
 * Declares the app's HTTP contract with the backend as one Retrofit interface, grouped by path
 * prefix into user, sms, circle, organization, communication and file services. Retrofit turns
 * each abstract method into a request: the verb annotation picks the method and relative path,
 * @Path fills the braces, @Query builds the query string, and @Field or @Body builds the payload.
 * Almost every call carries the session string in a "token" header passed by the caller on each
 * call, while the login, code, reset, bind, version and signing calls send none. Every method
 * returns an RxJava Flowable wrapping ReturnResult<T> or the untyped ReturnResult2, so each caller
 * decides subscription and threading.
 */
package com.mimenia.network.base;

import com.mimenia.network.KeepAccounts.bean.BillInfoEntity;
import com.mimenia.network.KeepAccounts.bean.KeepAccountEntity;
import com.mimenia.network.KeepAccounts.bean.MonthBillTotalEntity;
import com.mimenia.network.KeepAccounts.bean.PaymentFeeEntity;
import com.mimenia.network.KeepAccounts.bean.UnreceviedFeeEntity;
import com.mimenia.network.KeepAccounts.bean.YearBillEntity;
import com.mimenia.network.alipay.AlipayAuthSignEntity;
import com.mimenia.network.bean.AddressCityEntity;
import com.mimenia.network.bean.AdvertisPageEntity;
import com.mimenia.network.bean.AdvertrisPageV2Entity;
import com.mimenia.network.bean.AppVersionInfoEntity;
import com.mimenia.network.bean.CircleEditEntity;
import com.mimenia.network.bean.CircleMemberEditEntity;
import com.mimenia.network.bean.CompanyDepartmentInfo;
import com.mimenia.network.bean.Contacts;
import com.mimenia.network.bean.ContactsListGroup;
import com.mimenia.network.bean.CreatGroupChat;
import com.mimenia.network.bean.DeviceInfo;
import com.mimenia.network.bean.FindBannerEntity;
import com.mimenia.network.bean.GroupChatDetailsInfo;
import com.mimenia.network.bean.GroupChatInfo;
import com.mimenia.network.bean.GroupChatInfoAddGroup;
import com.mimenia.network.bean.GroupChatMumberInfo;
import com.mimenia.network.bean.GroupFriendsList;
import com.mimenia.network.bean.GroupInfo;
import com.mimenia.network.bean.MemberRoleEntity;
import com.mimenia.network.bean.OssToken;
import com.mimenia.network.bean.SendRequestAddFriend;
import com.mimenia.network.bean.TagEntity;
import com.mimenia.network.bean.TopicHotEntityBean;
import com.mimenia.network.bean.UesrListEntity;
import com.mimenia.network.bean.UserFriendInfo;
import com.mimenia.network.bean.UserInfoEntity;
import com.mimenia.network.bean.UserInvolvementEntity;
import com.mimenia.network.bean.UserSignInEntity;
import com.mimenia.network.bean.UserTagsListEntity;
import com.mimenia.network.bean.VoteData;
import com.mimenia.network.circlePart.TransferAuthMembersEntity;
import com.mimenia.network.circlePart.bean.AlipayOrderInfo;
import com.mimenia.network.circlePart.bean.ApplyRefundResultEntity;
import com.mimenia.network.circlePart.bean.CircleBaseInfoEntity;
import com.mimenia.network.circlePart.bean.CircleDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleFriendsListEntity;
import com.mimenia.network.circlePart.bean.CircleInvitePhoneEntity;
import com.mimenia.network.circlePart.bean.CircleJointlyListEntity;
import com.mimenia.network.circlePart.bean.CircleMainBannerEntity;
import com.mimenia.network.circlePart.bean.CircleMangerMemberEntity;
import com.mimenia.network.circlePart.bean.CircleMemberDetailsEntity;
import com.mimenia.network.circlePart.bean.CircleMemberEntity;
import com.mimenia.network.circlePart.bean.CircleMemberInviteEntity;
import com.mimenia.network.circlePart.bean.CircleNameCheck;
import com.mimenia.network.circlePart.bean.CircleNotAuditCountEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityEntity;
import com.mimenia.network.circlePart.bean.CirclePublicityResult;
import com.mimenia.network.circlePart.bean.CreateCircleEntity;
import com.mimenia.network.circlePart.bean.CreateCircleResultEntity;
import com.mimenia.network.circlePart.bean.CreateCircleV2Entity;
import com.mimenia.network.circlePart.bean.CreateTopicEntity;
import com.mimenia.network.circlePart.bean.CreateTopicResultEntity;
import com.mimenia.network.circlePart.bean.NoRenwalEntity;
import com.mimenia.network.circlePart.bean.RecommendCircleEntity;
import com.mimenia.network.circlePart.bean.ResultEntity;
import com.mimenia.network.circlePart.bean.SearchCircleEntity;
import com.mimenia.network.circlePart.bean.SubmitCompanyCircleAuthEntity;
import com.mimenia.network.circlePart.bean.WechatOrderInfo;
import com.mimenia.network.companyCenter.UserInfoDetailsEntity;
import com.mimenia.network.companyCenter.bean.AddCompanyProductEntity;
import com.mimenia.network.companyCenter.bean.CircleBannerEntity;
import com.mimenia.network.companyCenter.bean.CommentContent;
import com.mimenia.network.companyCenter.bean.CompanyBannerInfo;
import com.mimenia.network.companyCenter.bean.CompanyBaseInfo;
import com.mimenia.network.companyCenter.bean.CompanyCredentialsInfo;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeDetails;
import com.mimenia.network.companyCenter.bean.CompanyEmployeeInfo;
import com.mimenia.network.companyCenter.bean.CompanyId;
import com.mimenia.network.companyCenter.bean.CompanyProductDetailsEntity;
import com.mimenia.network.companyCenter.bean.CompanyProductListInfo;
import com.mimenia.network.companyCenter.bean.CreateCompanyHomepageInfoEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateDetailsEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateEntity;
import com.mimenia.network.companyCenter.bean.DynamicStateHomepageEntity;
import com.mimenia.network.companyCenter.bean.EditSaveEmployeeInfo;
import com.mimenia.network.companyCenter.bean.EmployeeClassify;
import com.mimenia.network.companyCenter.bean.Feed;
import com.mimenia.network.companyCenter.bean.IdCardFrontInfoEntity;
import com.mimenia.network.companyCenter.bean.IdCardReverseInfoEntity;
import com.mimenia.network.companyCenter.bean.LicenseInfoEntity;
import com.mimenia.network.companyCenter.bean.ProductBaseInfo;
import com.mimenia.network.companyCenter.bean.SelectCompanyEmployee;
import com.mimenia.network.companyCenter.bean.StateEntity;
import com.mimenia.network.companyCenter.bean.SubmitRealNameAuthEntity;
import com.mimenia.network.companyCenter.bean.UserOrganizationsInfo;
import com.mimenia.network.dynamic.bean.DynamicCollectEntity;
import com.mimenia.network.dynamic.bean.DynamicCommentReplayResult;
import com.mimenia.network.dynamic.bean.DynamicCommentResult;
import com.mimenia.network.dynamic.bean.DynamicLikeEntity;
import com.mimenia.network.dynamic.bean.DynamicStateDetailsV2Entity;
import com.mimenia.network.dynamic.bean.LikeListEntity;
import com.mimenia.network.dynamic.bean.ReportSubmitInfo;
import com.mimenia.network.globalsearch.entity.AllSearchEntity;
import com.mimenia.network.globalsearch.entity.CircleSearchEntity;
import com.mimenia.network.globalsearch.entity.DynamicSearchEntity;
import com.mimenia.network.globalsearch.entity.RecordsSearchEntity;
import com.mimenia.network.globalsearch.entity.TopicHotEntity;
import com.mimenia.network.globalsearch.entity.UserSearchEntity;
import com.mimenia.network.homepage.bean.Attention2Entity;
import com.mimenia.network.homepage.bean.ChoicenessClassifyEntity;
import com.mimenia.network.homepage.bean.DynamicListEntity;
import com.mimenia.network.imPart.vo.Verifyfriends;
import com.mimenia.network.loginRegisterPart.entity.CircleVestEntity;
import com.mimenia.network.loginRegisterPart.entity.JoinDirectlyEntity;
import com.mimenia.network.loginRegisterPart.entity.LoginSuccessEntity;
import com.mimenia.network.messagePart.bean.AitMsgEntity;
import com.mimenia.network.messagePart.bean.InteractMsgEntity;
import com.mimenia.network.messagePart.bean.MessageCollectEntity;
import com.mimenia.network.messagePart.bean.MessageRealEntity;
import com.mimenia.network.messagePart.bean.SysNoticeEntity;
import com.mimenia.network.messagePart.bean.TaAttentionEntity;
import com.mimenia.network.messagePart.bean.TaFansEntity;
import com.mimenia.network.messagePart.bean.TreatedMessageEntity;
import com.mimenia.network.messagePart.bean.UserFansEntity;
import com.mimenia.network.messagePart.bean.UserUntreatedEntity;
import com.mimenia.network.personalCenter.bean.AddAndChangeUserRecordEntity;
import com.mimenia.network.personalCenter.bean.AttFansControlEntity;
import com.mimenia.network.personalCenter.bean.AttentionMeCount;
import com.mimenia.network.personalCenter.bean.AttentionStateEntity;
import com.mimenia.network.personalCenter.bean.BlackListEntity;
import com.mimenia.network.personalCenter.bean.CheeseChunkLogEntity;
import com.mimenia.network.personalCenter.bean.CircleListShowEntity;
import com.mimenia.network.personalCenter.bean.CompanyBriefInfo;
import com.mimenia.network.personalCenter.bean.DynamicBelongCircle;
import com.mimenia.network.personalCenter.bean.DynamicListResult;
import com.mimenia.network.personalCenter.bean.DynamicListResultV2;
import com.mimenia.network.personalCenter.bean.EditUserInfoEntity;
import com.mimenia.network.personalCenter.bean.EducationBgInfo;
import com.mimenia.network.personalCenter.bean.FindFriendsEntity;
import com.mimenia.network.personalCenter.bean.PersonFriendsSearchEntity;
import com.mimenia.network.personalCenter.bean.PersonalCredentialsInfo;
import com.mimenia.network.personalCenter.bean.PersonalDynamicStateDetailsEntity;
import com.mimenia.network.personalCenter.bean.PersonalRecordIdEntity;
import com.mimenia.network.personalCenter.bean.PositionEntity;
import com.mimenia.network.personalCenter.bean.PresonalRecordId;
import com.mimenia.network.personalCenter.bean.PresonalWorkingCompanyId;
import com.mimenia.network.personalCenter.bean.PublishPersonResult;
import com.mimenia.network.personalCenter.bean.SearchTopicEntity;
import com.mimenia.network.personalCenter.bean.SelectTradeEntity;
import com.mimenia.network.personalCenter.bean.TradeDetailsEntity;
import com.mimenia.network.personalCenter.bean.UserAddEnterpriseEntity;
import com.mimenia.network.personalCenter.bean.UserBaseInfoEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceEntity;
import com.mimenia.network.personalCenter.bean.UserExperienceInfoEntity;
import com.mimenia.network.personalCenter.bean.UserRelationEntity;
import com.mimenia.network.personalCenter.bean.UserWalletInfo;
import com.mimenia.network.searchFind.bean.IsCompanyAdminEntity;
import com.mimenia.network.searchFind.bean.ProductCircleEntity;
import com.mimenia.network.searchFind.bean.SearchCompanyListEntity;
import com.mimenia.network.searchFind.bean.SearchDynamicStateEntity;
import com.mimenia.network.topic.bean.TopicInfoEntity;
import com.mimenia.network.wxapi.WechatSignEntity;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/users/_login")
    Flowable<ReturnResult<LoginSuccessEntity>> gotoLoginByPassword(@Field("phone") String phone,
                                                                   @Field("password") String password,
                                                                   @Field("equipmentCode") String equipmentCode);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_login/_oneClick")
    Flowable<ReturnResult<LoginSuccessEntity>> oneKeyLogin(@Field("umengToken") String umengToken,
                                                           @Field("equipmentCode") String equipmentCode,
                                                           @Field("channel") String channel);

    /**
     * 验证码登录并注册
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_login/_phone")
    Flowable<ReturnResult<LoginSuccessEntity>> gotoPhoneLoginRegister(@Field("phone") String phone,
                                                                      @Field("verificationCode") String verificationCode,
                                                                      @Field("inviterId") String inviterId,
                                                                      @Field("equipmentCode") String equipmentCode,
                                                                      @Field("channel") String channel);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_login/_wx")
    Flowable<ReturnResult<LoginSuccessEntity>> gotoLoginByWechat(@Field("openId") String openId, @Field("accesstoken") String accesstoken);

    /**
     * qq登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_login/_qq")
    Flowable<ReturnResult<LoginSuccessEntity>> gotoLoginByQQ(@Field("accesstoken") String accesstoken);

    /**
     * 支付宝登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_login/_alipay")
    Flowable<ReturnResult<LoginSuccessEntity>> gotoLoginByAlipay(@Field("code") String code);

    /**
     * 退出登录
     */
    @PUT("/user-api/v1/user/_loginOut")
    Flowable<ReturnResult2> loginOut(@Header("token") String token);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/sms-api/v1/message/send_code")
    Flowable<ReturnResult2> sendMessageVerification(@Field("phone") String phone,
                                                    @Field("equipmentCode") String equipmentCode);

    /**
     * 注册与登录合并
     */
    @FormUrlEncoded
    @POST("/user-api/v1/users/_regist_login")
    Flowable<ReturnResult<LoginSuccessEntity>> register(@Field("phone") String phone,
                                                        @Field("verificationCode") String verificationCode,
                                                        @Field("inviterId") String inviterId,
                                                        @Field("equipmentCode") String equipmentCode,
                                                        @Field("channel") String channel);

    /**
     * 忘记密码在验证验证码正确性
     */
    @FormUrlEncoded
    @POST("/user-api/v1/verificationCode/_checke")
    Flowable<ReturnResult2> forgetPasswordVerifyCode(@Field("phone") String phone,
                                                     @Field("equipmentCode") String equipmentCode,
                                                     @Field("verificationCode") String verificationCode);

    /**
     * 忘记密码重置密码
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_password/_forget")
    Flowable<ReturnResult<LoginSuccessEntity>> resettingPassword(@Field("phone") String phone,
                                                                 @Field("verificationCode") String verificationCode,
                                                                 @Field("password") String password,
                                                                 @Field("inviterId") String inviterId,
                                                                 @Field("equipmentCode") String equipmentCode);

    /**
     * QQ绑定验证码登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/qq_phone/_bind")
    Flowable<ReturnResult<LoginSuccessEntity>> qqBangdingPhone(@Field("openId") String openId,
                                                                   @Field("phone")String phone,
                                                                   @Field("verificationCode") String verificationCode,
                                                                   @Field("inviterId") String inviterId,
                                                                   @Field("equipmentCode") String equipmentCode,
                                                                   @Field("channel") String channel);
    /**
     * 微信绑定验证码登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/wx_phone/_bind")
    Flowable<ReturnResult<LoginSuccessEntity>> wechatBangdingPhone(@Field("openId")String openId,
                                                                       @Field("phone")String phone,
                                                                       @Field("verificationCode")String verificationCode,
                                                                       @Field("inviterId")String inviterId,
                                                                       @Field("equipmentCode")String equipmentCode,
                                                                       @Field("channel")String channel);

    /**
     * 更新推送设备号
     */
    @FormUrlEncoded
    @POST("/user-api/v1/users/bindAurora")
    Flowable<ReturnResult2> BindAurora(@Header("token") String token, @Field("auroraId") String auroraId);

    /**
     * 更换手机号
     */
    @FormUrlEncoded
    @POST("/user-api/v1/phone_bind/_replace")
    Flowable<ReturnResult<LoginSuccessEntity>> bindReplaceAccount(@Field("openId") String openId,
                                                                  @Field("phone")String phone,
                                                                  @Field("verificationCode") String verificationCode,
                                                                  @Field("type") String type,
                                                                  @Field("equipmentCode") String equipmentCode);

    /**
     * 支付宝绑定验证码登录
     */
    @FormUrlEncoded
    @POST("/user-api/v1/alipay_login/_bind")
    Flowable<ReturnResult<LoginSuccessEntity>> alipayBangdingPhone(@Field("alipayId") String alipayId,
                                                                   @Field("phone")String phone,
                                                                   @Field("verificationCode") String verificationCode,
                                                                   @Field("inviterId") String inviterId,
                                                                   @Field("equipmentCode") String equipmentCode);


    /**
     * qq友盟绑定
     */
    @FormUrlEncoded
    @POST("/user-api/v1/qq_umeng/_bind")
    Flowable<ReturnResult<LoginSuccessEntity>> qqUmengBind(@Field("openId") String openId,
                                                           @Field("umengToken")String umengToken,
                                                           @Field("inviterId") String inviterId,
                                                           @Field("channel") String channel,
                                                           @Field("equipmentCode") String equipmentCode);
    /**
     * wx友盟绑定
     */
    @FormUrlEncoded
    @POST("/user-api/v1/wx_umeng/_bind")
    Flowable<ReturnResult<LoginSuccessEntity>> wxUmengBind(@Field("openId") String openId,
                                                           @Field("umengToken") String umengToken,
                                                           @Field("inviterId") String inviterId,
                                                           @Field("channel") String channel,
                                                           @Field("equipmentCode") String equipmentCode);

    /**
     * 开关管理
     */
    @GET("/user-api/v1/switchManagement")
    Flowable<ReturnResult> switchManagement(@Header("token") String token,
                                            @Query("code") String code);

    /**
     * 获取用户参与信息
     */
    @GET("/user-api/v1/user/involvement")
    Flowable<ReturnResult<UserInvolvementEntity>> getInvolvement(@Header("token") String token);

    /**
     * 用户反馈 /user-api/v1/user_feedbacks
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_feedbacks")
    Flowable<ReturnResult2> submitFeedback(@Header("token") String token,
                                           @Field("type") String type,
                                           @Field("content") String content,
                                           @Field("contactPhone") String contactPhone,
                                           @Field("image") String image);

    /**
     * 消息统计
     */
    @GET("/sms-api/v1/message/_statistics")
    Flowable<ReturnResult2> getMessageStatistices(@Header("token") String token);

    /**
     * 获取消息汇总
     */
    @GET("/sms-api/v1/users/message/_collect")
    Flowable<ReturnResult<MessageCollectEntity>> getMessageCollectList(@Header("token") String token);

    /**
     * 获取用户信息详情
     */
    @GET("/user-api/v1/users/{id}")
    Flowable<ReturnResult<UserInfoDetailsEntity>> getUserInfoDetails(@Header("token") String token,
                                                                     @Path("id") String id);

    /**
     * 修改用户信息
     */
    @PUT("/user-api/v1/users/{id}")
    Flowable<ReturnResult2> changUserInfoDetails(@Header("token") String token, @Path("id") String id,
                                                 @Body RequestBody body);

    /**
     * 编辑用户信息
     */
    @PUT("/user-api/v1/users/{id}")
    Flowable<ReturnResult2> setEditUserInfo(@Header("token") String token, @Path("id") String id,
                                            @Body EditUserInfoEntity entity);

    /**
     * 获取用户经历列表
     */
    @GET("/user-api/v1/users/{id}/_experience")
    Flowable<ReturnResult<List<UserExperienceInfoEntity>>> getUserWorkCompanyList(@Header("token") String token,
                                                                                  @Path("id") String id,
                                                                                  @Query("type") String type,
                                                                                  @Query("page") String page,
                                                                                  @Query("pageSize") String pageSize);

    /**
     * 分享动态
     */
    @POST("/user-api/v1/user/shares")
    @FormUrlEncoded
    Flowable<ReturnResult2> userShares(@Header("token") String token,
                                       @Field("dynamicId") String dynamicId);

    /**
     * 互动消息列表
     */
    @GET("/sms-api/v1/users/interact")
    Flowable<ReturnResult<List<InteractMsgEntity>>> getInteractMsg(@Header("token") String token,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);

    /**
     * 提到我的消息列表
     */
    @GET("/sms-api/v1/users/mentions")
    Flowable<ReturnResult<List<AitMsgEntity>>> getAitMsg(@Header("token") String token,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);
    /**
     * 用户未处理列表
     */
    @GET(USER_UNTREATE)
    Flowable<ReturnResult<List<UserUntreatedEntity>>> getUntreated(@Header("token") String token,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);
    String USER_UNTREATE="/sms-api/v1/users/message/_untreated";
/**
     * 用户已处理列表
     */
    @GET("/sms-api/v1/users/message/_treated")
    Flowable<ReturnResult<List<TreatedMessageEntity>>> getUserTreated(@Header("token") String token,
                                                                      @Query("page") String page,
                                                                      @Query("pageSize") String pageSize);
    @GET("/sms-api/v1/users/notice")
    Flowable<ReturnResult<List<SysNoticeEntity>>> getUserNotice(@Header("token") String token,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);
    /**
     * 粉丝通知列表
     */
    @GET("/sms-api/v1/notice/fans")
    Flowable<ReturnResult<List<UserFansEntity>>> getFans(@Header("token") String token,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);
    /**
     * 接受或拒绝
     */
    @PUT("/circle-api/v1/circleMember/{id}/_manage")
    @FormUrlEncoded
    Flowable<ReturnResult<ResultEntity>> dealWithToAuditMember(@Header("token") String token, @Path("id") String id,@Field("opt") String opt);
/**
     * 处理消息
     */
    @PUT("/sms-api/v1/users/message/{id}/_manage")
    @FormUrlEncoded
    Flowable<ReturnResult<MessageRealEntity>> dealWithToMessage(@Header("token") String token, @Path("id") String id, @Field("opt") String opt);
    /**
     * 获取用户签到信息
     */
    @GET("/user-api/v1/user/signIn")
    Flowable<ReturnResult<UserSignInEntity>> getUserSignInInfo(@Header("token") String token);
    /**
     * 我的收藏
     */
    @GET("/user-api/v2/user/collection/dynamic")
    Flowable<ReturnResult<DynamicListResult>> getMineCollectList(@Header("token") String token,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);
    /**
     * 用户的圈子列表
     */
    @GET("/circle-api/v1/circleMember/userCircles")
    Flowable<ReturnResult<List<CircleListShowEntity>>> getCircleListData(@Header("token") String token,
                                                                         @Query("userId") String userId);

    /**
     * 交易明细
     */
    @GET("/user-api/v1/getTransactionDetail")
    Flowable<ReturnResult<List<TradeDetailsEntity>>> getUserTradeDetails(@Header("token") String token,
                                                                         @Query("page") String page,
                                                                         @Query("pageSize") String pageSize);
    /**
     * 不再提醒
     */
    @POST("/user-api/v1/user/noReminders")
    Flowable<ReturnResult2> getNoreminder(@Header("token") String token);
    /**
     * 公告管理
     */
    @PUT("/sms-api/v1/notice/_manage")
    @FormUrlEncoded
    Flowable<ReturnResult2> getNoticeManage(@Header("token") String token,
                                            @Field("noticeGenre") String noticeGenre);

    /**
     * 年度账单
     */
    @GET("/circle-api/v1/circleAccountBook/annualBills")
    Flowable<ReturnResult<YearBillEntity>> getYearBillTotal(@Header("token") String token,
                                                            @Query("circleId") String circleId,
                                                            @Query("year")String year);

    /**
     * 月度账单汇总
     */
    @GET("/circle-api/v1/circleAccountBook/month/_total")
    Flowable<ReturnResult<MonthBillTotalEntity>> getMonthBillTotal(@Header("token") String token,
                                                                    @Query("circleId") String circleId,
                                                                    @Query("month") String year);
/**
     * 未收款项
     */
    @GET("/circle-api/v1/circleAccountBook/month/_unpaidDues")
    Flowable<ReturnResult<List<UnreceviedFeeEntity>>> getMonthUnreceivedFeeList(@Header("token") String token,
                                                                                @Query("circleId") String circleId,
                                                                                @Query("month") String year,
                                                                                @Query("page") String page,
                                                                                @Query("pageSize") String pageSize);
    /**
     * 已收款项
     */
    @GET("/circle-api/v1/circleAccountBook/month/_paidDues")
    Flowable<ReturnResult<List<UnreceviedFeeEntity>>> getMonthreceivedFeeList(@Header("token") String token,
                                                                     @Query("circleId") String circleId,
                                                                     @Query("month") String year,
                                                                     @Query("page") String page,
                                                                     @Query("pageSize") String pageSize);
    /**
     * 其他收入
     */
    @GET("/circle-api/v1/circleAccountBook/month/_others")
    Flowable<ReturnResult<List<UnreceviedFeeEntity>>> getMonthOtherIncome(@Header("token") String token,
                                                                          @Query("circleId") String circleId,
                                                                          @Query("month") String year,
                                                                          @Query("page") String page,
                                                                          @Query("pageSize") String pageSize);
    /**
     * 支出
     */
    @GET("/circle-api/v1/circleAccountBook/month/_expenditure")
    Flowable<ReturnResult<List<BillInfoEntity>>> getMonthExpendItrueBillList(@Header("token") String token,
                                                                             @Query("circleId") String circleId,
                                                                             @Query("month") String year,
                                                                             @Query("page") String page,
                                                                             @Query("pageSize") String pageSize);
    /**
     * 记账列表
     */
    @GET("/circle-api/v1/circleAccountBook")
    Flowable<ReturnResult<List<PaymentFeeEntity>>> getUnPaymentFeeList(@Header("token") String token,
                                                                       @Query("circleId")String circleId,
                                                                       @Query("page")String page,
                                                                       @Query("pageSize")String pageSize);

    /**
     * 获取用户的奶酪块明细
     */
    @GET("/user-api/v1/user/cheeseDetail")
    Flowable<ReturnResult<List<CheeseChunkLogEntity>>> getUserCheeseChunkFog(@Header("token") String token,
                                                                             @Query("page") String page,
                                                                             @Query("pageSize") String pageSize);
    /**
     * 查询用户在圈子中的成员角色
     */
    @GET("/circle-api/v1/dynamic/{id}/member")
    Flowable<ReturnResult<MemberRoleEntity>> getUserInCircleMemberRole(@Header("token") String token,
                                                                       @Path("id") String id);
    /**
     * 获取OSS上传的token
     */
    @GET("/file-api/v1/oss/getToken")
    Flowable<ReturnResult<OssToken>> getOSSuploadToken(@Header("token") String token,
                                                       @Query("code") String code);
    /**
     * 修改背景
     */
    @FormUrlEncoded
    @PUT("/user-api/v1/users/{id}/_personalImg")
    Flowable<ReturnResult2> uploadPersonalHomePageBg(@Header("token") String token, @Path("id") String id, @Field("personalImage") String personalImage);

    /**
     * 修改个人介绍
     */
    @FormUrlEncoded
    @PUT("/user-api/v1/users/{id}/_description")
    Flowable<ReturnResult2> editUserPersonalIntro(@Header("token") String token, @Path("id") String id, @Field("description") String description);

    /**
     * 圈子转让
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circleMember/{id}/transfer")
    Flowable<ReturnResult2> goTransfer(@Header("token") String token, @Path("id") String id, @Field("circleId") String circleId);

    /**
     * 设置管理员
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circleMember/{id}/_setAdministrators")
    Flowable<ReturnResult2> setCircleMemberRole(@Header("token") String token, @Path("id") String id, @Field("setType") String setType);

    /**
     * 获取圈子管理员列表
     */
    @GET("/circle-api/v1/circle/{id}/member/_admin")
    Flowable<ReturnResult<List<CircleMangerMemberEntity>>> initGetCircleManger(@Header("token") String token, @Path("id") String id);

    /**
     * 编辑圈子成员备注
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circleMember/edit")
    Flowable<ReturnResult2> addCircleEdit(@Header("token") String token, @Field("remark") String remark,@Field("circleId") String circleId);

    /**
     * 获取圈主可转让的成员列表
     */
    @GET("/circle-api/v1/circle/{id}/transferAuthMembers")
    Flowable<ReturnResult<List<TransferAuthMembersEntity>>> getTransfer(@Header("token") String token, @Path("id") String id,
                                                                        @Query("keyWord") String keyWord,
                                                                        @Query("page") String page, @Query("pageSize") String pageSize);
    /**
     * 获取企业联系人列表
     */
    @GET("/organization-api/v1/organizations/{id}/contact_members")
    Flowable<ReturnResult<List<CompanyEmployeeInfo>>> getetCompanyContacts(@Header("token") String token,
                                                                           @Path("id") String id);
    /**
     * 修改圈子介绍
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circle/{id}/introduction")
    Flowable<ReturnResult2> editCircleIntro(@Header("token") String token, @Path("id") String id, @Field("introduction") String introduction);

    /**
     * 获取圈子可邀请的好友列表
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/{id}/friends")
    Flowable<ReturnResult<List<CircleFriendsListEntity>>> getCircleFriends(@Header("token") String token, @Path("id") String id, @Field("keyWord") String keyWord);

    /**
     * 邀请电话号码加入圈子(非圈子成员)
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/{id}/_phone")
    Flowable<ReturnResult<CircleInvitePhoneEntity>> getCircleInvitePhone(@Header("token") String token, @Path("id") String id, @Field("phone") String phone);

    /**
     * 邀请成员加入圈子
     */
    @POST("/circle-api/v1/circle/{id}/member/_invite")
    Flowable<ReturnResult2> addCircleMember(@Header("token") String token, @Path("id") String id, @Body CircleMemberInviteEntity circleMemberInviteEntity);

    /**
     * 选择企业员工列表
     */
    @GET("/communication-api/v1/users/{id}/friends/_choose_orgmember")
    Flowable<ReturnResult<List<SelectCompanyEmployee>>> getCompanyEmployeeSelectList(@Header("token") String token,
                                                                                     @Path("id") String id,
                                                                                     @Query("keyword")String keyword,
                                                                                     @Query("orgId")String orgId);

    /**
     * 获取圈子详情
     */
    @GET("/circle-api/v1/circle/{id}")
    Flowable<ReturnResult<CircleDetailsEntity>> getCircleDetailsData(@Header("token") String token,
                                                                     @Path("id") String id);

    /**
     * 获取圈子的banner
     */
    @GET("/circle-api/v1/circle/{id}/banners")
    Flowable<ReturnResult<List<CircleBannerEntity>>> getCircleBanner(@Header("token") String token,
                                                                     @Path("id") String id);

    /**
     * 获取圈子视频banner
     */
    @GET("/circle-api/v1/circle/{id}/banners")
    Flowable<ReturnResult<List<CircleBannerEntity>>> getCircleVideoBanner(@Header("token") String token, @Path("id") String id,
                                                                          @Query("fileType") String fileType);

    /**
     * 根据类型获取圈子banner图片
     */
    @GET("/circle-api/v1/circle/{id}/banners")
    Flowable<ReturnResult<List<CircleBannerEntity>>> getCircleBannerImage(@Header("token") String token, @Path("id") String id,
                                                                          @Query("fileType") String fileType);

    /**
     * 添加圈子banner
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/{id}/banners")
    Flowable<ReturnResult2> addCircleBanner(@Header("token") String token, @Path("id") String id, @Field("fileUrl") String fileUrl, @Field("coverUrl") String coverUrl, @Field("fileType") String fileType);

    /**
     * 根据圈子id获取圈子基础信息
     */
    @GET("/circle-api/v1/circle/{id}/_info")
    Flowable<ReturnResult<CircleBaseInfoEntity>> getCircleBaseInfo(@Header("token") String token, @Path("id") String id);

    /**
     * 申请加入圈子
     */
    @POST("/circle-api/v1/circle/{id}/member/_apply")
    Flowable<ReturnResult2> applyAddCircle(@Header("token") String token,
                                           @Path("id") String id);

    /**
     * 根据圈子id获取圈子最新动态
     */
    @GET("/user-api/v2/dynamic/getCircleDynamic")
    Flowable<ReturnResult<DynamicListResult>> getCircleDynamicStateDate(@Header("token") String token,
                                                                  @Query("circleId") String circleId,
                                                                  @Query("page") String page,
                                                                  @Query("pageSize") String pageSize);

    /**
     * 获取精选分类
     */
    @GET("/user-api/v2/dynamic/classify")
    Flowable<ReturnResult<List<ChoicenessClassifyEntity>>> getChoicenessClassify(@Header("token") String token);

    /**
     * 获取精选分类内容
     */
    @GET("/user-api/v2/home/recommend")
    Flowable<ReturnResult<List<DynamicListEntity>>> getChoicenessDynamicData(@Header("token") String token,
                                                                              @Query("page") String page,
                                                                              @Query("pageSize") String pageSize,
                                                                              @Query("beforeId") String beforeId,
                                                                              @Query("type") String type,
                                                                              @Query("refresh") String refresh);

    /**
     * 关注动态列表
     */
    @GET("/user-api/v2/home/attention")
    Flowable<ReturnResult<List<Attention2Entity>>> getGetAttentionData(@Header("token") String token,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize,
                                                                       @Query("beforeId") String beforeId);

    /**
     * 查询动态推荐列表
     */
    @GET("/user-api/v1/home/choiceDynamic")
    Flowable<ReturnResult<List<DynamicListEntity>>> getRecommendDynamicData(@Header("token") String token,
                                                                             @Query("page") String page,
                                                                             @Query("pageSize") String pageSize,
                                                                             @Query("beforeId") String beforeId);

    /**
     * 查询最新动态列表
     */
    @GET("/user-api/v2/home/newestDynamic")
    Flowable<ReturnResult<List<DynamicListEntity>>> getNewsDynamicData(@Header("token") String token,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize,
                                                                       @Query("beforeId") String beforeId);

    /**
     * 首页圈子动态
     */
    @GET("/user-api/v2/home/circleDynamic")
    Flowable<ReturnResult<List<DynamicListEntity>>> getHomePageCircleData(@Header("token") String token,
                                                                          @Query("page") String page,
                                                                          @Query("pageSize") String pageSize,
                                                                          @Query("beforeId") String beforeId);

    /**
     * 聊天话题列表
     */
    @GET("/user-api/v2/user/getTalkTopic")
    Flowable<ReturnResult<List<DynamicStateEntity>>> getChatTopicList(@Header("token") String token,
                                                                      @Query("page") String page,
                                                                      @Query("pageSize") String pageSize,
                                                                      @Query("beforeId") String beforeId);

    /**
     * 筛选用户的圈子列表
     */
    @GET("/circle-api/v1/circleMember/userCircles/sifting")
    Flowable<ReturnResult<List<CircleListShowEntity>>> getUserCircleListData(@Header("token") String token,
                                                                             @Query("keyWord") String keyWord,
                                                                             @Query("releaseControl") String releaseControl,
                                                                             @Query("page") String page,
                                                                             @Query("pageSize") String pageSize);

    /**
     * 推荐用户列表
     */
    @GET("/user-api/v1/users/recommendUser")
    Flowable<ReturnResult<List<FindFriendsEntity>>> getFindFriendsList(@Header("token") String token);

    /**
     * 热门话题
     */
    @GET("/circle-api/v1/topic/getHotTopic")
    Flowable<ReturnResult<List<TopicHotEntityBean>>> getFindHotTopic(@Header("token") String token,
                                                                     @Query("page") String page,
                                                                     @Query("pageSize") String pageSize,
                                                                     @Query("type") String type);

    /**
     * 地区动态列表
     */
    @GET("/user-api/v1/home/region")
    Flowable<ReturnResult<List<DynamicStateHomepageEntity>>> getAreaDynamicList(@Header("token") String token,
                                                                                @Query("province") String province,
                                                                                @Query("page") String page,
                                                                                @Query("pageSize") String pageSize,
                                                                                @Query("beforeId") String beforeId);


    /**
     * 获取动态列表数据
     */
    @GET("/organization-api/v1/organizations/{id}/dynamic")
    Flowable<ReturnResult<List<DynamicStateEntity>>> getCompanyDynamicStateDate(@Header("token") String token,
                                                                                @Path("id") String id,
                                                                                @Query("keyword") String keyWord,
                                                                                @Query("page") String page,
                                                                                @Query("pageSize") String pageSize);

    /**
     * 获取动态评论数据
     */
    @GET("/organization-api/v1/dynamics/{id}/comments")
    Flowable<ReturnResult<List<CommentContent>>> getCompanyDynamicStateComment(@Header("token") String token,
                                                                               @Path("id") String id);

    /**
     * 获取动态详情数据
     */
    @GET("/organization-api/v1/organization_dynamic/{id}")
    Flowable<ReturnResult<DynamicStateDetailsEntity>> getCompanyDynamicStateDetails(@Header("token") String token,
                                                                                    @Path("id") String id);

    /**
     * 收藏动态
     */
    @POST("/user-api/v1/dynamic/{id}/_collect")
    Flowable<ReturnResult<DynamicCollectEntity>> gotoCollectDynamicDetails(@Header("token") String token,
                                                                           @Path("id") String id);

    /**
     * 动态点赞或点收藏
     */
    @POST("/user-api/v1/dynamic/{id}/likesAndFavorites")
    Flowable<ReturnResult<DynamicLikeEntity>> gotoLikeDynamicState(@Header("token") String token, @Path("id") String id);


    /**
     * 置顶动态
     */
    @PUT("/organization-api/v1/dynamics/{id}/_top")
    Flowable<ReturnResult<StateEntity>> gotoStickDynamicState(@Header("token") String token,
                                                              @Path("id") String id);


    /**
     * 搜索动态
     */
    @GET("/organization-api/v1/dynamics")
    Flowable<ReturnResult<List<SearchDynamicStateEntity>>> getDynamicStateDate(@Header("token") String token,
                                                                               @Query("keyword") String keyWord,
                                                                               @Query("page") String page,
                                                                               @Query("pageSize") String pageSize);


    /**
     * 添加动态评论数据
     */
    @POST("/user-api/v1/dynamic/{id}/comment")
    @FormUrlEncoded
    Flowable<ReturnResult2> addDynamicStateComment(@Header("token") String token,
                                                   @Path("id") String id,
                                                   @Field("comment") String content);

    /**
     * 删除评论
     */

    @DELETE("/organization-api/v1/dynamic_comment/{id}")
    Flowable<ReturnResult2> deleteDynamicStateComment(@Header("token") String token,
                                                      @Path("id") String id);

    /**
     * 添加动态评论的评论
     */
    @POST("/user-api/v1/comment/{id}/_reply")
    @FormUrlEncoded
    Flowable<ReturnResult2> addDynamicStateCommentReplay(@Header("token") String token,
                                                         @Path("id") String id,
                                                         @Field("userId") String userId,
                                                         @Field("userName") String userName,
                                                         @Field("replyingContent") String content);

    /**
     * 根据用户id或的相对应的动态列表
     */
    @GET("/user-api/v2/user/{id}/dynamic")
    Flowable<ReturnResult<DynamicListResult>> getPersonalDynamicStateVisitor(@Header("token") String token,
                                                                               @Path("id") String id,
                                                                               @Query("page") String page,
                                                                               @Query("pageSize") String pageSize);
    /**
     * 隐藏或显示动态
     */
    @PUT("/user-api/v1/dynamic/{id}/hide")
    Flowable<ReturnResult2> dynamicHideAndShow(@Header("token") String token, @Path("id") String id);

    /**
     * 个人主页动态置顶
     */
    @PUT("/user-api/v1/dynamic/{id}")
    Flowable<ReturnResult2> dynamicStick(@Header("token") String token, @Path("id") String id);

    /**
     * 动态投票
     */
    @POST("/user-api/v1/dynamic/vote")
    @FormUrlEncoded
    Flowable<ReturnResult<VoteData>> dynamicVote(@Header("token") String token,
                                                                            @Field("dynamicId")String dynamicId,
                                                                            @Field("voteId") String voteId);

    /**
     * 获取省市区
     */
    @GET("/user-api/v1/regions")
    Flowable<ReturnResult<List<AddressCityEntity>>> getChinaProvinceCity(@Header("token") String token,
                                                                         @Query("pid") String cityId);
    /**
     * 个人中心的动态列表
     */
    @GET("/user-api/v2/user/dynamic")
    Flowable<ReturnResult<DynamicListResultV2>> getPersonalDynamicStateDate(@Header("token") String token,
                                                                                @Query("page") String page,
                                                                                @Query("pageSize") String pageSize);

    /**
     * 获取商品数据
     */
    @GET("/user-api/v1/users/{id}/products")
    Flowable<ReturnResult<List<CompanyProductListInfo>>> getPersonalProductListData(@Header("token") String token,
                                                                                      @Path("id") String id,
                                                                                      @Query("state") String state,
                                                                                      @Query("page") String page,
                                                                                      @Query("pageSize") String pageSize);

    /**
     * 发布动态
     */
    @POST("/user-api/v1/dynamic/_publish")
    Flowable<ReturnResult<PublishPersonResult>> publishPersonalFeed(@Header("token") String token,
                                                                    @Body Feed feed);

    /**
     * 发布圈子动态
     */
    @POST("/circle-api/v1/circle/dynamic")
    Flowable<ReturnResult<PublishPersonResult>> publishCircleFeed(@Header("token") String token,
                                                                  @Body Feed feed);

    /**
     * 发布企业动态
     */
    @POST("/organization-api/v1/organizations/{id}/dynamic")
    Flowable<ReturnResult2> publishCompanyFeed(@Header("token") String token,
                                               @Path("id") String id,
                                               @Body Feed feed);


    /**
     * 获取草稿箱数据
     */
    @GET("/user-api/v1/dynamic/draft")
    Flowable<ReturnResult<Feed>> getSaveDraft(@Header("token") String token);

    /**
     * 保存草稿
     */
    @POST("/user-api/v1/dynamic")
    Flowable<ReturnResult2> saveDraftDynamic(@Header("token") String token,
                                             @Body Feed feed);

    /**
     * 删除草稿箱
     */
    @DELETE("/user-api/v1/dynamic/draft")
    Flowable<ReturnResult2> deleteDynamicDraft(@Header("token") String token);


    /**
     * 获取app版本信息
     */
    @GET("/user-api/v1/app_version")
    Flowable<ReturnResult<AppVersionInfoEntity>> getAppVersionInfo(@Query("systemType") String version);


    /**
     * 点赞列表页
     */
    @GET("/user-api/v1/dynamic/{id}/like")
    Flowable<ReturnResult<List<LikeListEntity>>> getDynamicLikeList(@Header("token") String token,
                                                                     @Path("id") String dynamicId,
                                                                     @Query("page") String page,
                                                                     @Query("pageSize") String pageSize);

    /**
     * 评论列表详情
     */
    @GET("/user-api/v1/dynamic/{id}/comments")
    Flowable<ReturnResult<DynamicCommentResult>> getDynamicStateComment(@Header("token") String token,
                                                                                  @Path("id") String dynamicId,
                                                                                  @Query("page") String page,
                                                                                  @Query("pageSize") String pageSize);

    /**
     * 评论列表回复详情
     */
    @GET("/user-api/v1/comment/{id}/replys")
    Flowable<ReturnResult<DynamicCommentReplayResult>> getDynamicCommentReplayList(@Header("token") String token,
                                                                                                 @Path("id") String id,
                                                                                                 @Query("dynamicId") String dynamicId,
                                                                                                 @Query("page") String page,
                                                                                                 @Query("pageSize") String pageSize);

    /**
     * 获取动态中的点赞头像
     */
    @GET("/circle-api/v1/dynamic/{id}/likeImgs")
    Flowable<ReturnResult<List<String>>> getDynamicLikeHeaderImage(@Header("token") String token,
                                                                   @Path("id") String dynamicId);

    /**
     * 获取动态转发到其他圈子的列表
     */
    @GET("/circle-api/v1/dynamic/{id}/circle")
    Flowable<ReturnResult<List<DynamicBelongCircle>>> getDynamicSnycCircleList(@Header("token") String token,
                                                                               @Path("id") String dynamicId);



    /**
     * 删除动态
     */
    @DELETE("/user-api/v1/dynamic/{id}")
    Flowable<ReturnResult2> deleteDynamic(@Header("token") String token,
                                          @Path("id") String id);

    /**
     * 删除评论
     */
    @DELETE("/user-api/v1/comment/{id}")
    Flowable<ReturnResult2> deleteDynamicComment(@Header("token") String token,
                                                 @Path("id") String id);

    /**
     * 删除评论的回复评论
     */
    @DELETE("/user-api/v1/dynamic_comment/{id}")
    Flowable<ReturnResult2> deletePersonDynamicStateComment(@Header("token") String token,
                                                            @Path("id") String id);



    /**
     * 动态举报
     */
    @POST("/user-api/v1/dynamic/{id}/_report")
    Flowable<ReturnResult2> reportDynamic(@Header("token") String token,
                                          @Path("id") String id,
                                          @Body ReportSubmitInfo bean);

    /**
     * 搜索所有用户
     */
    @GET("/user-api/v1/users")
    Flowable<ReturnResult<UesrListEntity<UserInfoEntity>>> searchToppUserByPhone(@Header("token") String token,
                                                                                 @Query("keyword") String keyword,
                                                                                 @Query("page") String page,
                                                                                 @Query("pageSize") String pageSize);

    /**
     * 根据电话搜索当前存在用户
     */
    @GET("/user-api/v1/users/_phone")
    Flowable<ReturnResult<UserInfoEntity>> searchUserByPhone(@Header("token") String token, @Query("phone") String phone);


    /**
     * 输入关键字返回相关人员消息
     */
    @GET("/communication-api/v1/users/{id}/friends/_search")
    Flowable<ReturnResult<List<Contacts>>> searchAddFriend(@Header("token") String token,
                                                           @Path("id") String id,
                                                           @Query("keyword") String keyword);
    /**
     * 添加好友
     */
    @POST("/communication-api/v1/users/{userId}/groups/{groupId}/friends")
    @FormUrlEncoded
    Flowable<ReturnResult<SendRequestAddFriend>> sendRequestAddFriend(@Header("token") String token,
                                                                      @Path("userId") String userId,
                                                                      @Path("groupId") String groupId,
                                                                      @Field("friendId") String friendId,
                                                                      @Field("remark") String remark,
                                                                      @Field("postscript") String postscript);

    /**
     * 获取新的好友请求列表
     */
    @GET("/communication-api/v1/users/{id}/verify_friends")
    Flowable<ReturnResult<List<Verifyfriends>>> getnNewFriendsList(@Header("token") String token,
                                                                   @Path("id") String id,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);


    /**
     * 处理新好友请求
     */
    @PUT("/communication-api/v1/user_friends/{id}/_approval")
    @FormUrlEncoded
    Flowable<ReturnResult2> dealNewFriendsRequest(@Header("token") String token,
                                                  @Path("id") String id,
                                                  @Field("state") String state,
                                                  @Field("remark") String remark,
                                                  @Field("groupId") String groupId);


    /**
     * 创建群组
     */
    @FormUrlEncoded
    @POST("/communication-api/v1/teams")
    Flowable<ReturnResult<CreatGroupChat>> creatGroupChat(@Header("token") String token,
                                                          @Field("userId") String userId,
                                                          @Field("members") String members);

    /**
     * 获取我的群组列表页
     */
    @GET("/communication-api/v1/users/{id}/teams")
    Flowable<ReturnResult<List<GroupChatInfo>>> getMyGroupChatList(@Header("token") String token, @Path("id") String id);


    /**
     * 获取我的群组详情页
     */
    @GET("/communication-api/v1/teams/{id}")
    Flowable<ReturnResult<GroupChatInfoAddGroup>> getGroupChatInfo(@Header("token") String token, @Path("id") String id);

    /**
     * 我的群聊详情
     */
    @GET("/communication-api/v1/users/{userId}/teams/{teamId}")
    Flowable<ReturnResult<GroupChatDetailsInfo>> getGroupChatDetailsInfo(@Header("token") String token, @Path("userId") String userId, @Path("teamId") String teamId);

    /**
     * 更换群昵称
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/teams/{teamId}/members/{memberId}/_nick")
    Flowable<ReturnResult2> changMyGroupChatNick(@Header("token") String token,
                                                 @Path("teamId") String teamId,
                                                 @Path("memberId") String memberId,
                                                 @Field("memberNick") String nick);

    /**
     * 修改群组头像
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/teams/{id}/_icon")
    Flowable<ReturnResult2> updataGroupChatHearderImage(@Header("token") String token,
                                                        @Path("id") String id,
                                                        @Field("icon") String icon);

    /**
     * 修改群组名称
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/teams/{id}/_name")
    Flowable<ReturnResult2> changeGroupName(@Header("token") String token,
                                            @Path("id") String id,
                                            @Field("name") String name);

    /**
     * 获取群内其他成员列表
     */
    @GET("/communication-api/v1/teams/{id}/other_members")
    Flowable<ReturnResult<List<GroupChatMumberInfo>>> getGroupChatOtherMumberInfo(@Header("token") String token,
                                                                                  @Path("id") String id,
                                                                                  @Query("memberId") String memberId);

    /**
     * 添加群成员
     */
    @FormUrlEncoded
    @POST("/communication-api/v1/teams/{id}/members")
    Flowable<ReturnResult2> addGroupChatMumbers(@Header("token") String token,
                                                @Path("id") String id,
                                                @Field("members") String members);

    /**
     * 新建好友分组
     */
    @FormUrlEncoded
    @POST("/communication-api/v1/users/{id}/groups")
    Flowable<ReturnResult2> newCreateGroup(@Header("token") String token, @Path("id") String id, @Field("groupName") String groupName);

    /**
     * 将好友移入分组
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/transfer_groups/{groupId}")
    Flowable<ReturnResult2> addFriendsListToGroup(@Header("token") String token,
                                                  @Path("groupId") String id,
                                                  @Field("ids") String ids);


    /**
     * 修改好友分组名称
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/groups/{id}")
    Flowable<ReturnResult2> changeFrindsGroupName(@Header("token") String token,
                                                  @Path("id") String id,
                                                  @Field("groupName") String groupName);


    /**
     * 解散群组
     */
    @DELETE("/communication-api/v1/teams/{id}")
    Flowable<ReturnResult2> dissolveGroupChat(@Header("token") String token,
                                              @Path("id") String id);

    /**
     * 删除好友分组
     */
    @DELETE("/communication-api/v1/groups/{id}")
    Flowable<ReturnResult2> deleteFrinendGroup(@Header("token") String token,
                                               @Path("id") String id);

    /**
     * 获取通讯录好友列表
     */
    @GET("/communication-api/v1/users/{id}/friends")
    Flowable<ReturnResult<List<ContactsListGroup>>> getAdreessContactList(@Header("token") String token,
                                                                          @Path("id") String id);

    /**
     * 获取可以添加到创建群组的通讯录列表
     */
    @GET("/communication-api/v1/users/{id}/friends/_choose")
    Flowable<ReturnResult<List<ContactsListGroup>>> getUserSelectContactsList(@Header("token") String token,
                                                                              @Path("id") String id,
                                                                              @Query("teamId") String teamId);

    /**
     * 获取分组内的好友列表
     */
    @GET("/communication-api/v1/users/{userId}/groups/{groupId}/friends")
    Flowable<ReturnResult<List<GroupFriendsList>>> getFriendsGroupContactList(@Header("token") String token,
                                                                              @Path("userId") String userId,
                                                                              @Path("groupId") String groupId,
                                                                              @Query("page") String page,
                                                                              @Query("pageSize") String pageSize);

    /**
     * 根据手机号获取好友
     */
    @GET("/communication-api/v1/users/{id}/friends/_phone")
    Flowable<ReturnResult<UserInfoEntity>> getFriendsInfoByPhone(@Header("token") String token, @Path("id") String id, @Query("phone") String phone);


    /**
     * 查看好友信息
     */
    @GET("/communication-api/v1/users/{userId}/friends/{friendId}")
    Flowable<ReturnResult<UserFriendInfo>> getUserFriendsInfoById(@Header("token") String token,
                                                                  @Path("userId") String userId,
                                                                  @Path("friendId") String id);

    /**
     * 查看陌生人关系
     */
    @GET("/communication-api/v1/users/{userId}/friends/{friendId}/_relation")
    Flowable<ReturnResult<UserRelationEntity>> getUserRelationInfo(@Header("token") String token,
                                                                   @Path("userId") String userId,
                                                                   @Path("friendId") String id);


    /**
     * 获取通讯录好友详情
     */
    @GET("/communication-api/v1/user_friends/{id}")
    Flowable<ReturnResult<UserFriendInfo>> getUserFriendInfo(@Header("token") String token, @Path("id") String id);

    /**
     * 获取好友分组列表
     */
    @GET("/communication-api/v1/users/{id}/groups")
    Flowable<ReturnResult<List<GroupInfo>>> getUserGroupList(@Header("token") String token, @Path("id") String id);

    /**
     * 修改好友备注信息
     */
    @FormUrlEncoded
    @PUT("/communication-api/v1/user_friends/{id}")
    Flowable<ReturnResult2> changFriendsRemark(@Header("token") String token,
                                               @Path("id") String id,
                                               @Field("remark") String remark,
                                               @Field("groupId") String groupId);


    /**
     * 用户所属公司列表
     */
    @GET("/organization-api/v1/members/{id}/organizations")
    Flowable<ReturnResult<List<UserOrganizationsInfo>>> getUserCompanyList(@Header("token") String token, @Path("id") String id);

    /**
     * 粉丝关注控制
     */
    @PUT("/user-api/v1/user/attFansControl")
    Flowable<ReturnResult<AttFansControlEntity>> addAttFansControl(@Header("token") String token);

    /**
     * 关注他人
     */
    @POST("/user-api/v1/userAttention")
    @FormUrlEncoded
    Flowable<ReturnResult<AttentionMeCount>> addAttention(@Header("token") String token, @Field("attentionId") String attentionId);

    /**
     * 获取他人详情页
     */
    @GET("/user-api/v1/users/{id}/_details")
    Flowable<ReturnResult<UserBaseInfoEntity>> getUserBaseData(@Header("token") String token, @Path("id") String id);

    /**
     * 查看关注状态
     */
    @GET("/user-api/v1/userAttention/_state")
    Flowable<ReturnResult<AttentionStateEntity>> getAttentionState(@Header("token") String token, @Query("attentionId") String id);

    /**
     * 取消关注
     */
    @DELETE("/user-api/v1/userAttention")
    Flowable<ReturnResult<AttentionMeCount>> cancelAttention(@Header("token") String token, @Query("attentionId") String id);

    /**
     * 用户标签列表
     */
    @GET("/user-api/v1/user/{id}/tags")
    Flowable<ReturnResult<List<TagEntity>>> getUserTags(@Header("token") String token, @Path("id") String id);

    /**
     * 他人的粉丝资料
     */
    @GET("/user-api/v1/user/{id}/getFans")
    Flowable<ReturnResult<List<TaFansEntity>>> getTaFans(@Header("token") String token,
                                                         @Path("id") String id,
                                                         @Query("page") String page,
                                                         @Query("pageSize") String pageSize);

    /**
     * 他人的关注资料
     */
    @GET("/user-api/v1/user/{id}/getAttention")
    Flowable<ReturnResult<List<TaAttentionEntity>>> getTaAttention(@Header("token") String token,
                                                                   @Path("id") String id,
                                                                   @Query("page") String page,
                                                                   @Query("pageSize") String pageSize);

    /**
     * 保存用户信息
     */
    @FormUrlEncoded
    @PUT("/user-api/v1/users/{id}/_extend")
    Flowable<ReturnResult2> putUserInfo(@Header("token") String token,
                                        @Path("id") String id,
                                        @Field("headerImg") String headerImg,
                                        @Field("nickName") String nickName,
                                        @Field("birthday") String birthday,
                                        @Field("gender") String gender);

    /**
     * 实名信息完善
     */
    @PUT("/user-api/v1/users/{id}/_realAuth")
    Flowable<ReturnResult2> submitRealNameAuth(@Header("token") String token,
                                               @Path("id") String id,
                                               @Body SubmitRealNameAuthEntity entity);


    /**
     * 获取注册用户的信息编辑项目的专业数据
     */
    @GET("/user-api/v1/professions")
    Flowable<ReturnResult<List<PositionEntity>>> getTradeAndPosition(@Header("token") String token,@Query("pid") String id);

    /**
     * 获取注册用户的信息编辑项目的行业数据
     */
    @GET("/user-api/v1/dictionarys")
    Flowable<ReturnResult<List<SelectTradeEntity>>> getTradeList(@Header("token") String token,@Query("type") String id);

    /**
     * 获取注册用户的信息编辑项目的学历数据
     */
    @GET("/user-api/v1/dictionarys")
    Flowable<ReturnResult<List<EducationBgInfo>>> getEducationBgList(@Header("token") String token,@Query("type") String id);


    /**
     * 删除好友
     */
    @DELETE("/communication-api/v1/users/{id}/friends/{friendId}")
    Flowable<ReturnResult2> deleteFriendsFromContact(@Header("token") String token,
                                                     @Path("id") String userId,
                                                     @Path("friendId") String friendId);

    /**
     * 黑名单列表
     */
    @GET("/user-api/v1/userBlacklist/getBlacklist")
    Flowable<ReturnResult<List<BlackListEntity>>> getBlackList(@Header("token") String token,
                                                               @Query("page") String page,
                                                               @Query("pageSize") String pageSize);

    /**
     * 移除黑名单
     */
    @DELETE("/user-api/v1/userBlacklist/remove")
    Flowable<ReturnResult2> removeBlackListNumber(@Header("token") String token, @Query("blockedId") String id);

    /**
     * 添加黑名单
     */
    @POST("/user-api/v1/userBlacklist/addBlacklist")
    @FormUrlEncoded
    Flowable<ReturnResult2> addBlackList(@Header("token") String token, @Field("blockedId") String id);

    /**
     * 圈子搜索
     */
    @GET("/circle-api/v1/circle/_search")
    Flowable<ReturnResult<List<CircleSearchEntity>>> getCircleSearch(@Header("token") String token,
                                                                     @Query("keyword") String keyword,
                                                                     @Query("page") String page,
                                                                     @Query("pageSize") String pageSize);

    /**
     * 综合搜索
     */
    @GET("/circle-api/v2/all/_search")
    Flowable<ReturnResult<AllSearchEntity>> getAllSearch(@Header("token") String token,
                                                         @Query("keyword") String keyword);

    /**
     * 动态搜索
     */
    @GET("/user-api/v2/dynamic/_search")
    Flowable<ReturnResult<List<DynamicSearchEntity>>> getDynamicSearch(@Header("token") String token,
                                                                       @Query("keyword") String keyword,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize,
                                                                       @Query("beforeId") String beforeId);

    /**
     * 用户搜索
     */
    @GET("/user-api/v1/user/search")
    Flowable<ReturnResult<List<UserSearchEntity>>> getUserSearch(@Header("token") String token,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 获取用户搜索的历史记录
     */
    @GET("/user-api/v1/user/search/records")
    Flowable<ReturnResult<List<RecordsSearchEntity>>> getRecordsSearch(@Header("token") String token);

    /**
     * 清空历史搜索记录
     */
    @DELETE("/user-api/v1/user/search/records")
    Flowable<ReturnResult2> clearSearchRecords(@Header("token") String token);

    /**
     * 获取热搜
     */
    @GET("/circle-api/v1/topic/getHotInfo")
    Flowable<ReturnResult<TopicHotEntity>> getTopicHot(@Header("token") String token);

    /**
     * 话题信息
     */
    @GET("/user-api/v1/user/getTopic")
    Flowable<ReturnResult<TopicInfoEntity>> getTopicInfo(@Header("token") String token,
                                                         @Query("topicId") String topicId);

    /**
     * 获取话题相关动态
     */
    @GET("/user-api/v2/user/topic/dynamic")
    Flowable<ReturnResult<List<DynamicStateEntity>>> getTopicDynamicList(@Header("token") String token,
                                                                         @Query("topicId") String topicId,
                                                                         @Query("type") String type,
                                                                         @Query("page") String page,
                                                                         @Query("pageSize") String pageSize,
                                                                         @Query("beforeId") String beforeId);


    /**
     * 搜索话题
     */
    @GET("/circle-api/v1/circle/searchTopic")
    Flowable<ReturnResult<List<SearchTopicEntity>>> getTopiclist(@Header("token") String token,
                                                                 @Query("type") String type,
                                                                 @Query("circleId") String circleId,
                                                                 @Query("keyword") String keyword,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);


    /**
     * 获取广告页
     */
    @GET("/file-api/v1/advert")
    Flowable<ReturnResult<AdvertisPageEntity>> getAdvertisingPage(@Header("token") String token);

    /**
     * 获取广告页
     */
    @GET("/circle-api/v1/circle/getAdvertising")
    Flowable<ReturnResult<List<AdvertrisPageV2Entity>>> getAdvertisingPageV2(@Header("token") String token,
                                                                             @Query("type") String type);

    @DELETE("/circle-api/v1/circleMember/{id}")
    Flowable<ReturnResult2> deleteCircleMember(@Header("token") String token,
                                               @Path("id") String id);
    /**
     * Returns the banner list for the circle tab and takes only the token. There is no circle id,
     * unlike the per-circle banners fetched from "/circle-api/v1/circle/{id}/banners". The result
     * is parsed into CircleMainBannerEntity items rather than the CircleBannerEntity type used by
     * those per-circle calls.
     */
    @GET("/circle-api/v1/circle/banner")
    Flowable<ReturnResult<List<CircleMainBannerEntity>>> getCircleFragmentBannerData(@Header("token") String token);


    /**
     * 获取组织修改的基础信息
     */
    @GET("/organization-api/v1/organizations/{id}/")
    Flowable<ReturnResult<CompanyBaseInfo>> getOrganizationBaseInfo(@Header("token") String token, @Path("id") String id);



    /**
     * 全局搜索公司
     */
    @GET("/organization-api/v1/organizations")
    Flowable<ReturnResult<List<CompanyBriefInfo>>> searchCompanyByName(@Header("token") String token,
                                                                       @Query("name") String name,
                                                                       @Query("orgType") String orgType);

    /**
     * 查询用户是否为企业管理员
     */
    @GET("/organization-api/v1/organizations/{orgId}/users/{userId}/_admin")
    Flowable<ReturnResult<IsCompanyAdminEntity>> isCompanyAdmin(@Header("token") String token,
                                                                @Path("orgId") String orgId,
                                                                @Path("userId") String userId);

    /**
     * 获取员工信息集合
     */
    @GET("/organization-api/v1/organizations/{id}/members")
    Flowable<ReturnResult<List<CompanyEmployeeInfo>>> getCompanyEmployeeList(@Header("token") String token,
                                                                             @Path("id") String id,
                                                                             @Query("state") String state);


    /**
     * 获取员工详情
     */
    @GET("/organization-api/v1/org_member/{id}")
    Flowable<ReturnResult<CompanyEmployeeDetails>> getCompanyEmployeeInfo(@Header("token") String token,
                                                                          @Path("id") String id);
    /**
     * 员工在职认证
     */
    @PUT("/organization-api/v1/org_member/{id}/_auth")
    Flowable<ReturnResult2> incumbencyCertificationCompanyEmployee(@Header("token") String token,
            @Path("id") String id);

    /**
     * 拖拽调整员工排序
     */
    @FormUrlEncoded
    @PUT("/organization-api/v1/org_member/changeMemberNums")
    Flowable<ReturnResult2> dragAndSwipeCompanyEmployee(@Header("token") String token,
                                                        @Field("ids") String ids);

    /**
     * 编辑员工信息
     */
    @PUT("/organization-api/v1/org_member/{id}")
    Flowable<ReturnResult2> changeCompanyEmployeeInfo(@Header("token") String token,
                                                      @Path("id") String id,
                                                      @Body EditSaveEmployeeInfo entity);

    /**
     * 恢复用户在公司员工
     */
    @PUT("/organization-api/v1/org_member/recovery")
    @FormUrlEncoded
    Flowable<ReturnResult2> recoverCompanyEmployee(@Header("token") String token,
                                                   @Field("id") String id,
                                                   @Field("orgId") String orgId);

    /**
     * 邀请员工加入企业
     */
    @POST("/organization-api/v1/organizations/{id}/members/_invite")
    Flowable<ReturnResult2> sendInviteEmployeeAddCompany(@Header("token") String token,
                                                         @Path("id") String id,
                                                         @Body EditSaveEmployeeInfo entity);

    /**
     * 员工分类统计
     */
    @GET("/organization-api/v1/org_member/statistics")
    Flowable<ReturnResult<EmployeeClassify>> statisticsCompanyEmployeeClassify(@Header("token") String token,
                                                                               @Query("orgId") String id);

    /**
     * 获取企业部门列表
     */
    @GET("/organization-api/v1/organizations/{id}/depts")
    Flowable<ReturnResult<List<CompanyDepartmentInfo>>> getCompanyDepartmentList(@Header("token") String token,
                                                                                 @Path("id") String id);

    /**
     * 删除部门
     */
    @DELETE("/organization-api/v1/organization_dept/{id}")
    Flowable<ReturnResult2> deleteCompanyDepartment(@Header("token") String token,
                                                    @Path("id") String id);

    @FormUrlEncoded
    @PUT("/organization-api/v1/organization_dept/{id}")
    Flowable<ReturnResult2> changeCompanyDepartmentName(@Header("token") String token,
                                                        @Path("id") String id,
                                                        @Field("deptName") String deptName);

    /**
     * 添加部门
     */
    @FormUrlEncoded
    @POST("/organization-api/v1/organizations/{id}/depts")
    Flowable<ReturnResult2> addCompanyDepartment(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Field("deptName") String deptName);

    /**
     * 删除员工
     */
    @DELETE("/organization-api/v1/org_member/{id}")
    Flowable<ReturnResult2> deleteCompanyEmployee(@Header("token") String token,
                                                  @Path("id") String id);

    /**
     * 删除联系人
     */
    @DELETE("/organization-api/v1/contact_members/{id}")
    Flowable<ReturnResult2> deleteCompanyContacts(@Header("token") String token,
                                                  @Path("id") String id);

    /**
     * 删除动态
     */
    @DELETE("/organization-api/v1/dynamics/{id}")
    Flowable<ReturnResult2> deleteCompanyDynamicState(@Header("token") String token,
                                                      @Path("id") String id);

    /**
     * 删除企业证件
     */
    @DELETE("/organization-api/v1/org_credentials/{id}")
    Flowable<ReturnResult2> deleteCompanyCerdentials(@Header("token") String token,
                                                     @Path("id") String id);

    /**
     * 删除个人认证证件
     */
    @DELETE("/user-api/v1/user_credentials/{id}")
    Flowable<ReturnResult2> deletePersonalCerdentials(@Header("token") String token,
                                                      @Path("id") String id);

    /**
     * 删除企业banner
     */
    @DELETE("/organization-api/v1/organization_banners/{id}")
    Flowable<ReturnResult2> deleteCompanyBanner(@Header("token") String token,
                                                @Path("id") String id);

    /**
     * 删除企业商品
     */
    @DELETE("/organization-api/v1/products/{id}")
    Flowable<ReturnResult2> deleteCompanyProduct(@Header("token") String token,
                                                 @Path("id") String id);


    /**
     * 企业注册
     */
    @POST("/organization-api/v1/organizations")
    Flowable<ReturnResult<CompanyId>> createCompany(@Header("token") String token,
                                                    @Body RequestBody body);

    /**
     * 修改企业基础信息
     */
    @PUT("/organization-api/v1/organizations/{id}")
    @FormUrlEncoded
    Flowable<ReturnResult2> changCompanyBaseInfo(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Field("logo") String logo,
                                                 @Field("introduction") String introduction);

    /**
     * 企业创建企业主页
     */
    @POST("/organization-api/v1/organizations")
    Flowable<ReturnResult<CompanyId>> createCompanyHomepage(@Header("token") String token,
                                                                             @Body CreateCompanyHomepageInfoEntity entity);

    /**
     * 编辑企业主页
     */
    @PUT("/organization-api/v1/organizations/{id}/_change")
    Flowable<ReturnResult<CompanyId>> changCompanyHomepage(@Header("token") String token,
                                                                            @Path("id") String id,
                                                                            @Body CreateCompanyHomepageInfoEntity entity);
    /**
     * 添加企业证件
     */
    @POST("/organization-api/v1/organizations/{id}/credentials")
    @FormUrlEncoded
    Flowable<ReturnResult2> addCompanyCredential(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Field("type") String type,
                                                 @Field("fileUrl") String fileUrl);

    /**
     * 获取企业证件
     */
    @GET("/organization-api/v1/organizations/{id}/credentials")
    Flowable<ReturnResult<List<CompanyCredentialsInfo>>> getCompanyCredential(@Header("token") String token,
                                                                   @Path("id") String id,
                                                                   @Query("type") String type);

    /**
     * 添加企业banner
     */
    @POST("/organization-api/v1/organizations/{id}/banners")
    @FormUrlEncoded
    Flowable<ReturnResult2> addCompanyBanner(@Header("token") String token,
                                             @Path("id") String id,
                                             @Field("fileUrl") String fileUrl,
                                             @Field("coverUrl") String coverUrl,
                                             @Field("fileType") String fileType);


    /**
     * 根据类型获取banner
     */
    @GET("/organization-api/v1/organizations/{id}/banners")
    Flowable<ReturnResult<List<CompanyBannerInfo>>> getCompanyBanner(@Header("token") String token,
                                                                     @Path("id") String id,
                                                                     @Query("fileType") String type);

    /**
     * 获取全部banner
     */
    @GET("/organization-api/v1/organizations/{id}/banners")
    Flowable<ReturnResult<List<CompanyBannerInfo>>> getCompanyBannerWhole(@Header("token") String token,
                                                                          @Path("id") String id);

    /**
     * 发现页banner
     */
    @GET("/organization-api/v1/appBanners")
    Flowable<ReturnResult<List<FindBannerEntity>>> getFindFragmentBannerData(@Header("token") String token);


    /**
     * 编辑商品信息
     */
    @PUT("/organization-api/v1/products/{id}/_info")
    Flowable<ReturnResult2> reEditCompanyProduct(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Body AddCompanyProductEntity entity);

    /**
     * 添加联系人
     */
    @POST("/organization-api/v1/contact_members")
    @FormUrlEncoded
    Flowable<ReturnResult2> addCompanyContacts(@Header("token") String token,
                                               @Field("ids") String id);

    /**
     * 取消圈子动态置顶
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circle/{id}/dynamic")
    Flowable<ReturnResult2> dynamicStickCancel(@Header("token") String token,
                                               @Path("id") String id,
                                               @Field("dynamicId") String dynamicId);

    /**
     * 设置圈子发布动态权限
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circle/editDynamicRule")
    Flowable<ReturnResult2> editDynamicRule(@Header("token") String token,
                                            @Field("circleId") String circleId,
                                            @Field("competence") String circleType);

    /**
     * 删除圈子banner
     */
    @DELETE("/circle-api/v1/circleBanners/{id}")
    Flowable<ReturnResult2> deleteCircleBanner(@Header("token") String token,
                                               @Path("id") String id);

    /**
     * 创建圈子
     */
    @POST("/circle-api/v1/circle")
    Flowable<ReturnResult<CreateCircleResultEntity>> createCircle(@Header("token") String token,
                                                                  @Body CreateCircleEntity entity);

    /**
     * 编辑圈子
     */
    @PUT("/circle-api/v1/circle/edit")
    Flowable<ReturnResult<CreateCircleResultEntity>> circleEdit(@Header("token") String token,
                                                                @Body CircleEditEntity entity);
    /**
     * 创建圈子
     */
    @POST("/circle-api/v1/circle")
    Flowable<ReturnResult<CreateCircleResultEntity>> createCircleV2(@Header("token") String token,
                                                                  @Body CreateCircleV2Entity entity);

    /**
     * 推荐圈子
     */
    @GET("/circle-api/v1/circle/recommend")
    Flowable<ReturnResult<List<RecommendCircleEntity>>> getRecommendCircleData(@Header("token") String token,
                                                                               @Query("page") String page,
                                                                               @Query("pageSize") String pageSize);


    /**
     * 提交圈子实名
     */
    @PUT("/circle-api/v1/circle/{id}/personalAuth")
    Flowable<ReturnResult2> submitPersonalCircleRealNameAuth(@Header("token") String token,
                                                             @Path("id") String id,
                                                             @Body SubmitRealNameAuthEntity entity);

    /**
     * 退出圈子
     */
    @DELETE("/circle-api/v1/circle/{id}/member/_quit")
    Flowable<ReturnResult2> applyExitCircle(@Header("token") String token,
                                            @Path("id") String id);

    /**
     * 获取圈子成员列表
     */
    @GET("/circle-api/v1/circle/{id}/member/_joined")
    Flowable<ReturnResult<List<CircleMemberEntity>>> getCircleMemberList(@Header("token") String token,
                                                                         @Path("id") String id,
                                                                         @Query("keyWord") String key,
                                                                         @Query("page") String page,
                                                                         @Query("pageSize") String pageSize);

    /**
     * 获取圈子成员详情
     */
    @GET("/circle-api/v1/circleMember/{id}")
    Flowable<ReturnResult<CircleMemberDetailsEntity>> getCircleMemberDetails(@Header("token") String token,
                                                                             @Path("id") String id);

    /**
     * 获取待审核的人数
     */
    @GET("/circle-api/v1/circle/memberCount")
    Flowable<ReturnResult<CircleNotAuditCountEntity>> getCircleNotReviewedCount(@Header("token") String token,
                                                                                @Query("id") String id);

    /**
     * 搜索圈子
     */
    @GET("/circle-api/v1/circle/_search")
    Flowable<ReturnResult<List<SearchCircleEntity>>> searchAllCircle(@Header("token") String token,
                                                                     @Query("keyWord") String id);


    /**
     * 编辑圈子信息
     */
    @PUT("/circle-api/v1/circle/{id}")
    Flowable<ReturnResult2> editCircleInfo(@Header("token") String token,
                                           @Path("id") String id,
                                           @Body CreateCircleEntity entity);

    /**
     * 获取个人商品列表
     */
    @GET("/user-api/v1/user_products")
    Flowable<ReturnResult<List<ProductCircleEntity>>> getSellProductList(@Header("token") String token,
                                                                         @Query("title") String id,
                                                                         @Query("state") String type,
                                                                         @Query("page") String page,
                                                                         @Query("pageSize") String pageSize);

    /**
     * 获取搜索公司信息
     */
    @GET("/organization-api/v1/organizations/_search")
    Flowable<ReturnResult<List<SearchCompanyListEntity>>> searchCompanyList(@Header("token") String token,
                                                                            @Query("keyword") String keyword,
                                                                            @Query("scope") String scope,
                                                                            @Query("location") String location,
                                                                            @Query("orgType") String orgType,
                                                                            @Query("page") String page,
                                                                            @Query("pageSize") String pageSize);


    /**
     * 发布商品
     */
    @PUT("/organization-api/v1/products/{id}/_publish")
    Flowable<ReturnResult2> companyProductPublish(@Header("token") String token,
                                                  @Path("id") String id);

    /**
     * 下架/上架
     */
    @PUT("/organization-api/v1/products/{id}/_shelf")
    @FormUrlEncoded
    Flowable<ReturnResult2> soldOutCompanyProduct(@Header("token") String token,
                                                  @Path("id") String id,
                                                  @Field("shelf") String type);

    /**
     * 搜索所有标签
     */
    @GET("/user-api/v1/tag/_userTag")
    Flowable<ReturnResult<List<TagEntity>>> searchTagsListByWord(@Header("token") String token,
                                                                 @Query("tagName") String name,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 获取圈子标签
     */
    @GET("/circle-api/v1/circle/tag")
    Flowable<ReturnResult<List<TagEntity>>> searchCircleTagsListByWord(@Header("token") String token,
                                                                       @Query("tagName") String name,
                                                                       @Query("page") String page,
                                                                       @Query("pageSize") String pageSize);

    /**
     * 编辑个人标签
     */
    @PUT("/user-api/v1/user/{id}/tags")
    Flowable<ReturnResult2> updateUserTags(@Header("token") String token,
                                           @Path("id") String id,
                                           @Body UserTagsListEntity bean);

    /**
     * 添加个人标签
     */
    @FormUrlEncoded
    @POST("/user-api/v1/tag/_userTag")
    Flowable<ReturnResult<TagEntity>> addPersonalTag(@Header("token") String token,
                                                     @Field("tagName") String bean);

    /**
     * 添加圈子标签
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/tag")
    Flowable<ReturnResult<TagEntity>> addCircleTag(@Header("token") String token,
                                                     @Field("tagName") String bean);

/**
     * 圈子添加标签
     */
    @PUT("/circle-api/v1/circle/{id}/tags")
    Flowable<ReturnResult2> updateCircleTags(@Header("token") String token,
                                             @Path("id") String id,
                                             @Body UserTagsListEntity bean);

    /**
     * OCR识别营业执照
     */
    @FormUrlEncoded
    @POST("/file-api/v1/ocr/license_info")
    Flowable<ReturnResult<LicenseInfoEntity>> ocrDetectionBusinessLicense(@Header("token") String token,
                                                                          @Field("license") String vin);

    /**
     * OCR识别身份证正面
     */
    @FormUrlEncoded
    @POST("/file-api/v1/ocr/id_card_front")
    Flowable<ReturnResult<IdCardFrontInfoEntity>> ocrIdentityFront(@Header("token") String token,
                                                                   @Field("idCardFront") String vin);

    /**
     * OCR识别身份证背面
     */
    @FormUrlEncoded
    @POST("/file-api/v1/ocr/id_card_back")
    Flowable<ReturnResult<IdCardReverseInfoEntity>> ocrIdentityReverse(@Header("token") String token,
                                                                       @Field("idCardBack") String vin);

    /**
     * 圈子企业认证信息提交
     */
    @PUT("/circle-api/v1/circle/{id}/enterpriseAuth")
    Flowable<ReturnResult2> submitCompanyCircleAuth(@Header("token") String token,
                                                    @Path("id") String id,
                                                    @Body SubmitCompanyCircleAuthEntity bean);

    /**
     * 添加个人证件
     */
    @POST("/user-api/v1/users/{id}/credentials")
    @FormUrlEncoded
    Flowable<ReturnResult2> addPersonalCredential(@Header("token") String token,
                                                  @Path("id") String id,
                                                  @Field("fileUrl") String cover);

    /**
     * 添加个人商品
     */
    @POST("/user-api/v1/user_products")
    Flowable<ReturnResult<ProductBaseInfo>> addPersonalProduct(@Header("token") String token,
                                                               @Body AddCompanyProductEntity entity);

    /**
     * 产品信息详情
     */
    @GET("/organization-api/v1/products/{id}")
    Flowable<ReturnResult<CompanyProductDetailsEntity>> getCompanyProductDetailsInfo(@Header("token") String token,
                                                                                     @Path("id") String id
    );

    /**
     * 增加用户经历
     */
    @POST("/user-api/v1/user_experience")
    Flowable<ReturnResult<PresonalRecordId>> addUserDimissionRecord(@Header("token") String token,
                                                                    @Body AddAndChangeUserRecordEntity entity);

    /**
     * 增加用户经历
     */
    @POST("/user-api/v1/user_experience")
    Flowable<ReturnResult<PresonalRecordId>> addUserDimissionRecordV2(@Header("token") String token,
                                                                    @Body UserExperienceEntity entity);

    /**
     * 添加用户正在的工作企业上
     */
    @POST("/user-api/v1/user_experience/_working")
    Flowable<ReturnResult<PresonalWorkingCompanyId>> addUserEnterpriseCompany(@Header("token") String token,
                                                                         @Body UserAddEnterpriseEntity entity);


    /**
     * 修改用户经历
     */
    @PUT("/user-api/v1/user_experience/{id}")
    Flowable<ReturnResult<PresonalRecordId>> changeUserEducationCompany(@Header("token") String token,
                                                                       @Path("id") String id,
                                                                       @Body AddAndChangeUserRecordEntity entity);

    /**
     * 修改用户经历
     */
    @PUT("/user-api/v1/user_experience/{id}")
    Flowable<ReturnResult<PresonalRecordId>> changeUserEducationExperience(@Header("token") String token,
                                                                        @Path("id") String id,
                                                                        @Body UserExperienceEntity entity);

    /**
     * 修改用户正在工作的企业
     */
    @PUT("/user-api/v1/user_experience/{id}")
    Flowable<ReturnResult<PresonalWorkingCompanyId>> changeUserWorkingCompany(@Header("token") String token,
                                                                         @Path("id") String id,
                                                                         @Body UserAddEnterpriseEntity entity);

    /**
     * Loads one experience record into PersonalRecordIdEntity. The same
     * "/user-api/v1/user_experience/{id}" path serves the PUT updates changeUserEducationCompany,
     * changeUserEducationExperience and changeUserWorkingCompany, each with a different body type,
     * and the DELETE in deleteUserExperience. Only the verb and the body class tell those calls
     * apart. The id must be non-null for the path to resolve.
     */
    @GET("/user-api/v1/user_experience/{id}")
    Flowable<ReturnResult<PersonalRecordIdEntity>> getUserExperienceDetails(@Header("token") String token,
                                                                     @Path("id") String id);

    /**
     * 删除个人经历内容
     */
    @DELETE("/user-api/v1/user_experience/{id}")
    Flowable<ReturnResult2> deleteUserExperience(@Header("token") String token,
                                                 @Path("id") String id);

    /**
     * 离职
     */
    @PUT("/user-api/v1/user_experience/{id}/_leave")
    Flowable<ReturnResult2> applicationForResignation(@Header("token") String token,
                                                      @Path("id") String id);

    /**
     * 编辑群公告
     */
    @PUT("/communication-api/v1/teams/{id}/_notice")
    @FormUrlEncoded
    Flowable<ReturnResult2> publishGroupChatNotice(@Header("token") String token,
                                                   @Path("id") String id,
                                                   @Field("notice") String notice);

    /**
     * 申请联合圈子
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/{id}/jointly")
    Flowable<ReturnResult2> applyJointlyCircle(@Header("token") String token,
                                               @Path("id") String id,
                                               @Field("circleId") String opt,
                                               @Field("reason") String reason);
    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/applyRefund")
    Flowable<ReturnResult<ApplyRefundResultEntity>> applyRefund(@Header("token") String token,
                                                                @Field("circleId") String id,
                                                                @Field("reason") String opt);
    /**
     * 已联合的圈子列表
     */
    @GET("/circle-api/v1/circle/{id}/jointlys")
    Flowable<ReturnResult<List<CircleJointlyListEntity>>> getAlreadyJointlyCircle(@Header("token") String token,
                                                                           @Path("id") String id,
                                                                           @Query("page") String page,
                                                                           @Query("pageSize") String pageSize);


    /**
     * 解除圈子联合
     */
    @DELETE("/circle-api/v1/circle/{id}/relieveJointly")
    Flowable<ReturnResult2> relieveCircleJointly(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Query("jointlyId") String content);

    /**
     * 可联合的圈子列表
     */
    @GET("/circle-api/v1/circle/{id}/jointlyCircles")
    Flowable<ReturnResult<List<CircleJointlyListEntity>>> getJointlyCircleList(@Header("token") String token,
                                                                           @Path("id") String id,
                                                                           @Query("circleId") String circleId,
                                                                           @Query("keyWord") String name,
                                                                           @Query("type") String type,
                                                                           @Query("page") String page,
                                                                           @Query("pageSize") String pageSize);

    /**
     * 圈子官方动态
     */
    @GET("/user-api/v2/dynamic/getCircleDynamic")
    Flowable<ReturnResult<DynamicListResult>> getDynamicOfficeCircle(@Header("token") String token,
                                                               @Query("circleId") String id,
                                                               @Query("page") String page,
                                                               @Query("pageSize") String pageSize,
                                                               @Query("official") String official);

    /**
     * 直接加入圈子
     */
    @POST("/circle-api/v1/circleMember/joinDirectly")
    Flowable<ReturnResult2> joinDirectly(@Header("token") String token,
                                                 @Body JoinDirectlyEntity params);

    /**
     * Posts an order object as the request body through the converter, not as form fields, and
     * gets back a signed payment string wrapped in AlipayAuthSignEntity. That is the same result
     * type as getAlipayAuthSign. Unlike that GET, this call is a POST and carries the token
     * header, so the server can tie the signature to the logged-in user.
     */
    @POST("/user-api/v1/user/paySign")
    Flowable<ReturnResult<AlipayAuthSignEntity>> getAlipayPaySign(@Header("token") String token,
                                                             @Body AlipayOrderInfo requestBody);

    /**
     * Requests a payment signature for joining a circle by posting WechatOrderInfo as the body. It
     * lives under circle-api, while the other payment signing call lives under user-api, and the
     * reply is parsed as WechatSignEntity, so the two payment flows cannot share a result handler.
     */
    @POST("/circle-api/v1/circle/wxPayJoinCircle")
    Flowable<ReturnResult<WechatSignEntity>> getWeChatPaySign(@Header("token") String token,
                                                             @Body WechatOrderInfo requestBody);

    /**
     * 检查圈子名称是否重复
     */
    @GET("/circle-api/v1/circle/_repeatCheck")
    Flowable<ReturnResult<CircleNameCheck>> repeatCheckCircleName(@Header("token") String token,
                                                           @Query("circleName") String circleName);

    /**
     * 标记互动消息已读
     */
    @FormUrlEncoded
    @PUT("/sms-api/v1/interac/haveRead")
    Flowable<ReturnResult2> HaveRead(@Header("token") String token,
                                     @Field("messageType") String messageType,
                                     @Field("dynamicId") String dynamicId);

    /**
     * 添加圈子公示
     */
    @POST("/circle-api/v1/circle/{id}/publicity")
    Flowable<ReturnResult2> addCirclePublicity(@Header("token") String token,
                                               @Path("id") String id,
                                               @Body CirclePublicityEntity entity);

    /**
     * 添加企业员工
     */
    @POST("/organization-api/v1/organizations/{id}/members")
    Flowable<ReturnResult2> addCompanyEmployee(@Header("token") String token,
                                               @Path("id") String id,
                                               @Body EditSaveEmployeeInfo entity);

    /**
     * 添加企业商品
     */
    @POST("/organization-api/v1/organizations/{id}/products")
    Flowable<ReturnResult<ProductBaseInfo>> addCompanyProduct(@Header("token") String token,
                                                              @Path("id") String id,
                                                              @Body AddCompanyProductEntity entity);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user_password/_reset")
    Flowable<ReturnResult2> changPassword(@Header("token") String token,
                                          @Field("id") String id,
                                          @Field("password") String password);

    /**
     * 创建话题
     */
    @POST("/circle-api/v1/circle/topic")
    Flowable<ReturnResult<CreateTopicResultEntity>> createTopic(@Header("token") String token,
                                                                @Body CreateTopicEntity entity);

    /**
     * 删除账单
     */
    @DELETE("/circle-api/v1/circleAccountBook/{id}")
    Flowable<ReturnResult2> deleteExpenditureBill(@Header("token") String token,
                                                  @Path("id") String id);

    /**
     * 删除圈子公示
     */
    @DELETE("/circle-api/v1/circle/publicity/{id}/_remove")
    Flowable<ReturnResult2> deletePublicity(@Header("token") String token,
                                            @Path("id") String id);

    /**
     * 员工离职
     */
    @FormUrlEncoded
    @PUT("/organization-api/v1/org_member/{id}/_quit")
    Flowable<ReturnResult2> dimissionEmployeeCompany(@Header("token") String token,
                                                     @Path("id") String id,
                                                     @Field("leaveTime") String leaveTime);

    /**
     * 编辑圈子成员信息
     */
    @PUT("/circle-api/v1/circleMember/{id}")
    Flowable<ReturnResult2> editCircleMemberInfo(@Header("token") String token,
                                                 @Path("id") String id,
                                                 @Body CircleMemberEditEntity entity);

    /**
     * 编辑圈子公示
     */
    @PUT("/circle-api/v1/circle/publicity/{id}")
    Flowable<ReturnResult2> editCirclePublicity(@Header("token") String token,
                                                @Path("id") String id,
                                                @Body CirclePublicityEntity entity);

    /**
     * 获取支付宝授权签名
     */
    @GET("/user-api/v1/user/getSign")
    Flowable<ReturnResult<AlipayAuthSignEntity>> getAlipayAuthSign();

    /**
     * 设置圈子会费
     */
    @FormUrlEncoded
    @PUT("/circle-api/v1/circle/circleFees")
    Flowable<ReturnResult2> getCircleFees(@Header("token") String token,
                                          @Field("circleId") String circleId,
                                          @Field("fess") String fees);

    /**
     * 圈子公示列表
     */
    @GET("/circle-api/v1/circle/publicitys/")
    Flowable<ReturnResult<CirclePublicityResult>> getCirclePublicityList(@Header("token") String token,
                                                                         @Query("circleId") String circleId,
                                                                         @Query("page") String page,
                                                                         @Query("pageSize") String pageSize);

    /**
     * 圈子置顶动态
     */
    @GET("/circle-api/v1/circle/{id}/top/dynamic")
    Flowable<ReturnResult<DynamicListResult>> getCircleStickDynamic(@Header("token") String token,
                                                                    @Path("id") String id,
                                                                    @Query("page") String page,
                                                                    @Query("pageSize") String pageSize);

    /**
     * 权益圈子列表
     */
    @GET("/circle-api/v1/circle/vest_circle")
    Flowable<ReturnResult<List<CircleVestEntity>>> getCircleVest(@Header("token") String token,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /**
     * 企业商品列表
     */
    @GET("/organization-api/v1/organizations/{id}/products")
    Flowable<ReturnResult<List<CompanyProductListInfo>>> getCompanyProductListData(@Header("token") String token,
                                                                                   @Path("id") String id,
                                                                                   @Query("state") String state,
                                                                                   @Query("page") String page,
                                                                                   @Query("pageSize") String pageSize);

    /**
     * 动态详情
     */
    @GET("/circle-api/v2/dynamic/{id}")
    Flowable<ReturnResult<DynamicStateDetailsV2Entity>> getDynamicStateDetails(@Header("token") String token,
                                                                               @Path("id") String id);

    /**
     * 搜索好友
     */
    @GET("/communication-api/v1/user_friends/_search")
    Flowable<ReturnResult<List<PersonFriendsSearchEntity>>> getPersonFriendsSearch(@Header("token") String token,
                                                                                   @Query("keyword") String keyword);

    /**
     * 个人证件列表
     */
    @GET("/user-api/v1/users/{id}/credentials")
    Flowable<ReturnResult<List<PersonalCredentialsInfo>>> getPersonalCredential(@Header("token") String token,
                                                                                @Path("id") String id);

    /**
     * 个人动态详情
     */
    @GET("/user-api/v1/user_dynamic/{id}")
    Flowable<ReturnResult<PersonalDynamicStateDetailsEntity>> getPersonalDynamicStateDetails(@Header("token") String token,
                                                                                             @Path("id") String id);

    /**
     * 待审核的圈子成员
     */
    @GET("/circle-api/v1/circle/{id}/member/_notReviewed")
    Flowable<ReturnResult<List<CircleMemberEntity>>> getToAuditMember(@Header("token") String token,
                                                                      @Path("id") String id,
                                                                      @Query("page") String page,
                                                                      @Query("pageSize") String pageSize);

    /**
     * 钱包信息
     */
    @GET("/user-api/v1/getPurse")
    Flowable<ReturnResult<UserWalletInfo>> getUserWalletInfo(@Header("token") String token);

    /**
     * 按在职状态获取用户经历列表
     */
    @GET("/user-api/v1/users/{id}/_experience")
    Flowable<ReturnResult<List<UserExperienceInfoEntity>>> getUserWorkingCompanyList(@Header("token") String token,
                                                                                     @Path("id") String id,
                                                                                     @Query("workState") String workState,
                                                                                     @Query("page") String page,
                                                                                     @Query("pageSize") String pageSize);

    /**
     * 邀请管理员
     */
    @FormUrlEncoded
    @POST("/circle-api/v1/circle/inviteAdmin")
    Flowable<ReturnResult2> inviteAdmin(@Header("token") String token,
                                        @Field("inviteUrl") String inviteUrl);

    /**
     * 记账
     */
    @POST("/circle-api/v1/circleAccountBook")
    Flowable<ReturnResult2> keepAccount(@Header("token") String token,
                                        @Body KeepAccountEntity entity);

    /**
     * 退出群聊
     */
    @DELETE("/communication-api/v1/teams/{id}/members/{members}")
    Flowable<ReturnResult2> logoutGroupChat(@Header("token") String token,
                                            @Path("id") String id,
                                            @Path("members") String members);

    /**
     * 未续费成员列表
     */
    @GET("/circle-api/v1/circleMember/noRenewal")
    Flowable<ReturnResult<List<NoRenwalEntity>>> noRenewal(@Header("token") String token,
                                                           @Query("id") String id,
                                                           @Query("keyWord") String keyWord,
                                                           @Query("page") String page,
                                                           @Query("pageSize") String pageSize);

    /**
     * 圈子续费不再提醒
     */
    @FormUrlEncoded
    @POST("/user-api/v1/user/renew/noReminders")
    Flowable<ReturnResult2> onCircleContinuousFeeNoReminder(@Header("token") String token,
                                                            @Field("circleId") String circleId);

    /**
     * 更新设备信息
     */
    @POST("/user-api/v1/equipment")
    Flowable<ReturnResult2> updateDeviceInfo(@Header("token") String token,
                                             @Body DeviceInfo deviceInfo);

    /**
     * 修改账单
     */
    @PUT("/circle-api/v1/circleAccountBook/{id}")
    Flowable<ReturnResult2> updateExpenditureBill(@Header("token") String token,
                                                  @Path("id") String id,
                                                  @Body KeepAccountEntity entity);
}
