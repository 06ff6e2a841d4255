package com.mm.michat.home.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mm.michat.R;

import unnamed.ConfirmDialog;

/** Asks the user to confirm locking their own account (the "in://lockaccount" menu link). */
public class LockSelfAccountDialog extends DialogFragment {
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "LockSelfAccountDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ConfirmDialog(requireContext()).build()
                .setTitle(getString(R.string.widgets_lock_title))
                .setMessage(getString(R.string.widgets_lock_message))
                .setPositiveButton(getString(R.string.widgets_lock_confirm), null)
                .setNegativeButton(getString(R.string.widgets_cancel), null);
    }
}
