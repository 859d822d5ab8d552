package d2;

// Holds the runner to post once a job is done (HotSearchLoader); also a call builder's slot.
public final class d_2 {
    public Object b;

    public d_2(int kind, boolean unused) {
    }
}
