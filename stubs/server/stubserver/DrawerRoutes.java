package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the backend stand-in for the drawer's lists (see StubServer): what one user commented
 * on (grouped by case), followed and tipped off, page by page.
 */
final class DrawerRoutes {

    private static final String USERS = "/server/app/api/users/{id}";

    private DrawerRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", USERS + "/comments", req -> page(req, comments(store, req.param("id"))));
        server.route("GET", USERS + "/follows", req -> page(req, follows(store, req.param("id"))));
        server.route("GET", USERS + "/tipoffs", req -> page(req, tipoffs(store, req.param("id"))));
    }

    private static Object page(StubServer.Request req, List<Map<String, Object>> rows) {
        return Store.page(rows, req.intParam("page", 1), req.intParam("per_page", 10));
    }

    /** The user's comments, newest first, those on one case kept together, with the case's fields. */
    private static List<Map<String, Object>> comments(Store store, String userId) {
        Map<String, List<Map<String, Object>>> byCase = new LinkedHashMap<>();
        for (Map<String, Object> row : newestFirst(mine(store, store.comments, userId))) {
            String caseCode = Store.text(row.get("caseCode"));
            Map<String, Object> item = caseFields(store, caseCode);
            if (item == null) {
                continue;
            }
            item.put("comment", row.get("comment"));
            item.put("createDate", millis(row.get("createDate")));
            item.put("isReply", Boolean.TRUE.equals(row.get("isReply")));
            byCase.computeIfAbsent(caseCode, k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        byCase.values().forEach(result::addAll);
        return result;
    }

    /** The cases the user follows, latest follow first. */
    private static List<Map<String, Object>> follows(Store store, String userId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : mine(store, store.follows, userId)) {
            Map<String, Object> item = caseFields(store, Store.text(row.get("caseCode")));
            if (item != null) {
                result.add(0, item);
            }
        }
        return result;
    }

    /** The user's tip-offs, newest first, with their media lists always present. */
    private static List<Map<String, Object>> tipoffs(Store store, String userId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(mine(store, store.tipoffs, userId))) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            item.put("createDate", String.valueOf(millis(row.get("createDate"))));
            item.putIfAbsent("imgs", new ArrayList<>());
            item.putIfAbsent("videos", new ArrayList<>());
            result.add(item);
        }
        return result;
    }

    private static List<Map<String, Object>> mine(Store store, List<Map<String, Object>> rows, String userId) {
        List<Map<String, Object>> result = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> row : rows) {
                if (userId.equals(Store.text(row.get("userId")))) {
                    result.add(row);
                }
            }
        }
        return result;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong(row -> -millis(row.get("createDate"))));
        return sorted;
    }

    /** The list fields of a case, or null for a case the store doesn't hold (rows are joined). */
    private static Map<String, Object> caseFields(Store store, String caseCode) {
        Map<String, Object> c = store.find(store.cases, "caseCode", caseCode);
        if (c == null) {
            return null;
        }
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : new String[]{"caseCode", "caseName", "caseLevel", "caseMoney", "imgs", "objDate", "address", "caseStatus"}) {
            item.put(field, c.get(field));
        }
        if (item.get("imgs") == null) {
            item.put("imgs", Collections.emptyList());
        }
        return item;
    }

    private static long millis(Object date) {
        if (date instanceof Number) {
            return ((Number) date).longValue();
        }
        return date == null ? 0 : Long.parseLong(String.valueOf(date).trim());
    }
}
