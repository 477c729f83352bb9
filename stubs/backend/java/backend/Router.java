// Part of the backend stand-in (stubs/backend): a small in-memory replacement of the app's server.
package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes by HTTP method and path pattern. Patterns are absolute paths whose "{name}" segments
 * match any one segment; when several patterns match, the one with the most literal segments
 * wins. Trailing slashes are ignored. A request no route takes goes to the fallback (the OSS
 * object store), else gets a 404 envelope.
 */
public final class Router {
    public interface Handler {
        Resp handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private Handler fallback;

    public Router get(String pattern, Handler h) {
        return add("GET", pattern, h);
    }

    public Router post(String pattern, Handler h) {
        return add("POST", pattern, h);
    }

    public Router put(String pattern, Handler h) {
        return add("PUT", pattern, h);
    }

    public Router delete(String pattern, Handler h) {
        return add("DELETE", pattern, h);
    }

    public synchronized Router add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
        return this;
    }

    public synchronized void fallback(Handler h) {
        fallback = h;
    }

    /** Finds the handler for the request and fills its path params; null when none. */
    synchronized Handler match(Req q) {
        String[] segs = split(q.path);
        Route best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(q.method) || r.segs.length != segs.length) {
                continue;
            }
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (isParam(r.segs[i])) {
                    continue;
                }
                ok = r.segs[i].equals(segs[i]);
                literals++;
            }
            if (ok && literals > bestLiterals) {
                best = r;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            return fallback;
        }
        for (int i = 0; i < segs.length; i++) {
            if (isParam(best.segs[i])) {
                q.pathParams.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
            }
        }
        return best.handler;
    }

    private static boolean isParam(String seg) {
        return seg.startsWith("{") && seg.endsWith("}");
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }
}
