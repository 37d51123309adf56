package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Reply of user_gs_rank: the user's title and the scores to the next one.
 */
public class User_GsRankLayout extends BaseLayout {
    public User_RankLayout.UserRankItem user_gs_rank;
}
