/*
 * Holds the signed-in user's fields under the JSON keys named in @SerializedName, plus Java
 * serialization for the cache file. The id and the mobile number have getters only, so they are
 * filled only when an instance is read from JSON or from the cache.
 */
package com.dorvaza.cyqz.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 说明:当前登录用户（序列化保存在 cur_user.cache）
 */
public class UserInfo implements Serializable {

    /**
     * Fixed at 1, so cached files stay readable after compatible field changes; a different value
     * makes older files fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int mId;

    @SerializedName("mobileNum")
    private String mMobileNum;

    // transient: the password is not written to cur_user.cache
    @SerializedName("pwd")
    private transient String mPwd;

    @SerializedName("nickName")
    private String mNickName;

    @SerializedName("icon")
    private String mIcon;

    @SerializedName("token")
    private String mToken;

    public int getId() {
        return mId;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    /**
     * Because the field is transient, this is null right after the object is read back from the
     * cache, until setPwd is called again.
     */
    public String getPwd() {
        return mPwd;
    }

    public void setPwd(String pwd) {
        this.mPwd = pwd;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
