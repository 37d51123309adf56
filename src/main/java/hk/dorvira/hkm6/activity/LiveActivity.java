/*
 * Plays one of several live streams in a landscape VideoView. onCreate binds the views and reads
 * the stream URLs from the "stream_m3u8" intent extra. It picks one URL at random, wires the
 * listeners and starts playback. Every load goes through playCurrentStream: the first load, a
 * channel pick in the chooser dialog, and a tap on the placeholder image. Each load plays whatever
 * index selectedIndex holds and shows a cancellable progress dialog until the player reports
 * prepared, error or completion. Back first leaves full-screen mode; otherwise it stops playback,
 * restores portrait and closes the screen.
 */
package hk.dorvira.hkm6.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import hk.dorvira.hkm6.R;

import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.widget.FullScreenMediaController;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class LiveActivity extends BaseActivity {
    TextView titleTv;
    ViewGroup backLayout;
    TextView subtitleTv;
    TextView channelTv;
    VideoView videoView;
    ImageView loadingView;
    Context context;
    /**
     * Raw list of URL strings, cast to String when loaded; its positions match streamNames one to
     * one.
     */
    List streamUrls;
    String[] streamNames;
    /**
     * Index into both streamUrls and streamNames. It is chosen at random in loadStreams and
     * changed only by the channel chooser.
     */
    int selectedIndex;
    /**
     * Holds the pending load's dialog; each player callback dismisses it and sets it to null, so a
     * later callback for the same load skips the dismiss.
     */
    ProgressDialog progressDialog;
    /**
     * Read by onBackPressed and flipped only by toggleFullScreen.
     */
    boolean fullScreen;
    FullScreenMediaController mediaController;

    /**
     * Needs at least one URL: with an empty list, nextInt(0) throws IllegalArgumentException. The
     * Random is seeded with the current time, so the starting channel varies per launch.
     */
    private void loadStreams() {
        fullScreen = false;

        streamUrls = CollectionUtils.string2stringList(getIntent().getStringExtra("stream_m3u8"));

        Random random = new Random(Calendar.getInstance().getTimeInMillis());
        selectedIndex = random.nextInt(streamUrls.size());

        streamNames = new String[streamUrls.size()];
        // Labels are 1-based. With three URLs, the names are the prefix followed by " 1", " 2" and
        // " 3", while the indexes stay 0 to 2.
        for (int i = 0; i < streamNames.length; i++) {
            streamNames[i] = getString(R.string.live_channel_prefix) + " " + (i + 1);
        }
        titleTv.setText(getString(R.string.live_title));
        subtitleTv.setText(getString(R.string.back_label_home));

        // The channel label doubles as the button that opens the chooser set up in
        // setupClickListeners.
        channelTv.setVisibility(View.VISIBLE);
        channelTv.setText(streamNames[selectedIndex]);
    }

    private void setupClickListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Touching the placeholder image retries the current stream
        loadingView.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch event unconsumed by this listener.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                playCurrentStream();
                return false;
            }
        });
        channelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking the channel already playing only closes the dialog and does not
                        // reload.
                        if (selectedIndex != which) {
                            selectedIndex = which;
                            playCurrentStream();
                        }
                        dialog.dismiss();
                    }
                };
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog_theme);
                // The current channel is pre-checked; which is the tapped row's index, matching
                // selectedIndex.
                builder.setSingleChoiceItems(streamNames, selectedIndex, clickListener);
                builder.show();
            }
        });
    }
    private void bindViews() {
        titleTv= (TextView) findViewById(R.id.main_activity_title_tv);
        backLayout = (ViewGroup)findViewById(R.id.goback_bt_ry);
        subtitleTv = (TextView) findViewById(R.id.goback_bt_tv);
        channelTv = (TextView) findViewById(R.id.toolbarRightTv);
        loadingView = (ImageView) findViewById(R.id.loading_view);
        videoView = (VideoView) findViewById(R.id.video_view);
        // Anchored to the video view; toggleFullScreen asks this controller to refresh its UI
        // after each switch.
        mediaController = new FullScreenMediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }
    /**
     * Order matters: show the placeholder and dialog, stop any old playback, relabel, set the new
     * URI, then register the callbacks that end the loading state. Cancelling the dialog stops
     * playback.
     */
    private void playCurrentStream() {
        loadingView.setVisibility(View.VISIBLE);
        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopPlayback();
            }
        };
        progressDialog = new ProgressDialog(this, R.style.dialog_theme);
        progressDialog.setMessage(getString(R.string.live_loading_msg));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(onCancelListener);
        progressDialog.show();

        try {
            // Stop errors are swallowed so a failed stop never blocks loading the next stream.
            videoView.stopPlayback();
        } catch (Exception e) {}
        channelTv.setText(streamNames[selectedIndex]);
        // A bad URL or setter failure is only logged; the dialog then stays up until the user
        // cancels it.
        try {
            Uri uri = Uri.parse((String) streamUrls.get(selectedIndex));
            videoView.setVideoURI(uri);
        } catch (Exception e) {
            KLog.e("videoView error", e);
        }
        videoView.requestFocus();
        // The listeners are reassigned on every load; each setter keeps a single listener, so
        // older ones are replaced.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, the placeholder hides, the dialog closes and playback starts.
                loadingView.setVisibility(View.GONE);
                if (null != progressDialog) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // On error, the placeholder returns so a tap can retry, the player stops, and an
                // alert with a single dismiss button is shown.
                loadingView.setVisibility(View.VISIBLE);
                if (null != progressDialog) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                try {
                    videoView.stopPlayback();
                } catch (Exception e) {}

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.dialog_theme);
                builder.setMessage(R.string.live_error_msg);
                builder.setTitle(context.getString(R.string.live_error_title));
                builder.setCancelable(true);
                builder.setPositiveButton(context.getString(R.string.live_error_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                // Returning false reports the error as not handled to the player.
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a stream ends, any open dialog is cleared and the player is stopped.
                if (null != progressDialog) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                try {
                    videoView.stopPlayback();
                } catch (Exception e) {}
            }
        });
    }
    private void stopPlayback() {
        try {
            // This path is reached from dialog cancel, back and onDestroy; the null check covers a
            // call before bindViews has run.
            if (null != videoView) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {}
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * The action bar is hidden when entering full screen and shown when leaving. The flag flips
     * only after that, so it still describes the old state during the branch.
     */
    public void  toggleFullScreen() {
        if (fullScreen) {
            getSupportActionBar().show();
        } else {
            getSupportActionBar().hide();
        }
        fullScreen = !fullScreen;
        mediaController.updateviewUI();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only exits full screen and keeps the activity open.
        if (isFullScreen()) {
            toggleFullScreen();
        } else {
            stopPlayback();
            // onCreate forced landscape, so portrait is requested again before the screen closes.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initToolbar() {
    }

    /**
     * The toolbar must become the support action bar before toggleFullScreen can hide or show it.
     * bindViews runs before loadStreams because loadStreams writes into the bound text views.
     * playCurrentStream runs last because it needs streamUrls and streamNames.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_live);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Kept for the dialog builders inside anonymous listeners, where this would not refer to
        // the activity.
        context = this;

        bindViews();
        loadStreams();
        setupClickListeners();

        playCurrentStream();
    }

    @Override
    protected void onDestroy() {
        // Releases the player when the activity is destroyed.
        stopPlayback();
        super.onDestroy();
    }
}
