package com.mm.michat.common.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mm.framework.base.BaseHintActivity;

import butterknife.ButterKnife;

/**
 * The base of the app's screens. onCreate runs the hooks in this order: beforeCreate, the layout
 * of getLayoutResId (under a title bar when hasTitleBar), the ButterKnife binding of the views,
 * getIntentData, initView, initData.
 */
public class MichatBaseActivity extends BaseHintActivity {
    public TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeCreate(savedInstanceState);
        titleBar = new TitleBarView(this);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            if (hasTitleBar()) {
                LinearLayout page = new LinearLayout(this);
                page.setOrientation(LinearLayout.VERTICAL);
                page.addView(titleBar);
                View content = getLayoutInflater().inflate(layoutResId, page, false);
                page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
                setContentView(page);
            } else {
                setContentView(layoutResId);
            }
            ButterKnife.bind(this);
        }
        getIntentData();
        initView();
        initData();
    }

    /** The screen's layout; 0 for none. */
    public int getLayoutResId() {
        return 0;
    }

    public boolean hasTitleBar() {
        return true;
    }

    /** Runs before the layout is set, for window settings. */
    public void beforeCreate(Bundle savedInstanceState) {
    }

    /** Reads the extras the screen was opened with. */
    public void getIntentData() {
    }

    public void initView() {
    }

    public void initData() {
    }

    /** The title bar's back button: closes the screen. */
    public void left_1_click(boolean isRightActionVisible) {
        finish();
    }
}
