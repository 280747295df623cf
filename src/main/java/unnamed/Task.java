package unnamed;

/**
 * A job that runs in the background once started.
 */
public abstract class Task extends Thread {

    private String failure;

    public Task(final String name) {
        super(name);
    }

    public abstract void execute();

    public final void run() {
        execute();
    }

    public final void fail(final String message) {
        // Only the latest failure message is kept.
        this.failure = message;
    }

    // null while the task has not failed
    public final String getFailure() {
        return this.failure;
    }
}
