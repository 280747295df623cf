package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import jalvivan.Node;

/**
 * Walks the owner's nodes depth first: a node is followed by its own chain (the nodes keyed by its
 * hash), then its next sibling, then its head's next sibling.
 */
final class ChainIterator implements Enumeration {
    private int index;
    private Node current;
    private final BoxIndex owner;

    public ChainIterator(BoxIndex owner) {
        this.owner = owner;
        this.index = 0;
        this.current = null;
    }

    /**
     * index counts the elements returned so far, so the first element sits at 1. Stepping back
     * needs at least two returned.
     */
    private boolean isPastFirst() {
        return this.index > 1;
    }

    /**
     * Follows the last entry of each chain down as far as it goes, giving the deepest last node.
     * Returns null when endHash has no chain.
     */
    private Node lastOf(String endHash) {
        Node end = null;
        Vector entry = (Vector) BoxIndex.chainsByKey(this.owner).get(endHash);
        if (entry != null) {
            end = (Node) entry.elementAt(entry.size() - 1);
            Node innerEnd = this.lastOf(end.getHash());
            if (innerEnd != null) {
                end = innerEnd;
            }
        }

        return end;
    }

    /**
     * Neighbour of current among the top-level elements when it has no head, otherwise within its
     * head's chain, where null marks either end.
     */
    private Node adjacent(boolean next) {
        int offset = next ? 1 : -1;
        int pos;
        String currentHash = this.current.getHash();
        Node head = (Node) BoxIndex.headsByKey(this.owner).get(currentHash);
        Node adjacent;
        if (head == null) {
            pos = BoxIndex.elements(this.owner).indexOf(this.current);
            adjacent = (Node) BoxIndex.elements(this.owner).elementAt(pos + offset);
        } else {
            Vector chain = (Vector) BoxIndex.chainsByKey(this.owner).get(head.getHash());
            pos = chain.indexOf(this.current);
            if (next && pos == chain.size() - 1) {
                adjacent = null;
            } else if (!next && pos == 0) {
                adjacent = null;
            } else {
                adjacent = (Node) chain.elementAt(pos + offset);
            }
        }

        return adjacent;
    }


    public final boolean hasMoreElements() {
        return this.index < this.owner.count;
    }

    public final Object nextElement() {
        if (!this.hasMoreElements()) {
            throw new NoSuchElementException();
        } else {
            Node target = null;
            // The first call starts at the first top-level element.
            if (this.current == null) {
                target = (Node) BoxIndex.elements(this.owner).elementAt(0);
            } else {
                boolean canStep = false;

                // canStep turns true once we have climbed to the head, so the head's chain is not
                // entered again and its next sibling is tried instead.
                while (target == null) {
                    Vector chain;
                    if (!canStep && (chain = (Vector) BoxIndex.chainsByKey(this.owner).get(this.current.getHash())) != null) {
                        target = (Node) chain.elementAt(0);
                    }

                    if (target == null) {
                        target = this.adjacent(true);
                    }

                    // No child and no next sibling, so climb to the head and look past it,
                    // repeating level by level.
                    if (target == null) {
                        this.current = (Node) BoxIndex.headsByKey(this.owner).get(this.current.getHash());
                        canStep = true;
                        target = this.adjacent(true);
                    }
                }
            }

            this.current = target;
            ++this.index;
            return target;
        }
    }

    static int setIndex(ChainIterator iterator, int newIndex) {
        iterator.index = newIndex;
        return newIndex;
    }

    static Node setCurrent(ChainIterator iterator, Node newCurrent) {
        iterator.current = newCurrent;
        return newCurrent;
    }

    static boolean hasNextOf(ChainIterator iterator) {
        return iterator.hasMoreElements();
    }

    static int getIndex(ChainIterator iterator) {
        return iterator.index;
    }

    static Node getCurrent(ChainIterator iterator) {
        return iterator.current;
    }

    static boolean canStepBack(ChainIterator iterator) {
        return iterator.isPastFirst();
    }

    /**
     * Mirror of nextElement: gives the previous sibling's deepest last node, or the head when
     * current is first in its chain.
     */
    static Object previousElement(ChainIterator iterator) {
        if (!iterator.isPastFirst()) {
            throw new NoSuchElementException();
        } else {
            Node target = null;
            Node head = (Node) BoxIndex.headsByKey(iterator.owner).get(iterator.current.getHash());
            if (head == null) {
                Node adjacent = iterator.adjacent(false);
                Node last = iterator.lastOf(adjacent.getHash());
                if (last == null) {
                    target = adjacent;
                } else {
                    target = last;
                }
            } else {
                Vector chain = (Vector) BoxIndex.chainsByKey(iterator.owner).get(head.getHash());
                if (chain != null) {
                    int chainIndex = chain.indexOf(iterator.current);
                    if (chainIndex > 0) {
                        Node adjacent = (Node) chain.elementAt(chainIndex - 1);
                        Node last = iterator.lastOf(adjacent.getHash());
                        if (last == null) {
                            target = adjacent;
                        } else {
                            target = last;
                        }
                    } else {
                        target = head;
                    }
                }
            }

            iterator.current = target;
            --iterator.index;
            return target;
        }
    }
}
