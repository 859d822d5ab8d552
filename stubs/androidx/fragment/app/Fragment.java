// Stand-in for AndroidX Fragment (androidx.fragment).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

public class Fragment implements t_2 {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    int fragmentId;
    int containerId;
    boolean added;
    boolean hidden;
    boolean inLayout;
    E_2 host;
    View root;
    private final v_2 lifecycle = new v_2(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final E_2 getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public View getView() {
        return root;
    }

    public final boolean isAdded() {
        return host != null && added;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final boolean isVisible() {
        return isAdded() && !hidden && root != null && root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    // Runs the callbacks that take this fragment one state up or down.
    final void step(boolean up) {
        if (up) {
            switch (state++) {
                case INITIALIZING:
                    // Saved state is never passed here: onCreate, onActivityCreated and the view
                    // callbacks always get null, where the real fragment gets the bundle saved
                    // before recreation.
                    onCreate(null);
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    if (!inLayout) {
                        ViewGroup container = containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
                        createView(container);
                        if (root != null && container != null) container.addView(root);
                    }
                    break;
                case CREATED:
                    onActivityCreated(null);
                    break;
                case ACTIVITY_CREATED:
                    onStart();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    break;
                default:
                    onResume();
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    break;
            }
        } else {
            switch (state--) {
                case RESUMED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    break;
                case STARTED:
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    break;
                case ACTIVITY_CREATED:
                    break;
                default:
                    if (root != null) {
                        onDestroyView();
                        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
                        root = null;
                    }
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    // No onAttach or onDetach is called: the host is set when the fragment is
                    // added and cleared after onDestroy, where the real fragment calls both around
                    // these states.
                    host = null;
                    break;
            }
        }
    }

    final void createView(ViewGroup container) {
        root = onCreateView(host.getLayoutInflater(), container, null);
        if (root == null) return;
        if (hidden) root.setVisibility(View.GONE);
        onViewCreated(root, null);
    }
}
