/*
 * Forwards a cell click to the shared ItemClickListener; the clicked view's tag is the holder that
 * AlbumAdapter.getPosition reads.
 */
package com.dorvaza.cyqz.details.adapter;

import android.view.View;

import com.dorvaza.cyqz.details.ItemClickListener;

class AlbumItemClickListener implements View.OnClickListener {

    final AlbumItemHolder holder;
    final ItemClickListener listener;

    AlbumItemClickListener(AlbumItemHolder holder, ItemClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(view);
    }
}
