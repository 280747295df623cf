package unnamed;

import java.util.Enumeration;

import jalvivan.MailMessage;
import jalvivan.Part;

/**
 * Writes a mail message: each part reads its content into this sink.
 */
public abstract class MessageWriter implements ChunkSink {

    // the length of a limited read
    public static final int PREVIEW_LENGTH = 500;

    public abstract void begin();

    public abstract void end();

    /**
     * @param context the writer's context, the settings
     */
    public final void write(final MailMessage message,
            final ContentDecoder decoder,
            final Task task,
            final Object context) {
        final Enumeration parts = message.getParts();
        // Parts are always read in full, never limited. Once the task has failed, no further part
        // is read. This method calls neither begin() nor end(), so those are left to the caller.
        while (parts.hasMoreElements() && task.getFailure() == null) {
            ((Part) parts.nextElement()).readContent(this, decoder, false);
        }
    }

    /**
     * @return the text cut to PREVIEW_LENGTH, the ending added where it is cut
     */
    public static String finishText(final String text, final String ending) {
        // Exactly 500 characters are returned whole. At 501, the result is the first 500 plus
        // ending.
        if (text.length() <= PREVIEW_LENGTH) {
            return text;
        }
        return text.substring(0, PREVIEW_LENGTH) + ending;
    }
}
