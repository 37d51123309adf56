/*
 * Negative-button handler for the restart prompt: it closes the dialog without saving the pick, so
 * the previous setting stays.
 */
package hk.dorvira.hkm6.adapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final ChoiceClickListener owner;
    DismissClickListener(ChoiceClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
