/*
 * An AlbumAdapter whose cells also carry a badge image, shown on real items and hidden on the add
 * placeholder. It inflates the same layout resource but wraps the views in BadgedAlbumItemHolder,
 * so the holder casts in this class and in getPosition target that type. Placeholder handling,
 * item lists and click routing come unchanged from AlbumAdapter.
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

public class BadgedAlbumAdapter extends AlbumAdapter {

    public BadgedAlbumAdapter(Context context, int layoutResId, ArrayList<MediaItem> items,
                              AlbumItemBinder binder, ItemClickListener itemClickListener, int maxAlbum) {
        super(context, layoutResId, items, binder, itemClickListener, maxAlbum);
    }

    /**
     * Overridden because the parent's bind and getPosition cast to AlbumItemHolder, which these
     * holders are not.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new BadgedAlbumItemHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (binder != null) {
            binder.bindItem(((BadgedAlbumItemHolder) holder).thumbnail, getItemViewType(position), getItem(position));
        }
        // The badge is set on every bind because holders are recycled; type 1 is the placeholder,
        // and any other type, including 2 for a null item, shows the badge.
        int type = getItemViewType(position);
        switch (type) {
            case 1: {  //添加按钮
                ((BadgedAlbumItemHolder) holder).badge.setVisibility(View.GONE);
                break;
            }
            default: {
                ((BadgedAlbumItemHolder) holder).badge.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public int getPosition(View itemView) {
        BadgedAlbumItemHolder holder = (BadgedAlbumItemHolder) itemView.getTag();
        return holder.getLayoutPosition();
    }
}
