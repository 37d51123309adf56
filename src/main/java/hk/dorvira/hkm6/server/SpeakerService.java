/*
 * Plays a queue of sounds through SoundQueuePlayer and reports play state over EventBus. Playback
 * starts either from a sticky SoundEvent or from a start intent carrying a SpeakerServiceIntent.
 * Each request stops any current player, posting a stopped SoundPlayButtonEvent for the old Type,
 * then builds and starts a new player with this service as its finish listener. When a player
 * finishes, finish posts the stopped state as sticky and stops the service. Type and playing hold
 * the current state, and the synchronized entry points keep two restarts from interleaving.
 */
package hk.dorvira.hkm6.server;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import hk.dorvira.hkm6.bean.speaker.SoundEvent;
import hk.dorvira.hkm6.bean.speaker.SoundPlayButtonEvent;
import hk.dorvira.hkm6.bean.speaker.SoundPlayGettingStateFromServiceEvent;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;

import app.speaker.SoundListBuilder;
import app.speaker.SoundQueuePlayer;
import app.speaker.SpeakerSoundSource;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeakerService extends Service implements SoundQueuePlayer.FinishListener{
SoundQueuePlayer speakerController;
    SpeakerSoundSource speakerDataProviderController;
    private SpeakerServiceBinder speakerServiceBinder = new SpeakerServiceBinder();
    String Type="";
    boolean playing=false;
    Service service;
    /**
     * Subscribing as sticky means a SoundEvent posted before registration in onCreate is still
     * delivered, and removing it stops it being replayed on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public synchronized void SettingSoundEventBus(final SoundEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if(playing){
            playing = false;
            EventBus.getDefault().post(new SoundPlayButtonEvent(Type,playing));
            speakerController.release();
        }
        // playing is false here in every case, so each event builds a fresh player.
        if(!playing) {
            playing = true;
            Type = event.getType();
            speakerDataProviderController = event.getSpeakerDataProviderController();
            speakerController =  new SoundQueuePlayer(this) ;
            speakerController.setOnFinishListener(this);
            speakerController.setSoundSource(speakerDataProviderController);
            speakerController.start();
        }
    }

    @Override
    public void finish(String reason) {
        playing = false;
        // The event is posted sticky so that a listener registering later still learns that
        // playback stopped.
        EventBus.getDefault().postSticky(new SoundPlayButtonEvent(Type,playing));
        // onDestroy releases the player and nulls it, so if stopService leads to onDestroy again,
        // the null check skips a second release.
        this.onDestroy();
        stopService(new Intent(this,SpeakerService.class));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void gettingSpeakerState(SoundPlayGettingStateFromServiceEvent event) {
        // Answers a state query with the current Type and playing flag, posted non-sticky.
        EventBus.getDefault().post(new SoundPlayButtonEvent(Type,playing));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients reach the service instance through SpeakerServiceBinder.getService.
        return speakerServiceBinder;
    }

    public class SpeakerServiceBinder extends Binder {
        public SpeakerService getService() {
            return SpeakerService.this;
        }
    }
    @Override
    public void onCreate(){
        // Registering here delivers any pending sticky SoundEvent.
        EventBus.getDefault().register(this);
        super.onCreate();
        service=this;
    }

    @Override
    public void onDestroy() {
        if( speakerController!=null){
             speakerController .release();
             speakerController =null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);


    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service, so it is checked before the
        // extra is read.
        if(intent!=null && intent.getSerializableExtra("SpeakerServiceIntent")!=null){

            SpeakerServiceIntent s =  (SpeakerServiceIntent)intent.getSerializableExtra("SpeakerServiceIntent");
            // A new sound source is built from the intent's base sound for each request.
            SoundListBuilder soundListBuilder = new SoundListBuilder(this);
            SpeakerSoundSource speakerM=new SpeakerSoundSource(s.getBaseSound(),soundListBuilder);
            if(playing){
                playing = false;
                EventBus.getDefault().post(new SoundPlayButtonEvent(Type,playing));
                speakerController.release();
            }
            if(!playing) {
                playing = true;
                Type = s.getType();
                speakerController =  new SoundQueuePlayer(this) ;
                speakerController.setOnFinishListener(this);
                speakerController.setSoundSource(speakerM);
                speakerController.start();
            }

        }

        // The base Service implementation returns START_STICKY, so a killed service may be
        // restarted with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

}
