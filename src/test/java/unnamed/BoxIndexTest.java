/*
 * Builds two threads, with replies added out of order and a reply to a reply, and checks the walk
 * order both ways.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Enumeration;

import jalvivan.Node;

import org.junit.Test;

public class BoxIndexTest {

    @Test
    public void walksTheThreadsForwardsAndBack() {
        final BoxIndex box = new BoxIndex();
        final Node a = new Node("a");
        final Node a1 = new Node("a1");
        final Node b = new Node("b");
        box.add(a, null);
        box.add(b, null);
        box.add(a1, a);
        box.add(new Node("b1"), b);
        box.add(new Node("a2"), a);
        box.add(new Node("a1a"), a1);

        final Enumeration walk = box.elements();
        final StringBuffer forwards = new StringBuffer();
        String last = null;
        while (walk.hasMoreElements()) {
            last = ((Node) walk.nextElement()).getHash();
            forwards.append(last).append(' ');
        }
        // Each root comes before its replies and each reply before its own replies, in the order
        // they were added, so a2 follows a1's subtree.
        assertEquals("a a1 a1a a2 b b1 ", forwards.toString());

        // The backward walk starts from the last node seen, and the first previousElement returns
        // the node before it.
        final StringBuffer back = new StringBuffer(last).append(' ');
        while (BoxIndex.hasPreviousElements(walk)) {
            back.append(((Node) BoxIndex.previousElement(walk)).getHash()).append(' ');
        }
        assertEquals("b1 b a2 a1a a1 a ", back.toString());
    }
}
