package stubserver;

/** Routes of the backend stand-in for one area of the app (see StubServer). */
final class DetailRoutes {

    private DetailRoutes() {
    }

    static void register(StubServer server) {
    }
}
