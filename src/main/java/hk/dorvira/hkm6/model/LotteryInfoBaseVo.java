/*
 * Plain holder for game_name, input_type and type, with no Context and no header fields; the
 * nested items in CalculateToolVo and SaveSelectBallInfoTwVo extend it to share these three
 * fields.
 */
package hk.dorvira.hkm6.model;

public class LotteryInfoBaseVo {
    String game_name;
    String input_type;
    String type;

    public LotteryInfoBaseVo() {
    }

    public String getGame_name() {
        return game_name;
    }

    public String getInput_type() {
        return input_type;
    }

    public String getType() {
        return type;
    }

    public void setGame_name(String gameName) {
        game_name = gameName;
    }

    public void setInput_type(String inputType) {
        input_type = inputType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
