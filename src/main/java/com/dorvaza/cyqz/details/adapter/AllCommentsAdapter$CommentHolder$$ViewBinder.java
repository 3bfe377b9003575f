/*
 * Fills the sixteen view fields of a comment row holder by looking up each id in the row's view
 * and casting the result to the field's type. It then returns a HolderUnbinder that can null those
 * same fields again. CommentHolder's constructor triggers this through ButterKnife.bind, so the
 * fields are set before the adapter binds any data.
 */
package com.dorvaza.cyqz.details.adapter;

import android.view.View;

import com.dorvaza.cyqz.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AllCommentsAdapter$CommentHolder$$ViewBinder<T extends AllCommentsAdapter.CommentHolder> implements ViewBinder<T> {

    /**
     * findRequiredView fails with the given description, such as field 'avatarIV', when the row
     * layout lacks that id, so each id here must exist in the comment item layout.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first and holds the target, so the fields it clears are the ones
        // set below.
        HolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.all_comment_item_avatar, "field 'avatarIV'");
        // castView converts the found view to the field's declared type; a mismatch between layout
        // and field type fails here with the same description.
        target.avatarIV = finder.castView(view, R.id.all_comment_item_avatar, "field 'avatarIV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_name, "field 'nameTV'");
        target.nameTV = finder.castView(view, R.id.all_comment_item_name, "field 'nameTV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_time, "field 'timeTV'");
        target.timeTV = finder.castView(view, R.id.all_comment_item_time, "field 'timeTV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_content, "field 'contentTV'");
        target.contentTV = finder.castView(view, R.id.all_comment_item_content, "field 'contentTV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_replay_area, "field 'beReplyArea'");
        target.beReplyArea = finder.castView(view, R.id.all_comment_item_replay_area, "field 'beReplyArea'");
        view = finder.findRequiredView(source, R.id.all_comment_item_replay_name, "field 'beReplyNameTV'");
        target.beReplyNameTV = finder.castView(view, R.id.all_comment_item_replay_name, "field 'beReplyNameTV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_gps_text, "field 'gpsTextTV'");
        target.gpsTextTV = finder.castView(view, R.id.all_comment_item_gps_text, "field 'gpsTextTV'");
        view = finder.findRequiredView(source, R.id.all_comment_item_gps_area, "field 'gpsArea'");
        target.gpsArea = finder.castView(view, R.id.all_comment_item_gps_area, "field 'gpsArea'");
        view = finder.findRequiredView(source, R.id.all_comment_item_image_area, "field 'imageArea'");
        target.imageArea = finder.castView(view, R.id.all_comment_item_image_area, "field 'imageArea'");
        // The container for the second row of thumbnails, which the adapter shows only when a
        // comment has more than three images.
        view = finder.findRequiredView(source, R.id.all_comment_item_second_raw_images_area, "field 'secondRawArea'");
        target.secondRawArea = finder.castView(view, R.id.all_comment_item_second_raw_images_area, "field 'secondRawArea'");
        // The six thumbnail views, filled in this order, are the slots
        // AllCommentsAdapter.bindImages uses for image indexes 0 to 5.
        view = finder.findRequiredView(source, R.id.image_one, "field 'imageViewOne'");
        target.imageViewOne = finder.castView(view, R.id.image_one, "field 'imageViewOne'");
        view = finder.findRequiredView(source, R.id.image_two, "field 'imageViewTwo'");
        target.imageViewTwo = finder.castView(view, R.id.image_two, "field 'imageViewTwo'");
        view = finder.findRequiredView(source, R.id.image_three, "field 'imageViewThree'");
        target.imageViewThree = finder.castView(view, R.id.image_three, "field 'imageViewThree'");
        view = finder.findRequiredView(source, R.id.image_four, "field 'imageViewFour'");
        target.imageViewFour = finder.castView(view, R.id.image_four, "field 'imageViewFour'");
        view = finder.findRequiredView(source, R.id.image_five, "field 'imageViewFive'");
        target.imageViewFive = finder.castView(view, R.id.image_five, "field 'imageViewFive'");
        view = finder.findRequiredView(source, R.id.image_six, "field 'imageViewSix'");
        target.imageViewSix = finder.castView(view, R.id.image_six, "field 'imageViewSix'");
        // The returned Unbinder is the only handle for clearing these fields; unbinding it a
        // second time throws.
        return unbinder;
    }

    /**
     * Overridable hook so a subclass can return an unbinder that also releases extra fields.
     */
    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<T>(target);
    }
}
