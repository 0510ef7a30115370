/*
 * Mutable record of one audience member: identity, display strings, several level values and a set
 * of role flags. Most flags are ints, while isAdmin and isOnMic are booleans. toString prints
 * every field in declaration order, with string values wrapped in single quotes.
 */
package com.welvidor.natives.ivp.common.bean;

public class AudienceBean {
    /**
     * Int code stored as given; the bean applies no range.
     */
    private int auth;
    private String avatar;
    private String badge;
    /**
     * The only long field; no unit is applied or checked here.
     */
    private long currentTime;
    private String fromPhone;
    private int guid;
    /**
     * Int stored as given; any nonzero value is kept, not interpreted.
     */
    private int hide;
    /**
     * Its accessors are isIsAdmin and setIsAdmin, so java.beans reads the property as isAdmin,
     * matching the field name.
     */
    private boolean isAdmin;
    /**
     * An int, not a boolean, with getIsAgent and setIsAgent; isGuest and isPatrol follow the same
     * pattern, and code that treats them as flags must compare against numbers.
     */
    private int isAgent;
    private int isGuest;
    /**
     * Boolean like isAdmin, with accessors isIsOnMic and setIsOnMic, so the property name is
     * isOnMic.
     */
    private boolean isOnMic;
    private int isPatrol;
    /**
     * level, richLevel and vip are three separate ints; none is derived from another here.
     */
    private int level;
    private String nickName;
    private String props;
    private int richLevel;
    private String seal;
    /**
     * Only stored; nothing in this class orders by it.
     */
    private int sort;
    /**
     * Int, so ids above 2147483647 cannot be held; guid has the same limit.
     */
    private int userId;
    private int vip;

    public int getAuth() {
        return this.auth;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBadge() {
        return this.badge;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public String getFromPhone() {
        return this.fromPhone;
    }

    public int getGuid() {
        return this.guid;
    }

    public int getHide() {
        return this.hide;
    }

    public int getIsAgent() {
        return this.isAgent;
    }

    public int getIsGuest() {
        return this.isGuest;
    }

    public int getIsPatrol() {
        return this.isPatrol;
    }

    public int getLevel() {
        return this.level;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getProps() {
        return this.props;
    }

    public int getRichLevel() {
        return this.richLevel;
    }

    public String getSeal() {
        return this.seal;
    }

    public int getSort() {
        return this.sort;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getVip() {
        return this.vip;
    }

    public boolean isIsAdmin() {
        return this.isAdmin;
    }

    public boolean isIsOnMic() {
        return this.isOnMic;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFromPhone(String fromPhone) {
        this.fromPhone = fromPhone;
    }

    public void setGuid(int guid) {
        this.guid = guid;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public void setIsGuest(int isGuest) {
        this.isGuest = isGuest;
    }

    public void setIsOnMic(boolean isOnMic) {
        this.isOnMic = isOnMic;
    }

    public void setIsPatrol(int isPatrol) {
        this.isPatrol = isPatrol;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    public void setSeal(String seal) {
        this.seal = seal;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public String toString() {
        // Built with one StringBuilder in declaration order. A null string field prints as 'null'
        // inside the quotes, just like the literal text null.
        StringBuilder sb = new StringBuilder("AudienceBean{auth=");
        sb.append(this.auth);
        sb.append(", avatar='");
        sb.append(this.avatar);
        sb.append("', badge='");
        sb.append(this.badge);
        sb.append("', currentTime=");
        sb.append(this.currentTime);
        sb.append(", fromPhone='");
        sb.append(this.fromPhone);
        sb.append("', guid=");
        sb.append(this.guid);
        sb.append(", hide=");
        sb.append(this.hide);
        sb.append(", isAdmin=");
        sb.append(this.isAdmin);
        sb.append(", isAgent=");
        sb.append(this.isAgent);
        sb.append(", isGuest=");
        sb.append(this.isGuest);
        sb.append(", isOnMic=");
        sb.append(this.isOnMic);
        sb.append(", isPatrol=");
        sb.append(this.isPatrol);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", nickName='");
        sb.append(this.nickName);
        sb.append("', props='");
        sb.append(this.props);
        sb.append("', richLevel=");
        sb.append(this.richLevel);
        sb.append(", seal='");
        sb.append(this.seal);
        sb.append("', sort=");
        sb.append(this.sort);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append('}');
        return sb.toString();
    }
}
