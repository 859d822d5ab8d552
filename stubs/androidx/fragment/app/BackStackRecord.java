// Stand-in for AndroidX Fragment (androidx.fragment): a fragment transaction.
package androidx.fragment.app;

import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class BackStackRecord {
    private static final int ADD = 1, HIDE = 4, SHOW = 5;

    // Enter, exit, pop-enter and pop-exit animation resources; 0 means none.
    public int b;
    public int c;
    public int d;
    public int e;
    // addToBackStack was asked for.
    public boolean g;
    public final FragmentManager p;
    private final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.p = manager;
    }

    // add(containerId, fragment, tag) with op 1.
    public void c(int containerId, Fragment fragment, String tag, int op) {
        fragment.containerId = containerId;
        fragment.fragmentId = containerId;
        ops.add(new Object[]{op, fragment, b});
    }

    // show
    public void i(Fragment fragment) {
        ops.add(new Object[]{SHOW, fragment, b});
    }

    // hide
    public void g(Fragment fragment) {
        // Hide plays no animation here, while the real transaction plays the exit animation.
        ops.add(new Object[]{HIDE, fragment, 0});
    }

    // commitAllowingStateLoss: the transaction runs at once.
    public void e(boolean allowStateLoss) {
        // The real commitAllowingStateLoss only schedules the transaction for the main thread.
        p.y(this, allowStateLoss);
    }

    void run() {
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[1];
            int anim = (Integer) op[2];
            switch ((Integer) op[0]) {
                case ADD:
                    p.add(fragment);
                    animate(fragment, anim);
                    break;
                case SHOW:
                    if (!fragment.hidden) break;
                    fragment.hidden = false;
                    if (fragment.root != null) fragment.root.setVisibility(View.VISIBLE);
                    animate(fragment, anim);
                    fragment.onHiddenChanged(false);
                    break;
                case HIDE:
                    if (fragment.hidden) break;
                    fragment.hidden = true;
                    if (fragment.root != null) fragment.root.setVisibility(View.GONE);
                    fragment.onHiddenChanged(true);
                    break;
            }
        }
        ops.clear();
    }

    private void animate(Fragment fragment, int anim) {
        View view = fragment.root;
        if (anim != 0 && view != null && view.getVisibility() == View.VISIBLE) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), anim));
        }
    }
}
