/*
 * Mutable holder for one chat payload of ints and strings, filled and read through a getter and
 * setter per field with no validation or conversion. The fields are plain values with no logic
 * tying them together; toString dumps them all for logging.
 */
package com.welvidor.natives.ivp.chatroom.entity.message;

public class ChatBean {

    /**
     * Int fields start at 0 and String fields at null, so a value that was never set cannot be
     * told apart from a real 0 without outside context.
     */
    private int type;
    private int tiLevel;
    private int fi;
    private int fiVip;
    private String fn;
    private String msg;
    /**
     * Kept as an int rather than a boolean, so any number the sender supplies is stored unchanged.
     */
    private int isPatroller;
    /**
     * The timestamp stays a raw string; nothing here parses or checks its format.
     */
    private String timestamp;
    private int tiVip;
    private int tiAuth;
    private String tn;
    private int fiLevel;
    private int fiAuth;
    private int act;
    private int code;
    /**
     * The room id is a String while the other ids are ints, so they cannot be compared directly
     * without conversion.
     */
    private String roomId;
    private int ti;

    public int getType() {
        return type;
    }

    public int getTiLevel() {
        return tiLevel;
    }

    public int getFi() {
        return fi;
    }

    public int getFiVip() {
        return fiVip;
    }

    public String getFn() {
        return fn;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsPatroller() {
        return isPatroller;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getTiVip() {
        return tiVip;
    }

    public int getTiAuth() {
        return tiAuth;
    }

    public String getTn() {
        return tn;
    }

    public int getFiLevel() {
        return fiLevel;
    }

    public int getFiAuth() {
        return fiAuth;
    }

    public int getAct() {
        return act;
    }

    public int getCode() {
        return code;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTi() {
        return ti;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTiLevel(int tiLevel) {
        this.tiLevel = tiLevel;
    }

    public void setFi(int fi) {
        this.fi = fi;
    }

    public void setFiVip(int fiVip) {
        this.fiVip = fiVip;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIsPatroller(int isPatroller) {
        this.isPatroller = isPatroller;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTiVip(int tiVip) {
        this.tiVip = tiVip;
    }

    public void setTiAuth(int tiAuth) {
        this.tiAuth = tiAuth;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setFiLevel(int fiLevel) {
        this.fiLevel = fiLevel;
    }

    public void setFiAuth(int fiAuth) {
        this.fiAuth = fiAuth;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTi(int ti) {
        this.ti = ti;
    }

    /**
     * Log output starts with the label PublicBean rather than the class name, so a log search for
     * ChatBean will not match it.
     */
    @Override
    public String toString() {
        // Fields print in alphabetical order, not declaration order, and each String is wrapped in
        // single quotes, so a null msg prints as msg='null'.
        return "PublicBean{" +
                "act=" + act +
                ", code=" + code +
                ", fi=" + fi +
                ", fiAuth=" + fiAuth +
                ", fiLevel=" + fiLevel +
                ", fiVip=" + fiVip +
                ", fn='" + fn + '\'' +
                ", isPatroller=" + isPatroller +
                ", msg='" + msg + '\'' +
                ", roomId='" + roomId + '\'' +
                ", ti=" + ti +
                ", tiAuth=" + tiAuth +
                ", tiLevel=" + tiLevel +
                ", tiVip=" + tiVip +
                ", timestamp='" + timestamp + '\'' +
                ", tn='" + tn + '\'' +
                ", type=" + type +
                '}';
    }
}
