/*
 * Binds one video trend from a TrendsModel into a list row; the avatar, nickname, title, time
 * label, like and comment parts work as in the photo holder. In place of a picture grid, it treats
 * the first picture entry as the video and sizes its box from that entry's width and height
 * through getVideoLayoutParams. It then sets up an inline TrendVideoView that loops muted, with
 * the cover image as its thumbnail. Tapping the video opens the full player. Like taps go through
 * likeTrend and write the new state back into the bound model through LikeCallback.
 */
package com.jalvalia.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.widget.collapsibletextview.CollapsibleTextView;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.videoplayer.view.TrendVideoView;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ItemViewHolder;
import unnamed.ClickCallback;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.MediaNavigator;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrendEvents;
import unnamed.TrendNavigator;
import unnamed.TrendVideoHelper;
import unnamed.UserApi;

public class PlpUserTrendsVideoViewHolder extends ItemViewHolder<TrendsModel> {

    /**
     * Static, so one value is shared by every instance; the photo holder's counterpart holds "0".
     */
    public static String trendType = "1";
    private TrendVideoHelper helper;
    /**
     * Passed to the video view through setKey on each bind that has a video entry.
     */
    public String key;
    public boolean isSelf;
    public FragmentManager fragmentManager;
    /**
     * Created in the constructor and used only by likeTrend.
     */
    private UserApi trendsApi;
    @BindView(R.id.rl_headpho) public RelativeLayout rlHeadpho;
    @BindView(R.id.cirheadpho) public CircleImageView cirheadpho;
    @BindView(R.id.ll_nickname) public LinearLayout llNickname;
    @BindView(R.id.tv_nickname) public AppCompatTextView tvNickname;
    @BindView(R.id.tv_title) public CollapsibleTextView tvTitle;
    @BindView(R.id.layout_trendvideo) public RelativeLayout layoutTrendvideo;
    @BindView(R.id.trendvideo_view) public TrendVideoView trendVideoView;
    @BindView(R.id.tv_trendpublishtime) public AppCompatTextView tvTrendpublishtime;
    @BindView(R.id.ll_useroperation) public LinearLayout llUseroperation;
    @BindView(R.id.layout_evaluationok) public RelativeLayout layoutEvaluationok;
    @BindView(R.id.sb_evaluationok) public ShineButton sbEvaluationok;
    @BindView(R.id.tv_evaluationok) public AppCompatTextView tvEvaluationok;
    @BindView(R.id.layout_discuss) public RelativeLayout layoutDiscuss;
    @BindView(R.id.tv_discuss_count) public AppCompatTextView tvDiscuss_count;

    public PlpUserTrendsVideoViewHolder(ViewGroup viewGroup, FragmentManager fragmentManager, String key) {
        super(viewGroup, R.layout.plp_item_trendslist_video);
        trendsApi = new UserApi();
        helper = new TrendVideoHelper();
        this.fragmentManager = fragmentManager;
        this.key = key;
        rlHeadpho = (RelativeLayout) findView(R.id.rl_headpho);
        cirheadpho = (CircleImageView) findView(R.id.cirheadpho);
        llNickname = (LinearLayout) findView(R.id.ll_nickname);
        tvNickname = (AppCompatTextView) findView(R.id.tv_nickname);
        tvTitle = (CollapsibleTextView) findView(R.id.tv_title);
        layoutTrendvideo = (RelativeLayout) findView(R.id.layout_trendvideo);
        trendVideoView = (TrendVideoView) findView(R.id.trendvideo_view);
        tvTrendpublishtime = (AppCompatTextView) findView(R.id.tv_trendpublishtime);
        llUseroperation = (LinearLayout) findView(R.id.ll_useroperation);
        layoutEvaluationok = (RelativeLayout) findView(R.id.layout_evaluationok);
        sbEvaluationok = (ShineButton) findView(R.id.sb_evaluationok);
        tvEvaluationok = (AppCompatTextView) findView(R.id.tv_evaluationok);
        layoutDiscuss = (RelativeLayout) findView(R.id.layout_discuss);
        tvDiscuss_count = (AppCompatTextView) findView(R.id.tv_discuss_count);
    }

    /**
     * Opens the report dialog for trendId on the fragmentManager given to the constructor, as the
     * photo holder does.
     */
    public void reportTrend(String trendId, String content) {
        AccusationDialog accusationDialog = new AccusationDialog(trendId, "2", content);
        accusationDialog.showDialog(fragmentManager);
    }

    // Sizes the video box from its aspect ratio: wide, tall or square-ish.
    public LinearLayout.LayoutParams getVideoLayoutParams(int videoWidth, int videoHeight) {
        // The available width is the screen width less 24 dp, matching the two 12 dp margins set
        // in bind. With a 1080 px screen at 3x density: 1080 - 72 = 1008 px, so half = 504.
        int availableWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 24.0f);
        // The integer division happens before the float conversion, so an odd width drops its half
        // pixel: 1007 gives 503.
        float half = availableWidth / 2;
        LinearLayout.LayoutParams layoutParams;
        // If either dimension is zero, the ratio is skipped and the box falls back to the
        // half-width square.
        if (videoWidth != 0 && videoHeight != 0) {
            float ratio = (float) videoWidth / videoHeight;
            // A ratio above 1.3 gets two thirds of the width and keeps its ratio. With 1008 px
            // available and a 1920x1080 video, width = 1008 / 3 * 2 = 672 and height = 672 /
            // 1.777... = 378.
            if (ratio > 1.3) {
                float width = availableWidth / 3 * 2;
                layoutParams = new LinearLayout.LayoutParams((int) width, (int) (width / ratio));
            } else if (ratio < 0.8) {
                float width = availableWidth / 15 * 7;
                layoutParams = new LinearLayout.LayoutParams((int) width, (int) (width / ratio));
            } else {
                layoutParams = new LinearLayout.LayoutParams((int) half, (int) half);
            }
        } else {
            layoutParams = new LinearLayout.LayoutParams((int) half, (int) half);
        }
        return layoutParams;
    }

    /**
     * Sends a like for trendId. On success with flag "Y", the counter shows count + 1, the button
     * animates to checked and a LikeUpdate event for trendId is posted. On failure only message
     * is shown as a toast.
     */
    public void likeTrend(final String trendId, final String flag, final int count, final LikeCallback likeCallback) {
        // count is captured at call time, so the label shows count + 1 no matter what the model
        // holds when the reply arrives.
        trendsApi.likeTrend(trendId, flag, new ApiCallback<String>() {
            public void onSuccess(String data) {
                int newCount = count + 1;
                if (flag.equals("Y")) {
                    // The callback runs before the views change, so the model is already updated
                    // when the label is set.
                    likeCallback.onLiked();
                    tvEvaluationok.setText(String.valueOf(newCount));
                    sbEvaluationok.setChecked(true, true);
                    ToastUtils.show("点赞成功");
                    EventBus.getDefault().post(new TrendEvents.LikeUpdate(trendId, "update_like", true));
                }
            }

            public void onFail(int errno, String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void bind(final TrendsModel trendsModel) {
        // trendsModel.userid must not be null, since equals is called on it.
        isSelf = trendsModel.userid.equals(UserSession.getInstance().getUserid());
        // The avatar load skips the memory cache but keeps decoded images on disk. A failed load,
        // or a null URL, shows head_default.
        if (trendsModel.smallheadpho != null) {
            Glide.with(cirheadpho.getContext()).load(trendsModel.smallheadpho).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().error(R.drawable.head_default).into(cirheadpho);
        } else {
            Glide.with(cirheadpho.getContext()).clear(cirheadpho);
            cirheadpho.setImageResource(R.drawable.head_default);
        }
        // Replaced on every bind, so a recycled row opens the page of the user it now shows.
        cirheadpho.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TrendNavigator.openUserPage(getContext(), trendsModel.userid);
            }
        });
        // Clearing the text when the nickname is empty keeps a recycled row from showing the
        // previous name.
        if (!StringUtils.isEmpty(trendsModel.nickname)) {
            tvNickname.setText(trendsModel.nickname);
        } else {
            tvNickname.setText("");
        }
        // The detail opens with the trend id as its third argument and the position the row has at
        // tap time; with an empty title, no callback is set here.
        if (!StringUtils.isEmpty(trendsModel.title)) {
            tvTitle.setCallBack(new ClickCallback() {
                public void onclick(int which, Object data) {
                    if (trendsModel != null) {
                        TrendNavigator.openTrendDetail(getContext(), trendsModel, trendsModel.trendid, getAdapterPosition());
                    }
                }
            });
            tvTitle.setDesc(trendsModel.title, tvTitle, trendsModel, TextView.BufferType.NORMAL);
        } else {
            tvTitle.setDesc("", tvTitle, trendsModel, TextView.BufferType.NORMAL);
        }
        // Only the first picture entry is treated as the video. A null or empty list hides the
        // video area.
        List<TrendsModel.PicturesBean> pictures = trendsModel.pictures;
        TrendsModel.PicturesBean bean = null;
        if (pictures != null && !pictures.isEmpty()) {
            bean = pictures.get(0);
        }
        // The margins are added after getVideoLayoutParams, which sizes the box from the screen
        // width less 24 dp, the sum of these two 12 dp margins.
        if (bean != null) {
            layoutTrendvideo.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = getVideoLayoutParams(bean.width, bean.height);
            layoutParams.leftMargin = DensityUtil.dp2px(getContext(), 12.0f);
            layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 12.0f);
            layoutTrendvideo.setLayoutParams(layoutParams);
            // A new ImageView is made on each bind and given to the video view as its thumbnail;
            // unlike the avatar, the cover load may use the memory cache and is center-cropped.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(imageView.getContext()).load(bean.converurl).priority(Priority.HIGH).skipMemoryCache(false).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().into(imageView);
            trendVideoView.setThumbImageView(imageView);
            // The view plays looped and muted, tagged with the trend id and the position the row
            // has at bind time; setUpVideo then gets the video url and FileUtil's video cache
            // directory.
            trendVideoView.setKey(key);
            trendVideoView.setLooping(true);
            trendVideoView.setmNeedMute(true);
            trendVideoView.setPlayTag(trendsModel.trendid);
            trendVideoView.setPlayPosition(getAdapterPosition());
            trendVideoView.setUpVideo(bean.url, true, FileUtil.getDirectory(FileUtil.videoCacheDir), "");
            // bean is reassigned above, so it is not effectively final and an anonymous class
            // cannot capture it; pb is a final copy for the click listener.
            final TrendsModel.PicturesBean pb = bean;
            trendVideoView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MediaNavigator.playVideo(getContext(), pb.url, pb.converurl);
                }
            });
        } else {
            // A trend with a null or empty picture list hides the whole video box, leaving the
            // text and counters.
            layoutTrendvideo.setVisibility(View.GONE);
        }
        // onlineDes takes precedence over timedes; when both are empty the label is cleared, and
        // the 4 dp right padding is set only when text is shown.
        if (StringUtils.isEmpty(trendsModel.onlineDes)) {
            if (!StringUtils.isEmpty(trendsModel.timedes)) {
                tvTrendpublishtime.setText(trendsModel.timedes);
                tvTrendpublishtime.setPadding(0, 0, DensityUtil.dp2px(getContext(), 4.0f), 0);
            } else {
                tvTrendpublishtime.setText("");
            }
        } else {
            tvTrendpublishtime.setText(trendsModel.onlineDes);
            tvTrendpublishtime.setPadding(0, 0, DensityUtil.dp2px(getContext(), 4.0f), 0);
        }
        // Shown as the raw string; the like handler below needs it to parse as an int.
        tvEvaluationok.setText(trendsModel.evaluationok);
        // Only "1" shows the button checked and disabled; null, empty or any other value leaves it
        // unchecked and tappable.
        if (StringUtils.isEmpty(trendsModel.is_up) || !trendsModel.is_up.equals("1")) {
            sbEvaluationok.setChecked(false);
            sbEvaluationok.setEnabled(true);
        } else {
            sbEvaluationok.setChecked(true);
            sbEvaluationok.setEnabled(false);
        }
        sbEvaluationok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The handler checks the model, not the button, so once a like succeeds and sets
                // is_up to "1", later taps send nothing.
                if (!"1".equals(trendsModel.is_up)) {
                    likeTrend(trendsModel.trendid, "Y", Integer.valueOf(trendsModel.evaluationok).intValue(), new LikeCallback() {
                        @Override
                        public void onLiked() {
                            // Written back so the next bind of this row shows the liked, disabled
                            // state and the new count; "7" becomes "8".
                            trendsModel.is_up = "1";
                            trendsModel.evaluationok = String.valueOf(Integer.valueOf(trendsModel.evaluationok).intValue() + 1);
                        }
                    });
                }
            }
        });
        tvDiscuss_count.setText(trendsModel.comments);
        // Opens the detail with the trend id and the position the row has at tap time, as a title
        // tap does.
        layoutDiscuss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TrendNavigator.openTrendDetail(getContext(), trendsModel, trendsModel.trendid, getAdapterPosition());
            }
        });
    }

    /**
     * Called by likeTrend only after a successful like with flag "Y", before the row's views are
     * updated.
     */
    public interface LikeCallback {

        void onLiked();
    }
}
