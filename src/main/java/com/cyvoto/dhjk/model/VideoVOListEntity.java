/*
 * Describes one video in a listing: ids and names for the video and its package, teacher,
 * description, thumbnail, URL and key, counts, durations, a price string and four access flags.
 * Every field has a plain getter and setter, so any rules between them are left to callers.
 */
package com.cyvoto.dhjk.model;

public class VideoVOListEntity {

    /**
     * commentCount and viewCount are ints stored as given, defaulting to 0.
     */
    private int commentCount;
    private String description;
    /**
     * diamondOnly, free, paid and share are independent flags; e.g. free and paid can both be
     * true, since nothing here relates them.
     */
    private boolean diamondOnly;
    /**
     * duration and freeDuration share one int type with no unit fixed here, and nothing keeps
     * freeDuration at or below duration.
     */
    private int duration;
    private boolean free;
    private int freeDuration;
    /**
     * key is a separate string from videoId and videoUrl; setting one never changes the others.
     */
    private String key;
    private boolean paid;
    /**
     * Kept as text, so it is not parsed or compared numerically here.
     */
    private String price;
    private boolean share;
    private String teacher;
    private String thumbnail;
    /**
     * An int whose meaning is not fixed by this class; it defaults to 0.
     */
    private int type;
    private String videoId;
    private String videoName;
    /**
     * videoPackageId and videoPackageName are set separately, so one may be null while the other
     * is set.
     */
    private String videoPackageId;
    private String videoPackageName;
    private String videoUrl;
    private int viewCount;

    public int getCommentCount() {
        return commentCount;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getFreeDuration() {
        return freeDuration;
    }

    public String getKey() {
        return key;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPackageId() {
        return videoPackageId;
    }

    public String getVideoPackageName() {
        return videoPackageName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isDiamondOnly() {
        return diamondOnly;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isShare() {
        return share;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiamondOnly(boolean diamondOnly) {
        this.diamondOnly = diamondOnly;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setFreeDuration(int freeDuration) {
        this.freeDuration = freeDuration;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoPackageId(String videoPackageId) {
        this.videoPackageId = videoPackageId;
    }

    public void setVideoPackageName(String videoPackageName) {
        this.videoPackageName = videoPackageName;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
