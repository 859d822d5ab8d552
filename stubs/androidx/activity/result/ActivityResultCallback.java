// Stand-in for AndroidX Activity (androidx.activity).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
