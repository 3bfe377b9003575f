/*
 * Models one page of followed cases. Gson maps "data" into CaseInfo items and the paging keys into
 * mIsHasNextPage, mCurrentPage, mPages and mSize, each with a setter and getter. CaseInfo carries
 * the case's name, level, address, images and a status code, and isClosed turns that code into a
 * yes or no answer.
 */
package com.dorvaza.cyqz.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 说明:FollowCase
 *
 */
public class FollowCaseEntity {

    /**
     * Left null when the response lacks "data", since no default list is assigned.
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
     * 说明:关注案件FollowCaseEntity中的案件信息
     *
     */
    public static class CaseInfo {

        @SerializedName("caseCode")
        public String mCaseCode;

        @SerializedName("imgs")
        public String[] mImageUrls;

        @SerializedName("objDate")
        public String mNewTime;

        @SerializedName("caseName")
        public String mCaseName;

        @SerializedName("caseLevel")
        public String mCaseLevel;

        /**
         * Filled from "address"; ReportCaseEntity.CaseInfo reads its address from "gpsAddr"
         * instead.
         */
        @SerializedName("address")
        public String mAddress;

        /**
         * Holds the raw "caseStatus" string; isClosed is the only method here that interprets it.
         */
        @SerializedName("caseStatus")
        public String mCaseStatus;

        /**
         * Returns true only for the exact strings "02" or "03"; any other value, such as "01" or
         * "2", gives false. mCaseStatus must be non-null when this is called, because equals is
         * invoked on it directly and would otherwise throw NullPointerException.
         */
        public boolean isClosed() {
            return mCaseStatus.equals("02") || mCaseStatus.equals("03");
        }

        public String getmCaseCode() {
            return mCaseCode;
        }

        public void setmCaseCode(String mCaseCode) {
            this.mCaseCode = mCaseCode;
        }

        public String[] getmImageUrls() {
            return mImageUrls;
        }

        public void setmImageUrls(String[] mImageUrls) {
            this.mImageUrls = mImageUrls;
        }

        public String getmNewTime() {
            return mNewTime;
        }

        public void setmNewTime(String mNewTime) {
            this.mNewTime = mNewTime;
        }

        public String getmCaseName() {
            return mCaseName;
        }

        public void setmCaseName(String mCaseName) {
            this.mCaseName = mCaseName;
        }

        public String getmCaseLevel() {
            return mCaseLevel;
        }

        public void setmCaseLevel(String mCaseLevel) {
            this.mCaseLevel = mCaseLevel;
        }

        public String getmAddress() {
            return mAddress;
        }

        public void setmAddress(String mAddress) {
            this.mAddress = mAddress;
        }

        public String getmCaseStatus() {
            return mCaseStatus;
        }

        public void setmCaseStatus(String mCaseStatus) {
            this.mCaseStatus = mCaseStatus;
        }
    }
}
