package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes of the backend stand-in for the account area: login, the "is this phone registered"
 * check, register and reset password, over store.users. Replies are
 * {"result":"success"|"error","message":...,"data":user} (the user without its password), and
 * {"isExists":bool} for the phone check.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.route("POST", "/server/app/api/users/login", req -> {
            synchronized (store) {
                Map<String, Object> user = store.find(store.users, "mobileNum", req.param("mobileNum"));
                if (user == null || req.param("password") == null
                        || !req.param("password").equals(Store.text(user.get("pwd")))) {
                    return StubServer.result("error", "手机号或密码错误", null);
                }
                user.put("token", "t-" + user.get("id") + "-" + store.nextId());
                return StubServer.result("success", "登录成功", withoutPwd(user));
            }
        });

        server.route("GET", "/server/app/api/users/exists", req -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("isExists", store.find(store.users, "mobileNum", req.param("mobileNum")) != null);
            return reply;
        });

        server.route("POST", "/server/app/api/users/register", req -> {
            String phone = req.param("mobileNum");
            String password = req.param("password");
            if (phone == null || !phone.matches("1\\d{10}") || password == null || password.isEmpty()) {
                return StubServer.result("failure", "手机号或密码无效", null);
            }
            synchronized (store) {
                if (store.find(store.users, "mobileNum", phone) != null) {
                    return StubServer.result("error", "该手机号已注册", null);
                }
                Map<String, Object> user = new LinkedHashMap<>();
                int id = store.nextId();
                user.put("id", id);
                user.put("mobileNum", phone);
                user.put("pwd", password);
                user.put("nickName", phone);
                user.put("icon", "");
                user.put("token", "t-" + id + "-" + store.nextId());
                store.users.add(user);
                return StubServer.result("success", "注册成功", withoutPwd(user));
            }
        });

        server.route("PUT", "/server/app/api/users/password/reset", req -> {
            String password = req.param("password");
            if (password == null || password.isEmpty()) {
                return StubServer.result("failure", "密码无效", null);
            }
            synchronized (store) {
                Map<String, Object> user = store.find(store.users, "mobileNum", req.param("mobileNum"));
                if (user == null) {
                    return StubServer.result("error", "该手机号未注册", null);
                }
                user.put("pwd", password);
                return StubServer.result("success", "密码已重置", null);
            }
        });
    }


    private static Map<String, Object> withoutPwd(Map<String, Object> user) {
        Map<String, Object> copy = new LinkedHashMap<>(user);
        copy.remove("pwd");
        return copy;
    }
}
