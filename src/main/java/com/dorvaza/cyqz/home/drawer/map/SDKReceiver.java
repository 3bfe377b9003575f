/*
 * Reacts to the two SDK broadcast actions that MapNearbyActivity registers for, logging every
 * action and showing a toast for each of the two.
 */
package com.dorvaza.cyqz.home.drawer.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class SDKReceiver extends BroadcastReceiver {
  final MapNearbyActivity activity;

  public SDKReceiver(MapNearbyActivity activity) {
    this.activity = activity;
  }

  /**
   * 构造广播监听类，监听 SDK key 验证以及网络异常广播
   */
      @Override
      public void onReceive(Context context, Intent intent) {
          String action = intent.getAction();

          Log.e("MapNearbyActivity", "onReceive->Action:" + action);

          // The action strings must match those added to the IntentFilter in registerSdkReceiver;
          // any other action is only logged. Toasts use the activity's context, not the one passed
          // in.
          if (action.equals("permission check error")) {

              Toast.makeText(activity.context, "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置", Toast.LENGTH_SHORT)
                      .show();

          } else if (action.equals("network error")) {

              Toast.makeText(activity.context, "网络异常！", Toast.LENGTH_SHORT)
                      .show();
          }
      }
  }
