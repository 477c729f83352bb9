// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP answer. Business answers are HTTP 200 with the envelope that base.ReturnResult reads:
 * {"success":bool,"code":"<string>","message":"...","data":...}; "ok" is the success code.
 */
public final class Resp {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Resp(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    public static Resp ok(Object data) {
        return ok("操作成功", data);
    }

    public static Resp ok(String message, Object data) {
        return envelope(200, true, "ok", message, data);
    }

    public static Resp fail(String code, String message) {
        return envelope(200, false, code, message, null);
    }

    public static Resp notLogin() {
        return fail("USER_NOT_LOGIN", "请先登录");
    }

    static Resp envelope(int status, boolean success, String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        return new Resp(status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    public Resp header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
