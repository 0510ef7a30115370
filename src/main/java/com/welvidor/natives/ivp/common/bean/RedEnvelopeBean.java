package com.welvidor.natives.ivp.common.bean;

/**
 * A red envelope sent into a room, as the room message announces it: the sender (fi, fn), the
 * envelope's key (info, used to grab it), the message, how many shares it holds (num), its room
 * and the time it was sent.
 */
public class RedEnvelopeBean {

    private int fi;
    private String fn;
    private String info;
    private String msg;
    private int num;
    private String roomId;
    private String timestamp;

    public int getFi() {
        return fi;
    }

    public void setFi(int fi) {
        this.fi = fi;
    }

    public String getFn() {
        return fn;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
