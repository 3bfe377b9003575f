/*
 * Holds the detail of a single case as parsed by Gson: a case code, two string-to-string maps from
 * "data1" and "data2", image URLs, the description text from "caseDesc" and a share link.
 * Accessors only store or return the references.
 */
package com.dorvaza.cyqz.entity;

import android.support.v4.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

/**
 * 说明:DetailEntity
 *
 */
public class DetailEntity {
    @SerializedName("caseCode")
    private String mCaseCode;

    /**
     * Declared as ArrayMap<String,String>, but getData1 and setData1 use the raw ArrayMap type, so
     * callers get unchecked values; the same holds for mData2.
     */
    @SerializedName("data1")
    private ArrayMap<String,String> mData1;

    @SerializedName("data2")
    private ArrayMap<String,String> mData2;

    @SerializedName("imgs")
    private String[] mImageUrls;

    @SerializedName("caseDesc")
    private String mCaseContent;

    @SerializedName("shareUrl")
    private String mShareURL;

    public void setCaseCode(String caseCode) {
        this.mCaseCode = caseCode;
    }

    public String getmCaseCode() {
        return mCaseCode;
    }

    public void setData1(ArrayMap data1) {this.mData1 = data1;}

    public ArrayMap getData1() { return mData1; }

    public void setData2(ArrayMap data2) {this.mData2 = data2;}

    public ArrayMap getData2() { return mData2; }

    public void setImageUrls(String[] imageUrls) {this.mImageUrls = imageUrls;}

    public String[] getImageUrls() {return mImageUrls;}

    public void setCaseContent(String caseContent) {this.mCaseContent = caseContent;}

    public String getCaseContent() {return mCaseContent;}

    public String getShareURL() {
        return mShareURL;
    }

    public void setShareURL(String shareURL) {
        this.mShareURL = shareURL;
    }
}
