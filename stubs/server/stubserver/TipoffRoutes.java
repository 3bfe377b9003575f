package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the backend stand-in for tip-offs (see StubServer): a signed-up user sends one with
 * its photos (imgs), video (videos) and the video's cover picture (videosImg); the files are kept
 * and the tip-off is stored for the user's list of tip-offs (DrawerRoutes).
 */
final class TipoffRoutes {

    private TipoffRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "/server/cyqz/api/tipoff", req -> tipoff(server, req));
    }

    private static Object tipoff(StubServer server, StubServer.Request req) {
        Store store = server.store;
        String userId = req.param("userId");
        String title = req.param("title");
        String comment = req.param("comment");
        if (userId == null || store.find(store.users, "id", userId) == null) {
            return StubServer.Reply.error(400, "unknown user " + userId);
        }
        if (title == null || title.trim().isEmpty() || comment == null || comment.trim().isEmpty()) {
            return StubServer.Reply.error(400, "empty title or comment");
        }
        List<String> imgs = new ArrayList<>();
        for (StubServer.Upload upload : files(req, "imgs")) {
            imgs.add(server.saveUpload(upload));
        }
        // The app sends one cover picture for all its videos; each video is paired with it.
        List<StubServer.Upload> covers = files(req, "videosImg");
        String cover = covers.isEmpty() ? null : server.saveUpload(covers.get(0));
        List<Map<String, Object>> videos = new ArrayList<>();
        for (StubServer.Upload upload : files(req, "videos")) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("video", server.saveUpload(upload));
            video.put("videoImg", cover);
            videos.add(video);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", (long) store.nextId());
        row.put("userId", Long.parseLong(userId));
        row.put("type", req.param("type"));
        row.put("title", title);
        row.put("comment", comment);
        row.put("anonymous", req.param("anonymous"));
        row.put("gpsX", req.param("gpsX"));
        row.put("gpsY", req.param("gpsY"));
        row.put("gpsAddr", req.param("gpsAddr"));
        row.put("imgs", imgs);
        row.put("videos", videos);
        row.put("createDate", System.currentTimeMillis());
        synchronized (store) {
            store.tipoffs.add(row);
        }
        return StubServer.result("success", "tip-off received", null);
    }

    private static List<StubServer.Upload> files(StubServer.Request req, String part) {
        List<StubServer.Upload> uploads = req.files.get(part);
        return uploads == null ? Collections.<StubServer.Upload>emptyList() : uploads;
    }
}
