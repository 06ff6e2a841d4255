/*
 * Shows a share text in a dialog, and the positive button sends it through the system chooser as
 * plain text. The text is kept in the fragment's arguments, not in a field. That way it is still
 * there when the framework rebuilds the dialog with the empty constructor, for example after a
 * configuration change.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mm.michat.R;

/** Offers a profile's share link; sharing hands it to the host's share sheet as text. */
public class ShareDialog extends DialogFragment {
    private static final String SHARE = "share";

    /**
     * The framework needs this to recreate the fragment, and the arguments are restored along with
     * it.
     */
    public ShareDialog() {
    }

    public ShareDialog(Activity activity, String share) {
        Bundle args = new Bundle();
        args.putString(SHARE, share);
        setArguments(args);
    }

    public void show(FragmentManager manager) {
        show(manager, SHARE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String share = requireArguments().getString(SHARE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_share)
                .setMessage(share)
                .setPositiveButton(R.string.profile_share, (dialog, which) -> startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share), null)))
                .setNegativeButton(R.string.widgets_cancel, null)
                .create();
    }
}
