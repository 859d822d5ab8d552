// Stand-in for User Messaging Platform consent (com.google.android.ump): an adapter bound to the main-thread policy.
package app.core;

import app.webview.compat.DelegatingAdapter;

public final class GuardedAdapter {
    public final DelegatingAdapter adapter;
    public final GuardPolicy policy;

    public GuardedAdapter(DelegatingAdapter adapter, GuardPolicy policy) {
        this.adapter = adapter;
        this.policy = policy;
    }
}
