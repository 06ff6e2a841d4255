package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A two-button dialog that asks for a permission or a confirmation. */
public class PermissionDialogBuilder {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public PermissionDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public PermissionDialogBuilder build() {
        return this;
    }

    public PermissionDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public PermissionDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public PermissionDialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public PermissionDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, relay(listener));
        return this;
    }

    public PermissionDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, relay(listener));
        return this;
    }

    private DialogInterface.OnClickListener relay(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(((AlertDialog) d).getButton(which));
            }
        };
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
