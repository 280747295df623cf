/*
 * Declares a byte connection opened to an address-and-port string, optionally secure, with raw
 * reads, writes, flush and close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ByteConnection {
    void open(String addressPort, boolean secure, byte connectionType);

    InputStream getInputStream();

    void write(byte[] data, int off, int len) throws IOException;

    int read(byte[] buf, int start, int count) throws IOException;

    int available() throws IOException;

    void flush() throws IOException;

    boolean isSecure();

    void close();
}
