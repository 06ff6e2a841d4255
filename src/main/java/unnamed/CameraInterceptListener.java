package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;
import com.luck.picture.lib.utils.MediaStoreUtils;

/**
 * The picker's camera tile: the system camera takes a photo or records a video (the picker's
 * kind) into the picker's output file, and the picker reads it back under its request code.
 */
public class CameraInterceptListener implements OnCameraInterceptListener {
    /** 1 from the video recorders, 2 from the pickers. */
    public final int type;

    public CameraInterceptListener(int type) {
        this.type = type;
    }

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        Context context = fragment.requireContext();
        SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
        boolean video = cameraMode == SelectMimeType.ofVideo();
        Uri output = video ? MediaStoreUtils.createCameraOutVideoUri(context, config) : MediaStoreUtils.createCameraOutImageUri(context, config);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        fragment.startActivityForResult(intent.putExtra(MediaStore.EXTRA_OUTPUT, output), requestCode);
    }
}
