/*
 * Shows single-button native alert dialogs for connection notices and general messages. Each
 * method first climbs the Activity.getParent() chain to the top-level activity. It then builds an
 * AlertDialog with R.style.AlertDialogTheme and one negative button whose listener does nothing.
 * Any exception is printed to standard output instead of thrown, so callers get no signal that a
 * dialog failed to appear.
 */
package hk.dorvira.hkm6.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import hk.dorvira.hkm6.R;

public class AlertDialogNativeUtil {

    AlertDialog alertDialog;

    /**
     * Shows str_title as the message under the alert_title string. Because of
     * setCancelable(false), only the button closes the dialog.
     */
    public static void AlertDialogConnectCommit(Context context, String str_title) {
        try {

            // Climbs to the topmost parent activity. For activity C embedded in B, which is
            // embedded in A, context moves from C to B to A and stops, since A has no parent. A
            // context that is not an Activity leaves the loop at once and is used as it is.
            while (true) {
                if(!(context instanceof Activity)) {
                    break;
                }
                if (((Activity) context).getParent() == null) {
                    break;
                } else {
                    context = ((Activity) context).getParent();
                }
            }

            AlertDialog.Builder builder =new AlertDialog.Builder(context, R.style.AlertDialogTheme);

            builder.setMessage(str_title);
            builder.setTitle(context.getString(R.string.alert_title));

            builder.setCancelable(false);

            builder.setNegativeButton(context.getString(R.string.alert_commit), new DialogInterface.OnClickListener() {
                // The listener is empty because an AlertDialog button already dismisses the dialog
                // after its listener runs.
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            // show() needs a context that can host a window. If it throws, the catch only prints
            // the error.
            builder.show();


        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

    /**
     * Works like AlertDialogConnectCommit, except the message is the fixed alert_connect_err
     * resource.
     */
    public static void AlertDialogConnectERR(Context context) {
        try {

            while (true) {
                if(!(context instanceof Activity)) {
                    break;
                }
                if (((Activity) context).getParent() == null) {
                    break;
                } else {
                    context = ((Activity) context).getParent();
                }
            }

            AlertDialog.Builder builder =new AlertDialog.Builder(context, R.style.AlertDialogTheme);

            builder.setMessage(context.getString(R.string.alert_connect_err));
            builder.setTitle(context.getString(R.string.alert_title));

            builder.setCancelable(false);

            builder.setNegativeButton(context.getString(R.string.alert_commit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            builder.show();


        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }


    /**
     * The caller supplies the title, the message and the button text. Unlike the other methods,
     * this one never calls setCancelable(false), so the back key or a touch outside can dismiss
     * the dialog as well as the button.
     */
    public static void ShowAlertDialog1CommitNoCancel(Context context, String title,
                                                      String right, String content, Handler handler) {
        try {


            while (true) {
                if(!(context instanceof Activity)) {
                    break;
                }
                if (((Activity) context).getParent() == null) {
                    break;
                } else {
                    context = ((Activity) context).getParent();
                }
            }

            AlertDialog.Builder builder =new AlertDialog.Builder(context, R.style.AlertDialogTheme);

            builder.setMessage(content);
            builder.setTitle(title);

            builder.setNegativeButton(right, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            });

            builder.show();

        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

    /**
     * Overload of the one-argument AlertDialogConnectERR. It shows the caller's msg instead of the
     * fixed connect-error text and keeps the dialog non-cancelable.
     */
    public static void AlertDialogConnectERR(Context context, String msg) {
        try {

            while (true) {
                if(!(context instanceof Activity)) {
                    break;
                }
                if (((Activity) context).getParent() == null) {
                    break;
                } else {
                    context = ((Activity) context).getParent();
                }
            }

            AlertDialog.Builder builder =new AlertDialog.Builder(context, R.style.AlertDialogTheme);

            builder.setMessage(msg);
            builder.setTitle(context.getString(R.string.alert_title));

            builder.setCancelable(false);

            builder.setNegativeButton(context.getString(R.string.alert_commit), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });

            builder.show();


        } catch (Exception e) {
            System.out.println("AlertDialogNativeUtil Exception" + e.toString());
        }
    }

}
