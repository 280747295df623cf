package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import jalvivan.Node;

/**
 * A threaded box: its top-level nodes, each with the chain of its replies.
 */
public final class BoxIndex {

    /**
     * Counts every node added, both top-level nodes and replies.
     */
    int count = 0;
    private final Vector roots = new Vector();
    // hash -> Vector of the replies
    private final Hashtable chains = new Hashtable();
    // hash of a reply -> its head
    private final Hashtable heads = new Hashtable();

    /**
     * @param parent null for a top-level node
     */
    public final void add(final Node node, final Node parent) {
        if (parent == null) {
            // Top-level nodes keep their adding order.
            this.roots.addElement(node);
        } else {
            // Replies are keyed by the parent's hash, so two parents with the same hash share one
            // chain.
            Vector chain = (Vector) this.chains.get(parent.getHash());
            if (chain == null) {
                chain = new Vector();
                this.chains.put(parent.getHash(), chain);
            }
            chain.addElement(node);
            // A repeated reply hash keeps only its latest parent.
            this.heads.put(node.getHash(), parent);
        }
        ++this.count;
    }

    /**
     * @return the nodes in thread order
     */
    public final Enumeration elements() {
        return new ChainIterator(this);
    }

    /**
     * Only enumerations made by elements() work here. Any other kind throws ClassCastException at
     * the cast.
     */
    public static boolean hasPreviousElements(final Enumeration walk) {
        return ChainIterator.canStepBack((ChainIterator) walk);
    }

    public static Object previousElement(final Enumeration walk) {
        return ChainIterator.previousElement((ChainIterator) walk);
    }

    static Hashtable chainsByKey(final BoxIndex box) {
        return box.chains;
    }

    static Hashtable headsByKey(final BoxIndex box) {
        return box.heads;
    }

    static Vector elements(final BoxIndex box) {
        return box.roots;
    }
}
