/*
 * Holds the same five account values as UserLevel, coin, point, vipLevel, fansLevel and expiredAt,
 * but keeps expiredAt as a long.
 */
package com.cyvoto.dhjk.model;

public class UserVip {
    private int coin;

    /**
     * The long type matches User.expiredAt, so a value can pass between them without narrowing.
     */
    private long expiredAt;

    private int fansLevel;

    private int point;

    private int vipLevel;

    public int getCoin() {
        return coin;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public int getPoint() {
        return point;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
