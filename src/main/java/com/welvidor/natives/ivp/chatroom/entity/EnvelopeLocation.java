package com.welvidor.natives.ivp.chatroom.entity;

/**
 * One red-envelope spot on the rain layout: its position, its running number (no) once an
 * envelope is shown there, and whether the envelope there has been picked (select).
 */
public class EnvelopeLocation {
    private int x;
    private int y;
    private int no;
    private boolean select;

    public EnvelopeLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
