/*
 * Glide request listener for preview images; both callbacks return false, so Glide keeps its own
 * handling: the error image on failure, and the loaded image into the target on success.
 */
package com.dorvaza.cyqz.photoActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener
{

    public boolean onException(Exception exception, Object model, Target target, boolean isFirstResource)
    {
        return false;
    }

    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource)
    {
        return false;
    }

    final PreviewPagerAdapter adapter;

    ImageLoadListener(PreviewPagerAdapter pagerAdapter)
    {
        adapter = pagerAdapter;

    }
}
