/*
 * A Part backed by a file path, with a textual type that can be stored. readContent streams the
 * file byte by byte. Every 171 bytes it decodes the group, sends it to a ChunkSink and adds it to
 * a running total. The remainder goes out as the last chunk. Serialization writes the base Part
 * data followed by the path, and copy delegates to the private copying constructor.
 */
package jalvivan;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;

import unnamed.ChunkSink;
import unnamed.ContentDecoder;
import unnamed.FileConnector;
import unnamed.FileHandle;
import unnamed.MessageWriter;

public final class TextFile
        extends Part {

    /**
     * Empty until set by the id constructor, a non-EMPTY copy or readData.
     */
    private String path = "";

/**
     * new file
     *
     * @param host the App this file belongs to
     */
    public TextFile(final App host) {
        super(host);
    }

/**
     * partial copy - use copy()
     */
    private TextFile(final App host, final TextFile tocopy, final CopyMode mode) {
        super(host);

        // An EMPTY copy keeps the default empty path and takes no part info from the source.
        if (mode == CopyMode.EMPTY) {
            return;
        }

        this.path = tocopy.path;
        this.setPartInfo(tocopy.getPartInfo());
    }

    protected final void onDetach() {
    }

    /**
     * file with a known id
     */
    public TextFile(final App host, final long id, final String filename) {
        super(host, id);
        this.path = filename;
    }

    protected final boolean isStorable() {
        return true;
    }

    public final PartType getType() {
        return PartType.TEXT_FILE;
    }

    protected final void onAttach() {
    }

    public final Part copy(final App host,
            final CopyMode mode) {
        // Returns null when canCopy refuses this host and mode.
        if (!canCopy(host, mode)) {
            return null;
        }

        return new TextFile(host, this, mode);
    }

/**
     * slow, read the file, send an event for each sub-chunk
     *
     * @param output
     * @param parser
     * @param limited
     * @return all the chunks at once
     */
    public final String readContent(final ChunkSink output,
            final ContentDecoder parser,
            final boolean limited) {
        // Any throwable, including checked IOExceptions, leaves through rethrow unchanged, even
        // though the method declares none.
        try {
            String total = "";
            final FileHandle connection = FileConnector.open(this.path);

            final StringBuffer group = new StringBuffer(171);
            int count = 0;

            try {
                final InputStream dis = connection.openInputStream();
                try {
                    int in;
                    while ((in = dis.read()) != -1) {

                        // Each byte becomes a char between 0 and 255. Turning these into text is
                        // left to parser.decode.
                        group.append((char) in);
                        ++count;
                        // A 400-byte file gives two full groups of 171 bytes sent through chunk().
                        // The remaining 58 bytes are sent through lastChunk() after the loop.
                        if (count >= 171) {

                            final String parsed = parser.decode(group.toString(), true);

                            output.chunk(parsed);
                            total = appendChunk(total, parsed, limited);

                            // Clears the group for the next 171 bytes.
                            group.delete(0, group.length());
                            count = 0;
                        }
                    }
                } finally {
                    dis.close();
                }
            } finally {
                connection.close();
            }
            // The leftover group may be empty, for an empty file or a length that is a multiple of
            // 171. It is still decoded and sent, so on success lastChunk runs exactly once.
            final String parsed = parser.decode(group.toString(), true);
            output.lastChunk(parsed);
            total = appendChunk(total, parsed, limited);
            if (limited) {
                // In limited mode the total is passed through MessageWriter.finishText with an
                // empty second argument.
                return MessageWriter.finishText(total, "");
            }
            return total;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected final long parseSize(final String size,
            final boolean k) {
        throw new RuntimeException("This operation is not yet implemented");
    }

    protected final long measureBytes(final byte[] buffer,
            final boolean k) {
        throw new RuntimeException("This operation is not yet implemented");
    }

    public final byte[] getBytes() throws PartException {
        throw new PartException(0,
                "This operation is not yet implemented");
    }

    public final boolean isTextual() {
        return true;
    }

    public final String getText() throws PartException {
        throw new PartException(0, "This operation is not yet implemented");
    }

    public final void readData(final DataInputStream in)
            throws IOException {
        // Base Part data comes first, then the path, matching writeData.
        super.readData(in);
        this.path = in.readUTF();
    }

    public final void writeData(final DataOutputStream out)
            throws IOException {
        super.writeData(out);
        out.writeUTF(this.path);
    }

    static long fileSizeOf(final TextFile file)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // Opens the path read-only and returns the size that the handle reports.
        return FileConnector.open(file.path, Connector.READ).fileSize();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates as is. At call sites
        // T is inferred as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }
}
