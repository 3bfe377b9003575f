/*
 * Stand-in for the WeChat message that ShareSDK's WechatHandlerActivity hands to the app
 * (cn.sharesdk.wechat.utils.WXMediaMessage): what WeChat sent, as a media object.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
