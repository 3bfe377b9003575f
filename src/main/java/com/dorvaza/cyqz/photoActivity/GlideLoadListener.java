package com.dorvaza.cyqz.photoActivity;

/**
 * Dismisses the loading dialog whether the load fails or succeeds. Returning false leaves Glide to
 * set the image or error drawable itself.
 */
class GlideLoadListener implements com.bumptech.glide.g.e {
    final PhotoPagerAdapter adapter;

    GlideLoadListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean a(Exception e, Object model, com.bumptech.glide.g.b.k target, boolean isFirstResource) {
        adapter.activity.loadingDialog.dismiss();

        return false;
    }

    @Override
    public boolean a(Object resource, Object model, com.bumptech.glide.g.b.k target, boolean isFromMemoryCache, boolean isFirstResource) {
        adapter.activity.loadingDialog.dismiss();

        return false;
    }
}
