package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes of the backend stand-in for the settings screens: avatar upload, nickname, password and
 * the version check. The newest version code the backend offers is the system property
 * cyqz.latest.version (default 1, the app's own versionCode).
 */
final class SettingsRoutes {

    private SettingsRoutes() {
    }

    static void register(StubServer server) {
        server.route("POST", "/server/cyqz/api/users/icon", req -> {
            Map<String, Object> user = server.store.find(server.store.users, "id", req.param("userId"));
            List<StubServer.Upload> files = req.files.get("file");
            if (user == null || files == null || files.isEmpty()) {
                return StubServer.Reply.error(400, "no user or no file");
            }
            String img = server.saveUpload(files.get(0));
            user.put("icon", img);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("img", img);
            return result;
        });
        server.route("PUT", "/server/app/api/users/nickname", req -> {
            Map<String, Object> user = server.store.find(server.store.users, "id", req.param("userId"));
            String nickname = req.param("nickname");
            if (user == null || nickname == null || nickname.trim().isEmpty()) {
                return StubServer.Reply.error(400, "no user or no nickname");
            }
            user.put("nickName", nickname);
            return StubServer.result("success", "nickname changed", null);
        });
        server.route("PUT", "/server/app/api/users/password", req -> {
            Map<String, Object> user = server.store.find(server.store.users, "id", req.param("userId"));
            String password = req.param("password");
            if (user == null || password == null || password.isEmpty()) {
                return StubServer.result("failure", "no user or no new password", null);
            }
            if (!String.valueOf(user.get("pwd")).equals(req.param("oldPassword"))) {
                return StubServer.result("error", "wrong old password", null);
            }
            user.put("pwd", password);
            return StubServer.result("success", "password changed", null);
        });
        server.route("GET", "/server/app/api/client/version", req -> {
            int latest = Integer.parseInt(System.getProperty("cyqz.latest.version", "1"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("needUpdate", latest > req.intParam("version", 0));
            return result;
        });
    }

}
