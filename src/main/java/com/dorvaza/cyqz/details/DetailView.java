package com.dorvaza.cyqz.details;

import android.view.View;

import com.dorvaza.cyqz.entity.CommentEntity;

import java.io.File;
import java.util.Map;

/**
 * Actions the detail screen calls on its presenter.
 */
public interface DetailView {

    void refreshDetail(String caseCode, String accountId);

    void loadComments(String caseId);

    void onViewClick(View view);

    void submitComment(String a_eventCode, CommentEntity.CommentInfo commentInfo,Map<String,File> files);

    /**
     * Parameter names differ from the presenter, which treats these as caseCode and reason.
     */
    void reportCase(String userId, String caseCode);

    /**
     * The presenter passes these on as caseId and reason.
     */
    void submitFeedback(String userId, String caseCode);

}
