package unnamed;

import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectorHelper {
    private PictureSelectorHelper() {
    }

    /** The pictures or videos chosen in PictureSelector, from the result it returned. */
    public static List<LocalMedia> obtainSelectedMedia(Intent data) {
        return PictureSelector.obtainSelectorList(data);
    }
}
