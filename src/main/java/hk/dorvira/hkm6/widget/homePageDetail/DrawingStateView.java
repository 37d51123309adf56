/*
 * A self-animating lottery draw status widget that inflates view_drawing_state and drives two
 * images from one state string plus a minutes-before value passed to setDrawState. The progress
 * image either shows a fixed countdown frame from drawingImage.Image_timeing or cycles through
 * drawingImage.Image_drawing on the main-thread Handler every TIME milliseconds. The icon image
 * spins by restarting a rotate animation each time it ends. Two boolean flags record whether each
 * loop is running; they guard against starting a second loop and are what the loops check to stop
 * themselves.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.drawingImage;
import hk.dorvira.hkm6.util.LanguageUtil;

public class DrawingStateView extends LinearLayout {
    /**
     * Delay in milliseconds between progress frames, as passed to Handler.postDelayed.
     */
    private int TIME = 300;
    /**
     * Index of the next Image_drawing frame to show; it wraps back to 0 once it reaches the array
     * length.
     */
    int lottery_opening_pbar_iv_index = 0;
    /**
     * True while the frame cycle should keep running; the runnable checks it before each step and
     * reposts itself only while it is true.
     */
    boolean lottery_opening_pbar_iv_display = false;
    /**
     * True while the icon's rotate animation should keep restarting itself.
     */
    boolean jiaozhuzhong_drawing_flag = false;
    ImageView lottery_opening_pbar_iv ;
    Handler handler = new Handler();
    String DrawState;
    int DrawStateTimeBefore;
    LinearLayout jiaozhuzhong_iv_ly;
    ImageView jiaozhuzhong_iv;
    Animation operatingAnim;
    // Cycles through the drawing frames while the progress indicator is active
    Runnable runnable  = new Runnable() {
        @Override
        public void run() {
            try{
                if(lottery_opening_pbar_iv_display){
                    // Wrap before reading, so with four frames the indices shown run 0, 1, 2, 3,
                    // 0, and so on.
                    if(lottery_opening_pbar_iv_index>=drawingImage.Image_drawing.length){
                        lottery_opening_pbar_iv_index = 0;
                    }
                    lottery_opening_pbar_iv.setImageResource(drawingImage.Image_drawing[lottery_opening_pbar_iv_index]);
                    lottery_opening_pbar_iv_index++;
                    // Reposting itself makes one self-sustaining chain; clearing the display flag
                    // ends it on the next run.
                    handler.postDelayed(this, TIME);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    };
    public DrawingStateView(Context context) {
        super(context);
        init();
    }

    public DrawingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawingStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public DrawingStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removes the pending run but keeps the flag, so a view that is reattached while
        // still in the cycling state picks the loop back up here.
        if(lottery_opening_pbar_iv_display)
        {
            // Removing first ensures that only one chain of the runnable is ever queued.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }
    /**
     * Starts the icon spin once; later calls do nothing while the flag is set. The animation
     * listener restarts the same animation whenever it ends, for as long as the flag stays true,
     * so the spin is continuous.
     */
    private void Drawing_Ico()
    {
        if(jiaozhuzhong_drawing_flag==false)
        {
            jiaozhuzhong_drawing_flag = true;

            operatingAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.share_progress_bar_rotate);

            LinearInterpolator lin = new LinearInterpolator();

            operatingAnim.setInterpolator(lin);
            if (operatingAnim != null) {
                jiaozhuzhong_iv.startAnimation(operatingAnim);
            }
            operatingAnim.setAnimationListener(new Animation.AnimationListener()
            {
                public void onAnimationEnd(Animation arg0){
                    if(operatingAnim!=null&&jiaozhuzhong_drawing_flag){

                        jiaozhuzhong_iv.startAnimation(operatingAnim);
                    }
                }

                public void onAnimationRepeat(Animation arg0) {}

                public void onAnimationStart(Animation arg0) {}
            });
        }
    }

    /**
     * Starts the frame cycle only when it is not already running, so repeated DRAWING or MIN_0
     * updates do not stack extra runnables.
     */
    private void Pbar_Drawing_State()
    {
        if(lottery_opening_pbar_iv_display==false)
        {
            lottery_opening_pbar_iv_display = true;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, TIME);
        }


    }
    /**
     * Clears the icon's animation and flag only if the spin was ever loaded.
     */
    private void Stop_Drawing_Ico()
    {
        if(operatingAnim!=null) {
            jiaozhuzhong_iv.clearAnimation();
            jiaozhuzhong_drawing_flag = false;
        }
    }
    /**
     * Ends the frame cycle and shows Image_timeing index 10, which lies outside the 0–9 range used
     * for the countdown steps. Any run already queued sees the cleared flag and leaves this image
     * alone.
     */
    private void Stop_PbarDrawing_State()
    {
        lottery_opening_pbar_iv_display = false;
        lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[10]);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_drawing_state, this, true);
        intView();
    }

    private void intView() {
        lottery_opening_pbar_iv = (ImageView) findViewById(R.id.view_drawing_state_lottery_opening_pbar_iv);


        jiaozhuzhong_iv_ly =  (LinearLayout) findViewById(R.id.view_drawing_state_jiaozhuzhong_iv_ly);
        jiaozhuzhong_iv = (ImageView) findViewById(R.id.view_drawing_state_jiaozhuzhong_iv);

        // The zh-CN locale gets its own icon drawable; every other value returned by LanguageUtil
        // gets the default icon.
        if(LanguageUtil.getCountryName().equals("zh-CN"))
        {
            jiaozhuzhong_iv.setImageResource(R.drawable.jiaozhuzhong_ico_cn);
        }else{
            jiaozhuzhong_iv.setImageResource(R.drawable.jiaozhuzhong_ico);
        }
    }

    /**
     * DrawState must not be null because equals is called on it, and any value other than the
     * three constants changes nothing. For BEFORE, MIN_0 starts the frame cycle. Any other value
     * stops the cycle, sets frame 10, and then a matching countdown step overrides it: 60 ends on
     * Image_timeing[4], while an unlisted value such as 45 stays on frame 10.
     */
    private void upDataDrawState(String DrawState,int DrawStateTimeBefore){
        if(DrawState.equals(DrawStateInterface.BEFORE))
        {
            Drawing_Ico();
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_0)
            {
                Pbar_Drawing_State();
            }else
            {
                Stop_PbarDrawing_State();;
            }

            // Countdown steps map in order to frames: 300→0, 240→1, 180→2, 120→3, 60→4, 50→5,
            // 40→6, 30→7, 20→8, 10→9.
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_300)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[0]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_240)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[1]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_180)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[2]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_120)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[3]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_60)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[4]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_50)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[5]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_40)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[6]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_30)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[7]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_20)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[8]);
            }
            if(DrawStateTimeBefore == DrawBeforTimeStateInterface.MIN_10)
            {
                lottery_opening_pbar_iv.setImageResource(drawingImage.Image_timeing[9]);
            }


        }else if(DrawState.equals(DrawStateInterface.DRAWING))
        {
            Pbar_Drawing_State();
            Drawing_Ico();

        }else if(DrawState.equals(DrawStateInterface.AFTER))
        {
            Stop_Drawing_Ico();
            Stop_PbarDrawing_State();
        }
    }

    /**
     * State strings accepted by setDrawState.
     */
    public interface DrawStateInterface{
        public static final String BEFORE = "before";
        public static final String DRAWING = "drawing";
        public static final String AFTER = "after";
    }
    /**
     * Minutes-before values that upDataDrawState matches; MIN_0 starts the frame cycle and the
     * others choose a countdown frame.
     */
    public interface DrawBeforTimeStateInterface{
        public static final int MIN_0 = 0;
        public static final int MIN_10= 10;
        public static final int MIN_20= 20;
        public static final int MIN_30= 30;
        public static final int MIN_40= 40;
        public static final int MIN_50= 50;
        public static final int MIN_60= 60;
        public static final int MIN_120= 120;
        public static final int MIN_180= 180;
        public static final int MIN_240= 240;
        public static final int MIN_300= 300;
    }

    public String getDrawState() {
        return DrawState;
    }

    /**
     * Stores the state for getDrawState and applies it right away, so each call can start or stop
     * the animations.
     */
    public void setDrawState(String DrawState,int DrawStateTimeBefore) {
        this.DrawState = DrawState;
        this.DrawStateTimeBefore = DrawStateTimeBefore;
        upDataDrawState(DrawState,DrawStateTimeBefore);
    }

}
