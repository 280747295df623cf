package jalvivan;

import java.io.IOException;

import unnamed.EncodedOutputStream;
import unnamed.MessageWriter;
import unnamed.Task;

/**
 * Writes a mail message into a file, and closes the file at the end.
 */
final class MailFileWriter extends MessageWriter {

    private final Task task;
    private final EncodedOutputStream out;

    MailFileWriter(final Task task, final EncodedOutputStream out) {
        this.task = task;
        this.out = out;
    }

    public final void begin() {
        // the file holds the parts' content only
    }

    public final void chunk(final String chunk) {
        try {
            this.out.write(chunk);
        } catch (IOException exception) {
            // chunk() cannot throw IOException, so a write error is recorded on the task. The
            // writer's loop then stops before the next part.
            this.task.fail(exception.getMessage());
        }
    }

    /**
     * The last chunk is written like any other. Closing is left to end().
     */
    public final void lastChunk(final String chunk) {
        this.chunk(chunk);
    }

    public final void end() {
        try {
            this.out.close();
        } catch (IOException exception) {
            this.task.fail(exception.getMessage());
        }
    }
}
