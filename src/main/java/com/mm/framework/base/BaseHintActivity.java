package com.mm.framework.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppActivityStack;
import unnamed.AppStatus;

/**
 * The base of the app's screens: a loading dialog and toasts for the screen and its fragments,
 * and the app's list of open screens.
 */
public class BaseHintActivity extends AppCompatActivity {
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityStack.getInstance().add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppStatus.getInstance().onScreenStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppStatus.getInstance().onScreenStopped();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        AppActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /** A loading dialog the user may cancel. */
    public void showLoading(String message) {
        showLoadingDialog(message, true);
    }

    /** A loading dialog for an action under way, which the user cannot cancel. */
    public void showActionLoading(String message) {
        showLoadingDialog(message, false);
    }

    /** The action's progress, in the open loading dialog or a new one. */
    public void showActionLoadingProgress(String message) {
        if (loading != null && loading.isShowing()) {
            loading.setMessage(message);
        } else {
            showActionLoading(message);
        }
    }

    private void showLoadingDialog(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        loading = ProgressDialog.show(this, null, message, true, cancelable);
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }
}
