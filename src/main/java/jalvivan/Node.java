package jalvivan;

/**
 * A mail of a threaded box, known by its hash.
 */
public final class Node {

    /**
     * BoxIndex files this node and its replies under this hash.
     */
    private final String hash;

    public Node(final String hash) {
        this.hash = hash;
    }

    public final String getHash() {
        return this.hash;
    }
}
