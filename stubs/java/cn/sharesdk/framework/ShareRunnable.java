/*
 * Part of the ShareSDK stand-in (see Platform): runs one share off the caller's thread.
 */
package cn.sharesdk.framework;

class ShareRunnable implements Runnable {
    final Platform platform;
    final Platform.ShareParams params;

    ShareRunnable(Platform platform, Platform.ShareParams params) {
        this.platform = platform;
        this.params = params;
    }

    @Override
    public void run() {
        platform.deliver(params);
    }
}
