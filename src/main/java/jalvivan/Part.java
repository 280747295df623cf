/*
 * Base for the parts of a mail message: it keeps the owning app, an id and a MailBodyPart of info,
 * and leaves content reading, copying, sizing and the attach hooks to subclasses. At this level
 * stored data is just the info, read and written through the info's own stream methods, and
 * subclasses may extend readData and writeData. appendChunk lets subclasses build up read content
 * and cut it to the preview length when the read is limited.
 */
package jalvivan;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ChunkSink;
import unnamed.ContentDecoder;
import unnamed.MessageWriter;

/**
 * A part of a mail message, with its MailBodyPart info.
 */
public abstract class Part {

    private final App host;
    private final long id;
    private MailBodyPart partInfo = new MailBodyPart();

    /**
     * new part
     */
    public Part(final App host) {
        // A new part gets id 0.
        this(host, 0);
    }

    /**
     * part with a known id
     */
    public Part(final App host, final long id) {
        this.host = host;
        this.id = id;
    }

    public final MailBodyPart getPartInfo() {
        return this.partInfo;
    }

    // the part keeps its own copy
    public final void setPartInfo(final MailBodyPart partInfo) {
        this.partInfo = new MailBodyPart(partInfo);
    }

    public final boolean canCopy(final App host, final CopyMode mode) {
        // An EMPTY copy is allowed for any part; a FULL copy only when the subclass reports the
        // part as storable.
        return mode == CopyMode.EMPTY || this.isStorable();
    }

    protected final String appendChunk(final String total, final String chunk, final boolean limited) {
        if (limited) {
            // Cuts the running total to PREVIEW_LENGTH with no ending, so a 480-character total
            // plus a 40-character chunk comes back as its first 500 characters.
            return MessageWriter.finishText(total + chunk, "");
        }
        return total + chunk;
    }

    public void readData(final DataInputStream in) throws IOException {
        this.partInfo.readFrom(in);
    }

    public void writeData(final DataOutputStream out) throws IOException {
        this.partInfo.writeTo(out);
    }

    protected abstract void onAttach();

    protected abstract void onDetach();

    protected abstract boolean isStorable();

    public abstract PartType getType();

    public abstract Part copy(App host, CopyMode mode);

    public abstract String readContent(ChunkSink output, ContentDecoder parser, boolean limited);

    protected abstract long parseSize(String size, boolean k);

    protected abstract long measureBytes(byte[] buffer, boolean k);

    public abstract byte[] getBytes() throws PartException;

    public abstract boolean isTextual();

    public abstract String getText() throws PartException;
}
