// Stand-in for AndroidX Core (androidx.core.provider fonts).
package app.fontload;

public interface TypefaceListener {
}
