/*
 * Body that returns the length and source given at construction from g and o, and reports no
 * content type, since j returns null.
 */
package e4;

public final class z_2 extends A_2 {
    public final long contentLength;
    public final u4.f_2 source;

    public z_2(long contentLength, u4.f_2 source) {
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long g() {
        return this.contentLength;
    }

    @Override
    public final s_2 j() {
        return null;
    }

    @Override
    public final u4.h_2 o() {
        return this.source;
    }
}
