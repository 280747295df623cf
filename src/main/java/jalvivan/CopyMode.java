package jalvivan;

/**
 * How a part is copied: EMPTY gives a new part of its kind, FULL its content and info too.
 */
public final class CopyMode {

    public static final CopyMode EMPTY = new CopyMode();
    public static final CopyMode FULL = new CopyMode();

    /**
     * Private, so EMPTY and FULL stay the only modes and can be compared with ==.
     */
    private CopyMode() {
    }
}
