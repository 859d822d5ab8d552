/*
 * Returns the exception held by a Failure, or null for any other value, including null.
 */
package app.functional;

import java.io.Serializable;

public abstract class Results implements Serializable {
    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
