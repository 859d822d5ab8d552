package app.handlers;

// Three values carried together; the fourth constructor argument is not kept.
public final class ValueBox {
    public final Object first;
    public final Object second;
    public final Object third;

    public ValueBox(Object first, Object second, Object third, Object unused) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
