package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;
import javax.microedition.io.StreamConnection;

public final class SocketStream implements ByteConnection {
    private boolean secure = false;
    private OutputStream outputStream;
    private InputStream inputStream;
    private StreamConnection connection;

    public final InputStream getInputStream() {
        return inputStream;
    }

    public final void write(byte[] data, int off, int len) throws IOException {
        this.outputStream.write(data, off, len);
        // Flushes after every write, so each call is sent at once.
        this.outputStream.flush();
    }

    public final int read(byte[] buf, int start, int count) throws IOException {
        return this.inputStream.read(buf, start, count);
    }

    public final int available() throws IOException {
        return this.inputStream.available();
    }

    public final void close() {
        try {
            this.connection.close();
            this.outputStream.close();
            this.inputStream.close();
        } catch (IOException exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public final void open(String addressPort, boolean secure, byte connectionType) {
        try {
            // For example, secure=true with type 1 opens a plain socket and leaves isSecure false.
            if (secure && connectionType == 0) {
                try {
                    this.connection = (SocketConnection) Connector.open("ssl://" + addressPort,
                            Connector.READ_WRITE, true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    throw (IOException) exception;
                }

                this.secure = true;
            } else if (!secure || connectionType == 1) {
                this.connection = (SocketConnection) Connector.open("socket://" + addressPort,
                        Connector.READ_WRITE, true);
            }

            this.inputStream = this.connection.openInputStream();
            this.outputStream = this.connection.openOutputStream();
        } catch (IOException exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public final boolean isSecure() {
        return this.secure;
    }

    public final void flush() throws IOException {
        this.outputStream.flush();
    }

    // Propagates a checked exception from a method that does not declare it.
    static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the checked exception pass through undeclared, and the return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
