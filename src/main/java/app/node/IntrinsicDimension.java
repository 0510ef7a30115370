package app.node;

/** Which side an intrinsic measurement asks for. */
public enum IntrinsicDimension {
    Width,
    Height
}
