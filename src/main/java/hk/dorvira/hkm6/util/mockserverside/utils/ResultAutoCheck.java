/*
 * Scores saved bets against one draw and writes the outcome onto each Hkm6Input: matched numbers,
 * per-prize winning counts, isBingo "Y" or "N" and a checked status. The public autoCheck,
 * mark6_autoCheck and ttl_autoCheck walk a bet list, skip checked bets unless reCheckFlag is true,
 * and route each bet by type, game name or input type to a check method. Check methods parse the
 * bet string, count hits, and take prize counts either from a cal...Zhu method for the ticket as
 * entered or from a cal...STPHao method that sums cal...Zhu over one-number extensions of it.
 * Multi-leg bets combine per-leg hit counts through the calculateNStarTotalBingo methods.
 */
package hk.dorvira.hkm6.util.mockserverside.utils;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.braderix.m6.obj.layout.UsLottoItem;
import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.util.mockserverside.WebConstants;
import hk.dorvira.hkm6.util.mockserverside.dao.CalculateToolItem;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import common.ArrayJoiner;

/**
 * The only field is CU. Every check method writes its results into the Hkm6Input it is given
 * rather than returning them, so the caller sees the outcome through the same objects it passed
 * in.
 */
public class ResultAutoCheck {

    /**
     * One CombinationUtils instance serves every counting method below; they reach it only through
     * nCr and bingoNotBingoMultiple.
     */
    private CombinationUtils CU = new CombinationUtils();

    /**
     * Scores a DA_FU_CHAI_NEW ticket of type ST_PHAO. It builds one candidate ticket per number
     * left in the pool, each one number longer than the entered ticket, runs calDFCZhu on every
     * candidate and adds the seven-tier arrays element by element. The caller's tool is read but
     * never changed; every candidate is a fresh CalculateToolItem.
     */
    private int[] calDFCSTPHao(CalculateToolItem tool) {

        List<CalculateToolItem> newToolList = new ArrayList<>();

        // The leftover pool is 40 minus the numbers already picked, and 8 minus the hits gives how
        // many of those leftovers are hit candidates. Example: selectNum 5 and bingoNum 2 give 35
        // leftovers, 6 hit candidates and 29 miss candidates. A negative count makes its loop run
        // zero times.
        int allSelectNum = 40 - tool.selectNum;
        int allBingoNum = 8 - tool.bingoNum;
        int allNotBingoNum = allSelectNum - allBingoNum;

        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            // The first and third branches set the same fields; only the second differs. When the
            // entered ticket has not hit the special number, the first hit candidate (i == 0) is
            // marked hasSpecial, so exactly one extension is scored as the special number and the
            // rest as ordinary hits.
            if (tool.hasSpecial) {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = tool.hasSpecial;
            } else if (i == 0) {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = true;
            } else {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = tool.hasSpecial;
            }
            newToolList.add(newToolItem);
        }

        // Each miss candidate adds one to selectNum and notBingoNum and keeps the hit count and
        // special flag of the entered ticket.
        for (int i = 0; i < allNotBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum;
            newToolItem.notBingoNum = tool.notBingoNum + 1;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }

        // Seven slots match the length calDFCZhu returns, so prizeMultipleResult[k] is the total
        // for tier k over all candidates. Changing the tier list in calDFCZhu means changing this
        // size and the loop bound together.
        int[] prizeMultipleResult = new int[7];

        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calDFCZhu(newToolItem);

            for (int i = 0; i < 7; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts winning combinations of a DA_FU_CHAI_NEW ticket for seven prize tiers. It first
     * reduces the ticket's hits to one score and returns all zeros unless that score is an
     * accepted code. Otherwise it decodes each listed code into a tier rule and asks
     * CU.bingoNotBingoMultiple for the count.
     */
    private int[] calDFCZhu(CalculateToolItem tool) {

        // Each entry is a two-digit code: the tens digit is passed on as the tier's required
        // count, and the units digit, 0 or 5, picks which rule below applies. The loop skips index
        // 0, so results[0..6] follow codes 70, 60, 50, 40, 30, 65 and 55 in that order, and
        // checkDFC stores them as prize 1 to prize 7.
        List<Integer> prizeCache = new ArrayList<>();
        prizeCache.add(75);
        prizeCache.add(70);
        prizeCache.add(60);
        prizeCache.add(50);
        prizeCache.add(40);
        prizeCache.add(30);
        prizeCache.add(65);
        prizeCache.add(55);
        // Scores 45 and 35 are accepted as passing scores only for tickets that hit the special
        // number. They are not tiers of their own and add no result slot.
        List<Integer> forRiskCache = new ArrayList<>();
        forRiskCache.add(45);
        forRiskCache.add(35);
        // One slot fewer than prizeCache, because code 75 at index 0 takes part only in the score
        // check and never yields a result.
        int[] results = new int[prizeCache.size() - 1];

        int allCalBingoNum;
        // bingoNum includes the special number when it was hit. A special ticket's score is
        // therefore HALF_VALUE for the special plus ONE_VALUE per ordinary hit (bingoNum - 1),
        // while without the special every hit weighs ONE_VALUE. The score must equal a listed code
        // exactly to pass the check below.
        if (tool.hasSpecial) {
            allCalBingoNum = BankerCalculateUtils.Banker.HALF_VALUE + BankerCalculateUtils.Banker.ONE_VALUE * (tool.bingoNum - 1);
        } else {
            allCalBingoNum = BankerCalculateUtils.Banker.ONE_VALUE * tool.bingoNum;
        }
        // This one gate decides all tiers at once: when the score is not listed, every slot is set
        // to 0 inside the loop and CU is never called.
        boolean isAllBingo = prizeCache.contains(allCalBingoNum);
        if (!isAllBingo && tool.hasSpecial) {
            isAllBingo = forRiskCache.contains(allCalBingoNum);
        }

        for (int i = 0; i < prizeCache.size(); i++) {
            if (i == 0) {
                continue;
            }
            int resultIndex = i - 1;
            if (!isAllBingo) {
                results[resultIndex] = 0;
                continue;
            }
            int resultCode = prizeCache.get(i);
            // Splits the code into its digits. For 65, tail is 5 and head is (65 - 5) / 10 = 6;
            // for 40, tail is 0 and head is 4.
            int tail = resultCode % 10;
            int head = (resultCode - tail) / 10;
            BigInteger multiple;
            // Codes whose tens digit is neither 4 nor 3 follow the tail rule: tail 0 counts with
            // 7, tail 5 with 6, and a ticket without the special gets 0 for tail-5 codes. A
            // special ticket passes bingoNum - 1, so the special number is not counted again as an
            // ordinary hit.
            if (head != 4 && head != 3) {
                if (tool.hasSpecial) {
                    if (tail == 0) {
                        multiple = CU.bingoNotBingoMultiple(tool.bingoNum - 1, tool.notBingoNum, head, 7);
                    } else {
                        multiple = CU.bingoNotBingoMultiple(tool.bingoNum - 1, tool.notBingoNum, head, 6);
                    }
                } else {
                    if (tail == 0) {
                        multiple = CU.bingoNotBingoMultiple(tool.bingoNum, tool.notBingoNum, head, 7);
                    } else {
                        multiple = new BigInteger("0");
                    }
                }

            } else {
                if (tool.hasSpecial) {
                    // For the 40 and 30 tiers, a special ticket passes bingoNum - 1 hits and its
                    // special number as one extra miss (notBingoNum + 1), so the special is
                    // treated as a miss in these tiers.
                    multiple = CU.bingoNotBingoMultiple(tool.bingoNum - 1, tool.notBingoNum + 1, head, 7);
                } else {
                    multiple = CU.bingoNotBingoMultiple(tool.bingoNum, tool.notBingoNum, head, 7);
                }
            }

            // BigInteger.intValue keeps only the low 32 bits, so a count above Integer.MAX_VALUE
            // would not carry over into the int array.
            results[resultIndex] = multiple.intValue();
        }

        return results;
    }

    /**
     * Same candidate expansion as calDFCSTPHao, but with a pool of 49, a hit allowance of 7 and
     * eight tiers summed from calDLTZhu. Example: selectNum 6 and bingoNum 3 give 43 leftovers, 4
     * hit candidates and 39 miss candidates.
     */
    private int[] calDLTSTPHao(CalculateToolItem tool) {

        List<CalculateToolItem> newToolList = new ArrayList<>();

        int allSelectNum = 49 - tool.selectNum;
        int allBingoNum = 7 - tool.bingoNum;
        int allNotBingoNum = allSelectNum - allBingoNum;

        for (int i = 0; i < allBingoNum; i++) {

            CalculateToolItem newToolItem = new CalculateToolItem();

            // As in calDFCSTPHao, only the i == 0 branch differs: a ticket that missed the special
            // gets exactly one hit candidate marked hasSpecial.
            if (tool.hasSpecial) {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = tool.hasSpecial;
            } else if (i == 0) {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = true;
            } else {
                newToolItem.selectNum = tool.selectNum + 1;
                newToolItem.bingoNum = tool.bingoNum + 1;
                newToolItem.notBingoNum = tool.notBingoNum;
                newToolItem.hasSpecial = tool.hasSpecial;
            }
            newToolList.add(newToolItem);
        }

        for (int i = 0; i < allNotBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum;
            newToolItem.notBingoNum = tool.notBingoNum + 1;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }

        // Eight slots match the length of calDLTZhu's result.
        int[] prizeMultipleResult = new int[8];

        for (CalculateToolItem newToolItem : newToolList) {

            int[] resultMultiple = calDLTZhu(newToolItem);
            for (int i = 0; i < 8; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts winning combinations of a DA_LE_TOU ticket for eight tiers. It uses the same score
     * gate and digit decoding as calDFCZhu, but has no extra accepted scores and no separate rule
     * for heads 4 and 3.
     */
    private int[] calDLTZhu(CalculateToolItem tool) {

        // Code 65 at index 0 takes part only in the score check. results[0..7] follow 60, 55, 50,
        // 45, 40, 35, 25 and 30, which checkDLT stores as prize 1 to prize 8.
        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(65);
        prizeCache.add(60);
        prizeCache.add(55);
        prizeCache.add(50);
        prizeCache.add(45);
        prizeCache.add(40);
        prizeCache.add(35);
        prizeCache.add(25);
        prizeCache.add(30);
        int[] results = new int[prizeCache.size() - 1];

        int allCalBingoNum;
        // Same score as in calDFCZhu; here only the prizeCache codes are accepted as passing
        // scores.
        if (tool.hasSpecial) {
            allCalBingoNum = BankerCalculateUtils.Banker.HALF_VALUE + BankerCalculateUtils.Banker.ONE_VALUE * (tool.bingoNum - 1);
        } else {
            allCalBingoNum = BankerCalculateUtils.Banker.ONE_VALUE * tool.bingoNum;
        }
        boolean isAllBingo = prizeCache.contains(allCalBingoNum);


        for (int i = 0; i < prizeCache.size(); i++) {
            if (i == 0) {
                continue;
            }
            int resultIndex = i - 1;

            if (!isAllBingo) {
                results[resultIndex] = 0;
                continue;
            }

            int resultCode = prizeCache.get(i);
            int tail = resultCode % 10;
            int head = (resultCode - tail) / 10;
            BigInteger multiple;
            // With the special hit, tail-0 codes use 6 and tail-5 codes use 5, each with bingoNum
            // - 1 ordinary hits. Without the special, only tail-0 codes can pay and tail-5 codes
            // give 0.
            if (tool.hasSpecial) {
                if (tail == 0) {
                    multiple = CU.bingoNotBingoMultiple(tool.bingoNum - 1, tool.notBingoNum, head, 6);
                } else {
                    multiple = CU.bingoNotBingoMultiple(tool.bingoNum - 1, tool.notBingoNum, head, 5);
                }
            } else {
                if (tail == 0) {
                    multiple = CU.bingoNotBingoMultiple(tool.bingoNum, tool.notBingoNum, head, 6);
                } else {
                    multiple = new BigInteger("0");
                }
            }
            results[resultIndex] = multiple.intValue();
        }
        return results;
    }

    /**
     * JIN_QI_539 candidate expansion with a pool of 39 and a hit allowance of 5. There is no
     * special number, so each hit candidate just adds one hit, and the four-slot sums match
     * calJC539Zhu. Example: selectNum 6 and bingoNum 2 give 33 leftovers, 3 hit candidates and 30
     * miss candidates.
     */
    private int[] calJC539STPHao(CalculateToolItem tool) {
        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allSelectNum = 39 - tool.selectNum;
        int allBingoNum = 5 - tool.bingoNum;
        int allNotBingoNum = allSelectNum - allBingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum + 1;
            newToolItem.notBingoNum = tool.notBingoNum;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }
        for (int i = 0; i < allNotBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum;
            newToolItem.notBingoNum = tool.notBingoNum + 1;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }
        int[] prizeMultipleResult = new int[4];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calJC539Zhu(newToolItem);
            for (int i = 0; i < 4; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts winning combinations for the four JIN_QI_539 tiers 50, 40, 30 and 20, which
     * checkJC539 stores as prize 1 to prize 4. No index is skipped here, so every listed code
     * yields a slot.
     */
    private int[] calJC539Zhu(CalculateToolItem tool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(50);
        prizeCache.add(40);
        prizeCache.add(30);
        prizeCache.add(20);
        int[] results = new int[prizeCache.size()];

        boolean isAllBingo;
        // The score is ONE_VALUE per hit only; if it matches no listed code, all four slots stay
        // 0.
        int requiredBingoNum = BankerCalculateUtils.Banker.ONE_VALUE * tool.bingoNum;
        isAllBingo = prizeCache.contains(requiredBingoNum);

        for (int i = 0; i < prizeCache.size(); i++) {
            if (!isAllBingo) {
                results[i] = 0;
                continue;
            }
            int resultCode = prizeCache.get(i);
            int head = resultCode / 10;
            // Each code's tens digit is passed as the tier count together with the ticket's hit
            // and miss counts and 5; code 30, for example, passes head 3.
            BigInteger multiple = CU.bingoNotBingoMultiple(tool.bingoNum, tool.notBingoNum, head, 5);
            results[i] = multiple.intValue();
        }
        return results;
    }

    /**
     * LI_HE_CHAI_38 expansion. Only hit candidates are built, 6 - bingoNum of them, and a
     * candidate is kept only when its selectNum equals its bingoNum, which holds only if the
     * entered ticket had no misses; any miss leaves the list empty and all four sums 0. Example: 3
     * numbers that all hit give 3 identical candidates with 4 hits out of 4, so each tier is 3
     * times calLhc38Zhu for 4 hits.
     */
    private int[] calLhc38STPHao(CalculateToolItem tool) {
        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allBingoNum = 6 - tool.bingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum + 1;
            newToolItem.notBingoNum = tool.notBingoNum;
            newToolItem.hasSpecial = tool.hasSpecial;
            if (newToolItem.selectNum == newToolItem.bingoNum) {
                newToolList.add(newToolItem);
            }
        }
        int[] prizeMultipleResult = new int[4];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calLhc38Zhu(newToolItem);
            for (int i = 0; i < 4; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts LI_HE_CHAI_38 combinations for tiers needing 5, 4, 3 and 2 hits, using only the hit
     * count and nCr, with no score gate. checkLhc38 maps results[0..3] to the 5-, 4-, 3- and 2-hit
     * tiers.
     */
    private int[] calLhc38Zhu(CalculateToolItem tool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(50);
        prizeCache.add(40);
        prizeCache.add(30);
        prizeCache.add(20);
        int[] results = new int[prizeCache.size()];

        for (int i = 0; i < prizeCache.size(); i++) {
            int resultCode = prizeCache.get(i);
            int head = resultCode / 10;
            // A tier pays only when there are at least head hits. With 4 hits the slots are 0,
            // nCr(4, 4), nCr(4, 3) and nCr(4, 2).
            if (tool.bingoNum >= head) {
                BigInteger multiple = CU.nCr(tool.bingoNum, head);
                results[i] = multiple.intValue();
            } else {
                results[i] = 0;
            }

        }
        return results;
    }

    /**
     * LI_HE_CHAI_39 version of the expansion: 5 - bingoNum hit candidates, kept only when the
     * entered ticket had no misses, summed over three tiers.
     */
    private int[] calLhc39STPHao(CalculateToolItem tool) {
        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allBingoNum = 5 - tool.bingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum + 1;
            newToolItem.notBingoNum = tool.notBingoNum;
            newToolItem.hasSpecial = tool.hasSpecial;
            if (newToolItem.selectNum == newToolItem.bingoNum) {
                newToolList.add(newToolItem);
            }
        }
        int[] prizeMultipleResult = new int[3];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calLhc39Zhu(newToolItem);
            for (int i = 0; i < 3; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Three tiers needing 4, 3 and 2 hits; checkLhc39 maps results[0..2] to the 4-, 3- and 2-hit
     * tiers. There is no score gate, so any ticket with at least two hits gets nCr(bingoNum, 2) in
     * the last slot.
     */
    private int[] calLhc39Zhu(CalculateToolItem tool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(40);
        prizeCache.add(30);
        prizeCache.add(20);
        int[] results = new int[prizeCache.size()];

        for (int i = 0; i < prizeCache.size(); i++) {
            int resultCode = prizeCache.get(i);
            int head = resultCode / 10;
            if (tool.bingoNum >= head) {
                BigInteger multiple = CU.nCr(tool.bingoNum, head);
                results[i] = multiple.intValue();
            } else {
                results[i] = 0;
            }

        }
        return results;
    }

    /**
     * LI_HE_CHAI_49 expansion: 6 - bingoNum hit candidates, kept only for a ticket with no misses,
     * summed over the three tiers of calLhc49Zhu.
     */
    private int[] calLhc49STPHao(CalculateToolItem tool) {
        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allBingoNum = 6 - tool.bingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum + 1;
            newToolItem.notBingoNum = tool.notBingoNum;
            newToolItem.hasSpecial = tool.hasSpecial;
            if (newToolItem.selectNum == newToolItem.bingoNum) {
                newToolList.add(newToolItem);
            }
        }
        int[] prizeMultipleResult = new int[3];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calLhc49Zhu(newToolItem);
            for (int i = 0; i < 3; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Same rule as calLhc39Zhu: tiers needing 4, 3 and 2 hits, each the nCr of the hit count when
     * it is large enough and 0 otherwise.
     */
    private int[] calLhc49Zhu(CalculateToolItem tool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(40);
        prizeCache.add(30);
        prizeCache.add(20);
        int[] results = new int[prizeCache.size()];

        for (int i = 0; i < prizeCache.size(); i++) {
            int resultCode = prizeCache.get(i);
            int head = resultCode / 10;
            if (tool.bingoNum >= head) {
                BigInteger multiple = CU.nCr(tool.bingoNum, head);
                results[i] = multiple.intValue();
            } else {
                results[i] = 0;
            }

        }
        return results;
    }

    /**
     * WEI_LI_CHAI expansion of the main numbers only, with a pool of 38 and a hit allowance of 6.
     * The special-number tool is passed to every candidate unchanged, so an extension never
     * changes whether the special counts. Ten slots match calWLCZhu.
     */
    private int[] calWLCSTPHao(CalculateToolItem selectTool, CalculateToolItem specialTool) {

        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allSelectNum = 38 - selectTool.selectNum;
        int allBingoNum = 6 - selectTool.bingoNum;
        int allNotBingoNum = allSelectNum - allBingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = selectTool.selectNum + 1;
            newToolItem.bingoNum = selectTool.bingoNum + 1;
            newToolItem.notBingoNum = selectTool.notBingoNum;
            newToolItem.hasSpecial = selectTool.hasSpecial;
            newToolList.add(newToolItem);
        }
        for (int i = 0; i < allNotBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = selectTool.selectNum + 1;
            newToolItem.bingoNum = selectTool.bingoNum;
            newToolItem.notBingoNum = selectTool.notBingoNum + 1;
            newToolItem.hasSpecial = selectTool.hasSpecial;
            newToolList.add(newToolItem);
        }
        int[] prizeMultipleResult = new int[10];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calWLCZhu(newToolItem, specialTool);
            for (int i = 0; i < 10; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts WEI_LI_CHAI combinations for ten tiers from a main-number tool and a special-number
     * tool. No index is skipped, so results[k] follows prizeCache[k]: 65, 60, 55, 50, 45, 40, 35,
     * 25, 30, 15. checkWLC stores them as prize 1 to prize 10.
     */
    private int[] calWLCZhu(CalculateToolItem selectTool, CalculateToolItem specialTool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(65);
        prizeCache.add(60);
        prizeCache.add(55);
        prizeCache.add(50);
        prizeCache.add(45);
        prizeCache.add(40);
        prizeCache.add(35);
        prizeCache.add(25);
        prizeCache.add(30);
        prizeCache.add(15);
        int[] results = new int[prizeCache.size()];

        boolean isAllBingo;
        // The score is ONE_VALUE per main hit plus HALF_VALUE when the special was hit
        // (specialTool.bingoNum is 0 or 1). It must equal a listed code exactly, or all slots are
        // 0.
        int requiredBingoNum = BankerCalculateUtils.Banker.ONE_VALUE * selectTool.bingoNum +
                BankerCalculateUtils.Banker.HALF_VALUE * specialTool.bingoNum;

        isAllBingo = prizeCache.contains(requiredBingoNum);

        for (int i = 0; i < prizeCache.size(); i++) {
            if (!isAllBingo) {
                results[i] = 0;
                continue;
            }
            int resultCode = prizeCache.get(i);
            int tail = resultCode % 10;
            int head = (resultCode - tail) / 10;

            // Codes ending in 5 pay only when the special was hit, and codes ending in 0 only when
            // it was not, so a ticket never collects both forms of one head. The count itself
            // leaves out the special and passes 6 with the main hit and miss counts.
            if (tail != 0 && specialTool.bingoNum == 0) {
                results[i] = 0;
            } else if (tail == 0 && specialTool.bingoNum != 0) {
                results[i] = 0;
            } else {
                BigInteger multiple = CU.bingoNotBingoMultiple(selectTool.bingoNum, selectTool.notBingoNum, head, 6);
                results[i] = multiple.intValue();
            }
        }
        return results;
    }

    /**
     * WIN_WIN expansion with a pool of 24, a hit allowance of 12 and no special number; four slots
     * match calWinZhu. Example: selectNum 10 and bingoNum 4 give 14 leftovers, 8 hit candidates
     * and 6 miss candidates.
     */
    private int[] calWinSTPHao(CalculateToolItem tool) {

        List<CalculateToolItem> newToolList = new ArrayList<>();
        int allSelectNum = 24 - tool.selectNum;
        int allBingoNum = 12 - tool.bingoNum;
        int allNotBingoNum = allSelectNum - allBingoNum;
        for (int i = 0; i < allBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum + 1;
            newToolItem.notBingoNum = tool.notBingoNum;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }
        for (int i = 0; i < allNotBingoNum; i++) {
            CalculateToolItem newToolItem = new CalculateToolItem();
            newToolItem.selectNum = tool.selectNum + 1;
            newToolItem.bingoNum = tool.bingoNum;
            newToolItem.notBingoNum = tool.notBingoNum + 1;
            newToolItem.hasSpecial = tool.hasSpecial;
            newToolList.add(newToolItem);
        }
        int[] prizeMultipleResult = new int[4];
        for (CalculateToolItem newToolItem : newToolList) {
            int[] resultMultiple = calWinZhu(newToolItem);
            for (int i = 0; i < 4; i++) {
                prizeMultipleResult[i] = prizeMultipleResult[i] + resultMultiple[i];
            }
        }
        return prizeMultipleResult;
    }

    /**
     * Counts WIN_WIN combinations for tiers whose codes carry 12, 11, 10 and 9 as tens, stored by
     * checkWIN as prize 1 to prize 4. The swap below works on counts alone, so 3 hits and 10
     * misses are scored as if they were 10 hits and 3 misses; on a tie the hits are kept.
     */
    private int[] calWinZhu(CalculateToolItem tool) {

        List<Integer> prizeCache = new ArrayList<>();

        prizeCache.add(120);
        prizeCache.add(110);
        prizeCache.add(100);
        prizeCache.add(90);
        int[] results = new int[prizeCache.size()];

        int bingoNumGroup;
        int notBingoNumGroup;
        boolean isAllBingo;

        // the larger of the two groups is counted as the bingo group
        if (tool.bingoNum < tool.notBingoNum) {
            bingoNumGroup = tool.notBingoNum;
            notBingoNumGroup = tool.bingoNum;
        } else {
            bingoNumGroup = tool.bingoNum;
            notBingoNumGroup = tool.notBingoNum;
        }

        // Only the larger group's size, scaled by ONE_VALUE, is checked against the codes; no
        // match means all zeros.
        isAllBingo = prizeCache.contains(bingoNumGroup * BankerCalculateUtils.Banker.ONE_VALUE);

        for (int i = 0; i < prizeCache.size(); i++) {
            if (!isAllBingo) {
                results[i] = 0;
                continue;
            }
            int resultCode = prizeCache.get(i);
            int head = resultCode / 10;
            // The head comes from the code (120 gives 12), and 12 is passed as the last argument
            // for every tier.
            BigInteger multiple = CU.bingoNotBingoMultiple(bingoNumGroup, notBingoNumGroup, head, 12);
            results[i] = multiple.intValue();
        }
        return results;
    }

    /**
     * Sum of nCr(count, 1) over every leg with at least one hit. It serves as the one-number total
     * for multi-leg bets and as slot 2 for mark6checkTianDi.
     */
    private int calculate1StarTotalBingo (List<Integer> bingoCountForeach) {
        if (CollectionUtils.isEmpty(bingoCountForeach) || bingoCountForeach.size() < 1) {
            return 0;
        }
        // Legs with no hits are dropped, so the combination loops in these methods only ever
        // combine legs that hit.
        List<Integer> realCount = new ArrayList<>();
        for (Integer integer :bingoCountForeach) {
            if (integer>0) {
                realCount.add(integer);
            }
        }
        int realCountSize = realCount.size();
        if (realCountSize < 1) {
            return 0;
        }

        int resultBingoNum=0;

        for (int i=0;i<realCountSize;i++){

            Integer current_i = realCount.get(i);

            int current_total_bingo_num = CU.nCr(current_i, 1).intValue();

            resultBingoNum = resultBingoNum + current_total_bingo_num;
        }

        return resultBingoNum;
    }

    /**
     * Sum, over every pair of hit legs i < j, of nCr(count_i, 1) times nCr(count_j, 1), one number
     * from each of two different legs. Example with leg counts [2, 0, 3, 1]: the zero leg is
     * dropped, leaving [2, 3, 1], and the pairs are (2, 3), (2, 1) and (3, 1). It returns 0 when
     * fewer than two legs were given or fewer than two of them hit.
     */
    private int calculate2StarTotalBingo (List<Integer> bingoCountForeach) {
        if (CollectionUtils.isEmpty(bingoCountForeach) || bingoCountForeach.size() < 2) {
            return 0;
        }
        List<Integer> realCount = new ArrayList<>();
        for (Integer integer :bingoCountForeach) {
            if (integer>0) {
                realCount.add(integer);
            }
        }
        int realCountSize = realCount.size();
        if (realCountSize < 2) {
            return 0;
        }
        int resultBingoNum=0;

        // The outer bound stops one short so that j always has a partner. The inner loop visits
        // each later leg once, so each unordered pair is counted exactly once.
        for (int i=0;i<realCountSize-1;i++){

            Integer current_i = realCount.get(i);

            int current_total_bingo_num = CU.nCr(current_i, 1).intValue();

            for ( int j = i+1;j<realCountSize;j++ ) {
                Integer current_j = realCount.get(j);
                int target_total_bingo_num = CU.nCr(current_j, 1).intValue();
                int tmp = current_total_bingo_num*target_total_bingo_num;
                resultBingoNum = resultBingoNum + tmp;
            }
        }

        return resultBingoNum;
    }

    /**
     * Same scheme for triples of distinct hit legs i < j < m, each adding the product of their
     * three nCr(count, 1) values; fewer than three hit legs give 0. For counts [2, 3, 1, 4] the
     * triples are (2, 3, 1), (2, 3, 4), (2, 1, 4) and (3, 1, 4).
     */
    private int calculate3StarTotalBingo (List<Integer> bingoCountForeach) {
        if (CollectionUtils.isEmpty(bingoCountForeach) || bingoCountForeach.size() < 3) {
            return 0;
        }
        List<Integer> realCount = new ArrayList<>();
        for (Integer integer :bingoCountForeach) {
            if (integer>0) {
                realCount.add(integer);
            }
        }

        int realCountSize = realCount.size();
        if (realCountSize < 3) {
            return 0;
        }
        int resultBingoNum=0;

        for (int i=0;i<realCountSize-2;i++){

            Integer current_i = realCount.get(i);

            int current_total_bingo_num = CU.nCr(current_i, 1).intValue();

            for ( int j = i+1;j<realCountSize-1;j++ ) {
                Integer current_j = realCount.get(j);
                int target_total_bingo_num = CU.nCr(current_j, 1).intValue();

                for (int m = j+1;m<realCountSize;m++) {
                    Integer current_m = realCount.get(m);
                    int temp1 = CU.nCr(current_m, 1).intValue();
                    int tmp2 = current_total_bingo_num*target_total_bingo_num*temp1;
                    resultBingoNum = resultBingoNum + tmp2;
                }

            }
        }

        return resultBingoNum;
    }

    /**
     * Same scheme for quadruples of distinct hit legs i < j < m < k, each adding the product of
     * four nCr(count, 1) values. Each loop bound is one less than the next inner one, so the later
     * indices always fit, and fewer than four hit legs give 0.
     */
    private int calculate4StarTotalBingo (List<Integer> bingoCountForeach) {

        if (CollectionUtils.isEmpty(bingoCountForeach) || bingoCountForeach.size() < 4) {
            return 0;
        }
        List<Integer> realCount = new ArrayList<>();
        for (Integer integer :bingoCountForeach) {
            if (integer>0) {
                realCount.add(integer);
            }
        }

        int realCountSize = realCount.size();
        if (realCountSize < 4) {
            return 0;
        }

        int resultBingoNum=0;

        for (int i=0;i<realCountSize-3;i++){

            Integer current_i = realCount.get(i);

            int current_total_bingo_num = CU.nCr(current_i, 1).intValue();


            for ( int j = i+1;j<realCountSize-2;j++ ) {
                Integer current_j = realCount.get(j);

                int target_total_bingo_num = CU.nCr(current_j, 1).intValue();

                for (int m = j+1;m<realCountSize-1;m++) {
                    Integer current_m = realCount.get(m);

                    int temp1 = CU.nCr(current_m, 1).intValue();

                    for (int k = m+1;k<realCountSize;k++) {
                        Integer current_k = realCount.get(k);


                        int temp2 = CU.nCr(current_k, 1).intValue();

                        int tmp3 = current_total_bingo_num*target_total_bingo_num*temp1*temp2;
                        resultBingoNum = resultBingoNum + tmp3;

                    }
                }

            }
        }

        return resultBingoNum;
    }

    /**
     * Checks one DA_FU_CHAI_NEW bet. The last drawn number is taken as the special code and the
     * rest as ordinary draws, and the bet string is parsed into numbers. The hits, ordinary ones
     * first and then the special when hit, become bingoDetail and the tool handed to calDFCZhu or
     * calDFCSTPHao.
     */
    private void checkDFC(Hkm6Input input, LotteryInfoMainChaiItemBase item) {
        // The draw is copied before remove, so item.unsort_result keeps all its numbers for the
        // other bets checked against the same item.
        List<Integer> dfResult = new ArrayList<>(item.unsort_result);
        Integer specialCode = dfResult.remove(dfResult.size() - 1);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        boolean isBingoSpecial = userInput.contains(specialCode);

        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : dfResult) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        if (isBingoSpecial) {
            bingoNum.add(specialCode);
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        // bingoNum includes the special code when it was hit; the cal methods take it off again
        // through hasSpecial.
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = isBingoSpecial;
        int[] results = null;
        // Only S_HAO, ST_ZHUHE and ST_PHAO assign results, and the first two share calDFCZhu. The
        // bet's input type is expected to be one of them before the sum below reads results.
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calDFCZhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calDFCZhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calDFCSTPHao(selectTool);
        }
        int bingoMultiple = 0;

        // isBingo is "Y" when any tier count is positive.
        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
        // The seven slots map straight onto prize1Zhu through prize7Zhu.
        input.setPrize1Zhu(results[0]);
        input.setPrize2Zhu(results[1]);
        input.setPrize3Zhu(results[2]);
        input.setPrize4Zhu(results[3]);
        input.setPrize5Zhu(results[4]);
        input.setPrize6Zhu(results[5]);
        input.setPrize7Zhu(results[6]);

    }

    /**
     * Same flow as checkDFC, for DA_LE_TOU with eight tiers. The last drawn number is the special
     * code and is added to the hits when the bet contains it.
     */
    private void checkDLT(Hkm6Input input, LotteryInfoMainChaiItemBase item) {
        List<Integer> dltResult = new ArrayList<>(item.unsort_result);
        Integer specialCode = dltResult.remove(dltResult.size() - 1);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        boolean isBingoSpecial = userInput.contains(specialCode);

        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : dltResult) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        if (isBingoSpecial) {
            bingoNum.add(specialCode);
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = isBingoSpecial;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calDLTZhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calDLTZhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calDLTSTPHao(selectTool);
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
        input.setPrize1Zhu(results[0]);
        input.setPrize2Zhu(results[1]);
        input.setPrize3Zhu(results[2]);
        input.setPrize4Zhu(results[3]);
        input.setPrize5Zhu(results[4]);
        input.setPrize6Zhu(results[5]);
        input.setPrize7Zhu(results[6]);
        input.setPrize8Zhu(results[7]);
    }

    /**
     * Checks a JIN_QI_539 bet. Every drawn number is ordinary, hasSpecial is always false, and the
     * four tier counts go to prize1Zhu through prize4Zhu.
     */
    private void checkJC539(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> jc539Result = new ArrayList<>(item.unsort_result);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : jc539Result) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calJC539Zhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calJC539Zhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calJC539STPHao(selectTool);
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
        input.setPrize1Zhu(results[0]);
        input.setPrize2Zhu(results[1]);
        input.setPrize3Zhu(results[2]);
        input.setPrize4Zhu(results[3]);

    }

    /**
     * Checks a LI_HE_CHAI_38 bet. The last drawn number is dropped and never scored. Tier counts
     * come from calLhc38Zhu or calLhc38STPHao, and each tier the bet did not buy is then zeroed
     * before isBingo is decided.
     */
    private void checkLhc38(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> lhc38Result = new ArrayList<>(item.unsort_result);
        lhc38Result.remove(lhc38Result.size() - 1);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : lhc38Result) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calLhc38Zhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calLhc38Zhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calLhc38STPHao(selectTool);
        }
        // Masking comes before the sum, so a bet that hit only in tiers it did not buy ends with
        // isBingo "N". Index 0 is the 5-hit tier, hence the optZhu5 check.
        if (input.getOptZhu5() == 0) {
            results[0] = 0;
        }
        if (input.getOptZhu4() == 0) {
            results[1] = 0;
        }
        if (input.getOptZhu3() == 0) {
            results[2] = 0;
        }
        if (input.getOptZhu2() == 0) {
            results[3] = 0;
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }

        // The slots are written in reverse so that each OptPrizeZhuN holds the count for the N-hit
        // tier.
        input.setOptPrizeZhu2(results[3]);
        input.setOptPrizeZhu3(results[2]);
        input.setOptPrizeZhu4(results[1]);
        input.setOptPrizeZhu5(results[0]);

    }

    /**
     * Checks a LI_HE_CHAI_39 bet with three tiers (4, 3 and 2 hits). Unlike checkLhc38 and
     * checkLhc49, it compares every drawn number, including the last.
     */
    private void checkLhc39(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> lhc39Result = new ArrayList<>(item.unsort_result);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : lhc39Result) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calLhc39Zhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calLhc39Zhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calLhc39STPHao(selectTool);
        }
        // results[0] is the 4-hit tier, so optZhu4 guards it; optZhu3 and optZhu2 guard the next
        // two slots.
        if (input.getOptZhu4() == 0) {
            results[0] = 0;
        }
        if (input.getOptZhu3() == 0) {
            results[1] = 0;
        }
        if (input.getOptZhu2() == 0) {
            results[2] = 0;
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }

        input.setOptPrizeZhu2(results[2]);
        input.setOptPrizeZhu3(results[1]);
        input.setOptPrizeZhu4(results[0]);
    }

    /**
     * Checks a LI_HE_CHAI_49 bet. The last drawn number is dropped, and the rest of the flow
     * matches checkLhc39 with the three tiers of calLhc49Zhu.
     */
    private void checkLhc49(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> lhc49Result = new ArrayList<>(item.unsort_result);
        lhc49Result.remove(lhc49Result.size() - 1);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : lhc49Result) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calLhc49Zhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calLhc49Zhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calLhc49STPHao(selectTool);
        }
        if (input.getOptZhu4() == 0) {
            results[0] = 0;
        }
        if (input.getOptZhu3() == 0) {
            results[1] = 0;
        }
        if (input.getOptZhu2() == 0) {
            results[2] = 0;
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }

        input.setOptPrizeZhu2(results[2]);
        input.setOptPrizeZhu3(results[1]);
        input.setOptPrizeZhu4(results[0]);

    }

    /**
     * Checks a STAR_3 bet of three position legs against the draw in its given order, for three
     * bet kinds: straight (exact order), group (same numbers in any order) and pair (first two or
     * last two in place). Each kind is scored only when its optZhu field is positive, and isBingo
     * follows the sum of the three prize fields.
     */
    private void checkStar3(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> zhengResult = new ArrayList<>(item.unsort_result);
        // The sorted copy lets group combinations, which are also sorted, be compared as strings.
        List<Integer> zuResult = new ArrayList<>(item.unsort_result);
        Collections.sort(zuResult);
        String zhengResultStr = CollectionUtils.list2string(zhengResult);
        String zuResultStr = CollectionUtils.list2string(zuResult);
        // Pair targets are built with "," between numbers to match substrings cut later from
        // list2string output, so both formats must use the same separator. For a draw of 1, 2, 3
        // the targets are "1,2" and "2,3".
        String duiResult1 = zhengResult.get(0) + "," +
                zhengResult.get(1);
        String duiResult2 = zhengResult.get(1) + "," +
                zhengResult.get(2);
        KLog.d("zhengResultStr " + zhengResultStr);
        KLog.d("zuResultStr " + zuResultStr);
        KLog.d("duiResult1 " + duiResult1);
        KLog.d("duiResult2 " + duiResult2);

        // The bet must have three legs split on x or X, read as the hundreds, tens and units
        // positions in that order.
        String[] userInputArray = input.getInput().split("[xX]");

        List<Integer> hundred = CollectionUtils.string2intList(userInputArray[0]);
        List<Integer> decade = CollectionUtils.string2intList(userInputArray[1]);
        List<Integer> unit = CollectionUtils.string2intList(userInputArray[2]);
        List<String> userZheng = new ArrayList<>();
        List<String> userZu = new ArrayList<>();
        List<Integer> zuTemp;
        // Every choice of one number per leg becomes a straight combination in leg order, and the
        // same combination sorted becomes a group combination. Example: legs [1,2] x [1,2] x [3]
        // give straights (1,1,3), (1,2,3), (2,1,3), (2,2,3) and groups (1,1,3), (1,2,3), (1,2,3),
        // (2,2,3).
        for (int i = 0; i < hundred.size(); i++) {
            Integer hundredSingle = hundred.get(i);
            for (int j = 0; j < decade.size(); j++) {
                Integer decadeSingle = decade.get(j);
                for (int k = 0; k < unit.size(); k++) {
                    Integer unitSingle = unit.get(k);
                    zuTemp = new ArrayList<>();
                    zuTemp.add(hundredSingle);
                    zuTemp.add(decadeSingle);
                    zuTemp.add(unitSingle);
                    userZheng.add(CollectionUtils.list2string(zuTemp));
                    KLog.d("zhengList " + CollectionUtils.list2string(zuTemp));
                    // Combinations whose three entries are all equal, as compared with != on the
                    // boxed Integers, are kept out of the group list, so such a triple can only
                    // win as a straight.
                    if (hundredSingle != decadeSingle || decadeSingle != unitSingle) {
                        Collections.sort(zuTemp);
                        userZu.add(CollectionUtils.list2string(zuTemp));
                        KLog.d("zuList " + CollectionUtils.list2string(zuTemp));
                    }
                }
            }
        }

        // The straight prize is set to 1 on a match, not to the number of matching combinations,
        // so duplicate numbers inside a leg cannot raise it.
        if (input.getOptZhuZheng() > 0) {
            if (userZheng.contains(zhengResultStr)) {
                input.setOptPrizeZhuZheng(1);
            }
        }
        // The group prize is the number of group combinations equal to the sorted draw; in the
        // example above, a draw of 1, 2, 3 matches twice.
        if (input.getOptZhuZu() > 0) {
            int count = 0;
            for (String zu : userZu) {
                if (zuResultStr.equals(zu)) {
                    count++;
                    KLog.d("zuResultStr " + zuResultStr + ", zu " + zu + ", BINGO");
                } else {
                    KLog.d("zuResultStr " + zuResultStr + ", zu " + zu + ", not bingo");
                }
            }
            input.setOptPrizeZhuZu(count);
        }
        if (input.getOptZhuDui() > 0) {
            int count = 0;
            for (String zheng : userZheng) {
                // part1 is everything before the last comma (the first two numbers), and part2 is
                // everything after the first comma (the last two). For "1,2,9" they are "1,2" and
                // "2,9".
                int indexDot = zheng.indexOf(",");
                int indexDot2 = zheng.lastIndexOf(",");
                String part1 = zheng.substring(0, indexDot2);
                String part2 = zheng.substring(indexDot + 1);
                KLog.d("dui1 " + part1 + ", dui2 " + part2);

                // A combination counts once, even when both its front pair and its back pair
                // match.
                if (part1.equals(duiResult1) || part2.equals(duiResult2)) {
                    count++;
                    KLog.d("zheng " + zheng + ", duiResult1 " + duiResult1 + ", duiResult2 " + duiResult2 + ", BINGO");
                } else {
                    KLog.d("zheng " + zheng + ", duiResult1 " + duiResult1 + ", duiResult2 " + duiResult2 + ", not bingo");
                }
            }
            input.setOptPrizeZhuDui(count);
        }
        if ((input.getOptPrizeZhuZheng() + input.getOptPrizeZhuZu() + input.getOptPrizeZhuDui()) > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
    }

    /**
     * Checks a STAR_4 bet of four position legs for straight and group prizes only, with the same
     * combination building and counting as checkStar3; there is no pair prize.
     */
    private void checkStar4(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> zhengResult = new ArrayList<>(item.unsort_result);
        List<Integer> zuResult = new ArrayList<>(item.unsort_result);
        Collections.sort(zuResult);
        String zhengResultStr = CollectionUtils.list2string(zhengResult);
        String zuResultStr = CollectionUtils.list2string(zuResult);
        KLog.d("zhengResultStr " + zhengResultStr);
        KLog.d("zuResultStr " + zuResultStr);

        String[] userInputArray = input.getInput().split("[xX]");

        List<Integer> thousand = CollectionUtils.string2intList(userInputArray[0]);
        List<Integer> hundred = CollectionUtils.string2intList(userInputArray[1]);
        List<Integer> decade = CollectionUtils.string2intList(userInputArray[2]);
        List<Integer> unit = CollectionUtils.string2intList(userInputArray[3]);
        List<String> userZheng = new ArrayList<>();
        List<String> userZu = new ArrayList<>();
        List<Integer> zuTemp;
        for (int i = 0; i < thousand.size(); i++) {
            Integer thousandSingle = thousand.get(i);
            for (int j = 0; j < hundred.size(); j++) {
                Integer hundredSingle = hundred.get(j);
                for (int k = 0; k < decade.size(); k++) {
                    Integer decadeSingle = decade.get(k);
                    for (int m = 0; m < unit.size(); m++) {
                        Integer unitSingle = unit.get(m);
                        zuTemp = new ArrayList<>();
                        zuTemp.add(thousandSingle);
                        zuTemp.add(hundredSingle);
                        zuTemp.add(decadeSingle);
                        zuTemp.add(unitSingle);
                        userZheng.add(CollectionUtils.list2string(zuTemp));
                        // As in checkStar3, a combination whose four entries are all equal (by !=
                        // on the boxed Integers) is not added as a group.
                        if (thousandSingle != hundredSingle || hundredSingle != decadeSingle || decadeSingle != unitSingle) {
                            Collections.sort(zuTemp);
                            userZu.add(CollectionUtils.list2string(zuTemp));
                        }
                    }
                }
            }
        }

        if (input.getOptZhuZheng() > 0) {
            if (userZheng.contains(zhengResultStr)) {
                input.setOptPrizeZhuZheng(1);
            }
        }
        if (input.getOptZhuZu() > 0) {
            int count = 0;
            for (String zu : userZu) {
                if (zuResultStr.equals(zu)) {
                    count++;
                    KLog.d("zuResultStr " + zuResultStr + ", zu " + zu + ", BINGO");
                } else {
                    KLog.d("zuResultStr " + zuResultStr + ", zu " + zu + ", not bingo");
                }
            }
            input.setOptPrizeZhuZu(count);
        }
        if ((input.getOptPrizeZhuZheng() + input.getOptPrizeZhuZu()) > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
    }

    /**
     * Checks a WIN_WIN bet. All drawn numbers are ordinary, and calWinZhu or calWinSTPHao fill
     * four tiers stored as prize1Zhu through prize4Zhu.
     */
    private void checkWIN(Hkm6Input input, LotteryInfoMainChaiItemBase item) {
        List<Integer> winResult = new ArrayList<>(item.unsort_result);
        List<Integer> userInput = CollectionUtils.string2intList(input.getInput());
        List<Integer> bingoNum = new ArrayList<>();
        for (Integer ele : winResult) {
            if (userInput.contains(ele)) {
                bingoNum.add(ele);
            }
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNum));

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userInput.size();
        selectTool.bingoNum = bingoNum.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calWinZhu(selectTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calWinZhu(selectTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calWinSTPHao(selectTool);
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
        input.setPrize1Zhu(results[0]);
        input.setPrize2Zhu(results[1]);
        input.setPrize3Zhu(results[2]);
        input.setPrize4Zhu(results[3]);
    }

    /**
     * Checks a WEI_LI_CHAI bet whose string is the main numbers, then "/", then the special-area
     * numbers. The last drawn number is the special number. The main hits, and whether the special
     * area contains that number, are scored over ten tiers by calWLCZhu or calWLCSTPHao.
     */
    private void checkWLC(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        List<Integer> wlcResult = new ArrayList<>(item.unsort_result);
        Integer specialNum = wlcResult.remove(wlcResult.size() - 1);
        // The bet must contain "/", since userInputArray[1] is read without a length check.
        String[] userInputArray = input.getInput().split("/");
        List<Integer> userMainInput = CollectionUtils.string2intList(userInputArray[0]);
        List<Integer> userSpecialInput = CollectionUtils.string2intList(userInputArray[1]);
        List<Integer> bingoNumMain = new ArrayList<>();
        for (Integer ele : wlcResult) {
            if (userMainInput.contains(ele)) {
                bingoNumMain.add(ele);
            }
        }

        CalculateToolItem selectTool = new CalculateToolItem();
        selectTool.selectNum = userMainInput.size();
        selectTool.bingoNum = bingoNumMain.size();
        selectTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        selectTool.hasSpecial = false;

        CalculateToolItem specialTool = new CalculateToolItem();
        if (userSpecialInput.contains(specialNum)) {
            specialTool.bingoNum = 1;
        } else {
            specialTool.bingoNum = 0;
        }
        // specialTool's bingoNum is 0 or 1 and is the only field calWLCZhu reads from it.
        // notBingoNum is copied from the main counts, and selectNum is the size of the special
        // area.
        specialTool.notBingoNum = selectTool.selectNum - selectTool.bingoNum;
        specialTool.selectNum = userSpecialInput.size();
        specialTool.hasSpecial = false;
        // bingoDetail lists the main hits, followed by "/" and the special number only when it was
        // hit.
        input.setBingoDetail(CollectionUtils.list2string(bingoNumMain) + (specialTool.bingoNum > 0 ? ("/" + specialNum) : ""));
        int[] results = null;
        if ("S_HAO".equals(input.getInputType())) {
            results = this.calWLCZhu(selectTool, specialTool);
        } else if ("ST_ZHUHE".equals(input.getInputType())) {
            results = this.calWLCZhu(selectTool, specialTool);
        } else if ("ST_PHAO".equals(input.getInputType())) {
            results = this.calWLCSTPHao(selectTool, specialTool);
        }
        int bingoMultiple = 0;

        for (int ele : results) {
            bingoMultiple = bingoMultiple + ele;
        }
        if (bingoMultiple > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
        input.setPrize1Zhu(results[0]);
        input.setPrize2Zhu(results[1]);
        input.setPrize3Zhu(results[2]);
        input.setPrize4Zhu(results[3]);
        input.setPrize5Zhu(results[4]);
        input.setPrize6Zhu(results[5]);
        input.setPrize7Zhu(results[6]);
        input.setPrize8Zhu(results[7]);
        input.setPrize9Zhu(results[8]);
        input.setPrize10Zhu(results[9]);
    }

    /**
     * Routes a GUANGFANG bet by its game name. An unknown name leaves the bet's results untouched,
     * although autoCheck still marks it checked.
     */
    private void lottoCheckGuangFang(Hkm6Input input, LotteryInfoMainChaiItemBase item) {

        switch (input.getGameName()) {
            case "STAR_3":
                this.checkStar3(input, item);
                break;
            case "STAR_4":
                this.checkStar4(input, item);
                break;
            case "JIN_QI_539":
                this.checkJC539(input, item);
                break;
            case "DA_FU_CHAI_NEW":
                this.checkDFC(input, item);
                break;
            case "LI_HE_CHAI_38":
                this.checkLhc38(input, item);
                break;
            case "LI_HE_CHAI_39":
                this.checkLhc39(input, item);
                break;
            case "LI_HE_CHAI_49":
                this.checkLhc49(input, item);
                break;
            case "DA_LE_TOU":
                this.checkDLT(input, item);
                break;
            case "WIN_WIN":
                this.checkWIN(input, item);
                break;
            case "WEI_LI_CHAI":
                this.checkWLC(input, item);
                break;
            default:
                break;
        }
    }

    /**
     * Checks a MINJIAN bet by splitting it into legs on x or X and comparing each leg with the
     * draw. A single leg pays nCr(hits, K) in slot K for each bought K from 1 to 4. Several legs
     * take the 1- to 4-star cross-leg totals in slots 1 to 4, without consulting optZhu1 to
     * optZhu4.
     */
    private void lottoCheckMinJian(Hkm6Input input, LotteryInfoMainChaiItemBase item) {
        String userInputOriStr = input.getInput();
        // An empty bet returns before any field is written; autoCheck still marks it checked.
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        List<Integer> resultTemp = new ArrayList<>(item.unsort_result);
        // For DA_LE_TOU the last drawn number is dropped; every other game compares all drawn
        // numbers.
        if ("DA_LE_TOU".equals(input.getGameName())) {
            resultTemp.remove(resultTemp.size() - 1);
        }
        String[] userInputStrArray = userInputOriStr.split("[xX]");
        List<List<Integer>> userInputCodeArrayAll = new ArrayList<>();
        List<Integer> bingoNumForeach = new ArrayList<>();
        List<Integer> userInputCodeArray;
        List<Integer> bingoNumResult = new ArrayList<>();
        // bingoNumForeach keeps one hit count per leg in leg order. bingoNumResult collects every
        // hit across legs and repeats a number that appears in more than one leg.
        for (int i = 0; i < userInputStrArray.length; i++) {
            userInputCodeArray = CollectionUtils.string2intList(userInputStrArray[i]);
            userInputCodeArrayAll.add(userInputCodeArray);
            // each star bingo num cal begin
            int bingoNum = 0;
            for (Integer ele : userInputCodeArray) {
                if (resultTemp.contains(ele)) {
                    bingoNum++;
                    bingoNumResult.add(ele);
                }
            }
            bingoNumForeach.add(bingoNum);
            // each star bingo num cal end
        }
        input.setBingoDetail(CollectionUtils.list2string(bingoNumResult));
        // userInputCodeArrayAll is used only for its size, the number of legs.
        if (userInputCodeArrayAll.size() == 1) {
            Integer bingoCount = bingoNumForeach.get(0);
            // Each slot is filled only when the leg has enough hits and the slot was bought. With
            // 3 hits and slots 1 and 2 bought, slot 1 gets nCr(3, 1), slot 2 gets nCr(3, 2), and
            // slots 3 and 4 keep their previous values.
            if (bingoCount >= 1 && input.getOptZhu1() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 1);
                input.setOptPrizeZhu1(multiple.longValue());
            }
            if (bingoCount >= 2 && input.getOptZhu2() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 2);
                input.setOptPrizeZhu2(multiple.longValue());
            }
            if (bingoCount >= 3 && input.getOptZhu3() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 3);
                input.setOptPrizeZhu3(multiple.longValue());
            }
            if (bingoCount >= 4 && input.getOptZhu4() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 4);
                input.setOptPrizeZhu4(multiple.longValue());
            }
        } else if (userInputCodeArrayAll.size() > 1) {
            // for star 1 2 3 4

            input.setOptPrizeZhu1(calculate1StarTotalBingo(bingoNumForeach));
            // The star totals are written to all four slots whether or not they were bought; each
            // total returns 0 when fewer legs hit than it needs.
            input.setOptPrizeZhu2(calculate2StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu3(calculate3StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu4(calculate4StarTotalBingo(bingoNumForeach));
        }
        // isBingo is "Y" when any of the four slot counts is positive.
        if ((input.getOptPrizeZhu1() + input.getOptPrizeZhu2() + input.getOptPrizeZhu3() + input.getOptPrizeZhu4()) > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
    }

    /**
     * Counts the hits of each leg against the drawn numbers without the special number.
     *
     * @param drawMark6
     * @param input
     */
    private void mark6checkHkHao(Hkm6Input input, DrawInfoItem drawMark6) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        List<Integer> resultTemp = new ArrayList<>(drawMark6.unsort_result);
        resultTemp.remove(resultTemp.size() - 1);

        String[] userInputStrArray = userInputOriStr.split("[xX]");
        List<List<Integer>> userInputCodeArrayAll = new ArrayList<>();
        List<Integer> bingoNumForeach = new ArrayList<>();
        List<Integer> userInputCodeArray;
        List<Integer> bingoNumResult = new ArrayList<>();
        for (int i = 0; i < userInputStrArray.length; i++) {
            userInputCodeArray = CollectionUtils.string2intList(userInputStrArray[i]);
            userInputCodeArrayAll.add(userInputCodeArray);
            // each star bingo num cal begin
            int bingoNum = 0;
            for (Integer ele : userInputCodeArray) {
                if (resultTemp.contains(ele)) {
                    bingoNum++;
                    bingoNumResult.add(ele);
                }
            }
            bingoNumForeach.add(bingoNum);
            // each star bingo num cal end
        }
        input.setBingoDetail(CollectionUtils.list2string(bingoNumResult));
        // Same single-leg and multi-leg rules as lottoCheckMinJian. isBingo is not set here;
        // mark6_autoCheck sets it afterwards from the four slots.
        if (userInputCodeArrayAll.size() == 1) {
            Integer bingoCount = bingoNumForeach.get(0);
            if (bingoCount >= 1 && input.getOptZhu1() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 1);
                input.setOptPrizeZhu1(multiple.longValue());
            }
            if (bingoCount >= 2 && input.getOptZhu2() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 2);
                input.setOptPrizeZhu2(multiple.longValue());
            }
            if (bingoCount >= 3 && input.getOptZhu3() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 3);
                input.setOptPrizeZhu3(multiple.longValue());
            }
            if (bingoCount >= 4 && input.getOptZhu4() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 4);
                input.setOptPrizeZhu4(multiple.longValue());
            }
        } else if (userInputCodeArrayAll.size() > 1) {
            // for star 1 2 3 4

            input.setOptPrizeZhu1(calculate1StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu2(calculate2StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu3(calculate3StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu4(calculate4StarTotalBingo(bingoNumForeach));
        }
    }

    /**
     * Checks the input against the draw's te3wei number.
     * @param input
     * @param drawMark6
     */
    private void mark6checkT3W(Hkm6Input input, DrawInfoItem drawMark6) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        // te3wei must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The bet wins slot 1 with a count of 1 when its numbers contain
        // that value, however many times it appears.
        Integer bingoNum = Integer.parseInt(drawMark6.te3wei);


        List<Integer> userInputCodeArray = CollectionUtils.string2intList(userInputOriStr);
        if (userInputCodeArray.contains(bingoNum)) {
            input.setBingoDetail(""+bingoNum);
            input.setOptPrizeZhu1(1);
        }
    }


    /**
     * Checks the input against the draw's special number.
     * @param input
     * @param drawMark6
     */
    private void mark6checkTBHao(Hkm6Input input, DrawInfoItem drawMark6) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        // Same single-number rule as mark6checkT3W, using the draw's special field.
        Integer bingoNum = Integer.parseInt(drawMark6.special);


        List<Integer> userInputCodeArray = CollectionUtils.string2intList(userInputOriStr);
        if (userInputCodeArray.contains(bingoNum)) {
            input.setBingoDetail(""+bingoNum);
            input.setOptPrizeZhu1(1);
        }
    }

    /**
     * Input is "special numbers:legs"; legs only count when the special number is hit.
     * @param input
     * @param drawMark6
     */
    private void mark6checkTianDi(Hkm6Input input, DrawInfoItem drawMark6) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }

        List<Integer> resultTemp = new ArrayList<>(drawMark6.unsort_result);
        // The removed last number is the special; the legs are compared only with the remaining
        // numbers.
        Integer special = resultTemp.remove(resultTemp.size() - 1);

        // The bet must contain ":". The part before it lists the numbers checked against the
        // special, and the part after it holds the legs.
        String[] userInputStrArray0 = userInputOriStr.split("[:]");
        String tiandiStr = userInputStrArray0[0];
        String[] userInputStrArray = userInputStrArray0[1].split("[xX]");
        List<List<Integer>> userInputCodeArrayAll = new ArrayList<>();
        List<Integer> bingoNumForeach = new ArrayList<>();
        List<Integer> userInputCodeArray;
        List<Integer> bingoNumResult = new ArrayList<>();
        List<Integer> tiandiList = CollectionUtils.string2intList(tiandiStr);
        for (int i = 0; i < userInputStrArray.length; i++) {
            userInputCodeArray = CollectionUtils.string2intList(userInputStrArray[i]);
            userInputCodeArrayAll.add(userInputCodeArray);
            // each star bingo num cal begin
            int bingoNum = 0;
            for (Integer ele : userInputCodeArray) {
                if (resultTemp.contains(ele)) {
                    bingoNum++;
                    bingoNumResult.add(ele);
                }
            }
            bingoNumForeach.add(bingoNum);
            // each star bingo num cal end
        }
        // When the special is among the numbers before ":", it is appended to bingoDetail after
        // the leg hits.
        if (tiandiList.contains(special)) {
            bingoNumResult.add(special);
        }

        input.setBingoDetail(CollectionUtils.list2string(bingoNumResult));
        // Leg hits pay only when the special was hit, and the slots are shifted by one: slot 2
        // uses nCr(hits, 1) and slot 3 uses nCr(hits, 2), while slots 1 and 4 are never set here.
        // Example: a hit special and one leg with 3 hits give slot 2 nCr(3, 1) and slot 3 nCr(3,
        // 2), if both slots were bought.
        if (tiandiList.contains(special)) {
            if (userInputCodeArrayAll.size() == 1) {
                Integer bingoCount = bingoNumForeach.get(0);
                if (bingoCount >= 1 && input.getOptZhu2() > 0) {
                    BigInteger multiple = CU.nCr(bingoCount, 1);
                    input.setOptPrizeZhu2(multiple.longValue());
                }
                if (bingoCount >= 2 && input.getOptZhu3() > 0) {
                    BigInteger multiple = CU.nCr(bingoCount, 2);
                    input.setOptPrizeZhu3(multiple.longValue());
                }
            } else if (userInputCodeArrayAll.size() > 1) {
                // With several legs, slot 2 takes the one-number total and slot 3 the cross-leg
                // pair total, without checking optZhu2 or optZhu3.
                input.setOptPrizeZhu2(calculate1StarTotalBingo(bingoNumForeach));
                input.setOptPrizeZhu3(calculate2StarTotalBingo(bingoNumForeach));
            }
        }
    }

    /**
     * Counts the input numbers found in the draw's sort_tw numbers.
     * @param input
     * @param drawMark6
     */
    private void mark6checkTwHao(Hkm6Input input, DrawInfoItem drawMark6) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        // The sort_tw entries are turned into Integers by joining them with list2string and
        // parsing the result back with string2intList.
        List<Integer> resultTemp = CollectionUtils.string2intList(CollectionUtils.list2string(new ArrayList<>(drawMark6.sort_tw)));
        List<Integer> inputTemp = CollectionUtils.string2intList(userInputOriStr);


        List<Integer> bingoNumResult = new ArrayList<>();

        // Because the loop runs over the draw side, a number repeated in the bet is counted once
        // per occurrence in the draw, not once per occurrence in the bet.
        for (Integer ele: resultTemp) {
            if (inputTemp.contains(ele)) {
                bingoNumResult.add(ele);
            }
        }



        input.setBingoDetail(CollectionUtils.list2string(bingoNumResult));
        // Slot 1 holds the plain hit count and is set even when that count is 0.
        int bingoTotalNum = bingoNumResult.size();
        input.setOptPrizeZhu1(bingoTotalNum);


    }

    /**
     * Same leg rules as lottoCheckMinJian, applied to a UsLottoItem draw; every drawn number is
     * compared and no number is removed for any game.
     */
    private void usLottoCheckMinJian(Hkm6Input input, UsLottoItem item) {
        String userInputOriStr = input.getInput();
        if (ArrayJoiner.isEmpty(userInputOriStr)) {
            return;
        }
        List<Integer> resultTemp = new ArrayList<>(item.unsort_result);
        String[] userInputStrArray = userInputOriStr.split("[xX]");
        List<List<Integer>> userInputCodeArrayAll = new ArrayList<>();
        List<Integer> bingoNumForeach = new ArrayList<>();
        List<Integer> userInputCodeArray;
        List<Integer> bingoNumResult = new ArrayList<>();
        for (int i = 0; i < userInputStrArray.length; i++) {
            userInputCodeArray = CollectionUtils.string2intList(userInputStrArray[i]);
            userInputCodeArrayAll.add(userInputCodeArray);
            // each star bingo num cal begin
            int bingoNum = 0;
            for (Integer ele : userInputCodeArray) {
                if (resultTemp.contains(ele)) {
                    bingoNum++;
                    bingoNumResult.add(ele);
                }
            }
            bingoNumForeach.add(bingoNum);
            // each star bingo num cal end
        }
        input.setBingoDetail(CollectionUtils.list2string(bingoNumResult));
        if (userInputCodeArrayAll.size() == 1) {
            Integer bingoCount = bingoNumForeach.get(0);
            if (bingoCount >= 1 && input.getOptZhu1() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 1);
                input.setOptPrizeZhu1(multiple.longValue());
            }
            if (bingoCount >= 2 && input.getOptZhu2() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 2);
                input.setOptPrizeZhu2(multiple.longValue());
            }
            if (bingoCount >= 3 && input.getOptZhu3() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 3);
                input.setOptPrizeZhu3(multiple.longValue());
            }
            if (bingoCount >= 4 && input.getOptZhu4() > 0) {
                BigInteger multiple = CU.nCr(bingoCount, 4);
                input.setOptPrizeZhu4(multiple.longValue());
            }
        } else if (userInputCodeArrayAll.size() > 1) {
            // for star 1 2 3 4

            input.setOptPrizeZhu1(calculate1StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu2(calculate2StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu3(calculate3StarTotalBingo(bingoNumForeach));
            input.setOptPrizeZhu4(calculate4StarTotalBingo(bingoNumForeach));
        }
        if ((input.getOptPrizeZhu1() + input.getOptPrizeZhu2() + input.getOptPrizeZhu3() + input.getOptPrizeZhu4()) > 0) {
            input.setIsBingo("Y");
        } else {
            input.setIsBingo("N");
        }
    }

    /**
     * Checks a list of bets against one LotteryInfoMainChaiItemBase draw and returns true when at
     * least one bet was processed. GUANGFANG bets go through lottoCheckGuangFang and MINJIAN bets
     * through lottoCheckMinJian; a bet of any other type is still marked checked, with no result
     * written.
     */
    public boolean autoCheck(LotteryInfoMainChaiItemBase item, List<Hkm6Input> inputList, boolean reCheckFlag) {
        KLog.d("auto check start");
        Date date = Calendar.getInstance().getTime();
        // A null list is treated as empty, so the method returns false and logs a size of 0.
        if (inputList == null) {
            inputList = new ArrayList<>();
        }
        boolean isCheck = false;
        for (Hkm6Input input : inputList) {
            // Without reCheckFlag, bets already marked INPUT_STATUS_CHECKED are skipped; with it,
            // every bet is scored again.
            if (!reCheckFlag && WebConstants.INPUT_STATUS_CHECKED.equals(input.getStatus())) {
                continue;
            }
            if ("GUANGFANG".equals(input.getType())) {
                this.lottoCheckGuangFang(input, item);
            } else if ("MINJIAN".equals(input.getType())) {
                this.lottoCheckMinJian(input, item);
            }
            // Status is set after the check, so a check that throws leaves the bet unchecked for
            // the next run.
            input.setStatus(WebConstants.INPUT_STATUS_CHECKED);
            isCheck = true;
        }
        // Elapsed time is whole seconds from integer division and is raised to at least 1, so the
        // rate below never divides by zero. The rate counts every bet in the list, skipped ones
        // included.
        long timeUsed = (Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000;
        if (timeUsed <= 0) {
            timeUsed = 1;
        }
        long bingoPerSec = inputList.size() / timeUsed;
        KLog.d("calculateEnd inputList " + inputList.size() + ", spent " + timeUsed + ", speed/sce " + bingoPerSec);
        return isCheck;
    }


    /**
     * Checks bets against a DrawInfoItem draw, choosing the check by input type: TIANDI, T3W,
     * HKHAO, TBHAO or TWHAO. Bets of unknown types are only marked checked. Returns true when at
     * least one bet was processed.
     */
    public boolean mark6_autoCheck(DrawInfoItem item, List<Hkm6Input> inputList, boolean reCheckFlag) {
        Date date = Calendar.getInstance().getTime();
        KLog.d("mark6_autoCheck start");
        if (inputList == null) {
            inputList = new ArrayList<>();
        }
        boolean isCheck = false;
        for (Hkm6Input input : inputList) {
            if (!reCheckFlag && WebConstants.INPUT_STATUS_CHECKED.equals(input.getStatus())) {
                continue;
            }
            switch (input.getInputType()){
                case "TIANDI":
                    this.mark6checkTianDi(input, item);
                    break;
                case "T3W":
                    this.mark6checkT3W(input, item);
                    break;
                case "HKHAO":
                    this.mark6checkHkHao(input, item);
                    break;
                case "TBHAO":
                    this.mark6checkTBHao(input, item);
                    break;
                case "TWHAO":
                    this.mark6checkTwHao(input, item);
                    break;
                default:
                    break;
            }

            // The mark6 checks do not set isBingo, so it is decided here from the sum of slots 1
            // to 4 after dispatch. An unknown type or an empty bet is judged by whatever the slots
            // already hold.
            if ((input.getOptPrizeZhu1()+input.getOptPrizeZhu2()+input.getOptPrizeZhu3()+input.getOptPrizeZhu4())==0){
                input.setIsBingo("N");
            } else {
                input.setIsBingo("Y");
            }
            input.setStatus(WebConstants.INPUT_STATUS_CHECKED);
            isCheck = true;
        }
        long timeUsed = (Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000;
        if (timeUsed <= 0) {
            timeUsed = 1;
        }
        long bingoPerSec = inputList.size() / timeUsed;
        KLog.d("mark 6 calculateEnd inputList " + inputList.size() + ", spent " + timeUsed + ", speed/sce " + bingoPerSec);
        return isCheck;
    }

    /**
     * Checks bets against a UsLottoItem draw. Every bet that is not skipped goes to
     * usLottoCheckMinJian regardless of its type and is then marked checked. Returns true when at
     * least one bet was processed.
     */
    public boolean ttl_autoCheck(UsLottoItem item, List<Hkm6Input> inputList, boolean reCheckFlag) {
        KLog.d("ttl_autoCheck start");
        Date date = Calendar.getInstance().getTime();
        if (inputList == null) {
            inputList = new ArrayList<>();
        }
        boolean isCheck = false;
        for (Hkm6Input input : inputList) {
            if (!reCheckFlag && WebConstants.INPUT_STATUS_CHECKED.equals(input.getStatus())) {
                continue;
            }
            this.usLottoCheckMinJian(input, item);
            input.setStatus(WebConstants.INPUT_STATUS_CHECKED);
            isCheck = true;
        }
        long timeUsed = (Calendar.getInstance().getTime().getTime() - date.getTime()) / 1000;
        if (timeUsed <= 0) {
            timeUsed = 1;
        }
        long bingoPerSec = inputList.size() / timeUsed;
        KLog.d("calculateEnd inputList " + inputList.size() + ", spent " + timeUsed + ", speed/sce " + bingoPerSec);
        return isCheck;
    }
}
