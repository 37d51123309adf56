/*
 * Test screen that reads one integer from a text field and uses it in two ways. The three
 * draw-state buttons pass it straight to the drawing-state view with the state string "before",
 * "drawing" or "after". The setting button stores it in a shared list, and the draw-intent button
 * later reads that list. The draw-intent button turns the list into a SelectionState through
 * buildSelection, fills a sound bean from it and hands the bean to playSound, which starts the
 * speaker service. ButterKnife binding in onCreate has to run before any listener is attached,
 * because every listener reads bound fields.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import hk.dorvira.hkm6.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import app.speaker.SoundListBuilder;
import app.speaker.SpeakerSoundSource;
import hk.dorvira.hkm6.bean.speaker.HkLiuHeCaiSound;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;
import hk.dorvira.hkm6.server.SpeakerService;
import hk.dorvira.hkm6.widget.chrisbanes.photoview.PhotoView;
import hk.dorvira.hkm6.widget.homePageDetail.DrawingStateView;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    /**
     * Each annotated field is filled by the binding class when ButterKnife.bind runs, so all of
     * them are null before that call. The fields are package-visible because that class assigns
     * them directly.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawing_state_view)
    DrawingStateView drawingStateView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.time)
    EditText time;
    @BindView(R.id.draw_before)
    Button drawBefore;
    @BindView(R.id.draw_ing)
    Button drawIng;
    @BindView(R.id.draw_after)
    Button drawAfter;
    @BindView(R.id.draw_intent)
    Button drawIntent;
    @BindView(R.id.setting_intent)
    Button settingIntent;
    @BindView(R.id.photoview)
    PhotoView photoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must follow setContentView, because the ids are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // This local lookup returns the same view as the bound fab field and hides that field
        // inside onCreate.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        drawBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text must parse as an int. Empty or non-numeric input is ignored. The
                // same holds for the next two handlers and for settingIntent.
                try {
                    drawingStateView.setDrawState("before", Integer.valueOf(time.getText().toString()));
                } catch (NumberFormatException ignored) {
                }
            }
        });
        drawIng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    drawingStateView.setDrawState("drawing", Integer.valueOf(time.getText().toString()));
                } catch (NumberFormatException ignored) {
                }
            }
        });
        drawAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    drawingStateView.setDrawState("after", Integer.valueOf(time.getText().toString()));
                } catch (NumberFormatException ignored) {
                }
            }
        });


        settingIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps at most one number in the list, so each press replaces the
                // stored value. When parsing fails, the list is left empty.
                numbers.clear();
                try {
                    numbers.add(Integer.valueOf(time.getText().toString()));
                } catch (NumberFormatException ignored) {
                }
            }
        });
        drawIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HkLiuHeCaiSound speaker = new HkLiuHeCaiSound();
                // The list holds whatever the setting button last stored. If that button was never
                // pressed, or its text did not parse, the list is empty and the selection keeps
                // its defaults: number 0, position -1, not special.
                SelectionState ss = buildSelection(numbers);

                // A special selection puts its number alone in the tebiehaoma list. Any other
                // selection goes into the pinghao list together with a one-based index.
                if (ss.isSpecial()) {
                    List tebiehao_list = new ArrayList();
                    tebiehao_list.add(ss.getNumber());
                    speaker.setTebiehaoma_list(tebiehao_list);
                } else {
                    List pinghao_list = new ArrayList();
                    pinghao_list.add(ss.getNumber());
                    // The stored position is zero-based, so one is added. For example, the
                    // empty-list default position -1 becomes index 0.
                    speaker.setHaoma_index_list(ss.getPosition() + 1);
                    System.out.println("ballInfo.getPositon() + " + ss.getPosition());
                    speaker.setPinghao_list(pinghao_list);

                    // The caipai type is set only on this non-special path at position 0; the
                    // special path leaves the bean's type as it was.
                    if (ss.getPosition() == 0) {
                        speaker.setCaipai_type("LIU_HE_CHAI");
                    }
                }
                playSound(speaker);

            }
        });

        photoview.setImageResource(R.mipmap.ic_user);

    }

    /**
     * Wraps the bean in a SpeakerServiceIntent labelled "LIU_HE_CHAI" and starts SpeakerService
     * with it.
     */
    private void playSound(HkLiuHeCaiSound speaker) {
        SoundListBuilder soundListBuilder = new SoundListBuilder(this);
        SpeakerSoundSource speakerSoundSource = new SpeakerSoundSource(speaker, soundListBuilder);
        Intent localIntent = new Intent(getApplicationContext(), SpeakerService.class);
        SpeakerServiceIntent speakerServiceIntent = new SpeakerServiceIntent(speaker, "LIU_HE_CHAI");
        // The extra is stored under the key "SpeakerServiceIntent", which is the name the service
        // side has to read it by.
        localIntent.putExtra("SpeakerServiceIntent", speakerServiceIntent);
        // Starting from the application context rather than the activity ties the request to the
        // app, not to this screen.
        getApplicationContext().startService(localIntent);

    }

    /**
     * Raw list shared by the setting and draw-intent listeners. It holds only Integer values
     * produced by Integer.valueOf, and never more than one.
     */
    List numbers = new ArrayList();

    // The last non-zero entry wins; a non-zero final entry marks a special number.
    private SelectionState buildSelection(List numbers) {
        SelectionState sa = new SelectionState();
        int size = numbers.size();
        for (int index = 0; index < size; index++) {

            // The cast unboxes the entry, so every element must be a non-null Integer.
            if ((Integer) numbers.get(index) != 0) {
                sa.setNumber((Integer) numbers.get(index));
                sa.setSpecial(false);
                sa.setPosition(index);
            }
            // Traced: [5, 0] gives number 5, position 0, not special; [0, 7] gives number 7,
            // position 1, special; the one-entry list [9] gives number 9, position 0, special. The
            // break only ends the loop on its last pass.
            if (index == size - 1) {
                if ((Integer) numbers.get(index) != 0) {
                    sa.setNumber((Integer) numbers.get(index));
                    sa.setSpecial(true);
                    sa.setPosition(index);
                    break;
                }
            }

        }

        return sa;
    }

    /**
     * Plain holder whose defaults are what buildSelection returns when no entry is non-zero. It is
     * an inner class, so each instance keeps a reference to the activity.
     */
    class SelectionState {


        boolean special;
        int number = 0;
        int position = -1;

        public int getNumber() {
            return number;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSpecial() {
            return special;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSpecial(boolean special) {
            this.special = special;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}
