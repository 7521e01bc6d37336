/*
 * Holds five int account values, coin, point, vipLevel, fansLevel and expiredAt, each stored and
 * returned unchanged.
 */
package com.cyvoto.dhjk.model;

public class UserLevel {
    private int coin;

    /**
     * Held as an int here, so a value above 2147483647 cannot be stored, while User and UserVip
     * keep expiredAt as a long.
     */
    private int expiredAt;

    private int fansLevel;

    private int point;

    private int vipLevel;

    public int getCoin() {
        return coin;
    }

    public int getExpiredAt() {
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

    public void setExpiredAt(int expiredAt) {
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
