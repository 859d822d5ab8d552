// Stand-in for User Messaging Platform consent (com.google.android.ump): whether ads may start without showing a form.
package app.core;

import C2.X_2;

public final class StateCheck {
    private final X_2 consentInformation;

    public StateCheck(X_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    public boolean isMet() {
        return !consentInformation.formRequired();
    }
}
