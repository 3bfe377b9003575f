/*
 * Reads the installed package's version name and version code through the package manager. It also
 * offers a null check that throws with a message. A failed package lookup yields an empty string
 * rather than an exception.
 */
package com.dorvaza.cyqz.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;

import com.dorvaza.cyqz.MyApplication;

public class AppInfoUtils {

  /** 获取App的版本名称 */
  public static String getVersionName() {
    String versionName = "";
    try {
      PackageInfo packageInfo = MyApplication.getInstance().getPackageManager()
          .getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /** 获取App的版本号 */
  public static String getVersionCode() {
    String strVersionCode = "";
    PackageInfo packageInfo;
    try {
      String packageName = MyApplication.getAppContext().getPackageName();
      packageInfo = MyApplication.getAppContext().getPackageManager()
          .getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package returns the empty string at once.
      return strVersionCode;
    }
    // The conditional mixes int and String, so String.valueOf(Object) is chosen; versionCode 12
    // becomes "12".
    strVersionCode = String.valueOf(packageInfo != null ? packageInfo.versionCode : "");
    return strVersionCode;
  }

  public static <T> T requireNonNull(T object, @Nullable Object message) {
    if (object == null) {
      // A null message becomes the text "null" through String.valueOf.
      throw new NullPointerException(String.valueOf(message));
    }
    return object;
  }

}
