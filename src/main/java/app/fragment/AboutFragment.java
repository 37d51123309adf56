/*
 * Shows an about screen with rows for settings, update, rating and sharing, and reacts to a tap on
 * each. The lifecycle drives it: onActivityCreated looks up the views, attaches the row listeners
 * and parses cached update details from shared preferences, and onResume then refreshes the
 * version label and both badges from the same preferences. The update row opens a dialog only when
 * the has_update flag is "Y", and the dialog's yes button tries the market URI before the web URI.
 * The share row starts a SharedAppRequest whose reply comes back through shareHandler. The handler
 * either copies the returned text to the clipboard and opens a share chooser, or shows an error.
 */
package app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.net2.SharedAppRequest;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.SystemSettingActivity;
import hk.dorvira.hkm6.model.SharedAppVo;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class AboutFragment extends Fragment implements View.OnClickListener {
    private String paramOne;
    private String paramTwo;
    private OnFragmentInteractionListener listener;

    /**
     * Filled by loadUpdateInfo. They stay empty unless the flag is "Y" and the JSON parses. Fields
     * are set in order, so a key missing partway leaves the fields after it unchanged.
     */
    private String updateBody = "";
    private String updateTitle = "";
    private String hasUpdateFlag = "";
    private String forceUpdateFlag = "";
    private String updateUrl = "";
    private String marketUrl = "";
    private String updateJson = "";
    /**
     * Hold the "Y"/"N" flags read from preferences, and both default to "N" when the key is
     * absent. hasUpdate is read in loadUpdateInfo and read again on every refreshView.
     */
    String hasUpdate;
    String hasFiveStar;


    LinearLayout settingsLayout;
    LinearLayout updateLayout;
    TextView versionText;
    LinearLayout fiveStarLayout;
    LinearLayout shareLayout;

    ImageView updateBadge;
    ImageView fiveStarBadge;


    public AboutFragment() { }

    /**
     * Must run after findViews, because each listener is attached to a field that findViews fills.
     */
    private void setClickListeners() {
        this.settingsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),SystemSettingActivity.class);
                getContext().startActivity(intent);
            }
        });

        this.updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap does nothing unless the cached flag is exactly "Y". The update badge is
                // what tells the user whether this row will respond.
                if(hasUpdate.equals("Y") ){
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
                    dialog.setMessage(updateBody);
                    dialog.setTitle(updateTitle);
                    dialog.setCancelable(true);
                    // The no button has an empty handler, because AlertDialog dismisses itself
                    // after any button.
                    dialog.setNegativeButton(getContext().getString(R.string.dialog_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    dialog.setPositiveButton(getContext().getString(R.string.dialog_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // resolveActivity returns null when no installed app handles the URI.
                            // In that case the same intent is retried with updateUrl.
                            intent.setData(Uri.parse(marketUrl));
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                getContext().startActivity(intent);
                            } else {
                                intent.setData(Uri.parse(updateUrl));
                                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                    getContext().startActivity(intent);
                                } else {
                                    // If neither URI resolves, the tap ends with only a console
                                    // line and nothing is shown to the user.
                                    System.out.println("没安装应用市场，连浏览器也没有");
                                }
                            }//end if
                        }
                    });
                    dialog.show();
                }


            }
        });

        this.fiveStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the store opens, so the next refreshView hides the
                // rating badge even if the user leaves the store without rating.
                SharedPreferencesUtil.getInstance().putString( "has_five_star","Y");
                openAppStore(getContext());
            }
        });

        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dim overlay shown here is dismissed in shareHandler, when a reply with
                // either of its two handled codes arrives.
                ProgressHudHelper.showDim_background(getContext());

                SharedAppVo sharedAppVo = new SharedAppVo(getContext());
                sharedAppVo.setAction("share");
                // The request object is not kept. Its only link back is shareHandler, which
                // receives the reply as a Message.
                SharedAppRequest sharedAppRequest = new SharedAppRequest(getContext(), shareHandler, sharedAppVo);

            }
        });

    }//end setClicklisteners

    /**
     * getView() is null until onCreateView has returned the layout, so this runs from
     * onActivityCreated.
     */
    private void findViews() {


        this.settingsLayout = (LinearLayout) getView().findViewById(R.id.settingsLayout);
        this.updateLayout = (LinearLayout) getView().findViewById(R.id.updateLayout);
        this.versionText = (TextView) getView().findViewById(R.id.versionText);

        this.updateBadge = (ImageView) getView().findViewById(R.id.updateBadge);

        this.fiveStarLayout = (LinearLayout) getView().findViewById(R.id.fiveStarLayout);
        this.fiveStarBadge = (ImageView) getView().findViewById(R.id.fiveStarBadge);

        this.shareLayout = (LinearLayout) getView().findViewById(R.id.shareLayout);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param paramOne Parameter 1.
     * @param paramTwo Parameter 2.
     * @return A new instance of fragment AboutFragment.
     */
    public static AboutFragment newInstance(String paramOne, String paramTwo) {
        // The keys "param1" and "param2" are read back in onCreate. The Bundle survives the system
        // recreating the fragment.
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        args.putString("param1", paramOne);
        args.putString("param2", paramTwo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    /**
     * Prefers the installed Play Store app. It queries every activity that handles a market
     * details URI for this package and launches the first one whose package is
     * com.android.vending. If none matches, it opens the same page in a browser.
     */
    public static void openAppStore(Context context) {
        String packageName = context.getPackageName();

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));

        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                ComponentName componentName = new ComponentName(
                        resolveInfo.activityInfo.applicationInfo.packageName,
                        resolveInfo.activityInfo.name
                );

                // NEW_TASK is required when the Context is not an activity. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED bring an existing store task back to the details page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Pinning the component stops Android from showing a chooser among all the market
                // handlers.
                intent.setComponent(componentName);

                context.startActivity(intent);
                return;
            }
        }

        // 如果手机市场不存在，使用浏览器进行跳转。
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }


    /**
     * Runs on every onResume, so the badges reflect flags changed while the user was away. For
     * example, tapping the rating row sets has_five_star to "Y", and on return fiveStarBadge is
     * gone. The label is the resource text followed by the version name in parentheses, such as
     * "…(1.2.0)".
     */
    private void refreshView(){

        this.versionText.setText( getString(R.string.fragment_about_version) +"("+ LoaclVersionUtil.getLoaclVersionName(getContext()) + ")"  );

        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        this.hasUpdate = sharedPreferencesUtil.getString("has_update", "N");

        this.hasFiveStar = sharedPreferencesUtil.getString("has_five_star", "N");

        // The two badges behave in opposite ways: the rating badge shows until its flag is "Y",
        // while the update badge shows only when its flag is "Y".
        if(this.hasFiveStar.equals("Y"))
            this.fiveStarBadge.setVisibility(View.GONE);
        else
            this.fiveStarBadge.setVisibility(View.VISIBLE);

        if(this.hasUpdate.equals("Y"))
            this.updateBadge.setVisibility(View.VISIBLE);
        else
            this.updateBadge.setVisibility(View.GONE);
    }



    /**
     * Parses the cached update JSON only when has_update is "Y". If the JSON key is absent, its
     * default "N" reaches the parser and throws.
     */
    private void loadUpdateInfo(){

        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        hasUpdate = sharedPreferencesUtil.getString("has_update", "N");
        updateJson = sharedPreferencesUtil.getString("has_update_jsonObject", "N");

        if(hasUpdate.equals("Y")){
            JSONObject mygift = null;
            try {
                // getString throws JSONException on the first missing key. The exception is only
                // printed, and the fields not yet reached keep their earlier values.
                mygift = new JSONObject(updateJson);
                updateBody = mygift.getString("body");
                updateTitle = mygift.getString("title");
                hasUpdateFlag = mygift.getString("has_update");
                forceUpdateFlag = mygift.getString("force_update");
                updateUrl = mygift.getString("url");
                marketUrl = mygift.getString("market");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The order matters: the listeners use the views that findViews fills, and loadUpdateInfo
     * fills the text the update dialog shows. onResume runs later, so refreshView finds its view
     * fields already set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
        setClickListeners();
        loadUpdateInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here stops a host that lacks the interface from ever showing the fragment.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity once the fragment is detached from it.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Required by the implemented interface. Each row uses its own listener from setClickListeners
     * instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Has no methods. A host implements it only to pass the check in onAttach.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Bound to the Looper of the thread that constructs the fragment, so handleMessage runs there.
     * msg.arg1 selects the path. Returning false also lets the Handler's own handleMessage run,
     * and that method is empty by default.
     */
    Handler shareHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            // This code carries a JSON string in msg.obj. get throws JSONException on any missing
            // key, and that exception is caught below.
            if( msg.arg1 == 99999985){

                // The overlay is dismissed before the isAdded check, so it is cleared even when
                // the fragment is gone.
                ProgressHudHelper.scheduleDismiss();
                // A reply that arrives after the user has left has no screen to show it on.
                if (!isAdded()) return false;

                JSONObject mygift = null;
                try {
                    mygift = new JSONObject((String) msg.obj);
                    String status_code = (String) mygift.get("status_code");
                    String status_msg = (String) mygift.get("status_msg");
                    String show_status_msg = (String) mygift.get("show_status_msg");

                    // Status "0" leads to sharing. Any other status shows status_msg in an error
                    // dialog.
                    if( status_code.equals("0") ){

                        String title = (String) mygift.get("title");
                        String content = (String) mygift.get("content");

                        // content goes to the clipboard before the chooser opens, so it stays
                        // available if the user cancels the chooser.
                        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                        cmb.setText(content);



                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
                        sendIntent.putExtra(Intent.EXTRA_TITLE, title);
                        sendIntent.setType("text/plain");
                        // createChooser shows the picker every time, even if the user has set a
                        // default app for sending plain text.
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.dialog_share_link)));

                    }else{
                        //error
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom);
                        dialog.setMessage( status_msg );
                        dialog.setTitle( getContext().getString(R.string.dialog_error_title) );
                        dialog.setCancelable(true);
                        dialog.setNegativeButton( getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        dialog.show();
                    }



                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            //error
            if( msg.arg1 == 99999983){

                // This code only shows a short toast. Any arg1 other than the two handled codes
                // leaves the overlay up and does nothing.
                ProgressHudHelper.scheduleDismiss();
                if (!isAdded()) return false;
                Toast toast = Toast.makeText( getContext() ,R.string.error_message, Toast.LENGTH_SHORT);
                toast.show();

            }

            return false;
        }
    });

}
