// Stand-in for AndroidX Core (androidx.core.graphics.PathParser): PathDataNode.
package app.path;

import android.graphics.Path;

public class PathDataNode {
    public char type;
    public float[] params;

    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }

    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        this.params = other.params.clone();
    }

    // Moves, lines, curves and closes; arcs are drawn as lines to their end point.
    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        float x = 0, y = 0, startX = 0, startY = 0;
        for (PathDataNode node : nodes) {
            char c = node.type;
            boolean rel = Character.isLowerCase(c);
            float[] p = node.params;
            switch (Character.toUpperCase(c)) {
                case 'Z':
                    path.close();
                    x = startX;
                    y = startY;
                    break;
                case 'M':
                case 'L':
                // T draws straight lines to its end points here; the real parser draws a quadratic
                // curve using the reflected control point.
                case 'T':
                    for (int i = 0; i + 1 < p.length; i += 2) {
                        x = rel ? x + p[i] : p[i];
                        y = rel ? y + p[i + 1] : p[i + 1];
                        if (Character.toUpperCase(c) == 'M' && i == 0) {
                            path.moveTo(x, y);
                            startX = x;
                            startY = y;
                        } else {
                            path.lineTo(x, y);
                        }
                    }
                    break;
                case 'H':
                    for (float v : p) path.lineTo(x = rel ? x + v : v, y);
                    break;
                case 'V':
                    for (float v : p) path.lineTo(x, y = rel ? y + v : v);
                    break;
                case 'C':
                    for (int i = 0; i + 5 < p.length; i += 6) {
                        float ox = rel ? x : 0, oy = rel ? y : 0;
                        path.cubicTo(ox + p[i], oy + p[i + 1], ox + p[i + 2], oy + p[i + 3], x = ox + p[i + 4], y = oy + p[i + 5]);
                    }
                    break;
                // S is drawn as a quadratic through its first pair here; the real parser draws a
                // cubic whose first control point reflects the previous one.
                case 'S':
                case 'Q':
                    for (int i = 0; i + 3 < p.length; i += 4) {
                        float ox = rel ? x : 0, oy = rel ? y : 0;
                        path.quadTo(ox + p[i], oy + p[i + 1], x = ox + p[i + 2], y = oy + p[i + 3]);
                    }
                    break;
                case 'A':
                    for (int i = 0; i + 6 < p.length; i += 7) {
                        x = rel ? x + p[i + 5] : p[i + 5];
                        y = rel ? y + p[i + 6] : p[i + 6];
                        path.lineTo(x, y);
                    }
                    break;
            }
        }
    }
}
