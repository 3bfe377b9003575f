/*
 * Binds news cases to three row layouts, using the item list, listener, context and image sizes
 * inherited from BaseCaseAdapter. getItemType picks a layout for each item, and createItemHolder
 * inflates the matching layout and holder. bindItemHolder fills in the title, bounty and date, and
 * requests each image at the size appended to its URL for the slot it fills.
 */
package com.dorvaza.cyqz.home.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.entity.CaseEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.news.NewsItemListener;
import com.dorvaza.cyqz.home.news.widget.ItemViewHolder;
import com.dorvaza.cyqz.home.news.widget.MultiImageHolder;

/**
 * Adapter for the news list
 */
public class NewsAdapter extends BaseCaseAdapter<CaseEntity.NewsInfo> {
	public NewsAdapter(NewsItemListener listener) {
		super(listener);
	}

	@Override
	public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// Types 1 and 2 share ItemViewHolder and differ only in layout, while type 3 uses
		// MultiImageHolder for its three image slots.
		if (viewType == 1) {
			View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
			viewHolder = new ItemViewHolder(view1, listener);
		} else if (viewType == 2) {
			View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_thumb, parent, false);
			viewHolder = new ItemViewHolder(view2, listener);
		} else if (viewType == 3) {
			View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_grid, parent, false);
			viewHolder = new MultiImageHolder(view3, listener);
		}
		return viewHolder;
	}


	@Override
	public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
		CaseEntity.NewsInfo item = items.get(position);

		// A null item leaves the holder showing whatever it was last bound to.
		if (item != null) {
			if (holder instanceof ItemViewHolder) {
				if (item.hasImg()) {
					// Only the first URL is used, sized with contentWidth and thumbLargeSize.
					loadImage(ApiUrls.appendImageSize(item.getImageUrls()[0], contentWidth, thumbLargeSize), ((ItemViewHolder) holder).mNewsImg);
				} else {
					// A recycled row drops the picture of the item it showed before.
					Glide.clear(((ItemViewHolder) holder).mNewsImg);
				}
				((ItemViewHolder) holder).mTitle.setText(item.getCaseName());
				((ItemViewHolder) holder).mBounty.setText(context.getString(R.string.bounty, String.valueOf(item.getCaseMoney())));
				((ItemViewHolder) holder).mData.setText(item.getNewTime());
			} else if (holder instanceof MultiImageHolder) {
				((MultiImageHolder) holder).mTitle.setText(item.getCaseName());
				((MultiImageHolder) holder).mBounty.setText(context.getString(R.string.bounty, String.valueOf(item.getCaseMoney())));
				((MultiImageHolder) holder).mData.setText(item.getNewTime());
				// With three or more URLs, the first three fill the grid slots at grid size and
				// any further URLs are not shown.
				if (item.getImageUrls().length >= 3) {
					loadImage(ApiUrls.appendImageSize(item.getImageUrls()[0], gridImageSize, thumbSmallSize), ((MultiImageHolder) holder).mCaseImgOne);
					loadImage(ApiUrls.appendImageSize(item.getImageUrls()[1], gridImageSize, thumbSmallSize), ((MultiImageHolder) holder).mCaseImgTwo);
					loadImage(ApiUrls.appendImageSize(item.getImageUrls()[2], gridImageSize, thumbSmallSize), ((MultiImageHolder) holder).mCaseImgThree);
				} else {
					// With fewer URLs, only the first slot is filled, sized with thumbMediumSize.
					loadImage(ApiUrls.appendImageSize(item.getImageUrls()[0], thumbMediumSize, thumbSmallSize), ((MultiImageHolder) holder).mCaseImgOne);
				}
			}
		}

	}

	@Override
	public int getItemType(int position) {
		// Case level "01" always gets the thumb layout, type 2, whatever its images. Otherwise
		// three or more image URLs give the grid, type 3, and fewer give the plain row, type 1.
		// For example, level "02" with 4 URLs gives 3, and level "01" with 4 URLs gives 2.
		return (items.get(position).getCaseLevel().equals("01")) ? 2 : (items.get(position).getImageUrls().length >= 3) ? 3 : 1;
	}

}
