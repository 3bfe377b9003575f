/*
 * An auto-scrolling banner of BannerEntity items, each shown as an image with its title.
 * createItemView inflates a new item layout for each position and rebinds the two view fields to
 * it, so after each call they point at the latest item built. The image is loaded with Glide from
 * a URL sized to the banner item, or a flat placeholder colour is shown when that URL is empty.
 * Tapping an image opens PoliceReportActivity for the banner at mCurrentPosition.
 */
package com.dorvaza.cyqz.home.news.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.ActivityHolder;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.customview.Banner.BaseIndicatorBanner;
import com.dorvaza.cyqz.details.widget.PoliceReportActivity;
import com.dorvaza.cyqz.entity.BannerEntity;

public class SimpleImageBanner extends BaseIndicatorBanner<BannerEntity, SimpleImageBanner> {

    @BindView(R.id.simple_item_iv) ImageView imageView;
    @BindView(R.id.simple_item_tv) TextView titleTv;

    private ColorDrawable placeholder;

    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built once and reused for every item that has no image URL.
        placeholder = new ColorDrawable(getResources().getColor(R.color.line_color));
    }

    @Override
    public View createItemView(int position) {
        // With no data no view is built, so position never indexes an empty list.
        if (mDatas == null || mDatas.size() <= 0) {
            return null;
        }
        View itemView = View.inflate(mContext, R.layout.item_news_banner, null);
        // Each bind points imageView and titleTv at this new item's views, which replaces the
        // references from earlier items.
        ButterKnife.bind(this, itemView);


        BannerEntity banner = mDatas.get(position);
        titleTv.setText(banner.getTitle());

        // The item's width and height are passed along with the image URL.
        String url = ApiUrls.appendImageSize(banner.mImgUrl, getmItemWidth(), getmItemHeight());
        // A null or empty URL skips Glide and shows the placeholder colour instead.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url)
                    .placeholder(R.drawable.zanwei_loading).error(R.drawable.zanwei).crossFade().into(imageView);
        } else {
            imageView.setImageDrawable(placeholder);
        }

        //因为轮播图比较简单,所以点击Item事件统一放SimpleImageBanner里边处理了
        return itemView;
    }

    @OnClick(R.id.simple_item_iv)
    protected void onBannerClick() {
        // The report screen is started from the activity kept by ActivityHolder, not from this
        // view's context.
        Activity activity = ActivityHolder.getInstance().getActivity();
        Intent intent = new Intent(activity, PoliceReportActivity.class);
        // Reads the entry at mCurrentPosition at click time, not a position captured when the item
        // view was created.
        intent.putExtra("case_code", mDatas.get(mCurrentPosition).getCaseCode());
        intent.putExtra("case_title", mDatas.get(mCurrentPosition).getTitle());
        activity.startActivity(intent);
    }

}
