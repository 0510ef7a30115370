/*
 * Holds one gift track entry: a styled message, a gift path and a type code. The three constants
 * are the type values 100, 101 and 102, though setType accepts any int.
 */
package com.welvidor.natives.ivp.common.bean;

import android.text.Spanned;

public class GiftTrackBean {
    public static final int TYPE_LABAJI = 101;
    public static final int TYPE_LIAOMEI_GIFT = 102;
    public static final int TYPE_LIAOMEI_JINDOU = 100;
    private String giftPath;
    private Spanned message;
    /**
     * Not checked against the constants; any int is kept.
     */
    private int type;

    public String getGiftPath() {
        return this.giftPath;
    }

    public Spanned getMessage() {
        return this.message;
    }

    public int getType() {
        return this.type;
    }

    public void setGiftPath(String giftPath) {
        this.giftPath = giftPath;
    }

    public void setMessage(Spanned message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GiftTrackBean{, message=");
        // The cast selects append(Object), which appends String.valueOf(message): the text without
        // its style spans, or null when no message is set.
        sb.append((Object) this.message);
        sb.append(", giftPath='");
        sb.append(this.giftPath);
        sb.append("', type=");
        sb.append(this.type);
        sb.append('}');
        return sb.toString();
    }
}
