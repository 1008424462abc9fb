package de.elmenex.messeapp.core.tools;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream that looks at the first bytes before the parsers read: a UTF-8 byte order mark
 * there is skipped, since the XML and JSON parsers fail on it.
 */
public class BufferedPeekStream extends BufferedInputStream {

    public enum PeekState {
        NEW,
        READY
    }

    private static final int[] UTF8_BOM = {0xEF, 0xBB, 0xBF};

    private PeekState state = PeekState.NEW;

    public BufferedPeekStream(InputStream in) {
        super(in);
    }

    public PeekState getState() {
        return state;
    }

    /**
     * Peeks at the first three bytes and skips them if they are a UTF-8 byte order mark;
     * otherwise the stream is reset to its start.
     */
    public void initialize() throws IOException {
        mark(UTF8_BOM.length);
        boolean bom = true;
        for (int expected : UTF8_BOM) {
            if (read() != expected) {
                bom = false;
                break;
            }
        }
        if (!bom) {
            reset();
        }
        state = PeekState.READY;
    }
}
