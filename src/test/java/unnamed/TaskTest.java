/*
 * Checks that a SampleTask thread keeps running until requestStop is called, then stops, by
 * capturing System.out and testing which lines were printed and in what order.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TaskTest {

    @Test
    public void sampleTaskWorksUntilAskedToStop() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer straight away.
        System.setOut(new PrintStream(printed, true));
        final SampleTask task = new SampleTask();
        try {
            task.start();
            Thread.sleep(1200);
            assertTrue(task.isAlive());
            task.requestStop();
            task.join(2000);
        } finally {
            // Restoring System.out in finally keeps a failed assertion from leaving it redirected
            // for later tests.
            System.setOut(out);
        }
        assertFalse(task.isAlive());
        final String text = printed.toString();
        // This passes only when "Do work" appears at least twice: one occurrence gives equal
        // indexes, and none gives -1 < -1.
        assertTrue(text, text.indexOf("Do work") < text.lastIndexOf("Do work"));
        assertTrue(text, text.indexOf("Task was stopped.") < text.indexOf("After while."));
    }
}
