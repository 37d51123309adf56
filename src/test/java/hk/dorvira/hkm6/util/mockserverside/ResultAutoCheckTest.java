/*
 * Checks ResultAutoCheck against fixed draws: Mark Six tickets go through mark6_autoCheck and
 * DA_LE_TOU tickets through autoCheck, and each call fills the prize fields of the Hkm6Input
 * objects it is given. The boolean flag asks for tickets already marked checked to be checked
 * again. The tests expect true back when a ticket was checked and false when none was.
 */
package hk.dorvira.hkm6.util.mockserverside;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;
import hk.dorvira.hkm6.util.mockserverside.utils.ResultAutoCheck;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Prize checking of saved tickets against a finished draw (ResultAutoCheck).
 */
public class ResultAutoCheckTest extends MockServerTestBase {

    private final ResultAutoCheck check = new ResultAutoCheck();

    /**
     * Builds tickets directly as stored Hkm6Input records in INPUT_STATUS_INIT, so a check takes
     * them without the recheck flag.
     */
    private static Hkm6Input ticket(String game, String type, String inputType, String input) {
        Hkm6Input ticket = new Hkm6Input();
        ticket.setGameName(game);
        ticket.setType(type);
        ticket.setInputType(inputType);
        ticket.setInput(input);
        ticket.setStatus(WebConstants.INPUT_STATUS_INIT);
        return ticket;
    }

    private static DrawInfoItem markSixDraw() {
        DrawInfoItem draw = new DrawInfoItem();
        // Seven numbers with 10 last, repeated as the special; the tests expect 10 to count only
        // for special bets.
        draw.unsort_result = Arrays.asList(1, 2, 3, 4, 5, 6, 10);
        draw.special = "10";
        return draw;
    }

    @Test
    public void markSixNumbersWinOnTheDrawnNumbersWithoutTheSpecial() {
        Hkm6Input oneGroup = ticket("MARK6", "MINJIAN", "HKHAO", "1,2,3,10");
        oneGroup.setOptZhu2(6);
        oneGroup.setOptZhu3(4);
        Hkm6Input groups = ticket("MARK6", "MINJIAN", "HKHAO", "1,2x3,20x30");
        Hkm6Input special = ticket("MARK6", "MINJIAN", "TBHAO", "9,10");
        Hkm6Input miss = ticket("MARK6", "MINJIAN", "HKHAO", "20,30");
        miss.setOptZhu2(1);

        assertTrue(check.mark6_autoCheck(markSixDraw(), Arrays.asList(oneGroup, groups, special, miss), false));

        // The hits are 1, 2 and 3, since 10 is the special: C(3,2)=3 winning pairs and one triple,
        // out of the 6 and 4 bets set on the ticket.
        assertEquals("1,2,3", oneGroup.getBingoDetail());
        assertEquals(3, oneGroup.getOptPrizeZhu2());
        assertEquals(1, oneGroup.getOptPrizeZhu3());
        assertEquals("Y", oneGroup.getIsBingo());
        // legs with 2, 1 and 0 hits: one pair across legs
        assertEquals(2, groups.getOptPrizeZhu2());
        // A TBHAO ticket bets on the special: 9 misses and 10 hits, which gives one first-option
        // prize.
        assertEquals(1, special.getOptPrizeZhu1());
        // A ticket with no hits is still marked checked, and the next test shows a checked ticket
        // is skipped unless the recheck flag is set.
        assertEquals("N", miss.getIsBingo());
        assertEquals(WebConstants.INPUT_STATUS_CHECKED, miss.getStatus());
    }

    @Test
    public void aCheckedTicketIsCheckedAgainOnlyWhenAsked() {
        Hkm6Input done = ticket("MARK6", "MINJIAN", "TBHAO", "10");
        done.setStatus(WebConstants.INPUT_STATUS_CHECKED);

        // Without the flag the checked ticket is left untouched and false comes back; with the
        // flag, 10 matches the special and the ticket wins.
        assertFalse(check.mark6_autoCheck(markSixDraw(), Collections.singletonList(done), false));
        assertNull(done.getIsBingo());
        assertTrue(check.mark6_autoCheck(markSixDraw(), Collections.singletonList(done), true));
        assertEquals("Y", done.getIsBingo());
    }

    @Test
    public void daLeTouPrizesCountTheSpecialNumberOnlyForTheSecondPrize() {
        LotteryInfoDLTItem draw = new LotteryInfoDLTItem();
        // The seventh number, 9, is the special: six hits win the first prize, five hits plus 9
        // win the second, and two hits win nothing.
        draw.unsort_result = Arrays.asList(1, 2, 3, 4, 5, 6, 9);
        Hkm6Input six = ticket("DA_LE_TOU", "GUANGFANG", "S_HAO", "1,2,3,4,5,6");
        Hkm6Input fivePlusSpecial = ticket("DA_LE_TOU", "GUANGFANG", "S_HAO", "1,2,3,4,5,9");
        Hkm6Input two = ticket("DA_LE_TOU", "GUANGFANG", "S_HAO", "1,2,40,41,42,43");

        assertTrue(check.autoCheck(draw, Arrays.asList(six, fivePlusSpecial, two), false));

        assertEquals(1, six.getPrize1Zhu());
        assertEquals(0, six.getPrize2Zhu());
        assertEquals(0, fivePlusSpecial.getPrize1Zhu());
        assertEquals(1, fivePlusSpecial.getPrize2Zhu());
        // The bingo detail lists the special 9 together with the five main hits.
        assertEquals("1,2,3,4,5,9", fivePlusSpecial.getBingoDetail());
        assertEquals("N", two.getIsBingo());
    }
}
