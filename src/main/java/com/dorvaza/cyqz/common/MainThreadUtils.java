/*
 * Posts runnables to the application's handler, either at once or after a delay in milliseconds; a
 * null runnable is ignored.
 */
package com.dorvaza.cyqz.common;

import com.dorvaza.cyqz.MyApplication;

import java.util.Timer;

public class MainThreadUtils {

  private static Timer timer = new Timer();

  public static void postOnMainThreadDelayed(Runnable runnable, int delayMills) {
    if (runnable == null) return;
    // A zero or negative delay uses a plain post.
    if (delayMills <= 0) {
      MyApplication.getInstance().getHandler().post(runnable);
    } else {
      MyApplication.getInstance().getHandler().postDelayed(runnable, delayMills);
    }
  }

  public static void postOnMainThread(Runnable runnable) {
    postOnMainThreadDelayed(runnable, 0);
  }

}
