/*
 * Forwards a badged cell click to the shared ItemClickListener; the view's tag is the holder that
 * BadgedAlbumAdapter.getPosition reads.
 */
package com.dorvaza.cyqz.details.adapter;

import android.view.View;

import com.dorvaza.cyqz.details.ItemClickListener;

class BadgedItemClickListener implements View.OnClickListener {

    final BadgedAlbumItemHolder holder;
    final ItemClickListener listener;

    BadgedItemClickListener(BadgedAlbumItemHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view);
    }
}
