/*
 * Sleeps for a given time; an interruption just ends the sleep early.
 */
package unnamed;

public final class Threads {

    private Threads() {
    }

    public static void sleep(final long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException exception) {
        }
    }
}
