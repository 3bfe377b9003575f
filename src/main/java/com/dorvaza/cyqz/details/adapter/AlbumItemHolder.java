/*
 * Holds one album cell's thumbnail and wires the cell's click handler.
 */
package com.dorvaza.cyqz.details.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.ItemClickListener;

public class AlbumItemHolder extends RecyclerView.ViewHolder {
    ImageView thumbnail;

    AlbumItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.image);
        // Storing the holder as the tag lets AlbumAdapter.getPosition recover it from the clicked
        // item view.
        itemView.setTag(this);
        itemView.setOnClickListener(new AlbumItemClickListener(this, listener));
    }
}
