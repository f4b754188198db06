package app.injection;

/**
 * The type app.util3.AppUtils keeps the application graph under; AppComponent is the one graph.
 */
public interface AppComponent2 {
}
