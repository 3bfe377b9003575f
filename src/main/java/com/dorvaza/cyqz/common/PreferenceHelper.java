/*
 * Wraps the app's default SharedPreferences in a singleton that is created on first use. Reads
 * fall back to fixed defaults. Every put goes through one shared Editor and commits synchronously,
 * so the call blocks until the value is stored. A null or empty key is ignored on both reads and
 * writes, and reads then return "" or false. resetUserDefaults restores the login and first-start
 * keys in one commit.
 */
package com.dorvaza.cyqz.common;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dorvaza.cyqz.MyApplication;

public class PreferenceHelper {

  @SuppressWarnings("unused")
  private static final String logTag = PreferenceHelper.class.getSimpleName();

  private SharedPreferences preferences;
  /**
   * A single editor is kept for the helper's lifetime and reused by every put.
   */
  private Editor editor;

  private static volatile PreferenceHelper instance;

  private PreferenceHelper() {

  }

  /**
   * Double-checked lazy creation; the volatile field is set only once the preferences and editor
   * are assigned, so no thread sees a half-made helper.
   */
  public static PreferenceHelper getInstance() {
    if (instance == null) {
      synchronized (PreferenceHelper.class) {
        if (instance == null) {
          PreferenceHelper helper = new PreferenceHelper();
          helper.preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
          helper.editor = helper.preferences.edit();
          instance = helper;
        }
      }
    }
    return instance;
  }

  public String getString(String key) {
    if (!TextUtils.isEmpty(key)) {
      // A key that was never stored reads as "".
      return preferences.getString(key, "");
    }
    return "";
  }

  public boolean getBoolean(String key) {
    if (!TextUtils.isEmpty(key)) {
      // A key that was never stored reads as false.
      return preferences.getBoolean(key, false);
    }
    return false;
  }

  public void putString(String key, String value) {
    if (!TextUtils.isEmpty(key)) {
      editor.putString(key, value);
      // commit writes to storage before it returns, unlike apply.
      editor.commit();
    }
  }

  public void putLong(String key, long value) {
    if (!TextUtils.isEmpty(key)) {
      editor.putLong(key, value);
      editor.commit();
    }
  }

  public void putBoolean(String key, boolean value) {
    if (!TextUtils.isEmpty(key)) {
      editor.putBoolean(key, value);
      editor.commit();
    }
  }

  /**
   * All five values are staged on the shared editor and committed together. For example, the
   * manual login time goes back to 0 and the first-start flag to true.
   */
  public void resetUserDefaults() {
    editor.putBoolean("first_start_app", true);
    editor.putString("last_login_user_account", "");
    editor.putString("last_login_user_pwd", "");
    editor.putLong("last_manual_login_time", 0);
    editor.putBoolean("config_message_swich", true);
    editor.commit();
  }

}
