/*
 * Base holder for clue rows. It finds the header, time, status, reply and title views used by
 * every clue layout. It stores itself as the row view's tag and installs a click listener that
 * reports the row view to the NewsItemListener. Subclasses run this constructor first and then set
 * their own tag and listener.
 */
package com.dorvaza.cyqz.home.drawer.myclue.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.home.news.NewsItemListener;

/**
 * 我的线索
 */
public class ClueViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout headerLayout;
    public TextView timeView; //时间
    public TextView statusView;

    public TextView replyView; //是否回复
    public TextView titleView; //标题

    public ClueViewHolder(View itemView, NewsItemListener listener) {
        super(itemView);

        // Each clue layout must give clue_time_handle as a LinearLayout, or this cast throws.
        headerLayout = (LinearLayout) itemView.findViewById(R.id.clue_time_handle);
        timeView = (TextView) itemView.findViewById(R.id.clue_time);
        statusView = (TextView) itemView.findViewById(R.id.clue_includebottom);
        replyView = (TextView) itemView.findViewById(R.id.clue_content);
        titleView = (TextView) itemView.findViewById(R.id.clue_titleView);

        itemView.setTag(this);
        itemView.setOnClickListener(new ClueViewHolderClickListener(this, listener));
    }

}
