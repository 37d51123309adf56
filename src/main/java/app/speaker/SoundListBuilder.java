/*
 * Turns one draw's HkLiuHeCaiSound into the ordered list of clip entries, taken from the arrays in
 * sound, that SpeakerSoundSource hands to SoundQueuePlayer. getSoundList reads the voice mode from
 * shared preferences and then calls the add helpers in a fixed order, so the list order is the
 * spoken order: date, weekday, result, sort order, numbers, group markers, then the next draw
 * date. Each helper skips itself when its field holds the absent value (null, -1, or 0 for ball
 * sort). Most helpers append only when the mode is "0". addStarKong appends in any mode, and
 * addBallOrder also handles "1".
 */
package app.speaker;

import android.content.Context;

import hk.dorvira.hkm6.bean.speaker.BaseSound;
import hk.dorvira.hkm6.bean.speaker.BaseSpeakerPlayManager;
import hk.dorvira.hkm6.bean.speaker.HkLiuHeCaiSound;
import hk.dorvira.hkm6.constant.sound;
import hk.dorvira.hkm6.util.CalendarCalculate;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoundListBuilder extends BaseSpeakerPlayManager implements Serializable {
    /**
     * Owned by this builder and reused: getSoundList clears it and returns this same instance, so
     * a caller still holding an earlier result sees it replaced by the next call.
     */
    List soundList = new ArrayList();
    Context context;

    public SoundListBuilder(Context context) {
        this.context = context;
    }

    @Override
    public List getSoundList(BaseSound sound) {
        // Any other BaseSound subtype makes this cast throw ClassCastException; every branch of
        // SpeakerController builds its source with an HkLiuHeCaiSound.
        HkLiuHeCaiSound hkLiuHeCaiSound = (HkLiuHeCaiSound) sound;

        // Clearing first keeps entries from the previous call out of this result.
        soundList.clear();

        // Voice mode setting, "0" when nothing is stored; the helpers compare it with "0" and "1".
        String mode = SharedPreferencesUtil.getInstance().getString(
                "activity_system_setting_fashengyuyan", "0");

        // The call order below is the playback order, so moving a call moves where its clips are
        // heard.
        addStarKong(mode, hkLiuHeCaiSound);
        addDrawDate(mode, hkLiuHeCaiSound);
        addWeek(mode, hkLiuHeCaiSound);
        addDrawResult(mode, hkLiuHeCaiSound);
        addBallOrder(mode, hkLiuHeCaiSound);
        addHaomaIndex(mode, hkLiuHeCaiSound);
        addPinghaoList(mode, hkLiuHeCaiSound);
        addPinghaoNoHao(mode, hkLiuHeCaiSound);
        addSpecialFlag(mode, hkLiuHeCaiSound);
        addSpecialList(mode, hkLiuHeCaiSound);
        addTwFlag(mode, hkLiuHeCaiSound);
        addTwBallOrder(mode, hkLiuHeCaiSound);
        addTwHaomaList(mode, hkLiuHeCaiSound);
        addIsDiyiquSound(mode, hkLiuHeCaiSound);
        addFirstGroupIndex(mode, hkLiuHeCaiSound);
        addFirstGroup(mode, hkLiuHeCaiSound);
        addSpecialBall(mode, hkLiuHeCaiSound);
        addSecondGroup(mode, hkLiuHeCaiSound);
        addNextDate(mode, hkLiuHeCaiSound);

        return soundList;
    }

    /**
     * Appends nothing when next_date is null, which SpeakerController leaves when the draw status
     * is not "NORMAL". The text needs at least two slashes, with the day before the first and the
     * month between the first and last. Fewer slashes make substring throw, and non-numeric parts
     * make Integer.valueOf throw NumberFormatException.
     */
    private void addNextDate(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getNext_date() == null) return;
        String nextDate = hkLiuHeCaiSound.getNext_date();
        String date_hour = nextDate.substring(nextDate.lastIndexOf("/") + 1, nextDate.length());
        String date_moon = nextDate.substring(nextDate.indexOf("/") + 1, nextDate.lastIndexOf("/"));
        String date_day = nextDate.substring(0, nextDate.indexOf("/"));

        if (mode.equals("0")) {
            soundList.add(sound.sound_putong_draw_next_draw[0]);
            // Day and month are 1-based, so month "3" reads index 2 and day "1" reads index 0.
            soundList.add(sound.sound_putong_date_month[(Integer.valueOf(date_moon) - 1)]);
            soundList.add(sound.sound_putong_date_day[(Integer.valueOf(date_day) - 1)]);
        } else if (mode.equals("1")) {

        }
    }

    private void addSpecialFlag(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (!hkLiuHeCaiSound.isTebiehaoma()) return;
        if (mode.equals("0")) {
            soundList.add(sound.sound_putong_draw_special[0]);
        } else if (mode.equals("1")) {

        }
    }

    /**
     * Each element is unboxed by the int cast, so it must be an Integer, and it is used whole as
     * the index: value 12 reads sound_putong_draw_haoma[12], not two digits.
     */
    private void addSpecialList(String style, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getTebiehaoma_list() == null) return;
        if (style.equals("0")) {
            for (int i = 0; i < hkLiuHeCaiSound.getTebiehaoma_list().size(); i++) {
                soundList.add(sound.sound_putong_draw_haoma[(int) hkLiuHeCaiSound.getTebiehaoma_list().get(i)]);
            }
        } else if (style.equals("1")) {
            for (int i = 0; i < hkLiuHeCaiSound.getTebiehaoma_list().size(); i++) {

            }
        }
    }

    /**
     * -1 means absent. A value of 1 maps to draw_order[1] and 0 maps to draw_order[2]; any other
     * value appends nothing. The signals here differ from addBallOrder, which uses 1 and 2 and
     * skips on 0.
     */
    private void addTwBallOrder(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getTW_ball_sort() == -1) return;
        if (mode.equals("0")) {
            if (hkLiuHeCaiSound.getTW_ball_sort() == 1) {
                soundList.add(sound.sound_putong_draw_order[1]);
            } else if (hkLiuHeCaiSound.getTW_ball_sort() == 0) {
                soundList.add(sound.sound_putong_draw_order[2]);
            }
        } else if (mode.equals("1")) {

        }
    }

    private void addTwFlag(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (!hkLiuHeCaiSound.isTWhaoma()) return;
        if (mode.equals("0")) {
            soundList.add(sound.sound_putong_draw_result[2]);
        } else if (mode.equals("1")) {

        }
    }

    /**
     * Unlike addNumbers, each value indexes sound_putong_tw_draw_haoma whole, with no digit split
     * and no kong clip between values. SpeakerController fills this list only in its fallback
     * branch.
     */
    private void addPinghaoNoHao(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getPinghao_no_hao_list() == null) return;

        for (int i = 0; i < hkLiuHeCaiSound.getPinghao_no_hao_list().size(); i++) {
        }
        if (mode.equals("0")) {
            for (int i = 0; i < hkLiuHeCaiSound.getPinghao_no_hao_list().size(); i++) {
                soundList.add(sound.sound_putong_tw_draw_haoma[((int) hkLiuHeCaiSound.getPinghao_no_hao_list().get(i))]);
            }
        } else if (mode.equals("1")) {
            for (int i = 0; i < hkLiuHeCaiSound.getPinghao_no_hao_list().size(); i++) {

            }
        }
    }

    /**
     * Appends star_kong copies of the first kong clip regardless of mode. -1 skips, and 0 or any
     * other negative count adds nothing because the loop never runs.
     */
    private void addStarKong(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getStar_kong() == -1) {
            return;
        }
        int kong_count = hkLiuHeCaiSound.getStar_kong();

        for (int i = 0; i < kong_count; i++) {
            soundList.add(sound.sound_putong_kong[0]);
        }
    }

    private void addSecondGroup(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getDierqu_List() == null) {
            return;
        }
        addNumbers(hkLiuHeCaiSound.getDierqu_List(), mode);
    }

    /**
     * Marker before the second group: 0 gives a kong clip then draw_qu[1], and 1 gives a kong clip
     * then draw_special[0]. SpeakerController sets 1 for DA_LE_TOU and DA_FU_CHAI_NEW.
     * addSecondGroup runs right after this, so the marker is heard just before those numbers.
     */
    private void addSpecialBall(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getDierqu() == -1) {
            return;
        }
        if (mode.equals("0")) {
            if (hkLiuHeCaiSound.getDierqu() == 0) {
                soundList.add(sound.sound_putong_kong[0]);
                soundList.add(sound.sound_putong_draw_qu[1]);
            } else if (hkLiuHeCaiSound.getDierqu() == 1) {
                soundList.add(sound.sound_putong_kong[0]);
                soundList.add(sound.sound_putong_draw_special[0]);
            }
        } else if (mode.equals("1")) {

        }

    }

    private void addFirstGroup(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getDiyiqu_List() == null) {
            return;
        }
        addNumbers(hkLiuHeCaiSound.getDiyiqu_List(), mode);
    }

    /**
     * Reads each number as tens and units digits. Elements go through String.valueOf and
     * Integer.valueOf, so both Integers and numeric strings are accepted. For 27, shi is 2 and ge
     * is 7, giving tw_draw_haoma[2] then [7]. For 33 both digits match, giving the single
     * twdouble[3] clip. For 5, shi is 0, giving tw_draw_haoma[0] then [5].
     */
    private void addNumbers(List list, String mode) {
        if (mode.equals("0")) {
            for (int i = 0; i < list.size(); i++) {
                int num = Integer.valueOf(String.valueOf(list.get(i)));
                int shi = num / 10;
                int ge = num % 10;
                //如果是双号
                if (ge == shi) {
                    //加入双号音频
                    soundList.add(sound.sound_putong_twdouble[ge]);
                } else {//如果不是双号
                    soundList.add(sound.sound_putong_tw_draw_haoma[shi]);
                    soundList.add(sound.sound_putong_tw_draw_haoma[ge]);
                }

                // A kong clip separates numbers but none follows the last one, so three numbers
                // get two separators.
                if (i != list.size() - 1)
                    soundList.add(sound.sound_putong_kong[0]);
            }
        } else if (mode.equals("1")) {
            for (int i = 0; i < list.size(); i++) {

            }
        }
    }

    private void addTwHaomaList(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getTWhaoma_list() == null) {
            return;
        }

        for (int i = 0; i < hkLiuHeCaiSound.getTWhaoma_list().size(); i++) {
        }

        // TW numbers use the same digit-by-digit reading as both groups.
        addNumbers(hkLiuHeCaiSound.getTWhaoma_list(), mode);
    }

    /**
     * SpeakerController sets this flag to false for every type that calls setDiyiqu, so for those
     * types this helper adds nothing.
     */
    private void addIsDiyiquSound(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (!hkLiuHeCaiSound.isDiyiqu()) {
            return;
        }
        if (mode.equals("0")) {
            soundList.add(sound.sound_putong_draw_qu[0]);
        } else if (mode.equals("1")) {

        }
    }

    private void addFirstGroupIndex(String mode,
                                    HkLiuHeCaiSound hkLiuHeCaiSound) {
        // -1 means absent. Values below 1 are raised to 1 so the index never goes negative: 3
        // reads haoma_index[2], and 0 reads haoma_index[0].
        if (hkLiuHeCaiSound.getDiyiqu_haoma_index_list() == -1) {
            return;
        }
        if (mode.equals("0")) {
            int index_num = hkLiuHeCaiSound.getDiyiqu_haoma_index_list();
            if (index_num < 1) {
                index_num = 1;
            }
            soundList.add(sound.sound_putong_haoma_index[index_num - 1]);
        } else if (mode.equals("1")) {

        }
    }

    private void addPinghaoList(String style,
                                HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getPinghao_list() == null) {
            return;
        }

        for (int i = 0; i < hkLiuHeCaiSound.getPinghao_list().size(); i++) {
        }

        if (style.equals("0")) {
            for (int i = 0; i < hkLiuHeCaiSound.getPinghao_list().size(); i++) {
                soundList.add(sound.sound_putong_draw_haoma[((int) hkLiuHeCaiSound.getPinghao_list().get(i))]);
            }
        } else if (style.equals("1")) {
            for (int i = 0; i < hkLiuHeCaiSound.getPinghao_list().size(); i++) {

            }
        }
    }

    private void addHaomaIndex(String style,
                               HkLiuHeCaiSound hkLiuHeCaiSound) {
        // Same rule as addFirstGroupIndex: -1 skips, values below 1 become 1, and 4 reads
        // haoma_index[3].
        if (hkLiuHeCaiSound.getHaoma_index_list() == -1) {
            return;
        }
        if (style.equals("0")) {
            int index_num = hkLiuHeCaiSound.getHaoma_index_list();
            if (index_num < 1) {
                index_num = 1;
            }
            soundList.add(sound.sound_putong_haoma_index[index_num - 1]);

        } else if (style.equals("1")) {

        }
    }

    /**
     * 0 means no order clip. In mode "0", 1 maps to draw_order[1] and 2 maps to draw_order[0]. In
     * mode "1", both map to draw_order[0]. Any other value appends nothing.
     */
    private void addBallOrder(String mode, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getBall_sort() == 0) {
            return;
        }
        if (mode.equals("0")) {
            if (hkLiuHeCaiSound.getBall_sort() == 1) {
                soundList.add(sound.sound_putong_draw_order[1]);
            } else if (hkLiuHeCaiSound.getBall_sort() == 2) {
                soundList.add(sound.sound_putong_draw_order[0]);
            }
        } else if (mode.equals("1")) {
            if (hkLiuHeCaiSound.getBall_sort() == 1) {
                soundList.add(sound.sound_putong_draw_order[0]);
            } else if (hkLiuHeCaiSound.getBall_sort() == 2) {
                soundList.add(sound.sound_putong_draw_order[0]);
            }
        }
    }

    private void addDrawResult(String mode,
                               HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getJiaozhujieguo() == -1) {
            return;
        }
        if (mode.equals("0")) {
            // The stored result value is itself the index: SpeakerController sets 1 for
            // LIU_HE_CHAI and 0 for all other types, and -1 skips.
            soundList.add(sound.sound_putong_draw_result[hkLiuHeCaiSound.getJiaozhujieguo()]);
        } else if (mode.equals("1")) {

        }
    }

    private void addDrawDate(String style, HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getDraw_date() == null) {
            return;
        }
        String year = "";
        String month = "";
        String day = "";

        String date = hkLiuHeCaiSound.getDraw_date();
        // The text before the first slash is the day and the text between the first and last
        // slashes is the month. As in addNextDate, fewer than two slashes makes substring throw.
        // The part after the last slash is not spoken.
        year = date.substring(date.lastIndexOf("/") + 1, date.length());
        month = date.substring(date.indexOf("/") + 1, date.lastIndexOf("/"));
        day = date.substring(0, date.indexOf("/"));

        if (style.equals("0")) {
            // Month and day are 1-based, so month "12" reads index 11.
            soundList.add(sound.sound_putong_date_month[(Integer.valueOf(month) - 1)]);
            soundList.add(sound.sound_putong_date_day[(Integer.valueOf(day) - 1)]);
        } else if (style.equals("1")) {

        }
    }

    private void addWeek(String style,
                         HkLiuHeCaiSound hkLiuHeCaiSound) {
        if (hkLiuHeCaiSound.getWeek() == null) {
            return;
        }
        String week = hkLiuHeCaiSound.getWeek();
        if (style.equals("0")) {

            // SpeakerController stores the draw date string as the week value. CalendarCalculate
            // turns it into the index, which must fall inside sound_putong_date_week.
            int weekInt = CalendarCalculate.getWeekOfDateInt(week);
            soundList.add(sound.sound_putong_date_week[weekInt]);

        } else if (style.equals("1")) {

        }
    }

}
