// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.MessageApi.auth;
import static backend.MessageApi.id;
import static backend.MessageApi.str;
import static backend.MessageApi.where;

/**
 * The personal centre: user tags ("tags" name; "userTags" userId, tagId, tagName), experience
 * records ("experiences": userId + the fields of UserExperienceEntity/AddAndChangeUserRecordEntity,
 * type "1" work, "2" education), certificates ("credentials" userId, fileUrl), the privacy switch
 * (users.fansAttentControl), the points log ("cheeseLog" userId, num, type: 1 sign-in, 2 activity
 * reward, 3 gift exchange; the operator adds rows with POST /__stub/rows/cheeseLog), feedback
 * ("feedbacks"), the wallet ("transactions" userId, title, price, type; the purse sums them), real
 * name (CompanyApi's "realNames": userId, realName, idCard, ...: kept out of the public profile), the intro and
 * homepage background, recommended users, the friend search, the relation, and the post draft
 * ("drafts", one per user). Dictionaries (education levels, trades and positions) are fixed lists.
 */
public final class PersonalApi implements Area {
    private static final String U = "/user-api/v1";
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        // tags
        r.get(U + "/user/{id}/tags", auth(s, (q, me) -> Resp.ok(s.find("userTags", "userId", q.p("id")))));
        r.put(U + "/user/{id}/tags", auth(s, (q, me) -> {
            if (!id(me).equals(q.p("id"))) {
                return Resp.fail("no_permission", "只能修改自己的标签");
            }
            List<JsonElement> tags = new ArrayList<>();
            JsonElement list = q.jsonObject().get("tags");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(tags::add);
            }
            if (tags.size() > 10) {
                return Resp.fail("tags_too_many", "最多添加10个标签");
            }
            new ArrayList<>(s.find("userTags", "userId", id(me))).forEach(t -> s.table("userTags").remove(Store.num(t, "id")));
            for (JsonElement e : tags) {
                JsonObject t = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("userId", id(me));
                row.addProperty("tagId", str(t, "tagId").isEmpty() ? str(t, "id") : str(t, "tagId"));
                row.addProperty("tagName", str(t, "tagName").isEmpty() ? str(t, "name") : str(t, "tagName"));
                s.insert("userTags", row);
            }
            return Resp.ok("保存成功", null);
        }));
        r.get(U + "/tag/_userTag", auth(s, (q, me) -> {
            String k = q.p("tagName") == null ? "" : q.p("tagName").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : s.table("tags").values()) {
                if (str(t, "name").contains(k)) {
                    out.add(tag(t));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.post(U + "/tag/_userTag", auth(s, (q, me) -> {
            String name = q.p("tagName") == null ? "" : q.p("tagName").trim();
            if (name.isEmpty()) {
                return Resp.fail("tag_empty", "请输入标签");
            }
            JsonObject t = s.first("tags", "name", name);
            if (t == null) {
                t = new JsonObject();
                t.addProperty("name", name);
                t.addProperty("type", "1");
                s.insert("tags", t);
            }
            return Resp.ok(tag(t));
        }));
        // experience records
        r.get(U + "/users/{id}/_experience", auth(s, (q, me) -> {
            // by type ("1" work, "2" education) or by workState ("1" working now, "2" past records)
            boolean byType = q.p("type") != null && !q.p("type").isEmpty();
            String value = byType ? q.p("type") : q.p("workState");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.find("experiences", "userId", q.p("id"))) {
                if (value == null || value.isEmpty() || value.equals(str(e, byType ? "type" : "workState"))) {
                    out.add(e);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 20)));
        }));
        r.post(U + "/user_experience", auth(s, (q, me) -> addExperience(me, q.jsonObject())));
        r.post(U + "/user_experience/_working", auth(s, (q, me) -> {
            JsonObject body = q.jsonObject();
            body.addProperty("type", "1");
            body.addProperty("workState", "1");
            return addExperience(me, body);
        }));
        r.get(U + "/user_experience/{id}", auth(s, (q, me) -> {
            JsonObject e = s.get("experiences", q.p("id"));
            return e == null ? Resp.fail("record_not_exists", "记录不存在") : Resp.ok(e);
        }));
        r.put(U + "/user_experience/{id}", auth(s, (q, me) -> {
            JsonObject e = own("experiences", q.p("id"), me);
            if (e == null) {
                return Resp.fail("record_not_exists", "记录不存在");
            }
            JsonObject body = q.jsonObject();
            for (String f : new String[]{"id", "userId", "createTime"}) {
                body.remove(f);
            }
            body.entrySet().forEach(en -> e.add(en.getKey(), en.getValue()));
            return Resp.ok("保存成功", idOf(e));
        }));
        r.put(U + "/user_experience/{id}/_leave", auth(s, (q, me) -> {
            JsonObject e = own("experiences", q.p("id"), me);
            if (e == null) {
                return Resp.fail("record_not_exists", "记录不存在");
            }
            e.addProperty("workState", "2");
            e.addProperty("leaveTime", Store.now().substring(0, 10));
            return Resp.ok(null);
        }));
        r.delete(U + "/user_experience/{id}", auth(s, (q, me) -> {
            JsonObject e = own("experiences", q.p("id"), me);
            if (e == null) {
                return Resp.fail("record_not_exists", "记录不存在");
            }
            s.table("experiences").remove(Store.num(e, "id"));
            return Resp.ok("删除成功", null);
        }));
        // a person's products ("products" rows with userId; states as the company's: "3" on sale): others see those on sale
        r.get(U + "/users/{id}/products", auth(s, (q, me) -> {
            String state = q.p("state");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.find("products", "userId", q.p("id"))) {
                boolean shown = id(me).equals(q.p("id")) || "3".equals(str(p, "state"));
                if (shown && (state == null || state.isEmpty() || state.equals(str(p, "state")))) {
                    out.add(p);
                }
            }
            return Resp.ok(Store.page(newestFirst(out), q.intP("page", 1), q.intP("pageSize", 10)));
        }));
        // certificates
        r.get(U + "/users/{id}/credentials", auth(s, (q, me) -> Resp.ok(s.find("credentials", "userId", q.p("id")))));
        r.post(U + "/users/{id}/credentials", auth(s, (q, me) -> {
            if (q.p("fileUrl") == null || q.p("fileUrl").isEmpty()) {
                return Resp.fail("file_empty", "请上传证书");
            }
            JsonObject c = new JsonObject();
            c.addProperty("userId", id(me));
            c.addProperty("fileUrl", q.p("fileUrl"));
            s.insert("credentials", c);
            return Resp.ok(null);
        }));
        r.delete(U + "/user_credentials/{id}", auth(s, (q, me) -> {
            JsonObject c = own("credentials", q.p("id"), me);
            if (c == null) {
                return Resp.fail("record_not_exists", "证书不存在");
            }
            s.table("credentials").remove(Store.num(c, "id"));
            return Resp.ok("删除成功", null);
        }));
        r.get(U + "/dictionarys", q -> Resp.ok(dictionary("004".equals(q.p("type"))
                ? new String[]{"高中", "大专", "本科", "硕士", "博士"}
                : "007".equals(q.p("type")) ? new String[]{"互联网", "金融", "教育"} : new String[0])));
        r.get(U + "/professions", q -> {
            String pid = q.p("pid") == null || q.p("pid").isEmpty() ? "0" : q.p("pid");
            String[] names = "0".equals(pid) ? new String[]{"互联网", "金融", "教育"} : new String[]{"工程师", "产品经理", "销售"};
            List<JsonObject> out = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", ("0".equals(pid) ? "" : pid + "-") + (i + 1));
                p.addProperty("pid", pid);
                p.addProperty("name", names[i]);
                out.add(p);
            }
            return Resp.ok(out);
        });
        // profile parts
        r.put(U + "/users/{id}/_description", auth(s, (q, me) -> self(q, me, "description", q.p("description"))));
        r.put(U + "/users/{id}/_personalImg", auth(s, (q, me) -> self(q, me, "personalImage", q.p("personalImage"))));
        // privacy: whether others may see my follows and fans ("0" visible)
        r.put(U + "/user/attFansControl", auth(s, (q, me) -> {
            me.addProperty("fansAttentControl", "0".equals(str(me, "fansAttentControl")) ? "1" : "0");
            JsonObject d = new JsonObject();
            d.addProperty("fansAttentControl", str(me, "fansAttentControl"));
            return Resp.ok(d);
        }));
        // points
        r.get(U + "/user/cheeseDetail", auth(s, (q, me) ->
                Resp.ok(Store.page(newestFirst(s.find("cheeseLog", "userId", id(me))), q.intP("page", 1), q.intP("pageSize", 15)))));
        r.get(U + "/user/signIn", auth(s, (q, me) -> {
            boolean today = false;
            for (JsonObject c : s.find("cheeseLog", "userId", id(me))) {
                today |= "1".equals(str(c, "type")) && str(c, "createTime").startsWith(Store.now().substring(0, 10));
            }
            JsonObject d = new JsonObject();
            d.addProperty("signIn", today);
            d.addProperty("link", "https://sign.invalid/?u=" + id(me));
            return Resp.ok(d);
        }));
        // feedback
        r.post(U + "/user_feedbacks", auth(s, (q, me) -> {
            String content = q.p("content") == null ? "" : q.p("content").trim();
            if (content.length() < 10 || content.length() > 200) {
                return Resp.fail("content_length", "请输入10-200字的问题描述");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", id(me));
            for (String k : new String[]{"type", "content", "contactPhone", "image"}) {
                f.addProperty(k, q.p(k));
            }
            s.insert("feedbacks", f);
            return Resp.ok("提交成功", null);
        }));
        // wallet
        r.get(U + "/getTransactionDetail", auth(s, (q, me) ->
                Resp.ok(Store.page(newestFirst(s.find("transactions", "userId", id(me))), q.intP("page", 1), q.intP("pageSize", 15)))));
        r.get(U + "/getPurse", auth(s, (q, me) -> {
            double income = 0;
            double spent = 0;
            for (JsonObject t : s.find("transactions", "userId", id(me))) {
                double p = Double.parseDouble(str(t, "price").isEmpty() ? "0" : str(t, "price"));
                if ("2".equals(str(t, "type"))) {
                    spent += p;
                } else {
                    income += p;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("availableCashAmount", String.format("%.2f", income - spent));
            d.addProperty("cashWithdrawal", String.format("%.2f", spent));
            d.addProperty("amountToBeSettled", "0.00");
            d.addProperty("totalCost", String.format("%.2f", income));
            return Resp.ok(d);
        }));
        // friends
        r.get(U + "/users/recommendUser", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.table("users").values()) {
                if (!id(u).equals(id(me)) && where(s, "attentions", "userId", id(me), "attentionId", id(u)).isEmpty()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", id(u));
                    f.addProperty("nickName", str(u, "nickName"));
                    f.addProperty("headerImg", str(u, "headerImg"));
                    f.addProperty("official", str(u, "official"));
                    f.addProperty("realAuth", str(u, "realAuth"));
                    f.addProperty("attention", false);
                    // why recommended: "2" a shared circle, else "3" (same region)
                    boolean shared = false;
                    for (JsonObject m : s.find("circleMembers", "userId", id(me))) {
                        shared |= !where(s, "circleMembers", "userId", id(u), "circleId", str(m, "circleId")).isEmpty();
                    }
                    f.addProperty("type", shared ? "2" : "3");
                    out.add(0, f);
                }
            }
            return Resp.ok(out.subList(0, Math.min(20, out.size())));
        }));
        // an empty keyword lists all friends (the share screen loads its list so)
        r.get("/communication-api/v1/user_friends/_search", auth(s, (q, me) -> {
            String k = q.p("keyword") == null ? "" : q.p("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.find("friends", "userId", id(me))) {
                JsonObject u = s.get("users", str(f, "friendId"));
                if (u != null && (k.isEmpty() || str(u, "nickName").contains(k) || str(u, "phone").contains(k))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userId", id(u));
                    c.addProperty("friendId", id(u));
                    for (String n : new String[]{"nickName", "headerImg", "phone", "official", "companyName", "position"}) {
                        c.addProperty(n, str(u, n));
                    }
                    out.add(c);
                }
            }
            return Resp.ok(out);
        }));
        r.get("/communication-api/v1/users/{userId}/friends/{friendId}/_relation", auth(s, (q, me) -> {
            JsonObject d = new JsonObject();
            d.addProperty("friend", !where(s, "friends", "userId", id(me), "friendId", q.p("friendId")).isEmpty());
            d.addProperty("relation", MessageApi.relation(s, id(me), q.p("friendId")));
            return Resp.ok(d);
        }));
        // the post draft
        r.post(U + "/dynamic", auth(s, (q, me) -> {
            s.find("drafts", "userId", id(me)).forEach(d -> s.table("drafts").remove(Store.num(d, "id")));
            JsonObject d = q.jsonObject();
            d.remove("id");
            d.addProperty("userId", id(me));
            s.insert("drafts", d);
            return Resp.ok("草稿已保存", null);
        }));
        // no draft: no data
        r.get(U + "/dynamic/draft", auth(s, (q, me) -> Resp.ok(s.first("drafts", "userId", id(me)))));
        r.delete(U + "/dynamic/draft", auth(s, (q, me) -> {
            s.find("drafts", "userId", id(me)).forEach(d -> s.table("drafts").remove(Store.num(d, "id")));
            return Resp.ok(null);
        }));
    }

    private static JsonObject tag(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id"));
        o.addProperty("tagId", str(t, "id"));
        o.addProperty("name", str(t, "name"));
        o.addProperty("tagName", str(t, "name"));
        o.addProperty("type", str(t, "type"));
        return o;
    }

    private Resp addExperience(JsonObject me, JsonObject body) {
        body.remove("id");
        if (str(body, "type").isEmpty()) {
            return Resp.fail("type_empty", "经历类型不能为空");
        }
        body.addProperty("userId", id(me));
        if (str(body, "workState").isEmpty()) {
            body.addProperty("workState", "2");
        }
        s.insert("experiences", body);
        return Resp.ok("保存成功", idOf(body));
    }

    private static JsonObject idOf(JsonObject row) {
        JsonObject d = new JsonObject();
        d.addProperty("id", str(row, "id"));
        return d;
    }

    /** The caller's own row of the table, or null. */
    private JsonObject own(String table, String rowId, JsonObject me) {
        JsonObject row = s.get(table, rowId == null ? "" : rowId);
        return row != null && id(me).equals(str(row, "userId")) ? row : null;
    }

    private Resp self(Req q, JsonObject me, String field, String value) {
        if (!id(me).equals(q.p("id"))) {
            return Resp.fail("no_permission", "只能修改自己的资料");
        }
        me.addProperty(field, value == null ? "" : value);
        return Resp.ok("保存成功", null);
    }

    private static List<JsonObject> dictionary(String[] values) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("code", String.valueOf(i + 1));
            d.addProperty("dataValue", values[i]);
            out.add(d);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }
}
