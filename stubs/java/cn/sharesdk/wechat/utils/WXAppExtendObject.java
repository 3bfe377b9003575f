/*
 * Stand-in for WeChat's app-extend media object (cn.sharesdk.wechat.utils.WXAppExtendObject):
 * the extra info an app put in a message, brought back by WeChat.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
