/*
 * Holds a user's id, name, image URL and level; with no @SerializedName, Gson's default naming
 * would match keys such as "mId", and the name is read with getmName but written with setName.
 */
package com.dorvaza.cyqz.entity;

/**
 * 说明:User
 *
 */
public class UserEntity {

    private int mId;
    private String mName;
    private String mImageUrl;
    private int mLevel;


    public int getId() {
        return mId;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getmName() {
        return mName;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
