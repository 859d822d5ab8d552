package e4;

public final class z_2 extends A_2 {
    public final long b;
    public final u4.f_2 c;

    public z_2(long b, u4.f_2 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final long g() {
        return this.b;
    }

    @Override
    public final s_2 j() {
        return null;
    }

    @Override
    public final u4.h_2 o() {
        return this.c;
    }
}
