/*
 * A Task that writes one MailMessage into a new file. It opens the file for read-write and, if the
 * file already exists, shows a warning and stops. Otherwise it wraps the file in an
 * EncodedOutputStream with the "NONE" setting and drives a MailFileWriter through begin, write and
 * end. Any throwable is printed and reported through fail.
 */
package jalvivan;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.AlertType;

import unnamed.ContentDecoder;
import unnamed.EncodedOutputStream;
import unnamed.FileConnector;
import unnamed.FileHandle;
import unnamed.FileOutput;
import unnamed.MessageWriter;
import unnamed.Task;

/**
 * Writes a mail message to a file in the filesystem.
 */
final class WriteMailToFileTask
        extends Task {

    private final String fileName;
    private final MailMessage message;
    private final Controller controller;

    public WriteMailToFileTask(final Controller controller,
            final MailMessage message,
            final String fileName) {
        // The task title joins a text entry, the file name and a fixed suffix.
        super(App.text((short) 5509)
                + " "
                + fileName
                + " WriteMailToFS");
        this.controller = controller;
        this.message = message;
        this.fileName = fileName;
    }

    public final void execute() {
        try {
            FileHandle datafile = FileConnector.open(fileName, Connector.READ_WRITE);
            System.out.println("Creating file: " + fileName);

            // refuse to overwrite an existing file
            if (datafile.exists()) {
                Controller.getView(this.controller).alert.show(App.text((short) 12042),
                        AlertType.WARNING);
                // This return writes nothing and does not mark the task as failed.
                return;
            }

            EncodedOutputStream dfos = new EncodedOutputStream(
                    new FileOutput(datafile), "NONE");

            final MessageWriter writer = new MailFileWriter(this, dfos);
            // begin, write and end must run in this order on the same writer.
            writer.begin();
            writer.write(message, ContentDecoder.DEFAULT, this,
                    Controller.getContext(controller));
            writer.end();
        } catch (Throwable t) {
            t.printStackTrace();
            // getMessage may be null for exceptions built without a message.
            this.fail(t.getMessage());
        }
    }

}
