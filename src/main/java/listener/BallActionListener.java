package listener;

/**
 * The actions on a ball selection: calculate the bets, clear, pick at random (機選) and save.
 * The on...Click methods are the action bar's buttons.
 */
public interface BallActionListener {
    void calculate();

    void clearAll();

    void randomSelect();

    void save();

    default void onCalculateClick() {
        calculate();
    }

    default void onClearClick() {
        clearAll();
    }

    default void onSystemClick() {
        randomSelect();
    }

    default void onSaveClick() {
        save();
    }
}
