/*
 * SAX start handler: mode 0 reads the leftWidth and topHeight offsets, and any other mode turns
 * the x and y attributes into a shifted, y-flipped point in the shared pair.
 */
package app.chatroom;

import android.sax.StartElementListener;

import org.libsdl.app.PointCollector;

import org.xml.sax.Attributes;

/**
 * XML元素开始处理
 */
public final class XmlStartListener implements StartElementListener {
    public final int mode;
    public final PointCollector target;

    public XmlStartListener(PointCollector target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void start(Attributes attributes) {
        switch (mode) {
            case 0:
                target.leftWidth = Integer.parseInt(attributes.getValue("leftWidth"));
                target.topHeight = Integer.parseInt(attributes.getValue("topHeight"));
                break;

            default:
                // The offsets element must come first, and pair must already exist. For example,
                // leftWidth 10, topHeight 20, x "5" and y "3" give the point (15, -23).
                float x = Float.parseFloat(attributes.getValue("x")) + target.leftWidth;
                float y = -(Float.parseFloat(attributes.getValue("y")) + target.topHeight);
                float[] point = target.pair;
                point[0] = x;
                point[1] = y;
        }
    }
}
