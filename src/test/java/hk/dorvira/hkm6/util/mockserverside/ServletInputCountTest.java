/*
 * Checks the bet counts that ServletInput's cal_ methods return, as strings keyed by option name,
 * for Mark Six, Taiwan and Star3 selections. It also checks the error code given for too few
 * numbers or for no chosen option. Numbers are separated by commas, x separates groups or
 * positions, and a colon or a slash splits one selection into two parts.
 */
package hk.dorvira.hkm6.util.mockserverside;

import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionCode;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Bets per option of an entered selection (ServletInput.cal_*).
 */
public class ServletInputCountTest extends MockServerTestBase {

    private final ServletInput servletInput = new ServletInput();

    /**
     * Turns alternating key and value arguments into a map. An option left out is absent rather
     * than N, and an odd number of arguments throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> options(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void markSixNumbersBetEveryKOfOneGroupOrOneNumberFromEachOfKGroups() throws Exception {
        // Five numbers give C(5,2)=10 pairs and C(5,3)=10 triples, and an option set to N comes
        // back as 0.
        Map<String, String> oneGroup = servletInput.cal_HKHao("1,2,3,4,5", options("opt_1", "N", "opt_2", "Y", "opt_3", "Y"));
        assertEquals("0", oneGroup.get("opt_1"));
        assertEquals("10", oneGroup.get("opt_2"));
        assertEquals("10", oneGroup.get("opt_3"));

        // groups of 2, 3 and 1: pairs 2*3 + 2*1 + 3*1, triples 2*3*1
        Map<String, String> groups = servletInput.cal_HKHao("1,2x3,4,5x6", options("opt_2", "Y", "opt_3", "Y"));
        assertEquals("11", groups.get("opt_2"));
        assertEquals("6", groups.get("opt_3"));

        // the zheng numbers multiply the di bets: 4 singles and C(4,2) pairs, times 2
        Map<String, String> tianDi = servletInput.cal_TianDi("1,2:3,4,5,6", options("opt_2", "Y", "opt_3", "Y"));
        assertEquals("8", tianDi.get("opt_2"));
        assertEquals("12", tianDi.get("opt_3"));
    }

    @Test
    public void anOptionNeedsEnoughNumbersAndOneOptionIsNeeded() throws Exception {
        int notEnough = MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH;
        // Each call throws: triples need three numbers, "1,2,3" has only an option set to N, and a
        // DA_LE_TOU selection needs six numbers.
        assertRefused(notEnough, () -> servletInput.cal_HKHao("1,2", options("opt_3", "Y")));
        assertRefused(notEnough, () -> servletInput.cal_HKHao("1,2,3", options("opt_2", "N")));
        assertRefused(notEnough, () -> servletInput.cal_DLT_SHao("1,2,3,4,5"));
    }

    @Test
    public void taiwanGamesBetEachCombinationOfTheDrawSize() throws Exception {
        // Eight numbers bet every set of six of them: C(8,6)=28.
        assertEquals("28", servletInput.cal_DLT_ZhuHe("1,2,3,4,5,6,7,8").get("opt_1"));
        // 5 fixed numbers with each of the 44 others
        assertEquals("44", servletInput.cal_DLT_PHao("1,2,3,4,5").get("opt_1"));
        // C(7,6) main sets times 2 second-zone numbers
        assertEquals("14", servletInput.cal_WLC_ZhuHe("1,2,3,4,5,6,7/1,2").get("opt_1"));
        // 2 fixed numbers with each of the 36 others of 38, under the option one above
        assertEquals("36", servletInput.cal_38_PHao("1,2", options("opt_3", "Y")).get("opt_3"));
    }

    @Test
    public void star3GroupBetsLeaveOutTheSameNumberInAllPositions() throws Exception {
        // Positions {1,2}, {1,3} and {1} give 2*2*1=4 straight bets. Of those, 1,1,1 repeats one
        // number in every position, so 3 group bets remain.
        Map<String, String> counts = servletInput.cal_Star3_SHao("1,2x1,3x1", options("opt_zheng", "Y", "opt_zu", "Y"));
        assertEquals("4", counts.get("opt_zheng"));
        assertEquals("3", counts.get("opt_zu"));
    }
}
