/*
 * Takes the chosen photos as the result, maps each display name to its file, and asks the
 * activity's presenter to submit the comment info with those files.
 */
package com.dorvaza.cyqz.details.widget;

import com.dorvaza.cyqz.common.ResultCallback;
import com.dorvaza.cyqz.details.albums.MediaItem;
import com.dorvaza.cyqz.entity.CommentEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CommentSubmitCallback implements ResultCallback {
    final DetailsActivity activity;
    final CommentEntity.CommentInfo info;

    CommentSubmitCallback(DetailsActivity activity, CommentEntity.CommentInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onResult(Object data) {
        List<MediaItem> photos = (List<MediaItem>) data;
        Map<String, File> files = new HashMap<>();
        if (photos != null && photos.size() > 0) {
            for (MediaItem m : photos) {
                // Items without a display name are skipped; photos sharing a name keep only the
                // last file.
                if (m.displayName != null) {
                    files.put(m.displayName, new File(m.path));
                }
            }
        }
        activity.presenter.submitComment("https://api.example/server/app/api/cases/comments", info, files);
    }
}
