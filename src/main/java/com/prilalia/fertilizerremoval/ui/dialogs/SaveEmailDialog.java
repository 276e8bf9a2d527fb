package com.prilalia.fertilizerremoval.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.prilalia.fertilizerremoval.R;
import com.prilalia.fertilizerremoval.beans.events.SaveEmailEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to save the shown yield or e-mail its results; the choice is posted as a
 * SaveEmailEvent (true to save, false to e-mail).
 */
public class SaveEmailDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.save_or_email)
                .setPositiveButton(R.string.save, (dialog, which) -> EventBus.getDefault().post(new SaveEmailEvent(true)))
                .setNegativeButton(R.string.email, (dialog, which) -> EventBus.getDefault().post(new SaveEmailEvent(false)))
                .create();
    }
}
