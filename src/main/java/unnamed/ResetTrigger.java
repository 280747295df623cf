package unnamed;

public final class ResetTrigger implements EventListener {
    private final Session session;

    public ResetTrigger(Session _session) {
        this.session = _session;
    }

    public final void onEvent(Object object, Object parameter) {
        this.session.reset();
    }
}
