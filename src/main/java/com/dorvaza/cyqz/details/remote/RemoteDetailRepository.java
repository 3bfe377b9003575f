/*
 * Implements the repository over HTTP and JSON. Each request method wraps an OnSubscribe in
 * Observable.create and returns at once; nothing is sent until the presenter subscribes, and each
 * subscription sends its own request. The parse methods convert response strings into entity
 * classes with JsonUtils.fromJson. The OnSubscribe objects keep a reference back to this
 * repository.
 */
package com.dorvaza.cyqz.details.remote;

import com.leau.utils.json.JsonUtils;
import com.dorvaza.cyqz.MyApplication;
import com.dorvaza.cyqz.details.DetailRepository;
import com.dorvaza.cyqz.entity.CommentEntity;
import com.dorvaza.cyqz.entity.DetailEntity;

import java.io.File;
import java.util.Map;

import rx.Observable;

/**
 * 描述：案事件详情服务端请求 , 返回结果的数据转换 .
 */

public class RemoteDetailRepository implements DetailRepository {

    @Override
    public Observable<String> loadDetail(String url) {
        return Observable.create(new DetailOnSubscribe(this , url));

    }


    @Override
    public DetailEntity parseDetail(String detailJson) {
        // Called from DetailMapper inside map, so an exception thrown while parsing turns into an
        // onError signal for the subscriber.
        return JsonUtils.fromJson(detailJson,DetailEntity.class);
    }

    @Override
    public Observable<String> loadComments(String url) {
        return Observable.create(new CommentOnSubscribe(this , url));
    }

    @Override
    public CommentEntity parseComment(String commentJson) {
        return JsonUtils.fromJson(commentJson ,CommentEntity.class);
    }

    @Override
    public CommentEntity.CommentInfo parseCommentInfo(String commentInfoJson) {
        // Parses the reply to a comment submission into the same CommentInfo type that was
        // submitted.
        return JsonUtils.fromJson(commentInfoJson, CommentEntity.CommentInfo.class);
    }


    @Override
    public Observable<String> submitComment(String url, CommentEntity.CommentInfo commentInfo, Map<String, File> files) {
        return Observable.create(new CommentSubmitOnSubscribe(this,url,commentInfo ,files));
    }

    @Override
    public Observable<String> followCase(String url, String caseCode) {
        // The id is read now, on the caller's thread, rather than when the Observable is
        // subscribed. An exception from this lookup propagates to the caller of followCase.
        final int userId = MyApplication.getInstance().getCurrentUser().getId();
        return Observable.create(new FollowOnSubscribe(this,url ,caseCode ,userId));
    }


    @Override
    public Observable<String> unfollowCase(String url, String caseCode) {
        // Same eager read of the user id as followCase, with the same failure outside the Rx
        // chain.
        final int userId = MyApplication.getInstance().getCurrentUser().getId();
        // UnfollowOnSubscribe takes userId before caseCode, the reverse of FollowOnSubscribe's
        // constructor order.
        return Observable.create(new UnfollowOnSubscribe(this , url , userId , caseCode));
    }
}
