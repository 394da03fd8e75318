package com.netflix.msl.b;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * Stand-in for the MSL library's message output stream (the library can't be had here): the
 * application data goes to the underlying stream as it is, with no MSL framing or crypto.
 */
public class MessageOutputStream extends FilterOutputStream {

    public MessageOutputStream(OutputStream out) {
        super(out);
    }
}
