/*
 * Immutable pair of two nullable values, compared element by element with Checks.areEqual and
 * hashed from both elements in order.
 */
package app.functional;

import java.io.Serializable;

import app.checks.Checks;

public final class Pair2 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) other;
        if (!Checks.areEqual(this.first, pair2.first) || !Checks.areEqual(this.second, pair2.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // The first hash is scaled by 31 before the second is added, and null counts as 0. Hashes
        // 2 and 5 give 67, while the swapped pair gives 157.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
