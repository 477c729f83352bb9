// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages tab (sms-api) and other users' follow lists, computed from the stored rows:
 * fans ("attentions": userId follows attentionId), mentions (posts whose "friends" name me),
 * interactions (likes, comments and replies on my posts: "dynamicLikes", "comments",
 * "commentReplies"), pending requests (join applications, "circleApplications" rows, to circles
 * where my memberRole is "1" owner or "2" admin), requests I handled ("handledRequests": userId =
 * the handler plus the TreatedMessageEntity fields), notices ("notices": userId = recipient,
 * noticeType, fromType "1" person / "2" circle, fromId, fromName, headPortrait, official,
 * relationType, relationId, relationName, recipientId, recipientName, content, title, readState
 * "0"/"1"; the operator may add more) and the unread counts. What was seen is kept in
 * "messageReads" (userId, fans, mentions, interact: the highest row id seen); list rows carry that
 * row id as "seq".
 */
public final class MessageApi implements Area {
    private static final String M = "/sms-api/v1";
    private Store s;

    interface Action {
        Resp run(Req q, JsonObject me) throws Exception;
    }

    static Router.Handler auth(Store s, Action a) {
        return q -> {
            JsonObject me = s.userByToken(q.token());
            return me == null ? Resp.notLogin() : a.run(q, me);
        };
    }

    static String id(JsonObject row) {
        return row == null ? null : Store.str(row, "id");
    }

    static String str(JsonObject row, String field) {
        String v = row == null ? null : Store.str(row, field);
        return v == null ? "" : v;
    }

    static List<JsonObject> where(Store s, String table, String f1, String v1, String f2, String v2) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.find(table, f1, v1)) {
            if (v2 != null && v2.equals(Store.str(r, f2))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Relation of me to other: "2" both follow, "1" I follow, "0" only they follow, "3" none. */
    static String relation(Store s, String me, String other) {
        boolean mine = !where(s, "attentions", "userId", me, "attentionId", other).isEmpty();
        boolean theirs = !where(s, "attentions", "userId", other, "attentionId", me).isEmpty();
        return mine && theirs ? "2" : mine ? "1" : theirs ? "0" : "3";
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.get(M + "/notice/fans", auth(s, (q, me) -> page(q, fans(id(me)))));
        r.get(M + "/users/mentions", auth(s, (q, me) -> {
            List<JsonObject> rows = mentions(id(me));
            seen(me, "mentions", rows);
            return page(q, rows);
        }));
        r.get(M + "/users/interact", auth(s, (q, me) -> {
            List<JsonObject> rows = interactions(id(me));
            seen(me, "interact", rows);
            return page(q, rows);
        }));
        r.get(M + "/users/message/_untreated", auth(s, (q, me) -> page(q, untreated(id(me)))));
        r.get(M + "/users/message/_treated", auth(s, (q, me) -> page(q, newestFirst(s.find("handledRequests", "userId", id(me))))));
        r.get(M + "/users/notice", auth(s, (q, me) -> page(q, newestFirst(s.find("notices", "userId", id(me))))));
        r.put(M + "/users/message/{id}/_manage", auth(s, this::decide));
        r.put(M + "/notice/_manage", auth(s, (q, me) -> {
            if ("2".equals(q.p("noticeGenre"))) {
                seen(me, "fans", fans(id(me)));
            } else {
                s.find("notices", "userId", id(me)).forEach(n -> n.addProperty("readState", "1"));
            }
            return Resp.ok("已全部标为已读", null);
        }));
        r.get(M + "/users/message/_collect", auth(s, (q, me) -> Resp.ok(counts(me))));
        r.get(M + "/message/_statistics", auth(s, (q, me) -> Resp.ok(counts(me))));
        r.get("/user-api/v1/user/{id}/getAttention", auth(s, (q, me) -> follows(q, me, "userId", "attentionId")));
        r.get("/user-api/v1/user/{id}/getFans", auth(s, (q, me) -> follows(q, me, "attentionId", "userId")));
    }

    private static Resp page(Req q, List<JsonObject> rows) {
        return Resp.ok(Store.page(rows, q.intP("page", 1), q.intP("pageSize", 15)));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        return rows;
    }

    private static List<JsonObject> bySeq(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(Store.num(b, "seq"), Store.num(a, "seq")));
        return rows;
    }

    /** The sender part of a message row: fromId, fromName, headPortrait, official. */
    private JsonObject from(String userId, JsonObject source) {
        JsonObject u = s.get("users", userId == null ? "" : userId);
        JsonObject m = new JsonObject();
        m.addProperty("seq", Store.num(source, "id"));
        m.addProperty("fromId", userId);
        m.addProperty("fromName", str(u, "nickName"));
        m.addProperty("headPortrait", str(u, "headerImg"));
        m.addProperty("official", u == null || Store.str(u, "official") == null ? "0" : Store.str(u, "official"));
        m.addProperty("sendDate", str(source, "createTime"));
        return m;
    }

    /** The post part: dynamicId, dynamicImg (first image, or a video's cover), fileType. */
    private void post(JsonObject m, JsonObject d) {
        m.addProperty("dynamicId", id(d));
        JsonElement files = d.get("files");
        if (files != null && files.isJsonArray() && files.getAsJsonArray().size() > 0) {
            JsonObject f = files.getAsJsonArray().get(0).getAsJsonObject();
            m.addProperty("fileType", str(f, "fileType"));
            m.addProperty("dynamicImg", "2".equals(Store.str(f, "fileType")) ? str(f, "coverUrl") : str(f, "fileUrl"));
        }
    }

    private List<JsonObject> fans(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.find("attentions", "attentionId", me)) {
            JsonObject m = from(Store.str(a, "userId"), a);
            m.addProperty("attentionType", relation(s, me, Store.str(a, "userId")));
            out.add(m);
        }
        return bySeq(out);
    }

    private List<JsonObject> mentions(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.table("dynamics").values()) {
            JsonElement friends = d.get("friends");
            if (friends == null || !friends.isJsonArray() || me.equals(Store.str(d, "publisherId"))) {
                continue;
            }
            for (JsonElement e : friends.getAsJsonArray()) {
                if (e.isJsonObject() && me.equals(Store.str(e.getAsJsonObject(), "friendId"))) {
                    JsonObject m = from(Store.str(d, "publisherId"), d);
                    m.addProperty("fromType", "1");
                    post(m, d);
                    out.add(m);
                    break;
                }
            }
        }
        return bySeq(out);
    }

    /** Likes ("1") and comments ("2") by others on my posts, and replies ("3") to me. */
    private List<JsonObject> interactions(String me) {
        List<JsonObject> out = new ArrayList<>();
        String[][] sources = {{"dynamicLikes", "1"}, {"comments", "2"}, {"commentReplies", "3"}};
        for (String[] src : sources) {
            for (JsonObject row : s.table(src[0]).values()) {
                JsonObject d = s.get("dynamics", str(row, "dynamicId"));
                String to = "3".equals(src[1]) ? Store.str(row, "toUserId") : d == null ? null : Store.str(d, "publisherId");
                if (d == null || !me.equals(to) || me.equals(Store.str(row, "userId"))) {
                    continue;
                }
                JsonObject m = from(Store.str(row, "userId"), row);
                JsonObject u = s.get("users", str(row, "userId"));
                m.addProperty("type", src[1]);
                m.addProperty("experienceName", str(u, "companyName"));
                m.addProperty("position", str(u, "position"));
                post(m, d);
                JsonElement circles = d.get("circleIds");
                if ("2".equals(Store.str(d, "viewRights")) && circles != null && circles.isJsonArray()
                        && circles.getAsJsonArray().size() > 0) {
                    m.addProperty("relationType", "2");
                    m.addProperty("relationName", str(s.get("circles", circles.getAsJsonArray().get(0).getAsString()), "name"));
                }
                out.add(m);
            }
        }
        return bySeq(out);
    }

    private boolean runs(String circleId, String userId) {
        for (JsonObject m : where(s, "circleMembers", "circleId", circleId, "userId", userId)) {
            if ("1".equals(Store.str(m, "memberRole")) || "2".equals(Store.str(m, "memberRole"))) {
                return true;
            }
        }
        return false;
    }

    /** Join applications to circles I own or run (type "1"). */
    private List<JsonObject> untreated(String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.table("circleApplications").values()) {
            JsonObject c = s.get("circles", str(a, "circleId"));
            if (c == null || !runs(id(c), me)) {
                continue;
            }
            JsonObject u = s.get("users", str(a, "userId"));
            JsonObject m = new JsonObject();
            m.add("id", a.get("id"));
            m.addProperty("type", "1");
            m.addProperty("fromId", str(a, "userId"));
            m.addProperty("fromName", str(u, "nickName"));
            m.addProperty("fromHeaderImg", str(u, "headerImg"));
            m.addProperty("official", str(u, "official"));
            m.addProperty("recipientId", id(c));
            m.addProperty("recipientName", str(c, "name"));
            m.addProperty("relationId", id(c));
            m.addProperty("relationName", str(c, "name"));
            m.addProperty("reason", "");
            m.addProperty("createTime", str(a, "createTime"));
            out.add(m);
        }
        return newestFirst(out);
    }

    /** Accepts ("1") or refuses ("2") a join application; the applicant gets a notice. */
    private Resp decide(Req q, JsonObject me) {
        JsonObject a = s.get("circleApplications", q.p("id"));
        JsonObject c = a == null ? null : s.get("circles", str(a, "circleId"));
        if (c == null || !runs(id(c), id(me))) {
            return Resp.fail("message_not_exists", "该申请已处理或不存在");
        }
        String opt = q.p("opt");
        if (!"1".equals(opt) && !"2".equals(opt)) {
            return Resp.fail("param_error", "处理方式错误");
        }
        JsonObject view = null;
        for (JsonObject m : untreated(id(me))) {
            if (id(a).equals(id(m))) {
                view = m;
            }
        }
        s.table("circleApplications").remove(Store.num(a, "id"));
        if ("1".equals(opt) && where(s, "circleMembers", "circleId", id(c), "userId", str(a, "userId")).isEmpty()) {
            JsonObject m = new JsonObject();
            m.addProperty("circleId", id(c));
            m.addProperty("userId", str(a, "userId"));
            m.addProperty("memberRole", "3");
            s.insert("circleMembers", m);
            c.addProperty("memberCount", Store.num(c, "memberCount") + 1);
        }
        view.remove("id");
        view.addProperty("userId", id(me));
        view.addProperty("result", opt);
        s.insert("handledRequests", view);
        JsonObject n = new JsonObject();
        n.addProperty("userId", str(a, "userId"));
        n.addProperty("noticeType", opt);
        n.addProperty("fromType", "2");
        n.addProperty("fromId", id(c));
        n.addProperty("fromName", str(c, "name"));
        n.addProperty("headPortrait", str(c, "logo"));
        n.addProperty("relationId", id(c));
        n.addProperty("relationName", str(c, "name"));
        n.addProperty("readState", "0");
        n.addProperty("sendDate", Store.now());
        s.insert("notices", n);
        JsonObject o = new JsonObject();
        o.addProperty("opt", opt);
        return Resp.ok("1".equals(opt) ? "已同意" : "已拒绝", o);
    }

    private JsonObject reads(JsonObject me) {
        JsonObject r = s.first("messageReads", "userId", id(me));
        if (r == null) {
            r = new JsonObject();
            r.addProperty("userId", id(me));
            s.insert("messageReads", r);
        }
        return r;
    }

    private void seen(JsonObject me, String kind, List<JsonObject> rows) {
        long max = Store.num(reads(me), kind);
        for (JsonObject m : rows) {
            max = Math.max(max, Store.num(m, "seq"));
        }
        reads(me).addProperty(kind, max);
    }

    private int unread(JsonObject me, String kind, List<JsonObject> rows) {
        long mark = Store.num(reads(me), kind);
        int n = 0;
        for (JsonObject m : rows) {
            n += Store.num(m, "seq") > mark ? 1 : 0;
        }
        return n;
    }

    /** MessageCollectEntity: system = unread notices + pending requests. */
    private JsonObject counts(JsonObject me) {
        int notices = 0;
        for (JsonObject n : s.find("notices", "userId", id(me))) {
            notices += "1".equals(Store.str(n, "readState")) ? 0 : 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("systemCount", String.valueOf(notices + untreated(id(me)).size()));
        o.addProperty("fansCount", String.valueOf(unread(me, "fans", fans(id(me)))));
        o.addProperty("atMeCount", String.valueOf(unread(me, "mentions", mentions(id(me)))));
        o.addProperty("interactCount", String.valueOf(unread(me, "interact", interactions(id(me)))));
        return o;
    }

    /**
     * Another user's following (attentions where userId = id, listing attentionId) or fans
     * (attentionId = id, listing userId), as TaAttentionEntity / TaFansEntity rows, with
     * isMutualConcern seen from the caller.
     */
    private Resp follows(Req q, JsonObject me, String ownerField, String listedField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : newestFirst(s.find("attentions", ownerField, q.p("id")))) {
            JsonObject u = s.get("users", str(a, listedField));
            if (u == null) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.addProperty("userId", id(u));
            v.addProperty("attentionId", id(u));
            v.addProperty("attentionTime", str(a, "createTime"));
            v.addProperty("nickName", str(u, "nickName"));
            v.addProperty("headerImg", str(u, "headerImg"));
            v.addProperty("official", str(u, "official"));
            v.addProperty("authState", str(u, "realAuth"));
            v.addProperty("professionName", str(u, "position"));
            v.addProperty("experienceName", str(u, "companyName"));
            v.addProperty("isMutualConcern", id(u).equals(id(me)) ? "3" : relation(s, id(me), id(u)));
            out.add(v);
        }
        return page(q, out);
    }
}
