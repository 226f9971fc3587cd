package unnamed;

/**
 * The view side of an MVP screen.
 */
public interface BaseView {
}
