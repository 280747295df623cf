package jalvivan;

/**
 * Joins the app, the view that shows alerts, to the settings, the context its writers work in.
 */
final class Controller {

    private final App view;
    private final Settings context;

    Controller(final App view, final Settings context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The view and the context are fixed at construction, and these only hand them out.
     */
    static App getView(final Controller controller) {
        return controller.view;
    }

    static Settings getContext(final Controller controller) {
        return controller.context;
    }
}
