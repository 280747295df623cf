/*
 * Loops printing a message every half second until a stop is requested.
 */
package unnamed;

public final class SampleTask extends StoppableTask {
    public SampleTask() {
        super("Sample task");
    }

    public final void doWork() {
        while (true) {
            System.out.println("Do work");
           // Checked after printing, so at least one print always runs.
           if (isStopRequested()) {
                System.out.println("Task was stopped.");
                break;
            }

            Threads.sleep(500);
        }

        System.out.println("After while.");
    }
}
