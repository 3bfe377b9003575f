package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the backend stand-in for the case detail screen (see StubServer): a case's detail,
 * the user's comments on it (with the police replies to them) and whether the user follows it,
 * posting a comment with photos, following and unfollowing, and the comment photos.
 */
final class DetailRoutes {

    private static final String CASE = "/server/cyqz/api/cases/{caseCode}";
    private static final String FOLLOW = "/server/cyqz/api/follow";

    private DetailRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        server.route("GET", CASE, req -> detail(store, req.param("caseCode")));
        server.route("GET", CASE + "/users/{userId}/comments", req -> comments(store, req));
        server.route("POST", "/server/app/api/cases/comments", req -> postComment(server, req));
        server.route("POST", FOLLOW, req -> follow(store, req));
        server.route("DELETE", FOLLOW, req -> unfollow(store, req));
        // Comment photos: uploaded with a comment, or seed images.
        server.route("GET", "/bimg/{name}", server::image);
    }

    private static Object detail(Store store, String caseCode) {
        Map<String, Object> c = store.find(store.cases, "caseCode", caseCode);
        return c == null ? StubServer.Reply.error(404, "no case " + caseCode) : new LinkedHashMap<>(c);
    }

    /** The user's comments on the case, newest first, as one page, with isFollow. */
    private static Object comments(Store store, StubServer.Request req) {
        String caseCode = req.param("caseCode");
        String userId = req.param("userId");
        if (store.find(store.cases, "caseCode", caseCode) == null) {
            return StubServer.Reply.error(404, "no case " + caseCode);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> row : store.comments) {
                if (caseCode.equals(Store.text(row.get("caseCode"))) && userId.equals(Store.text(row.get("userId")))) {
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparingLong(row -> -((Number) row.get("createDate")).longValue()));
        Map<String, Object> page = Store.page(rows, 1, Math.max(1, rows.size()));
        page.put("isFollow", findFollow(store, userId, caseCode) != null);
        return page;
    }

    /** A new comment of a signed-up user on a case; its photos are kept and named in imgs. */
    private static Object postComment(StubServer server, StubServer.Request req) {
        Store store = server.store;
        String caseCode = req.param("caseCode");
        String userId = req.param("userId");
        String comment = req.param("comment");
        if (comment == null || comment.trim().isEmpty()) {
            return StubServer.Reply.error(400, "empty comment");
        }
        if (userId == null || store.find(store.users, "id", userId) == null) {
            return StubServer.Reply.error(400, "unknown user " + userId);
        }
        if (store.find(store.cases, "caseCode", caseCode) == null) {
            return StubServer.Reply.error(404, "no case " + caseCode);
        }
        List<String> imgs = new ArrayList<>();
        for (List<StubServer.Upload> uploads : req.files.values()) {
            for (StubServer.Upload upload : uploads) {
                String url = server.saveUpload(upload);
                // Comment photos are named relative to the photo host (http://media.example/bimg/).
                imgs.add(url.substring(url.lastIndexOf('/') + 1));
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", (long) store.nextId());
        row.put("caseCode", caseCode);
        row.put("userId", Long.parseLong(userId));
        row.put("comment", comment);
        row.put("createDate", System.currentTimeMillis());
        row.put("imgs", imgs);
        row.put("isReply", false);
        row.put("gpsX", req.param("gpsX"));
        row.put("gpsY", req.param("gpsY"));
        row.put("gpsAddr", req.param("gpsAddr"));
        synchronized (store) {
            store.comments.add(row);
        }
        return row;
    }

    private static Object follow(Store store, StubServer.Request req) {
        String caseCode = req.param("caseCode");
        String userId = req.param("userId");
        if (store.find(store.cases, "caseCode", caseCode) == null || userId == null) {
            return StubServer.Reply.error(404, "no case " + caseCode);
        }
        synchronized (store) {
            if (findFollow(store, userId, caseCode) == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", Long.parseLong(userId));
                row.put("caseCode", caseCode);
                row.put("createDate", System.currentTimeMillis());
                store.follows.add(row);
            }
        }
        return StubServer.result("success", "followed", null);
    }

    private static Object unfollow(Store store, StubServer.Request req) {
        synchronized (store) {
            Map<String, Object> row = findFollow(store, req.param("userId"), req.param("caseCode"));
            if (row == null) {
                return StubServer.Reply.error(404, "not followed");
            }
            store.follows.remove(row);
        }
        return StubServer.result("success", "unfollowed", null);
    }

    private static Map<String, Object> findFollow(Store store, String userId, String caseCode) {
        synchronized (store) {
            for (Map<String, Object> row : store.follows) {
                if (String.valueOf(userId).equals(Store.text(row.get("userId")))
                        && String.valueOf(caseCode).equals(Store.text(row.get("caseCode")))) {
                    return row;
                }
            }
        }
        return null;
    }

}
