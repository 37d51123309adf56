/*
 * Plays a list of raw resource ids one after another through a single MediaPlayer. start takes the
 * ids from the SoundIdProvider given to setSoundSource and calls playNext. playNext opens the
 * entry at index, prepares it asynchronously and starts it once prepared. Each completion calls
 * playNext again until index passes the end, and then FinishListener.finish receives "finish". The
 * descriptor for the current clip stays open until the next clip or release closes it.
 */
package app.speaker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.List;

public class SoundQueuePlayer {

    private MediaPlayer player;
    List soundIds = null;
    Context context;
    int index = 1;
    AssetFileDescriptor fileDescriptor;
    SoundIdProvider soundSource;
    SoundQueuePlayer.FinishListener listener;

    public void setOnFinishListener(SoundQueuePlayer.FinishListener listener) {
        this.listener = listener;
    }

    public void setSoundSource(SoundIdProvider soundSource) {
        this.soundSource = soundSource;
    }

    public interface FinishListener {
        void finish(String str);
    }

    public SoundQueuePlayer(Context context) {
        super();

        this.context = context;

        try {
            player = new MediaPlayer();
        } catch (IllegalStateException e) {
            System.out.println("Exception  MediaPlayer-->" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * An exception while opening or preparing a clip is only printed; that call starts nothing and
     * does not call the finish listener.
     */
    private void playNext() {
        if (index >= soundIds.size()) {
            if (listener != null) {
                listener.finish("finish");
            }
            return;
        }

        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Each entry must be an Integer raw resource id, or the cast throws.
            fileDescriptor = context.getResources().openRawResourceFd((Integer) soundIds.get(index));

            // reset returns the player to its idle state, which MediaPlayer needs before
            // setDataSource can be called after a previous clip.
            player.reset();
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());

            MediaPlayer.OnCompletionListener listener = mp -> playNext();

            player.setOnCompletionListener(listener);
            player.setOnPreparedListener(player -> player.start());
            player.prepareAsync();
            // index advances once prepareAsync is requested, so the completion callback's playNext
            // reads the following entry.
            index++;
        } catch (Exception e) {
            System.out.println("Exception" + e.toString());
        }

    }

    /**
     * Afterwards player is null, so this object cannot play again.
     */
    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setSoundSource must come first. Ids are fetched again on every start, and playback restarts
     * from the first entry.
     */
    public void start() {
        index = 0;
        soundIds = soundSource.getSoundIds();
        playNext();
    }

}
