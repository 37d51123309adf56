package reward;

import hk.dorvira.hkm6.bean.util.UtilPeiLvInfo;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.bean.util.UtilRewardRecentlyLotteryRecordInfo;
import hk.dorvira.hkm6.bean.util.UtilSelectBall;

/**
 * One game of the betting tool: its ball selection, saved tickets, recent draws and odds pages.
 */
public interface UtilRewardInterface {
    UtilSelectBall getUtilSelectBall();

    UtilRewardActivityBaseInfo getMyRecord();

    UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecord();

    UtilPeiLvInfo getUtilRewardPeiLv();
}
