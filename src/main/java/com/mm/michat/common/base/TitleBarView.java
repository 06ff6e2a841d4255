package com.mm.michat.common.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The title bar of a MichatBaseActivity: a back button and the screen's title. It also colours
 * the status bar above it.
 */
public class TitleBarView extends LinearLayout {

    public TitleBarView(final MichatBaseActivity activity) {
        super(activity);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(activity);
        back.setText("返回");
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.left_1_click(false);
            }
        });
        addView(back);
        TextView title = new TextView(activity);
        title.setText(activity.getTitle());
        addView(title);
    }

    /** Lets the window draw the status bar's background. */
    public void setStatusBarEnabled(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** Gives the status bar the colour of a drawable resource, and this bar its background. */
    public void setStatusBarResource(Activity activity, int resId) {
        Drawable drawable = ContextCompat.getDrawable(activity, resId);
        if (drawable instanceof ColorDrawable) {
            activity.getWindow().setStatusBarColor(((ColorDrawable) drawable).getColor());
        }
        setBackground(drawable);
    }
}
