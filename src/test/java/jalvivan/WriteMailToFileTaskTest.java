/*
 * Tests saving a mail to a file. Save writes the attachment's text into a new file, and when the
 * file exists it shows a warning alert and leaves the file untouched. A missing attachment fails
 * the task with a message naming it.
 */
package jalvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

import org.junit.Test;

public class WriteMailToFileTaskTest {

    @Test
    public void saveWritesTheMailAndRefusesAnExistingFile() throws Exception {
        final App app = Emulator.app();
        final String text = TextFileTest.text(400);
        app.attachmentField.setString(Emulator.file("attached.txt", text));
        app.fileField.setString(Emulator.file("saved.txt", null));
        app.commandAction(app.saveCommand, app.main);
        // The write runs on a background task, so the test polls up to 100 times at 50 ms, about
        // five seconds.
        for (int i = 0; i < 100 && !text.equals(Emulator.read("saved.txt")); ++i) {
            Thread.sleep(50);
        }
        assertEquals(text, Emulator.read("saved.txt"));

        app.fileField.setString(Emulator.file("saved.txt", "kept"));
        app.commandAction(app.saveCommand, app.main);
        final Alert alert = (Alert) Emulator.shownAfter(app.main);
        assertEquals(App.text((short) 12042), alert.getString());
        assertSame(AlertType.WARNING, alert.getType());
        assertEquals("kept", Emulator.read("saved.txt"));
        // Puts the main form back and waits for the alert to leave, so later tests start from the
        // main screen.
        Display.getDisplay(app).setCurrent(app.main);
        Emulator.shownAfter(alert);
    }

    @Test
    public void missingAttachmentFailsTheTask() throws Exception {
        final App app = Emulator.app();
        final MailMessage message = new MailMessage();
        message.addPart(new TextFile(app, 0, Emulator.file("missing.txt", null)));
        final WriteMailToFileTask task = new WriteMailToFileTask(app.controller, message,
                Emulator.file("unsent.txt", null));
        // execute runs on the test's own thread, so the failure is set once it returns.
        task.execute();
        assertTrue(task.getFailure(), task.getFailure().indexOf("missing.txt") >= 0);
    }
}
