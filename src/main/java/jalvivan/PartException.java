/*
 * A checked exception for part failures that keeps an int reason next to its message.
 */
package jalvivan;

public final class PartException extends Exception {

    private final int reason;

    public PartException(final int reason, final String message) {
        super(message);
        this.reason = reason;
    }
}
