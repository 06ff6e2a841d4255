/*
 * Extends ConfirmDialog with fixed confirm and cancel buttons that both report to one listener. It
 * adds setters for the tip and the button styling, and they return this type for chaining.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

import com.mm.michat.R;

/**
 * A confirm dialog whose content, tip, button texts and colours are set by the caller; both
 * buttons go to one OnButtonClickListener, telling whether confirm was tapped.
 */
public class CustomAlertDialog extends ConfirmDialog {
    public interface OnButtonClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CustomAlertDialog(Context context, int themeResId, String content, final OnButtonClickListener listener) {
        super(context, themeResId);
        setMessage(content);
        // The listener must be non-null, because both lambdas call it without a check.
        // ConfirmDialog dismisses the dialog after the listener returns.
        setPositiveButton(context.getString(R.string.widgets_confirm), v -> listener.onClick(this, true));
        setNegativeButton(context.getString(R.string.widgets_cancel), v -> listener.onClick(this, false));
    }

    /**
     * These covariant overrides keep chained calls typed as CustomAlertDialog.
     */
    @Override
    public CustomAlertDialog build() {
        return this;
    }

    @Override
    public CustomAlertDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public CustomAlertDialog setTip(String tip) {
        showText(tipView, tip);
        return this;
    }

    public CustomAlertDialog setCancelText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public CustomAlertDialog setCancelColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // a string it does not recognise.
        negativeButton.setTextColor(Color.parseColor(color));
        return this;
    }

    public CustomAlertDialog setConfirmColor(String color) {
        positiveButton.setTextColor(Color.parseColor(color));
        return this;
    }
}
