// Stand-in for Heytap (OPPO) push's com.heytap.msp.push.mode.DataMessage.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
