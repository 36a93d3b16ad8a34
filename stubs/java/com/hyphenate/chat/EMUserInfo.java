/* Stand-in for the Easemob chat SDK's user attributes (com.hyphenate.chat.EMUserInfo). Unset text fields
 * are "", as the SDK returns them. */
package com.hyphenate.chat;

/**
 * Holds user attributes for EMUserInfoManager, which sets userId to the owning account whenever it
 * stores or makes one; gender starts at 0.
 */
public class EMUserInfo {
    private String userId = "";
    private String nickName = "";
    private String avatarUrl = "";
    private String birth = "";
    private String signature = "";
    private String phoneNumber = "";
    private String email = "";
    private int gender;
    private String ext = "";

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getSignature() { return signature; }
    public void setSignature(String signature) { this.signature = signature; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
}
