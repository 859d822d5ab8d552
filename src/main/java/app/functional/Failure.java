/*
 * Wraps a Throwable, which Checks rejects when null, as a failed result value. Two Failures are
 * equal when Checks.areEqual holds for their exceptions, while the hash and the text form come
 * straight from the exception. Results.exceptionOrNull unwraps it.
 */
package app.functional;

import java.io.Serializable;

import app.checks.Checks;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Checks.checkParameterNotNull(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Failure) || !Checks.areEqual(this.exception, ((Failure) other).exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ")";
    }
}
