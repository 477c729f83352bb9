package backend;

/**
 * One area of the backend stand-in (users, circles, dynamics...). An area is a class in package
 * {@code backend} with a public no-arg constructor; {@link BackendServer} instantiates every area
 * named in its AREAS list that exists on the classpath and lets it add its routes.
 */
public interface Area {
    void register(Router router, Store store);
}
