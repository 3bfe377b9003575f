package stubserver;

/** Routes of the backend stand-in for one area of the app (see StubServer). */
final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(StubServer server) {
    }
}
