/*
 * A closed set of part kinds, each a singleton compared by identity.
 */
package jalvivan;

public final class PartType {

    public static final PartType TEXT_FILE = new PartType();

    private PartType() {
    }
}
