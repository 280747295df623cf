/*
 * Receives a result object paired with the request it answers.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Request request, Object result);
}
