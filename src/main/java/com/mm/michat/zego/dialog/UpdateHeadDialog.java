/*
 * A DialogFragment whose dialog is an ActionSheetDialog with a title and two blue items. Taking a
 * photo and picking one call the listener straight from the item clicks. A cancel of the dialog
 * reaches the listener through onCancel.
 */
package com.mm.michat.zego.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.michat.R;

/** The avatar choice: take a photo, pick one from the album, or cancel; each goes to the OnSelectListener. */
public class UpdateHeadDialog extends DialogFragment {
    public interface OnSelectListener {
        void onPickPhoto();

        void onTakePhoto();

        void onCancel();
    }

    private String title;
    private OnSelectListener listener;

    /**
     * The title and listener are kept in plain fields set only here, so the fragment must be made
     * through this method. A null listener fails as soon as an item is chosen or the dialog is
     * cancelled, since neither call checks it.
     */
    public static UpdateHeadDialog newInstance(String title, OnSelectListener listener) {
        UpdateHeadDialog dialog = new UpdateHeadDialog();
        dialog.title = title;
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The item texts come from string resources, so getString needs the fragment to be
        // attached, as it is when its dialog is created.
        return new ActionSheetDialog(requireContext()).builder()
                .setTitle(title)
                .addSheetItem(getString(R.string.widgets_take_photo), ActionSheetDialog.SheetItemColor.Blue, which -> listener.onTakePhoto())
                .addSheetItem(getString(R.string.widgets_pick_photo), ActionSheetDialog.SheetItemColor.Blue, which -> listener.onPickPhoto())
                .getDialog();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the superclass has handled the cancel.
        listener.onCancel();
    }
}
