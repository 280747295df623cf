package unnamed;

/**
 * Decodes a content as it is read; DEFAULT leaves it as it is.
 */
public final class ContentDecoder {

    public static final ContentDecoder DEFAULT = new ContentDecoder();

    private ContentDecoder() {
    }

    /**
     * data is returned unchanged, whatever the value of textual.
     */
    public final String decode(final String data, final boolean textual) {
        return data;
    }
}
