/*
 * Resets the held session whenever any event arrives, ignoring the event's source and parameter.
 */
package unnamed;

public final class ResetTrigger implements EventListener {
    private final Session session;

    public ResetTrigger(Session session) {
        this.session = session;
    }

    public final void onEvent(Object object, Object parameter) {
        this.session.reset();
    }
}
