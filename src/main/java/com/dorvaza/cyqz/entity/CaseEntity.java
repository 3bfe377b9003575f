/*
 * Models one page of a case list response. Gson maps the "data" array into NewsInfo items and the
 * paging keys "isHasNextPage", "pageNum", "pages" and "size" into the outer fields. Callers read
 * the items through getDataList and the paging state through getIsHasNextPage and getCurrentPage.
 * The fields are plain values, so nothing ties the page counters to the list length.
 */
package com.dorvaza.cyqz.entity;

import com.google.gson.annotations.SerializedName;
import com.dorvaza.cyqz.common.ValidationUtils;

import java.util.List;

/**
 * 说明:CaseEntity
 *
 */
public class CaseEntity {

    /**
     * Left null by Gson when the "data" key is absent, since no default list is assigned.
     */
    @SerializedName("data")
    private List<NewsInfo> mDataList;

    @SerializedName("isHasNextPage")
    private boolean mIsHasNextPage;

    @SerializedName("pageNum")
    private int mCurrentPage;

    @SerializedName("pages")
    private int mPages;

    public int getmPages() {
        return mPages;
    }

    public int getmSize() {
        return mSize;
    }

    /**
     * Declared after its getter; field order does not change how Gson binds it from the "size"
     * key.
     */
    @SerializedName("size")
    private int mSize;


    public List<NewsInfo> getDataList() {
        return mDataList;
    }

    public void setDataList(List<NewsInfo> dataList) {
        this.mDataList = dataList;
    }

    public void setPages(int pages) {
        this.mPages = pages;
    }

    public void setSize(int size) {
        this.mSize = size;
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
     * 说明:案件新闻信息
     *
     */
    public static class NewsInfo {

        @SerializedName("caseCode")
        public String mCaseCode;

        @SerializedName("caseLevel")
        public String mCaseLevel;

        /**
         * Read as an int, unlike the String-typed caseMoney in BannerEntity, and getCaseMoney
         * returns it unformatted.
         */
        @SerializedName("caseMoney")
        public int mCaseMoney;

        @SerializedName("caseName")
        public String mCaseName;

        @SerializedName("imgs")
        public String[] mImageUrls;

        @SerializedName("objDate")
        public String mNewTime;

        /**
         * The "caseType" accessors keep the m prefix (getmCaseType, setmCaseType), unlike the
         * other NewsInfo accessors.
         */
        @SerializedName("caseType")
        public String mCaseType;

        /**
         * Negates ValidationUtils.isEmptyArray on the "imgs" array, so what counts as having
         * images follows that helper's rule for empty.
         */
        public boolean hasImg() {
            return !ValidationUtils.isEmptyArray(mImageUrls);
        }

        public void setCaseCode(String caseCode) {
            this.mCaseCode = caseCode;
        }

        public void setCaseLevel(String caseLevel) {
            this.mCaseLevel = caseLevel;
        }

        public void setCaseMoney(int caseMoney) {
            this.mCaseMoney = caseMoney;
        }

        public void setCaseName(String caseName) {
            this.mCaseName = caseName;
        }

        public void setImageUrls(String[] imageUrls) {
            this.mImageUrls = imageUrls;
        }

        public void setNewTime(String newTime) {
            this.mNewTime = newTime;
        }


        public int getCaseMoney() {
            return mCaseMoney;
        }

        public String getCaseCode() {
            return mCaseCode;
        }

        public String getCaseLevel() {
            return mCaseLevel;
        }

        public String getCaseName() {
            return mCaseName;
        }

        public String[] getImageUrls() {
            return mImageUrls;
        }

        public String getNewTime() {
            return mNewTime;
        }

        public String getmCaseType() {
            return mCaseType;
        }

        public void setmCaseType(String mCaseType) {
            this.mCaseType = mCaseType;
        }
    }
}
