// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server: an HTTP server on the loopback interface that answers the
 * endpoints of base/ApiService from in-memory data ({@link Store}), in the envelope of
 * base.ReturnResult, and stores OSS uploads. Start it with {@link #start(int)} (0 = a free port)
 * or from the command line: {@code java backend.BackendServer [port]} (default 8090).
 * Test hooks: GET /__stub/outbox?phone= (sent SMS codes, also {@link Outbox}), GET and POST
 * /__stub/rows/{table} (read rows, or add a JSON object/array of rows, e.g. "adverts" or
 * "circles", for data that only the operator's console creates).
 */
public final class BackendServer {
    /** Areas registered when their class exists (backend.&lt;name&gt;, implementing Area). */
    static final String[] AREAS = {"UserApi", "CircleApi", "OssApi", "DynamicApi", "CompanyApi",
            "MessageApi", "AccountBookApi", "PersonalApi", "TopicApi", "SearchApi", "ImApi"};

    private final Store store = new Store();
    private final Router router = new Router();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stand-in");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        registerStubRoutes();
        for (String name : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("backend." + name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                ((Area) c.getDeclaredConstructor().newInstance()).register(router, store);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start area " + name, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private void registerStubRoutes() {
        router.get("/__stub/outbox", q -> Resp.ok(Outbox.to(q.p("phone"))));
        router.get("/__stub/rows/{table}", q -> Resp.ok(new ArrayList<>(store.table(q.p("table")).values())));
        router.post("/__stub/rows/{table}", q -> {
            List<JsonObject> added = new ArrayList<>();
            JsonElement body = q.json();
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : Collections.singletonList(body)) {
                added.add(store.insert(q.p("table"), e.getAsJsonObject()));
            }
            return Resp.ok(added);
        });
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            URI uri = ex.getRequestURI();
            Req q = new Req(ex.getRequestMethod(), uri.getPath(), uri.getRawQuery(), headers,
                    readAll(ex.getRequestBody()));
            Router.Handler h = router.match(q);
            synchronized (store) {
                r = h == null ? null : h.handle(q);
            }
            if (r == null) {
                r = Resp.envelope(404, false, "404", "没有这个接口: " + q.method + " " + q.path, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = Resp.envelope(500, false, "500", "服务器错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean noBody = r.body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, noBody ? -1 : r.body.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
