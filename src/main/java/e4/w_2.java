package e4;

import java.io.EOFException;

public abstract class w_2 {

    /**
     * Both contentLength and writeTo may end early with EOFException.
     */
    public abstract long contentLength() throws EOFException;

    public abstract s_2 contentType();

    public abstract void writeTo(u4.m_2 sink) throws EOFException;
}
