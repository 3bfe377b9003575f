/*
 * Lists the actions the detail screen can ask of its presenter. DetailPresenter implements each
 * one by starting an asynchronous request whose result arrives later through DetailViewCallback.
 */
package com.dorvaza.cyqz.details;

import android.view.View;

import com.dorvaza.cyqz.entity.CommentEntity;

import java.io.File;
import java.util.Map;

public interface DetailView {

    void refreshDetail(String url, String caseTitle);

    void loadComments(String url);

    void onViewClick(View view);

    void submitComment(String url, CommentEntity.CommentInfo commentInfo,Map<String,File> files);

    void followCase(String url, String caseCode);

    void unfollowCase(String url, String caseCode);

}
