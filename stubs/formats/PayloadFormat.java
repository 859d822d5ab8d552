// Stand-in for Google datatransport (com.google.android.datatransport): telemetry records nothing.
package formats;

/** Encoding of event payloads, by name. */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PayloadFormat && name.equals(((PayloadFormat) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
