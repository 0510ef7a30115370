/*
 * Holds a result code, a message and a count. num is kept as a String, so callers must parse it
 * before using it as a number.
 */
package com.welvidor.natives.ivp.common.bean.response;

public class WorshipResponse {

    private String num;
    private String message;
    private int result;

    public String getMessage() {
        return message;
    }

    public String getNum() {
        return num;
    }

    public int getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
