/*
 * Carries nine message fields, five ints (act, code, fi, ti, type) and four strings (msg, pf,
 * roomId, title), through plain getters and setters with no checks, so the ints stay 0 and the
 * strings stay null until set. toString prints every field in declaration order and puts quotes
 * around the four strings.
 */
package com.welvidor.natives.ivp.chatroom.entity.message;


public class WinBean {

    private int act;
    private int code;
    private int fi;
    private String msg;
    private String pf;
    private String roomId;
    private int ti;
    private String title;
    private int type;

    public int getAct() {
        return act;
    }

    public int getCode() {
        return code;
    }

    public int getFi() {
        return fi;
    }

    public String getMsg() {
        return msg;
    }

    public String getPf() {
        return pf;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getTi() {
        return ti;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setFi(int fi) {
        this.fi = fi;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTi(int ti) {
        this.ti = ti;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Builds one line such as WinBean{act=1, code=0, fi=0, msg='hi', pf='null', ...}. A null
        // string shows as the text null inside its quotes, because StringBuilder.append(String)
        // writes null that way.
        return new StringBuilder()
                .append("WinBean{")
                .append("act=").append(act)
                .append(", code=").append(code)
                .append(", fi=").append(fi)
                .append(", msg='").append(msg).append('\'')
                .append(", pf='").append(pf).append('\'')
                .append(", roomId='").append(roomId).append('\'')
                .append(", ti=").append(ti)
                .append(", title='").append(title).append('\'')
                .append(", type=").append(type).append('}').toString();
    }
}
