package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Routes of the backend stand-in for the home screen (see StubServer): the case list of one case
 * type, page by page, and the banner list.
 */
final class CaseRoutes {

    private CaseRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", "/server/cyqz/api/cases/banner", req -> new ArrayList<>(store.banners));
        server.route("GET", "/server/cyqz/api/cases", req -> Store.page(ofType(store, req.param("case_type")),
                req.intParam("page", 1), req.intParam("per_page", 10)));
    }

    private static List<Map<String, Object>> ofType(Store store, String caseType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> row : store.cases) {
                if (String.valueOf(caseType).equals(Store.text(row.get("caseType")))) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
