package com.dorvaza.cyqz.photoActivity;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.albums.MediaItem;

import java.io.File;

public class PreviewPagerAdapter extends PagerAdapter
{
    private View currentView;
    final PreviewActivity activity;
    RequestListener listener = new ImageLoadListener(this);

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = LayoutInflater.from(activity.selfRef).inflate(R.layout.vp_item, null);
        final PhotoView photoview = ((PhotoView)view.findViewById(R.id.photo_view_zoom));
        photoview.enable();
        ImageView videoIcon = ((ImageView)view.findViewById(R.id.videoIcon));
        MediaItem mediaItem = activity.albums.get(position);
        // Index 3 marks the entries handled as videos here: the frame comes from ThumbnailUtils at
        // MINI_KIND size, and the play icon is shown.
        if(mediaItem.index == 3)
        {
            photoview.setImageBitmap(ThumbnailUtils.createVideoThumbnail(mediaItem.path, MediaStore.Images.Thumbnails.MINI_KIND));
            videoIcon.setVisibility(View.VISIBLE);
        } else
        {
            File file = new File(mediaItem.path);
            try
            {
                // If the image fails to decode, broken_image is shown; the icon is hidden only if
                // this call returns without throwing.
                Glide.with(activity.selfRef).load(file).listener(listener).error(R.mipmap.broken_image).crossFade().into(photoview);
                videoIcon.setVisibility(View.GONE);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        videoIcon.setOnClickListener(new VideoOpenListener(this, mediaItem));
        container.addView(view);
        return view;
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        currentView = (View)object;
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so changes to the
     * albums list appear.
     */
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }

    public int getCount()
    {
        return activity.albums.size();
    }

    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    public PreviewPagerAdapter(PreviewActivity previewActivity)
    {
        activity = previewActivity;
    }
}
