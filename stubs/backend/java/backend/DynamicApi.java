// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Posts ("dynamics", see {@link Feeds}): the home feeds (following, recommended by category,
 * circle, newest, region), the author's and a circle's lists, collections, post details,
 * publishing, deleting, pinning, hiding, likes, votes, comments and replies, reports, shares,
 * follows ("attentions": userId, attentionId) and circle join requests / leaving.
 * Recommended categories: "0" (all posts) plus the operator's "dynamicClassifies" rows (id, name,
 * point); a post is in a category when its classifyId is the category's id.
 * Reports go to "reports" (dynamicId, userId, type, content, files).
 */
public final class DynamicApi implements Area {
    private static final String U = "/user-api/v1";
    private Store s;
    private Feeds f;

    private interface Action {
        Resp run(Req q, JsonObject me) throws Exception;
    }

    /** Runs the action for a signed-in caller. */
    private Router.Handler auth(Action a) {
        return q -> {
            JsonObject me = f.me(q);
            return me == null ? Resp.notLogin() : a.run(q, me);
        };
    }

    /** Runs the action on an existing post the caller can see. */
    private Router.Handler post(String param, Action a) {
        return auth((q, me) -> {
            JsonObject d = s.get("dynamics", q.p(param) == null ? "" : q.p(param));
            return d == null || !f.visible(d, me) ? Resp.fail("dynamic_not_exitis", "该动态已被删除") : a.run(q, me);
        });
    }

    private JsonObject dyn(Req q, String param) {
        return s.get("dynamics", q.p(param));
    }

    private Resp feed(Req q, Predicate<JsonObject> filter, boolean hot) {
        JsonObject me = f.me(q);
        List<JsonObject> rows = f.posts(me, filter);
        return Resp.ok(f.views(q, hot ? f.hottest(rows) : rows, me));
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        f = new Feeds(store);
        r.get("/user-api/v2/dynamic/classify", q -> {
            List<JsonObject> out = new ArrayList<>();
            JsonObject all = new JsonObject();
            all.addProperty("id", "0");
            all.addProperty("name", "推荐");
            all.addProperty("point", "");
            out.add(all);
            out.addAll(s.table("dynamicClassifies").values());
            return Resp.ok(out);
        });
        r.get("/user-api/v2/home/recommend", q -> feed(q, d -> Feeds.blank(q.p("type")) || "0".equals(q.p("type"))
                || q.p("type").equals(Store.str(d, "classifyId")), true));
        r.get(U + "/home/choiceDynamic", q -> feed(q, d -> true, true));
        r.get("/user-api/v2/home/newestDynamic", q -> feed(q, d -> true, false));
        r.get("/user-api/v2/home/attention", auth((q, me) -> feed(q, d -> !f.circlePost(d)
                && f.follows(Feeds.id(me), Store.str(d, "publisherId")), false)));
        r.get("/user-api/v2/home/circleDynamic", auth((q, me) -> {
            Set<String> mine = f.myCircles(me);
            return feed(q, d -> f.circleIds(d).stream().anyMatch(mine::contains), false);
        }));
        r.get(U + "/home/region", q -> feed(q, d -> !Feeds.blank(q.p("province"))
                && (q.p("province").equals(Store.str(d, "province")) || q.p("province").equals(Store.str(d, "city"))), false));
        r.get("/user-api/v2/user/dynamic", auth((q, me) -> Resp.ok(f.result(q, pinnedFirst(f.posts(me,
                d -> Feeds.id(me).equals(Store.str(d, "publisherId")) && !f.circlePost(d))), me))));
        r.get("/user-api/v2/user/{id}/dynamic", auth((q, me) -> Resp.ok(f.result(q, pinnedFirst(f.posts(me,
                d -> q.p("id").equals(Store.str(d, "publisherId")) && !f.circlePost(d))), me))));
        r.get("/user-api/v2/dynamic/getCircleDynamic", auth((q, me) -> {
            // in a circle's feed "delete" tells that the caller may delete the post, "top" that it is pinned there
            JsonObject res = f.result(q, f.posts(me, d -> f.circleIds(d).contains(q.p("circleId"))), me);
            for (JsonElement e : res.getAsJsonArray("dataList")) {
                JsonObject v = e.getAsJsonObject(), d = s.get("dynamics", Store.str(v, "id"));
                v.addProperty("delete", f.canDelete(d, me));
                v.addProperty("isDelete", f.canDelete(d, me));
                v.addProperty("top", tops(d).contains(new JsonPrimitive(q.p("circleId"))) ? "1" : "0");
            }
            return Resp.ok(res);
        }));
        r.get("/circle-api/v1/circle/{id}/top/dynamic", auth((q, me) -> Resp.ok(f.result(q, f.posts(me,
                d -> tops(d).contains(new JsonPrimitive(q.p("id")))), me))));
        r.get("/user-api/v2/user/collection/dynamic", auth((q, me) -> Resp.ok(f.result(q,
                f.posts(me, d -> f.has("collections", Feeds.id(d), me)), me))));

        r.get("/circle-api/v2/dynamic/{id}", post("id", this::details));
        r.post(U + "/dynamic/_publish", auth((q, me) -> publish(q, me, false)));
        r.post("/circle-api/v1/circle/dynamic", auth((q, me) -> publish(q, me, true)));
        r.delete(U + "/dynamic/{id}", post("id", (q, me) -> {
            if (!f.canDelete(dyn(q, "id"), me)) {
                return Resp.fail("no_permission", "无权删除该动态");
            }
            s.table("dynamics").remove(Store.num(dyn(q, "id"), "id"));
            return Resp.ok("删除成功", null);
        }));
        r.put(U + "/dynamic/{id}", post("id", this::pin));
        r.put(U + "/dynamic/{id}/hide", post("id", (q, me) -> {
            JsonObject d = dyn(q, "id");
            if (!Feeds.id(me).equals(Store.str(d, "publisherId"))) {
                return Resp.fail("no_permission", "只能设置自己的动态");
            }
            boolean hidden = "3".equals(Store.str(d, "viewRights"));
            if (!hidden) {
                d.addProperty("shownRights", Feeds.str(d, "viewRights", "1"));
            }
            d.addProperty("viewRights", hidden ? Feeds.str(d, "shownRights", "1") : "3");
            return Resp.ok(hidden ? "已设为公开" : "已设为仅自己可见", null);
        }));
        r.put("/circle-api/v1/circle/{id}/dynamic", auth(this::circlePin));

        r.post(U + "/dynamic/{id}/likesAndFavorites", post("id", (q, me) -> {
            JsonObject d = dyn(q, "id");
            boolean like = f.toggle("dynamicLikes", q.p("id"), me);
            d.addProperty("likeCount", f.count("dynamicLikes", "dynamicId", q.p("id")));
            JsonObject o = new JsonObject();
            o.addProperty("like", like ? "1" : "0");
            o.addProperty("likeCount", String.valueOf(Store.num(d, "likeCount")));
            return Resp.ok(like ? "点赞成功" : "已取消点赞", o);
        }));
        r.get(U + "/dynamic/{id}/like", post("id", (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : reversed(s.find("dynamicLikes", "dynamicId", q.p("id")))) {
                JsonObject u = s.get("users", Store.str(l, "userId"));
                if (u != null) {
                    out.add(f.userView(u, me));
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        }));
        r.get("/circle-api/v1/dynamic/{id}/likeImgs", post("id", (q, me) -> Resp.ok(f.view(dyn(q, "id"), me).get("likeImg"))));
        r.post(U + "/dynamic/vote", auth(this::vote));
        r.post(U + "/dynamic/{id}/_collect", post("id", (q, me) -> {
            boolean on = f.toggle("collections", q.p("id"), me);
            JsonObject o = new JsonObject();
            o.addProperty("collect", on ? "1" : "0");
            o.addProperty("collectCount", String.valueOf(f.count("collections", "dynamicId", q.p("id"))));
            return Resp.ok(on ? "收藏成功" : "已取消收藏", o);
        }));

        r.get(U + "/dynamic/{id}/comments", post("id", (q, me) -> {
            List<JsonObject> all = reversed(s.find("comments", "dynamicId", q.p("id")));
            List<JsonObject> out = new ArrayList<>();
            Store.page(all, q.intP("page", 1), q.intP("pageSize", 10)).forEach(c -> out.add(comment(c)));
            JsonObject o = new JsonObject();
            o.addProperty("total", String.valueOf(all.size()));
            o.add("dataList", Resp.GSON.toJsonTree(out));
            return Resp.ok(o);
        }));
        r.post(U + "/dynamic/{id}/comment", post("id", (q, me) -> {
            if (Feeds.blank(q.p("comment"))) {
                return Resp.fail("comment_empty", "评论内容不能为空");
            }
            JsonObject c = new JsonObject();
            c.addProperty("dynamicId", q.p("id"));
            c.addProperty("userId", Feeds.id(me));
            c.addProperty("comment", q.p("comment"));
            s.insert("comments", c);
            return Resp.ok("评论成功", null);
        }));
        r.post(U + "/comment/{id}/_reply", auth((q, me) -> {
            JsonObject c = s.get("comments", q.p("id"));
            if (c == null) {
                return Resp.fail("comment_not_exists", "该评论已被删除");
            }
            if (Feeds.blank(q.p("replyingContent"))) {
                return Resp.fail("comment_empty", "回复内容不能为空");
            }
            JsonObject to = s.get("users", Feeds.str(c, "userId", ""));
            JsonObject reply = new JsonObject();
            reply.add("commentId", c.get("id"));
            reply.add("dynamicId", c.get("dynamicId"));
            reply.addProperty("userId", Feeds.id(me));
            reply.addProperty("toUserId", Feeds.blank(q.p("userId")) ? Feeds.id(to) : q.p("userId"));
            reply.addProperty("toName", Feeds.blank(q.p("userName")) ? Feeds.str(to, "nickName", "") : q.p("userName"));
            reply.addProperty("content", q.p("replyingContent"));
            s.insert("commentReplies", reply);
            return Resp.ok("回复成功", null);
        }));
        r.get(U + "/comment/{id}/replys", auth((q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            Store.page(s.find("commentReplies", "commentId", q.p("id")), q.intP("page", 1), q.intP("pageSize", 10))
                    .forEach(x -> out.add(reply(x)));
            JsonObject o = new JsonObject();
            o.add("dataList", Resp.GSON.toJsonTree(out));
            return Resp.ok(o);
        }));
        r.delete(U + "/comment/{id}", auth((q, me) -> {
            JsonObject c = s.get("comments", q.p("id"));
            JsonObject d = c == null ? null : s.get("dynamics", Store.str(c, "dynamicId"));
            if (c == null) {
                return Resp.fail("comment_not_exists", "该评论已被删除");
            }
            if (!Feeds.id(me).equals(Store.str(c, "userId")) && (d == null || !f.canDelete(d, me))) {
                return Resp.fail("no_permission", "只能删除自己的评论");
            }
            s.table("comments").remove(Store.num(c, "id"));
            s.find("commentReplies", "commentId", q.p("id")).forEach(x -> s.table("commentReplies").remove(Store.num(x, "id")));
            return Resp.ok("删除成功", null);
        }));

        r.post(U + "/dynamic/{id}/_report", post("id", (q, me) -> {
            JsonObject b = q.jsonObject();
            if (Feeds.blank(Store.str(b, "type"))) {
                return Resp.fail("report_type_empty", "请选择举报类型");
            }
            JsonObject rep = new JsonObject();
            rep.addProperty("dynamicId", q.p("id"));
            rep.addProperty("userId", Feeds.id(me));
            rep.add("type", b.get("type"));
            rep.addProperty("content", Feeds.str(b, "content", ""));
            rep.add("files", b.has("files") && b.get("files").isJsonArray() ? b.get("files") : new JsonArray());
            s.insert("reports", rep);
            return Resp.ok("已提交", null);
        }));
        r.post(U + "/user/shares", post("dynamicId", (q, me) -> {
            JsonObject share = new JsonObject();
            share.addProperty("dynamicId", q.p("dynamicId"));
            share.addProperty("userId", Feeds.id(me));
            s.insert("shares", share);
            return Resp.ok(null);
        }));

        r.post(U + "/userAttention", auth(this::follow));
        r.delete(U + "/userAttention", auth((q, me) -> {
            f.where("attentions", "userId", Feeds.id(me), "attentionId", q.p("attentionId"))
                    .forEach(a -> s.table("attentions").remove(Store.num(a, "id")));
            return Resp.ok("已取消关注", followers(q.p("attentionId")));
        }));
        r.get(U + "/userAttention/_state", auth((q, me) -> {
            JsonObject o = new JsonObject();
            o.addProperty("attentionState", f.attentionState(me, q.p("attentionId")));
            return Resp.ok(o);
        }));

        r.get("/circle-api/v1/dynamic/{id}/circle", post("id", (q, me) -> Resp.ok(f.view(dyn(q, "id"), me).get("dynamicAscriptions"))));
        r.get("/circle-api/v1/dynamic/{id}/member", auth((q, me) -> {
            JsonObject o = new JsonObject();
            String role = f.role(q.p("id"), me);
            o.addProperty("memberRole", role == null ? "" : role);
            o.addProperty("circleType", Feeds.paid(s.get("circles", q.p("id"))) ? "2" : "1");
            return Resp.ok(o);
        }));
        r.post("/circle-api/v1/circle/{id}/member/_apply", auth(this::applyJoin));
        r.delete("/circle-api/v1/circle/{id}/member/_quit", auth(this::quit));
        r.get("/circle-api/v1/circle/recommend", auth((q, me) -> {
            // all but the caller's own circles; joined ones show as joined (joinState "1"), to be left from the list
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject c : s.table("circles").values()) {
                if (!"1".equals(f.role(Feeds.id(c), me)) && !"true".equals(Store.str(c, "deleted"))) {
                    circles.add(c);
                }
            }
            circles.sort((a, b) -> Long.compare(Store.num(b, "memberCount"), Store.num(a, "memberCount")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.page(circles, q.intP("page", 1), q.intP("pageSize", 10))) {
                JsonObject v = f.circleView(c, me);
                JsonArray files = new JsonArray();
                for (JsonObject d : f.posts(me, d -> f.circleIds(d).contains(Feeds.id(c)))) {
                    for (JsonElement file : d.has("files") ? d.getAsJsonArray("files") : new JsonArray()) {
                        if (files.size() < 3) {
                            files.add(file);
                        }
                    }
                }
                v.add("dynamicFiles", files);
                out.add(v);
            }
            return Resp.ok(out);
        }));
    }

    private static JsonArray tops(JsonObject d) {
        return d.has("circleTops") ? d.getAsJsonArray("circleTops") : new JsonArray();
    }

    private static List<JsonObject> reversed(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private List<JsonObject> pinnedFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Boolean.compare("1".equals(Store.str(b, "top")), "1".equals(Store.str(a, "top"))));
        return out;
    }

    /** DynamicStateDetailsV2Entity; counts the visit. */
    private Resp details(Req q, JsonObject me) {
        JsonObject d = dyn(q, "id");
        d.addProperty("visits", Store.num(d, "visits") + 1);
        JsonObject v = f.view(d, me);
        v.addProperty("delete", f.canDelete(d, me));
        v.addProperty("attention", f.follows(Feeds.id(me), Store.str(d, "publisherId")));
        return Resp.ok(v);
    }

    /** Feed body -> a new post; PublishPersonResult {firstRelease, dynamicId}. */
    private Resp publish(Req q, JsonObject me, boolean toCircle) {
        JsonObject b = q.jsonObject();
        boolean noFiles = !b.has("files") || !b.get("files").isJsonArray() || b.getAsJsonArray("files").size() == 0;
        if (Feeds.blank(Store.str(b, "content")) && noFiles) {
            return Resp.fail("content_empty", "请输入动态内容");
        }
        JsonArray circles = new JsonArray();
        if (b.has("dynamicAscriptions") && b.get("dynamicAscriptions").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("dynamicAscriptions")) {
                String cid = Store.str(e.getAsJsonObject(), "belongId");
                if (f.role(cid, me) == null) {
                    return Resp.fail("not_circle_member", "加入圈子后才能发布到该圈子");
                }
                circles.add(cid);
            }
        }
        if (toCircle && circles.size() == 0) {
            return Resp.fail("circle_empty", "请选择要发布的圈子");
        }
        JsonObject d = new JsonObject();
        d.addProperty("publisherId", Feeds.id(me));
        d.addProperty("content", Feeds.str(b, "content", ""));
        d.add("files", noFiles ? new JsonArray() : b.get("files"));
        for (String field : new String[]{"abscissa", "ordinate", "province", "city", "area", "address", "friends", "voting"}) {
            if (b.has(field) && !b.get(field).isJsonNull()) {
                d.add(field, b.get(field));
            }
        }
        d.addProperty("viewRights", Feeds.str(b, "viewRights", "1"));
        d.add("circleIds", circles);
        JsonObject topic = !Feeds.blank(Store.str(b, "topicId")) ? s.get("topics", Store.str(b, "topicId"))
                : !Feeds.blank(Store.str(b, "topicTitle")) ? f.topicByTitle(Store.str(b, "topicTitle").trim(), me) : null;
        if (topic != null) {
            d.add("topicId", topic.get("id"));
            d.add("topicTitle", topic.get("title"));
        }
        d.addProperty("likeCount", 0);
        d.addProperty("top", "0");
        boolean first = s.find("dynamics", "publisherId", Feeds.id(me)).isEmpty();
        s.insert("dynamics", d);
        JsonObject o = new JsonObject();
        o.addProperty("firstRelease", first);
        o.addProperty("dynamicId", Feeds.id(d));
        return Resp.ok("发布成功", o);
    }

    /** Pins the post on its author's page (unpinning the others), or unpins it. */
    private Resp pin(Req q, JsonObject me) {
        JsonObject d = dyn(q, "id");
        if (!Feeds.id(me).equals(Store.str(d, "publisherId"))) {
            return Resp.fail("no_permission", "只能置顶自己的动态");
        }
        boolean pin = !"1".equals(Store.str(d, "top"));
        s.find("dynamics", "publisherId", Feeds.id(me)).forEach(x -> x.addProperty("top", "0"));
        d.addProperty("top", pin ? "1" : "0");
        return Resp.ok(pin ? "置顶成功" : "已取消置顶", null);
    }

    /** Pins or unpins a post of the circle on the circle's page (owner and admins). */
    private Resp circlePin(Req q, JsonObject me) {
        String cid = q.p("id");
        JsonObject d = dyn(q, "dynamicId");
        String role = f.role(cid, me);
        if (d == null || !f.circleIds(d).contains(cid)) {
            return Resp.fail("dynamic_not_exists", "该动态已被删除");
        }
        if (!"1".equals(role) && !"2".equals(role)) {
            return Resp.fail("no_permission", "只有圈主和管理员可以置顶");
        }
        JsonArray tops = tops(d);
        JsonPrimitive key = new JsonPrimitive(cid);
        boolean pin = !tops.remove(key);
        if (pin) {
            tops.add(key);
        }
        d.add("circleTops", tops);
        return Resp.ok(pin ? "置顶成功" : "已取消置顶", null);
    }

    private Resp vote(Req q, JsonObject me) {
        String key = q.p("dynamicId");
        JsonObject holder = f.voteHolder(key);
        if (holder == null) {
            return Resp.fail("vote_not_exists", "投票不存在");
        }
        JsonObject def = holder.getAsJsonObject("voting");
        if (!f.where("votes", "dynamicId", key, "userId", Feeds.id(me)).isEmpty()) {
            return Resp.fail("already_vote", "你已经投过票了");
        }
        if (Feeds.daysLeft(def, holder) <= 0) {
            return Resp.fail("vote_end", "投票已结束");
        }
        boolean known = false;
        for (JsonElement o : f.voteData(key, def, holder, me).getAsJsonArray("dynamicVotes")) {
            known |= Store.str(o.getAsJsonObject(), "id").equals(q.p("voteId"));
        }
        if (!known) {
            return Resp.fail("vote_option_invalid", "投票选项不存在");
        }
        JsonObject v = new JsonObject();
        v.addProperty("dynamicId", key);
        v.addProperty("voteId", q.p("voteId"));
        v.addProperty("userId", Feeds.id(me));
        s.insert("votes", v);
        return Resp.ok("投票成功", f.voteData(key, def, holder, me));
    }

    private JsonObject followers(String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("attentionMeCount", String.valueOf(f.count("attentions", "attentionId", userId)));
        return o;
    }

    private Resp follow(Req q, JsonObject me) {
        String target = q.p("attentionId");
        if (s.get("users", target == null ? "" : target) == null) {
            return Resp.fail("user_not_exists", "用户不存在");
        }
        if (target.equals(Feeds.id(me))) {
            return Resp.fail("attention_self", "不能关注自己");
        }
        if (f.follows(Feeds.id(me), target)) {
            return Resp.fail("attention_is_exists", "已经关注过了");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", Feeds.id(me));
        a.addProperty("attentionId", target);
        s.insert("attentions", a);
        return Resp.ok("关注成功", followers(target));
    }

    /** Records a request to join the circle ("circleApplications"), which its admins decide. */
    private Resp applyJoin(Req q, JsonObject me) {
        JsonObject c = s.get("circles", q.p("id"));
        if (c == null || "true".equals(Store.str(c, "deleted"))) {
            return Resp.fail("circle_not_exists", "圈子不存在");
        }
        String state = f.joinState(q.p("id"), me);
        if (!"3".equals(state)) {
            return Resp.fail("apply_limit", "1".equals(state) ? "你已经是圈子成员了" : "已申请加入，请等待审核");
        }
        JsonObject a = new JsonObject();
        a.add("circleId", c.get("id"));
        a.addProperty("userId", Feeds.id(me));
        s.insert("circleApplications", a);
        return Resp.ok("申请已提交", null);
    }

    private Resp quit(Req q, JsonObject me) {
        String cid = q.p("id");
        JsonObject c = s.get("circles", cid);
        if ("1".equals(f.role(cid, me))) {
            return Resp.fail("owner_cannot_quit", "圈主不能退出圈子");
        }
        List<JsonObject> rows = f.where("circleMembers", "circleId", cid, "userId", Feeds.id(me));
        rows.addAll(f.where("circleApplications", "circleId", cid, "userId", Feeds.id(me)));
        if (rows.isEmpty()) {
            return Resp.fail("not_circle_member", "你还不是圈子成员");
        }
        for (JsonObject m : rows) {
            if (s.table("circleMembers").remove(Store.num(m, "id")) != null && c != null) {
                c.addProperty("memberCount", Math.max(0, Store.num(c, "memberCount") - 1));
            }
            s.table("circleApplications").remove(Store.num(m, "id"));
        }
        return Resp.ok("已退出圈子", null);
    }

    /** DynamicCommentEntity with its first two replies. */
    private JsonObject comment(JsonObject c) {
        JsonObject u = s.get("users", Store.str(c, "userId"));
        JsonObject v = new JsonObject();
        v.add("id", c.get("id"));
        v.add("dynamicId", c.get("dynamicId"));
        v.add("userId", c.get("userId"));
        v.addProperty("userName", Feeds.str(u, "nickName", ""));
        v.addProperty("headerImg", Feeds.str(u, "headerImg", ""));
        v.addProperty("official", Feeds.str(u, "official", "0"));
        v.add("comment", c.get("comment"));
        v.add("commentTime", c.get("createTime"));
        List<JsonObject> replies = s.find("commentReplies", "commentId", Feeds.id(c));
        v.addProperty("replyTotal", replies.size());
        JsonArray first = new JsonArray();
        replies.stream().limit(2).forEach(x -> first.add(reply(x)));
        v.add("commentReplys", first);
        return v;
    }

    /** CommentReplayEntity. */
    private JsonObject reply(JsonObject x) {
        JsonObject u = s.get("users", Store.str(x, "userId"));
        JsonObject v = new JsonObject();
        v.add("replyingId", x.get("userId"));
        v.addProperty("replyingName", Feeds.str(u, "nickName", ""));
        v.addProperty("replyingHeaderImg", Feeds.str(u, "headerImg", ""));
        v.addProperty("replyingOfficial", Feeds.str(u, "official", "0"));
        v.add("replyingToName", x.get("toName"));
        v.add("replyingContent", x.get("content"));
        v.add("replyTime", x.get("createTime"));
        return v;
    }
}
