/*
 * Stand-in for ShareSDK's WechatHandlerActivity (cn.sharesdk.wechat.utils), the activity WeChat
 * starts as <package>.wxapi.WXEntryActivity to hand the app a request. WeChat can't be had here;
 * the request comes in the intent's extras: EXTRA_COMMAND (COMMAND_GETMESSAGE_FROM_WX or
 * COMMAND_SHOWMESSAGE_FROM_WX) and, for an app-extend message, EXTRA_EXT_INFO. The activity hands
 * the message to the matching handler and closes, as the real one does.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    public static final String EXTRA_COMMAND = "wx_command_type";
    public static final String EXTRA_EXT_INFO = "wx_app_extend_ext_info";
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleRequest(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleRequest(intent);
        finish();
    }

    private void handleRequest(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage();
        if (extras.containsKey(EXTRA_EXT_INFO)) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extras.getString(EXTRA_EXT_INFO);
            msg.mediaObject = object;
        }
        switch (extras.getInt(EXTRA_COMMAND)) {
            case COMMAND_GETMESSAGE_FROM_WX:
                onGetMessageFromWXReq(msg);
                break;
            case COMMAND_SHOWMESSAGE_FROM_WX:
                onShowMessageFromWXReq(msg);
                break;
            default:
                break;
        }
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
