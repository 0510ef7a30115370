package org.libsdl.app;

import java.util.ArrayList;

/**
 * What the mass-gift shape parse collects: the offsets of the points element, each point's x and
 * y, and the two-slot buffer the current point is read into (XmlStartListener and XmlEndListener).
 */
public final class PointCollector {
    public int leftWidth;
    public int topHeight;
    public ArrayList<Float> xValues;
    public ArrayList<Float> yValues;
    public float[] pair;
}
