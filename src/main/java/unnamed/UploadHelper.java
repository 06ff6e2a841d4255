package unnamed;

import com.mm.michat.personal.entity.UpLoadBean;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads a file for later use, e.g. a new avatar before UserApi.updateHeadPhoto.
 */
public class UploadHelper {
    /** type is the kind of file ("image"), isHead "Y" for an avatar. */
    public void uploadFile(String type, File file, String isHead, ApiCallback<UpLoadBean> callback) {
        Map<String, File> files = new LinkedHashMap<>();
        files.put("file", file);
        HttpApi.post("upload", HttpApi.params("type", type, "ishead", isHead), files, HttpApi.data(UpLoadBean.class), callback);
    }
}
