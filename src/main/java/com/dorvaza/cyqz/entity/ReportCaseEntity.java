/*
 * Models one page of reports, each holding a title, creation date, GPS position with address,
 * images and a list of videos. Gson fills "data" as CaseInfo items and the paging keys into the
 * outer fields. CaseInfo's hasImg, hasVideo and hasGpsInfo let callers test for each kind of
 * attachment before reading its field.
 */
package com.dorvaza.cyqz.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorvaza.cyqz.common.ValidationUtils;

import java.util.List;

/**
 * 说明:ReportCaseEntity
 *
 */
public class ReportCaseEntity {
    /**
     * Null when the response omits "data", because no default list is assigned.
     */
    @SerializedName("data")
    private List<CaseInfo> mDataList;

    @SerializedName("isHasNextPage")
    private boolean mIsHasNextPage;

    @SerializedName("pageNum")
    private int mCurrentPage;

    @SerializedName("pages")
    private int mPages;

    @SerializedName("size")
    private int mSize;

    public int getmPages() {
        return mPages;
    }

    public void setmPages(int mPages) {
        this.mPages = mPages;
    }

    public int getmSize() {
        return mSize;
    }

    public void setmSize(int mSize) {
        this.mSize = mSize;
    }

    public List<CaseInfo> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<CaseInfo> mDataList) {
        this.mDataList = mDataList;
    }

    public void setmIsHasNextPage(boolean mIsHasNextPage) {
        this.mIsHasNextPage = mIsHasNextPage;
    }

    public boolean getIsHasNextPage() {
        return mIsHasNextPage;
    }

    public void setCurrentPage(int currentPage) {mCurrentPage = currentPage;}

    public int  getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * 说明:Report中的案件信息
     *
     */
    public static class CaseInfo {

        @SerializedName("title")
        public String mTitle;

        /**
         * Kept as a String here, while ClueEntity and CommentEntity bind "createDate" to a long.
         */
        @SerializedName("createDate")
        public String mCreateDate;

        @SerializedName("gpsX")
        public String mGpsX;

        @SerializedName("gpsY")
        public String mGpsY;

        /**
         * Bound to "gpsAddr", and hasGpsInfo requires it along with both coordinates.
         */
        @SerializedName("gpsAddr")
        public String mAddress;

        @SerializedName("imgs")
        public String[] mImageUrls;

        /**
         * Each element is a VideoInfo holding the "video" path and the "videoImg" value from one
         * object of the "videos" array.
         */
        @SerializedName("videos")
        public List<VideoInfo> mVideoList;

        /**
         * True only when ValidationUtils.isEmptyArray reports false and the array also has at
         * least one element, so a zero-length "imgs" array gives false.
         */
        public boolean hasImg() {
            return !ValidationUtils.isEmptyArray(mImageUrls) && mImageUrls.length > 0;
        }

        public String getmAddress() {
            return mAddress;
        }

        public void setmAddress(String mAddress) {
            this.mAddress = mAddress;
        }

        /**
         * Needs gpsX, gpsY and gpsAddr all non-null and non-empty per TextUtils.isEmpty; for
         * example valid coordinates with an empty address give false.
         */
        public boolean hasGpsInfo() {
            return !TextUtils.isEmpty(mGpsX) && !TextUtils.isEmpty(mGpsY) && !TextUtils.isEmpty(mAddress);
        }

        /**
         * Same pattern as hasImg for the video list: ValidationUtils.isEmptyCollection must report
         * false and the list must hold at least one VideoInfo.
         */
        public boolean hasVideo() {
            return !ValidationUtils.isEmptyCollection(mVideoList) && mVideoList.size() > 0;
        }

        public String[] getmImageUrls() {
            return mImageUrls;
        }

        public List<VideoInfo> getmVideoList() {
            return mVideoList;
        }

        public void setmVideoList(List<VideoInfo> mVideoList) {
            this.mVideoList = mVideoList;
        }

        public void setmImageUrls(String[] mImageUrls) {
            this.mImageUrls = mImageUrls;
        }

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmCreateDate() {
            return mCreateDate;
        }

        public void setmCreateDate(String mCreateDate) {
            this.mCreateDate = mCreateDate;
        }

        public String getmGpsX() {
            return mGpsX;
        }

        public void setmGpsX(String mGpsX) {
            this.mGpsX = mGpsX;
        }

        public String getmGpsY() {
            return mGpsY;
        }

        public void setmGpsY(String mGpsY) {
            this.mGpsY = mGpsY;
        }

        /**
         * Nested inside CaseInfo, so it is referred to as ReportCaseEntity.CaseInfo.VideoInfo;
         * Gson fills one from each object in the "videos" array.
         */
        public static class VideoInfo {

            @SerializedName("video")
            public String mVideoPath;

            @SerializedName("videoImg")
            public String mVideoImg;

            public String getmVideoImg() {
                return mVideoImg;
            }

            public void setmVideoImg(String mVideoImg) {
                this.mVideoImg = mVideoImg;
            }

            public String getmVideoPath() {
                return mVideoPath;
            }

            public void setmVideoPath(String mVideoPath) {
                this.mVideoPath = mVideoPath;
            }
        }
    }
}
