// Stand-in for User Messaging Platform consent (com.google.android.ump): a late-bound provider, also a form failure listener.
package listeners;

import app.core.Provider;
import app.ui.Refreshable;

import com.google.android.gms.internal.ads.Z3_2;

import core.FormCallback;

public final class CallbackBridge implements Provider, FormCallback {
    public final int kind;
    public final Object target;
    public Provider delegate;

    public CallbackBridge(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    // Kind 3: the consent step is over (the form failed), so the target carries on.
    @Override
    public void onFailure(Z3_2 error) {
        ((Refreshable) target).refresh();
    }
}
