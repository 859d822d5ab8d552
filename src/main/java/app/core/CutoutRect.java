package app.core;

// One display-cutout rectangle, in pixels.
public final class CutoutRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
