/*
 * Confirms a report, then opens an in-app report link built from the dialog's saved arguments.
 */
package com.mm.michat.home.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mm.michat.R;

import unnamed.IntentLauncher;

/**
 * Asks whether to report a trend (type "2") and, on yes, opens the report page for it, as
 * UserProfileNavigator.openReport does for a user.
 */
public class AccusationDialog extends DialogFragment {
    /**
     * The framework recreates the dialog through this empty constructor; it then reads the
     * arguments the other constructor saved.
     */
    public AccusationDialog() {
    }

    public AccusationDialog(String id, String type, String content) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        setArguments(args);
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "accusation");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String link = "in://report?trendid=" + requireArguments().getString("id") + "&type=" + requireArguments().getString("type");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_report_trend)
                .setPositiveButton(R.string.profile_report, (dialog, which) -> IntentLauncher.openUrl(link, requireContext()))
                .setNegativeButton(R.string.widgets_cancel, null)
                .create();
    }
}
