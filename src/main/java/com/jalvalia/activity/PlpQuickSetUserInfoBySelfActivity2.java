/*
 * Edits one NewUserInfo object taken from the intent, and that object is the state all steps
 * share. initView copies its nickname, sex and avatar into the form. Tapping the avatar opens a
 * gallery for one image, which is uploaded and written back into the object. Submit copies the
 * form into the object, so an avatar uploaded earlier goes out with it. The two requests are
 * chained: setUserInfo first, then getPersonalInfo on success. A failure at either step only shows
 * a toast and leaves the screen open.
 */
package com.jalvalia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.utils.FileUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ImageLoadUtil;
import unnamed.ImageLoaderEngine;
import unnamed.IntentKeys;
import unnamed.PictureSelectorHelper;
import unnamed.ToastUtils;
import unnamed.UploadHelper;
import unnamed.UserApi;
import unnamed.UserInfoChangedEvent;

/**
 * 完善资料: a new user sets avatar, sex and nickname, filled in from what the server has
 * (NewUserInfo). Saving sends them, reloads the user's profile into the session and closes.
 */
public class PlpQuickSetUserInfoBySelfActivity2 extends PlpBaseActivity {
    /**
     * Request code for the gallery picker; onActivityResult acts only on results carrying it.
     */
    private static final int PICK_HEAD = 109;
    @BindView(R.id.iv_head)
    public CircleImageView iv_head;
    @BindView(R.id.et_nickname)
    public EditText et_nickname;
    @BindView(R.id.rb_man)
    public RadioButton rb_man;
    @BindView(R.id.rb_woman)
    public RadioButton rb_woman;
    @BindView(R.id.tv_submit)
    public RoundButton tv_submit;
    private NewUserInfo userInfo;
    private final UserApi userApi = new UserApi();

    @Override
    public int getLayoutResId() {
        return R.layout.plp_activity_quicksetuserinfo2;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // initView reads this object's fields without a null check, so the screen relies on this
        // extra being present.
        userInfo = (NewUserInfo) getIntent().getSerializableExtra(IntentKeys.NEW_USER_INFO);
    }

    @Override
    public void initView() {
        super.initView();
        et_nickname.setText(userInfo.nickname);
        // Sex "1" checks man and "2" checks woman; any other value leaves both unchecked.
        rb_man.setChecked("1".equals(userInfo.sex));
        rb_woman.setChecked("2".equals(userInfo.sex));
        ImageLoadUtil.loadHead(this, userInfo.headpho, R.drawable.head_default, iv_head);
    }

    @OnClick({R.id.iv_head, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_head) {
            // The picker allows one image, and its result comes back to onActivityResult under
            // PICK_HEAD.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoaderEngine.getInstance())
                    .setMaxSelectNum(1).forResult(PICK_HEAD);
            return;
        }
        // The form overwrites the fields of the object from the intent in place, replacing what
        // the server had sent.
        userInfo.nickname = et_nickname.getText().toString().trim();
        // Woman is checked first, then man, and neither gives "0". For example, only rb_man
        // checked gives "1".
        userInfo.sex = rb_woman.isChecked() ? "2" : rb_man.isChecked() ? "1" : "0";
        userApi.setUserInfo(userInfo, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The profile is fetched only after the save succeeds, so the session gets the
                // server's copy of the new data.
                userApi.getPersonalInfo(null, new ApiCallback<PersonalInfo>() {
                    @Override
                    public void onSuccess(PersonalInfo info) {
                        UserSession.getInstance().saveUserPersonInfo(info);
                        // The event is posted after the session is updated, so listeners that read
                        // the session see the new profile. finish is reached only on this path.
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        finish();
                    }

                    @Override
                    public void onFail(int errno, String message) {
                        ToastUtils.show(PlpQuickSetUserInfoBySelfActivity2.this, message);
                    }
                });
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtils.show(PlpQuickSetUserInfoBySelfActivity2.this, message);
            }
        });
    }

    /** The picked avatar is uploaded at once; its address goes out with the rest. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode != PICK_HEAD || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelectorHelper.obtainSelectedMedia(data);
        // An empty selection leaves the avatar unchanged.
        if (media.isEmpty()) {
            return;
        }
        // Only the first picked file is uploaded. headpho changes only in onSuccess, so a failed
        // upload keeps the previous avatar for the submit.
        new UploadHelper().uploadFile("image", FileUtil.getFile(media.get(0).getPath()), "Y", new ApiCallback<UpLoadBean>() {
            @Override
            public void onSuccess(UpLoadBean data) {
                userInfo.headpho = data.url;
                ImageLoadUtil.loadHead(PlpQuickSetUserInfoBySelfActivity2.this, data.url, R.drawable.head_default, iv_head);
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtils.show(PlpQuickSetUserInfoBySelfActivity2.this, message);
            }
        });
    }
}
