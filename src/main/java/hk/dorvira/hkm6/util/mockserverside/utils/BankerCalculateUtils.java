/*
 * Scores a banker-and-leg selection against a draw result. setResult splits the result into
 * positions, setInput sorts each chosen number into banker or leg lists by the position its text
 * matches, and Banker turns those lists into a map from total score to count of six-number lines.
 * A match in positions 0 to 5 is worth 10, a match in position 6 is worth 5, and an unmatched
 * number is worth 0. Banker keeps the list references from its last calculateZhuMap call, and
 * isBingo reads those.
 */
package hk.dorvira.hkm6.util.mockserverside.utils;

import hk.braderix.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankerCalculateUtils {
    private Banker banker = new Banker();
    private List<Integer> bankerPingMaList;
    private int bankerTeMa;
    private List<Integer> bankerNotBingoList;
    private List<Integer> legPingMaList;
    private int legTeMa;
    private List<Integer> legNotBingoList;

    private List<String> resultList;


    /**
     * Builds a new list, banker matches first, then leg matches; a TeMa of 0 means no position-6
     * match and is left out, and unmatched numbers never appear.
     */
    public List<Integer> getBingoList() {
        List<Integer> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(bankerPingMaList)) {
            list.addAll(bankerPingMaList);
        }
        if (bankerTeMa > 0) {
            list.add(bankerTeMa);
        }
        if (!CollectionUtils.isEmpty(legPingMaList)) {
            list.addAll(legPingMaList);
        }
        if (legTeMa > 0) {
            list.add(legTeMa);
        }
        return list;
    }

    /**
     * The result is set before the input because setInput classifies numbers through resultList;
     * calling setInput before any setResult fails on a null list.
     */
    public Map<Integer, Long> getCalculateMap(String result, String input) {
        setResult(result);
        setInput(input);
        return banker.calculateZhuMap(bankerPingMaList, bankerTeMa, bankerNotBingoList, legPingMaList, legTeMa, legNotBingoList);
    }


    public void initInputList() {
        bankerPingMaList = new ArrayList<>();
        bankerTeMa = 0;
        bankerNotBingoList = new ArrayList<>();
        legPingMaList = new ArrayList<>();
        legTeMa = 0;
        legNotBingoList = new ArrayList<>();
    }

    /**
     * Reads the Banker state from the last calculateZhuMap call, not the lists held here, so it is
     * current only after getCalculateMap.
     */
    public boolean isBingo() {
        return banker.isBingo();
    }

    public void setInput(String inputStr) {
        // banker numbers and leg numbers are separated by "x"
        String[] inputArr = inputStr.split("[xX]");
        initInputList();
        // One part means no banker, so every number goes to the leg lists; with more than two
        // parts neither branch runs and every list stays empty.
        if (inputArr.length == 1) {
            // Only spaces are removed, and indexOf matches text, so "05" does not match a result
            // entry of "5" and goes to the unmatched list.
            inputArr[0] = inputArr[0].replaceAll(" ", "");
            String[] l = inputArr[0].split(",");
            for (String str : l) {
                int index = resultList.indexOf(str);
                // An empty or non-numeric piece, such as the middle of "1,,2", makes parseInt
                // throw NumberFormatException.
                int foo = Integer.parseInt(str);
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        legPingMaList.add(foo);
                        break;
                    case 6:
                        legTeMa = foo;
                        break;
                    default:
                        legNotBingoList.add(foo);
                        break;
                }
            }
        } else if (inputArr.length == 2) {
            inputArr[0] = inputArr[0].replaceAll(" ", "");
            String[] z = inputArr[0].split(",");
            inputArr[1] = inputArr[1].replaceAll(" ", "");
            String[] l = inputArr[1].split(",");

            for (String str : z) {
                int index = resultList.indexOf(str);
                int foo = Integer.parseInt(str);
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        bankerPingMaList.add(foo);
                        break;
                    case 6:
                        bankerTeMa = foo;
                        break;
                    default:
                        bankerNotBingoList.add(foo);
                        break;
                }
            }
            for (String str : l) {
                int index = resultList.indexOf(str);
                int foo = Integer.parseInt(str);
                switch (index) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        legPingMaList.add(foo);
                        break;
                    case 6:
                        legTeMa = foo;
                        break;
                    default:
                        legNotBingoList.add(foo);
                        break;
                }
            }

        }
    }

    public void setResult(String resultStr) {
        resultStr = resultStr.replaceAll(" ", "");
        // Arrays.asList gives a fixed-size list backed by the split array; entries stay as text so
        // input pieces can be matched against them.
        resultList = Arrays.asList(resultStr.split(","));
    }

    /**
     * Reuses the lists from the last setInput without reparsing; before any setInput they are
     * null, and calculateZhuMap treats null lists as empty.
     */
    public Map<Integer, Long> getCalculateMap() {
        return banker.calculateZhuMap(bankerPingMaList, bankerTeMa, bankerNotBingoList, legPingMaList, legTeMa, legNotBingoList);
    }

    /**
     * Scores a six-number line: every banker number appears in each line, and the remaining 6
     * minus banker-count slots are filled from the legs.
     */
    public static class Banker {
        public List<Integer> bankerPingMaList;
        public int bankerTeMa;
        public List<Integer> bankerNotBingoList;
        public List<Integer> legPingMaList;
        public int legTeMa;
        public List<Integer> legNotBingoList;
        /**
         * PRIZE_1 to PRIZE_7 are the totals 60 down to 30 in steps of 5, used as the result map
         * keys.
         */
        public static int ONE_VALUE = 10;
        public static int HALF_VALUE = 5;
        public CombinationUtils combinationUtils = new CombinationUtils();
        private static int MARK_6_ONE_ZHU_SIZE = 6;
        public final static Integer PRIZE_1 = 60;
        public final static Integer PRIZE_2 = 55;
        public final static Integer PRIZE_3 = 50;
        public final static Integer PRIZE_4 = 45;
        public final static Integer PRIZE_5 = 40;
        public final static Integer PRIZE_6 = 35;
        public final static Integer PRIZE_7 = 30;

        private Map<Integer, Long> initPrizeMap() {
            Map<Integer, Long> prizeMap = new HashMap<>();
            prizeMap.put(PRIZE_1, 0L);
            prizeMap.put(PRIZE_2, 0L);
            prizeMap.put(PRIZE_3, 0L);
            prizeMap.put(PRIZE_4, 0L);
            prizeMap.put(PRIZE_5, 0L);
            prizeMap.put(PRIZE_6, 0L);
            prizeMap.put(PRIZE_7, 0L);
            return prizeMap;
        }

        /**
         * Example: result 1,2,3,4,5,6,7 and input 1,2x3,4,7,10,11 give banker value 20 and 4 leg
         * slots; leg values 25, 20 and 15 give 45=2, 40=1, 35=2, the five ways to pick 4 of the 5
         * legs.
         */
        public Map<Integer, Long> calculateZhuMap(List<Integer> bankerPingMaList0, int bankerTeMa0, List<Integer> bankerNotBingoList0,
                                                  List<Integer> legPingMaList0, int legTeMa0, List<Integer> legNotBingoList0) {
            bankerPingMaList = bankerPingMaList0 == null ? new ArrayList<>() : bankerPingMaList0;
            bankerTeMa = bankerTeMa0;
            bankerNotBingoList = bankerNotBingoList0 == null ? new ArrayList<>() : bankerNotBingoList0;

            legPingMaList = legPingMaList0 == null ? new ArrayList<>() : legPingMaList0;
            legTeMa = legTeMa0;
            legNotBingoList = legNotBingoList0 == null ? new ArrayList<>() : legNotBingoList0;
            Map<Integer, Long> prizeMap = initPrizeMap();

            if (isBingo()) {
                int bZ = getBankerFilledValue();
                // Despite their banker prefixes these values describe the legs; with a leg
                // position-6 match the loop steps by 5, otherwise only multiples of 10 are
                // reachable.
                int bankerPingMaListSize = legPingMaList.size();
                int bankerTeMaSize = legTeMa > 0 ? 1 : 0;
                int bankerTeMaVal = legTeMa > 0 ? HALF_VALUE : ONE_VALUE;
                int bankerNOtBingoListSize = legNotBingoList.size();
                int legMax = getLegMaxValue();
                int legMin = getLegMinValue();
                int legCanFillSize = getLegCanFillSize();
                // count the leg combinations for each reachable leg value, from the highest down
                for (int legFilled = legMax; legFilled >= legMin; legFilled = legFilled - bankerTeMaVal) {
                    // canFillNumSize rounds up, so a leg value of 25 needs three matched legs, one
                    // of them the position-6 match; the other npFill slots take unmatched legs.
                    int canFillNumSize = legFilled / ONE_VALUE + (legFilled % ONE_VALUE == 0 ? 0 : 1);
                    int npFill = legCanFillSize - canFillNumSize;
                    // x0 picks the regular matches, x1 the position-6 match when the value ends in
                    // 5, and x2 the unmatched fillers; nCr gives 0 when r exceeds n, which zeroes
                    // unreachable totals.
                    long x0 = combinationUtils.nCr(bankerPingMaListSize, canFillNumSize - (legFilled % ONE_VALUE == 0 ? 0 : 1)).longValue();
                    long x1 = combinationUtils.nCr(bankerTeMaSize, legFilled % ONE_VALUE == 0 ? 0 : 1).longValue();
                    long x2 = combinationUtils.nCr(bankerNOtBingoListSize, npFill).longValue();
                    long x = x0 * x1 * x2;
                    int z23 = bZ + legFilled;
                    prizeMap.put(z23, x);
                }

            }
            return prizeMap;
        }

        public boolean isBingo() {
            if (getBankerFilledValue() + getLegMaxValue() >= PRIZE_7) {
                return true;
            }
            return false;
        }

        public int getBankerFilledSize() {
            int size = bankerPingMaList.size() + (bankerTeMa > 0 ? 1 : 0) + bankerNotBingoList.size();
            return size;
        }

        public int getBankerFilledValue() {
            int size = bankerPingMaList.size() * ONE_VALUE + (bankerTeMa > 0 ? HALF_VALUE : 0);
            return size;
        }

        public int getLegCanFillSize() {
            return MARK_6_ONE_ZHU_SIZE - getBankerFilledSize();
        }

        /**
         * Caps the leg value at 10 per open slot: with 5 banker numbers one slot is left, so a leg
         * value of 25 is capped at 10.
         */
        public int getLegMaxValue() {
            int x = getLegCanFillSize() * ONE_VALUE;
            int y = legPingMaList.size() * ONE_VALUE + (legTeMa > 0 ? HALF_VALUE : 0);
            if (y < x) {
                return y;
            }
            return x;
        }


        /**
         * Lowest leg value counted: 30 minus the banker value, raised to a multiple of 10 when it
         * ends in 5 (banker 25 gives 5, then 10), and raised further when too few unmatched legs
         * exist to fill the open slots.
         */
        public int getLegMinValue() {
            int bZ = getBankerFilledValue();
            int min = PRIZE_7 - bZ;
            int nFill = getLegCanFillSize();
            if (min % ONE_VALUE == HALF_VALUE) {
                min = ((min / ONE_VALUE) + 1) * ONE_VALUE;
            }

            if (min < 0) {
                min = 0;
            }

            // nFill0 is the number of open slots that must take matched legs; a leg position-6
            // match takes one of them at 5 points, and each other slot counts 10.
            int nFill0 = nFill - legNotBingoList.size();
            if (nFill0 <= 0) {
                return min <= 0 ? 0 : min;
            }
            int addZTeMa = 0;
            if (legTeMa > 0) {
                nFill0 = nFill0 - 1;
                addZTeMa = HALF_VALUE;

            }
            if (nFill0 <= 0) {
                return addZTeMa >= min ? addZTeMa : min;
            }
            addZTeMa = addZTeMa + (ONE_VALUE * nFill0);
            if (addZTeMa >= min) {
                return addZTeMa;
            }
            return min;
        }

    }
}
