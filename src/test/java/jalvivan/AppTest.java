/*
 * Drives the app in the emulator: startup shows the main form, and the settings form, opened by
 * the main form's command, shows stored values, saves edits on OK, drops them on Back and returns
 * to the main form each time.
 */
package jalvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class AppTest {

    @Test
    public void startShowsTheMainScreen() throws Exception {
        final App app = Emulator.app();
        assertSame(app.main, Emulator.current());
        // Index 1 is the save field, appended after the attachment field.
        assertSame(app.fileField, app.main.get(1));
    }

    @Test
    public void mailSettingsShowOkStoresAndBackLeaves() throws Exception {
        final App app = Emulator.app();
        Settings.smtpHost = "mail.example.org";
        Settings.smtpPort = 465;
        MailSettingsForm form = open(app);
        assertEquals("mail.example.org", field(form, 0).getString());
        // Index 2 holds the port as text, so the short 465 shows as "465".
        assertEquals("465", field(form, 2).getString());

        field(form, 0).setString("smtp.example.org");
        ((ChoiceGroup) form.get(1)).setSelectedIndex(0, true);
        field(form, 2).setString("587");
        field(form, 3).setString("ann");
        field(form, 4).setString("secret");
        close(app, form, form.okCommand);
        // Selecting choice 0 turned SSL on, and the port text became the short 587.
        assertEquals("smtp.example.org true 587 ann secret", Settings.smtpHost + " " + Settings.smtpSsl
                + " " + Settings.smtpPort + " " + Settings.smtpUser + " " + Settings.smtpPassword);

        form = open(app);
        assertEquals("smtp.example.org", field(form, 0).getString());
        assertEquals("secret", field(form, 4).getString());
        field(form, 0).setString("other.example.org");
        // A fresh Back command works too, since the form treats every command other than its own
        // OK as leaving.
        close(app, form, new Command("Back", Command.BACK, 1));
        assertEquals("smtp.example.org", Settings.smtpHost);

        form = open(app);
        // With the port field emptied, the expected result keeps the old 587 while the user
        // becomes bob.
        field(form, 2).setString("");
        field(form, 3).setString("bob");
        close(app, form, form.okCommand);
        assertEquals("587 bob", Settings.smtpPort + " " + Settings.smtpUser);
    }

    private static MailSettingsForm open(final App app) throws InterruptedException {
        app.commandAction(app.settingsCommand, app.main);
        // Waits until the main form is no longer current, then casts the new screen.
        return (MailSettingsForm) Emulator.shownAfter(app.main);
    }

    private static void close(final App app, final MailSettingsForm form, final Command command)
            throws InterruptedException {
        form.commandAction(command, form);
        assertSame(app.main, Emulator.shownAfter(form));
    }

    private static TextField field(final MailSettingsForm form, final int index) {
        return (TextField) form.get(index);
    }
}
