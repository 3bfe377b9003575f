/*
 * Load-more footer with a text label that swaps places with an indeterminate progress bar.
 * createView inflates the layout and keeps both widgets, setCanLoadMore picks the label text, and
 * showLoading and hideLoading toggle which of the two is visible.
 */
package com.dorvaza.cyqz.customview.refreshlayout;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvaza.cyqz.R;

/**
 * 页脚：文字标签与加载进度条
 */
public class LoadingFooter extends BaseFooter {
    private TextView label;
    private ProgressBar progressBar;
    private Context context;
    private int indicatorResId;

    public LoadingFooter(Context context) {
        this(context, R.drawable.cube_ptr_rotate_header);
    }

    public LoadingFooter(Context context, @DrawableRes int indicatorResId) {
        this.context = context;
        this.indicatorResId = indicatorResId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate returns parent rather than the inflated layout, so the
        // lookups below search the whole parent.
        View root = inflater.inflate(R.layout.custom_loading_footer, parent, true);
        label = (TextView) root.findViewById(R.id.refreshview_footer_label);
        progressBar = (ProgressBar) root.findViewById(R.id.refreshview_footer_progress);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, indicatorResId));

        return root;
    }

    @Override
    public void onReset(View view) {

    }

    @Override
    public void onProgress(View view, int progress) {
    }

    @Override
    public void setCanLoadMore(View view, boolean canUpdate) {
        if (canUpdate) {
            label.setText("松开载入更多");
        } else {
            label.setText("查看更多");
        }
    }

    @Override
    public void showLoading() {
        // Uses the widgets found in createView, so it must run after it or it throws
        // NullPointerException; INVISIBLE rather than GONE keeps each widget's space, so the
        // footer does not shift.
        label.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Restores the not-ready text, so text set by setCanLoadMore(true) does not reappear once
        // loading ends.
        label.setText("查看更多");
        label.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

}
