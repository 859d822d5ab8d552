/*
 * Value type wrapping a non-null encoding name: equality and hash depend only on the name, and
 * toString renders it as Encoding{name="..."}.
 */
package transport.event;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name == null) {
            // Rejecting null here lets equals, hashCode and toString use name without checks.
            throw new NullPointerException("name is null");
        } else {
            this.name = name;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Encoding)) {
            return false;
        } else {
            Encoding encoding = (Encoding) other;
            return this.name.equals(encoding.name);
        }
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps equal names on equal hashes, as equals requires.
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return m0.a_2.p(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
