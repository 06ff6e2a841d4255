package unnamed;

import android.content.Context;

import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;
import com.luck.picture.lib.utils.PictureFileUtils;

/** Tells the app's own tip when a picked file is too large; other limits keep the picker's tips. */
public class SelectLimitTipsListener implements OnSelectLimitTipsListener {
    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        if (limitType == SelectLimitType.SELECT_MAX_FILE_SIZE_LIMIT) {
            ToastUtils.show(context, "文件不能超过" + PictureFileUtils.formatAccurateUnitFileSize(config.selectMaxFileSize));
            return true;
        }
        return false;
    }
}
