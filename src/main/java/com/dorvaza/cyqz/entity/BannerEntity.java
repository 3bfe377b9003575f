/*
 * Holds one carousel item as read from JSON: Gson fills the public fields through the
 * @SerializedName keys, and the accessor pairs read or overwrite them with no checks or
 * conversion.
 */
package com.dorvaza.cyqz.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 说明:轮播图Entity
 *
 */
public class BannerEntity {

    @SerializedName("caseCode")
    public String mCaseCode;

    /**
     * Filled from the "imgName" key, so getImgUrl returns whatever that key carries.
     */
    @SerializedName("imgName")
    public String mImgUrl;

    @SerializedName("caseName")
    public String mTitle;

    @SerializedName("caseMoney")
    public String mBounty;

    /**
     * Filled from the "objDate" key and read back through getData.
     */
    @SerializedName("objDate")
    public String mData;

    public String getCaseCode() {
        return mCaseCode;
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setCaseCode(String caseCode) {
        this.mCaseCode = caseCode;
    }

    public void setImgUrl(String imgUrl) {
        this.mImgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
    public void setdBounty(String dBounty) {
        this.mBounty = dBounty;
    }
    public void setdData(String dData) {
        this.mData = dData;
    }
    public String getBounty() {
        return mBounty;
    }
    public String getData() {
        return mData;
    }
}
