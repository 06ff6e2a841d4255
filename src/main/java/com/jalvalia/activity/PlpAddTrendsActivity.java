/*
 * Lets the user write a title and attach either up to nine pictures or a single video, then
 * publish the post. Media come in from the picker results (request code 106 for pictures, 107 for
 * video) or from an EventBus SelectDataEvent, and all of them land in mediaList, which the grid
 * adapter shows. mediaType ("all", "pic" or "video") decides which picker the add cell opens and
 * which upload path submitTrend takes. Sending with no media posts only the text through
 * sendBottle with type "1"; otherwise submitTrend uploads through UserApi and also calls
 * sendBottle with "3" for video or "2" for pictures. The uploading flag blocks repeat submissions
 * until a failure clears it, and selection events are received only between onResume and onPause.
 */
package com.jalvalia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.entity.AddTrendsGridBean;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddTrendsGridAdapter;
import unnamed.ApiCallback;
import unnamed.AppLog;
import unnamed.FastClickUtil;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.KeyboardUtil;
import unnamed.KvStore;
import unnamed.LoadingDialogHelper;
import unnamed.MediaNavigator;
import unnamed.MediaPickerHelper;
import unnamed.OnAddClickListener;
import unnamed.OnGridItemClickListener;
import unnamed.PlpService;
import unnamed.SandboxUtil;
import unnamed.PictureSelectorHelper;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrendsEvent;
import unnamed.UserApi;

public class PlpAddTrendsActivity extends MichatBaseActivity {
    @BindView(R.id.iv_topback)
    public ImageView ivTopback;
    @BindView(R.id.iv_send)
    public ImageView iv_send;
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.gridview)
    public GridView gridview;
    private AddTrendsGridAdapter gridAdapter;
    public String helpUrl;
    private List<AddTrendsGridBean> mediaList = new ArrayList<>();
    private UserApi trendApi = new UserApi();
    /**
     * Passed unchanged as the forward type to both upload calls.
     */
    private String forwardType = "0";
    private int selectedCount = 0;
    /**
     * Sent as the visibility value with every video or picture upload.
     */
    private String visibility = "public";
    private int stateFlag = 0;
    /**
     * Free picture slots, computed as 9 minus the current media count; with 3 items attached the
     * picker allows 6 more.
     */
    private int maxSelectable = 9;
    private String titleText = "";
    private boolean hasUnsavedChanges = false;
    /**
     * "all" offers the photo/video choice sheet, "pic" opens only the picture picker, and "video"
     * opens only the video picker and selects the video upload branch.
     */
    private String mediaType = "all";
    /**
     * Set when an upload starts and cleared on failure, so a second tap on send during an upload
     * returns early.
     */
    public boolean uploading = false;
    /**
     * Post id built in initView from the user id followed by the current time in seconds.
     */
    public String trendId = "";
    public PlpService trendPublisher = new PlpService();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ayaddtrends;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so SelectDataEvent is handled only while the
        // screen is in the foreground.
        EventBus.getDefault().unregister(this);
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    /**
     * Replaces mediaList with the event's list and recomputes the free slots, so 4 items leave 5.
     * An empty list resets mediaType to "all", so the next add tap shows the choice sheet again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectDatas(TrendsEvent.SelectDataEvent event) {
        List<AddTrendsGridBean> selectdatas = event.getDataList();
        if (selectdatas.size() == 0) {
            mediaType = "all";
        }
        this.mediaList = selectdatas;
        this.maxSelectable = (9 - selectdatas.size());
    }

    @Override
    public void initData() {
    }

    /**
     * Opens the picker that matches mediaType. Once pictures are attached only pictures can be
     * added, and once a video is attached only another video can be picked.
     */
    public void showMediaChooser() {
        if (mediaType.equals("all")) {
            ActionSheetDialog.OnSheetItemClickListener clickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int index) {
                    // The handler treats index 1 as the first sheet item (photos) and 2 as the
                    // second (video).
                    if (index == 1) { //picture
                        maxSelectable = (9 - mediaList.size());
                        // Request code 106 is handled as a picture result in onActivityResult.
                        MediaPickerHelper.getInstance().openPickerWithMaxCount(PlpAddTrendsActivity.this, maxSelectable, 106);
                    } else if (index == 2) {//video
                        // Request code 107 is handled as a video result, which replaces everything
                        // already attached.
                        MediaPickerHelper.getInstance().openVideoPickerSimple(PlpAddTrendsActivity.this, 107);
                    }
                }
            };

            new ActionSheetDialog(this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("照片", ActionSheetDialog.SheetItemColor.Blue, clickListener)
                    .addSheetItem("视频", ActionSheetDialog.SheetItemColor.Blue, clickListener)
                    .show();
        } else if (mediaType.equals("video")) {
            MediaPickerHelper.getInstance().openVideoPickerSimple(PlpAddTrendsActivity.this, 107);
        } else if (mediaType.equals("pic")) {
            maxSelectable = (9 - mediaList.size());
            MediaPickerHelper.getInstance().openPickerWithMaxCount(PlpAddTrendsActivity.this, maxSelectable, 106);
        }
    }

    /**
     * Asks for confirmation before leaving when a title is typed or any media is attached; with
     * neither, it finishes at once.
     */
    public void exitActivity() {
        titleText = etTitle.getText().toString();
        if (mediaList.size() != 0 || !StringUtils.isEmpty(titleText)) {
            hasUnsavedChanges = true;
        }
        if (hasUnsavedChanges) {
            final ConfirmDialog dialog = new ConfirmDialog(this).build();
            dialog.setMessage("确认退出本次编辑?");
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The negative button's handler is empty, so choosing it leaves the screen open.
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } else {
            finish();
        }


    }

    @Override
    public void initView() {
        // With user id "42" and 1500000123456 ms, the division gives 1500000123 seconds and the id
        // becomes "421500000123".
        trendId = UserSession.getInstance().getUserid() + System.currentTimeMillis() / 1000;
        titleBar.setStatusBarEnabled(this);
        titleBar.setStatusBarResource(this, R.drawable.tpv_statusbar_background);
        KvStore sp = new KvStore(KvStore.systemSettingName);
        // Reads the help URL from the system settings store under "trends_help".
        helpUrl = sp.getString("trends_help");
        gridAdapter = new AddTrendsGridAdapter(mediaList, this);
        // The grid starts with a limit of 9, which matches the picture slot count; a video result
        // lowers it to 1.
        gridAdapter.setMaxCount(9);
        gridview.setAdapter(gridAdapter);
        gridAdapter.setOnAddClickListener(new OnAddClickListener() {
            @Override
            public void onAddClick() {
                showMediaChooser();
            }
        });
        gridAdapter.setOnItemClickListener(new OnGridItemClickListener() {
            @Override
            public void onItemClick(AddTrendsGridBean bean) {
                // Ignores taps that carry no bean.
                if (bean == null) {
                    return;
                }
                // A video opens the player with its thumbnail. A picture opens a one-item preview
                // in which converurl holds the image path and url holds videoUrl, which is "" for
                // picture entries.
                if (bean.isVideo) {
                    MediaNavigator.playVideo(PlpAddTrendsActivity.this, bean.videoUrl, bean.imageUrl);
                } else {
                    List<TrendsModel.PicturesBean> pictures = new ArrayList<>();
                    TrendsModel.PicturesBean p = new TrendsModel.PicturesBean();
                    p.converurl = bean.imageUrl;
                    p.url = bean.videoUrl;
                    pictures.add(p);
                    MediaNavigator.openPicturePreview(PlpAddTrendsActivity.this, pictures, 0, true, "");
                }
            }
        });
    }

    @Override
    public void left_1_click(boolean isRightActionVisiable) {
        exitActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 106:
                    List<LocalMedia> selectListPic = PictureSelectorHelper.obtainSelectedMedia(data);
                    if (!selectListPic.isEmpty()) {
                        for (LocalMedia media : selectListPic) {
                            AddTrendsGridBean addTrendsGridBean = new AddTrendsGridBean();

                            // Picks the image path: cropped but not compressed uses the crop path;
                            // neither cropped nor compressed uses the sandbox or real path,
                            // depending on SandboxUtil; any compressed item uses the compressed
                            // path.
                            if (media.isCut() && !media.isCompressed()) {
                                addTrendsGridBean.imageUrl = media.getCutPath();
                            } else if (!media.isCut() && !media.isCompressed()) {
                                if (SandboxUtil.isEnabled()) {
                                    addTrendsGridBean.imageUrl = media.getSandboxPath();
                                } else {
                                    addTrendsGridBean.imageUrl = media.getRealPath();
                                }
                            } else {
                                addTrendsGridBean.imageUrl = media.getCompressPath();
                            }

                            try {
                                // Items that end up with an empty path are skipped and never reach
                                // the grid.
                                if (!StringUtils.isEmpty(addTrendsGridBean.imageUrl)) {
                                    addTrendsGridBean.videoUrl = "";
                                    addTrendsGridBean.isVideo = false;
                                    mediaList.add(addTrendsGridBean);
                                    // The list is non-empty right after the add, so any accepted
                                    // picture switches mode to "pic".
                                    if (mediaList.size() != 0) {
                                        mediaType = "pic";
                                        gridAdapter.setMaxCount(9);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLog.logMessage(" addTrendsGridBean.coverUrl 图片不存在 ");
                            }
                        }
                        // The adapter is refreshed once, after all picked items are appended.
                        gridAdapter.setData(mediaList);
                    }
                    break;
                case 107:
                    List<LocalMedia> selectListVideo = PictureSelectorHelper.obtainSelectedMedia(data);
                    if (!selectListVideo.isEmpty()) {
                        // Only the first selected video is used.
                        LocalMedia media = selectListVideo.get(0);
                        String videoPath;
                        if (SandboxUtil.isEnabled()) {
                            videoPath = media.getSandboxPath();
                        } else {
                            videoPath = media.getRealPath();
                        }
                        AddTrendsGridBean addTrendsGridBean = new AddTrendsGridBean();
                        addTrendsGridBean.videoUrl = videoPath;
                        addTrendsGridBean.imageUrl = media.getVideoThumbnailPath();
                        addTrendsGridBean.isVideo = true;
                        mediaType = "video";
                        // A video is exclusive, so the grid limit drops to 1 and all earlier items
                        // are cleared before it is added.
                        gridAdapter.setMaxCount(1);
                        mediaList.clear();
                        mediaList.add(addTrendsGridBean);
                        gridAdapter.setData(mediaList);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Needs a non-empty title, then guards with uploading, shows the loading dialog and uploads
     * according to mediaType. On success the activity posts a true PublishResultEvent and
     * finishes; on failure it posts false and clears uploading.
     */
    public void submitTrend() {
        titleText = etTitle.getText().toString();
        if (StringUtils.isEmpty(titleText)) {
            showShortToast("请填写您的标题");
            return;
        }
        AppLog.logTagged("uploadTrend", "isUpdata1" + uploading);
        if (uploading) {
            return;
        }
        AppLog.logTagged("uploadTrend", "isUpdata2" + uploading);
        uploading = true;
        LoadingDialogHelper.show(this, "正在丢瓶子...");
        // In "video" mode only the first list entry is uploaded, together with its optional
        // thumbnail.
        if (mediaType.equals("video")) {
            if (this.mediaList != null && !this.mediaList.isEmpty()) {
                String mVideoPath = this.mediaList.get(0).videoUrl;
                final File videofile = FileUtil.getFile(mVideoPath);
                // If the video file cannot be resolved, the flag and the loading dialog are reset
                // before returning, so the user can try again.
                if (videofile == null) {
                    AppLog.log("AddTrendsActivity", "videofile==null ---mVideoPath=" + mVideoPath);
                    ToastUtils.show("读取视频文件异常");
                    uploading = false;
                    LoadingDialogHelper.dismiss();
                    return;
                }
                String video = videofile.getName();
                String mVideoPreview = this.mediaList.get(0).imageUrl;
                String videoPreview = "";
                File previewfile = null;
                // The preview is optional: with no thumbnail path, or no resolvable file, it is
                // sent as an empty name and a null file.
                if (!TextUtils.isEmpty(mVideoPreview)) {
                    previewfile = FileUtil.getFile(mVideoPreview);
                    if (previewfile != null) {
                        videoPreview = previewfile.getName();
                    }
                }
                // The title is filtered first and then encoded before it is sent.
                trendApi.uploadVideoTrend("", "", "", "", "", "", trendId, StringUtils.encodeText(StringUtils.filterText(titleText)), visibility, forwardType, video, videofile, videoPreview, previewfile, new ApiCallback<AddTrendCallbackBean>() {
                    @Override
                    public void onSuccess(AddTrendCallbackBean photoBean) {
                        AppLog.logObject(photoBean);
                        ToastUtils.show("发布成功，等待审核");
                        LoadingDialogHelper.dismiss();
                        EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(true));
                        finish();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        uploading = false;
                        AppLog.logObject(errorMsg);
                        LoadingDialogHelper.dismiss();
                        EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(false));
                        // Once the activity is finishing, the failure dialog and toast are
                        // skipped; the flag, dialog and event are already handled above.
                        if (isFinishing()) {
                            return;
                        }
                        // Codes below -101 show the server message in a toast and in a
                        // non-cancelable dialog, so -102 gets the dialog; -101 and above get only
                        // the generic network toast.
                        if (errorCode < -101) {
                            ToastUtils.show(errorMsg);
                            ConfirmDialog dialog = new ConfirmDialog(PlpAddTrendsActivity.this).build();
                            dialog.setMessage(errorMsg);
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uploading = false;
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            ToastUtils.show("上传失败，请检查网络重新上传");
                        }
                    }
                });
            }
            // Sent right after the upload starts, without waiting for its result, with empty text
            // and type "3"; both callbacks ignore the outcome.
            trendPublisher.sendBottle("", "3", new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {

                }
            });
        } else if (mediaType.equals("pic")) {
            AppLog.logTagged("uploadTrend", "isUpdata3" + uploading);
            // Keyed by file name, so two paths ending in the same name keep only the last file.
            // Entries whose file is missing or unresolved are left out.
            Map<String, File> imgfileMaps = new HashMap<String, File>();
            for (int i = 0; i < this.mediaList.size(); i++) {
                File imgFile = FileUtil.getFile(this.mediaList.get(i).imageUrl);
                if (imgFile != null && imgFile.exists()) {
                    imgfileMaps.put(imgFile.getName(), imgFile);
                }
            }
            trendApi.uploadPictureTrend("", "", "", "", "", "", trendId, StringUtils.encodeText(StringUtils.filterText(titleText)), visibility, forwardType, imgfileMaps, new ApiCallback<AddTrendCallbackBean>() {
                @Override
                public void onSuccess(AddTrendCallbackBean photoBean) {
                    ToastUtils.show("发布成功，等待审核");
                    AppLog.logObject(photoBean);
                    LoadingDialogHelper.dismiss();
                    EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(true));
                    finish();
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    uploading = false;
                    AppLog.logObject(errorMsg);
                    LoadingDialogHelper.dismiss();
                    EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(false));
                    if (isFinishing()) {
                        return;
                    }
                    if (errorCode < -101) {
                        ToastUtils.show(errorMsg);
                        ConfirmDialog dialog = new ConfirmDialog(PlpAddTrendsActivity.this).build();
                        dialog.setMessage(errorMsg);
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                uploading = false;
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        ToastUtils.show("上传失败，请检查网络重新上传");
                    }
                }
            });
            // Type "2" goes with picture posts; unlike the video case, a failure here shows its
            // message.
            trendPublisher.sendBottle("", "2", new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    ToastUtils.show(errorMsg);
                }
            });
        }
    }


    /**
     * Taps closer together than FastClickUtil allows for the same view id are dropped.
     */
    @OnClick({R.id.iv_topback, R.id.iv_send})
    public void onViewClicked(View view) {
        // Drops repeated taps on the same view id that come too close together.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // The top back button finishes at once without the unsaved-changes confirmation used
            // by the system back key.
            case R.id.iv_topback:
                KeyboardUtil.hideKeyboard(this);
                this.finish();
                break;
            case R.id.iv_send:
                KeyboardUtil.hideKeyboard(this);
                // With no media attached only the text is sent, as a bottle of type "1", and the
                // screen closes on success; with media attached, submitTrend handles the send.
                if (mediaList.size() == 0) {
                    titleText = etTitle.getText().toString();
                    if (StringUtils.isEmpty(titleText)) {
                        showShortToast("请填写您的真心话");
                        return;
                    }
                    trendPublisher.sendBottle(titleText, "1", new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(true));
                            finish();
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            ToastUtils.show(errorMsg);
                        }
                    });
                } else {
                    submitTrend();
                }
                break;
        }
    }
}
