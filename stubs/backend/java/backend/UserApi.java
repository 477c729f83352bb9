// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Accounts: SMS codes, SMS/password/third-party login and phone binding, passwords, sessions,
 * devices and profiles. A "users" row holds the public profile under the Gson names of the app's
 * user beans (id, phone, nickName, headerImg, personalImage, gender, birthday, description,
 * companyName, position, official, realAuth, fansAttentControl, email, province, city,
 * createTime, userName, easemobCode, cheese). Third-party sign-in: the QQ access token and the
 * Alipay auth code name the account (they are what the sign-in stand-ins hand over), WeChat
 * sends its openId. Profile counts come from the tables "userTags" (userId, tagName),
 * "attentions" (userId, attentionId), "friends" (userId, friendId), "dynamics" (publisherId,
 * likeCount).
 */
public final class UserApi implements Area {
    private static final String U = "/user-api/v1";
    /** Words a nickname may not contain (the server's sensitive-word check). */
    private static final String[] SENSITIVE = {"赌博", "色情", "毒品", "法轮"};
    private final SecureRandom random = new SecureRandom();
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.post("/sms-api/v1/message/send_code", this::sendCode);
        r.post(U + "/user_login/_phone", this::smsLogin);
        r.post(U + "/users/_regist_login", this::smsLogin);
        r.post(U + "/users/_login", this::passwordLogin);
        r.post(U + "/verificationCode/_checke", q -> codeOk(q)
                ? Resp.ok("验证码正确", null) : Resp.fail("code_invalid", "验证码错误"));
        r.post(U + "/user_password/_forget", this::forgetPassword);
        r.post(U + "/user_password/_reset", this::changePassword);
        r.post(U + "/user_login/_wx", q -> thirdPartyLogin("wx", q.p("openId")));
        r.post(U + "/user_login/_qq", q -> thirdPartyLogin("qq", q.p("accesstoken")));
        r.post(U + "/user_login/_alipay", q -> thirdPartyLogin("alipay", q.p("code")));
        r.get(U + "/user/getSign", q -> {
            JsonObject d = new JsonObject();
            d.addProperty("sign", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + s.nextId());
            return Resp.ok(d);
        });
        r.post(U + "/qq_phone/_bind", q -> bindPhone(q, "qq", q.p("openId")));
        r.post(U + "/wx_phone/_bind", q -> bindPhone(q, "wx", q.p("openId")));
        r.post(U + "/alipay_login/_bind", q -> bindPhone(q, "alipay", q.p("alipayId")));
        r.post(U + "/phone_bind/_replace", this::replaceBinding);
        r.put(U + "/user/_loginOut", q -> {
            s.tokens.remove(q.token());
            return Resp.ok("已退出登录", null);
        });
        r.post(U + "/users/bindAurora", q -> {
            JsonObject me = s.userByToken(q.token());
            if (me == null) {
                return Resp.notLogin();
            }
            me.addProperty("auroraId", q.p("auroraId"));
            return Resp.ok(null);
        });
        r.post(U + "/equipment", this::saveDevice);
        r.get(U + "/users/{id}/_details", this::baseInfo);
        r.get(U + "/users/{id}", q -> {
            if (s.userByToken(q.token()) == null) {
                return Resp.notLogin();
            }
            JsonObject u = s.get("users", q.p("id"));
            JsonObject real = u == null ? null : s.first("realNames", "userId", Store.str(u, "id"));
            if (real != null && u == s.userByToken(q.token())) {
                // one's own real name (CompanyApi's _realAuth) is shown only to oneself
                u = u.deepCopy();
                u.addProperty("realName", Store.str(real, "realName"));
                u.addProperty("idCard", Store.str(real, "idCard"));
                u.addProperty("cardFront", Store.str(real, "cardFront"));
                u.addProperty("cardBack", Store.str(real, "cardBack"));
            }
            return u == null ? Resp.fail("user_not_exists", "用户不存在") : Resp.ok(u);
        });
        r.put(U + "/users/{id}", q -> editSelf(q, q.jsonObject()));
        r.put(U + "/users/{id}/_extend", q -> {
            JsonObject changes = new JsonObject();
            for (String f : new String[]{"headerImg", "nickName", "birthday", "gender"}) {
                if (q.p(f) != null) {
                    changes.addProperty(f, q.p(f));
                }
            }
            return editSelf(q, changes);
        });
    }

    private Resp sendCode(Req q) {
        String phone = q.p("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Resp.fail("phone_invalid", "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        Outbox.send(phone, code);
        return Resp.ok("验证码已发送", null);
    }

    /** Whether "verificationCode" is the last code sent to "phone". */
    private boolean codeOk(Req q) {
        String code = s.smsCodes.get(q.p("phone"));
        return code != null && code.equals(q.p("verificationCode"));
    }

    /** SMS login; an unknown phone gets a new account, flagged with register=true. */
    private Resp smsLogin(Req q) {
        if (!codeOk(q)) {
            return Resp.fail("code_invalid", "验证码错误");
        }
        s.smsCodes.remove(q.p("phone"));
        JsonObject u = s.first("users", "phone", q.p("phone"));
        return u != null ? login(u, false) : login(createUser(q), true);
    }

    private Resp passwordLogin(Req q) {
        JsonObject u = s.first("users", "phone", q.p("phone"));
        String password = u == null ? null : s.passwords.get(Store.num(u, "id"));
        if (password == null || !password.equals(q.p("password"))) {
            return Resp.fail("user_password_error", "账号或密码错误");
        }
        return login(u, false);
    }

    /** Sets the password of the phone's account (creating the account when new) and logs in. */
    private Resp forgetPassword(Req q) {
        if (!codeOk(q)) {
            return Resp.fail("verification_code_invalid", "验证码已失效，请重新获取");
        }
        if (q.p("password") == null || q.p("password").isEmpty()) {
            return Resp.fail("password_empty", "请输入密码");
        }
        s.smsCodes.remove(q.p("phone"));
        JsonObject u = s.first("users", "phone", q.p("phone"));
        boolean isNew = u == null;
        if (isNew) {
            u = createUser(q);
        }
        s.passwords.put(Store.num(u, "id"), q.p("password"));
        return login(u, isNew);
    }

    private Resp changePassword(Req q) {
        JsonObject me = s.userByToken(q.token());
        if (me == null) {
            return Resp.notLogin();
        }
        if (!Store.str(me, "id").equals(q.p("id"))) {
            return Resp.fail("no_permission", "只能修改自己的密码");
        }
        if (q.p("password") == null || q.p("password").isEmpty()) {
            return Resp.fail("password_empty", "请输入密码");
        }
        s.passwords.put(Store.num(me, "id"), q.p("password"));
        return Resp.ok("密码修改成功", null);
    }

    /** A bound account logs in; an unbound one answers an empty token so the app asks for a phone. */
    private Resp thirdPartyLogin(String kind, String account) {
        if (account == null || account.isEmpty()) {
            return Resp.fail("auth_failed", "授权失败");
        }
        Long id = s.bindings.get(kind + ":" + account);
        if (id != null) {
            return login(s.table("users").get(id), false);
        }
        JsonObject d = new JsonObject();
        d.addProperty("token", "");
        d.addProperty("alipay".equals(kind) ? "alipayId" : "openId", account);
        return Resp.ok("请绑定手机号", d);
    }

    private Resp bindPhone(Req q, String kind, String account) {
        if (account == null || account.isEmpty()) {
            return Resp.fail("auth_failed", "授权失败");
        }
        if (!codeOk(q)) {
            return Resp.fail("code_invalid", "验证码错误");
        }
        JsonObject u = s.first("users", "phone", q.p("phone"));
        if (u != null) {
            String bound = boundAccount(kind, Store.num(u, "id"));
            if (bound != null && !bound.equals(account)) {
                return Resp.fail("account_exists_bind", "该手机号已绑定其他账号，是否替换为当前账号？");
            }
        }
        return bindAndLogin(q, kind, account, u);
    }

    /** Replaces the phone account's QQ (type 1), WeChat (2) or Alipay (3) binding. */
    private Resp replaceBinding(Req q) {
        String kind = "1".equals(q.p("type")) ? "qq" : "2".equals(q.p("type")) ? "wx" : "3".equals(q.p("type")) ? "alipay" : null;
        if (kind == null || q.p("openId") == null || q.p("openId").isEmpty()) {
            return Resp.fail("param_error", "绑定类型错误");
        }
        if (!codeOk(q)) {
            return Resp.fail("code_invalid", "验证码错误");
        }
        JsonObject u = s.first("users", "phone", q.p("phone"));
        if (u != null) {
            s.bindings.remove(kind + ":" + boundAccount(kind, Store.num(u, "id")));
        }
        return bindAndLogin(q, kind, q.p("openId"), u);
    }

    private Resp bindAndLogin(Req q, String kind, String account, JsonObject u) {
        s.smsCodes.remove(q.p("phone"));
        boolean isNew = u == null;
        if (isNew) {
            u = createUser(q);
        }
        s.bindings.put(kind + ":" + account, Store.num(u, "id"));
        return login(u, isNew);
    }

    private String boundAccount(String kind, long userId) {
        for (Map.Entry<String, Long> e : s.bindings.entrySet()) {
            if (e.getValue() == userId && e.getKey().startsWith(kind + ":")) {
                return e.getKey().substring(kind.length() + 1);
            }
        }
        return null;
    }

    private JsonObject createUser(Req q) {
        String phone = q.p("phone");
        long id = s.nextId();
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "cheese" + phone.substring(phone.length() - 4));
        for (String f : new String[]{"headerImg", "personalImage", "gender", "birthday", "description",
                "companyName", "position", "email", "province", "city"}) {
            u.addProperty(f, "");
        }
        u.addProperty("official", "0");
        u.addProperty("realAuth", "0");
        u.addProperty("fansAttentControl", "0");
        u.addProperty("userName", "u" + id);
        // the chat account is the phone: the app addresses chats by phone (shares, friend lists) and
        // takes a message from its own phone (StaticMembers.MOBILE) as its own
        u.addProperty("easemobCode", phone);
        u.addProperty("cheese", 0);
        u.addProperty("inviterId", q.p("inviterId"));
        u.addProperty("channel", q.p("channel"));
        return s.insert("users", u);
    }

    /** Opens a session: the LoginSuccessEntity answer. */
    private Resp login(JsonObject u, boolean isNew) {
        if ("true".equals(Store.str(u, "disabled"))) {
            return Resp.fail("user_disable", "账号已封禁，如有疑问请联系客服");
        }
        long id = Store.num(u, "id");
        JsonObject d = new JsonObject();
        d.addProperty("userId", id);
        d.addProperty("phone", Store.str(u, "phone"));
        d.addProperty("token", s.newToken(id));
        d.addProperty("nickName", Store.str(u, "nickName"));
        d.addProperty("headerImg", Store.str(u, "headerImg"));
        d.addProperty("userName", Store.str(u, "userName"));
        d.addProperty("easemobCode", Store.str(u, "easemobCode"));
        d.addProperty("register", isNew);
        return Resp.ok(isNew ? "注册成功" : "登录成功", d);
    }

    private Resp saveDevice(Req q) {
        JsonObject me = s.userByToken(q.token());
        if (me == null) {
            return Resp.notLogin();
        }
        for (JsonObject old : s.find("equipment", "userId", Store.str(me, "id"))) {
            s.table("equipment").remove(Store.num(old, "id"));
        }
        JsonObject d = q.jsonObject();
        d.remove("id");
        d.add("userId", me.get("id"));
        s.insert("equipment", d);
        return Resp.ok(null);
    }

    /** UserBaseInfoEntity: the profile, its tags and counts. */
    private Resp baseInfo(Req q) {
        if (s.userByToken(q.token()) == null) {
            return Resp.notLogin();
        }
        JsonObject u = s.get("users", q.p("id"));
        if (u == null) {
            return Resp.fail("user_not_exists", "用户不存在");
        }
        String id = Store.str(u, "id");
        JsonArray tags = new JsonArray();
        s.find("userTags", "userId", id).forEach(tags::add);
        long likes = 0;
        for (JsonObject dynamic : s.find("dynamics", "publisherId", id)) {
            likes += Store.num(dynamic, "likeCount");
        }
        JsonObject d = new JsonObject();
        d.add("userInfo", u);
        d.add("userTags", tags);
        d.addProperty("likeCount", likes);
        d.addProperty("attentionCount", s.find("attentions", "userId", id).size());
        d.addProperty("attentionMeCount", s.find("attentions", "attentionId", id).size());
        d.addProperty("friendsCount", s.find("friends", "userId", id).size());
        d.addProperty("cheese", Store.num(u, "cheese"));
        return Resp.ok(d);
    }

    /** Merges the changes into the caller's own profile. */
    private Resp editSelf(Req q, JsonObject changes) {
        JsonObject me = s.userByToken(q.token());
        if (me == null) {
            return Resp.notLogin();
        }
        if (!Store.str(me, "id").equals(q.p("id"))) {
            return Resp.fail("no_permission", "只能修改自己的资料");
        }
        for (String f : new String[]{"id", "phone", "createTime", "official", "realAuth", "cheese"}) {
            changes.remove(f);
        }
        String nick = String.valueOf(Store.str(changes, "nickName"));
        for (String w : SENSITIVE) {
            if (nick.contains(w)) {
                return Resp.fail("include_sensitive_words", "昵称含有敏感词汇");
            }
        }
        if (changes.has("cardId")) {
            // the business card is one of the caller's experience records: its name and position show
            JsonObject card = s.get("experiences", Store.str(changes, "cardId"));
            boolean own = card != null && Store.str(me, "id").equals(Store.str(card, "userId"));
            changes.addProperty("companyName", own ? MessageApi.str(card, "experienceName") + MessageApi.str(card, "orgName") : "");
            changes.addProperty("position", own ? MessageApi.str(card, "professionName") + MessageApi.str(card, "position") : "");
        }
        changes.entrySet().forEach(e -> me.add(e.getKey(), e.getValue()));
        return Resp.ok("保存成功", null);
    }
}
