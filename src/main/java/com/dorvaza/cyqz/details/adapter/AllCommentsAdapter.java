/*
 * Shows comment rows with avatar, name, time, text, up to six image thumbnails and an optional
 * location line. Rows that are not replies show the current user's avatar through Glide; replies
 * show a fixed logo and the reply area. When a comment has coordinates but no address, binding
 * starts a reverse geocode whose AddressResolveListener stores the address on the comment and
 * refreshes the list, so the next bind shows it. addComment puts a comment at the top and
 * addComments appends; both refresh the whole list.
 */
package com.dorvaza.cyqz.details.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.CircleCropTransform;
import com.dorvaza.cyqz.entity.CommentEntity.CommentInfo;
import com.dorvaza.cyqz.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The row layout, holder and binding are the same for every position, so viewType is not used.
 */
public class AllCommentsAdapter extends RecyclerView.Adapter {
    private List<CommentInfo> comments = new ArrayList<>();
    public int imageWidth;
    public int imageHeight;

    public AllCommentsAdapter() {
        // Both sizes are 67dp in pixels and are passed to ApiUrls.appendImageSize with each avatar
        // and image URL.
        imageWidth = UiUtils.dpToPx(67f);
        imageHeight = UiUtils.dpToPx(67f);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommentHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_comment_item_layout, parent, false);
        return new CommentHolder(view);
    }

    /**
     * Holders are recycled, so each branch sets every view state it shares with the other branch,
     * such as name text, reply area visibility and avatar image, to clear leftovers from the
     * previous comment.
     */
    public void bindHolder(CommentHolder holder, int position) {
        final CommentInfo info = comments.get(position);
        // A comment that is not a reply is shown with the current user's name string and avatar.
        if (!info.getIsReplay()) {
            holder.nameTV.setText(R.string.my_profile_item_title);
            holder.beReplyArea.setVisibility(View.GONE);

            final UserInfo user = MyApplication.getInstance().getCurrentUser();
            // With no user or an empty icon the avatar shows the plain placeholder.
            if (user != null && !TextUtils.isEmpty(user.getIcon())) {
                String url = ApiUrls.appendImageSize(user.getIcon(), imageHeight, imageWidth);
                Glide.with(MyApplication.getAppContext())
                        .load(url)
                        .transform(new CircleCropTransform(MyApplication.getAppContext()))
                        .placeholder(R.drawable.bg_col_e3e3e3)
                        .error(R.drawable.bg_col_e3e3e3)
                        .crossFade()
                        .into(holder.avatarIV);
            } else {
                holder.avatarIV.setImageResource(R.drawable.bg_col_e3e3e3);
            }
        } else {
            // A reply shows a fixed title and logo and names the replied-to side in the reply
            // area.
            holder.nameTV.setText(R.string.nav_center_title);
            holder.beReplyNameTV.setText(R.string.my_profile_item_title);
            holder.beReplyArea.setVisibility(View.VISIBLE);
            holder.avatarIV.setImageResource(R.drawable.efaf_logo_per);
        }

        holder.contentTV.setText(info.getContent());
        holder.timeTV.setText(formatTime(info.getCreateDate()));

        // A null or empty image array hides the whole image area.
        if (null != info.getImages() && info.getImages().length > 0) {
            holder.imageArea.setVisibility(View.VISIBLE);
            bindImages(holder, info);
        } else {
            holder.imageArea.setVisibility(View.GONE);
        }

        if (info.hasGpsInfo()) {
            holder.gpsArea.setVisibility(View.VISIBLE);
            // A cached address is shown directly; otherwise the text stays empty until the
            // lookup's callback rebinds the list.
            if (!TextUtils.isEmpty(info.getmAddress())) {
                holder.gpsTextTV.setText(info.getmAddress());
            } else {
                holder.gpsTextTV.setText("");
                // resolve the address from the coordinates; the listener stores it on the comment.
                // Each lookup has its own GeoCoder, so each result reaches its own comment.
                final LatLng latLng = new LatLng(Double.valueOf(info.getGpsX()), Double.valueOf(info.getGpsY()));
                GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(new AddressResolveListener(this, info, geoCoder));
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
        } else {
            holder.gpsArea.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, replacing the one from this holder's previous
        // comment.
        holder.gpsTextTV.setOnClickListener(new GpsClickListener(this));

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Assigns each image, by index, to one of the six slots in the two rows of the holder.
     */
    private void bindImages(CommentHolder holder, CommentInfo info) {
        final ImageView[] images = new ImageView[6];
        images[0] = holder.imageViewOne;
        images[1] = holder.imageViewTwo;
        images[2] = holder.imageViewThree;
        images[3] = holder.imageViewFour;
        images[4] = holder.imageViewFive;
        images[5] = holder.imageViewSix;
        // All six slots are hidden first so a recycled holder shows none of the previous comment's
        // images.
        for (ImageView imageView : images) {
            imageView.setVisibility(View.GONE);
        }
        final String[] srcImages = info.getImages();
        final int length = srcImages.length;
        for (int i = 0; i < length; i++) {
            ImageView target;
            switch (i) {
                case 0:
                    target = images[0];
                    break;
                case 1:
                    target = images[1];
                    break;
                case 2:
                    target = images[2];
                    break;
                case 3:
                    target = images[3];
                    break;
                case 4:
                    target = images[4];
                    break;
                case 5:
                    target = images[5];
                    break;
                default:
                    target = images[0];
                    break;
            }

            target.setVisibility(View.VISIBLE);
            loadImage(target, srcImages[i]);

        }

        // For example, four images make slots 0 to 3 visible and show the second row; three or
        // fewer hide it.
        if (length <= 3) {
            holder.secondRawArea.setVisibility(View.GONE);
        } else {
            holder.secondRawArea.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads one thumbnail at the 67dp size, with a default picture while loading and an error
     * picture on failure.
     */
    private void loadImage(ImageView imageView, String imageUrl) {
        // relative image paths are prefixed with the image server base
        if (!imageUrl.startsWith("http://media.example/bimg/")) {
            imageUrl = "http://media.example/bimg/" + imageUrl;
        }
        String url = ApiUrls.appendImageSize(imageUrl, imageHeight, imageWidth);
        Glide.with(MyApplication.getAppContext())
                .load(url)
                .placeholder(R.drawable.viewpager_default_pic)
                .error(R.drawable.imgload_loaderror)
                .crossFade()
                .into(imageView);
    }

    /**
     * The null check only guards the field; the new comments are added after the existing ones.
     */
    public void addComments(@NonNull List<CommentInfo> newComments) {

        if (null == comments) {
            comments = new ArrayList<>(0);
        }

        comments.addAll(newComments);
        notifyDataSetChanged();
    }

    public void addComment(@NonNull CommentInfo comment) {
        // Inserting at index 0 shifts every existing row down by one.
        comments.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * Turns epoch milliseconds into local time in the default time zone, then replaces the dashes
     * of the yyyy-MM-dd part with slashes; the colon is left as is.
     */
    public String formatTime(long time) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        final Date date = calendar.getTime();

        // A new formatter is made on each call.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return dateFormat.format(date).replace('-', '/');
    }

    /**
     * Its view fields are filled by AllCommentsAdapter$CommentHolder$$ViewBinder and cleared by
     * HolderUnbinder, so fields added here need matching lines in both.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.all_comment_item_avatar)
        ImageView avatarIV;

        @BindView(R.id.all_comment_item_name)
        TextView nameTV;

        @BindView(R.id.all_comment_item_time)
        TextView timeTV;

        @BindView(R.id.all_comment_item_content)
        TextView contentTV;

        @BindView(R.id.all_comment_item_replay_area)
        RelativeLayout beReplyArea;

        @BindView(R.id.all_comment_item_replay_name)
        TextView beReplyNameTV;

        @BindView(R.id.all_comment_item_gps_text)
        TextView gpsTextTV;

        @BindView(R.id.all_comment_item_gps_area)
        RelativeLayout gpsArea;

        @BindView(R.id.all_comment_item_image_area)
        LinearLayout imageArea;

        @BindView(R.id.all_comment_item_second_raw_images_area)
        LinearLayout secondRawArea;

        @BindView(R.id.image_one)
        ImageView imageViewOne;

        @BindView(R.id.image_two)
        ImageView imageViewTwo;

        @BindView(R.id.image_three)
        ImageView imageViewThree;

        @BindView(R.id.image_four)
        ImageView imageViewFour;

        @BindView(R.id.image_five)
        ImageView imageViewFive;

        @BindView(R.id.image_six)
        ImageView imageViewSix;

        public CommentHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before any bindHolder call reads the fields.
            ButterKnife.bind(this, itemView);
        }
    }

}
