/*
 * Holds one user's account data as public fields with plain getters and setters that each read or
 * write one field. PlanBean keeps a list of these objects in userList. Values are stored exactly
 * as given, with no validation, copying or conversion.
 */
package com.valsazo.cdq.bean;

/***
 * 个人信息
 */
public class UserBean extends BaseEntity {
    public int id;
    /**
     * type and state are ints with no fixed set of values in this class; both read 0 when not set.
     */
    public int type;                        //账号类型
    public int state;                      //账号状态
    public String loginMethod;
    public String mobile;                   //手机号
    public String wxNickName;               //微信昵称
    public String headPortrait;             //头像
    /**
     * expirationTime, createTime and lastLoginTime are all kept as strings, so any date comparison
     * needs parsing by the caller.
     */
    public String expirationTime;
    /**
     * isBind is an int flag rather than a boolean, 0 until set.
     */
    public int isBind;
    public String unionId;
    /**
     * password and jwt are plain string fields, and their getters return them unchanged.
     */
    public String password;
    public String name;
    public String jwt;                       //token
    /**
     * source is an int and appleUser a string; neither is interpreted here.
     */
    public int source;
    public String appleUser;
    public String createTime;//日期
    public String lastLoginTime;//日期
    /**
     * vipPrice is a long with no unit conversion, and it stays 0 when never set.
     */
    public long vipPrice;//vip会员费

    public String getAppleUser() {
        return appleUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getId() {
        return id;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getJwt() {
        return jwt;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public int getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public String getUnionId() {
        return unionId;
    }

    /**
     * Returns the raw long, which is 0 if setVipPrice was never called.
     */
    public long getVipPrice() {
        return vipPrice;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setAppleUser(String appleUser) {
        this.appleUser = appleUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    /**
     * Overwrites any earlier token; null is accepted.
     */
    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setVipPrice(long vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }
}
