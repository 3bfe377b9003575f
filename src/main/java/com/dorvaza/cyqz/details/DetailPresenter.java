/*
 * Drives the case-detail screen. Each action method takes a repository Observable of raw response
 * strings and maps it through a mapper made for that call. It subscribes on the io scheduler and
 * delivers on the Android main thread to a subscriber made for that call, which reports back
 * through the view callback. Mappers and subscribers keep a reference to this presenter and read
 * its view and repository fields, which the constructor sets before any chain can run. Only
 * refreshDetail prepares the screen first; the other actions start their request directly.
 */
package com.dorvaza.cyqz.details;

import android.view.View;

import com.dorvaza.cyqz.R;
import com.dorvaza.cyqz.details.remote.RemoteDetailRepository;
import com.dorvaza.cyqz.entity.CommentEntity;

import java.io.File;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailPresenter implements DetailView {

    /**
     * Screen callback that every subscriber in this package writes results and errors to.
     */
    DetailViewCallback view ;

    /**
     * Source of the raw response Observables and of the parsers the mappers call.
     */
    DetailRepository repository;


    public DetailPresenter(DetailViewCallback detailView){
        view = detailView ;

        repository = new RemoteDetailRepository();
    }


    @Override
    public void refreshDetail(String url,String caseTitle) {
        // The toolbar and an empty comment list are set up before the request starts, so the view
        // never mixes stale and new detail.
        view.initToolbar();
        view.initCommentList();

        // caseTitle is accepted but not passed on; only url reaches the repository.
        loadDetail(url);

    }

    private void loadDetail(String url) {

        // The mapper runs on whatever thread emits the response string. observeOn then moves only
        // the delivery to the subscriber onto the main thread.
        repository.loadDetail(url)

                .map(new DetailMapper(this))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSubscriber(this));



    }


    @Override
    public void loadComments(String url) {
        // A new subscriber is built on each call because an RxJava Subscriber serves a single
        // subscription.
        repository.loadComments(url)
                .map(new CommentMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentSubscriber(this));
    }

    @Override
    public void onViewClick(View view) {
        // Only the back button id is handled; clicks on any other view fall through and do
        // nothing.
        switch (view.getId()){
            case R.id.detail_back:
                // this.view is the screen callback field, not the clicked View parameter of the
                // same name.
                this.view.finish();
                break;
        }
    }

    @Override
    public void submitComment(String url,CommentEntity.CommentInfo info,Map<String,File> files) {
        // Success reaches the view as onCommentAdded with the parsed CommentInfo; any failure
        // reaches it as onCommentFailed.
        repository.submitComment(url,info,files)
                .map(new CommentInfoMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentInfoSubscriber(this));
    }

    @Override
    public void followCase(String url, String caseCode) {

        // The repository reads the current user id inside followCase itself. An exception there is
        // thrown to this method's caller and never reaches FollowSubscriber.
        this.repository.followCase(url,caseCode)

                .map(new FollowIdentityMapper(this))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowSubscriber(this));
    }

    @Override
    public void unfollowCase(String url,String caseCode) {
        // A failed unfollow also calls onFollowError, so the view gets the same callback for both
        // directions.
        repository.unfollowCase(url,caseCode)

                .map(new UnfollowIdentityMapper(this))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnfollowSubscriber(this));
    }
}
