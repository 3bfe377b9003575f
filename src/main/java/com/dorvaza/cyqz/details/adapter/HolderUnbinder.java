/*
 * Clears the sixteen view fields of a comment row holder, so the holder stops referencing its
 * views; it can do this only once.
 */
package com.dorvaza.cyqz.details.adapter;

import butterknife.Unbinder;

public class HolderUnbinder<T extends AllCommentsAdapter.CommentHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // The target is nulled after release, so a second unbind throws instead of touching the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        releaseViews(target);
        target = null;
    }

    /**
     * Nulls the same fields the view binder sets; a subclass can override it to release extra
     * fields.
     */
    protected void releaseViews(T holder) {
        holder.avatarIV = null;
        holder.nameTV = null;
        holder.timeTV = null;
        holder.contentTV = null;
        holder.beReplyArea = null;
        holder.beReplyNameTV = null;
        holder.gpsTextTV = null;
        holder.gpsArea = null;
        holder.imageArea = null;
        holder.secondRawArea = null;
        holder.imageViewOne = null;
        holder.imageViewTwo = null;
        holder.imageViewThree = null;
        holder.imageViewFour = null;
        holder.imageViewFive = null;
        holder.imageViewSix = null;
    }
}
