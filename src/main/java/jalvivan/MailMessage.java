/*
 * Holds a message's parts in insertion order, and tells each part it was attached as it is added.
 */
package jalvivan;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A mail message: its parts.
 */
public final class MailMessage {

    private final Vector parts = new Vector();

    final void addPart(final Part part) {
        this.parts.addElement(part);
        part.onAttach();
    }

    public final Enumeration getParts() {
        return this.parts.elements();
    }
}
