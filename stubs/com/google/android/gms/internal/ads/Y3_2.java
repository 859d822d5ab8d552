// Stand-in for User Messaging Platform consent (com.google.android.ump): the consent form load listener.
package com.google.android.gms.internal.ads;

import app.core.FormPresenter;

public interface Y3_2 {
    void i(Z3_2 error);

    // A loaded form; listeners that only hear failures leave it unshown.
    default void showConsentForm(FormPresenter form) {
    }
}
