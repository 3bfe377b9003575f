/*
 * Binds the user's reported cases into a list with two row layouts: a single-thumbnail row and a
 * three-slot grid row. getItemType picks the layout from the number of images plus videos,
 * createItemHolder inflates the matching layout and holder, and bindItemHolder fills title,
 * relative date, media and location into whichever holder it gets. Media comes from the item's
 * video list and image URL array, resized through ApiUrls.appendImageSize and loaded with Glide.
 * Any exception while binding ends that row's binding and shows a toast.
 */
package com.dorvaza.cyqz.home.drawer.myreport.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.DateUtils;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.customview.RoundedTransformation;
import com.dorvaza.cyqz.entity.ReportCaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportHolder;
import com.dorvaza.cyqz.home.drawer.myreport.widget.MyReportMultiHolder;
import com.dorvaza.cyqz.home.news.NewsItemListener;

public class MyReportAdapter extends BaseCaseAdapter<ReportCaseEntity.CaseInfo> {

    public MyReportAdapter(NewsItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;

        // getItemType below returns only 1 or 3; any other type leaves both variables null and
        // returns a null holder.
        if (viewType == 1) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_my_report_single_news_item, parent, false);
            holder = new MyReportHolder(view, listener);
        } else if (viewType == 3) {
            view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.layout_my_report_multi_news_item, parent, false);
            holder = new MyReportMultiHolder(view, listener);
        }

        return holder;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ReportCaseEntity.CaseInfo info = items.get(position);
        // A null item leaves the recycled holder showing whatever it showed before.
        if (info != null) {
            // Everything below runs inside one try, so a failure part-way, such as a create date
            // that is not a number or a missing image index, stops binding this row and leaves its
            // remaining views as they were.
            try {
                if (holder instanceof MyReportHolder) {
                    ((MyReportHolder) holder).titleText.setText(info.getmTitle());
                    ((MyReportHolder) holder).dateText.setText(DateUtils.formatRelativeDate(
                            MyApplication.getInstance(), Long.valueOf(info.getmCreateDate())));
                    // A video takes priority over images: the first video's preview image fills
                    // the thumbnail and the play icon shows. With neither, both views are GONE and
                    // take no space.
                    if (info.hasVideo()) {
                        ((MyReportHolder) holder).videoIcon.setVisibility(View.VISIBLE);
                        ((MyReportHolder) holder).thumbImage.setVisibility(View.VISIBLE);

                        // Sized to the content width and the large thumbnail height.
                        String url = ApiUrls.appendImageSize(info.getmVideoList().get(0).getmVideoImg(), contentWidth, thumbLargeSize);
                        Glide.with(MyApplication.getAppContext()).load(url).transform(new RoundedTransformation(MyApplication.getAppContext(), 0))
                                .placeholder(R.drawable.small_default_pic)
                                .error(R.drawable.zanwei)
                                .crossFade()
                                .into(((MyReportHolder) holder).thumbImage);

                    } else if (info.hasImg()) {
                        ((MyReportHolder) holder).videoIcon.setVisibility(View.GONE);
                        ((MyReportHolder) holder).thumbImage.setVisibility(View.VISIBLE);
                        String url = ApiUrls.appendImageSize(info.getmImageUrls()[0], contentWidth, thumbLargeSize);
                        Glide.with(MyApplication.getAppContext()).load(url).transform(new RoundedTransformation(MyApplication.getAppContext(), 0))
                                .placeholder(R.drawable.small_default_pic)
                                .error(R.drawable.zanwei)
                                .crossFade()
                                .into(((MyReportHolder) holder).thumbImage);
                    } else {
                        ((MyReportHolder) holder).videoIcon.setVisibility(View.GONE);
                        ((MyReportHolder) holder).thumbImage.setVisibility(View.GONE);
                    }
                } else if (holder instanceof MyReportMultiHolder) {

                    ((MyReportMultiHolder) holder).titleText.setText(info.getmTitle());
                    ((MyReportMultiHolder) holder).dateText.setText(DateUtils.formatRelativeDate(
                            MyApplication.getInstance(), Long.valueOf(info.getmCreateDate())));
                    // In the grid, a video takes the first slot and the first two image URLs fill
                    // the others. For example, one video and two images put the video preview in
                    // image1 and images 0 and 1 in image2 and image3.
                    if (info.hasVideo()) {
                        ((MyReportMultiHolder) holder).videoIcon.setVisibility(View.VISIBLE);
                        // The video slot is requested at the medium thumbnail width; the image
                        // slots use the grid width.
                        String url = ApiUrls.appendImageSize(info.getmVideoList().get(0).getmVideoImg(), thumbMediumSize, thumbSmallSize);
                        loadImage(url, ((MyReportMultiHolder) holder).image1);

                        // The other two slots are filled only when there are at least two images;
                        // otherwise a recycled row's pictures are cleared from them.
                        if (info.getmImageUrls().length >= 2) {
                            url = ApiUrls.appendImageSize(info.getmImageUrls()[0], gridImageSize, thumbSmallSize);
                            loadImage(url, ((MyReportMultiHolder) holder).image2);
                            url = ApiUrls.appendImageSize(info.getmImageUrls()[1], gridImageSize, thumbSmallSize);
                            loadImage(url, ((MyReportMultiHolder) holder).image3);
                        } else {
                            Glide.clear(((MyReportMultiHolder) holder).image2);
                            Glide.clear(((MyReportMultiHolder) holder).image3);
                        }
                    } else {
                        ((MyReportMultiHolder) holder).videoIcon.setVisibility(View.GONE);
                        // Without a video this branch needs at least three image URLs, indexes 0
                        // to 2; getItemType sends a row here when images plus videos reach 3.
                        String url = ApiUrls.appendImageSize(info.getmImageUrls()[0], gridImageSize, thumbSmallSize);
                        loadImage(url, ((MyReportMultiHolder) holder).image1);
                        url = ApiUrls.appendImageSize(info.getmImageUrls()[1], gridImageSize, thumbSmallSize);
                        loadImage(url, ((MyReportMultiHolder) holder).image2);
                        url = ApiUrls.appendImageSize(info.getmImageUrls()[2], gridImageSize, thumbSmallSize);
                        loadImage(url, ((MyReportMultiHolder) holder).image3);
                    }
                }

                // The address text and the pin are shown together when the item has GPS data.
                if (info.hasGpsInfo()) {
                    if (holder instanceof MyReportHolder) {
                        ((MyReportHolder) holder).addressText.setVisibility(View.VISIBLE);
                        ((MyReportHolder) holder).addressText.setText(info.getmAddress());
                        ((MyReportHolder) holder).gpsIcon.setVisibility(View.VISIBLE);
                    } else if (holder instanceof MyReportMultiHolder) {
                        ((MyReportMultiHolder) holder).addressText.setVisibility(View.VISIBLE);
                        ((MyReportMultiHolder) holder).addressText.setText(info.getmAddress());
                        ((MyReportMultiHolder) holder).gpsIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the space these views occupy, so the row
                    // layout does not shift when location is missing.
                    if (holder instanceof MyReportHolder) {
                        ((MyReportHolder) holder).addressText.setVisibility(View.INVISIBLE);
                        ((MyReportHolder) holder).gpsIcon.setVisibility(View.INVISIBLE);
                    } else if (holder instanceof MyReportMultiHolder) {
                        ((MyReportMultiHolder) holder).addressText.setVisibility(View.INVISIBLE);
                        ((MyReportMultiHolder) holder).gpsIcon.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                // The toast is shown on every failing bind, so several bad rows give several
                // toasts.
                UiUtils.showToast(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.get_case_list_failed));
            }

        }
    }

    @Override
    public int getItemType(int position) {
        int itemViewType;
        // The image array and video list are both expected to be non-null here. For example, 2
        // image URLs + 1 video = 3 picks type 3, while 2 images and no video give 2 and type 1.
        int length = items.get(position).getmImageUrls().length;

        // Three or more media items use the multi-image layout
        if (length + items.get(position).getmVideoList().size() >= 3) {
            itemViewType = 3;
        } else {
            itemViewType = 1;
        }

        return itemViewType;
    }
}
