// Stand-in for AndroidX Lifecycle (androidx.lifecycle).
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap<>();

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final void put(String key, ViewModel model) {
        ViewModel old = map.put(key, model);
        if (old != null) old.onCleared();
    }

    public final void clear() {
        // Calls onCleared directly; the library's clear() also closes each model's attached
        // closeables first.
        for (ViewModel model : map.values()) model.onCleared();
        map.clear();
    }
}
