// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }
}
