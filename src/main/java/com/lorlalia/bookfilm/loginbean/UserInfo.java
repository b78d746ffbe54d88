/*
 * Mutable holder for a user's ID, token, membership status and expiry text, nickname and login
 * channel. Each field is public and is also reachable through a getter and a setter.
 */
package com.lorlalia.bookfilm.loginbean;

/**
 * 用户信息实体类
 */
public class UserInfo {

    public String userId;
    public String token;
    public int memberStatus;
    public String nickName;
    public String memberExpiredTime;
    public int loginChannel;

    public int getLoginChannel() {
        return loginChannel;
    }

    public void setLoginChannel(int loginChannel) {
        this.loginChannel = loginChannel;
    }

    /**
     * Leaves every String field null and every int field 0.
     */
    public UserInfo() {
    }

    /**
     * Sets only the five fields named after its first five parameters. loginChannel keeps its
     * default of 0, so set it afterwards with setLoginChannel.
     */
    public UserInfo(String userId, String token, int memberStatus, String nickName,
                    String memberExpiredTime, String mail, int isBindWeChat, int isBindQQ
                    ) {
        this.userId = userId;
        this.token = token;
        this.memberStatus = memberStatus;
        this.nickName = nickName;
        this.memberExpiredTime = memberExpiredTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMemberExpiredTime() {
        return memberExpiredTime;
    }

    public void setMemberExpiredTime(String memberExpiredTime) {
        this.memberExpiredTime = memberExpiredTime;
    }

    /**
     * Lists all six fields. userId, token and nickName are wrapped in single quotes, while
     * memberExpiredTime is printed bare. A null string prints as null, and memberStatus 1 appears
     * as ", memberStatus=1".
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", memberStatus=" + memberStatus +
                ", nickName='" + nickName + '\'' +
                ", memberExpiredTime=" + memberExpiredTime +
                ", loginChannel=" + loginChannel +
                '}';
    }
}
