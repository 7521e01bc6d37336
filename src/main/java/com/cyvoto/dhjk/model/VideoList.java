/*
 * Groups videos under one category, holding its id, its name and the list of VideoVOListEntity
 * items.
 */
package com.cyvoto.dhjk.model;

import java.util.List;

public class VideoList {

    private String categoryId;
    private String categoryName;
    /**
     * Null until setVideoVOList runs; the getter returns the stored list itself, so changes to it
     * are visible here.
     */
    private List<VideoVOListEntity> videoVOList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<VideoVOListEntity> getVideoVOList() {
        return videoVOList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setVideoVOList(List<VideoVOListEntity> videoVOList) {
        this.videoVOList = videoVOList;
    }


}
