package com.mm.michat.common.widget.collapsibletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

import unnamed.ClickCallback;

/**
 * A text shown in at most COLLAPSED_LINES lines, with a "全文" toggle below it when it is longer
 * ("收起" folds it again). A tap on the text goes to the callback with which 0 and the data
 * given to setDesc.
 */
public class CollapsibleTextView extends LinearLayout {
    private static final int COLLAPSED_LINES = 5;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;
    private Object data;
    private ClickCallback callBack;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_collapsible_text, this);
        content = findViewById(R.id.tv_collapsible_content);
        toggle = findViewById(R.id.tv_collapsible_toggle);
        content.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onclick(0, data);
            }
        });
        toggle.setOnClickListener(v -> showExpanded(!expanded));
    }

    public void setCallBack(ClickCallback callBack) {
        this.callBack = callBack;
    }

    /** Shows text folded; view is the view that shows it, data goes back to the callback. */
    public void setDesc(CharSequence text, CollapsibleTextView view, Object data, TextView.BufferType type) {
        this.data = data;
        content.setText(text, type);
        showExpanded(false);
        toggle.setVisibility(GONE);
        post(() -> toggle.setVisibility(content.getLineCount() > COLLAPSED_LINES ? VISIBLE : GONE));
    }

    private void showExpanded(boolean expanded) {
        this.expanded = expanded;
        content.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggle.setText(expanded ? R.string.widgets_collapse : R.string.widgets_expand);
    }
}
