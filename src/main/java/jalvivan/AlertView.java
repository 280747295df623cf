/*
 * Shows a titleless alert of a given type over the MIDlet's current screen.
 */
package jalvivan;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Shows alerts over the current screen.
 */
final class AlertView {

    private final MIDlet midlet;

    AlertView(final MIDlet midlet) {
        this.midlet = midlet;
    }

    final void show(final String text, final AlertType type) {
        final Display display = Display.getDisplay(this.midlet);
        // Reading getCurrent first makes the screen shown before the alert the one restored after
        // it.
        display.setCurrent(new Alert(null, text, null, type), display.getCurrent());
    }
}
