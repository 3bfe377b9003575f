/*
 * Adapts the user's clue comments into RecyclerView rows of three shapes: a one-image row, a
 * one-image thumb row for case level "01", and a three-image grid row. getItemType picks the
 * shape, createItemHolder inflates the matching layout and holder, and bindItemHolder fills it.
 * Binding also decides whether to show the header and time by comparing each row with the item
 * before it. The title and reply lines get a bold, colored leading label through highlightText.
 * getPosition maps a clicked row view back to its position through the holder stored in the view's
 * tag.
 */
package com.dorvaza.cyqz.home.drawer.myclue.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.common.ApiUrls;
import com.dorvaza.cyqz.common.DateUtils;
import com.dorvaza.cyqz.entity.ClueEntity;
import com.dorvaza.cyqz.home.base.BaseCaseAdapter;
import com.dorvaza.cyqz.home.drawer.myclue.widget.ClueOneImageViewHolder;
import com.dorvaza.cyqz.home.drawer.myclue.widget.ClueThreeImageViewHolder;
import com.dorvaza.cyqz.home.drawer.myclue.widget.ClueViewHolder;
import com.dorvaza.cyqz.home.news.NewsItemListener;

/**
 * 我的线索
 */
public class MyClueAdapter extends BaseCaseAdapter<ClueEntity.CommentInfo> {

    public MyClueAdapter(NewsItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 1, 2 or 3 returns null, but getItemType only produces those
        // three values.
        ClueViewHolder holder = null;

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue, parent, false);
            holder = new ClueOneImageViewHolder(view, listener);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_thumb, parent, false);
            holder = new ClueOneImageViewHolder(view, listener);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clue_grid, parent, false);
            holder = new ClueThreeImageViewHolder(view, listener);
        }

        return holder;
    }

    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ClueEntity.CommentInfo clueInfo = items.get(position);
        if (clueInfo != null) {
            // When hasImg is false the image view is hidden. Otherwise only the first URL is
            // loaded, sized by contentWidth and thumbLargeSize.
            if (holder instanceof ClueOneImageViewHolder) {
                ClueOneImageViewHolder clueOneImageViewHolder = (ClueOneImageViewHolder) holder;
                clueOneImageViewHolder.nameView.setText(clueInfo.getCaseName());
                if (clueInfo.hasImg()) {
                    clueOneImageViewHolder.imageView.setVisibility(View.VISIBLE);
                    loadImage(ApiUrls.appendImageSize(clueInfo.getmImageUrls()[0], this.contentWidth, this.thumbLargeSize), clueOneImageViewHolder.imageView);
                } else {
                    clueOneImageViewHolder.imageView.setVisibility(View.GONE);
                }
            } else if (holder instanceof ClueThreeImageViewHolder) {
                ClueThreeImageViewHolder clueThreeImageViewHolder = (ClueThreeImageViewHolder) holder;
                clueThreeImageViewHolder.nameView.setText(clueInfo.getCaseName());
                // Three or more URLs fill all three cells at gridImageSize. With fewer, only the
                // first cell is loaded, at thumbMediumSize. getItemType gives type 3 only to items
                // with at least three URLs.
                if (clueInfo.getmImageUrls().length >= 3) {
                    loadImage(ApiUrls.appendImageSize(clueInfo.getmImageUrls()[0], this.gridImageSize, this.thumbSmallSize), clueThreeImageViewHolder.firstImageView);
                    loadImage(ApiUrls.appendImageSize(clueInfo.getmImageUrls()[1], this.gridImageSize, this.thumbSmallSize), clueThreeImageViewHolder.secondImageView);
                    loadImage(ApiUrls.appendImageSize(clueInfo.getmImageUrls()[2], this.gridImageSize, this.thumbSmallSize), clueThreeImageViewHolder.thirdImageView);
                } else {
                    loadImage(ApiUrls.appendImageSize(clueInfo.getmImageUrls()[0], this.thumbMediumSize, this.thumbSmallSize), clueThreeImageViewHolder.firstImageView);
                }
            }
            //设置日期位置
            if (position == 0) {
                ((ClueViewHolder) holder).headerLayout.setVisibility(View.VISIBLE);
                ((ClueViewHolder) holder).timeView.setVisibility(View.VISIBLE);
            } else {
                // Later rows run two checks in order. A case code that matches the previous item
                // hides the header (GONE) and the time (INVISIBLE). The same-day test then
                // overrides the time alone. Example: same case but a different day gives header
                // GONE and time VISIBLE. A different case on the same day gives header VISIBLE and
                // time INVISIBLE. INVISIBLE keeps the time's space; GONE removes the header's.
                ClueEntity.CommentInfo preInfo = items.get(position - 1);
                if (preInfo != null) {
                    if (clueInfo.getmCaseCode().equals(preInfo.getmCaseCode())) {
                        ((ClueViewHolder) holder).headerLayout.setVisibility(View.GONE);
                        ((ClueViewHolder) holder).timeView.setVisibility(View.INVISIBLE);
                    } else {
                        ((ClueViewHolder) holder).headerLayout.setVisibility(View.VISIBLE);
                        ((ClueViewHolder) holder).timeView.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ClueViewHolder) holder).headerLayout.setVisibility(View.VISIBLE);
                    ((ClueViewHolder) holder).timeView.setVisibility(View.VISIBLE);
                }
                if (preInfo != null) {
                    if (DateUtils.isSameDay(clueInfo.getCreateDate(), preInfo.getCreateDate())) {
                        ((ClueViewHolder) holder).timeView.setVisibility(View.INVISIBLE);
                    } else {
                        ((ClueViewHolder) holder).timeView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // A replied clue shows replyView with the reply label plus thanks text, label
            // highlighted, and sets the title unstyled. Otherwise replyView is hidden and the
            // title is prefixed with the my_clue_head label, highlighted.
            if (clueInfo.isReply) {
                ((ClueViewHolder) holder).replyView.setVisibility(View.VISIBLE);
                String head = MyApplication.getInstance().getString(R.string.case_clue_reply);
                String mark = head + MyApplication.getInstance().getString(R.string.mark_thanks);
                // Because mark starts with head, highlightText finds the label at index 0 and
                // styles exactly its characters.
                SpannableString spannableString = highlightText(MyApplication.getInstance(), mark, head, R.color.banner_circle_color);
                ((ClueViewHolder) holder).replyView.setText(spannableString);

                ((ClueViewHolder) holder).titleView.setText(clueInfo.getTitle());

            } else {
                ((ClueViewHolder) holder).replyView.setVisibility(View.GONE);
                String head = MyApplication.getInstance().getString(R.string.my_clue_head);
                String mark = head + clueInfo.getTitle();
                SpannableString spannableString = highlightText(MyApplication.getInstance(), mark, head, R.color.banner_circle_color);
                ((ClueViewHolder) holder).titleView.setText(spannableString);
            }
            ((ClueViewHolder) holder).timeView.setText(DateUtils.formatRelativeDate(MyApplication.getInstance(), clueInfo.getCreateDate()));

            // Today's clues get clue_time_text_color and older ones detail_title. The color is set
            // on every bind, so a recycled holder drops the color of its previous row.
            if (DateUtils.isToday(clueInfo.getCreateDate())) {
                ((ClueViewHolder) holder).timeView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.clue_time_text_color));
            } else {
                ((ClueViewHolder) holder).timeView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.detail_title));
            }
        }
    }

    @Override
    public int getItemType(int position) {
        // Case level "01" always maps to type 2, whatever its images. Otherwise three or more URLs
        // give 3 and fewer give 1. Example: level "02" with 4 URLs gives 3; level "01" with 5
        // gives 2; level "02" with 1 gives 1.
        return items.get(position).getmCaseLevel().equals("01") ? 2
                : items.get(position).getmImageUrls().length >= 3 ? 3 : 1;
    }

    @Override
    public int getPosition(View view) {
        int pos;
        // The holder constructors store the holder in the view tag. If the cast to the one-image
        // holder fails, the exception is caught and the tag is read as the three-image holder.
        try {
            pos = ((ClueOneImageViewHolder) view.getTag()).getLayoutPosition();
        } catch (Exception e) {
            pos = ((ClueThreeImageViewHolder) view.getTag()).getLayoutPosition();
        }
        return pos;
    }

    /**
     * 高亮部分文字
     *
     * @param context   上下文
     * @param text      要改变的文本
     * @param highlight 高亮显示的文本
     * @param color     字体颜色
     * @return SpannableString
     */
    public SpannableString highlightText(Context context, String text, String highlight, int color) {
        // Precondition: highlight must occur in text, since start comes from indexOf. Only the
        // first occurrence is styled. Example: text "AB title" with highlight "AB" gives both
        // spans over [0, 2).
        SpannableString spannableString = new SpannableString(text);

        int start = text.indexOf(highlight);
        // color is a resource id, resolved to a color value through the given context's resources.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),
                start, start + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start,
                start + highlight.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableString;
    }

}
