package app.functional;

// Marker values: UNINITIALIZED for lazy values not yet computed, UNIT for the unit value.
public final class Sentinel {
    /**
     * These are compared by identity, so a new Sentinel(0) does not count as UNINITIALIZED.
     */
    public static final Sentinel UNINITIALIZED = new Sentinel(0);
    public static final Sentinel UNIT = new Sentinel(1);
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "kotlin.Unit";
            default:
                // Any kind other than 1 prints the default Object form.
                return super.toString();
        }
    }
}
