package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

/**
 * Reply of calculate_tool: the bets of the entered selection and the winning bets per prize.
 */
public class INPUT_TW_calculate_tool_Layout extends BaseLayout {
    public String total_zhu;
    public List<CalculatePrizeItem> prize_list;
}
