/*
 * Base RecyclerView adapter that keeps a growing list of items and hands holder creation, binding
 * and view types to subclasses through three abstract hooks. The constructor works out pixel sizes
 * for thumbnails and grid images once from the screen width, so subclasses can size views without
 * measuring them. Items are only appended or cleared, and each change triggers a full
 * notifyDataSetChanged redraw.
 */
package com.dorvaza.cyqz.home.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvaza.cyqz.ActivityHolder;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.UiUtils;
import com.dorvaza.cyqz.home.news.NewsItemListener;
import com.dorvaza.cyqz.home.news.widget.ItemViewHolder;
import com.dorvaza.cyqz.home.news.widget.MultiImageHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCaseAdapter<T>
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Backing list for getItemCount and getItem; it starts empty and is only appended to or
	 * cleared.
	 */
	protected List<T> items = new ArrayList<>();
	public Context context;
	protected NewsItemListener listener;
	/**一排三等分的图片尺寸*/
	public int thumbSmallSize;
	/**一排两等分的图片尺寸*/
	public int thumbMediumSize;
	/**头条图尺寸*/
	public int thumbLargeSize;
	/**卡片内容的宽度*/
	public int contentWidth;
	/**九宫格图片的尺寸*/
	public int gridImageSize;

	public BaseCaseAdapter(NewsItemListener listener) {
		this.context = MyApplication.getAppContext();
		this.listener = listener;
		this.thumbSmallSize = UiUtils.dpToPx(67.0F);
		this.thumbMediumSize = UiUtils.dpToPx(92.0F);
		this.thumbLargeSize = UiUtils.dpToPx(150.0F);
		// Card width is the screen width less 32 dp; for a 1080 px screen where 32 dp is 96 px,
		// this gives 984 px.
		this.contentWidth = UiUtils.getScreenWidth(ActivityHolder.getInstance().getActivity())
				- UiUtils.dpToPx(32.0F);
		// Three grid cells share the screen width left after subtracting 48 dp, and integer
		// division drops any remainder: (1080 - 144) / 3 = 312 px when 48 dp is 144 px.
		this.gridImageSize = (UiUtils.getScreenWidth(ActivityHolder.getInstance().getActivity())
				- UiUtils.dpToPx(48.0F)) / 3;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItemHolder(holder, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) { return getItemType(position); }

	/**
	 * Appends after the existing items, so pages build up in load order, and then redraws the
	 * whole list.
	 */
	public void addItems(List<T> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void addData(List<T> items) {
		addItems(items);
	}

	public void clear() {
		items.clear();
		notifyDataSetChanged();
	}

	public void clearData() {
		clear();
	}

	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	/**
	 * Maps a clicked view to its adapter row through the holder stored as the view's tag, trying
	 * ItemViewHolder first and then MultiImageHolder.
	 */
	public int getPosition(View v) {
		try {
			return ((ItemViewHolder) v.getTag()).getLayoutPosition();
		}catch (Exception e) {
			return ((MultiImageHolder) v.getTag()).getLayoutPosition();
		}
	}

	/**
	 * 绘制ViewHolder
	 */
	public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

	/**
	 * 数据循环绑定
	 */
	public abstract void bindItemHolder(RecyclerView.ViewHolder holder, int position);

	/**
	 * 获取item类型
	 */
	public abstract int getItemType(int position);

	/**
	 * 加载图片
	 */
	public void loadImage(String url, ImageView imageView) {
		// Loads through the application context rather than the target view, shows a loading
		// placeholder until the image arrives, and shows a fallback drawable if loading fails.
		Glide.with(MyApplication.getAppContext())
				.load(url)
				.placeholder(R.drawable.zanwei_loading)
				.error(R.drawable.zanwei)
				.crossFade()
				.into(imageView);
	}

}
