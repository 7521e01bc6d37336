/*
 * Holds one user's profile and account values: identity and work details, balance counters, VIP
 * and fan levels, an expiry, an invite code, company link data and library settings. Each field
 * has one getter and one setter that store and return it unchanged, so any consistency between
 * related fields is up to the caller.
 */
package com.cyvoto.dhjk.model;

/**
 * 用户信息。
 */
public class User {

    /**
     * userName and nickname are separate fields; setting one never touches the other.
     */
    private String userName;
    private String gender;
    /**
     * company, companyId and companyName are three independent strings, and companyLinked is a
     * separate flag; nothing here keeps them in step, e.g. companyLinked can be true while
     * companyId is null.
     */
    private String company;
    private String industry;
    private String title;
    /**
     * coin and point are plain ints with no lower bound, so negative values are stored as given.
     */
    private int coin;
    private int point;
    /**
     * avatar and avatarFile are both kept; which one a caller reads is its own choice.
     */
    private String avatar;
    private String avatarFile;
    private String nickname;
    private int vipLevel;
    private int fansLevel;
    /**
     * A long, so it matches UserVip's expiredAt and holds values beyond the int range used by
     * UserLevel.
     */
    private long expiredAt;
    private String inviteCode;
    private int libBookCount;
    /**
     * The two library flags and libBookCount are independent; e.g., libBookCount may be 0 while
     * either flag is true.
     */
    private boolean libForSearch;
    private boolean libForCompare;
    private String companyId;
    private boolean companyLinked;
    private String companyName;

    /**
     * Leaves every field at its default: strings null, numbers 0, flags false.
     */
    public User() {
    }

    /**
     * Sets only the four given fields; the others keep their defaults, as with the no-argument
     * constructor.
     */
    public User(String userName, String gender,
                String company, String title) {
        this.userName = userName;
        this.gender = gender;
        this.company = company;
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarFile() {
        return avatarFile;
    }

    public int getCoin() {
        return coin;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public int getFansLevel() {
        return fansLevel;
    }

    public String getGender() {
        return gender;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getLibBookCount() {
        return libBookCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isCompanyLinked() {
        return companyLinked;
    }

    public boolean isLibForCompare() {
        return libForCompare;
    }

    public boolean isLibForSearch() {
        return libForSearch;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarFile(String avatarFile) {
        this.avatarFile = avatarFile;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLinked(boolean companyLinked) {
        this.companyLinked = companyLinked;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setFansLevel(int fansLevel) {
        this.fansLevel = fansLevel;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLibBookCount(int libBookCount) {
        this.libBookCount = libBookCount;
    }

    public void setLibForCompare(boolean libForCompare) {
        this.libForCompare = libForCompare;
    }

    public void setLibForSearch(boolean libForSearch) {
        this.libForSearch = libForSearch;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
