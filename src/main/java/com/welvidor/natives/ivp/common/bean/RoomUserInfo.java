/*
 * Stores one user's room-related values as plain fields with paired accessors and no validation.
 */
package com.welvidor.natives.ivp.common.bean;

public class RoomUserInfo {
    private int seal;
    private String nickname;
    private int richLevel;
    private int ivp;
    private int userId;
    private int consume;
    private boolean hasAttend;
    private int level;
    /**
     * Boxed Boolean, unlike the other flags, so it can be null; unboxing hasMic() into a boolean
     * while it is null throws NullPointerException.
     */
    private Boolean hasMic;
    private boolean hasAuthen;

    public int getSeal() {
        return seal;
    }

    public void setSeal(int seal) {
        this.seal = seal;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRichLevel() {
        return richLevel;
    }

    public void setRichLevel(int richLevel) {
        this.richLevel = richLevel;
    }

    /**
     * Reads the field named ivp. The accessor name differs from the field, so callers use getVip
     * and setVip, not getIvp.
     */
    public int getVip() {
        return ivp;
    }

    public void setVip(int ivp) {
        this.ivp = ivp;
    }

    /**
     * Returns userId under the shorter name getId; setId writes the same field.
     */
    public int getId() {
        return userId;
    }

    public void setId(int userId) {
        this.userId = userId;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public boolean hasAttend() {
        return hasAttend;
    }

    public void setHasAttend(boolean hasAttend) {
        this.hasAttend = hasAttend;
    }

    public void setHasAuthen(boolean hasAuthen) {
        this.hasAuthen = hasAuthen;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Boolean hasMic() {
        return hasMic;
    }

    public void setHasMic(Boolean hasMic) {
        this.hasMic = hasMic;
    }

    /**
     * The getter for hasAuthen uses the isHas prefix, while hasAttend() and hasMic() use bare has
     * names.
     */
    public boolean isHasAuthen() {
        return hasAuthen;
    }
}
