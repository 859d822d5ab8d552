/*
 * Base for handlers given an Intent through entry, with the context stored for subclasses; the
 * default does nothing.
 */
package eddy.base.common;

import android.content.Context;
import android.content.Intent;

public class SchemeFunction {
    protected Context context;

    public SchemeFunction(Context context) {
        this.context = context;
    }

    public void entry(Intent intent) {
    }
}
