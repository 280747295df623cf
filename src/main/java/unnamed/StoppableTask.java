package unnamed;

/**
 * A task that works until it is asked to stop.
 */
public abstract class StoppableTask extends Task {

    /**
     * volatile, so a stop requested from another thread is seen by the thread running doWork.
     */
    private volatile boolean stopRequested = false;

    public StoppableTask(final String name) {
        super(name);
    }

    public abstract void doWork();

    public final void execute() {
        doWork();
    }

    public final void requestStop() {
        this.stopRequested = true;
    }

    public final boolean isStopRequested() {
        return this.stopRequested;
    }
}
