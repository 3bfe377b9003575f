/*
 * Contract the presenter uses for network access and parsing. Request methods return an Observable
 * that emits the server's raw response string. Parse methods turn such a string into an entity,
 * which keeps fetching and parsing as separate steps that the presenter joins with map.
 */
package com.dorvaza.cyqz.details;

import com.dorvaza.cyqz.entity.CommentEntity;
import com.dorvaza.cyqz.entity.DetailEntity;

import java.io.File;
import java.util.Map;

import rx.Observable;

public interface DetailRepository {
    Observable<String> loadDetail(String url);

    DetailEntity parseDetail(String detailJson);

    Observable<String> unfollowCase(String url, String caseCode);

    Observable<String> loadComments(String url);

    CommentEntity parseComment(String commentJson);

    Observable<String> submitComment(String url , CommentEntity.CommentInfo commentInfo, Map<String, File> files);

    CommentEntity.CommentInfo parseCommentInfo(String commentInfoJson);

    Observable<String> followCase(String url, String caseCode);
}
