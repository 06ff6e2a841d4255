package com.mm.michat.home.ui.activity;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mm.michat.R;

import unnamed.ApiCallback;
import unnamed.ConfirmDialog;
import unnamed.SessionManager;
import unnamed.ToastUtils;
import unnamed.UserApi;

/**
 * Asks the user to confirm locking their own account (the "in://lockaccount" menu link). Once the
 * server has locked it, the session is no longer accepted and the app asks to sign in again.
 */
public class LockSelfAccountDialog extends DialogFragment {
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "LockSelfAccountDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ConfirmDialog(requireContext()).build()
                .setTitle(getString(R.string.widgets_lock_title))
                .setMessage(getString(R.string.widgets_lock_message))
                .setPositiveButton(getString(R.string.widgets_lock_confirm), v -> lockAccount())
                .setNegativeButton(getString(R.string.widgets_cancel), null);
    }

    private static void lockAccount() {
        new UserApi().lockAccount(new ApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                SessionManager.getInstance().onLoginExpired();
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtils.show(message);
            }
        });
    }
}
