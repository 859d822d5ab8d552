// Stand-in for AndroidX Fragment (androidx.fragment).
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    // FragmentStore: the added fragments, in the order they were added.
    public static final class Store {
        final ArrayList<Fragment> added = new ArrayList<>();

        public List<Fragment> f() {
            return new ArrayList<>(added);
        }
    }

    // android:name, android:id, in attribute id order.
    private static final int[] FRAGMENT_ATTRS = {android.R.attr.name, android.R.attr.id};

    public final Store c = new Store();
    final E_2 host;
    int state = Fragment.INITIALIZING;

    FragmentManager(E_2 host) {
        this.host = host;
    }

    // findFragmentById: the id of a layout fragment or the container of an added one.
    public Fragment A(int id) {
        for (int i = c.added.size() - 1; i >= 0; i--) {
            if (c.added.get(i).fragmentId == id) return c.added.get(i);
        }
        return null;
    }

    // execSingleAction: runs the transaction now.
    public void y(BackStackRecord record, boolean allowStateLoss) {
        // allowStateLoss is ignored; the real manager throws when the state has been saved and
        // loss is not allowed.
        record.run();
    }

    void add(Fragment fragment) {
        if (c.added.contains(fragment)) return;
        c.added.add(fragment);
        fragment.added = true;
        fragment.host = host;
        bring(fragment);
    }

    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : c.f()) bring(fragment);
        if (newState == Fragment.INITIALIZING) c.added.clear();
    }

    private void bring(Fragment fragment) {
        while (fragment.state < state) fragment.step(true);
        while (fragment.state > state) fragment.step(false);
    }

    View inflateFragment(View parent, Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, FRAGMENT_ATTRS);
        String name = a.getString(0);
        int id = a.getResourceId(1, View.NO_ID);
        a.recycle();
        if (name == null) name = attrs.getAttributeValue(null, "class");
        Fragment fragment;
        try {
            // Each inflation builds a new instance, and android:tag is not read; unlike the real
            // manager, no fragment already holding this id is reused or reported as a duplicate,
            // and no id, tag or parent id is required.
            fragment = (Fragment) Class.forName(name, true, context.getClassLoader()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + name, e);
        }
        fragment.inLayout = true;
        fragment.fragmentId = id;
        fragment.containerId = parent != null ? parent.getId() : 0;
        // Created (onCreate, then its view) while the layout inflates; later states follow the host.
        int target = state;
        state = Fragment.CREATED;
        add(fragment);
        fragment.createView((ViewGroup) parent);
        if (fragment.root == null) throw new IllegalStateException("Fragment " + name + " did not create a view.");
        if (id != View.NO_ID) fragment.root.setId(id);
        state = target;
        if (target > Fragment.CREATED) bring(fragment);
        return fragment.root;
    }
}
