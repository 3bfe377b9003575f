/*
 * Pager adapter for the photo viewer: each page is a new zoomable photo view into which Glide
 * loads the image at the activity's URL for that position, with one shared listener hiding the
 * loading dialog when a request ends. The page count comes from the activity's photoCount, and
 * each page's key object is its view.
 */
package com.dorvaza.cyqz.photoActivity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;

/**
 * 图片视图View的Adapter
 */
public class PhotoPagerAdapter extends PagerAdapter {

    final PhotoViewActivity activity;

    private View currentView;

    public PhotoPagerAdapter(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position indexes photoUrls directly, so photoCount must not exceed the array length.
        String url = ApiUrls.passThrough(activity.photoUrls[position]);
        View view = null;
        try {
            PhotoView photoView = new PhotoView(this.activity.context);
            photoView.setup();
            // Shown for each page created; the load listener closes it on success or failure.
            activity.loadingDialog.show();

            Glide.with(MyApplication.getAppContext())
                    .load(url)
                    .listener(loadListener)
                    .error(R.drawable.img_spinner)
                    .crossFade().into(photoView);

            view = photoView;
            container.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }

        return view;
    }

    RequestListener loadListener = new GlideLoadListener(this);

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
    }

    @Override
    public int getCount() {
        return activity.photoCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
