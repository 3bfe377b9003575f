/*
 * Advances the details photo slideshow: on every second switch end it moves to the next image URL,
 * wrapping to the first, and loads that image into the switcher with Glide.
 */
package com.dorvaza.cyqz.details.widget;

import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.customview.kenview.SwitchEvent;
import com.dorvaza.cyqz.customview.kenview.SwitchListener;

class PhotoSwitchListener implements SwitchListener {
    final DetailsActivity activity;

    PhotoSwitchListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchStart(SwitchEvent switchEvent) {

    }

    @Override
    public void onSwitchEnd(SwitchEvent switchEvent) {
        // Only every second switch end advances the image, so switchEndCount cycles between 0 and 1.
        activity.switchEndCount++;
        if (activity.switchEndCount == 2) {
            // Example: with 3 URLs the index goes 0, 1, 2, then wraps back to 0.
            if (activity.imageIndex < activity.imageUrls.length - 1) {
                activity.imageIndex++;
            } else {
                activity.imageIndex = 0;
            }
            // Each URL passes through ApiUrls.passThrough; the placeholder shows while loading and
            // the error drawable on failure.
            Glide.with(MyApplication.getAppContext()).load(ApiUrls.passThrough(activity.imageUrls[activity.imageIndex]))
                    .placeholder(R.drawable.zanwei_loading).error(R.drawable.zanwei).crossFade().into(activity.mPhotoSwitcher);
            activity.switchEndCount = 0;
        }
    }
}
