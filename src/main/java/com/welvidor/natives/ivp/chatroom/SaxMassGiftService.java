/*
 * Loads a gift shape from an XML asset and turns it into two parallel arrays of point coordinates.
 * The constructor only records the asset path. parse must be called afterwards: it opens the
 * asset, runs a SAX parse through the inner MassGiftHandler and copies the handler's lists into
 * xPoints and yPoints, which stay null until then. Each point is shifted by the leftWidth and
 * topHeight of its enclosing points element, and its y value is then negated.
 */
package com.welvidor.natives.ivp.chatroom;

import android.content.Context;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.welvidor.ivp.core.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class SaxMassGiftService {
    public static final String TAG = "SaxMassGiftService";
    public Context context = null;
    public Float[] xPoints; // 每个光点的X
    public Float[] yPoints; // 每个光点的Y
    public String assetPath;

    public Float[] getXPoints() {
        return xPoints;
    }

    public Float[] getYPoints() {
        return yPoints;
    }

    public SaxMassGiftService(Context context, String path) { // 把要解析的资源文件传进来
        Log.b(TAG, "SaxMassGiftService start " + path);
        this.context = context;
        // The path is relative to the quavevo asset folder, e.g. "a.xml" opens "quavevo/a.xml".
        assetPath = "quavevo/" + path;
    }

    public void parse() {
        InputStream input = null;
        // An IOException from opening the asset is only printed, and a null context leaves input
        // null, yet the handler is still run in both cases.
        try {
            if (context != null) {
                input = context.getAssets().open(assetPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        MassGiftHandler parser = new MassGiftHandler(); // 创建解析工具
        parser.parse(input); // 调用解析方法
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The arrays are filled only after the stream is closed. Index i in both arrays refers to
        // the same point.
        xPoints = parser.toXArray();
        yPoints = parser.toYArray();
    }

    public class MassGiftHandler {
        public String rootTag;
        public String pointsTag;
        public String pointTag;
        /**
         * xList and yList grow together, each gaining one entry per closed point element, so their
         * lengths are always equal.
         */
        public ArrayList<Float> xList;
        public ArrayList<Float> yList;
        /**
         * Scratch buffer reused for every point: the start listener overwrites it and the end
         * listener copies its two values out.
         */
        public float[] currentPoint;
        /**
         * Offsets from the most recent points element, added to every point after it. They are
         * zero until a points element sets them, because each parse call uses a new handler.
         */
        public int leftWidth;
        public int topHeight;

        MassGiftHandler() {
            rootTag = "gift_shape";
            pointsTag = "points";
            pointTag = "point";
        }

        public Float[] toXArray() {
            return xList.toArray(new Float[xList.size()]);
        }

        public Float[] toYArray() {
            return yList.toArray(new Float[yList.size()]);
        }

        public void parse(InputStream is) {
            xList = new ArrayList<>();
            yList = new ArrayList<>();
            currentPoint = new float[2];
            RootElement root = new RootElement(rootTag);
            // Only points elements directly under gift_shape, and point elements directly under
            // those, are matched. Any other element is ignored.
            Element points = root.getChild(pointsTag);
            Element point = points.getChild(pointTag);
            points.setStartElementListener(new StartElementListener() {

                @Override
                public void start(Attributes attributes) {
                    leftWidth = Integer.parseInt(attributes.getValue("leftWidth"));
                    topHeight = Integer.parseInt(attributes.getValue("topHeight"));
                }
            });
            point.setStartElementListener(new StartElementListener() {
                @Override
                public void start(Attributes attributes) {
                    // For x="10" and y="20" with leftWidth 5 and topHeight 3, the stored point is
                    // (15, -23). The offset is added first and the y value is flipped afterwards.
                    float x = Float.parseFloat(attributes.getValue("x")) + leftWidth;
                    float yy = Float.parseFloat(attributes.getValue("y")) + topHeight;
                    float y = -yy;
                    currentPoint[0] = x;
                    currentPoint[1] = y;
                }
            });
            point.setEndElementListener(new EndElementListener() {
                @Override
                public void end() {
                    if (currentPoint != null) {
                        xList.add(currentPoint[0]);
                        yList.add(currentPoint[1]);
                    }
                }
            });
            try {
                // Any exception raised while parsing is printed and swallowed. The lists keep the
                // points closed before the failure, so the arrays can be shorter than the file's
                // point count.
                Xml.parse(is, Xml.Encoding.UTF_8, root.getContentHandler());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
