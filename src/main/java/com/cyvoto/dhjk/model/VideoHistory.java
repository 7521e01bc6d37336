/*
 * Describes one stored video entry and builds the SQL that creates and drops its table. The string
 * constants name the table and its columns, the int constants list the status values, and the
 * instance fields mirror those columns one to one. createTableString and newDeleteTableString both
 * read TABLE_NAME, so renaming it changes the two statements together.
 */
package com.cyvoto.dhjk.model;

/**
 * 视频下载、播放记录。
 */
public class VideoHistory {

    public static final String ID = "_id";

    public static final String NAME = "name";

    /**
     * The column is named path while the field is filePath, so code mapping rows to objects must
     * use FILEPATH, not the field name.
     */
    public static final String FILEPATH = "path";

    public static final String CURRENT = "current";

    public static final String TOTAL = "total";

    public static final String EXPERTNAME = "expertName";

    public static final String INTRODUCE = "introduce";

    public static final String DURATION = "duration";

    public static final String STATUS = "status";

    public static final String TABLE_NAME = "videos";

    /**
     * 下载准备中
     */
    public static final int STATUS_PREPARING = 1;

    /**
     * 下载中
     */
    public static final int STATUS_DOWNLOADING = 2;

    /**
     * 下载完成
     */
    public static final int STATUS_FINISHED = 3;

    /**
     * 下载失败
     */
    public static final int STATUS_FAIL = -1;

    private String _id;

    private String name;

    private String filePath;

    /**
     * Nothing here keeps current at or below total.
     */
    private long current;

    private long total;

    private String expertName;

    private String introduce;

    private String duration;

    /**
     * Starts at 0, which matches none of the four STATUS constants until setStatus is called.
     */
    private int status;

    /**
     * Appends each column with its type and a trailing comma, except the last, giving e.g. "create
     * table if not exists videos (_id varchar primary key,name varchar,...,status integer)"; a new
     * column must be added before STATUS or the comma rule breaks.
     */
    public static String createTableString() {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists " + TABLE_NAME + " (");
        sb.append(ID + " varchar primary key,");
        sb.append(NAME + " varchar,");
        sb.append(FILEPATH + " varchar,");
        sb.append(CURRENT + " integer,");
        sb.append(TOTAL + " integer,");
        sb.append(EXPERTNAME + " varchar,");
        sb.append(INTRODUCE + " varchar,");
        sb.append(DURATION + " varchar,");
        sb.append(STATUS + " integer");
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns "DROP TABLE IF EXISTS videos", which does nothing when the table is absent.
     */
    public static String newDeleteTableString() {
        return new StringBuffer(64).append("DROP TABLE IF EXISTS ")
                .append(TABLE_NAME).toString();
    }

    public long getCurrent() {
        return current;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return _id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public long getTotal() {
        return total;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String mId) {
        this._id = mId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
