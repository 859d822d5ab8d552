/*
 * Runtime-retained annotation holding a view id; the binders skip the default -1 and any value at
 * or below 0.
 */
package eddy.base.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewId {
    int value() default -1;
}
