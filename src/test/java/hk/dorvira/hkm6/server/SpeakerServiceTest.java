/*
 * Tests that the play button on a Mark Six result page reads the draw out through SpeakerService.
 * The test records the service start from the click and checks what the intent carries. It then
 * runs the service itself with that intent, counting the clips prepared by the shadow media
 * player. Each clip lasts 300 ms. A separate test checks that a restart with no intent returns
 * START_STICKY.
 */
package hk.dorvira.hkm6.server;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.speaker.SoundListBuilder;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.HomePageDetailActivity;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 40: the play button of a result page reads the draw out, clip by clip, through SpeakerService. */
public class SpeakerServiceTest extends InstalledAppTestBase {

    @Test
    public void thePlayButtonReadsTheDrawOutAndIsReadyAgainWhenItEnds() {
        // The play button is shown only when this setting is on.
        SharedPreferencesUtil.getInstance().putBoolean("activity_system_setting_xianshibofanganniu", true);
        int[] clips = {0};
        // Counts every media source the player prepares and gives each one a 300 ms duration and
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            clips[0]++;
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        HomePageDetailActivity activity = Robolectric.buildActivity(HomePageDetailActivity.class,
                new Intent().putExtra("Type", "LIU_HE_CHAI")).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.main_page_fragment_detail_view_page);
        // The play button is taken from the fragment on the pager's current page.
        View play = ((Fragment) ((SimpleTabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getView()
                .findViewById(R.id.sound_play_bt);

        play.performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The click only records the service start; the service is built and run from this intent
        // further down.
        Intent start = shadowOf(app).getNextStartedService();
        SpeakerServiceIntent sound = (SpeakerServiceIntent) start.getSerializableExtra("SpeakerServiceIntent");
        assertEquals("LIU_HE_CHAI", sound.getType());
        // What is read out is the first six sorted balls of the saved draw.
        assertEquals(snapshot().lhc_result.sort_result.subList(0, 6), sound.getBaseSound().getPinghao_list());
        // The expected clip count comes from the same SoundListBuilder the service uses.
        int expected = new SoundListBuilder(app).getSoundList(sound.getBaseSound()).size();

        Robolectric.buildService(SpeakerService.class, start).create().startCommand(0, 1);
        // Advances the clock by 300 ms per clip plus one second of slack; for 20 clips that is
        // 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300L * expected + 1000));
        assertEquals(expected, clips[0]);
        // Once the last clip ends, a stop of SpeakerService is requested.
        assertEquals(SpeakerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // After playback ends, the button's tag is "stop".
        assertEquals("stop", play.getTag());

        play.performClick();
        // Clicking twice must again lead to a stop request for SpeakerService.
        play.performClick();
        assertEquals(SpeakerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aRestartWithNoIntentKeepsTheServiceUp() {
        ServiceController<SpeakerService> service = Robolectric.buildService(SpeakerService.class).create();
        // When the system restarts the service without an intent, it asks to be kept running.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));
        service.destroy();
    }
}
