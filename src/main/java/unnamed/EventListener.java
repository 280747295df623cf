/*
 * Declares a callback taking an event source object and a parameter.
 */
package unnamed;

public interface EventListener {
    void onEvent(Object object, Object parameter);
}
