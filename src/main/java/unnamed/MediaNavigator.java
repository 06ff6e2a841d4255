package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.model.TrendsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the pages behind menu items and buttons, and plays videos in PictureSelector's own
 * preview. The settings pages are links the host opens (see IntentLauncher).
 */
public final class MediaNavigator {
    private MediaNavigator() {
    }

    /**
     * A menu item's link of the kind UrlHelper.parse tells. The host opens web pages, so the
     * name and the right button are not shown here.
     */
    public static void navigate(Context context, String type, String url, String name, String rightName, String rightUrl) {
        if (UrlHelper.WEB.equals(type)) {
            IntentLauncher.view(context, url);
        } else {
            IntentLauncher.openUrl(url, context);
        }
    }

    /** A web page with a title and a right button (the host shows neither). */
    public static void openWebPage(String title, String rightName, String url, Context context, String rightUrl) {
        IntentLauncher.openUrl(url, context);
    }

    public static void openSetting(Context context) {
        IntentLauncher.openUrl("in://setting", context);
    }

    /** The price page of "sound" or "video" calls. */
    public static void openPriceSetting(Context context, String type) {
        IntentLauncher.openUrl("in://pricesetting?type=" + type, context);
    }

    public static void openHeadSetting(Activity activity, boolean fromRegister) {
        IntentLauncher.openUrl("in://headsetting", activity);
    }

    public static void openEditInfo(Activity activity, boolean self) {
        IntentLauncher.openUrl("in://editinfo", activity);
    }

    /** Post a trend; the request code comes back to the caller. */
    public static void startPublish(Activity activity, int requestCode) {
        Intent intent = new Intent().setClassName(activity, "com.jalvalia.activity.PlpAddTrendsActivity");
        activity.startActivityForResult(intent, requestCode);
    }

    /** Plays a video in PictureSelector's preview; the cover is the first frame there. */
    public static void playVideo(Context context, String url, String coverUrl) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(LocalMedia.generateHttpAsLocalMedia(url, "video/mp4"));
        preview(context, media, 0);
    }

    /** A trend's pictures (or its video) in PictureSelector's preview, from the tapped one. */
    public static void previewPictures(Context context, String userid, List<TrendsModel.PicturesBean> pictures, int position, boolean isSelf) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (TrendsModel.PicturesBean picture : pictures) {
            media.add(LocalMedia.generateHttpAsLocalMedia(picture.url, "1".equals(picture.isvideo) ? "video/mp4" : "image/jpeg"));
        }
        preview(context, media, position);
    }

    /** A user's album photos in PictureSelector's preview, from the tapped one. */
    public static void openPhotoBrowser(Activity activity, String userid, List<PhotoModel> photos, int position, boolean isSelf) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (PhotoModel photo : photos) {
            media.add(LocalMedia.generateHttpAsLocalMedia(photo.url, "image/jpeg"));
        }
        preview(activity, media, position);
    }

    private static void preview(Context context, ArrayList<LocalMedia> media, int position) {
        PictureSelector.create(context).openPreview().setImageEngine(ImageLoaderEngine.getInstance())
                .startActivityPreview(position, false, media);
    }

    /** Pictures picked on this device (each its converurl) in PictureSelector's preview, from the tapped one. */
    public static void openPicturePreview(Activity activity, List<TrendsModel.PicturesBean> pictures, int position, boolean isSelf, String userid) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (TrendsModel.PicturesBean picture : pictures) {
            media.add(LocalMedia.generateLocalMedia(activity, picture.converurl));
        }
        preview(activity, media, position);
    }
}
