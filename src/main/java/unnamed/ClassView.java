package unnamed;

/**
 * The view side of the app's own MVP screens.
 */
public interface ClassView extends BaseView {
}
