/*
 * Wraps a JSR-75 FileConnection, opened by FileConnector, with input, creation, existence, size
 * and close. IOExceptions from opening and sizing are thrown unchecked through
 * SocketStream.rethrowUnchecked, since neither method declares them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

/**
 * A file of the JSR-75 file system; FileConnector makes it.
 */
public final class FileHandle {

    private FileConnection connection;

    /**
     * open must be called before any other method, since each one uses the connection it sets.
     */
    final void open(final String path, final int mode) {
        try {
            this.connection = (FileConnection) Connector.open(path, mode);
        } catch (IOException exception) {
            throw SocketStream.rethrowUnchecked(exception);
        }
    }

    public final InputStream openInputStream() throws IOException {
        return this.connection.openInputStream();
    }

    /**
     * creates the file and opens its output
     */
    final OutputStream create() throws IOException {
        // The file must not exist yet: FileConnection.create throws IOException when it does, so a
        // second create on one path fails.
        this.connection.create();
        return this.connection.openOutputStream();
    }

    public final boolean exists() {
        return this.connection.exists();
    }

    public final long fileSize() {
        try {
            return this.connection.fileSize();
        } catch (IOException exception) {
            throw SocketStream.rethrowUnchecked(exception);
        }
    }

    public final void close() throws IOException {
        this.connection.close();
    }
}
