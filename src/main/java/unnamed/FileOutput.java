package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The output of a new file; closing it closes the file.
 */
public final class FileOutput extends OutputStream {

    private final FileHandle file;
    private final OutputStream out;

    public FileOutput(final FileHandle file) throws IOException {
        this.file = file;
        this.out = file.create();
    }

    public final void write(final int b) throws IOException {
        this.out.write(b);
    }

    /**
     * The stream is closed first, then the connection it came from.
     */
    public final void close() throws IOException {
        this.out.close();
        this.file.close();
    }
}
