package listener;

/**
 * The parent of a ball-selection page, as the TBHAO page calls it: the selection text is the bet
 * count text of ParentCallback.
 */
public interface SelectBallChangeListener extends ParentCallback {
    default void onSelectInfoChanged(String text) {
        onZhuShuChanged(text);
    }
}
