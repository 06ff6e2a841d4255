package unnamed;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/** A PictureSelector result listener whose subclasses take the chosen media in onSelected. */
public class PictureSelectCallback implements OnResultCallbackListener<LocalMedia> {
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        onSelected(result);
    }

    public void onSelected(ArrayList<LocalMedia> mediaList) {
    }

    @Override
    public void onCancel() {
    }
}
