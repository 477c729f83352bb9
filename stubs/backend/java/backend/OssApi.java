// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * OSS: hands out upload credentials whose endpoint is this server, and is the object store the
 * oss-android-sdk writes to. A PUT to any path no route takes stores the body under that path
 * (path style /bucket/key and host/CNAME style /key alike) and answers 200 with an ETag; a GET
 * of that path serves the bytes back.
 */
public final class OssApi implements Area {
    static final String BUCKET = "stand-in-bucket";

    @Override
    public void register(Router r, Store s) {
        r.get("/file-api/v1/oss/getToken", q -> {
            if (s.userByToken(q.token()) == null) {
                return Resp.notLogin();
            }
            JsonObject d = new JsonObject();
            d.addProperty("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("securityToken", UUID.randomUUID().toString());
            d.addProperty("endPoint", "http://" + q.host);
            d.addProperty("bucketName", BUCKET);
            d.addProperty("prefix", "upload/" + (q.p("code") == null ? "00" : q.p("code")) + "/");
            return Resp.ok(d);
        });
        r.fallback(q -> {
            if ("PUT".equals(q.method) && !q.path.equals("/")) {
                String etag = "\"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(q.body))) + "\"";
                String type = q.header("content-type");
                s.objects.put(q.path, new Store.StoredObject(q.body, type == null ? "application/octet-stream" : type, etag));
                return new Resp(200, "application/xml", new byte[0]).header("ETag", etag)
                        .header("x-oss-request-id", UUID.randomUUID().toString());
            }
            Store.StoredObject o = "GET".equals(q.method) || "HEAD".equals(q.method) ? s.objects.get(q.path) : null;
            return o == null ? null : new Resp(200, o.contentType, o.bytes).header("ETag", o.etag);
        });
    }
}
