/*
 * Base for settings forms: subclasses fill their items in populate and copy them back in save.
 * show must run before a command arrives, because commandAction returns to the display and screen
 * that show recorded.
 */
package jalvivan;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * A form of settings: shown, it shows them; OK saves the edits, Back leaves them; both go back.
 */
abstract class SettingsForm extends Form implements CommandListener {

    final Command okCommand = new Command("OK", Command.OK, 1);
    private final Command backCommand = new Command("Back", Command.BACK, 1);
    private Display display;
    private Displayable previous;

    SettingsForm(final Settings settings, final String title) {
        super(title);
        this.addCommand(this.okCommand);
        this.addCommand(this.backCommand);
        this.setCommandListener(this);
    }

    protected abstract void populate();

    protected abstract void save();

    final void show(final Display display) {
        this.display = display;
        // Taken before this form is made current, so it is the screen the user came from.
        this.previous = display.getCurrent();
        this.populate();
        display.setCurrent(this);
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == this.okCommand) {
            this.save();
        }
        // Runs for OK and for every other command, Back included.
        this.display.setCurrent(this.previous);
    }
}
