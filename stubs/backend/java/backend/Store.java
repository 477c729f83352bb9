// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-memory data of one server. Rows are JsonObjects kept in named tables (id -> row, in
 * insertion order) and are sent to the app as they are, so their field names are the Gson names
 * of the app's beans. Tables used so far: "users" (see UserApi), "equipment", "circles"
 * (id, name, logo, memberCount, classify, fees, ...), "circleMembers" (circleId, userId,
 * memberRole), "adverts" (type, bannerName, bannerUrl, linkUrl, relationType, relationId).
 * Secrets (passwords, tokens, SMS codes, third-party bindings) stay out of the rows.
 * Request handling is serialised on this object.
 */
public final class Store {
    private long lastId = 1000;
    private final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    /** token -> user id */
    public final Map<String, Long> tokens = new HashMap<>();
    /** user id -> password */
    public final Map<Long, String> passwords = new HashMap<>();
    /** "qq:openId", "wx:openId", "alipay:alipayId" -> user id */
    public final Map<String, Long> bindings = new HashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** OSS objects by request path */
    public final Map<String, StoredObject> objects = new ConcurrentHashMap<>();

    public static final class StoredObject {
        public final byte[] bytes;
        public final String contentType;
        public final String etag;

        StoredObject(byte[] bytes, String contentType, String etag) {
            this.bytes = bytes;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    public synchronized Map<Long, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds the row, giving it an id and a createTime when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId());
        }
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        table(table).put(row.get("id").getAsLong(), row);
        return row;
    }

    public synchronized JsonObject get(String table, String id) {
        try {
            return table(table).get(Long.parseLong(id.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Rows whose field, read as a string, equals value. */
    public synchronized List<JsonObject> find(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            if (value != null && value.equals(str(row, field))) {
                out.add(row);
            }
        }
        return out;
    }

    public JsonObject first(String table, String field, String value) {
        List<JsonObject> rows = find(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : table("users").get(id);
    }

    public synchronized String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** A row field as a string; null when missing or JSON null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject row, String field) {
        try {
            return row.get(field).getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
