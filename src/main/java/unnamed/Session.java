package unnamed;

/**
 * A session over a connection; reset() closes and drops it.
 */
public final class Session {

    private ByteConnection connection;

    public Session(final ByteConnection connection) {
        this.connection = connection;
    }

    public final void reset() {
        // Safe to call twice: after the first call, connection is null and nothing is closed
        // again.
        if (this.connection != null) {
            this.connection.close();
            this.connection = null;
        }
    }
}
