/*
 * Configures and launches the PictureSelector gallery for picking images and videos, through one
 * lazily created shared instance. The constructor builds a single PictureSelectorStyle from app
 * resources. Every method passes the same two permission listeners, and the openGallery methods
 * also pass that style, so all picker screens share one look and one permission flow. While the
 * library requests a permission, permissionCallback shows a rationale dialog held in
 * rationaleDialog and later dismisses it. After a denial, permissionDeniedCallback shows a dialog
 * pointing to settings. Each method taking a requestCode replaces values of zero or below with
 * PictureConfig.CHOOSE_REQUEST.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.utils.FileUtil;

public class MediaPickerHelper {
    /**
     * Holds the most recent rationale dialog so permissionCallback.onDismiss can close it. Each
     * showPermissionRationale call replaces it, so only the latest dialog is reachable here. It
     * stays null until the first rationale is shown, and onDismiss checks for that.
     */
    public ConfirmDialog rationaleDialog = null;
    /**
     * Built once in initStyles and then passed to every openGallery call below.
     */
    private PictureSelectorStyle styleConfig;
    /**
     * Set in initStyles and used there only to resolve the colors and strings for the style.
     */
    private Context context;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed helper,
     * style included, to threads that skip the lock.
     */
    private static volatile MediaPickerHelper instance ;

    /**
     * The first check avoids the lock once the helper exists. The second check, inside the lock,
     * makes two threads racing on the first call create only one helper. That first call runs
     * initStyles, so MiChatApplication must already provide its app context by then.
     */
    public static MediaPickerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaPickerHelper.class) {
                if (instance == null) {
                    instance = new MediaPickerHelper();
                }
            }
        }
        return instance;
    }


    /**
     * Private so getInstance is the only way to get a helper, and the style is built here once
     * rather than on every picker launch.
     */
    private MediaPickerHelper() {
        this.initStyles();
    }

    /**
     * The null check turns repeat calls into no-ops, so context and styleConfig are set once. The
     * three sub-styles are filled first and attached to styleConfig at the end.
     */
    private void initStyles() {
        if (this.styleConfig == null) {
            this.context = MiChatApplication.getAppContext();

            this.styleConfig = new PictureSelectorStyle();

            // 标题栏
            TitleBarStyle titleBarStyle = new TitleBarStyle();
            // ContextCompat.getColor turns each color resource into an ARGB int now, so the style
            // stores fixed color values, while drawables are passed as resource ids.
            titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this.context, R.color.ps_color_white));
            titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down);
            titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
            titleBarStyle.setTitleTextColor(ContextCompat.getColor(this.context, R.color.ps_color_black));
            titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this.context, R.color.ps_color_53575e));

            // 底部栏
            BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
            // Color.parseColor throws IllegalArgumentException on a malformed string; nothing here
            // catches it, so it would abort building the helper.
            bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this.context, R.color.ps_color_53575e));
            bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(this.context, R.color.ps_color_9b));
            bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(this.context, R.color.ps_color_fa632d));
            bottomNavBarStyle.setCompleteCountTips(false);
            bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(this.context, R.color.ps_color_53575e));
            bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(this.context, R.color.ps_color_53575e));

            // 选择主界面
            SelectMainStyle selectMainStyle = new SelectMainStyle();
            selectMainStyle.setStatusBarColor(ContextCompat.getColor(this.context, R.color.ps_color_white));
            selectMainStyle.setDarkStatusBarBlack(true);
            selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(this.context, R.color.ps_color_9b));
            selectMainStyle.setSelectTextColor(ContextCompat.getColor(this.context, R.color.ps_color_fa632d));
            selectMainStyle.setSelectText(this.context.getString(R.string.ps_done_front_num));
            selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(this.context, R.color.ps_color_white));

            this.styleConfig.setTitleBarStyle(titleBarStyle);
            this.styleConfig.setBottomBarStyle(bottomNavBarStyle);
            this.styleConfig.setSelectMainStyle(selectMainStyle);
        }
    }

    /**
     * Only the first entry of the denied array picks the dialog. A storage permission gives type
     * 1, the camera gives type 2, and anything else, an empty array or null shows nothing. For
     * example, {CAMERA, READ_EXTERNAL_STORAGE} gives type 2. The test uses contains, so any string
     * that holds one of those permission names also matches.
     */
    public OnPermissionDeniedListener permissionDeniedCallback = new OnPermissionDeniedListener() {
        @Override
        public void onDenied(Fragment fragment, String[] permissions, int requestCode, final OnCallbackListener<Boolean> callback) {
            if (permissions != null && permissions.length > 0) {
                String permission = permissions[0];
                if (permission.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // fragment.getContext() is null for a detached fragment.
                    // showPermissionSettingsDialog then fails inside its own try block and only
                    // logs.
                    MediaPickerHelper.this.showPermissionSettingsDialog(1, fragment.getContext());
                } else if (permission.contains(Manifest.permission.CAMERA)) {
                    MediaPickerHelper.this.showPermissionSettingsDialog(2, fragment.getContext());
                }
            }
        }
    };

    /**
     * Uses the same first-permission mapping to types 1 and 2 as permissionDeniedCallback, but
     * shows the rationale dialog instead of the settings one. onDismiss closes whatever dialog
     * rationaleDialog last held.
     */
    public OnPermissionDescriptionListener permissionCallback = new OnPermissionDescriptionListener() {
        @Override
        public void onPermissionDescription(Fragment fragment, final String[] permissions) {
            if (permissions != null && permissions.length > 0) {
                String permission = permissions[0];
                if (permission.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    permission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    MediaPickerHelper.this.showPermissionRationale(1, fragment);
                } else if (permission.contains(Manifest.permission.CAMERA)) {
                    MediaPickerHelper.this.showPermissionRationale(2, fragment);
                }
            }
        }

        @Override
        public void onDismiss(Fragment fragment) {
            // rationaleDialog is still null if no rationale has been shown yet, for example when
            // the first permission was neither storage nor camera.
            if (MediaPickerHelper.this.rationaleDialog != null) {
                MediaPickerHelper.this.rationaleDialog.dismiss();
            }
        }
    };

    /**
     * Type 1 builds the storage title and message and type 2 the camera ones, each title prefixed
     * with the app name. Any other type leaves both empty but still shows a dialog. The dialog is
     * made non-cancelable and is closed from permissionCallback.onDismiss. Any exception, such as
     * a detached fragment failing getResources, is logged and no dialog appears.
     */
    private void showPermissionRationale(int type, Fragment fragment) {
        try {
            String title = "";
            String content = "";
            String appName = fragment.getResources().getString(cn.smssdk.R.string.app_name);
            if (type == 1) {
                title = appName + "申请获取存储权限";
                content = "在下方弹窗中选择允许后，通过Uri获取媒体文件 你可以查看并选择相册里的图片以设置为头像,你还可以在其他场景访问设备里的照片视频和文件，以及保存内容到设备。";
            } else if (type == 2) {
                title = appName + "申请获取相机权限";
                content = "在下方弹窗中选择允许后，通过Uri获取媒体文件 你可以拍照以方便为您提供发布或保存您拍摄的图片，视频等内容。";
            }
            // Stored in the field before show so that permissionCallback.onDismiss can reach this
            // dialog later.
            this.rationaleDialog = new ConfirmDialog(fragment.getContext()).build();
            this.rationaleDialog.setCancelable(false);
            this.rationaleDialog.setTitle(title);
            this.rationaleDialog.setMessage(content);
            this.rationaleDialog.show();
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
    }

    /**
     * Opens a single-image in-app gallery with four columns, preview and a compression engine.
     * Unlike the other pickers, it always installs a new SandboxFileEngine instead of only when
     * SandboxUtil.isEnabled() is true.
     */
    public void openPicker(Activity activity, int requestCode) {
        // requestCode is the value passed to forResult. Zero or negative falls back to 188, so -1
        // gives 188 and 5 gives 5. The camera tile shows only when appMode is 0.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(this.styleConfig)
            .setImageSpanCount(4)
            .setPermissionDeniedListener(this.permissionDeniedCallback)
            .setPermissionDescriptionListener(this.permissionCallback)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setCompressEngine(new ImageCompressEngine())
            .setSandboxFileEngine(new SandboxFileEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPreviewImage(true)
            .isDisplayCamera(MiChatApplication.appMode == 0)
            .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }
    /**
     * Opens a single-video in-app gallery with preview. The sandbox engine is set only when
     * SandboxUtil.isEnabled() is true and is null otherwise. Thumbnails go to
     * FileUtil.videoThumbnailDir, and the file size cap is 20 * 1024 = 20480. It passes 2 to
     * CameraInterceptListener, while openVideoRecorder passes 1.
     */
    public void openVideoPicker(final Activity activity, int requestCode) {
        PictureSelector
                .create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setImageSpanCount(4)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null) //开启沙盒模式
                .setCameraInterceptListener(new CameraInterceptListener(2))
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选模式
                .isPreviewVideo(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Camera display follows the same appMode == 0 rule as openPicker. This variant adds a crop
     * engine built on the activity and isDirectReturnSingle(true), so a single pick is returned as
     * soon as it is chosen. It also uses the conditional sandbox engine.
     */
    public void openPickerWithCamera(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(this.styleConfig)
                .setImageSpanCount(4)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setCropEngine(new ImageCropEngine(activity))
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isPreviewImage(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Same settings as openPickerWithCamera, but started through the fragment. The crop engine
     * receives fragment.getContext(), which is null if the fragment is detached.
     */
    public void openPickerFromFragment(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(this.styleConfig)
            .setImageSpanCount(4)
            .setPermissionDeniedListener(this.permissionDeniedCallback)
            .setPermissionDescriptionListener(this.permissionCallback)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setCompressEngine(new ImageCompressEngine())
            .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
            .setCropEngine(new ImageCropEngine(fragment.getContext()))
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isPreviewImage(true)
            .isDisplayCamera(MiChatApplication.appMode == 0)
            .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Uses the system image picker instead of the in-app gallery, so no style, span count or
     * selection mode applies. Compression and crop engines are set, and the result goes to
     * listener instead of a request code.
     */
    public void fetchMedia(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setCropEngine(new ImageCropEngine(activity))
                .forSystemResult(listener);
    }

    /**
     * Fragment-hosted twin of fetchMedia. The crop engine gets fragment.getContext(), and the
     * result still goes to listener.
     */
    public void fetchMediaFromFragment(Fragment fragment, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(fragment)
                .openSystemGallery(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setCropEngine(new ImageCropEngine(fragment.getContext()))
                .forSystemResult(listener);
    }

    /**
     * Allows from 1 to 9 images in multiple-selection mode, with preview off. Camera shots are
     * written to FileUtil.cameraDir, and this is the only method here that sets an output camera
     * directory.
     */
    public void openAvatarPicker(Activity activity, int requestCode) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setPermissionDeniedListener(this.permissionDeniedCallback)
            .setPermissionDescriptionListener(this.permissionCallback)
            .setSelectorUIStyle(this.styleConfig)
            .setMaxSelectNum(9)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
            .setCameraInterceptListener(new CameraInterceptListener(2))
            .setOutputCameraDir(FileUtil.cameraDir)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(false)
            .isDisplayCamera(MiChatApplication.appMode == 0)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setCompressEngine(new ImageCompressEngine())
            .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Uses multiple-selection mode with max and min both 1, so exactly one image is confirmed,
     * with preview on and 2 passed to CameraInterceptListener.
     */
    public void openImagePicker(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setCameraInterceptListener(new CameraInterceptListener(2))
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .isPreviewImage(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setImageEngine(ImageLoaderEngine.getInstance())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Same settings as openAvatarPicker except that preview is on and no camera output directory
     * is set. No crop engine is set here.
     */
    public void openImageCropPicker(Activity activity, int requestCode) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(this.styleConfig)
            .setPermissionDeniedListener(this.permissionDeniedCallback)
            .setPermissionDescriptionListener(this.permissionCallback)
            .setMaxSelectNum(9)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
            .setCameraInterceptListener(new CameraInterceptListener(2))
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .isDisplayCamera(MiChatApplication.appMode == 0)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setCompressEngine(new ImageCompressEngine())
            .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);

    }

    /**
     * maxSelectNum is the maximum number of images that can be picked, and requestCode is only the
     * forResult value. A maxSelectNum of 3 with a requestCode of 0 allows three images and reports
     * under 188.
     */
    public void openPickerWithMaxCount(Activity activity, int maxSelectNum, int requestCode) {
        // maxSelectNum sets the upper bound while the minimum stays 1. Unlike openImagePicker and
        // openImageCropPicker, no CameraInterceptListener is set.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(this.styleConfig)
            .setPermissionDeniedListener(this.permissionDeniedCallback)
            .setPermissionDescriptionListener(this.permissionCallback)
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
            .isPreviewImage(true)
            .isDisplayCamera(MiChatApplication.appMode == 0)
            .setImageEngine(ImageLoaderEngine.getInstance())
            .setCompressEngine(new ImageCompressEngine())
            .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Matches openVideoPicker in selection mode, preview, thumbnail directory and the 20480 size
     * cap. The one difference is that it passes 1 to CameraInterceptListener instead of 2.
     */
    public void openVideoRecorder(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setImageSpanCount(4)
                .setCameraInterceptListener(new CameraInterceptListener(1))
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选模式
                .isPreviewVideo(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Fragment-hosted twin of openVideoRecorder with identical settings, started through
     * PictureSelector.create(fragment).
     */
    public void openVideoRecorderFromFragment(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setImageSpanCount(4)
                .setCameraInterceptListener(new CameraInterceptListener(1))
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选模式
                .isPreviewVideo(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * The mime type is ofVideo(), so only videos are listed. Max and min of 1 ask for exactly one
     * item, 2 goes to CameraInterceptListener, and preview is set through isPreviewImage rather
     * than isPreviewVideo.
     */
    public void openMixedPicker(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(4)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setCameraInterceptListener(new CameraInterceptListener(2))
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * Restricts the pick to one video lasting between 4 and 15 seconds, so a 3-second or a
     * 16-second clip falls outside the range. It uses the video-specific max and min counts rather
     * than setMaxSelectNum, and keeps the 20480 size cap.
     */
    public void openVideoPickerWithLimit(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setMaxVideoSelectNum(1)
                .setMinVideoSelectNum(1)
                .setCameraInterceptListener(new CameraInterceptListener(1))
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setImageSpanCount(4)
                .setSelectMinDurationSecond(4)
                .setSelectMaxDurationSecond(15)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewVideo(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }


    /**
     * Same settings as openVideoPickerWithLimit, minus the 4 to 15 second duration bounds.
     */
    public void openVideoPickerSimple(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setSelectorUIStyle(this.styleConfig)
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setMaxVideoSelectNum(1)
                .setMinVideoSelectNum(1)
                .setCameraInterceptListener(new CameraInterceptListener(1))
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewVideo(true)
                .isDisplayCamera(MiChatApplication.appMode == 0)
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    // 显示权限选择弹框
    public void showPermissionSettingsDialog(int type, final Context context) {
        // Called from permissionDeniedCallback with 1 for storage and 2 for camera; any other type
        // gives an empty message. Any exception, including one from a null context, is caught and
        // logged. The dialog is made non-cancelable, and its cancel button dismisses it.
        try {
            String content = "";
            String appName = context.getResources().getString(cn.smssdk.R.string.app_name);
            if (type == 1) {
                content = appName + "需要您开启存储权限，以方便为您提供发布或保存您选择的图片，视频等内容。请在设置-应用管理-" + appName + "-权限中开启存储权限";
            } else if (type == 2) {
                content = appName + "需要您开启相机权限，以方便为您提供发布或保存您拍摄的图片，视频等内容。请在设置-应用管理-" + appName + "-权限中开启相机权限";
            }
            // Declared final so the cancel button's anonymous listener below can capture it and
            // dismiss it.
            final ConfirmDialog settingsDialog = new ConfirmDialog(context).build();
            settingsDialog.setCancelable(false);
            settingsDialog.setTitle("权限申请");
            settingsDialog.setMessage(content);
            settingsDialog.setPositiveButton("立即设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentLauncher.openUrl("in://power?type=camera", context);
                }
            });

            settingsDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingsDialog.dismiss();
                }
            });
            settingsDialog.show();
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
    }

    /**
     * 通过请求码
     */
    public void openImageGallery(final Activity activity, int requestCode) {
        // System image picker whose result comes back as an activity result under requestCode, or
        // 188 for zero or below. fetchMedia delivers its result to a listener instead. No crop
        // engine is set here.
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setCompressEngine(new ImageCompressEngine())
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .forSystemResultActivity(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * System video picker that returns by request code, like openImageGallery. It adds the
     * thumbnail directory, limit tips and the 20480 size cap, but no compression engine.
     */
    public void openVideoGallery(final Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofVideo())
                .setPermissionDeniedListener(this.permissionDeniedCallback)
                .setPermissionDescriptionListener(this.permissionCallback)
                .setSandboxFileEngine(SandboxUtil.isEnabled() ? new SandboxFileEngine() : null)
                .setVideoThumbnailListener(new VideoThumbnailListener(FileUtil.videoThumbnailDir)) // 指定目录
                .setSelectLimitTipsListener(new SelectLimitTipsListener())
                .setSelectMaxFileSize(20 * 1024L) // 视频限制20M
                .forSystemResultActivity(requestCode <= 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }
}
