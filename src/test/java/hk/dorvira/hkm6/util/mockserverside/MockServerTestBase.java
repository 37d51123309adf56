/*
 * Gives the mock-server tests a shared Robolectric setup: before each test it opens the app's
 * preferences and saves a Gson copy of a DXAX snapshot under the key DXAX. Tests change the
 * protected dxax field and call saveDxax again so that the stored copy matches. They build tickets
 * with ticket and check error codes with assertRefused.
 */
package hk.dorvira.hkm6.util.mockserverside;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;

import java.util.HashMap;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Preferences set up as the Application does, and a saved DXAX snapshot with the Mark Six draw
 * 24/050 done and 24/051 open, and DA_LE_TOU 113000050 done and 113000051 open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class MockServerTestBase {

    protected Context context;
    protected DXAX_POJO dxax;

    @Before
    public void setUpPreferences() {
        // init runs before each test, so getInstance, which saveDxax and the tests use, reads the
        // preferences named hkm6.
        context = ApplicationProvider.getApplicationContext();
        SharedPreferencesUtil.init(context, "hkm6", Context.MODE_PRIVATE);
        dxax = new DXAX_POJO();
        dxax.lhc_result = new DrawInfoItem();
        dxax.lhc_result.status = "NORMAL";
        dxax.lhc_result.draw_kei = "24/050";
        dxax.lhc_result.draw_date = "30/04/2024";
        dxax.lhc_result.next_kei = "24/051";
        dxax.lhc_result.next_date = "05/05/2024";
        Custom_LotteryInfoDLTItem dlt = new Custom_LotteryInfoDLTItem();
        dlt.status = "NORMAL";
        dlt.draw_kei = "113000050";
        dlt.draw_date = "30/04/2024";
        dlt.next_draw_kei = "113000051";
        dlt.next_draw_date = "03/05/2024";
        // Taiwan results are keyed by game name, and the tests reach this entry through
        // tw_lot_result.get("DA_LE_TOU").
        dxax.tw_lot_result = new HashMap<>();
        dxax.tw_lot_result.put("DA_LE_TOU", dlt);
        saveDxax();
    }

    /**
     * Overwrites the whole DXAX string with the current field values, so a change made to dxax
     * after the last call is not in preferences.
     */
    protected void saveDxax() {
        SharedPreferencesUtil.getInstance().putString("DXAX", new Gson().toJson(dxax));
    }

    protected SaveSelectBallInfoTwVo.Input_item ticket(String game, String type, String inputType, String input,
                                                       String drawKei) {
        // Starts from the Input_item that a new SaveSelectBallInfoTwVo gives, so any field not set
        // here keeps that object's value. The tests pass an empty drawKei to ask for the next
        // draw.
        SaveSelectBallInfoTwVo.Input_item item = new SaveSelectBallInfoTwVo(context).getInput_item();
        item.setGame_name(game);
        item.setType(type);
        item.setInput_type(inputType);
        item.setInput(input);
        item.setDraw_kei(drawKei);
        return item;
    }

    protected interface Call {
        void run() throws Exception;
    }

    /**
     * Passes only when call throws MyException with this errorCode. A normal return reaches fail,
     * and its AssertionError, like any other exception, is not caught, so the test fails.
     */
    protected static void assertRefused(int code, Call call) throws Exception {
        try {
            call.run();
            fail("expected error " + code);
        } catch (MyException e) {
            assertEquals(code, e.errorCode);
        }
    }
}
