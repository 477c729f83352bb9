// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Companies ("organizations": id, name, logo, address, introduction, authState, orgType, capital, type,
 * creditCode, establishDate, legalPerson, code, license, legal {name, idcard, idcardFront, idcardBack,
 * phone}, creatorId), their members ("orgMembers": orgId, userId, memberId (= userId), memberName,
 * headerImg, phone, position, deptId, deptName, entryTime, leaveTime, noCharge, memberRole, dues,
 * paymentTime, admin ("2" admin, "1" not), role ("2" a public contact, "1" not), state ("0"
 * unauthenticated, "1" working, "2" left), sort), departments ("orgDepts": orgId, deptName), banners
 * ("orgBanners": orgId, fileType, fileUrl, coverUrl), credentials ("orgCredentials": orgId, type,
 * fileUrl), products ("products": orgId, title, coverImg, introduction, inquirySwitch, price,
 * mainFiles, detailFiles, contactIds, state "0" draft, "3" listed, "4" taken down, reason), company
 * posts (rows of DynamicApi's "dynamics" with orgId, so likes and comments are DynamicApi's), the
 * user's real-name authentication, the search-find results and the region list the area filter
 * reads ("regions": name, pid; provinces have pid "0"). No operator reviews here: a published
 * product is listed at once. OCR is past the stand-in (see CircleApi): the typed fields are what
 * is submitted.
 */
public final class CompanyApi implements Area {
    private static final String O = "/organization-api/v1";
    private Store s;

    private interface Action {
        Resp run(Req q, JsonObject me) throws Exception;
    }

    private Router.Handler auth(Action a) {
        return q -> {
            JsonObject me = s.userByToken(q.token());
            return me == null ? Resp.notLogin() : a.run(q, me);
        };
    }

    /** Runs the action for an admin of the company named by the path param (or the row's orgId). */
    private Router.Handler admin(String table, String param, Action a) {
        return auth((q, me) -> {
            String orgId = q.p(param);
            if (table != null) {
                JsonObject row = s.get(table, orgId == null ? "" : orgId);
                if (row == null) {
                    return Resp.fail("not_exists", "数据不存在");
                }
                if (id(me).equals(Store.str(row, "userId"))) {
                    return a.run(q, me); // a person's own product (PersonalApi lists them)
                }
                orgId = Store.str(row, "orgId");
            }
            if (s.get("organizations", orgId == null ? "" : orgId) == null) {
                return Resp.fail("organization_not_exists", "企业不存在");
            }
            return isAdmin(orgId, me) ? a.run(q, me) : Resp.fail("no_permission", "只有企业管理员可以操作");
        });
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static String id(JsonObject row) {
        return Store.str(row, "id");
    }

    private JsonObject member(String orgId, String userId) {
        for (JsonObject m : s.find("orgMembers", "orgId", orgId)) {
            if (userId.equals(Store.str(m, "userId")) && !"2".equals(Store.str(m, "state"))) {
                return m;
            }
        }
        return null;
    }

    private boolean isAdmin(String orgId, JsonObject me) {
        JsonObject m = member(orgId, id(me));
        return m != null && "2".equals(Store.str(m, "admin"));
    }

    private List<JsonObject> members(String orgId, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.find("orgMembers", "orgId", orgId)) {
            if (filter.test(m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> Store.num(m, "sort")));
        return out;
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f) && !from.get(f).isJsonNull()) {
                to.add(f, from.get(f));
            }
        }
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.get(O + "/members/{id}/organizations", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.find("orgMembers", "userId", q.p("id"))) {
                JsonObject o = s.get("organizations", Store.str(m, "orgId"));
                if (o != null && !"2".equals(Store.str(m, "state"))) {
                    JsonObject v = new JsonObject();
                    v.add("id", o.get("id"));
                    v.add("name", o.get("name"));
                    out.add(v);
                }
            }
            return Resp.ok(out);
        }));
        r.post(O + "/organizations", auth(this::create));
        r.put(O + "/organizations/{id}/_change", admin(null, "id", (q, me) -> {
            JsonObject o = s.get("organizations", q.p("id"));
            String refused = check(q.jsonObject(), me);
            if (refused != null) {
                return Resp.fail("param_invalid", refused);
            }
            copy(q.jsonObject(), o, "orgType", "name", "address", "capital", "type", "creditCode", "establishDate",
                    "legalPerson", "code", "license", "legal");
            JsonObject v = new JsonObject();
            v.add("id", o.get("id"));
            return Resp.ok(v);
        }));
        r.get(O + "/organizations/{id}", auth((q, me) -> {
            JsonObject o = s.get("organizations", q.p("id"));
            return o == null ? Resp.fail("organization_not_exists", "企业不存在") : Resp.ok(o);
        }));
        r.put(O + "/organizations/{id}", admin(null, "id", (q, me) -> {
            JsonObject o = s.get("organizations", q.p("id"));
            if (q.p("logo") != null) {
                o.addProperty("logo", q.p("logo"));
            }
            if (q.p("introduction") != null) {
                o.addProperty("introduction", q.p("introduction"));
            }
            return Resp.ok("保存成功", null);
        }));
        r.get(O + "/organizations/{orgId}/users/{userId}/_admin", auth((q, me) -> {
            JsonObject m = member(q.p("orgId"), q.p("userId"));
            JsonObject v = new JsonObject();
            v.addProperty("isAdmin", m != null && "2".equals(Store.str(m, "admin")));
            return Resp.ok(v);
        }));

        // banners and credentials
        r.post(O + "/organizations/{id}/banners", admin(null, "id", (q, me) -> {
            if (blank(q.p("fileUrl"))) {
                return Resp.fail("file_empty", "请上传图片或视频");
            }
            JsonObject b = new JsonObject();
            b.addProperty("orgId", q.p("id"));
            b.addProperty("fileType", blank(q.p("fileType")) ? "1" : q.p("fileType"));
            b.addProperty("fileUrl", q.p("fileUrl"));
            b.addProperty("coverUrl", q.p("coverUrl") == null ? "" : q.p("coverUrl"));
            s.insert("orgBanners", b);
            return Resp.ok("添加成功", null);
        }));
        r.get(O + "/organizations/{id}/banners", auth((q, me) -> Resp.ok(rows("orgBanners", q.p("id"), "fileType", q.p("fileType")))));
        r.delete(O + "/organization_banners/{id}", admin("orgBanners", "id", (q, me) -> remove("orgBanners", q.p("id"))));
        r.post(O + "/organizations/{id}/credentials", admin(null, "id", (q, me) -> {
            if (blank(q.p("fileUrl"))) {
                return Resp.fail("file_empty", "请上传证书图片");
            }
            JsonObject c = new JsonObject();
            c.addProperty("orgId", q.p("id"));
            c.addProperty("type", q.p("type"));
            c.addProperty("fileUrl", q.p("fileUrl"));
            s.insert("orgCredentials", c);
            return Resp.ok("添加成功", null);
        }));
        r.get(O + "/organizations/{id}/credentials", auth((q, me) -> Resp.ok(rows("orgCredentials", q.p("id"), "type", q.p("type")))));
        r.delete(O + "/org_credentials/{id}", admin("orgCredentials", "id", (q, me) -> remove("orgCredentials", q.p("id"))));

        registerMembers(r);
        registerProducts(r);
        registerPosts(r);
        registerSearch(r);

        r.put("/user-api/v1/users/{id}/_realAuth", auth((q, me) -> {
            JsonObject b = q.jsonObject();
            if (!q.p("id").equals(id(me))) {
                return Resp.fail("no_permission", "只能认证自己");
            }
            if (blank(Store.str(b, "realName")) || !Store.str(b, "idCard").matches("\\d{17}[\\dXx]")) {
                return Resp.fail("real_name_invalid", "姓名或身份证号不正确");
            }
            if (blank(Store.str(b, "cardFront")) || blank(Store.str(b, "cardBack"))) {
                return Resp.fail("auth_incomplete", "请上传身份证正反面照片");
            }
            // kept out of the public profile (UserApi shows it to its owner alone)
            b.remove("id");
            b.addProperty("userId", id(me));
            s.table("realNames").values().removeIf(x -> id(me).equals(Store.str(x, "userId")));
            s.insert("realNames", b);
            me.addProperty("realAuth", "1");
            return Resp.ok("认证成功", null);
        }));
    }

    private List<JsonObject> rows(String table, String orgId, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.find(table, "orgId", orgId)) {
            if (blank(value) || value.equals(Store.str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    private Resp remove(String table, String id) {
        s.table(table).remove(Long.parseLong(id.trim()));
        return Resp.ok("删除成功", null);
    }

    /** The refusal for a company homepage body, or null. */
    private String check(JsonObject b, JsonObject me) {
        if (blank(Store.str(b, "name"))) {
            return "请填写企业名称";
        }
        if (b.has("orgType") && blank(Store.str(b, "license"))) {
            return "请上传营业执照";
        }
        if (b.has("legal") && b.get("legal").isJsonObject()) {
            JsonObject l = b.getAsJsonObject("legal");
            if (blank(Store.str(l, "name")) || blank(Store.str(l, "idcard"))) {
                return "请填写法人或代理人的姓名和身份证号";
            }
            if (blank(Store.str(l, "idcardFront")) || blank(Store.str(l, "idcardBack"))) {
                return "请上传身份证正反面照片";
            }
            if (blank(Store.str(l, "phone"))) {
                // the legal person in person: the caller's own real-name record
                if (!"1".equals(Store.str(me, "realAuth")) || !Store.str(l, "idcard").equals(Store.str(realName(me), "idCard"))) {
                    return "请先完成实名认证";
                }
            } else {
                String code = s.smsCodes.get(Store.str(l, "phone"));
                if (code == null || !code.equals(Store.str(l, "verificationCode"))) {
                    return "验证码错误";
                }
            }
        }
        return null;
    }

    /** A new company (plain or with its licence and legal person); the creator is its admin. */
    private Resp create(Req q, JsonObject me) {
        JsonObject b = q.jsonObject();
        String refused = check(b, me);
        if (refused != null) {
            return Resp.fail("param_invalid", refused);
        }
        JsonObject o = new JsonObject();
        copy(b, o, "orgType", "name", "address", "capital", "type", "creditCode", "establishDate", "legalPerson",
                "code", "license", "legal", "logo", "introduction");
        if (o.has("legal")) {
            o.getAsJsonObject("legal").remove("verificationCode");
        }
        if (!o.has("introduction")) {
            o.addProperty("introduction", ""); // a company is answered with an empty introduction, not none
        }
        o.addProperty("authState", b.has("license") ? "1" : "0");
        o.addProperty("creatorId", id(me));
        s.insert("organizations", o);
        JsonObject m = new JsonObject();
        m.add("orgId", o.get("id"));
        m.addProperty("userId", id(me));
        m.addProperty("memberId", id(me));
        m.addProperty("memberName", blank(Store.str(realName(me), "realName")) ? Store.str(me, "nickName") : Store.str(realName(me), "realName"));
        m.addProperty("headerImg", Store.str(me, "headerImg"));
        m.addProperty("phone", Store.str(me, "phone"));
        m.addProperty("position", "");
        m.addProperty("deptName", "");
        m.addProperty("admin", "2");
        m.addProperty("role", "2");
        m.addProperty("state", "1");
        m.addProperty("entryTime", Store.now().substring(0, 10));
        m.addProperty("noCharge", "1");
        s.insert("orgMembers", m);
        m.addProperty("sort", Store.num(m, "id"));
        JsonObject v = new JsonObject();
        v.add("id", o.get("id"));
        return Resp.ok("创建成功", v);
    }

    private void registerMembers(Router r) {
        r.get(O + "/organizations/{id}/members", auth((q, me) -> Resp.ok(members(q.p("id"),
                m -> blank(q.p("state")) || q.p("state").equals(Store.str(m, "state"))))));
        r.post(O + "/organizations/{id}/members", admin(null, "id", this::addMember));
        r.post(O + "/organizations/{id}/members/_invite", admin(null, "id", this::addMember));
        r.get(O + "/org_member/statistics", auth((q, me) -> {
            JsonObject v = new JsonObject();
            String[] names = {"unauthorized", "working", "leaveOffice"};
            for (int i = 0; i < 3; i++) {
                String state = String.valueOf(i);
                v.addProperty(names[i], String.valueOf(members(q.p("orgId"), m -> state.equals(Store.str(m, "state"))).size()));
            }
            return Resp.ok(v);
        }));
        r.put(O + "/org_member/changeMemberNums", auth((q, me) -> {
            String ids = q.p("ids");
            if (blank(ids)) {
                return Resp.fail("param_invalid", "没有要排序的员工");
            }
            int n = 0;
            for (String mid : ids.split(",")) {
                JsonObject m = s.get("orgMembers", mid);
                if (m == null || !isAdmin(Store.str(m, "orgId"), me)) {
                    return Resp.fail("no_permission", "只有企业管理员可以操作");
                }
                m.addProperty("sort", n++);
            }
            return Resp.ok("排序成功", null);
        }));
        r.put(O + "/org_member/recovery", auth((q, me) -> {
            // the app names the left member by its company and member (user) id
            JsonObject m = null;
            for (JsonObject x : blank(q.p("id")) ? new ArrayList<JsonObject>() : s.find("orgMembers", "orgId", q.p("orgId"))) {
                if (q.p("id").equals(Store.str(x, "memberId")) && "2".equals(Store.str(x, "state"))) {
                    m = x;
                }
            }
            if (m == null || !isAdmin(Store.str(m, "orgId"), me)) {
                return Resp.fail("no_permission", "只有企业管理员可以操作");
            }
            m.addProperty("state", "1");
            m.addProperty("leaveTime", "");
            return Resp.ok("已恢复", null);
        }));
        r.get(O + "/org_member/{id}", auth((q, me) -> {
            JsonObject m = s.get("orgMembers", q.p("id"));
            return m == null ? Resp.fail("member_not_exists", "员工不存在") : Resp.ok(m);
        }));
        r.put(O + "/org_member/{id}", admin("orgMembers", "id", (q, me) -> {
            JsonObject m = s.get("orgMembers", q.p("id"));
            JsonObject b = q.jsonObject();
            if (b.has("memberName") && blank(Store.str(b, "memberName"))) {
                return Resp.fail("param_invalid", "请填写员工姓名");
            }
            copy(b, m, "memberName", "position", "entryTime", "deptId", "noCharge", "memberRole", "dues", "paymentTime", "role");
            dept(m);
            return Resp.ok("保存成功", null);
        }));
        r.put(O + "/org_member/{id}/_auth", admin("orgMembers", "id", (q, me) -> {
            s.get("orgMembers", q.p("id")).addProperty("state", "1");
            return Resp.ok("认证成功", null);
        }));
        r.put(O + "/org_member/{id}/_quit", admin("orgMembers", "id", (q, me) -> {
            JsonObject m = s.get("orgMembers", q.p("id"));
            m.addProperty("state", "2");
            m.addProperty("leaveTime", blank(q.p("leaveTime")) ? Store.now().substring(0, 10) : q.p("leaveTime"));
            m.addProperty("role", "1");
            return Resp.ok("已离职", null);
        }));
        r.delete(O + "/org_member/{id}", admin("orgMembers", "id", (q, me) -> {
            JsonObject m = s.get("orgMembers", q.p("id"));
            if (id(me).equals(Store.str(m, "userId"))) {
                return Resp.fail("no_permission", "不能删除自己");
            }
            return remove("orgMembers", q.p("id"));
        }));

        // contacts: members shown on the homepage (role "2")
        r.get(O + "/organizations/{id}/contact_members", auth((q, me) -> Resp.ok(members(q.p("id"),
                m -> "2".equals(Store.str(m, "role")) && !"2".equals(Store.str(m, "state"))))));
        r.post(O + "/contact_members", auth((q, me) -> {
            if (blank(q.p("ids"))) {
                return Resp.fail("param_invalid", "请选择联系人");
            }
            for (String mid : q.p("ids").split(",")) {
                JsonObject m = s.get("orgMembers", mid);
                if (m == null || !isAdmin(Store.str(m, "orgId"), me)) {
                    return Resp.fail("no_permission", "只有企业管理员可以操作");
                }
                m.addProperty("role", "2");
            }
            return Resp.ok("添加成功", null);
        }));
        r.delete(O + "/contact_members/{id}", admin("orgMembers", "id", (q, me) -> {
            s.get("orgMembers", q.p("id")).addProperty("role", "1");
            return Resp.ok("删除成功", null);
        }));

        r.get(O + "/organizations/{id}/depts", auth((q, me) -> Resp.ok(s.find("orgDepts", "orgId", q.p("id")))));
        r.post(O + "/organizations/{id}/depts", admin(null, "id", (q, me) -> {
            String name = q.p("deptName");
            if (blank(name)) {
                return Resp.fail("param_invalid", "请输入部门名称");
            }
            for (JsonObject d : s.find("orgDepts", "orgId", q.p("id"))) {
                if (name.trim().equals(Store.str(d, "deptName"))) {
                    return Resp.fail("dept_exists", "部门已存在");
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("orgId", q.p("id"));
            d.addProperty("deptName", name.trim());
            s.insert("orgDepts", d);
            return Resp.ok("添加成功", null);
        }));
        r.put(O + "/organization_dept/{id}", admin("orgDepts", "id", (q, me) -> {
            String name = q.p("deptName");
            if (blank(name)) {
                return Resp.fail("param_invalid", "请输入部门名称");
            }
            s.get("orgDepts", q.p("id")).addProperty("deptName", name.trim());
            s.find("orgMembers", "deptId", q.p("id")).forEach(this::dept);
            return Resp.ok("修改成功", null);
        }));
        r.delete(O + "/organization_dept/{id}", admin("orgDepts", "id", (q, me) -> {
            for (JsonObject m : s.find("orgMembers", "deptId", q.p("id"))) {
                m.addProperty("deptId", "");
                m.addProperty("deptName", "");
            }
            return remove("orgDepts", q.p("id"));
        }));
    }

    private void dept(JsonObject m) {
        JsonObject d = s.get("orgDepts", Store.str(m, "deptId") == null ? "" : Store.str(m, "deptId"));
        m.addProperty("deptName", d == null ? "" : Store.str(d, "deptName"));
    }

    /** Adds a member (or invites one) by the EditSaveEmployeeInfo body; a known phone links the user. */
    private Resp addMember(Req q, JsonObject me) {
        JsonObject b = q.jsonObject();
        String orgId = q.p("id");
        if (blank(Store.str(b, "memberName"))) {
            return Resp.fail("param_invalid", "请填写员工姓名");
        }
        JsonObject user = blank(Store.str(b, "memberId")) ? null : s.get("users", Store.str(b, "memberId"));
        if (user != null && member(orgId, id(user)) != null) {
            return Resp.fail("member_exists", "该用户已是企业员工");
        }
        JsonObject m = new JsonObject();
        m.addProperty("orgId", orgId);
        m.addProperty("userId", user == null ? "" : id(user));
        m.addProperty("memberId", user == null ? "" : id(user));
        m.addProperty("headerImg", user == null ? "" : Store.str(user, "headerImg"));
        m.addProperty("phone", user == null ? "" : Store.str(user, "phone"));
        m.addProperty("noCharge", "1"); // no dues unless the body says so
        copy(b, m, "memberName", "position", "entryTime", "deptId", "noCharge", "memberRole", "dues", "paymentTime");
        m.addProperty("admin", "1");
        m.addProperty("role", "1");
        m.addProperty("state", "0");
        dept(m);
        s.insert("orgMembers", m);
        m.addProperty("sort", Store.num(m, "id"));
        return Resp.ok(q.path.endsWith("_invite") ? "邀请已发送" : "添加成功", null);
    }

    private void registerProducts(Router r) {
        r.post(O + "/organizations/{id}/products", admin(null, "id", (q, me) -> {
            JsonObject b = q.jsonObject();
            if (blank(Store.str(b, "title"))) {
                return Resp.fail("param_invalid", "请填写产品名称");
            }
            JsonObject p = new JsonObject();
            p.addProperty("orgId", q.p("id"));
            product(b, p);
            p.addProperty("state", "0");
            s.insert("products", p);
            JsonObject v = new JsonObject();
            v.add("id", p.get("id"));
            return Resp.ok("保存成功", v);
        }));
        // a person's product: saved as a draft, published from the preview like a company's
        r.post("/user-api/v1/user_products", auth((q, me) -> {
            JsonObject b = q.jsonObject();
            if (blank(Store.str(b, "title"))) {
                return Resp.fail("param_invalid", "请填写产品名称");
            }
            JsonObject p = new JsonObject();
            p.addProperty("userId", id(me));
            product(b, p);
            p.addProperty("state", "0");
            s.insert("products", p);
            JsonObject v = new JsonObject();
            v.add("id", p.get("id"));
            return Resp.ok("保存成功", v);
        }));
        r.put(O + "/products/{id}/_info", admin("products", "id", (q, me) -> {
            if (blank(Store.str(q.jsonObject(), "title"))) {
                return Resp.fail("param_invalid", "请填写产品名称");
            }
            product(q.jsonObject(), s.get("products", q.p("id")));
            return Resp.ok("保存成功", null);
        }));
        r.put(O + "/products/{id}/_publish", admin("products", "id", (q, me) -> {
            s.get("products", q.p("id")).addProperty("state", "3");
            return Resp.ok("发布成功", null);
        }));
        r.put(O + "/products/{id}/_shelf", admin("products", "id", (q, me) -> {
            JsonObject p = s.get("products", q.p("id"));
            boolean up = "UP".equals(q.p("shelf"));
            if (!(up ? "4" : "3").equals(Store.str(p, "state"))) {
                return Resp.fail("state_invalid", up ? "只有已下架的产品可以上架" : "只有已上架的产品可以下架");
            }
            p.addProperty("state", up ? "3" : "4");
            return Resp.ok(up ? "已上架" : "已下架", null);
        }));
        r.delete(O + "/products/{id}", admin("products", "id", (q, me) -> remove("products", q.p("id"))));
        r.get(O + "/products/{id}", auth((q, me) -> {
            JsonObject p = s.get("products", q.p("id"));
            return p == null ? Resp.fail("product_not_exists", "产品不存在") : Resp.ok(p);
        }));
        r.get(O + "/organizations/{id}/products", auth((q, me) -> {
            String state = q.p("state");
            boolean admin = isAdmin(q.p("id"), me);
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : s.find("products", "orgId", q.p("id"))) {
                boolean shown = admin || "3".equals(Store.str(p, "state"));
                if (shown && (blank(state) || state.equals(Store.str(p, "state")))) {
                    all.add(p);
                }
            }
            all.sort(Comparator.comparingLong((JsonObject p) -> Store.num(p, "id")).reversed());
            return Resp.ok(Store.page(all, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
        r.get("/user-api/v1/user_products", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            String title = q.p("title");
            for (JsonObject p : s.table("products").values()) {
                if ("3".equals(Store.str(p, "state")) && (blank(title) || Store.str(p, "title").contains(title))) {
                    JsonObject o = s.get("organizations", Store.str(p, "orgId"));
                    JsonObject v = new JsonObject();
                    copy(p, v, "id", "title", "coverImg", "introduction");
                    v.addProperty("userName", o == null ? "" : Store.str(o, "name"));
                    v.addProperty("headerImg", o == null ? "" : Store.str(o, "logo"));
                    out.add(0, v);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
    }

    private static void product(JsonObject b, JsonObject p) {
        copy(b, p, "title", "coverImg", "inquirySwitch", "price", "introduction", "mainFiles", "detailFiles", "contactIds");
        if (!p.has("inquirySwitch")) {
            p.addProperty("inquirySwitch", "1");
        }
        if (!p.has("coverImg") && p.has("mainFiles") && p.getAsJsonArray("mainFiles").size() > 0) {
            p.add("coverImg", p.getAsJsonArray("mainFiles").get(0).getAsJsonObject().get("fileUrl"));
        }
    }

    private void registerPosts(Router r) {
        r.post(O + "/organizations/{id}/dynamic", admin(null, "id", (q, me) -> {
            JsonObject b = q.jsonObject();
            boolean noFiles = !b.has("files") || !b.get("files").isJsonArray() || b.getAsJsonArray("files").size() == 0;
            if (blank(Store.str(b, "content")) && noFiles) {
                return Resp.fail("content_empty", "请输入动态内容");
            }
            JsonObject d = new JsonObject();
            d.addProperty("orgId", q.p("id"));
            d.addProperty("publisherId", id(me));
            d.addProperty("content", Store.str(b, "content") == null ? "" : Store.str(b, "content"));
            d.add("files", noFiles ? new JsonArray() : b.get("files"));
            copy(b, d, "province", "city", "area", "address", "abscissa", "ordinate");
            d.addProperty("viewRights", "1");
            d.add("circleIds", new JsonArray());
            d.addProperty("likeCount", 0);
            d.addProperty("top", "0");
            d.addProperty("orgTop", "0");
            s.insert("dynamics", d);
            return Resp.ok("发布成功", null);
        }));
        r.get(O + "/organizations/{id}/dynamic", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : orgPosts(q.p("id"), q.p("keyword"))) {
                out.add(postView(d, me));
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
        r.get(O + "/organization_dynamic/{id}", auth((q, me) -> {
            JsonObject d = orgPost(q.p("id"));
            if (d == null) {
                return Resp.fail("dynamic_not_exists", "该动态已被删除");
            }
            JsonObject o = s.get("organizations", Store.str(d, "orgId"));
            JsonObject v = new JsonObject();
            v.addProperty("owner", isAdmin(Store.str(d, "orgId"), me));
            v.add("sourceId", d.get("orgId"));
            v.addProperty("orgName", o == null ? "" : Store.str(o, "name"));
            v.addProperty("orgLogo", o == null ? "" : Store.str(o, "logo"));
            v.add("createTime", d.get("createTime"));
            v.add("content", d.get("content"));
            v.add("files", d.get("files"));
            v.add("top", d.get("orgTop"));
            copy(postView(d, me), v, "likeCount", "commentCount");
            v.addProperty("like", liked(d, me) ? "1" : "0");
            return Resp.ok(v);
        }));
        r.get(O + "/dynamics/{id}/comments", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.find("comments", "dynamicId", q.p("id"))) {
                JsonObject u = s.get("users", Store.str(c, "userId"));
                JsonObject v = new JsonObject();
                copy(c, v, "id", "userId", "createTime", "comment");
                v.addProperty("userName", u == null ? "" : Store.str(u, "nickName"));
                v.addProperty("headerImg", u == null ? "" : Store.str(u, "headerImg"));
                out.add(0, v);
            }
            return Resp.ok(out);
        }));
        r.delete(O + "/dynamic_comment/{id}", auth((q, me) -> {
            JsonObject c = s.get("comments", q.p("id"));
            if (c == null) {
                return Resp.fail("comment_not_exists", "该评论已被删除");
            }
            JsonObject d = orgPost(Store.str(c, "dynamicId"));
            if (!id(me).equals(Store.str(c, "userId")) && (d == null || !isAdmin(Store.str(d, "orgId"), me))) {
                return Resp.fail("no_permission", "只能删除自己的评论");
            }
            return remove("comments", q.p("id"));
        }));
        r.put(O + "/dynamics/{id}/_top", auth((q, me) -> {
            JsonObject d = orgPost(q.p("id"));
            if (d == null || !isAdmin(Store.str(d, "orgId"), me)) {
                return Resp.fail("no_permission", "只有企业管理员可以置顶");
            }
            boolean pin = !"1".equals(Store.str(d, "orgTop"));
            s.find("dynamics", "orgId", Store.str(d, "orgId")).forEach(x -> x.addProperty("orgTop", "0"));
            d.addProperty("orgTop", pin ? "1" : "0");
            JsonObject v = new JsonObject();
            v.addProperty("state", pin ? "1" : "0");
            return Resp.ok(pin ? "置顶成功" : "已取消置顶", v);
        }));
        r.delete(O + "/dynamics/{id}", auth((q, me) -> {
            JsonObject d = orgPost(q.p("id"));
            if (d == null || !isAdmin(Store.str(d, "orgId"), me)) {
                return Resp.fail("no_permission", "只有企业管理员可以删除");
            }
            return remove("dynamics", q.p("id"));
        }));
        r.get(O + "/dynamics", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : orgPosts(null, q.p("keyword"))) {
                JsonObject o = s.get("organizations", Store.str(d, "orgId"));
                out.add(searchedPost(d, me, o == null ? "" : Store.str(o, "name"), o == null ? "" : Store.str(o, "logo"), d.get("orgId"), "2"));
            }
            // a person's own posts (no company, no circle) are found too: their source is the author (type "1")
            for (JsonObject d : s.table("dynamics").values()) {
                JsonObject u = s.get("users", String.valueOf(Store.str(d, "publisherId")));
                boolean inCircle = d.has("circleIds") && d.get("circleIds").isJsonArray() && d.getAsJsonArray("circleIds").size() > 0;
                if (u != null && blank(Store.str(d, "orgId")) && !inCircle && !blank(q.p("keyword")) && Store.str(d, "content").contains(q.p("keyword").trim())) {
                    out.add(searchedPost(d, me, Store.str(u, "nickName"), Store.str(u, "headerImg"), u.get("id"), "1"));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
    }

    /** A post as the company-post search lists it, under its source (a company "2" or a person "1"). */
    private JsonObject searchedPost(JsonObject d, JsonObject me, String name, String avatar, JsonElement sourceId, String sourceType) {
        JsonObject v = new JsonObject();
        v.add("id", d.get("id"));
        v.addProperty("name", name);
        v.addProperty("avatar", avatar);
        copy(d, v, "content", "createTime");
        v.add("sourceId", sourceId);
        v.addProperty("sourceType", sourceType);
        v.add("dynamicFiles", d.get("files"));
        v.addProperty("like", liked(d, me) ? "1" : "0");
        v.addProperty("likeCount", String.valueOf(Store.num(d, "likeCount")));
        return v;
    }

    private JsonObject orgPost(String id) {
        JsonObject d = id == null ? null : s.get("dynamics", id);
        return d == null || blank(Store.str(d, "orgId")) ? null : d;
    }

    /** A company's posts (or all companies'), the pinned one first, then newest first. */
    private List<JsonObject> orgPosts(String orgId, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.table("dynamics").values()) {
            String org = Store.str(d, "orgId");
            if (!blank(org) && (orgId == null || orgId.equals(org))
                    && (blank(keyword) || Store.str(d, "content").contains(keyword.trim()))) {
                out.add(d);
            }
        }
        out.sort(Comparator.comparing((JsonObject d) -> !"1".equals(Store.str(d, "orgTop")))
                .thenComparing(Comparator.comparingLong((JsonObject d) -> Store.num(d, "id")).reversed()));
        return out;
    }

    private boolean liked(JsonObject d, JsonObject me) {
        for (JsonObject l : s.find("dynamicLikes", "dynamicId", id(d))) {
            if (id(me).equals(Store.str(l, "userId"))) {
                return true;
            }
        }
        return false;
    }

    /** DynamicStateEntity of a company post: the company is its publisher. */
    private JsonObject postView(JsonObject d, JsonObject me) {
        JsonObject o = s.get("organizations", Store.str(d, "orgId"));
        JsonObject v = new JsonObject();
        v.add("id", d.get("id"));
        v.addProperty("type", "3");
        v.add("publisherId", d.get("orgId"));
        v.addProperty("publisherName", o == null ? "" : Store.str(o, "name"));
        v.addProperty("publisherLogo", o == null ? "" : Store.str(o, "logo"));
        v.add("publishTime", d.get("createTime"));
        v.add("createTime", d.get("createTime"));
        copy(d, v, "content", "address");
        v.add("dynamicFiles", d.get("files"));
        v.addProperty("like", liked(d, me));
        v.addProperty("likeCount", String.valueOf(Store.num(d, "likeCount")));
        v.addProperty("commentCount", String.valueOf(s.find("comments", "dynamicId", id(d)).size()));
        v.add("top", d.get("orgTop"));
        v.addProperty("delete", isAdmin(Store.str(d, "orgId"), me));
        return v;
    }

    /** Provinces (pid "0") and their cities ("regions": name, pid), a few as in assets/province.json. */
    private void regions() {
        String[][] all = {{"北京市", "北京市"}, {"广东省", "广州市", "深圳市"}, {"浙江省", "杭州市", "宁波市"}};
        for (String[] p : all) {
            JsonObject province = region(p[0], "0");
            for (int i = 1; i < p.length; i++) {
                region(p[i], id(province));
            }
        }
    }

    private JsonObject region(String name, String pid) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("pid", pid);
        return s.insert("regions", row);
    }

    private void registerSearch(Router r) {
        regions();
        r.get(O + "/organizations/_search", auth((q, me) -> {
            String kw = q.p("keyword");
            String scope = q.p("scope");
            String location = q.p("location");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.table("organizations").values()) {
                String name = Store.str(o, "name") == null ? "" : Store.str(o, "name");
                String intro = Store.str(o, "introduction") == null ? "" : Store.str(o, "introduction");
                boolean hit = blank(kw) || ("2".equals(scope) ? intro.contains(kw.trim())
                        : "1".equals(scope) ? name.contains(kw.trim()) : name.contains(kw.trim()) || intro.contains(kw.trim()));
                String address = Store.str(o, "address") == null ? "" : Store.str(o, "address");
                if (hit && (blank(location) || address.contains(location.trim()))) {
                    JsonObject v = new JsonObject();
                    copy(o, v, "id", "name", "logo", "introduction");
                    v.add("banners", Resp.GSON.toJsonTree(s.find("orgBanners", "orgId", id(o))));
                    out.add(0, v);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
        r.get("/user-api/v1/regions", q -> Resp.ok(s.find("regions", "pid", blank(q.p("pid")) ? "0" : q.p("pid"))));
        r.get(O + "/appBanners", q -> Resp.ok(new ArrayList<>(s.table("appBanners").values())));
        r.get("/communication-api/v1/users/{id}/friends/_choose_orgmember", auth((q, me) -> {
            JsonArray groups = new JsonArray();
            JsonObject group = null;
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject f : s.find("friends", "userId", q.p("id"))) {
                JsonObject u = s.get("users", Store.str(f, "friendId"));
                String kw = q.p("keyword");
                if (u != null && (blank(kw) || Store.str(u, "nickName").contains(kw) || Store.str(u, "phone").contains(kw))
                        && (blank(q.p("orgId")) || member(q.p("orgId"), id(u)) == null)) {
                    friends.add(u);
                }
            }
            friends.sort(Comparator.comparing(u -> Store.str(u, "nickName")));
            for (JsonObject u : friends) {
                String pin = Store.str(u, "nickName").isEmpty() ? "#" : Store.str(u, "nickName").substring(0, 1).toUpperCase();
                if (group == null || !pin.equals(Store.str(group, "shortpin"))) {
                    group = new JsonObject();
                    group.addProperty("shortpin", pin);
                    group.add("users", new JsonArray());
                    groups.add(group);
                }
                JsonObject v = new JsonObject();
                v.add("friendId", u.get("id"));
                v.add("nickName", u.get("nickName"));
                v.add("userName", u.get("nickName"));
                v.add("phone", u.get("phone"));
                v.addProperty("remark", "");
                group.getAsJsonArray("users").add(v);
            }
            return Resp.ok(groups);
        }));
    }

    private JsonObject realName(JsonObject me) {
        JsonObject r = s.first("realNames", "userId", id(me));
        return r == null ? new JsonObject() : r;
    }
}
