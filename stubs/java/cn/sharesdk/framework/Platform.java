/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), a share service that can't be had
 * here: there is no QQ or WeChat client to hand the share to, so a share is checked as the
 * service would check it (a web page needs a title and a link) and the PlatformActionListener is
 * called back from a worker thread, as the real SDK does: onComplete, or onError with the reason.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** QQ and QZone take a web page's link from titleUrl, WeChat from url. */
    private final boolean linkInTitleUrl;
    private PlatformActionListener listener;

    protected Platform(boolean linkInTitleUrl) {
        this.linkInTitleUrl = linkInTitleUrl;
    }

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        new Thread(new ShareRunnable(this, params), "share-" + getName()).start();
    }

    void deliver(ShareParams params) {
        if (listener == null) {
            return;
        }
        if (params.shareType == SHARE_WEBPAGE && (isEmpty(params.title) || isEmpty(linkOf(params)))) {
            listener.onError(this, ACTION_SHARE,
                    new IllegalArgumentException(getName() + ": a web page share needs a title and a link"));
        } else {
            HashMap<String, Object> res = new HashMap<>();
            res.put("title", params.title);
            res.put("url", linkOf(params));
            listener.onComplete(this, ACTION_SHARE, res);
        }
    }

    private String linkOf(ShareParams params) {
        return linkInTitleUrl ? params.titleUrl : params.url;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static class ShareParams {
        int shareType;
        String title;
        String text;
        String imageUrl;
        String titleUrl;
        String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
