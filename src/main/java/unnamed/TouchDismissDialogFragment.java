/*
 * Base dialog fragment that inflates a layout chosen by the subclass, binds its views with
 * ButterKnife and reports through the onTouchOutside hook whether each touch falls outside the
 * window. onCreateView applies the dim amount and the cancel setting from the overridable getters,
 * and onDestroyView unbinds the views. context is set in onAttach and read by isTouchOutside.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class TouchDismissDialogFragment extends DialogFragment {
    public Context context;
    private Unbinder unbinder;

    /**
     * Coordinates are relative to the decor view, so only touches past its edges plus the window
     * touch slop count as outside. With a slop of 16 and a width of 300, x = 316 is inside and x =
     * 317 is outside. Any failure, such as a missing dialog or window, counts as outside.
     */
    private boolean isTouchOutside(MotionEvent event) {
        try {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int slop = ViewConfiguration.get(this.context).getScaledWindowTouchSlop();
            View decorView = this.getDialog().getWindow().getDecorView();
            return x < -slop || y < -slop || x > decorView.getWidth() + slop || y > decorView.getHeight() + slop;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    public boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() below must be non-null, as it is when this fragment is shown as a dialog;
        // used as a plain embedded fragment it would throw.
        View dialogView = LayoutInflater.from(this.getContext()).inflate(this.getLayoutId(), null);
        this.unbinder = ButterKnife.bind(this, dialogView);
        Window window = this.getDialog().getWindow();
        if (window != null) {
            window.setDimAmount(this.getDimAmount());
        }
        // The one flag drives both back-key cancel and outside-touch cancel.
        boolean cancelOnTouchOutside = this.isCancelableOnTouchOutside();
        this.getDialog().setCancelable(cancelOnTouchOutside);
        this.getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setOnTouchListener(new View.OnTouchListener(){

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        TouchDismissDialogFragment.this.onTouchOutside(TouchDismissDialogFragment.this.isTouchOutside(event));
                        // Returning false leaves the touch unconsumed, so the dialog still
                        // receives the event after the hook runs.
                        return false;
                    }
                });
            }
        }
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    public void onTouchOutside(boolean touchOutside) {
    }

    /**
     * Both toggles here need getDialog() to be non-null, so call them only once the dialog exists.
     */
    public void setDismissibleDialog() {
        Dialog dialog = this.getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Returning false hands every key, back included, to the dialog's default handling,
        // replacing any key listener set by setNonDismissibleDialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    public void setNonDismissibleDialog() {
        Dialog dialog = this.getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener(){

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key here stops back from closing the dialog,
                // while other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public float getDimAmount() {
        return 0.2f;
    }

}
