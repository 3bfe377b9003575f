/*
 * Models one page of comments together with an "isFollow" flag sent alongside them. Gson fills the
 * "data" array as CommentInfo items and the paging fields, all of which also have setters, so a
 * page can be built or patched in code. CommentInfo adds GPS coordinates and a hasGpsInfo check to
 * call before reading them.
 */
package com.dorvaza.cyqz.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 说明:评论Entity
 *
 */
public class CommentEntity {

    @SerializedName("data")
    private List<CommentInfo> mCommentList;

    @SerializedName("isHasNextPage")
    private boolean mIsHasNext;

    @SerializedName("pageNum")
    private int mPageNum;

    @SerializedName("pages")
    private int mPages;

    @SerializedName("size")
    private int mSize;

    /**
     * Sits on the page object rather than on each CommentInfo, so one value covers the whole
     * response.
     */
    @SerializedName("isFollow")
    private boolean isFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getPageNum() {
        return mPageNum;
    }

    public int getPages() {
        return mPages;
    }

    public int getSize() {
        return mSize;
    }

    public boolean getHasNext() {
        return mIsHasNext;
    }

    public List<CommentInfo> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<CommentInfo> list) {
        this.mCommentList = list;
    }

    public void setIsHasNext(boolean isHasNext) {
        this.mIsHasNext = isHasNext;
    }

    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }

    public void setPages(int pages) {
        this.mPages = pages;
    }

    public void setSize(int size) {
        this.mSize = size;
    }

    /**
     * 说明:评论实体Entity
     *
     */
    public static class CommentInfo {

        @SerializedName("imgs")
        private String[] mImages;

        @SerializedName("comment")
        private String mContent;

        @SerializedName("createDate")
        private long mCreateDate;

        /**
         * Read from "isReply"; the Java side spells it mIsReplay, and getIsReplay and setIsReplay
         * follow that spelling.
         */
        @SerializedName("isReply")
        private boolean mIsReplay;

        @SerializedName("gpsX")
        private String mGpsX;

        @SerializedName("gpsY")
        private String mGpsY;

        private String mCaseCode;

        public String getmCaseCode() {
            return mCaseCode;
        }

        public void setmCaseCode(String caseCode) {
            this.mCaseCode = caseCode;
        }

        /**
         * Unannotated, so under Gson's default field naming it maps to the key "userId".
         */
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getmAddress() {
            return mAddress;
        }

        public void setmAddress(String mAddress) {
            this.mAddress = mAddress;
        }

        /**
         * Unannotated like mCaseCode, so Gson expects the key "mAddress"; being declared after its
         * accessors does not change that.
         */
        private String mAddress;

        public String getContent() {
            return mContent;
        }
        public String[] getImages() {
            return mImages;
        }
        public long getCreateDate() {
            return mCreateDate;
        }
        public String getGpsX() {
            return mGpsX;
        }
        public String getGpsY() {
            return mGpsY;
        }
        public boolean getIsReplay() {
            return mIsReplay;
        }

        public void setContent(String content) {
            this.mContent = content;
        }
        /**
         * Takes an int and widens it into the long field, so values set this way stay within int
         * range.
         */
        public void setCreateDate(int createDate) {
            this.mCreateDate = createDate;
        }
        public void setGpsX(String gpsX) {
            this.mGpsX = gpsX;
        }
        public void setGpsY(String gpsY) {
            this.mGpsY = gpsY;
        }
        public void setImages(String[] images) {
            this.mImages = images;
        }
        public void setIsReplay(boolean isReply) {
            this.mIsReplay = isReply;
        }

        /**
         * True only when both coordinates are non-null and non-empty per TextUtils.isEmpty; for
         * example gpsX "116.4" with gpsY "" gives false. The address is not checked, unlike
         * ReportCaseEntity.CaseInfo.hasGpsInfo.
         */
        public boolean hasGpsInfo() {
            return !TextUtils.isEmpty(mGpsX) && !TextUtils.isEmpty(mGpsY);
        }
    }
}
