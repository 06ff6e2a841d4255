/*
 * A title-less dialog fragment whose layout views are bound by ButterKnife. A click routed to
 * onViewClick closes it and then tells the optional listener whether confirm or something else was
 * pressed.
 */
package com.mm.michat.collect.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.mm.michat.R;

/** Asks the user to complete their avatar: confirm goes on to the avatar setting, close cancels. */
public class PerfectHeadDialog extends DialogFragment {
    public ImageView iv_beauty;
    public TextView tv_describe;
    private OnHeadListener onHeadListener;

    public interface OnHeadListener {
        void onConfirm();

        void onCancel();
    }

    public void setOnHeadListener(OnHeadListener onHeadListener) {
        this.onHeadListener = onHeadListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the fragment builds its dialog, or the style would not
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_perfect_head, container, false);
        // Binding comes after inflation, so the bound views exist in the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClick(View view) {
        // The dialog is dismissed first, so it closes even when no listener is set.
        dismiss();
        if (onHeadListener == null) {
            return;
        }
        if (view.getId() == R.id.rb_sure) {
            onHeadListener.onConfirm();
        } else {
            onHeadListener.onCancel();
        }
    }
}
