package com.mm.framework.shinebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mm.michat.R;

/**
 * The like button: its picture shows whether it is checked, and checking it with anim plays a
 * short pulse. A tap only reaches the click listener, which decides the state.
 */
public class ShineButton extends AppCompatImageView {
    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.widgets_shine);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        setSelected(checked);
        if (checked && anim) {
            setScaleX(1.4f);
            setScaleY(1.4f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }
}
