/*
 * Holds one mail body part's name and three byte codes (content type, charset, encoding), with the
 * defaults set on the fields. writeTo and readFrom store these as a fixed record: the name in
 * modified UTF-8, then the content type, charset and encoding bytes, so a reader must use that
 * same order.
 */
package jalvivan;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class MailBodyPart {

    private String name = "default_mail_body";
    private byte encoding = 0;
    private byte bodyPartContentType = 2;
    private byte charSet = 0;

/**
     * The empty constructor makes a default mail body part with: + name =
     * default_mail_body; + the default type; + the default charset
     */
    public MailBodyPart() {
    }

    /**
     * Copy constructor
     *
     * @param o the mail body part to copy
     */
    public MailBodyPart(final MailBodyPart o) {
        // Copies all four fields from the source; the name String is shared, which is harmless
        // because String is immutable.
        this.name = o.name;
        this.bodyPartContentType = o.bodyPartContentType;
        this.charSet = o.charSet;
        this.encoding = o.encoding;
    }

    public final byte getEncoding() {
        return this.encoding;
    }

    public final void setEncoding(final byte encoding) {
        this.encoding = encoding;
    }

    public final byte getBodyPartContentType() {
        return this.bodyPartContentType;
    }

    public final void setBodyPartContentType(final byte bodyPartContentType) {
        this.bodyPartContentType = bodyPartContentType;
    }

    public final byte getCharSet() {
        return this.charSet;
    }

    public final void setCharSet(final byte charSet) {
        this.charSet = charSet;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final String getFileExtension() {
        // Returns the text after the last dot. "archive.tar.gz" gives "gz". With no dot,
        // lastIndexOf gives -1, so the start index is 0 and the whole name comes back.
        return this.name.substring(this.name.lastIndexOf('.') + 1);
    }

    public final String toString() {
        return super.toString()
                + "; name = " + this.name
                + "; encoding = " + this.encoding
                + "; bodypartContentType = " + this.bodyPartContentType
                + "; charSet = " + this.charSet;
    }

    final void writeTo(final DataOutputStream out)
            throws IOException {
        // writeUTF throws UTFDataFormatException if the name encodes to more than 65535 bytes.
        out.writeUTF(this.name);
        out.writeByte(this.bodyPartContentType);
        out.writeByte(this.charSet);
        out.writeByte(this.encoding);
    }

    final void readFrom(final DataInputStream in)
            throws IOException {
        // Reads in the same order that writeTo writes: name first, then content type, charset and
        // encoding.
        this.name = in.readUTF();
        this.bodyPartContentType = in.readByte();
        this.charSet = in.readByte();
        this.encoding = in.readByte();
    }
}
