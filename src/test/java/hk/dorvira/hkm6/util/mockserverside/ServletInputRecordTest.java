/*
 * Checks ServletInput's ticket records kept in SharedPreferences: add cleans and counts a ticket
 * and stores it in a Gson JSON list under the key game-type-draw, list groups one draw's tickets
 * by input type, and delete removes tickets by id. Each test starts from the base snapshot and
 * changes it through saveDxax, because the dxax field itself is never handed to ServletInput. An
 * empty draw argument means the snapshot's next draw.
 */
package hk.dorvira.hkm6.util.mockserverside;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionCode;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Saving tickets on the device (ServletInput.add), listing and deleting them.
 */
public class ServletInputRecordTest extends MockServerTestBase {

    private final ServletInput servletInput = new ServletInput();

    /**
     * An HKHAO ticket with only the two-number option on; the other options keep the Input_item's
     * defaults.
     */
    private SaveSelectBallInfoTwVo.Input_item hkHao(String input, String drawKei) {
        SaveSelectBallInfoTwVo.Input_item item = ticket("MARK6", "MINJIAN", "HKHAO", input, drawKei);
        item.setOpt_2("Y");
        return item;
    }

    /**
     * Reads the key back into Hkm6Input objects through Gson, so the test sees the stored form and
     * not the value add returned.
     */
    private List<Hkm6Input> stored(String key) {
        return new Gson().fromJson(SharedPreferencesUtil.getInstance().getString(key),
                new TypeToken<ArrayList<Hkm6Input>>() {
                }.getType());
    }

    @Test
    public void aTicketIsTidiedCountedAndStoredUnderTheNextDraw() throws Exception {
        // The spaces and the trailing slash are dropped, the numbers are sorted to 1,2,3,5, and
        // four numbers give C(4,2)=6 two-number bets. The empty draw stores the ticket under the
        // open draw 24/051.
        assertTrue(servletInput.add(hkHao(" 5,3,1,2/", "")));

        List<Hkm6Input> tickets = stored("MARK6-MINJIAN-24/051");
        assertEquals(1, tickets.size());
        assertEquals("1,2,3,5", tickets.get(0).getInput());
        assertEquals(6, tickets.get(0).getOptZhu2());
        assertEquals(WebConstants.INPUT_STATUS_INIT, tickets.get(0).getStatus());
    }

    @Test
    public void noTicketIsTakenWhileTheDrawIsClosedOrForAFinishedDraw() throws Exception {
        int blocked = MyExceptionCode.INPUT_BLOCKING_PERIOD;
        // 24/049 comes before the finished draw 24/050.
        assertRefused(MyExceptionCode.DRAW_HAS_BEEN_FINISHED, () -> servletInput.add(hkHao("1,2", "24/049")));

        // When next_kei equals the finished draw there is no open draw, so input is blocked.
        dxax.lhc_result.next_kei = dxax.lhc_result.draw_kei;
        saveDxax();
        assertRefused(blocked, () -> servletInput.add(hkHao("1,2", "")));

        // next_kei is set back so that only the DRAWING status blocks the call, and it blocks even
        // a ticket for the later draw 24/052.
        dxax.lhc_result.next_kei = "24/051";
        dxax.lhc_result.status = "DRAWING";
        saveDxax();
        assertRefused(blocked, () -> servletInput.add(hkHao("1,2", "24/052")));

        // LI_HE_CHAI_49 is played on the DA_LE_TOU draw and closes with it
        dxax.tw_lot_result.get("DA_LE_TOU").status = "DRAWING";
        saveDxax();
        assertRefused(blocked, () -> servletInput.add(ticket("LI_HE_CHAI_49", "GUANGFANG", "S_HAO", "1,2", "")));

        // With no snapshot at all, input is blocked too, and none of the refused calls stored a
        // ticket for 24/051.
        SharedPreferencesUtil.getInstance().remove("DXAX");
        assertRefused(blocked, () -> servletInput.add(hkHao("1,2", "")));
        assertFalse(SharedPreferencesUtil.getInstance().exists("MARK6-MINJIAN-24/051"));
    }

    @Test
    public void theListGroupsTheNextDrawsTicketsByInputTypeAndDeletingTheLastRemovesTheDraw() throws Exception {
        servletInput.add(hkHao("1,2,3", ""));
        servletInput.add(hkHao("4,5", ""));
        SaveSelectBallInfoTwVo.Input_item tbHao = ticket("MARK6", "MINJIAN", "TBHAO", "7,8", "");
        tbHao.setOpt_1("Y");
        servletInput.add(tbHao);

        // draw_kei_short keeps the part after the slash, and the date is the snapshot's next_date.
        INPUT_TW_listLayout list = servletInput.list(context, "", "MARK6", "MINJIAN", "");
        assertEquals("24/051", list.draw_kei);
        assertEquals("051", list.draw_kei_short);
        assertEquals("05/05/2024", list.draw_date);
        List<INPUT_TW_item> hkHao = list.input_item.get("HKHAO");
        assertEquals(2, hkHao.size());
        // The ticket 1,2,3 with the two-number option gives C(3,2)=3 bets, and tickets are listed
        // in the order they were added.
        assertEquals("3", hkHao.get(0).opt_zhu_2);
        assertEquals("--", hkHao.get(0).remark);
        assertEquals("2", list.input_item.get("TBHAO").get(0).opt_zhu_1);

        // Deleting one id within HKHAO leaves 4,5 as the only HKHAO ticket.
        String first = hkHao.get(0).id;
        servletInput.delete(context, "24/051", "MARK6", "MINJIAN", "HKHAO", Collections.singletonList(first));
        assertEquals(Arrays.asList("4,5"), inputsOf(servletInput.list(context, "", "MARK6", "MINJIAN", "").input_item.get("HKHAO")));

        List<String> rest = new ArrayList<>();
        for (Hkm6Input ticket : stored("MARK6-MINJIAN-24/051")) {
            rest.add(ticket.getId());
        }
        // An empty input type deletes across all types. Once no ticket remains, the draw key
        // itself is gone, and a later delete throws NO_INPUT_DATA.
        servletInput.delete(context, "24/051", "MARK6", "MINJIAN", "", rest);
        assertFalse(SharedPreferencesUtil.getInstance().exists("MARK6-MINJIAN-24/051"));
        assertRefused(MyExceptionCode.NO_INPUT_DATA,
                () -> servletInput.delete(context, "24/051", "MARK6", "MINJIAN", "", new ArrayList()));
    }

    @Test
    public void anEarlierDrawIsListedFromTheFixtures() throws Exception {
        // An earlier draw is found only through the lhc_fixture preference, which is absent at
        // first. Once that preference names 24/050, the list gives its date and no tickets.
        assertRefused(MyExceptionCode.NO_RECORD_FOUND, () -> servletInput.list(context, "24/050", "MARK6", "MINJIAN", ""));

        SharedPreferencesUtil.getInstance().putString("lhc_fixture",
                "{\"lhc_fixture\":[{\"draw_kei\":\"24/050\",\"draw_date\":\"30/04/2024\"}]}");
        INPUT_TW_listLayout list = servletInput.list(context, "24/050", "MARK6", "MINJIAN", "");
        assertEquals("30/04/2024", list.draw_date);
        assertTrue(list.input_item.isEmpty());
    }

    private static List<String> inputsOf(List<INPUT_TW_item> items) {
        List<String> inputs = new ArrayList<>();
        for (INPUT_TW_item item : items) {
            inputs.add(item.input);
        }
        return inputs;
    }
}
