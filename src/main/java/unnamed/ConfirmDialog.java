/*
 * Builds a dialog from R.layout.dialog_confirm and offers chainable setters. The tip and button
 * views are protected so that subclasses such as CustomAlertDialog can fill them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mm.michat.R;

/**
 * A dialog with a title, a message and up to two buttons; only what is set is shown. A button
 * tap calls its listener and closes the dialog.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    protected final TextView tipView;
    protected final TextView positiveButton;
    protected final TextView negativeButton;

    public ConfirmDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before the findViewById calls, or every view field would be null.
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.tv_confirm_title);
        messageView = findViewById(R.id.tv_confirm_message);
        tipView = findViewById(R.id.tv_confirm_tip);
        positiveButton = findViewById(R.id.tv_confirm_positive);
        negativeButton = findViewById(R.id.tv_confirm_negative);
    }

    /** The views are made with the dialog; this returns it for the builder-style callers. */
    public ConfirmDialog build() {
        return this;
    }

    /**
     * A String argument picks this overload, while a CharSequence reaches Dialog's own setTitle
     * instead. Empty text hides the title.
     */
    public ConfirmDialog setTitle(String title) {
        showText(titleView, title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        // Unlike the title, the message view keeps whatever visibility the layout gives it.
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    /**
     * Makes the button visible and replaces any earlier listener. A tap runs the listener, if
     * there is one, and then dismisses the dialog, so a null listener just closes it.
     */
    private ConfirmDialog setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
        return this;
    }

    /**
     * Package-private so that subclasses in this package can reuse it for their other text views.
     */
    static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
