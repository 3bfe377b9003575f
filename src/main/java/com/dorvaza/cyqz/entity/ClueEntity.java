/*
 * Models one page of clue entries, each a comment tied to a case. Gson fills the "data" array as
 * CommentInfo items and the paging keys into the outer fields, which callers read through
 * getmDataList, getIsHasNextPage and getCurrentPage. Unlike CaseEntity, only the list, mPages and
 * mSize have setters, so the next-page flag and current page are set here only by parsing.
 */
package com.dorvaza.cyqz.entity;

import com.google.gson.annotations.SerializedName;
import com.dorvaza.cyqz.common.ValidationUtils;

import java.util.List;

/**
 * 说明:ClueEntity
 *
 */
public class ClueEntity {

    /**
     * Stays null if the response has no "data" key, because no default list is assigned.
     */
    @SerializedName("data")
    private List<CommentInfo> mDataList;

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


    public boolean getIsHasNextPage() {
        return mIsHasNextPage;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public List<CommentInfo> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<CommentInfo> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * 说明:线索中的评论
     *
     */
    public static class CommentInfo {

        @SerializedName("caseLevel")
        public String mCaseLevel;

        @SerializedName("caseCode")
        public String mCaseCode;

        @SerializedName("caseName")
        public String caseName;

        public int getmCaseMoney() {
            return mCaseMoney;
        }

        public void setmCaseMoney(int mCaseMoney) {
            this.mCaseMoney = mCaseMoney;
        }

        /**
         * Declared after its accessors; Gson binds it from "caseMoney" regardless of its position.
         */
        @SerializedName("caseMoney")
        public int mCaseMoney;

        /**
         * The "comment" text is stored under title and read through getTitle, kept apart from the
         * case name held in caseName.
         */
        @SerializedName("comment")
        public String title;

        /**
         * Held as a long here, while ReportCaseEntity.CaseInfo keeps its "createDate" as a String,
         * so the two JSON shapes are not interchangeable.
         */
        @SerializedName("createDate")
        public long createDate;

        @SerializedName("imgs")
        public String[] mImageUrls;

        @SerializedName("objDate")
        public String mNewTime;

        /**
         * The field and its getter share the name isReply, and the setter is setReply, following
         * the JavaBeans boolean naming.
         */
        @SerializedName("isReply")
        public boolean isReply;

        /**
         * Negates ValidationUtils.isEmptyArray on the "imgs" array, so what counts as no images
         * follows that helper.
         */
        public boolean hasImg() {
            return !ValidationUtils.isEmptyArray(mImageUrls);
        }

        public String getmCaseLevel() {
            return mCaseLevel;
        }

        public void setmCaseLevel(String mCaseLevel) {
            this.mCaseLevel = mCaseLevel;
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

        public String getCaseName() {
            return caseName;
        }

        public void setCaseName(String caseName) {
            this.caseName = caseName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public boolean isReply() {
            return isReply;
        }

        public void setReply(boolean reply) {
            isReply = reply;
        }
    }
}
