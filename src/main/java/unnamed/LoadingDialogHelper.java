/*
 * Keeps at most one loading dialog in a static field. Each show first dismisses and forgets the
 * current dialog, builds a new CustomDialog from dialog_loading and shows it. dismiss clears the
 * field so that later calls start fresh. The avatar sheet is a separate UpdateHeadDialog fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.mm.michat.R;
import com.mm.michat.zego.dialog.UpdateHeadDialog;

/** Shows the app's one loading dialog (a new one replaces the last), and the avatar choice sheet. */
public final class LoadingDialogHelper {
    /**
     * Set by show and cleared only by dismiss; a dialog cancelled with back stays referenced until
     * the next show or dismiss.
     */
    private static Dialog loadingDialog;

    private LoadingDialogHelper() {
    }

    /** A loading dialog that back can close. */
    public static void show(Context context, String message) {
        show(context, message, true, false);
    }

    public static void show(Context context, String message, boolean cancelable, boolean canceledOnTouchOutside) {
        dismiss();
        loadingDialog = new Dialog(context, R.style.CustomDialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        ((TextView) loadingDialog.findViewById(R.id.tv_loading_message)).setText(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        loadingDialog.show();
    }

    public static void dismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static void showUpdateHeadDialog(FragmentManager fragmentManager, String title, UpdateHeadDialog.OnSelectListener listener) {
        UpdateHeadDialog.newInstance(title, listener).show(fragmentManager, "UpdateHeadDialog");
    }
}
