package listener;

/**
 * A ball-selection page is told the play type chosen in the parent's menu (e.g. "S_HAO").
 */
public interface BallClickListener {
    void onSelectTypeChanged(String type);
}
