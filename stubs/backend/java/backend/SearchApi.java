// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Global search: the caller's search history ("searchRecords": userId, keyword; a search with a
 * keyword records it, newest first, no repeats), hot topics and circles, and results for all /
 * users (nickName contains, or phone equals) / topics (title contains) / circles (name
 * contains) / posts (content or topic title contains).
 */
public final class SearchApi implements Area {
    private Store s;
    private Feeds f;

    @Override
    public void register(Router r, Store store) {
        s = store;
        f = new Feeds(store);
        r.get("/user-api/v1/user/search/records", q -> {
            JsonObject me = f.me(q);
            if (me == null) {
                return Resp.notLogin();
            }
            List<JsonObject> out = new ArrayList<>();
            List<JsonObject> rows = s.find("searchRecords", "userId", Feeds.id(me));
            for (int i = rows.size() - 1; i >= 0 && out.size() < 10; i--) {
                JsonObject k = new JsonObject();
                k.add("keyword", rows.get(i).get("keyword"));
                out.add(k);
            }
            return Resp.ok(out);
        });
        r.delete("/user-api/v1/user/search/records", q -> {
            JsonObject me = f.me(q);
            if (me == null) {
                return Resp.notLogin();
            }
            s.find("searchRecords", "userId", Feeds.id(me)).forEach(x -> s.table("searchRecords").remove(Store.num(x, "id")));
            return Resp.ok("已清空", null);
        });
        r.get("/circle-api/v1/topic/getHotInfo", q -> {
            JsonObject me = f.me(q);
            JsonArray circles = new JsonArray();
            for (JsonObject c : circles(null, me)) {
                if (circles.size() < 8) {
                    JsonObject v = new JsonObject();
                    v.add("circleId", c.get("id"));
                    v.add("name", c.get("name"));
                    circles.add(v);
                }
            }
            JsonArray topics = new JsonArray();
            for (JsonObject t : first(f.topics(me, null, null), 8)) {
                JsonObject v = new JsonObject();
                v.add("id", t.get("id"));
                v.add("title", t.get("title"));
                topics.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("hotCircle", circles);
            o.add("hotTopic", topics);
            return Resp.ok(o);
        });
        r.get("/circle-api/v2/all/_search", q -> {
            JsonObject me = record(q);
            String key = q.p("keyword");
            if (Feeds.blank(key)) {
                return Resp.fail("keyword_empty", "请输入搜索内容");
            }
            JsonObject o = new JsonObject();
            o.add("users", Resp.GSON.toJsonTree(first(users(key, me), 3)));
            List<JsonObject> circles = new ArrayList<>();
            circles(key, me).forEach(c -> circles.add(f.circleView(c, me)));
            o.add("circles", Resp.GSON.toJsonTree(first(circles, 3)));
            List<JsonObject> topics = new ArrayList<>();
            first(f.topics(me, null, key), 3).forEach(t -> topics.add(f.topicBrief(t, me)));
            o.add("topics", Resp.GSON.toJsonTree(topics));
            List<JsonObject> posts = new ArrayList<>();
            first(posts(key, me), 10).forEach(d -> posts.add(f.view(d, me)));
            o.add("dynamics", Resp.GSON.toJsonTree(posts));
            return Resp.ok(o);
        });
        r.get("/user-api/v1/user/search", q -> {
            JsonObject me = record(q);
            return Resp.ok(Store.page(users(q.p("keyword"), me), q.intP("page", 1), q.intP("pageSize", 10)));
        });
        r.get("/circle-api/v1/circle/_search", q -> {
            JsonObject me = record(q);
            List<JsonObject> out = new ArrayList<>();
            circles(q.p("keyword") != null ? q.p("keyword") : q.p("keyWord"), me).forEach(c -> out.add(f.circleView(c, me)));
            return Resp.ok(q.p("page") == null ? out : Store.page(out, q.intP("page", 1), q.intP("pageSize", 10)));
        });
        r.get("/user-api/v2/dynamic/_search", q -> {
            JsonObject me = record(q);
            return Resp.ok(f.views(q, posts(q.p("keyword"), me), me));
        });
    }

    /** The caller; adds the search's keyword to the caller's history. */
    private JsonObject record(Req q) {
        JsonObject me = f.me(q);
        String key = q.p("keyword") != null ? q.p("keyword") : q.p("keyWord");
        if (me != null && !Feeds.blank(key)) {
            f.where("searchRecords", "userId", Feeds.id(me), "keyword", key.trim())
                    .forEach(x -> s.table("searchRecords").remove(Store.num(x, "id")));
            JsonObject k = new JsonObject();
            k.addProperty("userId", Feeds.id(me));
            k.addProperty("keyword", key.trim());
            s.insert("searchRecords", k);
        }
        return me;
    }

    private static boolean matches(String text, String key) {
        return Feeds.blank(key) || text != null && text.contains(key.trim());
    }

    private static List<JsonObject> first(List<JsonObject> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    private List<JsonObject> users(String key, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.table("users").values()) {
            if (!Feeds.blank(key) && (matches(Store.str(u, "nickName"), key) || key.trim().equals(Store.str(u, "phone")))) {
                out.add(f.userView(u, me));
            }
        }
        return out;
    }

    /** Circles whose name contains the keyword, most members first. */
    private List<JsonObject> circles(String key, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.table("circles").values()) {
            if (matches(Store.str(c, "name"), key) && !"true".equals(Store.str(c, "deleted"))) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(Store.num(b, "memberCount"), Store.num(a, "memberCount")));
        return out;
    }

    private List<JsonObject> posts(String key, JsonObject me) {
        return Feeds.blank(key) ? new ArrayList<>() : f.posts(me, d -> matches(Store.str(d, "content"), key) || matches(Store.str(d, "topicTitle"), key));
    }
}
