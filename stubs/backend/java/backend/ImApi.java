// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static backend.MessageApi.auth;
import static backend.MessageApi.id;
import static backend.MessageApi.str;
import static backend.MessageApi.where;

/**
 * Friends, friend groups, friend requests, the blacklist and group chats (communication-api, plus
 * the user search by phone and the blacklist of user-api). The {id}/{userId} of "/users/{id}/..."
 * paths is the caller's own id; the caller is the token's user. Tables: "friendGroups" (userId,
 * groupName; the first is the default "我的好友", made on first use), "friends" (userId, friendId,
 * groupId, remark: one row per direction), "friendRequests" (userId = requester, friendId,
 * groupId and remark of the requester's side, postscript, state "0" waiting, "1" agreed, "2"
 * refused), "blacklist" (userId, blockedId), "teams" (name, icon, notice, noticeTime, easemobGid
 * "team" + id), "teamMembers" (teamId, memberId, role "2" owner / "1" member, memberNick). A group's
 * members are kept in step in the chat stand-in (EMClient.groupMembers), as the server does with the chat server.
 */
public final class ImApi implements Area {
    private static final String C = "/communication-api/v1";
    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.get("/user-api/v1/users", auth(s, (q, me) -> {
            List<JsonObject> list = new ArrayList<>();
            String k = q.p("keyword") == null ? "" : q.p("keyword").trim();
            for (JsonObject u : s.table("users").values()) {
                if (!id(u).equals(id(me)) && (k.equals(Store.str(u, "phone")) || k.equals(Store.str(u, "userName")))) {
                    list.add(userInfo(me, u));
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", Resp.GSON.toJsonTree(Store.page(list, q.intP("page", 1), q.intP("pageSize", 10))));
            return Resp.ok(o);
        }));
        r.get(C + "/users/{id}/friends/_phone", auth(s, (q, me) -> {
            JsonObject u = userByChatId(q.p("phone"));
            return u == null ? Resp.fail("user_not_exists", "该手机号未注册") : Resp.ok(userInfo(me, u));
        }));
        r.get(C + "/users/{id}/friends/_search", auth(s, (q, me) -> {
            String k = q.p("keyword") == null ? "" : q.p("keyword").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : s.find("friends", "userId", id(me))) {
                JsonObject u = s.get("users", str(f, "friendId"));
                if (u != null && !k.isEmpty() && (str(u, "nickName").contains(k) || str(f, "remark").contains(k) || str(u, "phone").contains(k))) {
                    JsonObject c = new JsonObject();
                    c.addProperty("nickName", str(f, "remark").isEmpty() ? str(u, "nickName") : str(f, "remark"));
                    c.addProperty("headerImg", str(u, "headerImg"));
                    c.addProperty("phone", str(u, "phone"));
                    out.add(c);
                }
            }
            return Resp.ok(out);
        }));
        r.get(C + "/users/{id}/friends", auth(s, (q, me) -> Resp.ok(contacts(me, new HashSet<>()))));
        r.get(C + "/users/{id}/friends/_choose", auth(s, (q, me) -> Resp.ok(contacts(me, memberIds(q.p("teamId"))))));
        r.get(C + "/user_friends/{id}", auth(s, (q, me) -> friendInfo(me, q.p("id"))));
        r.get(C + "/users/{userId}/friends/{friendId}", auth(s, (q, me) -> friendInfo(me, q.p("friendId"))));
        r.put(C + "/user_friends/{id}", auth(s, (q, me) -> {
            JsonObject f = friend(id(me), q.p("id"));
            if (f == null) {
                return Resp.fail("friend_not_exists", "对方不是你的好友");
            }
            if (q.p("remark") != null) {
                f.addProperty("remark", q.p("remark"));
            }
            if (q.p("groupId") != null) {
                f.addProperty("groupId", ownGroup(me, q.p("groupId")));
            }
            return Resp.ok("修改成功", null);
        }));
        r.delete(C + "/users/{id}/friends/{friendId}", auth(s, (q, me) -> {
            if (friend(id(me), q.p("friendId")) == null) {
                return Resp.fail("friend_not_exists", "对方不是你的好友");
            }
            unfriend(id(me), q.p("friendId"));
            unfriend(q.p("friendId"), id(me));
            return Resp.ok("已删除好友", null);
        }));

        r.get(C + "/users/{id}/groups", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : groups(me)) {
                JsonObject v = new JsonObject();
                v.addProperty("id", id(g));
                v.addProperty("groupName", str(g, "groupName"));
                v.addProperty("memberNum", String.valueOf(s.find("friends", "groupId", id(g)).size()));
                out.add(v);
            }
            return Resp.ok(out);
        }));
        r.post(C + "/users/{id}/groups", auth(s, (q, me) -> {
            String name = q.p("groupName") == null ? "" : q.p("groupName").trim();
            if (name.isEmpty()) {
                return Resp.fail("group_name_empty", "请输入分组名称");
            }
            if (!where(s, "friendGroups", "userId", id(me), "groupName", name).isEmpty()) {
                return Resp.fail("group_name_exists", "该分组已存在");
            }
            JsonObject g = new JsonObject();
            g.addProperty("userId", id(me));
            g.addProperty("groupName", name);
            s.insert("friendGroups", g);
            return Resp.ok("创建成功", null);
        }));
        r.put(C + "/groups/{id}", auth(s, (q, me) -> {
            JsonObject g = s.get("friendGroups", q.p("id"));
            String name = q.p("groupName") == null ? "" : q.p("groupName").trim();
            if (g == null || !id(me).equals(str(g, "userId"))) {
                return Resp.fail("group_not_exists", "分组不存在");
            }
            if (name.isEmpty()) {
                return Resp.fail("group_name_empty", "请输入分组名称");
            }
            g.addProperty("groupName", name);
            return Resp.ok("修改成功", null);
        }));
        r.delete(C + "/groups/{id}", auth(s, (q, me) -> {
            JsonObject g = s.get("friendGroups", q.p("id"));
            if (g == null || !id(me).equals(str(g, "userId"))) {
                return Resp.fail("group_not_exists", "分组不存在");
            }
            String def = id(groups(me).get(0));
            if (def.equals(id(g))) {
                return Resp.fail("group_default", "默认分组不能删除");
            }
            s.find("friends", "groupId", id(g)).forEach(f -> f.addProperty("groupId", def));
            s.table("friendGroups").remove(Store.num(g, "id"));
            return Resp.ok("删除成功，组内好友已移至默认分组", null);
        }));
        r.put(C + "/transfer_groups/{groupId}", auth(s, (q, me) -> {
            String g = ownGroup(me, q.p("groupId"));
            for (String fid : ids(q.p("ids"))) {
                JsonObject f = friend(id(me), fid);
                if (f != null) {
                    f.addProperty("groupId", g);
                }
            }
            return Resp.ok("移动成功", null);
        }));
        r.get(C + "/users/{userId}/groups/{groupId}/friends", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : where(s, "friends", "userId", id(me), "groupId", q.p("groupId"))) {
                JsonObject u = s.get("users", str(f, "friendId"));
                if (u != null) {
                    JsonObject v = new JsonObject();
                    v.addProperty("id", id(u));
                    v.addProperty("nickName", str(u, "nickName"));
                    v.addProperty("headerImg", str(u, "headerImg"));
                    v.addProperty("remark", str(f, "remark"));
                    v.addProperty("userName", str(u, "userName"));
                    out.add(v);
                }
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 15)));
        }));

        r.post(C + "/users/{userId}/groups/{groupId}/friends", auth(s, this::request));
        r.get(C + "/users/{id}/verify_friends", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rq : s.find("friendRequests", "friendId", id(me))) {
                JsonObject u = s.get("users", str(rq, "userId"));
                JsonObject v = new JsonObject();
                v.add("id", rq.get("id"));
                v.addProperty("userId", str(rq, "userId"));
                v.addProperty("nickName", str(u, "nickName"));
                v.addProperty("headerImg", str(u, "headerImg"));
                v.addProperty("phone", str(u, "phone"));
                v.addProperty("postscript", str(rq, "postscript"));
                v.addProperty("state", Store.num(rq, "state"));
                v.addProperty("createTime", str(rq, "createTime"));
                out.add(0, v);
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 15)));
        }));
        r.put(C + "/user_friends/{id}/_approval", auth(s, this::approve));

        r.post("/user-api/v1/userBlacklist/addBlacklist", auth(s, (q, me) -> {
            if (s.get("users", q.p("blockedId") == null ? "" : q.p("blockedId")) == null) {
                return Resp.fail("user_not_exists", "用户不存在");
            }
            if (where(s, "blacklist", "userId", id(me), "blockedId", q.p("blockedId")).isEmpty()) {
                JsonObject b = new JsonObject();
                b.addProperty("userId", id(me));
                b.addProperty("blockedId", q.p("blockedId"));
                s.insert("blacklist", b);
            }
            return Resp.ok("已加入黑名单", null);
        }));
        r.delete("/user-api/v1/userBlacklist/remove", auth(s, (q, me) -> {
            where(s, "blacklist", "userId", id(me), "blockedId", q.p("blockedId"))
                    .forEach(b -> s.table("blacklist").remove(Store.num(b, "id")));
            return Resp.ok("已移出黑名单", null);
        }));
        r.get("/user-api/v1/userBlacklist/getBlacklist", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : s.find("blacklist", "userId", id(me))) {
                JsonObject u = s.get("users", str(b, "blockedId"));
                JsonObject v = new JsonObject();
                v.addProperty("blockedId", str(b, "blockedId"));
                v.addProperty("nickName", str(u, "nickName"));
                v.addProperty("headerImg", str(u, "headerImg"));
                v.addProperty("phone", str(u, "phone"));
                out.add(0, v);
            }
            return Resp.ok(Store.page(out, q.intP("page", 1), q.intP("pageSize", 15)));
        }));

        registerTeams(r);
    }

    // ---- people and friends

    /** A user by phone, chat id (easemobCode) or user name. */
    private JsonObject userByChatId(String key) {
        for (String f : new String[]{"phone", "easemobCode", "userName"}) {
            JsonObject u = key == null ? null : s.first("users", f, key);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    private JsonObject friend(String userId, String friendId) {
        List<JsonObject> rows = where(s, "friends", "userId", userId, "friendId", friendId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void unfriend(String userId, String friendId) {
        where(s, "friends", "userId", userId, "friendId", friendId).forEach(f -> s.table("friends").remove(Store.num(f, "id")));
    }

    /** UserInfoEntity: the user u as the caller sees it. */
    private JsonObject userInfo(JsonObject me, JsonObject u) {
        JsonObject mine = friend(id(me), id(u));
        JsonObject theirs = friend(id(u), id(me));
        JsonObject v = new JsonObject();
        v.addProperty("userId", id(me));
        v.addProperty("friendId", id(u));
        v.addProperty("friendName", str(u, "nickName"));
        v.addProperty("friendHeaderImg", str(u, "headerImg"));
        v.addProperty("friendCompanyName", str(u, "companyName"));
        v.addProperty("friendPositon", str(u, "position"));
        v.addProperty("friendOfficial", str(u, "official"));
        v.addProperty("official", str(u, "official"));
        v.addProperty("phone", str(u, "phone"));
        v.addProperty("userName", str(u, "userName"));
        v.addProperty("isFriend", mine != null ? 1 : 0);
        v.addProperty("remark", str(mine, "remark"));
        v.addProperty("friendRemark", str(theirs, "remark"));
        v.addProperty("black", !where(s, "blacklist", "userId", id(me), "blockedId", id(u)).isEmpty());
        return v;
    }

    private Resp friendInfo(JsonObject me, String friendId) {
        JsonObject f = friend(id(me), friendId);
        if (f == null) {
            return Resp.fail("friend_not_exists", "对方不是你的好友");
        }
        JsonObject v = new JsonObject();
        v.addProperty("friendId", friendId);
        v.addProperty("groupId", ownGroup(me, str(f, "groupId")));
        v.addProperty("groupName", str(s.get("friendGroups", str(f, "groupId")), "groupName"));
        v.addProperty("remark", str(f, "remark"));
        return Resp.ok(v);
    }

    /** The user's friend groups, the default one first (created when there is none). */
    private List<JsonObject> groups(JsonObject user) {
        if (s.find("friendGroups", "userId", id(user)).isEmpty()) {
            JsonObject g = new JsonObject();
            g.addProperty("userId", id(user));
            g.addProperty("groupName", "我的好友");
            s.insert("friendGroups", g);
        }
        return s.find("friendGroups", "userId", id(user));
    }

    /** The given group when it is the user's, else the user's default group. */
    private String ownGroup(JsonObject user, String groupId) {
        JsonObject g = s.get("friendGroups", groupId == null ? "" : groupId);
        return g != null && id(user).equals(str(g, "userId")) ? id(g) : id(groups(user).get(0));
    }

    private static Set<String> ids(String list) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : (list == null ? "" : list).split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    /** ContactsListGroup rows: friends (minus the excluded ids) by the first letter of their name, "#" last. */
    private List<JsonObject> contacts(JsonObject me, Set<String> exclude) {
        Map<String, JsonArray> byPin = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject f : s.find("friends", "userId", id(me))) {
            JsonObject u = s.get("users", str(f, "friendId"));
            if (u == null || exclude.contains(id(u))) {
                continue;
            }
            String name = str(f, "remark").isEmpty() ? str(u, "nickName") : str(f, "remark");
            char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
            String pin = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
            JsonObject v = new JsonObject();
            v.addProperty("friendId", id(u));
            v.addProperty("nickName", str(u, "nickName"));
            v.addProperty("headerImg", str(u, "headerImg"));
            v.addProperty("remark", str(f, "remark"));
            v.addProperty("shortpin", pin);
            byPin.computeIfAbsent(pin, k -> new JsonArray()).add(v);
        }
        List<JsonObject> out = new ArrayList<>();
        byPin.forEach((pin, users) -> {
            JsonObject g = new JsonObject();
            g.addProperty("shortpin", pin);
            g.add("users", users);
            out.add(g);
        });
        return out;
    }

    /** Sends a friend request: path groupId and field remark are the requester's side. */
    private Resp request(Req q, JsonObject me) {
        JsonObject u = s.get("users", q.p("friendId") == null ? "" : q.p("friendId"));
        if (u == null) {
            return Resp.fail("user_not_exists", "用户不存在");
        }
        if (id(u).equals(id(me))) {
            return Resp.fail("friend_self", "不能添加自己为好友");
        }
        if (friend(id(me), id(u)) != null) {
            return Resp.fail("friend_is_exists", "你们已经是好友了");
        }
        if (!where(s, "blacklist", "userId", id(u), "blockedId", id(me)).isEmpty()) {
            return Resp.fail("user_blacklisted", "对方拒绝添加你为好友");
        }
        where(s, "friendRequests", "userId", id(me), "friendId", id(u)).stream().filter(x -> "0".equals(str(x, "state")))
                .forEach(x -> s.table("friendRequests").remove(Store.num(x, "id")));
        JsonObject rq = new JsonObject();
        rq.addProperty("userId", id(me));
        rq.addProperty("friendId", id(u));
        rq.addProperty("groupId", ownGroup(me, q.p("groupId")));
        rq.addProperty("remark", q.p("remark") == null ? "" : q.p("remark"));
        rq.addProperty("postscript", q.p("postscript") == null ? "" : q.p("postscript"));
        rq.addProperty("state", "0");
        s.insert("friendRequests", rq);
        return Resp.ok("好友申请已发送", new JsonObject());
    }

    /** Agrees ("1": both become friends, each in their own group with their own remark) or refuses ("2"). */
    private Resp approve(Req q, JsonObject me) {
        JsonObject rq = s.get("friendRequests", q.p("id"));
        if (rq == null || !id(me).equals(str(rq, "friendId"))) {
            return Resp.fail("request_not_exists", "好友申请不存在");
        }
        if (!"0".equals(str(rq, "state"))) {
            return Resp.fail("request_handled", "该申请已处理");
        }
        String state = q.p("state");
        if (!"1".equals(state) && !"2".equals(state)) {
            return Resp.fail("param_error", "处理方式错误");
        }
        rq.addProperty("state", state);
        if ("2".equals(state)) {
            return Resp.ok("已拒绝", null);
        }
        JsonObject other = s.get("users", str(rq, "userId"));
        if (other == null) {
            return Resp.fail("user_not_exists", "用户不存在");
        }
        befriend(me, id(other), q.p("groupId"), q.p("remark"));
        befriend(other, id(me), str(rq, "groupId"), str(rq, "remark"));
        where(s, "friendRequests", "userId", id(me), "friendId", id(other)).forEach(x -> x.addProperty("state", "1"));
        return Resp.ok("已添加好友", null);
    }

    private void befriend(JsonObject user, String friendId, String groupId, String remark) {
        if (friend(id(user), friendId) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", id(user));
            f.addProperty("friendId", friendId);
            f.addProperty("groupId", ownGroup(user, groupId));
            f.addProperty("remark", remark == null ? "" : remark);
            s.insert("friends", f);
        }
    }

    // ---- group chats

    private Set<String> memberIds(String teamId) {
        Set<String> out = new HashSet<>();
        s.find("teamMembers", "teamId", teamId == null ? "" : teamId).forEach(m -> out.add(str(m, "memberId")));
        return out;
    }

    private JsonObject member(String teamId, String userId) {
        List<JsonObject> rows = where(s, "teamMembers", "teamId", teamId, "memberId", userId);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private String role(JsonObject team, JsonObject me) {
        JsonObject m = member(id(team), id(me));
        return m == null ? "0" : str(m, "role");
    }

    private void join(JsonObject team, String userId, String role) {
        if (s.get("users", userId) != null && member(id(team), userId) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("teamId", Store.num(team, "id"));
            m.addProperty("memberId", Long.parseLong(userId));
            m.addProperty("role", role);
            m.addProperty("memberNick", "");
            s.insert("teamMembers", m);
            EMClient.getInstance().groupMembers(str(team, "easemobGid")).add(str(s.get("users", userId), "easemobCode"));
        }
    }

    /** The member's name in the group: their group nick, else their nick name. */
    private String nick(JsonObject m) {
        return str(m, "memberNick").isEmpty() ? str(s.get("users", str(m, "memberId")), "nickName") : str(m, "memberNick");
    }

    private JsonObject teamView(JsonObject t, String... fields) {
        JsonObject v = new JsonObject();
        v.addProperty("id", id(t));
        for (String f : fields) {
            v.addProperty(f, str(t, f));
        }
        v.addProperty("memberNum", String.valueOf(s.find("teamMembers", "teamId", id(t)).size()));
        return v;
    }

    private interface TeamAction {
        Resp run(Req q, JsonObject me, JsonObject team) throws Exception;
    }

    /** Runs the action on an existing group the caller is in ("2": only its owner). */
    private Router.Handler team(String role, TeamAction a) {
        return auth(s, (q, me) -> {
            JsonObject t = s.get("teams", q.p("id") != null ? q.p("id") : q.p("teamId"));
            if (t == null) {
                return Resp.fail("team_not_exists", "该群聊已解散");
            }
            String mine = role(t, me);
            if ("0".equals(mine) || "2".equals(role) && !"2".equals(mine)) {
                return Resp.fail("no_permission", "0".equals(mine) ? "你不在该群聊中" : "只有群主可以操作");
            }
            return a.run(q, me, t);
        });
    }

    private void registerTeams(Router r) {
        r.post(C + "/teams", auth(s, (q, me) -> {
            Set<String> members = ids(q.p("members"));
            members.remove(id(me));
            members.removeIf(x -> s.get("users", x) == null);
            if (members.isEmpty()) {
                return Resp.fail("members_empty", "请选择群成员");
            }
            StringBuilder name = new StringBuilder(str(me, "nickName"));
            for (String m : members) {
                if (name.length() < 20) {
                    name.append("、").append(str(s.get("users", m), "nickName"));
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("name", name.toString());
            t.addProperty("icon", "");
            t.addProperty("notice", "");
            s.insert("teams", t);
            t.addProperty("easemobGid", "team" + id(t));
            join(t, id(me), "2");
            members.forEach(m -> join(t, m, "1"));
            return Resp.ok("创建成功", teamView(t, "name", "icon", "easemobGid"));
        }));
        r.get(C + "/users/{id}/teams", auth(s, (q, me) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.find("teamMembers", "memberId", id(me))) {
                JsonObject t = s.get("teams", str(m, "teamId"));
                if (t != null) {
                    out.add(0, teamView(t, "name", "icon", "easemobGid"));
                }
            }
            return Resp.ok(out);
        }));
        r.get(C + "/teams/{id}", auth(s, (q, me) -> {
            JsonObject t = s.get("teams", q.p("id"));
            if (t == null) {
                return Resp.fail("team_not_exists", "该群聊已解散");
            }
            JsonObject owner = s.first("teamMembers", "teamId", id(t));
            for (JsonObject m : s.find("teamMembers", "teamId", id(t))) {
                owner = "2".equals(str(m, "role")) ? m : owner;
            }
            JsonObject v = teamView(t, "name", "icon", "easemobGid", "notice");
            v.addProperty("headerImg", str(s.get("users", str(owner, "memberId")), "headerImg"));
            v.addProperty("memberNick", owner == null ? "" : nick(owner));
            v.addProperty("updateTime", str(t, "noticeTime"));
            v.addProperty("role", role(t, me));
            return Resp.ok(v);
        }));
        r.get(C + "/users/{userId}/teams/{teamId}", team("1", (q, me, t) -> {
            JsonObject v = teamView(t, "name", "icon", "notice");
            v.addProperty("role", role(t, me));
            v.addProperty("memberNick", nick(member(id(t), id(me))));
            List<JsonObject> members = s.find("teamMembers", "teamId", id(t));
            members.sort((a, b) -> str(b, "role").compareTo(str(a, "role")));
            JsonArray list = new JsonArray();
            for (JsonObject m : members) {
                JsonObject u = s.get("users", str(m, "memberId"));
                JsonObject mv = m.deepCopy();
                mv.addProperty("nickName", str(u, "nickName"));
                mv.addProperty("memberNick", nick(m));
                mv.addProperty("headerImg", str(u, "headerImg"));
                mv.addProperty("phone", str(u, "phone"));
                mv.addProperty("easemobCode", str(u, "easemobCode"));
                mv.addProperty("noDisturb", "0");
                mv.addProperty("top", "0");
                list.add(mv);
            }
            v.add("members", list);
            return Resp.ok(v);
        }));
        r.post(C + "/teams/{id}/members", auth(s, (q, me) -> {
            JsonObject t = s.get("teams", q.p("id"));
            if (t == null) {
                return Resp.fail("team_not_exists", "该群聊已解散");
            }
            Set<String> add = ids(q.p("members"));
            boolean selfJoin = add.size() == 1 && add.contains(id(me));
            if (selfJoin && member(id(t), id(me)) != null) {
                return Resp.fail("team_member_exists", "你已在该群聊中");
            }
            if (!selfJoin && member(id(t), id(me)) == null) {
                return Resp.fail("no_permission", "你不在该群聊中");
            }
            add.forEach(m -> join(t, m, "1"));
            return Resp.ok(selfJoin ? "已加入群聊" : "已添加群成员", null);
        }));
        r.delete(C + "/teams/{id}/members/{members}", team("1", (q, me, t) -> {
            Set<String> out = ids(q.p("members"));
            boolean leave = out.size() == 1 && out.contains(id(me));
            if (!leave && !"2".equals(role(t, me))) {
                return Resp.fail("no_permission", "只有群主可以移除成员");
            }
            out.remove(leave ? "" : id(me));
            for (String m : out) {
                JsonObject row = member(id(t), m);
                if (row != null) {
                    s.table("teamMembers").remove(Store.num(row, "id"));
                    EMClient.getInstance().groupMembers(str(t, "easemobGid")).remove(str(s.get("users", m), "easemobCode"));
                }
            }
            List<JsonObject> left = s.find("teamMembers", "teamId", id(t));
            if (left.isEmpty()) {
                s.table("teams").remove(Store.num(t, "id"));
            } else if (left.stream().noneMatch(m -> "2".equals(str(m, "role")))) {
                left.get(0).addProperty("role", "2");
            }
            return Resp.ok(leave ? "已退出群聊" : "已移除群成员", null);
        }));
        r.delete(C + "/teams/{id}", team("2", (q, me, t) -> {
            s.find("teamMembers", "teamId", id(t)).forEach(m -> s.table("teamMembers").remove(Store.num(m, "id")));
            s.table("teams").remove(Store.num(t, "id"));
            EMClient.getInstance().groupMembers(str(t, "easemobGid")).clear();
            return Resp.ok("群聊已解散", null);
        }));
        r.put(C + "/teams/{id}/_name", team("2", (q, me, t) -> edit(t, "name", q.p("name"), "群名称不能为空")));
        r.put(C + "/teams/{id}/_icon", team("2", (q, me, t) -> edit(t, "icon", q.p("icon"), "请上传群头像")));
        r.put(C + "/teams/{id}/_notice", team("2", (q, me, t) -> {
            t.addProperty("noticeTime", Store.now());
            t.addProperty("notice", q.p("notice") == null ? "" : q.p("notice"));
            return Resp.ok("群公告已发布", null);
        }));
        r.put(C + "/teams/{teamId}/members/{memberId}/_nick", team("1", (q, me, t) -> {
            if (!id(me).equals(q.p("memberId"))) {
                return Resp.fail("no_permission", "只能修改自己的群昵称");
            }
            member(id(t), id(me)).addProperty("memberNick", q.p("memberNick") == null ? "" : q.p("memberNick").trim());
            return Resp.ok("修改成功", null);
        }));
    }

    private static Resp edit(JsonObject t, String field, String value, String emptyMessage) {
        if (value == null || value.trim().isEmpty()) {
            return Resp.fail(field + "_empty", emptyMessage);
        }
        t.addProperty(field, value.trim());
        return Resp.ok("修改成功", null);
    }
}
