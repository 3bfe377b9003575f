/*
 * Glide request listener that hides the activity's loading dialog once an image request ends,
 * whether the request failed or produced a resource.
 */
package com.dorvaza.cyqz.photoActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideLoadListener implements RequestListener {
    final PhotoPagerAdapter adapter;

    GlideLoadListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        adapter.activity.loadingDialog.dismiss();

        // Returning false leaves Glide's default handling in place, so the error drawable or the
        // loaded image is still set on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        adapter.activity.loadingDialog.dismiss();

        return false;
    }
}
