/*
 * Binds one photo trend from a TrendsModel into a list row: avatar, nickname, collapsible title, a
 * grid of pictures, a time or online label, a like count and a comment count. The constructor
 * looks up each view once. Each bind then fills the views and attaches click handlers that capture
 * the bound model, so every handler acts on the trend the row showed when it was last bound. A
 * like tap reads the count from that model and passes it to likeTrend. On success, the
 * LikeCallback writes the new state back into the same model, so a later rebind shows it.
 */
package com.jalvalia.adapter;

import android.view.View;
import android.view.ViewGroup;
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
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.home.ui.fragment.AccusationDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.TrendsModel;

import unnamed.ApiCallback;
import unnamed.ItemViewHolder;
import unnamed.ClickCallback;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.MediaNavigator;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrendEvents;
import unnamed.UserApi;
import unnamed.TrendNavigator;

public class PlpUserTrendsPhotoViewHolder extends ItemViewHolder<TrendsModel> {

    /**
     * Static, so one value is shared by every instance; the video holder's counterpart holds "1".
     */
    public static String trendType = "0";
    public String key;
    /**
     * One API object per holder, used only by likeTrend.
     */
    private UserApi trendsApi = new UserApi();
    /**
     * Set at the start of each bind by comparing the trend's owner with the logged-in user, then
     * handed to the picture grid and to the picture preview.
     */
    public boolean isSelf;
    public FragmentManager fragmentManager;
    @BindView(R.id.rl_headpho) public RelativeLayout rlHeadpho;
    @BindView(R.id.cirheadpho) public CircleImageView cirheadpho;
    @BindView(R.id.ll_nickname) public LinearLayout llNickname;
    @BindView(R.id.tv_nickname) public AppCompatTextView tvNickname;
    @BindView(R.id.tv_title) public CollapsibleTextView tvTitle;
    @BindView(R.id.nine) public MultiImageView nine;
    @BindView(R.id.tv_trendpublishtime) public AppCompatTextView tvTrendpublishtime;
    @BindView(R.id.ll_useroperation) public LinearLayout llUseroperation;
    @BindView(R.id.layout_evaluationok) public RelativeLayout layoutEvaluationok;
    @BindView(R.id.sb_evaluationok) public ShineButton sbEvaluationok;
    @BindView(R.id.tv_evaluationok) public AppCompatTextView tvEvaluationok;
    @BindView(R.id.layout_discuss) public RelativeLayout layoutDiscuss;
    @BindView(R.id.tv_discuss_count) public AppCompatTextView tvDiscuss_count;

    public PlpUserTrendsPhotoViewHolder(ViewGroup viewGroup, FragmentManager fragmentManager, String key) {
        super(viewGroup, R.layout.plp_item_trendslist_photo);
        this.fragmentManager = fragmentManager;
        this.key = key;
        rlHeadpho = (RelativeLayout) findView(R.id.rl_headpho);
        cirheadpho = (CircleImageView) findView(R.id.cirheadpho);
        llNickname = (LinearLayout) findView(R.id.ll_nickname);
        tvNickname = (AppCompatTextView) findView(R.id.tv_nickname);
        tvTitle = (CollapsibleTextView) findView(R.id.tv_title);
        nine = (MultiImageView) findView(R.id.nine);
        tvTrendpublishtime = (AppCompatTextView) findView(R.id.tv_trendpublishtime);
        llUseroperation = (LinearLayout) findView(R.id.ll_useroperation);
        layoutEvaluationok = (RelativeLayout) findView(R.id.layout_evaluationok);
        sbEvaluationok = (ShineButton) findView(R.id.sb_evaluationok);
        tvEvaluationok = (AppCompatTextView) findView(R.id.tv_evaluationok);
        layoutDiscuss = (RelativeLayout) findView(R.id.layout_discuss);
        tvDiscuss_count = (AppCompatTextView) findView(R.id.tv_discuss_count);
    }

    /**
     * Shows the report dialog for trendId on the fragmentManager passed to the constructor.
     */
    public void reportTrend(String trendId, String content) {
        AccusationDialog accusationDialog = new AccusationDialog(trendId, "2", content);
        accusationDialog.showDialog(fragmentManager);
    }

    /**
     * Sends a like for trendId. On success the counter shows count + 1, where count is read at
     * click time (7 becomes 8). On success nothing happens unless flag is "Y".
     */
    public void likeTrend(final String trendId, final String flag, final int count, final LikeCallback likeCallback) {
        // count is captured when likeTrend is called, so the label shows count + 1 even if the
        // model changed while the request was in flight.
        trendsApi.likeTrend(trendId, flag, new ApiCallback<String>() {
            public void onSuccess(String data) {
                int newCount = count + 1;
                // The callback runs first and updates the model; then the label and button change,
                // a toast confirms the like, and a LikeUpdate event for trendId is posted on the
                // default EventBus.
                if (flag.equals("Y")) {
                    likeCallback.onLiked();
                    tvEvaluationok.setText(String.valueOf(newCount));
                    sbEvaluationok.setChecked(true, true);
                    ToastUtils.show("点赞成功");
                    EventBus.getDefault().post(new TrendEvents.LikeUpdate(trendId, "update_like", true));
                    return;
                }
            }

            // On failure the button and the count are left as they were, and message is shown as
            // a toast.
            public void onFail(int errno, String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void bind(final TrendsModel trendsModel) {
        // trendsModel.userid must not be null, since equals is called on it.
        isSelf = trendsModel.userid.equals(UserSession.getInstance().getUserid());
        // The avatar load skips the memory cache but keeps decoded images on disk. A failed load
        // shows head_default. A null URL makes no request and shows head_default at once.
        if (trendsModel.smallheadpho != null) {
            Glide.with(cirheadpho.getContext()).load(trendsModel.smallheadpho).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontAnimate().error(R.drawable.head_default).into(cirheadpho);
        } else {
            Glide.with(cirheadpho.getContext()).clear(cirheadpho);
            cirheadpho.setImageResource(R.drawable.head_default);
        }
        // The listener is replaced on every bind, so a recycled row always opens the page of the
        // user it currently shows.
        cirheadpho.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TrendNavigator.openUserPage(getContext(), trendsModel.userid);
            }
        });
        // A null or empty nickname clears the text, so a recycled row does not keep the previous
        // user's name.
        if (!StringUtils.isEmpty(trendsModel.nickname)) {
            tvNickname.setText(trendsModel.nickname);
        } else {
            tvNickname.setText("");
        }
        // With a title, tapping it opens the trend detail with an empty third argument and the
        // position the row has when tapped, not when bound; without one, setDesc gets an empty
        // string and no callback is set here.
        if (!StringUtils.isEmpty(trendsModel.title)) {
            tvTitle.setCallBack(new ClickCallback() {
                public void onclick(int which, Object data) {
                    if (trendsModel != null) {
                        TrendNavigator.openTrendDetail(getContext(), trendsModel, "", getAdapterPosition());
                    }
                }
            });
            tvTitle.setDesc(trendsModel.title, tvTitle, trendsModel, TextView.BufferType.NORMAL);
        } else {
            tvTitle.setDesc("", tvTitle, trendsModel, TextView.BufferType.NORMAL);
        }
        // The grid receives the owner flag, the trend id and the full picture list of this trend.
        nine.setisSelf(isSelf);
        nine.setTrendid(trendsModel.trendid);
        nine.setList(trendsModel.pictures);
        // A tapped entry whose isvideo is "1" opens the video player with its url and cover; any
        // other value opens the picture preview over the whole list, starting at index i. With
        // three pictures and a tap on the second, i is 1.
        nine.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (trendsModel.pictures.get(i).isvideo.equals("1")) {
                    MediaNavigator.playVideo(getContext(), trendsModel.pictures.get(i).url, trendsModel.pictures.get(i).converurl);
                    return;
                }
                MediaNavigator.previewPictures(getContext(), trendsModel.userid, trendsModel.pictures, i, isSelf);
            }
        });
        // onlineDes takes precedence: when it is set, it is shown whatever timedes holds. Only
        // when it is empty does timedes show, and when both are empty the label is cleared. The 4
        // dp right padding is set only in the branches that show text.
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
        // Shown as the raw string from the model; the like handler below needs it to parse as an
        // int.
        tvEvaluationok.setText(trendsModel.evaluationok);
        // Only is_up equal to "1" counts as liked, which shows the button checked and blocks taps;
        // null, empty or any other value leaves it unchecked and tappable.
        if (StringUtils.isEmpty(trendsModel.is_up) || !trendsModel.is_up.equals("1")) {
            sbEvaluationok.setChecked(false);
            sbEvaluationok.setEnabled(true);
        } else {
            sbEvaluationok.setChecked(true);
            sbEvaluationok.setEnabled(false);
        }
        sbEvaluationok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The handler checks the model rather than the button, so once a like has
                // succeeded and set is_up to "1", later taps send nothing, even before the row is
                // rebound.
                if (!"1".equals(trendsModel.is_up)) {
                    likeTrend(trendsModel.trendid, "Y", Integer.valueOf(trendsModel.evaluationok).intValue(), new LikeCallback() {
                        @Override
                        public void onLiked() {
                            // Written back into the model so the next bind of this row shows the
                            // liked, disabled state and the new count; for example "7" becomes
                            // "8".
                            trendsModel.is_up = "1";
                            trendsModel.evaluationok = String.valueOf(Integer.valueOf(trendsModel.evaluationok).intValue() + 1);
                        }
                    });
                }
            }
        });
        // The comment count is shown as given; tapping the comment area opens the trend detail
        // with the same arguments as a title tap.
        tvDiscuss_count.setText(trendsModel.comments);
        layoutDiscuss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TrendNavigator.openTrendDetail(getContext(), trendsModel, "", getAdapterPosition());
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
