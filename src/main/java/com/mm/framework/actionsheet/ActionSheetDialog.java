/*
 * Builds a bottom dialog in steps. builder must be called first, because it creates the Dialog and
 * finds the title and item container that setTitle, addSheetItem and the other setters use. Each
 * addSheetItem inflates one row, numbers it from a running counter and appends it below the
 * earlier rows. show then displays the dialog.
 */
package com.mm.framework.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.michat.R;

import unnamed.StringUtils;

/**
 * A sheet of choices at the bottom of the screen with a cancel button below them. Tapping a
 * choice closes the sheet and tells its listener the choice's place, counted from 1 in the order
 * of addSheetItem; cancel cancels the dialog.
 */
public class ActionSheetDialog {
    public enum SheetItemColor {
        /**
         * Each constant holds a hex colour string, which addSheetItem parses with
         * Color.parseColor.
         */
        Blue("#037BFF");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;
    /**
     * The number of items added so far; the next item gets itemCount + 1.
     */
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_action_sheet);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView = dialog.findViewById(R.id.tv_sheet_title);
        itemsLayout = dialog.findViewById(R.id.ll_sheet_items);
        // Cancel calls cancel, not dismiss, so an OnCancelListener set through getDialog is
        // notified.
        dialog.findViewById(R.id.tv_sheet_cancel).setOnClickListener(v -> dialog.cancel());
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        // An empty title hides the view, so no blank row is left above the items.
        titleView.setVisibility(StringUtils.isEmpty(title) ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Each item captures its own number. With three items, tapping the third reports 3.
        final int which = ++itemCount;
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_action_sheet, itemsLayout, false);
        item.setText(name);
        item.setTextColor(Color.parseColor(color.color));
        item.setOnClickListener(v -> {
            // The sheet is dismissed before the listener runs. With a null listener the tap only
            // closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(which);
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }
}
