/*
 * Holds a badged album cell's thumbnail and badge views and routes the cell's clicks to the shared
 * listener.
 */
package com.dorvaza.cyqz.details.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.ItemClickListener;

public class BadgedAlbumItemHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;
    public ImageView badge;

    BadgedAlbumItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.image);
        // The layout needs a badge id, because BadgedAlbumAdapter sets this view's visibility on
        // every bind.
        badge = (ImageView) itemView.findViewById(R.id.badge);
        // The tag is what BadgedAlbumAdapter.getPosition reads back from the clicked view.
        itemView.setTag(this);
        itemView.setOnClickListener(new BadgedItemClickListener(this, listener));
    }
}
