// Stand-in for AndroidX Core (androidx.core.content.res).
package app.resutil;

public class ColorStateListInflater {
}
