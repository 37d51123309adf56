/*
 * Positive-button handler for the restart prompt: it saves the picked index under the owner's key,
 * relaunches the app's launch activity with FLAG_ACTIVITY_CLEAR_TOP and then kills the current
 * process.
 */
package hk.dorvira.hkm6.adapter;

import android.content.DialogInterface;
import android.content.Intent;

class RestartClickListener implements DialogInterface.OnClickListener{
    final ChoiceClickListener owner;
    final int position;
    RestartClickListener(ChoiceClickListener owner,int position){
        this.owner = owner;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The write comes first because nothing after killProcess runs.
        owner.adapter.setStringSetting(owner.settingKey,String.valueOf(position));
        dialog.dismiss();
        Intent i = owner.adapter.context.getPackageManager()
                .getLaunchIntentForPackage(owner.adapter.context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.adapter.context.startActivity(i);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
