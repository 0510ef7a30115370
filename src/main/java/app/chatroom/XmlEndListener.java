/*
 * SAX end handler that appends the pending point in the collector's pair to xValues and yValues,
 * boxing each coordinate.
 */
package app.chatroom;

import android.sax.EndElementListener;

import org.libsdl.app.PointCollector;


/**
 * XML元素结束处理
 */
public final class XmlEndListener implements EndElementListener{
    public final PointCollector target;

    public XmlEndListener(PointCollector target) {
        this.target = target;
    }

    @Override
    public void end() {
        float[] points = target.pair;
        // Nothing is added while pair is null.
        if (points != null) {
            target.xValues.add(Float.valueOf(points[0]));
            target.yValues.add(Float.valueOf(target.pair[1]));
        }
    }
}
