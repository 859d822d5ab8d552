package e4;

import java.io.EOFException;

public abstract class w_2 {

    /**
     * Both a and c may end early with EOFException.
     */
    public abstract long a() throws EOFException;

    public abstract s_2 b();

    public abstract void c(u4.m_2 sink) throws EOFException;
}
