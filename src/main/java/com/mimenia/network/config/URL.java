/*
 * Collects, as public static final strings, the host roots and relative HTTP paths the client
 * uses. Most paths are plain concatenations of a module prefix, a version segment and a resource
 * suffix, so LOGIN_OUT reads "/user-api" + "/v1" + "/user/_loginOut", which is
 * "/user-api/v1/user/_loginOut". Every path starts with a slash and no host root ends with one, so
 * a root and a path joined by plain concatenation meet with exactly one separator. Segments in
 * braces, such as {id} or {userId}, are never filled in here; the caller must replace them before
 * sending a request. The class has no methods and no mutable state, and its values are
 * compile-time constants that Java copies into every class that reads them.
 */
package com.mimenia.network.config;

/**
 * Declares only static constants and no constructor, so Java supplies an implicit public one. No
 * field can change after class initialization, and because each value is a constant expression, a
 * changed value only reaches a reading class once that class is recompiled.
 */
public class URL {

    /**
     * 当前版本
     */
    public static final String API_VERSION = "/v1";
    /**
     * Version segment used in place of API_VERSION by the newer endpoints further down, with the
     * module prefix unchanged: PERSONAL_GET_USER_DYNAMIC becomes "/user-api/v2/user/dynamic".
     * Changing API_VERSION leaves every field built on this segment as it is, and changing this
     * one leaves the v1 fields alone.
     */
    public static final String API_VERSION_V2 = "/v2";
    /**
     * H5 地址
     */
    public static final String NET_URL_H5 = "https://www.app-host.example";

    /**
     * A second web root next to NET_URL_H5. Like BASE_URL it has no trailing slash, so a path
     * beginning with "/" can be appended to it directly. No path field in this class is built from
     * it.
     */
    public static final String NET_PRODUCT_URL_H5 = "https://admin.app-host.example";

    /**
     * 当前地址
     */
    public static final String BASE_URL = "https://api.app-host.example";

    /**
     * A fixed value that no path in this class is combined with. It is a compile-time constant, so
     * a new value only reaches the code that reads it after that code is recompiled.
     */
    public static final String APP_CHANNEL = "CQ2";
    /**
     * The module prefixes and versions are declared above every field that concatenates them. Java
     * rejects a static field initializer that names, by simple name, a static field declared later
     * in the class, so any new path that uses a prefix must sit below these declarations.
     */
    public static final String MODULE_USER = "/user-api";
    /**
     * Circle paths such as CIRCLE_CREATE_CIRCLE resolve to "/circle-api/v1/circle". Some fields
     * under other headings also use this prefix, among them USE_GET_WECHAT_ORDER_INFO,
     * LOGIN_GET_ADVERTIS_PAGE_DATA_V2 and ORGANIZATION_KEEP_ACCOUNT_BOOK. The section a field sits
     * in does not tell which module it reaches; only its concatenation does.
     */
    public static final String MODULE_CIRCLE = "/circle-api";
    /**
     * Friend, group and team paths use this prefix. USER_GET_FRIENDS_INFO_BY_PHONE and
     * PERSONAL_GET_USER_FRIENDS_INFO_BY_ID sit among the user entries yet resolve under it, the
     * latter as "/communication-api/v1/users/{userId}/friends/{friendId}".
     */
    public static final String MODULE_COMMUNICATION = "/communication-api";
    /**
     * Organization paths resolve under this prefix. ORGANIZATION_IS_COMPANY_ADMIN becomes
     * "/organization-api/v1/organizations/{orgId}/users/{userId}/_admin", with two differently
     * named placeholders that the caller must both fill.
     */
    public static final String MODULE_ORGANIZATION = "/organization-api";
    /**
     * Only the value "/file-api" reaches a request, so GET_OSS_TOKEN becomes
     * "/file-api/v1/oss/getToken". The same prefix also carries the recognition paths under
     * "/ocr/" and the v1 advert path LOGIN_GET_ADVERTIS_PAGE_DATA.
     */
    public static final String MODULE_ALIYUN_OSS = "/file-api";
    /**
     * Besides code sending, this prefix carries the notice, mention and message-handling paths
     * near the end of the class, so USER_TREATED becomes "/sms-api/v1/users/message/_treated".
     * SEND_MESSAGE_LOGIN and LOGIN_PHONE spell their module and "/v1" as one literal string, so a
     * change to a prefix or to API_VERSION does not reach those two fields.
     */
    public static final String MODULE_MESSAGE = "/sms-api";

    /**************************
     *************************用户信息*********************************
     *************************************************/
    public static final String LOGIN_PHONE = "/user-api/v1/user_login/_phone";
    //获取短信验证码
    public static final String SEND_MESSAGE_LOGIN = "/sms-api/v1/message/send_code";
    //    查询用户是否注册接口
    public static final String LOGIN_PHONE_REGISTER = MODULE_USER + API_VERSION + "/users/_regist_login";
    //    用户登录接口
    public static final String LOGIN_PHONE_PASSWORD = MODULE_USER + API_VERSION + "/users/_login";
    //    微信登录
    public static final String LOGIN_BY_WECHAT = MODULE_USER + API_VERSION + "/user_login/_wx";
    //    qq登录
    public static final String LOGIN_BY_QQ = MODULE_USER + API_VERSION + "/user_login/_qq";
    //    qq绑定手机号
    public static final String LOGIN_BING_PHONE = MODULE_USER + API_VERSION + "/qq_phone/_bind";
    //友盟qq绑定手机号
    public static final String QQ_UMENG_BIND = MODULE_USER + API_VERSION + "/qq_umeng/_bind";
    //微信绑定手机号
    public static final String LOGIN_BING_PHONE_WECHAT = MODULE_USER + API_VERSION + "/wx_phone/_bind";
    //友盟微信绑定手机号
    public static final String WX_UMENG_BIND = MODULE_USER + API_VERSION + "/wx_umeng/_bind";
    //支付宝登录
    public static final String LOGIN_BY_ALIPAY = MODULE_USER + API_VERSION + "/user_login/_alipay";
    //支付宝登录绑定手机号
    public static final String LOGIN_BING_PHONE_ALIPAY = MODULE_USER + API_VERSION + "/alipay_login/_bind";
    //切换账号绑定手机号
    public static final String LOGIN_BIND_REPLACE_ACCOUNT = MODULE_USER + API_VERSION + "/phone_bind/_replace";
    //    获取更新软件信息
    public static final String GET_APP_VERSION_INFO = MODULE_USER + API_VERSION + "/app_version";
    //添加设备
    public static final String UPDATE_DEVICE_INFO = MODULE_USER + API_VERSION + "/equipment";
    //    忘记密码验证验证码是否正确
    public static final String LOGIN_FORGET_PASSWORD_VERIFI_CODE = MODULE_USER + API_VERSION + "/verificationCode/_checke";
    //    重置密码
    public static final String LOGIN_RESET_PASSWORD = MODULE_USER + API_VERSION + "/user_password/_forget";
    //    退出登录
    public static final String LOGIN_OUT = MODULE_USER + API_VERSION + "/user/_loginOut";
    //支付宝支付后获取加签信息接口
    public static final String LOGIN_GET_ALIPAY_AUTH_SIGN = MODULE_USER + API_VERSION + "/user/getSign";
    //获取支付宝订单信息
    public static final String USE_GET_ALIPAY_ORDER_INFO = MODULE_USER + API_VERSION + "/user/paySign";

    //获取微信订单信息
    public static final String USE_GET_WECHAT_ORDER_INFO = MODULE_CIRCLE + API_VERSION + "/circle/wxPayJoinCircle";

    //一键登录
    public static final String LOGIN_ONE_KEY_LOGIN = MODULE_USER + API_VERSION + "/user_login/_oneClick";
    //    获取启动页广告
    public static final String LOGIN_GET_ADVERTIS_PAGE_DATA = MODULE_ALIYUN_OSS + API_VERSION + "/advert";

    //    获取启动页广告v2
    public static final String LOGIN_GET_ADVERTIS_PAGE_DATA_V2 = MODULE_CIRCLE + API_VERSION + "/circle/getAdvertising";
    //    修改密码
    public static final String LOGIN_CHANG_PASSWORD = MODULE_USER + API_VERSION + "/user_password/_reset";
    //    获取用户基本信息
    public static final String USER_GET_USER_BASE_INFO = MODULE_USER + API_VERSION + "/users/{id}/_details";
    //    获取用户钱包详情
    public static final String USER_GET_WALLET_INFO = MODULE_USER + API_VERSION + "/getPurse";
    //    获取用户交易记录信息
    public static final String USER_GET_USER_TRADE_DETAILS_INFO = MODULE_USER + API_VERSION + "/getTransactionDetail";
    //    完善用户信息
    public static final String UPDATA_USER_INFO = MODULE_USER + API_VERSION + "/users/{id}/_extend";
    //    获取用户标签列表
    public static final String USER_GET_USER_TAGS_LIST = MODULE_USER + API_VERSION + "/user/{id}/tags";
    //    用户标签搜索
    public static final String USER_ADD_USER_TAGS_LIST = MODULE_USER + API_VERSION + "/tag/_userTag";
    //获取用户商品列表
    public static final String PERSONAL_GET_PRODUCT_LIST = MODULE_USER + API_VERSION + "/users/{id}/products";
    //发布商品
    public static final String PERSONAL_ADD_PRODUCT = MODULE_USER + API_VERSION + "/user_products";
    //提交入职企业
    public static final String PERSONAL_ADD_WORKING_COMPANY = MODULE_USER + API_VERSION + "/user_experience/_working";
    //添加任职经历
    public static final String PERSONAL_ADD_WORKED_RESORD = MODULE_USER + API_VERSION + "/user_experience";
    //获取任职经历列表
    public static final String PERSONAL_GET_USER_EXPERIENCE = MODULE_USER + API_VERSION + "/users/{id}/_experience";
    //获取用户任职经历
    public static final String PERSONAL_GET_USER_RECORD_DETAILS = MODULE_USER + API_VERSION + "/user_experience/{id}";
    //删除任职经历
    public static final String PERSONAL_USER_EXPERIENCE_CHANGE = MODULE_USER + API_VERSION + "/user_experience/{id}";
    //申请离职
    public static final String PERSONAL_APPLY_DIMMISON_FROM_COMPANY = MODULE_USER + API_VERSION + "/user_experience/{id}/_leave";
    //获取用户荣誉证书
    public static final String PERSONAL_USER_GET_HONOR_CREDENTIALS = MODULE_USER + API_VERSION + "/users/{id}/credentials";
    //删除用户荣誉证书
    public static final String PERSONAL_USER_DETELT_HONOR_CREDENTIALS = MODULE_USER + API_VERSION + "/user_credentials/{id}";
    //修改用户自我介绍
    public static final String PERSONAL_USER_EDIT_SELF_INTRODUCTION = MODULE_USER + API_VERSION + "/users/{id}/_description";
    //提交用户实名认证
    public static final String USER_SUBMIT_REAL_NAME_AUTH = MODULE_USER + API_VERSION + "/users/{id}/_realAuth";
    //    通过手机号获取好友信息
    public static final String USER_GET_FRIENDS_INFO_BY_PHONE = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends/_phone";
    //    上传用户头像
    public static final String PERSONAL_UPLOAD_USER_IMAGE_PHOTO = MODULE_USER + API_VERSION + "/users/{id}/_personalImg";
    //    通过id获取用户信息详情
    public static final String PERSONAL_CENTER_GET_USER_INFO_DETAILS = MODULE_USER + API_VERSION + "/users/{id}";
    //获取用户关注状态
    public static final String PERSONAL_GET_USER_ATTENTION_STATE = MODULE_USER + API_VERSION + "/userAttention/_state";
    //添加用户关注
    public static final String PERSONAL_USER_ATTENTION = MODULE_USER + API_VERSION + "/userAttention";
    //获取学历和背景
    public static final String PERSONAL_GET_EDUCATION_BG_LIST = MODULE_USER + API_VERSION + "/dictionarys";
    //提交用户反馈
    public static final String USER_SUBMIT_FEEDBACK = MODULE_USER + API_VERSION + "/user_feedbacks";

    //通过id获取好友信息
    public static final String PERSONAL_GET_USER_FRIENDS_INFO_BY_ID = MODULE_COMMUNICATION + API_VERSION + "/users/{userId}/friends/{friendId}";
    /**
     * Resolves to "/organization-api/v1/organizations", the same string as
     * ORGANIZATION_CREAT_COMPANG and ORGANIZATION_COMPANY_CREATE_HOMPAGE. The three are separate
     * fields, so editing one leaves the other two at the old value.
     */
    public static final String PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME = MODULE_ORGANIZATION + API_VERSION + "/organizations";
    /**
     * Resolves to "/circle-api/v1/circleMember/userCircles/sifting", which is the
     * CIRCLE_GET_USER_CIRCLE_LIST path with one more segment. Each concatenation is spelled out on
     * its own, so editing that field does not change this one.
     */
    public static final String PERSONAL_USER_ADD_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circleMember/userCircles/sifting";
    /**
     * Publishing goes to "/user-api/v1/dynamic/_publish", while the next field uses the bare
     * "/dynamic" collection under the same prefix.
     */
    public static final String PERSONAL_PUBLISH_DYNAMIC = MODULE_USER + API_VERSION + "/dynamic/_publish";
    /**
     * "/user-api/v1/dynamic" is the start of many per-item paths, such as DYNAMIC_DELETE
     * ("/user-api/v1/dynamic/{id}"), but those fields repeat the text rather than building on this
     * field.
     */
    public static final String PERSONAL_PUBLISH_DYNAMIC_DRAFT = MODULE_USER + API_VERSION + "/dynamic";

    /**
     * Adds the literal segment "/draft" to the path of the field above, giving
     * "/user-api/v1/dynamic/draft". It is not a placeholder, so nothing needs substituting.
     */
    public static final String PERSONAL_PUBLISH_DYNAMIC_DRAFT_GET = MODULE_USER + API_VERSION + "/dynamic/draft";
    /**
     * Unlike the user-module dynamic paths around it, this one resolves under the circle module,
     * as "/circle-api/v1/circle/dynamic".
     */
    public static final String PERSONAL_CIRCLE_DYNAMIC = MODULE_CIRCLE + API_VERSION + "/circle/dynamic";
    /**
     * Takes one {id} segment. ORGANIZATION_DYNAMIC_COMMENT_DELETE has the same
     * "/dynamic_comment/{id}" suffix under the organization prefix, so the two full strings never
     * coincide.
     */
    public static final String PERSONAL_DYNAMIC_COMMENT_DELETE = MODULE_USER + API_VERSION + "/dynamic_comment/{id}";
    /**
     * The v1 user-module detail path "/user-api/v1/user_dynamic/{id}". DYNAMIC_GET_DYNAMIC_DETAILS
     * reaches dynamic details through the circle module and the v2 segment instead, as
     * "/circle-api/v2/dynamic/{id}".
     */
    public static final String PERSONAL_GET_DYNAMIC_DETAILS = MODULE_USER + API_VERSION + "/user_dynamic/{id}";
    /**
     * Places the dynamic's {id} under the circle module, as "/circle-api/v1/dynamic/{id}/circle".
     * This is the same shape as CIRCLE_USER_MEMBER_ROLE and DYNAMIC_GET_LIKE_HEADER_IMAGE, which
     * differ only in the last segment.
     */
    public static final String PERSONAL_GET_DYNAMIC_SYNC_CIRCLE = MODULE_CIRCLE + API_VERSION + "/dynamic/{id}/circle";


    /**
     * The first of the personal fields built on API_VERSION_V2: "/user-api" + "/v2" +
     * "/user/dynamic". It has no placeholder, so the user is not named in the path.
     */
    public static final String PERSONAL_GET_USER_DYNAMIC = MODULE_USER + API_VERSION_V2 + "/user/dynamic";
    /**
     * Resolves to "/user-api/v2/user/collection/dynamic". Like the field above, it carries no id
     * in the path.
     */
    public static final String PERSONAL_GET_MINE_COLLECT = MODULE_USER + API_VERSION_V2 + "/user/collection/dynamic";
    /**
     * The {id} segment sits between "/user" and "/dynamic", giving
     * "/user-api/v2/user/{id}/dynamic". A caller that sends it without replacing {id} would send
     * the braces literally.
     */
    public static final String PERSONAL_GET_USER_DYNAMIC_VISITOR= MODULE_USER + API_VERSION_V2 + "/user/{id}/dynamic";


    /**************************
     *************************组织详情*********************************
     *************************************************/
    public static final String ORGANIZATION_COMPANY_INCUMBENCY_AUTH = MODULE_ORGANIZATION + API_VERSION + "/org_member/{id}/_auth";
    /**
     * The recognition paths share the stem "/file-api/v1/ocr/" and differ only in the last
     * segment: "id_card_back" here, "id_card_front" on the next field and "license_info" in
     * ORGANIZATION_COMPANY_GET_LICENSE_INFO.
     */
    public static final String ORGANIZATION_COMPANY_OCR_ID_CARD_RESVER = MODULE_ALIYUN_OSS + API_VERSION + "/ocr/id_card_back";
    public static final String ORGANIZATION_COMPANY_OCR_ID_CARD_FRONT = MODULE_ALIYUN_OSS + API_VERSION + "/ocr/id_card_front";
    /**
     * Uses the same "/org_member/{id}" stem as ORGANIZATION_COMPANY_INCUMBENCY_AUTH, ending in
     * "/_quit" instead of "/_auth".
     */
    public static final String ORGANIZATION_COMPANY_DIMISSION_AUTH = MODULE_ORGANIZATION + API_VERSION + "/org_member/{id}/_quit";
    /**
     * The product fields share "/organization-api/v1/products/{id}" and vary by suffix: "/_info"
     * here, "/_shelf" and "/_publish" on the next two fields, and no suffix for the delete and
     * detail fields.
     */
    public static final String ORGANIZATION_COMPANY_CHANGE_PRODUCT_DETAILS = MODULE_ORGANIZATION + API_VERSION + "/products/{id}/_info";
    public static final String ORGANIZATION_COMPANY_PRODUCT_SOLDOUT = MODULE_ORGANIZATION + API_VERSION + "/products/{id}/_shelf";
    public static final String ORGANIZATION_COMPANY_PRODUCT_PUBLISH = MODULE_ORGANIZATION + API_VERSION + "/products/{id}/_publish";
    /**
     * Holds the same string as ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS on the next line,
     * "/organization-api/v1/products/{id}". They are separate constants, so editing one does not
     * change the other.
     */
    public static final String ORGANIZATION_COMPANY_DELETE_PRODUCT = MODULE_ORGANIZATION + API_VERSION + "/products/{id}";
    public static final String ORGANIZATION_COMPANY_GET_PRODUCT_DETAILS = MODULE_ORGANIZATION + API_VERSION + "/products/{id}";
    /**
     * Built on the "/users/{id}/friends" stem of IM_ADRESS_CONTACT_LIST with "/_choose_orgmember"
     * appended. IM_GROUP_CHAT_SELECT_CONTACTS_LIST appends "/_choose" to the same stem.
     */
    public static final String ORGANIZATION_COMPANY_SELECT_EMPLOYEE_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends/_choose_orgmember";
    /**
     * Extends the ORGANIZATION_COMPANY_ADD_EMPLOYEE path by "/_invite", giving
     * "/organization-api/v1/organizations/{id}/members/_invite".
     */
    public static final String ORGANIZATION_COMPANY_INVITE_EMPLOYEE_JOIN = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/members/_invite";
    /**
     * The organization dynamic actions use the plural stem "/dynamics/{id}", for example
     * "/organization-api/v1/dynamics/{id}/_like". ORGANIZATION_COMPANY_DYNAMIC_DETAILS uses
     * "/organization_dynamic/{id}" instead, so the two stems share no text after the version.
     */
    public static final String ORGANIZATION_COMPANY_DYNAMIC_ADD_LIKE = MODULE_ORGANIZATION + API_VERSION + "/dynamics/{id}/_like";
    public static final String ORGANIZATION_COMPANY_DYNAMIC_DELETE = MODULE_ORGANIZATION + API_VERSION + "/dynamics/{id}";
    public static final String ORGANIZATION_COMPANY_DYNAMIC_ADD_STICK = MODULE_ORGANIZATION + API_VERSION + "/dynamics/{id}/_top";
    /**
     * The department list hangs off the organization, as "/organizations/{id}/depts". The next
     * field addresses a single department as "/organization_dept/{id}", so the {id} in each names
     * a different kind of record.
     */
    public static final String ORGANIZATION_COMPANY_GET_DEPARTMENT_LIST = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/depts";
    public static final String ORGANIZATION_COMPANY_DEPARTMENT_DEPARTMENT = MODULE_ORGANIZATION + API_VERSION + "/organization_dept/{id}";
    /**
     * Same string as ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS,
     * "/organization-api/v1/org_member/{id}". The two fields are kept separately.
     */
    public static final String ORGANIZATION_COMPANY_CHANGE_EMPLOYEE_INFO = MODULE_ORGANIZATION + API_VERSION + "/org_member/{id}";
    public static final String ORGANIZATION_DYNAMIC_COMMENT_DELETE = MODULE_ORGANIZATION + API_VERSION + "/dynamic_comment/{id}";
    /**
     * Adds "/comments" to the organization dynamic stem. Deleting a comment uses
     * ORGANIZATION_DYNAMIC_COMMENT_DELETE, which has its own "/dynamic_comment/{id}" path, so here
     * {id} names the dynamic rather than the comment.
     */
    public static final String ORGANIZATION_COMPANY_DYNAMIC_ADD_COMMENT = MODULE_ORGANIZATION + API_VERSION + "/dynamics/{id}/comments";
    public static final String ORGANIZATION_COMPANY_DYNAMIC_DETAILS = MODULE_ORGANIZATION + API_VERSION + "/organization_dynamic/{id}";
    public static final String ORGANIZATION_COMPANY_ADD_PRODUCT = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/products";
    public static final String ORGANIZATION_PUBLISH_COMPANY_DYNAMIC = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/dynamic";
    /**
     * Same string as ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST,
     * "/organization-api/v1/organizations/{id}/members".
     */
    public static final String ORGANIZATION_COMPANY_ADD_EMPLOYEE = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/members";
    /**
     * The recovery and reordering paths under "/org_member" take no placeholder, so they carry no
     * member identifier in the path itself.
     */
    public static final String ORGANIZATION_RECOVER_COMPANY_EMPLOYEE = MODULE_ORGANIZATION + API_VERSION + "/org_member/recovery";
    public static final String ORGANIZATION_DRAG_AND_SWIPE_COMPANY_EMPLOYEE = MODULE_ORGANIZATION + API_VERSION + "/org_member/changeMemberNums";
    //成员统计分类
    public static final String ORGANIZATION_EMPLOYEE_STATISTICS_CLASSIFY = MODULE_ORGANIZATION + API_VERSION + "/org_member/statistics";
    /**
     * Another field equal to "/organization-api/v1/organizations", alongside
     * PERSONAL_SEARCH_ORGANIZATIONS_BY_NAME and ORGANIZATION_COMPANY_CREATE_HOMPAGE.
     */
    public static final String ORGANIZATION_CREAT_COMPANG = MODULE_ORGANIZATION + API_VERSION + "/organizations";
    /**
     * Resolves under the file module rather than the organization module:
     * "/file-api/v1/ocr/license_info".
     */
    public static final String ORGANIZATION_COMPANY_GET_LICENSE_INFO = MODULE_ALIYUN_OSS + API_VERSION + "/ocr/license_info";
    /**
     * Adds "/_change" to the organization {id} path. ORGANIZATION_CHANG_BASE_INFO is the same path
     * with no suffix.
     */
    public static final String ORGANIZATION_COMPANY_CHANG_HOMPAGE = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/_change";
    public static final String ORGANIZATION_COMPANY_CREATE_HOMPAGE = MODULE_ORGANIZATION + API_VERSION + "/organizations";
    /**
     * "/organization-api/v1/organizations/_search" uses the literal segment "_search" where other
     * fields put {id}, so it has nothing to substitute.
     */
    public static final String ORGANIZATION_SEARCH_COMPANY_LIST = MODULE_ORGANIZATION + API_VERSION + "/organizations/_search";
    public static final String ORGANIZATION_CHANG_BASE_INFO = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}";
    /**
     * Same string as ORGANIZATION_ADD_BANNER on the next line. Removal uses the singular form
     * "/organization_banners/{id}", where {id} names the banner rather than the organization.
     */
    public static final String ORGANIZATION_GET_BANNER = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/banners";
    public static final String ORGANIZATION_ADD_BANNER = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/banners";
    public static final String ORGANIZATION_DELETE_BANNER = MODULE_ORGANIZATION + API_VERSION + "/organization_banners/{id}";
    /**
     * The contact fields use three shapes: "/contact_members/{id}" for one contact,
     * "/organizations/{id}/contact_members" for an organization's list, and the bare
     * "/contact_members" for adding, which has no placeholder.
     */
    public static final String ORGANIZATION_DELETE_COMPANY_CONTACT = MODULE_ORGANIZATION + API_VERSION + "/contact_members/{id}";
    public static final String ORGANIZATION_GET_COMPANY_CONTACTS_LIST = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/contact_members";
    public static final String ORGANIZATION_ADD_COMPANY_CONTACTS = MODULE_ORGANIZATION + API_VERSION + "/contact_members";
    /**
     * Adds to the organization's "/credentials" collection. Deletion uses the separate
     * "/org_credentials/{id}" stem, where {id} names the credential.
     */
    public static final String ORGANIZATION_ADD_COMPANY_CREDENTIALS = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/credentials";
    public static final String ORGANIZATION_DELETE_COMPANY_CREDENTIALS = MODULE_ORGANIZATION + API_VERSION + "/org_credentials/{id}";
    public static final String ORGANIZATION_GET_COMPANY_EMPLOYEE_DETAILS = MODULE_ORGANIZATION + API_VERSION + "/org_member/{id}";
    /**
     * Equal to ORGANIZATION_COMPANY_ADD_EMPLOYEE.
     */
    public static final String ORGANIZATION_GET_COMPANY_EMPLOYEE_LIST = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/members";
    /**
     * A fixed path with no placeholder: "/organization-api/v1/appBanners".
     */
    public static final String ORGANIZATION_GET_FIND_BANNNER_DATA = MODULE_ORGANIZATION + API_VERSION + "/appBanners";
    /**
     * Ends with a slash after {id}, so substituting 12 gives
     * "/organization-api/v1/organizations/12/". That string is not equal to the
     * "/organization-api/v1/organizations/12" produced from ORGANIZATION_CHANG_BASE_INFO.
     */
    public static final String ORGANIZATION_GET_BASE_INFO = MODULE_ORGANIZATION + API_VERSION + "/organizations/{id}/";
    /**
     * Here {id} sits in a "/members/{id}" segment and the path ends in "/organizations", the
     * reverse of the ORGANIZATION_COMPANY_ADD_EMPLOYEE order.
     */
    public static final String ORGANIZATION_GET_USER_COMPANG_LIST = MODULE_ORGANIZATION + API_VERSION + "/members/{id}/organizations";
    /**
     * The placeholders are named {orgId} and {userId}, not {id}, so a substitution that only looks
     * for "{id}" would leave both in place.
     */
    public static final String ORGANIZATION_IS_COMPANY_ADMIN = MODULE_ORGANIZATION + API_VERSION + "/organizations/{orgId}/users/{userId}/_admin";
    /**
     * Listed under the organization heading but built on MODULE_CIRCLE, giving
     * "/circle-api/v1/circleAccountBook". The CIRCLE_KEEP_ACCOUNT fields below extend this same
     * stem.
     */
    public static final String ORGANIZATION_KEEP_ACCOUNT_BOOK = MODULE_CIRCLE + API_VERSION + "/circleAccountBook";
    /**
     * The plural "/dynamics" collection with no id, the stem that the {id}-based organization
     * dynamic fields above extend.
     */
    public static final String ORGANIZATION_SEARCH_DYNAMICS = MODULE_ORGANIZATION + API_VERSION + "/dynamics";
    /**
     * Holds the same string as SEARCH_RECORDS on the next line,
     * "/user-api/v1/user/search/records".
     */
    public static final String SAEARCH_RECORDS = MODULE_USER + API_VERSION + "/user/search/records";
    public static final String SEARCH_RECORDS = MODULE_USER + API_VERSION + "/user/search/records";
    //全局搜索
    public static final String ALL_SEARCH = MODULE_CIRCLE + API_VERSION_V2 + "/all/_search";
    /**
     * 溺水圈记账本账目查询日期列表
     */
    public static final String CIRCLE_KEEP_ACCOUNT_YEAR_BILL = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/annualBills";
    /**
     * 溺水圈年月账目详情合计
     */
    public static final String CIRCLE_KEEP_ACCOUNT_MONTH_BILL_TOTAL = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/month/_total";
    /**
     * 溺水圈年月账目详情收入其他
     */
    public static final String CIRCLE_KEEP_ACCOUNT_MONTH_BILL_OTHER = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/month/_others";
    /**
     * 溺水圈年月账目详情支出
     */
    public static final String CIRCLE_KEEP_ACCOUNT_MONTH_BILL_EXPENDITURE = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/month/_expenditure";
    /**
     * 溺水圈年月账目详情-已交费用
     */
    public static final String CIRCLE_KEEP_ACCOUNT_MONTH_BILL_PAIDDUES = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/month/_paidDues";
    /**
     * 溺水圈年月账目详情-未交费用
     */
    public static final String CIRCLE_KEEP_ACCOUNT_MONTH_BILL_UNPAIDDUES = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/month/_unpaidDues";
    /**
     * 溺水圈删除记账本账目
     */
    public static final String CIRCLE_KEEP_ACCOUNT_DELETE_EXPEND_BILL = MODULE_CIRCLE + API_VERSION + "/circleAccountBook/{id}";

    /***********
     * 溺水圈
     */
    //获取我加入的溺水圈
    public static final String CIRCLE_GET_USER_CIRCLE_LIST = MODULE_CIRCLE + API_VERSION + "/circleMember/userCircles";
    //获取溺水圈标签列表
    public static final String CIRCLE_SEARCH_CIRCLE_TAGS_LIST = MODULE_CIRCLE + API_VERSION + "/circle/tag";
    //提交个人认证
    public static final String CIRCLE_SUBMIT_PERSONAL_CIRCLE_AUTH = MODULE_CIRCLE + API_VERSION + "/circle/{id}/personalAuth";
    //提交企业认证
    public static final String CIRCLE_SUBMIT_COMPANY_CIRCLE_AUTH = MODULE_CIRCLE + API_VERSION + "/circle/{id}/enterpriseAuth";
    //申请联合溺水圈
    public static final String CIRCLE_APPLY_JOINTLY = MODULE_CIRCLE + API_VERSION + "/circle/{id}/jointly";
    //更新修改圈子信息
    public static final String CIRCLE_EDIT = MODULE_CIRCLE + API_VERSION + "/circle/edit";
    //编辑溺水圈
    public static final String CIRCLE_EDIT_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/{id}";
    //编辑溺水圈介绍
    public static final String CIRCLE_INTRO_EDIT_INTO = MODULE_CIRCLE + API_VERSION + "/circle/{id}/introduction";
    //检查溺水圈名重复
    public static final String CIRCLE_CHECK_REPEAT_NAME = MODULE_CIRCLE + API_VERSION + "/circle/_repeatCheck";
    //搜索所有圈
    public static final String CIRCLE_SEARCH_ALL_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/_search";
    //获取溺水圈详情数据
    public static final String CIRCLE_GET_CIRCLE_DETAILS_DATA = MODULE_CIRCLE + API_VERSION + "/circle/{id}";
    //获取溺水圈基本信息
    public static final String CIRCLE_GET_CIRCLE_BASE_INFO = MODULE_CIRCLE + API_VERSION + "/circle/{id}/_info";
    //搜索我加入的溺水圈
    public static final String CIRCLE_SEARCH = MODULE_CIRCLE + API_VERSION + "/circle/_search";
    /**
     * 获取溺水圈动态列表
     */
    public static final String DYNAMIC_GET_CIRCLE_DYNAMIC_LIST_OFFICE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/dynamic";
    /**
     * Sits among the circle dynamic entries but resolves under the user module, as
     * "/user-api/v1/user/cheeseDetail".
     */
    public static final String USER_CHEESE_CHUNK_LOG = MODULE_USER + API_VERSION + "/user/cheeseDetail";
    /**
     * v2 获取溺水圈动态列表
     **/
    public static final String DYNAMIC_GET_CIRCLE_DYNAMIC_LIST = MODULE_USER + API_VERSION_V2 + "/dynamic/getCircleDynamic";
    //获取溺水圈置顶动态列表
    public static final String DYNAMIC_GET_CIRCLE_SITCK_DYNAMIC_LIST = MODULE_CIRCLE + API_VERSION + "/circle/{id}/top/dynamic";
    //获取联合溺水圈
    public static final String CIRCLE_GET_JOINTLY_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/jointlyCircles";
    //获取已联合溺水圈
    public static final String CIRCLE_GET_ALREADY_JOINTLY_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/jointlys";
    //获取热门话题信息
    public static final String TOPIC_GETHOTINFO = MODULE_CIRCLE + API_VERSION + "/topic/getHotInfo";
    //创建溺水圈
    public static final String CIRCLE_CREATE_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle";
    //搜索我发布的话题
    public static final String USER_GET_TOPIC_INFO=MODULE_USER+API_VERSION+"/user/getTopic";
    //话题动态列表
    public static final String USER_TOPIC_DYNAMIC_LIST=MODULE_USER+API_VERSION_V2+"/user/topic/dynamic";
    /**
     * Written without spaces around the plus signs, which changes nothing: the value is
     * "/circle-api/v1/circle/searchTopic".
     */
    public static final String Search_Topic=MODULE_CIRCLE+API_VERSION+"/circle/searchTopic";
    /**
     * Topic creation resolves to "/circle-api/v1/circle/topic", while TOPIC_GETHOTINFO and
     * FIND_GET_HOT_TOPIC use the separate "/topic/" stem under the same module.
     */
    public static final String CREATE_TOPIC=MODULE_CIRCLE+API_VERSION+"/circle/topic";
    /**
     * 更新发布动态中的一些规则配置
     */
    public static final String EDIT_DYNAMIC_RULE = MODULE_CIRCLE + API_VERSION + "/circle/editDynamicRule";
    /**
     * 首页推荐接口
     */
    public static final String CIRCLE_HOMEPAGE_RECOMMEND_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/recommend";
    /**
     * 申请退款
     */
    public static final String CIRCLE_APPLY_REFUND = MODULE_CIRCLE + API_VERSION + "/circle/applyRefund";
    /**
     * 退出溺水圈
     */
    public static final String CIRCLE_APPLY_EXIT_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/member/_quit";
    /**
     * 联合溺水圈解除联合关系(圈主)
     */
    public static final String CIRCLE_RELIEVE_JOINTLY = MODULE_CIRCLE + API_VERSION + "/circle/{id}/relieveJointly";
    /**
     * 溺水圈手机号
     */
    public static final String CIRCLE_PHONE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/_phone";
    /**
     * 获取马甲溺水圈
     */
    public static final String CIRCLE_VEST = MODULE_CIRCLE + API_VERSION + "/circle/vest_circle";

    /**************************
     *************************广场*********************************
     *************************************************/
    public static final String HOMEPAGE_GET_RECOMMEND_LIST = MODULE_USER + API_VERSION + "/home/choiceDynamic";
    /**
     * Stays on API_VERSION, giving "/user-api/v1/home/region", while the neighbouring attention,
     * newest and recommend home paths use API_VERSION_V2.
     */
    public static final String HOMEPAGE_GET_AREA_DYNAMIC = MODULE_USER + API_VERSION + "/home/region";
    /**
     * V2获取关注动态列表
     */
    public static final String HOMEPAGE_GET_ATTENTION_LIST = MODULE_USER + API_VERSION_V2 + "/home/attention";

    /**
     * V2获取最新动态列表
     */
    public static final String HOMEPAGE_GET_NEW_DYNAMIC_LIST = MODULE_USER + API_VERSION_V2 + "/home/newestDynamic";
    //获取广场发现搜索溺水圈列表
    public static final String HOMEPAGE_GET_HOMEPAGE_CIRCLE_LIST = MODULE_USER + API_VERSION_V2 + "/home/circleDynamic";
    /**
     * V2获取最新动态分类列表
     */
    public static final String HOMEPAGE_GET_CHOICENESS_CLASSIFY = MODULE_USER + API_VERSION_V2 + "/dynamic/classify";
    /**
     * V2获取精选动态列表
     */
    public static final String HOMEPAGE_GET_CHOICENESS_DYNAMIC = MODULE_USER + API_VERSION_V2 + "/home/recommend";
    //发现页获取聊天话题
    public static final String FIND_GET_CHAT_TOPIC = MODULE_USER + API_VERSION_V2 + "/user/getTalkTopic";
    //发现页获取热门话题
    public static final String FIND_GET_HOT_TOPIC = MODULE_CIRCLE + API_VERSION + "/topic/getHotTopic";

    /**************************
     *************************动态详情*********************************
     *************************************************/

    //点赞和取消点赞
    public static final String DYNAMIC_ADD_LIKE = MODULE_USER + API_VERSION + "/dynamic/{id}/likesAndFavorites";
    //获取点赞列表
    public static final String DYNAMIC_GET_LIKE_LIST = MODULE_USER + API_VERSION + "/dynamic/{id}/like";
    //点赞头像列表
    public static final String DYNAMIC_GET_LIKE_HEADER_IMAGE = MODULE_CIRCLE + API_VERSION + "/dynamic/{id}/likeImgs";
    //添加评论
    public static final String DYNAMIC_ADD_COMMENT = MODULE_USER + API_VERSION + "/dynamic/{id}/comment";
    //获取评论列表
    public static final String DYNAMIC_GET_COMMENT_LIST = MODULE_USER + API_VERSION + "/dynamic/{id}/comments";
    //添加回复
    public static final String DYNAMIC_ADD_COMMENT_REPLAY = MODULE_USER + API_VERSION + "/comment/{id}/_reply";
    //删除评论
    public static final String DYNAMIE_DELETE_COMMENT = MODULE_USER + API_VERSION + "/comment/{id}";
    //置顶取消置顶
    public static final String DYNAMIE_STICK = MODULE_USER + API_VERSION + "/dynamic/{id}";
    //隐藏和取消隐藏
    public static final String DYNAMIC_HIDE_SHOW = MODULE_USER + API_VERSION + "/dynamic/{id}/hide";
    //获取评论回复列表
    public static final String DYNAMIC_GET_COMMENT_REPLAY_LIST = MODULE_USER + API_VERSION + "/comment/{id}/replys";
    //添加收藏
    public static final String DYNAMIC_ADD_COLLECT = MODULE_USER + API_VERSION + "/dynamic/{id}/_collect";
    //    举报提交
    public static final String DYNAMIC_REPORT_SUBMIT = MODULE_USER + API_VERSION + "/dynamic/{id}/_report";

    //获取动态详情
    public static final String DYNAMIC_GET_DYNAMIC_DETAILS = MODULE_CIRCLE + API_VERSION_V2 + "/dynamic/{id}";
    //搜索动态
    public static final String DYNAMIC_SEARCH = MODULE_USER + API_VERSION_V2 + "/dynamic/_search";
    /**
     * 用户举办活动投票
     */
    public static final String DYNAMIC_VOTE = MODULE_USER + API_VERSION + "/dynamic/vote";
    /**
     * 删除话题(动态)
     */
    public static final String DYNAMIC_DELETE = MODULE_USER + API_VERSION + "/dynamic/{id}";
    /**
     * 我的关注，我的粉丝
     */
    public static final String ATT_FANS_CONTROL = MODULE_USER + API_VERSION + "/user/attFansControl";

    /**************************
     *************************用户主页*********************************
     *************************************************/
    public static final String CIRCLE_FEES = MODULE_CIRCLE + API_VERSION + "/circle/circleFees";

    /**
     * 地址服务
     */
    public static final String USER_API_GET_REGIONS = MODULE_USER + API_VERSION + "/regions";

    /************************************************************************************
     * 弹窗管理
     ************************************************************************************/
    public static final String SWITCH_MANAGEMENT = MODULE_USER + API_VERSION + "/switchManagement";

    //    获取用户商品列表
    public static final String USER_GET_SELL_PRODUCT_LIST = MODULE_USER + API_VERSION + "/user_products";
    //    获取通讯录列表
    public static final String IM_ADRESS_CONTACT_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends";
    //删除好友
    public static final String DELETE_FRIEND_FROM_CONTACT = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends/{friendId}";
    //    删除好友分组
    public static final String DELETE_FRIEND_GROUP = MODULE_COMMUNICATION + API_VERSION + "/groups/{id}";
    //    修改好友分组名称
    public static final String IM_CHANG_FRIENDS_GROUP_NAME = MODULE_COMMUNICATION + API_VERSION + "/groups/{id}";
    //    获取好友申请列表
    public static final String IM_NEW_USER_ADD_FRIEND_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/verify_friends";
    //    获取新用户
    public static final String IM_NEW_USER_GROUP = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/groups";
    //    搜索新用户
    public static final String IM_SEARCH_ADD_FRIEND = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends/_search";
    //    搜索好友
    public static final String FRIENDS_SEARCH = MODULE_COMMUNICATION + API_VERSION + "/user_friends/_search";
    //    好友分组
    public static final String IM_GET_USER_GROUP = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/groups";
    //    添加好友到分组
    public static final String IM_ADD_FRIENDS_LIST_TO_GROUP = MODULE_COMMUNICATION + API_VERSION + "/transfer_groups/{groupId}";
    //    查找分组好友
    public static final String IM_GET_GROUP_FRIENDS_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{userId}/groups/{groupId}/friends";

    //群创建
    public static final String IM_CREATE_GROUP_CHAT = MODULE_COMMUNICATION + API_VERSION + "/teams";
    //    获取群信息
    public static final String IM_GET_GROUP_INFO_ADD_GROUP = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}";
    //    获取群成员
    public static final String IM_GET_GROUP_CHAT_MUMBER_INFO = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/other_members";
    //    发布群公告
    public static final String IM_PUBLISH_GROUP_CHAT_NOTICE = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/_notice";

    //    获取群
    public static final String IM_GET_MY_GROUP_CHAT_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/teams";
    //    修改昵称
    public static final String IM_CHANG_MY_GROUP_CHAT_NICK = MODULE_COMMUNICATION + API_VERSION + "/teams/{teamId}/members/{memberId}/_nick";
    //群头像修改
    public static final String IM_UPDATA_GROUP_CHAT_HEARDER_IMAGE = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/_icon";
    //创建群上传群成员
    public static final String IM_ADD_GROUP_CHAT_MUMBER = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/members";

    //主動添加好友
    public static final String IM_NEW_USER_ADD_FRIEND = MODULE_COMMUNICATION + API_VERSION + "/users/{userId}/groups/{groupId}/friends";

    //修改好友備註
    public static final String IM_CHANG_FRIENDS_REMARK = MODULE_COMMUNICATION + API_VERSION + "/user_friends/{id}";
    //獲取好友信息
    public static final String IM_GET_USER_RIEND_INFO = MODULE_COMMUNICATION + API_VERSION + "/user_friends/{id}";
    //群主解散群
    public static final String IM_GROUP_OWNER_DISSALVE_GROUP = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}";
    //刪除群成員
    public static final String IM_DELETE_GROUP_MUMBERS = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/members/{members}";
    //群主修改群名
    public static final String IM_GROUP_OWNER_CHANG_GROUP_NAME = MODULE_COMMUNICATION + API_VERSION + "/teams/{id}/_name";
    //好友审核
    public static final String IM_NEW_USER_ADD_FRIEND_DEAL = MODULE_COMMUNICATION + API_VERSION + "/user_friends/{id}/_approval";
    //群聊选择成员
    public static final String IM_GROUP_CHAT_SELECT_CONTACTS_LIST = MODULE_COMMUNICATION + API_VERSION + "/users/{id}/friends/_choose";
    //    查询联系人,查询群成员
    public static final String IM_SEARCH_USR_BY_PHONE = MODULE_USER + API_VERSION + "/users/_phone";
    //    查询群信息
    public static final String IM_GET_GROUP_CHAT_DETAILS_INFO = MODULE_COMMUNICATION + API_VERSION + "/users/{userId}/teams/{teamId}";

    //环信黑名单操作 添加黑名单
    public static final String IM_ADD_BLACK_LIST = MODULE_USER + API_VERSION + "/userBlacklist/addBlacklist";
    //移除黑名单
    public static final String IM_REMOVE_BLACK_LIST_MEMBER = MODULE_USER + API_VERSION + "/userBlacklist/remove";
    //获取黑名单列表
    public static final String USER_GET_BLACK_LIST = MODULE_USER + API_VERSION + "/userBlacklist/getBlacklist";
    //执行全局搜索
    public static final String IM_SEARCH_USER = MODULE_USER + API_VERSION + "/users";
    //未读消息统计
    public static final String Message_STATISTICS = MODULE_MESSAGE + API_VERSION + "/message/_statistics";

    //获取环信关系
    public static final String USER_GET_RELATION = MODULE_COMMUNICATION + API_VERSION + "/users/{userId}/friends/{friendId}/_relation";
   //获取用户关注
    public static final String USE_ATTENTION = MODULE_USER + "/v1/userAttention/getAttention";
    //获取用户粉丝
    public static final String USE_ATTENTION_FANS = MODULE_USER + "/v1/userAttention/getFans";

  /**
   * From here on, several fields write the version as the literal "/v1" rather than using
   * API_VERSION. Today they resolve to the same text, for example "/sms-api/v1/notice/_manage",
   * but a change to API_VERSION would leave these fields on "/v1".
   */
  public static final String NOTICE_MANAGER = MODULE_MESSAGE + "/v1/notice/_manage";
  /**
   * Resolves to "/sms-api/v1/users/interact", with no placeholder.
   */
  public static final String USERS_INTRACT = MODULE_MESSAGE + "/v1/users/interact";
  /**
   * The message {id} sits between "/users/message/" and "/_manage". MESSAGE_COLLECT and the
   * treated and untreated fields share the "/users/message/" stem but take no id.
   */
  public static final String   USER_MESSAGE_DEAL= MODULE_MESSAGE + "/v1/users/message/{id}/_manage";
  /**
   * Uses the user module with the literal "/v1", giving "/user-api/v1/user/signIn". The next field
   * follows the same pattern with "/involvement".
   */
  public static final String USER_SIGN_IN_INFO= MODULE_USER + "/v1/user/signIn";
  public static final String USER_INVOLVEMENT= MODULE_USER + "/v1/user/involvement";

  /**
   * "/user-api/v1/user/shares"; like the fields around it, it is unaffected by API_VERSION.
   */
  public static final String USER_SHARES= MODULE_USER + "/v1/user/shares";

  /**
   * Resolves to "/user-api/v1/user/noReminders". CIRCLE_CONTINUS_FEE_NO_REMINDER is a different
   * string, "/user-api/v1/user/renew/noReminders".
   */
  public static final String USER_NOREMINDERS= MODULE_USER + "/v1/user/noReminders";
  /**
   * Uses "/users/" (plural) where the neighbouring user fields use "/user/", giving
   * "/user-api/v1/users/bindAurora".
   */
  public static final String  Bind_Aurora= MODULE_USER + "/v1/users/bindAurora";
  /**
   * Resolves to "/sms-api/v1/interac/haveRead". Its second segment is "interac", so it shares only
   * "/sms-api/v1/" with USERS_INTRACT.
   */
  public static final String Have_Read= MODULE_MESSAGE + "/v1/interac/haveRead";



    //提醒列表
  public static final String  USER_NOTICE= MODULE_MESSAGE + "/v1/users/notice";
/**
 * Shares the "/notice" stem with NOTICE_MANAGER, giving "/sms-api/v1/notice/fans", and like it
 * writes the version literally.
 */
public static final String USER_FANS=MODULE_MESSAGE + "/v1/notice/fans";


  /**
   * Resolves to "/sms-api/v1/users/message/_collect". It has no placeholder, unlike
   * USER_MESSAGE_DEAL on the same stem.
   */
  public static final String  MESSAGE_COLLECT= MODULE_MESSAGE + "/v1/users/message/_collect";
    /**
     * @我的消息列表
     */
    public static final String AitMsg_list = MODULE_MESSAGE + "/v1/users/mentions";


    //获取推荐用户列表
    public static final String USER_FIND_FRIENDS_LIST = MODULE_USER + API_VERSION + "/users/recommendUser";

    //溺水圈动态置顶
    public static final String CIRCLE_DYNAMIC_STICK = MODULE_CIRCLE + API_VERSION + "/circle/{id}/dynamic";
    //删除溺水圈成员
    public static final String CIRCLE_DELETE_CIRCLE_MEMBER = MODULE_CIRCLE + API_VERSION + "/circleMember/{id}";
    /************************************************************************************
     * 溺水圈详情页面
     ************************************************************************************/
    //获取成员列表
    public static final String CIRCLE_GET_CIRCLE_MEMBER_LIST = MODULE_CIRCLE + API_VERSION + "/circle/{id}/member/_joined";
    //获取待审核成员列表
    public static final String CIRCLE_GET_TO_AUDIT_MEMBER = MODULE_CIRCLE + API_VERSION + "/circle/{id}/member/_notReviewed";
    //获取待审核成员数量
    public static final String CIRCLE_NOT_REVIEWE_COUNT = MODULE_CIRCLE + API_VERSION + "/circle/memberCount";
    //处理待审核成员列表
    public static final String CIRCLE_DEAL_WITH_TO_AUDIT_MEMBER = MODULE_CIRCLE + API_VERSION + "/circleMember/{id}/_manage";
    //邀请溺水圈成员
    public static final String CIRCLE_MEMBER_INVITE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/member/_invite";
    //获取溺水圈好友
    public static final String CIRCLE_FRIENDS = MODULE_CIRCLE + API_VERSION + "/circle/{id}/friends";
    //删除官方推送
    public static final String CIRCLE_DELETE_PUBLICITY = MODULE_CIRCLE + API_VERSION + "/circle/publicity/{id}/_remove";
    //获取官方推送列表
    public static final String CIRCLE_GET_PUBLICITY_LIST = MODULE_CIRCLE + API_VERSION + "/circle/publicitys/";

    //添加溺水圈官方推送
    public static final String CIRCLE_PUBLICITY_ADD = MODULE_CIRCLE + API_VERSION + "/circle/{id}/publicity";
    //编辑溺水圈官方推送
    public static final String CIRCLE_PUBLICITY_EDIT = MODULE_CIRCLE + API_VERSION + "/circle/publicity/{id}";

    /**获取溺水圈标签列表**/
    public static final String USER_GET_CIRCLE_TAGS_LIST = MODULE_CIRCLE + API_VERSION + "/circle/{id}/tags";
    //获取管理者列表
    public static final String CIRCLE_GET_CIRCLE_MANGER = MODULE_CIRCLE + API_VERSION+ "/circle/{id}/member/_admin";
    //设置成员权限
    public static final String CIRCLE_SET_MEMBER_ROLE = MODULE_CIRCLE + API_VERSION + "/circleMember/{id}/_setAdministrators";
    //获取普通用户的成员角色
    public static final String CIRCLE_USER_MEMBER_ROLE = MODULE_CIRCLE + API_VERSION + "/dynamic/{id}/member";
    //溺水圈成员转让
    public static final String CIRCLE_MEMBER_TRANSFER = MODULE_CIRCLE + API_VERSION + "/circleMember/{id}/transfer";
    //更新溺水圈成员信息
    public static final String CIRCLE_MEMBER_EDIT = MODULE_CIRCLE + API_VERSION + "/circleMember/edit";



    /**************************
     *************************阿里云信息*********************************
     *************************************************/
    public static final String GET_OSS_TOKEN = MODULE_ALIYUN_OSS + API_VERSION + "/oss/getToken";
    /**
     * 添加溺水圈封面
     */
    public static final String CIRCLE_ADD_CIRCLE_BANNER = MODULE_CIRCLE + API_VERSION + "/circle/{id}/banners";
    //删除溺水圈封面
    public static final String CIRCLE_DELETE_BANNER = MODULE_CIRCLE + API_VERSION + "/circleBanners/{id}";
    //获取溺水圈封面
    public static final String CIRCLE_GET_BANNER_VIDEO = MODULE_CIRCLE + API_VERSION + "/circle/{id}/banners";

    //申请加入溺水圈
    public static final String CIRCLE_ADD_CIRCLE = MODULE_CIRCLE + API_VERSION + "/circle/{id}/member/_apply";

    //获取溺水圈主推
    public static final String CIRCLE_GET_MAIN_BANNER = MODULE_CIRCLE + API_VERSION + "/circle/banner";
    //用户搜索
    public static final String USER_SEARCH = MODULE_USER + API_VERSION + "/user/search";
    //已处理消息
    public static final String USER_TREATED = MODULE_MESSAGE + API_VERSION + "/users/message/_treated";
    //未处理消息
    public static final String USER_UNTREATE = MODULE_MESSAGE + API_VERSION + "/users/message/_untreated";

    //续费不再提醒
    public static final String CIRCLE_CONTINUS_FEE_NO_REMINDER = MODULE_USER + API_VERSION + "/user/renew/noReminders";
    //邀请管理员
    public static final String CIRCLE_INVITE_ADMIN = MODULE_CIRCLE + API_VERSION + "/circle/inviteAdmin";
    //成员不续费
    public static final String CIRCLE_MEMBER_NORENWAL = MODULE_CIRCLE + API_VERSION + "/circleMember/noRenewal";
    //加入溺水圈
    public static final String JOIN_DIRECTLY = MODULE_CIRCLE + API_VERSION + "/circleMember/joinDirectly";


    /***************************个人中心*****************************/
    /**
     * 获取关注列表
     */
    public static final String TA_ATTENTION = MODULE_USER + API_VERSION + "/user/{id}/getAttention";



    /**
     * 获取粉丝列表
     */
    public static final String TA_FANS = MODULE_USER + API_VERSION + "/user/{id}/getFans";

    /**
     * 获取转让者列表
     */
    public static final String CIRCLE_MEMBER_TRANSFERAUTHMEMBERS = MODULE_CIRCLE + API_VERSION + "/circle/{id}/transferAuthMembers";



}
