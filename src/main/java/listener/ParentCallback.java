package listener;

/**
 * A ball-selection page tells its parent fragment the bet count text of the current selection.
 */
public interface ParentCallback {
    void onZhuShuChanged(String text);
}
