package unnamed;

/** The view side of VideoActivity; VideoPresenter fills its player and error view. */
public interface VideoView extends BaseView {
}
