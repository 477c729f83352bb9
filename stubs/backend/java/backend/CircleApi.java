// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Circles: creating and editing them, details, members and their roles, join requests and their
 * review, invitations, banners, publicity, tags, fees and payment orders, refunds, jointly
 * circles, authentication and the caller's circle lists. Tables (rows are sent as app beans):
 * "circles" (id, name, logo, slogan, introduction, province, city, type "1" free / "2" paid,
 * validPeriod "1" permanent / "2" one year, joiningFees, fees (number; a circle with fees &gt; 0 or
 * type "2" is paid), classify "1" ordinary / "2" brand / "3" official, authState "0" none / "1"
 * authenticated, authType "1" personal / "2" company, official, applyControl, invitationControl
 * ("2" joins without review), releaseControl ("1" everyone posts, "2" owner and admins), tags
 * [{tagId, tagName}], memberCount, ownerId, enterprise fields, deleted "true");
 * "circleMembers" (circleId, userId, memberRole "1" owner / "2" admin / "3" member, remark = the
 * nickname in the circle, joinDate, expireDate, paymentMethod, noCharge, dues, duesDate, duesRole,
 * remind); "circleApplications" (circleId, userId: pending join requests, shared with DynamicApi);
 * "circleInvites" (circleId, userId, inviterId, inviteUrl); "circleBanners" (circleId, fileType
 * "1" image / "2" video, filerUrl, coverUrl); "circlePublicitys" (circleId, publicityId, file,
 * storyTime, storyContent); "circleTags" (name: the tag dictionary); "circleJointlys" (circleId,
 * jointlyId, reason, state "1"); "payOrders" (circleId, userId, paymentMethod, totalCost,
 * buyType, state "unpaid": payment happens in the payment SDKs, whose stand-ins answer unpaid,
 * so an order never makes a member); "refunds" (circleId, userId, reason, paymentMethod).
 * Operator data (POST /__stub/rows/...): "circleMainBanners" (circleId, url), "switches"
 * (code, value; code "001" value "1" makes the join fee picker-only), "adverts" (type,
 * bannerName, bannerUrl, linkUrl, relationType, relationId). Posts come from "dynamics" (circleIds,
 * files, createTime) and topics from "topics" (circleId, title), both kept by DynamicApi/TopicApi.
 */
public final class CircleApi implements Area {
    private static final String C = "/circle-api/v1";
    private static final int MAX_ADMINS = 5;
    private Store s;

    private interface UserAction {
        Resp run(Req q, JsonObject me) throws Exception;
    }

    private interface CircleAction {
        Resp run(Req q, JsonObject me, JsonObject c) throws Exception;
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.get(C + "/circle/vest_circle", this::starterCircles);
        r.post(C + "/circleMember/joinDirectly", user(this::joinDirectly));
        r.get(C + "/circle/getAdvertising", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ad : s.table("adverts").values()) {
                if (q.p("type") == null || q.p("type").equals(Store.str(ad, "type"))) {
                    out.add(ad);
                }
            }
            return Resp.ok(out);
        });
        r.get(C + "/circle/banner", q -> Resp.ok(new ArrayList<>(s.table("circleMainBanners").values())));
        r.get("/user-api/v1/switchManagement", q -> Resp.ok(v(s.first("switches", "code", q.p("code")), "value", "0")));

        // creating and editing
        r.get(C + "/circle/_repeatCheck", user((q, me) -> Resp.ok(obj("result", nameFree(q.p("circleName"), null)))));
        r.post(C + "/circle", user(this::create));
        r.put(C + "/circle/edit", circle("id", 1, (q, me, c) -> {
            JsonObject b = q.jsonObject();
            String name = Store.str(b, "name");
            if (name != null && !nameFree(name, c)) {
                return Resp.fail("circle_name_exists", "圈子名称已存在");
            }
            copy(b, c, "name", "logo", "introduction");
            return Resp.ok("修改成功", obj("circleId", id(c)));
        }));
        r.put(C + "/circle/{id}", circle("id", 1, (q, me, c) -> {
            JsonObject b = q.jsonObject();
            JsonObject in = b.has("circle") && b.get("circle").isJsonObject() ? b.getAsJsonObject("circle") : new JsonObject();
            String name = Store.str(in, "name");
            if (name != null && !nameFree(name, c)) {
                return Resp.fail("circle_name_exists", "圈子名称已存在");
            }
            copy(in, c, "name", "logo", "slogan", "introduction", "province", "city", "applyControl", "invitationControl", "releaseControl");
            if (b.has("tags")) {
                c.add("tags", tagList(b.get("tags")));
            }
            return Resp.ok("修改成功", null);
        }));
        r.put(C + "/circle/{id}/introduction", circle("id", 1, (q, me, c) -> set(c, "introduction", q.p("introduction"))));
        r.put(C + "/circle/editDynamicRule", circle("circleId", 1, (q, me, c) -> set(c, "releaseControl", q.p("competence"))));
        r.put(C + "/circle/circleFees", circle("circleId", 2, (q, me, c) -> {
            double fee = money(q.p("fess"));
            if (fee <= 0) {
                return Resp.fail("fees_required", "请设置入圈费用");
            }
            c.addProperty("fees", fee);
            return set(c, "joiningFees", q.p("fess").trim());
        }));
        r.put(C + "/circle/{id}/tags", circle("id", 1, (q, me, c) -> {
            c.add("tags", tagList(q.jsonObject().get("tags")));
            return Resp.ok("保存成功", null);
        }));
        r.get(C + "/circle/tag", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.table("circleTags").values()) {
                if (blank(q.p("tagName")) || v(t, "name", "").contains(q.p("tagName").trim())) {
                    out.add(tagView(t));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        });
        r.post(C + "/circle/tag", user((q, me) -> {
            String name = q.p("tagName") == null ? "" : q.p("tagName").trim();
            if (name.isEmpty()) {
                return Resp.fail("tag_name_empty", "请输入标签名称");
            }
            JsonObject t = s.first("circleTags", "name", name);
            return Resp.ok(tagView(t != null ? t : s.insert("circleTags", obj("name", name, "type", "2"))));
        }));

        // details
        r.get(C + "/circle/{id}", circle("id", 0, (q, me, c) -> Resp.ok(details(c, me))));
        r.get(C + "/circle/{id}/_info", circle("id", 0, (q, me, c) -> Resp.ok(baseInfo(c, me))));
        r.get(C + "/circle/{id}/banners", circle("id", 0, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.find("circleBanners", "circleId", id(c))) {
                if (blank(q.p("fileType")) || q.p("fileType").equals(Store.str(b, "fileType"))) {
                    out.add(b);
                }
            }
            return Resp.ok(out);
        }));
        r.post(C + "/circle/{id}/banners", circle("id", 1, (q, me, c) -> {
            s.insert("circleBanners", obj("circleId", id(c), "fileType", v(q.form, "fileType", "1"),
                    "filerUrl", q.p("fileUrl"), "coverUrl", v(q.form, "coverUrl", "")));
            return Resp.ok("添加成功", null);
        }));
        r.delete(C + "/circleBanners/{id}", user((q, me) -> {
            JsonObject b = s.get("circleBanners", q.p("id"));
            if (b == null || !manager(role(s.get("circles", Store.str(b, "circleId")), me))) {
                return Resp.fail("no_permission", "没有操作权限");
            }
            s.table("circleBanners").remove(Store.num(b, "id"));
            return Resp.ok("删除成功", null);
        }));
        r.post(C + "/circle/{id}/publicity", circle("id", 1, (q, me, c) -> publicity(q, c, null)));
        r.put(C + "/circle/publicity/{id}", user((q, me) -> publicityAction(q, me, p ->
                publicity(q, s.get("circles", Store.str(p, "circleId")), p))));
        r.delete(C + "/circle/publicity/{id}/_remove", user((q, me) -> publicityAction(q, me, p -> {
            s.table("circlePublicitys").remove(Store.num(p, "id"));
            return Resp.ok("删除成功", null);
        })));
        r.get(C + "/circle/publicitys", circle("circleId", 0, (q, me, c) -> {
            List<JsonObject> all = s.find("circlePublicitys", "circleId", id(c));
            all.sort(NEWEST);
            return Resp.ok(obj("count", String.valueOf(all.size()),
                    "circlePublicitys", Resp.GSON.toJsonTree(Store.page(all, q.intP("page", 1), q.intP("pageSize", 10)))));
        }));

        // members
        r.post(C + "/circle/{id}/member/_apply", circle("id", 0, this::apply));
        r.get(C + "/circle/{id}/member/_joined", circle("id", 0, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(c)) {
                JsonObject v = memberView(m, c, me);
                if (blank(q.p("keyWord")) || Store.str(v, "nickName").contains(q.p("keyWord").trim())) {
                    out.add(v);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.get(C + "/circle/{id}/member/_admin", circle("id", 0, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(c)) {
                if (manager(Store.str(m, "memberRole"))) {
                    JsonObject v = memberView(m, c, me);
                    out.add(obj("headerImg", v.get("headerImg"), "nickName", v.get("nickName"), "memberRole", v.get("memberRole")));
                }
            }
            return Resp.ok(out);
        }));
        r.get(C + "/circle/{id}/transferAuthMembers", circle("id", 2, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(c)) {
                JsonObject v = memberView(m, c, me);
                if (!"1".equals(Store.str(m, "memberRole"))
                        && (blank(q.p("keyWord")) || Store.str(v, "nickName").contains(q.p("keyWord").trim()))) {
                    out.add(v);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.put(C + "/circleMember/{id}/transfer", memberAction(2, (q, me, m, c) -> {
            JsonObject mine = member(c, me);
            mine.addProperty("memberRole", "3");
            m.addProperty("memberRole", "1");
            c.addProperty("ownerId", Store.str(m, "userId"));
            return Resp.ok("转让成功", null);
        }));
        r.get(C + "/circle/{id}/member/_notReviewed", circle("id", 1, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : applications(c)) {
                JsonObject u = s.get("users", Store.str(a, "userId"));
                out.add(obj("id", id(a), "userId", Store.str(a, "userId"), "nickName", v(u, "nickName", ""),
                        "headerImg", v(u, "headerImg", ""), "official", v(u, "official", "0"), "realAuth", v(u, "realAuth", "0"),
                        "createTime", v(a, "createTime", ""), "memberRole", ""));
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.get(C + "/circle/memberCount", circle("id", 0, (q, me, c) ->
                Resp.ok(obj("notReviewedCount", String.valueOf(manager(role(c, me)) ? applications(c).size() : 0)))));
        r.put(C + "/circleMember/{id}/_manage", user(this::review));
        r.put(C + "/circleMember/{id}/_setAdministrators", memberAction(2, (q, me, m, c) -> {
            String to = "2".equals(q.p("setType")) ? "2" : "3";
            if ("2".equals(to) && !"2".equals(Store.str(m, "memberRole"))
                    && members(c).stream().filter(x -> "2".equals(Store.str(x, "memberRole"))).count() >= MAX_ADMINS) {
                return Resp.fail("quantity_limit", "管理员数量已达到上限");
            }
            m.addProperty("memberRole", to);
            return Resp.ok("设置成功", null);
        }));
        r.delete(C + "/circleMember/{id}", memberAction(1, (q, me, m, c) -> {
            removeMember(m, c);
            return Resp.ok("已删除", null);
        }));
        r.get(C + "/circleMember/{id}", memberAction(1, (q, me, m, c) -> {
            JsonObject u = s.get("users", Store.str(m, "userId"));
            return Resp.ok(obj("nickName", nick(m, u), "phone", v(u, "phone", ""), "joinTime", joinDate(m),
                    "memberRole", Store.str(m, "memberRole"), "noCharge", v(m, "noCharge", "1"), "duesRole", v(m, "duesRole", ""),
                    "dues", v(m, "dues", ""), "duesDate", v(m, "duesDate", ""), "duesState", blank(Store.str(m, "paymentMethod")) ? "1" : "2"));
        }));
        r.put(C + "/circleMember/{id}", memberAction(1, (q, me, m, c) -> {
            JsonObject b = q.jsonObject();
            if (b.has("nickName")) {
                m.add("remark", b.get("nickName"));
            }
            copy(b, m, "duesDate", "dues", "duesRole", "noCharge");
            return Resp.ok("保存成功", null);
        }));
        r.put(C + "/circleMember/edit", circle("circleId", 0, (q, me, c) -> {
            JsonObject m = member(c, me);
            if (m == null) {
                return Resp.fail("not_circle_member", "你还不是圈子成员");
            }
            m.addProperty("remark", q.p("remark") == null ? "" : q.p("remark").trim());
            return Resp.ok("修改成功", null);
        }));
        r.get(C + "/circleMember/noRenewal", circle("id", 1, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(c)) {
                JsonObject u = s.get("users", Store.str(m, "userId"));
                String exp = Store.str(m, "expireDate");
                if (!blank(exp) && LocalDate.parse(exp).isBefore(LocalDate.now())
                        && (blank(q.p("keyWord")) || nick(m, u).contains(q.p("keyWord").trim()))) {
                    out.add(obj("userId", Store.str(m, "userId"), "nickName", nick(m, u), "headerImg", v(u, "headerImg", "")));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.post("/user-api/v1/user/renew/noReminders", circle("circleId", 0, (q, me, c) -> {
            JsonObject m = member(c, me);
            if (m != null) {
                m.addProperty("remind", false);
            }
            return Resp.ok("设置成功", null);
        }));

        // invitations
        r.post(C + "/circle/{id}/friends", circle("id", 0, this::friends));
        r.post(C + "/circle/{id}/_phone", circle("id", 0, (q, me, c) -> {
            JsonObject u = s.first("users", "phone", q.p("phone") == null ? null : q.p("phone").trim());
            if (u == null) {
                return Resp.fail("user_not_exists", "没有查找到相关的用户");
            }
            return Resp.ok(obj("userId", id(u), "nickName", v(u, "nickName", ""), "headerImg", v(u, "headerImg", ""),
                    "phone", v(u, "phone", ""), "invite", inviteState(c, id(u))));
        }));
        r.post(C + "/circle/{id}/member/_invite", circle("id", 0, (q, me, c) -> {
            if (member(c, me) == null) {
                return Resp.fail("not_circle_member", "你还不是圈子成员");
            }
            JsonElement users = q.jsonObject().get("userInfo");
            for (JsonElement e : users != null && users.isJsonArray() ? users.getAsJsonArray() : new JsonArray()) {
                String uid = Store.str(e.getAsJsonObject(), "userId");
                if (s.get("users", uid) != null && "0".equals(inviteState(c, uid))) {
                    s.insert("circleInvites", obj("circleId", id(c), "userId", uid, "inviterId", id(me)));
                }
            }
            return Resp.ok("邀请成功", null);
        }));
        r.post(C + "/circle/inviteAdmin", user((q, me) -> {
            if (blank(q.p("inviteUrl"))) {
                return Resp.fail("invite_url_empty", "邀请链接无效");
            }
            s.insert("circleInvites", obj("inviterId", id(me), "inviteUrl", q.p("inviteUrl"), "kind", "admin"));
            return Resp.ok("邀请已生成", null);
        }));

        // payment, refund
        r.post("/user-api/v1/user/paySign", user((q, me) -> order(q, me, (o, c) ->
                obj("sign", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + id(o)
                        + "&total_amount=" + Store.str(o, "totalCost") + "&subject=" + v(c, "name", "")))));
        // The prepayid is "wx" plus the order row id, and paySign is the hex of String.hashCode
        // over the order JSON. WeChat Pay works differently: the server gets prepay_id from
        // WeChat's unified order API and signs the app's payment request with the merchant key.
        // None of these values carries a WeChat signature.
        r.post(C + "/circle/wxPayJoinCircle", user((q, me) -> order(q, me, (o, c) ->
                obj("prepayid", "wx" + id(o), "nonceStr", Long.toHexString(System.nanoTime()),
                        "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", Integer.toHexString(o.toString().hashCode())))));
        r.post(C + "/circle/applyRefund", circle("circleId", 0, (q, me, c) -> {
            JsonObject m = member(c, me);
            if (m == null || "1".equals(Store.str(m, "memberRole")) || blank(Store.str(m, "paymentMethod"))) {
                return Resp.fail("refund_refused", "没有可退款的入圈费用");
            }
            s.insert("refunds", obj("circleId", id(c), "userId", id(me), "reason", v(q.form, "reason", ""),
                    "paymentMethod", Store.str(m, "paymentMethod")));
            removeMember(m, c);
            return Resp.ok("申请退款成功", obj("paymentMethod", Store.str(m, "paymentMethod")));
        }));

        // jointly circles
        r.post(C + "/circle/{id}/jointly", circle("id", 1, (q, me, c) -> {
            JsonObject other = s.get("circles", q.p("circleId"));
            if (other == null || other == c || !manager(role(other, me))) {
                return Resp.fail("jointly_refused", "只能联名你管理的圈子");
            }
            if (jointly(c, other) != null) {
                return Resp.fail("jointly_exists", "已联名该圈子");
            }
            s.insert("circleJointlys", obj("circleId", id(c), "jointlyId", id(other), "reason", v(q.form, "reason", ""), "state", "1"));
            return Resp.ok("联名成功", null);
        }));
        r.get(C + "/circle/{id}/jointlys", circle("id", 0, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject j : s.table("circleJointlys").values()) {
                String other = id(c).equals(Store.str(j, "circleId")) ? Store.str(j, "jointlyId")
                        : id(c).equals(Store.str(j, "jointlyId")) ? Store.str(j, "circleId") : null;
                JsonObject oc = other == null ? null : circleRow(other);
                if (oc != null) {
                    out.add(jointlyView(oc, c, me));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.delete(C + "/circle/{id}/relieveJointly", circle("id", 1, (q, me, c) -> {
            JsonObject j = jointly(c, s.get("circles", q.p("jointlyId")));
            if (j == null) {
                return Resp.fail("jointly_not_exists", "未联名该圈子");
            }
            s.table("circleJointlys").remove(Store.num(j, "id"));
            return Resp.ok("已解除联名", null);
        }));
        r.get(C + "/circle/{id}/jointlyCircles", circle("id", 0, (q, me, c) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.find("circleMembers", "userId", id(me))) {
                JsonObject oc = circleRow(Store.str(m, "circleId"));
                boolean can = manager(Store.str(m, "memberRole"));
                if (oc != null && oc != c && can == !"2".equals(q.p("type"))
                        && (blank(q.p("keyWord")) || v(oc, "name", "").contains(q.p("keyWord").trim()))) {
                    out.add(jointlyView(oc, c, me));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));

        // authentication
        r.put(C + "/circle/{id}/personalAuth", circle("id", 2, (q, me, c) -> {
            JsonObject b = q.jsonObject();
            if (blank(Store.str(b, "realName")) || blank(Store.str(b, "idCard"))) {
                return Resp.fail("auth_incomplete", "请填写完整的认证信息");
            }
            c.add("legalPerson", b.get("realName"));
            c.add("legalIdcard", b.get("idCard"));
            copy(b, c, "cardFront", "cardBack");
            return authenticated(c, "1");
        }));
        r.put(C + "/circle/{id}/enterpriseAuth", circle("id", 2, (q, me, c) -> {
            JsonObject b = q.jsonObject();
            if (blank(Store.str(b, "enterpriseName")) || blank(Store.str(b, "legalPerson"))) {
                return Resp.fail("auth_incomplete", "请填写完整的认证信息");
            }
            copy(b, c, "enterpriseName", "enterpriseType", "enterpriseAddress", "creditCode", "capital", "establishDate",
                    "legalPerson", "legalIdcard", "license", "idcardFront", "idcardBack");
            return authenticated(c, "2");
        }));
        // OCR is past a stand-in: the image is taken, nothing is read from it, the user types the fields.
        r.post("/file-api/v1/ocr/id_card_front", user((q, me) -> Resp.ok(blankFields("name", "number", "sex", "address", "birth"))));
        r.post("/file-api/v1/ocr/id_card_back", user((q, me) -> Resp.ok(new JsonObject())));
        r.post("/file-api/v1/ocr/license_info", user((q, me) -> Resp.ok(blankFields("companyName", "address", "capital",
                "establishDate", "legalPerson", "creditCode", "companyType"))));

        // the caller's circles
        r.get(C + "/circleMember/userCircles", user((q, me) -> {
            String uid = blank(q.p("userId")) ? id(me) : q.p("userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : byRole(s.find("circleMembers", "userId", uid))) {
                JsonObject c = circleRow(Store.str(m, "circleId"));
                if (c != null) {
                    String role = Store.str(m, "memberRole");
                    out.add(obj("id", id(c), "name", v(c, "name", ""), "logo", v(c, "logo", ""), "classify", v(c, "classify", "1"),
                            "type", type(c), "memberRole", role,
                            "notReviewCount", String.valueOf(manager(role) ? applications(c).size() : 0)));
                }
            }
            return Resp.ok(out);
        }));
        r.get(C + "/circleMember/userCircles/sifting", user((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : byRole(s.find("circleMembers", "userId", id(me)))) {
                JsonObject c = circleRow(Store.str(m, "circleId"));
                if (c == null) {
                    continue;
                }
                String role = Store.str(m, "memberRole");
                boolean canPost = manager(role) || "1".equals(v(c, "releaseControl", "1"));
                if (canPost == !"2".equals(q.p("releaseControl"))
                        && (blank(q.p("keyWord")) || v(c, "name", "").contains(q.p("keyWord").trim()))) {
                    out.add(obj("id", id(c), "name", v(c, "name", ""), "logo", v(c, "logo", ""), "classify", v(c, "classify", "1"),
                            "type", type(c), "memberRole", role, "notReviewCount", "0"));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
    }

    // ---- handlers

    private Resp create(Req q, JsonObject me) {
        JsonObject b = q.jsonObject();
        JsonObject in = b.has("circle") && b.get("circle").isJsonObject() ? b.getAsJsonObject("circle") : new JsonObject();
        String name = v(in, "name", "").trim();
        if (name.isEmpty()) {
            return Resp.fail("circle_name_empty", "请填写圈子名称");
        }
        if (!nameFree(name, null)) {
            return Resp.fail("circle_name_exists", "圈子名称已存在");
        }
        boolean paid = "2".equals(Store.str(in, "type"));
        double fee = paid ? money(Store.str(in, "joiningFees")) : 0;
        if (paid && fee <= 0) {
            return Resp.fail("fees_required", "请设置入圈费用");
        }
        JsonObject c = obj("name", name, "logo", v(in, "logo", ""), "slogan", v(in, "slogan", ""),
                "introduction", v(in, "introduction", ""), "province", v(in, "province", ""), "city", v(in, "city", ""),
                "type", paid ? "2" : "1", "validPeriod", paid ? v(in, "validPeriod", "1") : "",
                "joiningFees", paid ? Store.str(in, "joiningFees").trim() : "0", "fees", fee, "classify", "1",
                "authState", "0", "official", "0", "applyControl", v(in, "applyControl", "1"),
                "invitationControl", v(in, "invitationControl", "1"), "releaseControl", v(in, "releaseControl", "1"),
                "tags", tagList(b.get("tags")), "memberCount", 0, "ownerId", id(me));
        s.insert("circles", c);
        addMember(c, id(me), "1");
        return Resp.ok("创建成功", obj("circleId", id(c)));
    }

    /** Free circles, most members first, as CircleVestEntity rows. */
    private Resp starterCircles(Req q) {
        List<JsonObject> circles = new ArrayList<>();
        for (JsonObject c : s.table("circles").values()) {
            if (!paid(c) && !"true".equals(Store.str(c, "deleted"))) {
                circles.add(c);
            }
        }
        circles.sort((a, b) -> Long.compare(Store.num(b, "memberCount"), Store.num(a, "memberCount")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.page(circles, q.intP("page", 1), q.intP("pageSize", 15))) {
            out.add(obj("circleId", id(c), "name", c.get("name"), "logo", c.get("logo"),
                    "memberCount", Store.num(c, "memberCount"), "classify", c.get("classify")));
        }
        return Resp.ok(out);
    }

    /** Joins the caller to each listed free circle it is not yet a member of. */
    private Resp joinDirectly(Req q, JsonObject me) {
        JsonElement list = q.jsonObject().get("circlesInfo");
        int joined = 0;
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject c = circleRow(Store.str(e.getAsJsonObject(), "id"));
            if (c != null && !paid(c) && member(c, me) == null) {
                addMember(c, id(me), "3");
                joined++;
            }
        }
        return Resp.ok("已加入" + joined + "个圈子", null);
    }

    /**
     * A join request: paid circles are joined by paying, not here; circles with invitationControl
     * "2", and callers invited by a member, join at once; otherwise the request waits for review.
     */
    private Resp apply(Req q, JsonObject me, JsonObject c) {
        if (member(c, me) != null) {
            return Resp.fail("apply_limit", "你已经是圈子成员了");
        }
        if (!applications(c, id(me)).isEmpty()) {
            return Resp.fail("apply_limit", "已申请加入，请等待审核");
        }
        if (paid(c)) {
            return Resp.fail("pay_required", "付费圈子需支付入圈费用后加入");
        }
        if ("2".equals(v(c, "applyControl", "1"))) {
            return Resp.fail("apply_closed", "该圈子暂不接受加入申请");
        }
        if ("2".equals(v(c, "invitationControl", "1")) || "1".equals(inviteState(c, id(me)))) {
            addMember(c, id(me), "3");
            return Resp.ok("已加入圈子", null);
        }
        s.insert("circleApplications", obj("circleId", id(c), "userId", id(me)));
        return Resp.ok("申请已提交，等待管理员审核", null);
    }

    /** A manager approves (opt "1") or rejects (opt "2") a join request. */
    private Resp review(Req q, JsonObject me) {
        JsonObject a = s.get("circleApplications", q.p("id"));
        JsonObject c = a == null ? null : circleRow(Store.str(a, "circleId"));
        if (c == null) {
            return Resp.fail("apply_not_exists", "该申请已处理");
        }
        if (!manager(role(c, me))) {
            return Resp.fail("no_permission", "没有操作权限");
        }
        s.table("circleApplications").remove(Store.num(a, "id"));
        if (!"1".equals(q.p("opt"))) {
            return Resp.ok(obj("result", "已拒绝"));
        }
        JsonObject u = s.get("users", Store.str(a, "userId"));
        if (u != null && member(c, u) == null) {
            addMember(c, id(u), "3");
        }
        return Resp.ok(obj("result", "已同意"));
    }

    private Resp friends(Req q, JsonObject me, JsonObject c) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject fr : s.table("friends").values()) {
            String other = id(me).equals(Store.str(fr, "userId")) ? Store.str(fr, "friendId")
                    : id(me).equals(Store.str(fr, "friendId")) ? Store.str(fr, "userId") : null;
            JsonObject u = other == null || seen.contains(other) ? null : s.get("users", other);
            String name = v(u, "nickName", "");
            if (u == null || !blank(q.p("keyWord")) && !name.contains(q.p("keyWord").trim()) && !v(u, "phone", "").contains(q.p("keyWord").trim())) {
                continue;
            }
            seen.add(other);
            char first = name.isEmpty() ? '#' : Character.toLowerCase(name.charAt(0));
            String pin = first >= 'a' && first <= 'z' ? String.valueOf(first) : "#";
            groups.computeIfAbsent(pin, k -> new JsonArray()).add(obj("friendId", other, "nickName", name,
                    "headerImg", v(u, "headerImg", ""), "phone", v(u, "phone", ""), "shortpin", pin,
                    "isChoose", String.valueOf("0".equals(inviteState(c, other)))));
        }
        List<JsonObject> out = new ArrayList<>();
        groups.values().forEach(users -> out.add(obj("users", users)));
        return Resp.ok(out);
    }

    private interface OrderView {
        JsonObject view(JsonObject order, JsonObject circle);
    }

    /** Records an unpaid order for a paid circle; the payment itself happens in the payment SDK. */
    private Resp order(Req q, JsonObject me, OrderView view) {
        JsonObject b = q.jsonObject();
        JsonObject c = circleRow(Store.str(b, "circleId"));
        if (c == null) {
            return Resp.fail("circle_not_exists", "圈子不存在");
        }
        if (!paid(c)) {
            return Resp.fail("circle_free", "免费圈子无需支付");
        }
        JsonObject o = s.insert("payOrders", obj("circleId", id(c), "userId", id(me), "paymentMethod", v(b, "paymentMethod", ""),
                "totalCost", v(c, "joiningFees", "0"), "actualPayment", v(b, "actualPayment", ""), "buyType", v(b, "buyType", ""),
                "tradeType", v(b, "tradeType", ""), "state", "unpaid"));
        // Each view builds its payment parameters locally from the order and circle rows. The
        // Alipay view's order string has no sign or sign_type parameter, unlike Alipay's app
        // payment order strings, which carry the merchant's RSA signature in those two parameters.
        return Resp.ok(view.view(o, c));
    }

    private interface PublicityAction {
        Resp run(JsonObject publicity) throws Exception;
    }

    private Resp publicityAction(Req q, JsonObject me, PublicityAction a) throws Exception {
        JsonObject p = s.get("circlePublicitys", q.p("id"));
        if (p == null) {
            return Resp.fail("publicity_not_exists", "公示不存在");
        }
        return manager(role(s.get("circles", Store.str(p, "circleId")), me)) ? a.run(p) : Resp.fail("no_permission", "没有操作权限");
    }

    /** Adds (p null) or edits a publicity entry of up to 6 images. */
    private Resp publicity(Req q, JsonObject c, JsonObject p) {
        JsonObject b = q.jsonObject();
        JsonArray files = b.has("file") && b.get("file").isJsonArray() ? b.getAsJsonArray("file") : new JsonArray();
        if (files.size() > 6) {
            return Resp.fail("file_limit", "最多上传6张图片");
        }
        if (blank(Store.str(b, "storyContent")) && files.size() == 0) {
            return Resp.fail("publicity_empty", "请填写公示内容");
        }
        boolean add = p == null;
        if (add) {
            p = s.insert("circlePublicitys", obj("circleId", id(c)));
            p.addProperty("publicityId", id(p));
        }
        p.add("file", files);
        p.addProperty("storyTime", v(b, "storyTime", Store.now().substring(0, 10)));
        p.addProperty("storyContent", v(b, "storyContent", ""));
        return Resp.ok(add ? "发布成功" : "修改成功", null);
    }

    private Resp authenticated(JsonObject c, String authType) {
        c.addProperty("authState", "1");
        c.addProperty("authType", authType);
        return Resp.ok("提交认证成功", null);
    }

    private interface MemberAction {
        Resp run(Req q, JsonObject me, JsonObject member, JsonObject circle) throws Exception;
    }

    /**
     * An action on the circle member row {id}: level 1 lets the owner act on anyone else and an
     * admin on plain members, level 2 only the owner.
     */
    private Router.Handler memberAction(int level, MemberAction a) {
        return user((q, me) -> {
            JsonObject m = s.get("circleMembers", q.p("id"));
            JsonObject c = m == null ? null : circleRow(Store.str(m, "circleId"));
            if (c == null) {
                return Resp.fail("member_not_exists", "该成员不在圈子中");
            }
            String mine = role(c, me);
            String theirs = Store.str(m, "memberRole");
            boolean ok = "1".equals(mine) && !"1".equals(theirs) || level == 1 && "2".equals(mine) && "3".equals(theirs)
                    || "GET".equals(q.method) && manager(mine);
            return ok ? a.run(q, me, m, c) : Resp.fail("no_permission", "没有操作权限");
        });
    }

    // ---- views

    private JsonObject details(JsonObject c, JsonObject me) {
        JsonObject m = member(c, me);
        String role = m == null ? "" : v(m, "memberRole", "3");
        JsonObject owner = s.get("users", ownerId(c));
        List<JsonObject> posts = posts(c);
        String updated = posts.isEmpty() ? v(c, "createTime", "") : v(posts.get(0), "createTime", "");
        List<JsonObject> banners = s.find("circleBanners", "circleId", id(c));
        JsonObject topic = null;
        for (JsonObject t : s.find("topics", "circleId", id(c))) {
            topic = t;
        }
        JsonObject d = obj("name", v(c, "name", ""), "logo", v(c, "logo", ""), "slogan", v(c, "slogan", ""),
                "introduction", v(c, "introduction", ""), "type", type(c), "classify", v(c, "classify", "1"),
                "state", m == null && !applications(c, id(me)).isEmpty() ? "1" : "0", "memberRole", role,
                "authState", v(c, "authState", "0"), "official", v(c, "official", "0"), "applyControl", v(c, "applyControl", "1"),
                "invitationControl", v(c, "invitationControl", "1"), "releaseControl", v(c, "releaseControl", "1"),
                "validPeriod", v(c, "validPeriod", ""), "joiningFees", v(c, "joiningFees", "0"), "costStatus", costStatus(c, m),
                "paymentMethod", v(m, "paymentMethod", ""), "dueDate", v(m, "expireDate", ""), "days", String.valueOf(daysOverdue(m)),
                "memberCount", String.valueOf(Store.num(c, "memberCount")), "dynamicNum", String.valueOf(posts.size()),
                "recentlyUpdatedTime", updated, "province", v(c, "province", ""), "city", v(c, "city", ""),
                "circleLordId", ownerId(c), "circleLordNickName", nick(member(c, owner), owner), "circleLordLogo", v(owner, "headerImg", ""),
                "circleBanner", banners.isEmpty() ? "" : v(banners.get(0), "filerUrl", ""),
                "topicInfo", topic == null ? null : obj("topicId", id(topic), "topicTitle", v(topic, "title", "")),
                "circleTag", tagList(c.get("tags")), "dynamicControl", !paid(c) || m != null,
                "remind", m != null && !"false".equals(Store.str(m, "remind")), "pay", !blank(v(m, "paymentMethod", "")));
        for (String f : new String[]{"enterpriseName", "enterpriseAddress", "legalPerson", "legalIdcard", "capital", "establishDate", "creditCode"}) {
            d.addProperty(f, v(c, f, ""));
        }
        return d;
    }

    private JsonObject baseInfo(JsonObject c, JsonObject me) {
        JsonObject m = member(c, me);
        String role = m == null ? "" : v(m, "memberRole", "3");
        JsonObject owner = s.get("users", ownerId(c));
        String due = v(m, "expireDate", "");
        String circleDate = paid(c) && m != null && !"1".equals(role)
                ? (due.isEmpty() ? "永久有效" : "有效期至" + due) : v(c, "createTime", Store.now()).substring(0, 10) + " 创建";
        return obj("name", v(c, "name", ""), "logo", v(c, "logo", ""), "nickName", nick(m, me), "memberRole", role,
                "type", type(c), "memberCount", String.valueOf(Store.num(c, "memberCount")), "joiningFees", v(c, "joiningFees", "0"),
                "tagsCount", String.valueOf(tagList(c.get("tags")).size()), "releaseControl", v(c, "releaseControl", "1"),
                "createTime", v(c, "createTime", ""), "circleDate", circleDate, "validPeriod", v(c, "validPeriod", ""),
                "introduction", v(c, "introduction", ""), "dueDate", due, "circleLeaderName", nick(member(c, owner), owner),
                "expire", "1".equals(costStatus(c, m)), "pay", !blank(v(m, "paymentMethod", "")));
    }

    /** CircleMemberEntity of the row as the caller sees it. */
    private JsonObject memberView(JsonObject m, JsonObject c, JsonObject me) {
        JsonObject u = s.get("users", Store.str(m, "userId"));
        String mine = role(c, me);
        String theirs = v(m, "memberRole", "3");
        boolean self = id(me).equals(Store.str(m, "userId"));
        return obj("id", id(m), "userId", Store.str(m, "userId"), "nickName", nick(m, u), "headerImg", v(u, "headerImg", ""),
                "memberRole", theirs, "easemobCode", v(u, "easemobCode", ""), "joinDate", joinDate(m),
                "expireDate", v(m, "expireDate", ""), "createTime", v(m, "createTime", ""), "realAuth", v(u, "realAuth", "0"),
                "componyName", v(u, "companyName", ""), "position", v(u, "position", ""), "duesRole", v(m, "duesRole", ""),
                "official", v(u, "official", "0"), "oneself", self, "setPermissions", !self && "1".equals(mine) && !"1".equals(theirs),
                "del", !self && ("1".equals(mine) && !"1".equals(theirs) || "2".equals(mine) && "3".equals(theirs)));
    }

    private JsonObject jointlyView(JsonObject other, JsonObject c, JsonObject me) {
        JsonObject j = jointly(c, other);
        return obj("id", id(other), "name", v(other, "name", ""), "logo", v(other, "logo", ""),
                "authState", v(other, "authState", "0"), "type", v(other, "authType", ""),
                "state", j == null ? "" : v(j, "state", "1"), "memberRole", role(other, me), "relieveControl", manager(role(c, me)));
    }

    private static JsonObject tagView(JsonObject t) {
        return obj("id", id(t), "name", v(t, "name", ""), "tagId", id(t), "tagName", v(t, "name", ""), "type", v(t, "type", "2"));
    }

    /** A circle's tags (or a request's TagEntity list) as [{tagId, tagName}]. */
    private static JsonArray tagList(JsonElement tags) {
        JsonArray out = new JsonArray();
        for (JsonElement e : tags != null && tags.isJsonArray() ? tags.getAsJsonArray() : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            String name = v(t, "tagName", v(t, "name", ""));
            if (!name.isEmpty()) {
                out.add(obj("tagId", v(t, "tagId", v(t, "id", "")), "tagName", name));
            }
        }
        return out;
    }

    // ---- data

    private JsonObject circleRow(String id) {
        JsonObject c = id == null ? null : s.get("circles", id);
        return c == null || "true".equals(Store.str(c, "deleted")) ? null : c;
    }

    private List<JsonObject> members(JsonObject c) {
        return byRole(s.find("circleMembers", "circleId", id(c)));
    }

    private static List<JsonObject> byRole(List<JsonObject> rows) {
        rows.sort(Comparator.comparing(m -> v(m, "memberRole", "3")));
        return rows;
    }

    private JsonObject member(JsonObject c, JsonObject user) {
        if (c == null || user == null) {
            return null;
        }
        for (JsonObject m : s.find("circleMembers", "circleId", id(c))) {
            if (id(user).equals(Store.str(m, "userId"))) {
                return m;
            }
        }
        return null;
    }

    /** The user's memberRole, "" when not a member. */
    private String role(JsonObject c, JsonObject user) {
        JsonObject m = member(c, user);
        return m == null ? "" : v(m, "memberRole", "3");
    }

    private static boolean manager(String role) {
        return "1".equals(role) || "2".equals(role);
    }

    private String ownerId(JsonObject c) {
        for (JsonObject m : s.find("circleMembers", "circleId", id(c))) {
            if ("1".equals(Store.str(m, "memberRole"))) {
                return Store.str(m, "userId");
            }
        }
        return v(c, "ownerId", "");
    }

    private List<JsonObject> applications(JsonObject c) {
        return s.find("circleApplications", "circleId", id(c));
    }

    private List<JsonObject> applications(JsonObject c, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : applications(c)) {
            if (userId != null && userId.equals(Store.str(a, "userId"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** "2" member, "1" invited, "0" neither. */
    private String inviteState(JsonObject c, String userId) {
        if (member(c, s.get("users", userId)) != null) {
            return "2";
        }
        for (JsonObject i : s.find("circleInvites", "circleId", id(c))) {
            if (userId.equals(Store.str(i, "userId"))) {
                return "1";
            }
        }
        return "0";
    }

    private JsonObject jointly(JsonObject c, JsonObject other) {
        for (JsonObject j : s.table("circleJointlys").values()) {
            String a = Store.str(j, "circleId");
            String b = Store.str(j, "jointlyId");
            if (other != null && (id(c).equals(a) && id(other).equals(b) || id(c).equals(b) && id(other).equals(a))) {
                return j;
            }
        }
        return null;
    }

    /** The circle's posts (DynamicApi's "dynamics" rows listing it in circleIds), newest first. */
    private List<JsonObject> posts(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.table("dynamics").values()) {
            JsonElement ids = d.get("circleIds");
            for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                if (id(c).equals(e.getAsString())) {
                    out.add(d);
                    break;
                }
            }
        }
        out.sort(NEWEST);
        return out;
    }

    private static final Comparator<JsonObject> NEWEST = (a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id"));

    private void addMember(JsonObject c, String userId, String role) {
        JsonObject m = obj("circleId", id(c), "userId", userId, "memberRole", role, "remark", "",
                "joinDate", LocalDate.now().toString(), "remind", true);
        if (paid(c) && !"1".equals(role) && "2".equals(Store.str(c, "validPeriod"))) {
            m.addProperty("expireDate", LocalDate.now().plusYears(1).toString());
        }
        s.insert("circleMembers", m);
        applications(c, userId).forEach(a -> s.table("circleApplications").remove(Store.num(a, "id")));
        c.addProperty("memberCount", Store.num(c, "memberCount") + 1);
    }

    private void removeMember(JsonObject m, JsonObject c) {
        s.table("circleMembers").remove(Store.num(m, "id"));
        c.addProperty("memberCount", Math.max(0, Store.num(c, "memberCount") - 1));
    }

    /** "1" membership expired, "2" expiring within 30 days, "3" paid within 7 days (refundable), else "". */
    private String costStatus(JsonObject c, JsonObject m) {
        if (m == null || !paid(c) || "1".equals(Store.str(m, "memberRole"))) {
            return "";
        }
        String exp = Store.str(m, "expireDate");
        LocalDate today = LocalDate.now();
        if (!blank(exp)) {
            LocalDate e = LocalDate.parse(exp);
            if (e.isBefore(today)) {
                return "1";
            }
            if (e.isBefore(today.plusDays(30))) {
                return "2";
            }
        }
        return !blank(Store.str(m, "paymentMethod")) && !LocalDate.parse(joinDate(m)).isBefore(today.minusDays(7)) ? "3" : "";
    }

    private static long daysOverdue(JsonObject m) {
        String exp = v(m, "expireDate", "");
        return exp.isEmpty() ? 0 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.parse(exp), LocalDate.now()));
    }

    private boolean nameFree(String name, JsonObject self) {
        String n = name == null ? "" : name.trim();
        for (JsonObject c : s.table("circles").values()) {
            if (c != self && n.equals(v(c, "name", "").trim()) && !"true".equals(Store.str(c, "deleted"))) {
                return false;
            }
        }
        return !n.isEmpty();
    }

    // ---- plumbing

    private Router.Handler user(UserAction a) {
        return q -> {
            JsonObject me = s.userByToken(q.token());
            return me == null ? Resp.notLogin() : a.run(q, me);
        };
    }

    /**
     * An action on the circle named by the request value (path, form, query or JSON body field)
     * key: level 0 for any signed-in caller, 1 for its owner and admins, 2 for its owner.
     */
    private Router.Handler circle(String key, int level, CircleAction a) {
        return user((q, me) -> {
            String cid = q.p(key);
            if (cid == null && q.body.length > 0 && q.body[0] == '{') {
                cid = Store.str(q.jsonObject(), key);
            }
            JsonObject c = circleRow(cid);
            if (c == null) {
                return Resp.fail("circle_not_exists", "圈子不存在");
            }
            String role = role(c, me);
            if (level == 1 && !manager(role) || level == 2 && !"1".equals(role)) {
                return Resp.fail("no_permission", "没有操作权限");
            }
            return a.run(q, me, c);
        });
    }

    private static Resp set(JsonObject row, String field, String value) {
        row.addProperty(field, value == null ? "" : value.trim());
        return Resp.ok("修改成功", null);
    }

    /** Copies the fields the body carries (non-null) onto the row. */
    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (Store.str(from, f) != null) {
                to.addProperty(f, Store.str(from, f));
            }
        }
    }

    private static JsonObject blankFields(String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            o.addProperty(f, "");
        }
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : v.toString());
            }
        }
        return o;
    }

    private static String id(JsonObject row) {
        return row == null ? null : Store.str(row, "id");
    }

    private static String v(JsonObject row, String field, String def) {
        String x = row == null ? null : Store.str(row, field);
        return x == null ? def : x;
    }

    private static String v(Map<String, String> form, String field, String def) {
        return form.get(field) == null ? def : form.get(field);
    }

    private static String nick(JsonObject m, JsonObject u) {
        return m != null && !blank(Store.str(m, "remark")) ? Store.str(m, "remark") : v(u, "nickName", "");
    }

    private static String joinDate(JsonObject m) {
        return v(m, "joinDate", v(m, "createTime", Store.now()).substring(0, 10));
    }

    static boolean paid(JsonObject c) {
        return "2".equals(Store.str(c, "type")) || money(Store.str(c, "fees")) > 0 || money(Store.str(c, "joiningFees")) > 0;
    }

    private static String type(JsonObject c) {
        return paid(c) ? "2" : "1";
    }

    private static double money(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
