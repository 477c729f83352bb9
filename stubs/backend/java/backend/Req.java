// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A parsed request: path params ({id}), query (@Query), form fields (@Field of
 * @FormUrlEncoded) and a JSON body (@Body). {@link #p} looks a name up in path, form, then query.
 */
public final class Req {
    public final String method;
    public final String path;
    public final String host;
    public final byte[] body;
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> form;
    private final Map<String, String> headers;
    private JsonElement json;

    Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.host = headers.get("host");
        this.body = body;
        this.query = parseForm(rawQuery);
        String type = header("content-type");
        this.form = type != null && type.contains("form-urlencoded")
                ? parseForm(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
    }

    /** Header by case-insensitive name. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String token() {
        return header("token");
    }

    public String p(String name) {
        String v = pathParams.get(name);
        if (v == null) {
            v = form.get(name);
        }
        return v != null ? v : query.get(name);
    }

    public int intP(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The JSON body (JsonNull when empty). */
    public JsonElement json() {
        if (json == null) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            json = s.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(s);
        }
        return json;
    }

    public JsonObject jsonObject() {
        return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }
}
