package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Reply of user_rank: the user's level and the scores to the next one.
 */
public class User_RankLayout extends BaseLayout {
    public UserRankItem user_rank;

    public static class UserRankItem {
        public String lv = "";
        public String lv_title = "";
        public String lv_score = "";
        public String current_score = "";
        public String next_lv_title = "";
        public String next_lv_score = "";
    }
}
