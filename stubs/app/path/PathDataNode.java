// Stand-in for AndroidX Core (androidx.core.graphics.PathParser).
package app.path;

public class PathDataNode {
}
