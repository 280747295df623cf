/*
 * Wraps an output stream and writes strings in a named encoding, passing single bytes and close
 * straight through.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes texts in an encoding; "NONE" writes each character as one byte.
 */
public final class EncodedOutputStream extends OutputStream {

    private final OutputStream out;
    private final String encoding;

    public EncodedOutputStream(final OutputStream out, final String encoding) {
        this.out = out;
        this.encoding = encoding;
    }

    public final void write(final String text) throws IOException {
        if ("NONE".equals(this.encoding)) {
            for (int i = 0; i < text.length(); ++i) {
                // OutputStream.write(int) keeps only the low 8 bits, so a char above 255 loses its
                // high byte, while 233 is written as 233.
                this.out.write(text.charAt(i));
            }
        } else {
            // Any other name goes to String.getBytes, which throws UnsupportedEncodingException
            // for an unknown one.
            this.out.write(text.getBytes(this.encoding));
        }
    }

    public final void write(final int b) throws IOException {
        this.out.write(b);
    }

    public final void close() throws IOException {
        this.out.close();
    }
}
