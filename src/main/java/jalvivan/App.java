/*
 * Builds the main form with two URL fields, one for the text file to attach and one for the file
 * to save into, and handles its three commands. Save builds a one-part message from the attachment
 * field and starts a background task that writes it to the save field's path through the shared
 * controller. Settings opens the mail settings form over the main screen, and Exit ends the
 * MIDlet. The settings object is created before the controller, which receives it together with
 * this app.
 */
package jalvivan;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The mail client: its main screen saves a mail with a text file attached into a file.
 */
public final class App extends MIDlet implements CommandListener {

    final AlertView alert = new AlertView(this);
    private final Settings settings = new Settings();
    /**
     * Declared after settings so the controller receives an already built Settings, since field
     * initializers run in textual order.
     */
    final Controller controller = new Controller(this, this.settings);

    final Form main = new Form("Jalvivan mail");
    final TextField attachmentField = new TextField("Attach text file", "file:///c/note.txt", 1000, TextField.URL);
    final TextField fileField = new TextField("Save to file", "file:///c/mail.txt", 1000, TextField.URL);
    final Command saveCommand = new Command("Save", Command.SCREEN, 1);
    final Command settingsCommand = new Command("Settings", Command.SCREEN, 2);
    private final Command exitCommand = new Command("Exit", Command.EXIT, 1);

    public App() {
        this.main.append(this.attachmentField);
        this.main.append(this.fileField);
        this.main.addCommand(this.saveCommand);
        this.main.addCommand(this.settingsCommand);
        this.main.addCommand(this.exitCommand);
        this.main.setCommandListener(this);
    }

    /**
     * Maps a short message id to its text; an id with no entry comes back as its decimal digits,
     * so 12 gives "12".
     */
    static String text(final short id) {
        switch (id) {
            case 204:
                return "host";
            case 205:
                return "port";
            case 206:
                return "user";
            case 207:
                return "password";
            case 209:
                return "Use SSL";
            case 5509:
                return "Saving";
            case 12042:
                return "The file already exists";
            default:
                return String.valueOf(id);
        }
    }

    protected final void startApp() {
        Display.getDisplay(this).setCurrent(this.main);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(final boolean unconditional) {
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.saveCommand) {
            final MailMessage message = new MailMessage();
            // The attachment gets id 0 and the URL string the field holds at this moment.
            message.addPart(new TextFile(this, 0, this.attachmentField.getString()));
            new WriteMailToFileTask(this.controller, message, this.fileField.getString()).start();
        } else if (command == this.settingsCommand) {
            new MailSettingsForm(this.settings).show(Display.getDisplay(this));
        } else if (command == this.exitCommand) {
            notifyDestroyed();
        }
    }
}
