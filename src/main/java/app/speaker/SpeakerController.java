/*
 * Builds an HkLiuHeCaiSound for one draw of the requested type and starts SpeakerService with it.
 * start first picks the draw record from the DXAX_POJO by type and reads its date, sorted and
 * unsorted numbers, next date and status. A per-type branch then fills the sound's fields that
 * SoundListBuilder reads, choosing sorted numbers when sortMode is 1 and unsorted ones otherwise.
 * The result is kept as a SpeakerSoundSource in a static field. The sound is passed to the service
 * inside a SpeakerServiceIntent extra. setTwSortMode must be called before start for its value to
 * affect LIU_HE_CHAI.
 */
package app.speaker;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.dorvira.hkm6.bean.speaker.HkLiuHeCaiSound;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.server.SpeakerService;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SpeakerController {
    /**
     * Static and shared by all callers; each start call overwrites it.
     */
    static SpeakerSoundSource currentSource;
    /**
     * Only the LIU_HE_CHAI branch reads this: 1 selects sort_tw and any other value selects
     * unsort_tw.
     */
    static int twSortMode;

    public static void setTwSortMode(int mode) {
        twSortMode = mode;
    }

    public static void start(Context context, String type, DXAX_POJO data, int sortMode) {
        DrawInfoItem jishuLottery = null;
        LotteryInfoMainChaiItemBase base = null;

        // TE_3_WEI reads the same record as LIU_HE_CHAI but matches no named branch below, so it
        // is voiced by the final fallback branch.
        boolean isJishu = type.equals("LIU_HE_CHAI") || type.equals("TE_3_WEI");

        if (isJishu) {
            jishuLottery = data.lhc_result;
        } else if (type.equals("TTL")) {
            Gson gson = new Gson();
            // Serializing ttl_result to JSON and reading it back converts it into a
            // LotteryInfoDLTItem so that its fields match the other non-jishu types.
            base = gson.fromJson(gson.toJson(data.ttl_result), LotteryInfoDLTItem.class);
        } else {
            // Any other type is looked up by name in tw_lot_result and cast; a type missing from
            // that map leaves base null, and the next line then throws.
            base = (LotteryInfoDLTItem) data.tw_lot_result.get(type);
        }

        // One of jishuLottery or base is set above, and these reads pick the matching field names
        // from it.
        String date = isJishu ? jishuLottery.draw_date : base.draw_date;
        List<Integer> sortResult = isJishu ? jishuLottery.sort_result : base.sort_result;
        List<Integer> unsortResult = isJishu ? jishuLottery.unsort_result : base.unsort_result;
        String nextDate = isJishu ? jishuLottery.next_date : base.next_draw_date;
        String status = isJishu ? jishuLottery.status : base.status;

        if (type.equals("LIU_HE_CHAI")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();
            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setJiaozhujieguo(1);
            hkSound.setCaipai_type(type);
            hkSound.setWeek(date);

            List playlist = new ArrayList();
            List 特别号list = new ArrayList();

            if (sortMode == 1) {
                特别号list.addAll(sortResult);
            } else {
                特别号list.addAll(unsortResult);
            }

            // With more than one number, the last is moved into playlist as the special entry. For
            // example, seven numbers give six plain entries and one special one. A list of one
            // keeps its single number as plain, and playlist stays empty.
            if (特别号list.size() > 1) {
                playlist.add(特别号list.get(特别号list.size() - 1));
                特别号list.remove(特别号list.size() - 1);
            }
            hkSound.setPinghao_list(特别号list);
            hkSound.setTebiehaoma_list(playlist);

            // The next date is voiced only for "NORMAL" status; otherwise it stays null and
            // addNextDate skips it.
            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }

            // TW numbers are added unless the stored setting is "1". They come from jishuLottery,
            // which is set for this type.
            if (!SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0").equals("1")) {
                hkSound.setTW_ball_sort(twSortMode);
                if (twSortMode == 1) {
                    hkSound.setTWhaoma_list(jishuLottery.sort_tw);
                } else {
                    hkSound.setTWhaoma_list(jishuLottery.unsort_tw);
                }
            }

            SoundListBuilder speakerSoundBuilder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, speakerSoundBuilder);
        } else if (type.equals("WEI_LI_CHAI")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();

            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setWeek(date);

            List playlist = new ArrayList();
            List 特别号list = new ArrayList();

            if (sortMode == 1) {
                特别号list.addAll(sortResult);
            } else {
                特别号list.addAll(unsortResult);
            }

            // The same last-number split as LIU_HE_CHAI, but the two parts go into the first and
            // second groups with no group markers set.
            if (特别号list.size() > 1) {
                playlist.add(特别号list.get(特别号list.size() - 1));
                特别号list.remove(特别号list.size() - 1);
            }
            hkSound.setDiyiqu_List(特别号list);
            hkSound.setDierqu_List(playlist);

            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }

            SoundListBuilder speakerSoundBuilder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, speakerSoundBuilder);
        } else if (type.equals("DA_LE_TOU") || type.equals("DA_FU_CHAI_NEW")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();
            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setWeek(date);

            List playlist = new ArrayList();
            List 第一区list = new ArrayList();

            if (sortMode == 1) {
                第一区list.addAll(sortResult);
            } else {
                第一区list.addAll(unsortResult);
            }

            if (第一区list.size() > 1) {
                playlist.add(第一区list.get(第一区list.size() - 1));
                第一区list.remove(第一区list.size() - 1);
            }
            hkSound.setDiyiqu_List(第一区list);
            hkSound.setDierqu_List(playlist);
            // setDierqu(1) makes SoundListBuilder insert a kong clip and the special clip between
            // the first and second groups.
            hkSound.setDiyiqu(false);
            hkSound.setDierqu(1);

            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }

            SoundListBuilder speakerSoundBuilder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, speakerSoundBuilder);
        } else if (type.equals("JIN_QI_539")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();

            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setWeek(date);

            // These types keep every number in the first group without splitting off a last
            // number.
            List list = new ArrayList();
            if (sortMode == 1) {
                list.addAll(sortResult);
            } else {
                list.addAll(unsortResult);
            }
            hkSound.setDiyiqu_List(list);
            hkSound.setDiyiqu(false);
            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }
            SoundListBuilder builder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, builder);
        } else if (type.equals("WIN_WIN")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();

            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setWeek(date);

            List list = new ArrayList();
            if (sortMode == 1) {
                list.addAll(sortResult);
            } else {
                list.addAll(unsortResult);
            }
            hkSound.setDiyiqu_List(list);
            hkSound.setDiyiqu(false);
            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }
            SoundListBuilder builder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, builder);
        } else if (type.equals("TTL")) {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();

            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setBall_sort(sortMode);
            hkSound.setDraw_date(date);
            hkSound.setWeek(date);

            List list = new ArrayList();

            if (sortMode == 1) {
                list.addAll(sortResult);
            } else {
                list.addAll(unsortResult);
            }
            hkSound.setDiyiqu_List(list);
            hkSound.setDiyiqu(false);
            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }
            SoundListBuilder builder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, builder);

        } else {
            HkLiuHeCaiSound hkSound = new HkLiuHeCaiSound();

            hkSound.setJiaozhujieguo(0);
            hkSound.setCaipai_type(type);
            hkSound.setDraw_date(date);
            hkSound.setWeek(date);

            List list = new ArrayList();
            // The fallback always uses the sorted numbers and sets no ball sort, whatever sortMode
            // is.
            list.addAll(sortResult);
            hkSound.setPinghao_no_hao_list(list);

            if (status.equals("NORMAL")) {
                hkSound.setNext_date(nextDate);
            }
            SoundListBuilder builder = new SoundListBuilder(context);
            currentSource = new SpeakerSoundSource(hkSound, builder);
        }

        //启动播放服务
        Intent intent = new Intent(context, SpeakerService.class);
        // The service receives the sound and the type, not currentSource itself.
        SpeakerServiceIntent speakerServiceIntent = new SpeakerServiceIntent((HkLiuHeCaiSound) currentSource.getSound(), type);
        intent.putExtra("SpeakerServiceIntent", speakerServiceIntent);
        context.startService(intent);
    }

    /**
     * Stops SpeakerService; currentSource is left as it was.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, SpeakerService.class));
    }
}
