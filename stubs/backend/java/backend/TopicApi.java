// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics ("topics", see {@link Feeds}): creating, the hot list, a topic's homepage info, its hot and
 * newest posts, the discover tab's topic feed, and topic search. A post joins a topic by its
 * topicId (or a new topicTitle, see DynamicApi.publish); a topic's discussion count is its number
 * of posts. A topic with a circle is sponsored by that circle (type "2"); only members join in.
 */
public final class TopicApi implements Area {
    private Store s;
    private Feeds f;

    @Override
    public void register(Router r, Store store) {
        s = store;
        f = new Feeds(store);
        r.post("/circle-api/v1/circle/topic", this::create);
        r.get("/circle-api/v1/topic/getHotTopic", q -> {
            JsonObject me = f.me(q);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.page(f.topics(me, null, null), q.intP("page", 1), q.intP("pageSize", 10))) {
                JsonObject v = f.topicBrief(t, me);
                JsonArray heads = new JsonArray();
                for (JsonObject d : f.topicPosts(t, me)) {
                    JsonPrimitive img = new JsonPrimitive(Feeds.str(s.get("users", Store.str(d, "publisherId")), "headerImg", ""));
                    if (heads.size() < 3 && !heads.contains(img)) {
                        heads.add(img);
                    }
                }
                v.add("headPortrait", heads);
                out.add(v);
            }
            return Resp.ok(out);
        });
        r.get("/user-api/v1/user/getTopic", q -> {
            JsonObject me = f.me(q);
            JsonObject t = s.get("topics", q.p("topicId") == null ? "" : q.p("topicId"));
            if (t == null || !f.topicVisible(t, me)) {
                return Resp.fail("topic_not_exists", "话题不存在");
            }
            JsonObject v = f.topicBrief(t, me);
            String cid = Store.str(t, "circleId");
            JsonObject c = Feeds.blank(cid) ? null : s.get("circles", cid);
            v.addProperty("type", c == null ? "1" : "2");
            v.addProperty("circleId", c == null ? "" : cid);
            v.addProperty("circleType", Feeds.paid(c) ? "2" : "1");
            v.addProperty("isJoin", c == null || f.role(cid, me) != null);
            v.addProperty("nickName", c != null ? Feeds.str(c, "name", "")
                    : Feeds.str(s.get("users", Feeds.str(t, "creatorId", "")), "nickName", ""));
            if (t.has("voting") && t.get("voting").isJsonObject()) {
                v.add("voting", f.voteData(Feeds.id(t), t.getAsJsonObject("voting"), t, me));
            }
            return Resp.ok(v);
        });
        r.get("/user-api/v2/user/topic/dynamic", q -> {
            JsonObject me = f.me(q);
            JsonObject t = s.get("topics", q.p("topicId") == null ? "" : q.p("topicId"));
            List<JsonObject> rows = t == null ? new ArrayList<>() : f.topicPosts(t, me);
            return Resp.ok(f.views(q, "1".equals(q.p("type")) ? f.hottest(rows) : rows, me));
        });
        r.get("/user-api/v2/user/getTalkTopic", q -> {
            JsonObject me = f.me(q);
            return Resp.ok(f.views(q, f.posts(me, d -> !Feeds.blank(Store.str(d, "topicId"))), me));
        });
        r.get("/circle-api/v1/circle/searchTopic", q -> {
            JsonObject me = f.me(q);
            List<JsonObject> out = new ArrayList<>();
            f.topics(me, q.p("circleId"), q.p("keyword")).forEach(t -> out.add(f.topicBrief(t, me)));
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        });
    }

    /** CreateTopicEntity -> CreateTopicResultEntity {topicId}. */
    private Resp create(Req q) {
        JsonObject me = f.me(q);
        if (me == null) {
            return Resp.notLogin();
        }
        JsonObject b = q.jsonObject();
        String title = Feeds.str(b, "title", "").trim();
        String cid = Store.str(b, "circleId");
        if (title.isEmpty()) {
            return Resp.fail("topic_title_empty", "请输入话题名称");
        }
        if (s.first("topics", "title", title) != null) {
            return Resp.fail("topic_exists", "标题重复");
        }
        if (!Feeds.blank(cid) && f.role(cid, me) == null) {
            return Resp.fail("not_circle_member", "加入圈子后才能创建话题");
        }
        JsonObject t = new JsonObject();
        t.addProperty("title", title);
        t.addProperty("description", Feeds.str(b, "description", ""));
        t.addProperty("circleId", Feeds.blank(cid) ? "" : cid);
        t.addProperty("viewRights", Feeds.str(b, "viewRights", "1"));
        t.addProperty("creatorId", Feeds.id(me));
        t.addProperty("logo", Feeds.blank(cid) ? "" : Feeds.str(s.get("circles", cid), "logo", ""));
        s.insert("topics", t);
        JsonObject o = new JsonObject();
        o.addProperty("topicId", Feeds.id(t));
        return Resp.ok("创建成功", o);
    }
}
