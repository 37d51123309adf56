package drawdata;

import java.util.List;

/**
 * One frame of the draw socket, as DrawDataParser reads it: the game, the draw number, the
 * minutes left before the draw (-1 once it has finished) and the balls drawn so far.
 */
public class DrawData {

    /**
     * Game names by code; the code is the frame's first byte, 1 for LIU_HE_CHAI.
     */
    private static final String[] GAME_TYPE_NAMES = {"", "LIU_HE_CHAI", "DA_LE_TOU", "WEI_LI_CHAI",
            "JIN_QI_539", "DA_FU_CHAI_NEW", "STAR_3", "STAR_4", "WIN_WIN", "FANTASY_5"};

    private int gameType;
    private int drawNumber;
    private int toolCount;
    private List<Integer> numbers;

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setDrawNumber(int drawNumber) {
        this.drawNumber = drawNumber;
    }

    public void setToolCount(int toolCount) {
        this.toolCount = toolCount;
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
    }

    /**
     * The game's name, "" for an unknown code.
     */
    public String getGameTypeName() {
        return gameType > 0 && gameType < GAME_TYPE_NAMES.length ? GAME_TYPE_NAMES[gameType] : "";
    }

    public String getType() {
        return getGameTypeName();
    }

    /**
     * The game as the pushes name it: MARK6 for LIU_HE_CHAI.
     */
    public String getGame() {
        return "LIU_HE_CHAI".equals(getGameTypeName()) ? "MARK6" : getGameTypeName();
    }

    public int getSeq() {
        return drawNumber;
    }

    /**
     * Minutes left before the draw: 5 when it is about to start, 0 while the balls come out, -1
     * once it has finished.
     */
    public int getTimeToDraw() {
        return toolCount;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }
}
