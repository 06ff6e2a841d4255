/*
 * Shows a prompt with a confirm and a cancel button: confirm opens the system notification
 * settings for this app's package, and cancel only dismisses the dialog.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Asks the user to let the app post notifications, and opens the app's notification settings. */
public class NotivityPermissionDialog extends DialogFragment {

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "NotivityPermissionDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("开启通知，及时收到新消息")
                .setPositiveButton("去开启", (dialog, which) -> startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", requireContext().getPackageName())))
                .setNegativeButton("取消", null)
                .create();
    }
}
