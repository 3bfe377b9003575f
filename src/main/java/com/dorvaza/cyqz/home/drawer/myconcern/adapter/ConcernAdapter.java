/*
 * Adapts the cases the user follows into RecyclerView rows of three shapes, chosen by the same
 * rule as the clue list. Case level "01" gives a single-image thumb row, three or more image URLs
 * give a grid row, and anything else a single-image row. Binding sets the solved or handling
 * status with its marker image, then the case name and images. Any exception thrown while binding
 * is caught. getPosition recovers a clicked row's position from the view's tag, which must hold
 * that row's holder.
 */
package com.dorvaza.cyqz.home.drawer.myconcern.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.entity.FollowCaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.myconcern.widget.MyConcernHolder;
import com.dorvaza.cyqz.home.drawer.myconcern.widget.MyConcernMultiHolder;
import com.dorvaza.cyqz.home.news.NewsItemListener;

/**
 * 我关注的
 */
public class ConcernAdapter extends BaseCaseAdapter<FollowCaseEntity.CaseInfo> {

    public ConcernAdapter(NewsItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any viewType outside 1 to 3 yields null, though getItemType returns only those values.
        // Types 1 and 2 both use MyConcernHolder, with different layouts.
        RecyclerView.ViewHolder holder = null;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern, parent, false);
            holder = new MyConcernHolder(view, listener);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_thumb, parent, false);
            holder = new MyConcernHolder(view, listener);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concern_grid, parent, false);
            holder = new MyConcernMultiHolder(view, listener);
        }

        return holder;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        FollowCaseEntity.CaseInfo caseInfo = items.get(position);
        if (caseInfo != null) {
            try {
                if (holder instanceof MyConcernHolder) {
                    // A closed case shows the marker image and the solved text; an open one hides
                    // it and shows the handling text. Both branches set both values, so a recycled
                    // row keeps nothing from its previous item.
                    if (caseInfo.isClosed()) {
                        ((MyConcernHolder) holder).thumbImage.setVisibility(View.VISIBLE);
                        ((MyConcernHolder) holder).statusText.setText(R.string.case_solved);
                    } else {
                        ((MyConcernHolder) holder).thumbImage.setVisibility(View.GONE);
                        ((MyConcernHolder) holder).statusText.setText(R.string.case_handling);
                    }
                    ((MyConcernHolder) holder).titleText.setText(caseInfo.getmCaseName());
                    // The single-image holder always loads the first URL, with no check for an
                    // empty array. An empty array throws here and lands in the catch below.
                    loadImage(ApiUrls.appendImageSize(caseInfo.getmImageUrls()[0], this.contentWidth, this.thumbLargeSize), ((MyConcernHolder) holder).iconImage);

                } else if (holder instanceof MyConcernMultiHolder) {
                    if (caseInfo.isClosed()) {
                        ((MyConcernMultiHolder) holder).coverImage.setVisibility(View.VISIBLE);
                        ((MyConcernMultiHolder) holder).statusText.setText(R.string.case_solved);
                    } else {
                        ((MyConcernMultiHolder) holder).coverImage.setVisibility(View.GONE);
                        ((MyConcernMultiHolder) holder).statusText.setText(R.string.case_handling);
                    }
                    ((MyConcernMultiHolder) holder).titleText.setText(caseInfo.getmCaseName());
                    // Three or more URLs fill all three cells at gridImageSize; fewer loads only
                    // image1, at thumbMediumSize. Type 3 is only given to items with at least
                    // three URLs.
                    if (caseInfo.getmImageUrls().length >= 3) {
                        loadImage(ApiUrls.appendImageSize(caseInfo.getmImageUrls()[0], this.gridImageSize, this.thumbSmallSize), ((MyConcernMultiHolder) holder).image1);
                        loadImage(ApiUrls.appendImageSize(caseInfo.getmImageUrls()[1], this.gridImageSize, this.thumbSmallSize), ((MyConcernMultiHolder) holder).image2);
                        loadImage(ApiUrls.appendImageSize(caseInfo.getmImageUrls()[2], this.gridImageSize, this.thumbSmallSize), ((MyConcernMultiHolder) holder).image3);
                    } else {
                        loadImage(ApiUrls.appendImageSize(caseInfo.getmImageUrls()[0], this.thumbMediumSize, this.thumbSmallSize), ((MyConcernMultiHolder) holder).image1);
                    }
                }

            } catch (Exception e) {
                // Every exception from binding ends here. A toast appears only when the item has
                // at least one image URL, so a failure from an empty URL array passes without a
                // message.
                if (caseInfo.getmImageUrls().length > 0) {
                    UiUtils.showToast(MyApplication.getAppContext(), MyApplication.getAppContext().getString(R.string.get_case_list_failed));
                }
            }

        }
    }

    @Override
    public int getItemType(int position) {
        // Example: level "01" with 4 URLs gives 2; level "02" with 3 URLs gives 3; level "02" with
        // no URLs gives 1.
        return items.get(position).getmCaseLevel().equals("01") ? 2
                : items.get(position).getmImageUrls().length >= 3 ? 3 : 1;
    }

    @Override
    public int getPosition(View view) {
        int pos;
        try {
            // If the cast to MyConcernHolder fails, the exception is caught and the tag is read as
            // MyConcernMultiHolder.
            pos = ((MyConcernHolder) view.getTag()).getLayoutPosition();
        } catch (Exception e) {
            pos = ((MyConcernMultiHolder) view.getTag()).getLayoutPosition();
        }
        return pos;
    }

}
