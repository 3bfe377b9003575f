/*
 * Application subclass that, at process start, stores itself and its context in static fields,
 * initializes the map SDK, the app config and Bugly crash reporting, and then registers activity
 * lifecycle callbacks. It also holds the current user in memory. The user is persisted by Java
 * serialization to a cache file and read back from that file when memory holds none. Login details
 * go to preferences, with the password passed through SecretCipher.encrypt.
 */
package com.dorvaza.cyqz;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.baidu.mapapi.SDKInitializer;
import com.dorvaza.cyqz.config.CachePaths;
import com.dorvaza.cyqz.config.ConfigInitializer;
import com.dorvaza.cyqz.common.FileUtils;
import com.dorvaza.cyqz.common.ObjectSerializer;
import com.dorvaza.cyqz.common.PreferenceHelper;
import com.dorvaza.cyqz.common.SecretCipher;
import com.dorvaza.cyqz.entity.UserInfo;
import com.dorvaza.cyqz.home.report.video.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;

public class MyApplication extends Application {


    /**
     * Set in onCreate, so code without a Context can reach the application through the static
     * accessors.
     */
    private static MyApplication instance;

    private static Context appContext;

    /**
     * The in-memory user. isLoggedIn looks only at this field and ignores the cache file.
     */
    private UserInfo currentUser;
    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any later initialization step that calls getInstance or getAppContext
        // already sees this instance.
        setInstance(this);
        setAppContext(getApplicationContext());
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        ConfigInitializer.init();

        // 第二个参数是 Bugly 的 APPID
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        initActivityCallbacks();

    }

    private void initActivityCallbacks() {
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
    }

    private static void setAppContext(Context appContext) {
        MyApplication.appContext = appContext;
    }

    /**
     * 设置应用实例
     *
     * @param application MyApplication实例
     */
    private static void setInstance(MyApplication application) {
        instance = application;
    }

    /**
     * 获取应用程序实例
     */
    public static MyApplication getInstance() {
        // Normally returns the instance stored by onCreate. The locked block creates one only when
        // none was stored.
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }


    public static Context getAppContext() {
        if (appContext == null) {
            synchronized (MyApplication.class) {
                if (appContext == null) {
                    // Used only when onCreate has not stored a context: it takes the application
                    // context of getInstance().
                    appContext = getInstance().getApplicationContext();
                }
            }
        }
        return appContext;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * A null user clears memory but leaves the cache file, so getCurrentUser can still load the
     * last saved user.
     */
    public void setCurrentUser(UserInfo user) {
        this.currentUser = user;
        if (user != null)
            saveCache("cur_user.cache", user);
    }

    public UserInfo getCurrentUser() {
        // With no user in memory, the cached user is returned with its token set to "" and is not
        // stored in currentUser. restoreCurrentUser stores it.
        if (currentUser == null) {
            Object user = loadCache("cur_user.cache");
            if (user != null) {
                UserInfo userInfo = (UserInfo) user;
                userInfo.setToken("");
                return userInfo;
            }
            return null;
        } else {
            return currentUser;
        }

    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    /**
     * 恢复用户信息
     */
    public void restoreCurrentUser() {
        // Acts only when not logged in. It loads the cached user (with the token emptied) and sets
        // it, and setCurrentUser then rewrites the cache file with that empty token.
        if (!getInstance().isLoggedIn()) {
            UserInfo restoredUser = getInstance().getCurrentUser();
            if (restoredUser != null) {
                getInstance().setCurrentUser(restoredUser);
            }
        }
    }

    public void saveCache(String fileName, Object object) {
        // A null object or failed serialization is skipped silently. Write errors are logged, not
        // thrown. The path is the cache dir joined to the file name with no separator added.
        if (object == null) {
            return;
        }
        byte[] bytes = ObjectSerializer.serialize(object);
        if (bytes == null) {
            return;
        }
        String cachePath = CachePaths.getCacheDirPath().concat(fileName);
        try {
            FileUtils.writeFileBytes(bytes, cachePath);
        } catch (IOException e) {
            Logger.error(MyApplication.class.getName(), e.getMessage());
        }
    }

    public Object loadCache(String fileName) {
        // Returns null when the file is missing or unreadable; otherwise it returns whatever
        // ObjectSerializer.deserialize returns.
        String cachePath = CachePaths.getCacheDirPath().concat(fileName);
        byte[] buf = FileUtils.readFileBytes(cachePath);
        if (buf == null) {
            return null;
        }
        return ObjectSerializer.deserialize(buf);
    }

    /**
     * 保存登录信息
     */
    public void saveLoginInfo(UserInfo user) {
        // user must not be null. This stores the account, the encrypted password, the current time
        // and an auto-login flag.
        PreferenceHelper.getInstance().putString("last_login_user_account", user.getMobileNum());
        PreferenceHelper.getInstance().putString("last_login_user_pwd", SecretCipher.encrypt(user.getPwd()));
        PreferenceHelper.getInstance().putLong("last_manual_login_time", System.currentTimeMillis());
        PreferenceHelper.getInstance().putBoolean("auto_login_app", true);

    }

    public void clearCurrentUser() {
        // Clears memory only. The cache file stays, so getCurrentUser still returns the saved
        // user.
        currentUser = null;
    }
}
