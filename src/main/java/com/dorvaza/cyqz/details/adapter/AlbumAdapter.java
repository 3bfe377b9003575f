/*
 * Shows media thumbnails in a RecyclerView with at most maxItems real entries, plus a trailing
 * placeholder entry with id -1 that stands for the add button. Setting, adding and removing items
 * each end with ensurePlaceholder, which keeps the placeholder last while there is room and drops
 * it once the cap is reached. Drawing is left to the supplied AlbumItemBinder, which gets the view
 * type (1 for the placeholder, 2 otherwise). Clicks reach the ItemClickListener through each
 * holder's click handler.
 */
package com.dorvaza.cyqz.details.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvaza.cyqz.details.ItemClickListener;
import com.dorvaza.cyqz.details.albums.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = AlbumAdapter.class.getSimpleName();

    protected AlbumItemBinder binder;
    protected Context context;
    protected int layoutResId;
    protected List<MediaItem> items =new ArrayList<>() ;
    /**
     * The default of 3 is always replaced by the constructor's maxAlbum.
     */
    protected int maxItems=3;
    protected ItemClickListener itemClickListener;

    public AlbumAdapter(Context context, int layoutResId, ArrayList<MediaItem> items,
                        AlbumItemBinder binder, ItemClickListener itemClickListener, int maxAlbum) {
        this.context = context;
        this.layoutResId = layoutResId;
        // The caller's list is kept as is, so the placeholder is added to that same list object.
        this.items = items;
        this.maxItems = maxAlbum;
        // ensurePlaceholder runs before binder is set; it only reads items and maxItems.
        ensurePlaceholder();
        this.binder = binder;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new AlbumItemHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With no binder the holder keeps whatever the inflated layout shows.
        if (binder != null) {
            binder.bindItem(((AlbumItemHolder) holder).thumbnail, getItemViewType(position), getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem item = getItem(position);
        //处理显示添加图片的按钮
        return (item != null && item.id == -1) ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Reads the holder that AlbumItemHolder stores as the view's tag, so the view must come from
     * this adapter's holders.
     */
    public int getPosition(View itemView) {
        AlbumItemHolder holder = (AlbumItemHolder) itemView.getTag();
        return holder.getLayoutPosition();
    }

    protected MediaItem getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public List<MediaItem> getItems() {
        // The returned list includes the placeholder when it is present.
        if (null == items) {
            return new ArrayList<>(0);
        }
        return items;
    }

    public void addItems(List<MediaItem> items) {
        // New items land after the current placeholder, and ensurePlaceholder moves or drops it:
        // with maxItems 3, [A, P] plus [B] gives [A, B, P], while [A, P] plus [B, C] gives [A, B,
        // C].
        this.items.addAll(items);
        ensurePlaceholder();
        notifyDataSetChanged();
    }

    protected void ensurePlaceholder() {
        //处理是否显示添加按钮
        MediaItem placeHolder = new MediaItem();
        placeHolder.id = -1;
        // Placeholder stays while the real items, not counting it, are fewer than maxItems;
        // contains/remove depend on MediaItem equality matching id -1.
        if (items.size() - (items.contains(placeHolder) ? 1 : 0) < maxItems) {
            if (!items.contains(placeHolder)) {
                items.add(placeHolder);
            } else {
                // Removing and re-adding moves the placeholder to the end, e.g. [A, P, B] becomes
                // [A, B, P].
                items.remove(placeHolder);
                items.add(placeHolder);
            }
        } else {
            // Once the cap is reached the placeholder goes; removing it when it is absent changes
            // nothing.
            items.remove(placeHolder);
        }
    }

    public void setItems(List<MediaItem> items) {
        // The new list is kept without copying and gets a placeholder if it is below the cap.
        this.items = items;
        ensurePlaceholder();
        notifyDataSetChanged();
    }

    public MediaItem removeItem(int location) {

        MediaItem data = null;
        if (location >= 0 && location < items.size()) {
            // Removing a real item from a full list brings the placeholder back; removing the
            // placeholder while below the cap re-adds it at the end.
            data = items.remove(location);
            if (data != null) {
                notifyDataSetChanged();
            }
        }
        ensurePlaceholder();

        return data;
    }

    /**
     * The list is left empty with no placeholder until the next set, add or remove.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }

    }
}
