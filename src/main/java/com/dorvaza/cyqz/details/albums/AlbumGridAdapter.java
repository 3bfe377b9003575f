/*
 * An adapter with no list of its own. It reads AlbumsActivity's albums for its rows, the
 * activity's selection for the check marks and the activity's thumbnailLoader for the pictures. A
 * notifyDataSetChanged from the activity redraws the marks.
 */
package com.dorvaza.cyqz.details.albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvaza.cyqz.R;

/**
 * One cell per picture: its MediaStore thumbnail, and a mark when selected.
 */
class AlbumGridAdapter extends BaseAdapter {
    final AlbumsActivity activity;

    AlbumGridAdapter(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.albums.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the picture's MediaStore _ID.
        return activity.albums.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its contents are rebound.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.album_grid_item, parent, false);
        MediaItem item = activity.albums.get(position);
        ImageView thumb = (ImageView) view.findViewById(R.id.album_thumb);
        // A reused cell must not keep the last picture while its own thumbnail loads.
        thumb.setImageDrawable(null);
        activity.thumbnailLoader.loadIcon(thumb, item.path, item.id);
        // The check mark comes from a linear search of the selection each time a cell is drawn.
        view.findViewById(R.id.album_check).setVisibility(activity.selected.contains(item) ? View.VISIBLE : View.GONE);
        return view;
    }
}
