/*
 * Builds three lookup tables for shape type, line cap and line join, each indexed by the ordinal
 * of a ShapeEntity enum. Each table holds case numbers from 1 upward in the order the constants
 * are listed, and ordinals not listed stay 0.
 */
package svga.entity;

import com.opensource.svgaplayer.proto.ShapeEntity;

public abstract class ShapeEntityMaps {
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType;
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap;
    public static final int[] $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin;

    static {
        int[] typeMapping = new int[ShapeEntity.ShapeType.values().length];
        // A constant that is missing at run time throws NoSuchFieldError, which is caught so the
        // table still builds and that slot stays 0.
        try {
            typeMapping[ShapeEntity.ShapeType.SHAPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[ShapeEntity.ShapeType.RECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[ShapeEntity.ShapeType.ELLIPSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMapping[ShapeEntity.ShapeType.KEEP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Each table is filled in a local array and stored in its field only after all of its
        // slots are set.
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeType = typeMapping;
        // Example: the slot at LineCap_ROUND's ordinal holds 2, and the slot at LineCap_SQUARE's
        // ordinal holds 3.
        int[] capMapping = new int[ShapeEntity.ShapeStyle.LineCap.values().length];
        try {
            capMapping[ShapeEntity.ShapeStyle.LineCap.LineCap_BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capMapping[ShapeEntity.ShapeStyle.LineCap.LineCap_ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capMapping[ShapeEntity.ShapeStyle.LineCap.LineCap_SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineCap = capMapping;
        // The join table numbers BEVEL 1, MITER 2 and ROUND 3, whatever order the enum declares
        // them in.
        int[] joinMapping = new int[ShapeEntity.ShapeStyle.LineJoin.values().length];
        try {
            joinMapping[ShapeEntity.ShapeStyle.LineJoin.LineJoin_BEVEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            joinMapping[ShapeEntity.ShapeStyle.LineJoin.LineJoin_MITER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            joinMapping[ShapeEntity.ShapeStyle.LineJoin.LineJoin_ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$opensource$svgaplayer$proto$ShapeEntity$ShapeStyle$LineJoin = joinMapping;
    }
}
