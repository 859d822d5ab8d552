package eddy.base.common;

import android.content.Context;
import android.content.Intent;

/**
 * Base for scheme handlers; entry does nothing unless overridden.
 */
public class Scheme$SchemeFunction {
    protected Context cc;

    public Scheme$SchemeFunction(Context context) {
     cc = context;
    }

    public void entry(Intent intent) {
    }
}
