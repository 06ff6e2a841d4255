/*
 * Renders the "me" tab: a header with the user's ID, counts, nickname, avatar and membership
 * badges, three server-driven menu lists and an optional image carousel. Data is first read from a
 * cached JSON copy and then requested from the network, and both paths go through updateView.
 * updateView draws only while viewReady is set, and it keeps each list field and its adapter on
 * the same list. initView has to run before any rendering, because it creates the adapters and
 * then calls bindListeners. Menu taps consume a pending hint, post a tab-unread refresh event and
 * open the item's URL. EventBus events trigger reloads or swap the avatar.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.LockSelfAccountDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.model.PersonalListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FaceAuthOkEvent;
import unnamed.ApiCallback;
import unnamed.LiveToMainTabEvent;
import unnamed.SpaceDividerDecoration;
import unnamed.UrlHelper;
import unnamed.ImageLoadUtil;
import unnamed.ViewHolderCreator;
import unnamed.LineMenuAdapter;
import unnamed.BannerViewHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.KvStore;
import unnamed.IntentLauncher;
import unnamed.PersonalRefreshEvent;
import unnamed.DensityUtil;
import unnamed.PrefKeys;
import unnamed.CacheKeys;
import unnamed.PersonalInfoRequest;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.MediaNavigator;
import unnamed.UmengEventReporter;
import unnamed.BoxMenuAdapter;

public class PersonalFragmentForFengliao extends BaseHintFragment {


    @BindView(R.id.tv_usernum)
    public TextView tvUsernum;
    @BindView(R.id.tv_friendcount)
    public TextView tvFriendcount;
    @BindView(R.id.tv_followcount)
    public TextView tvFollowcount;
    @BindView(R.id.tv_followercount)
    public TextView tvFollowercount;
    @BindView(R.id.btn_editdata)
    public RoundButton btnEditdata;
    @BindView(R.id.rl_boxmenu)
    public RelativeLayout rlBoxmenu;
    @BindView(R.id.rl_linemenu)
    public RelativeLayout rlLinemenu;
    @BindView(R.id.rl_linemenu2)
    public RelativeLayout rlLinemenu2;
    @BindView(R.id.rlv_boxmenu)
    public RecyclerView rlvBoxmenu;
    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlvLinemenu;
    @BindView(R.id.rlv_linemenu2)
    public RecyclerView rlvLinemenu2;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    /**
     * The four badge icons below are switched on and off from the vipInfo flags in updateView;
     * llCarmen is the layout that holds them.
     */
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.lluserinfo)
    public LinearLayout lUserinfo;
    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;

    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    @BindView(R.id.rl_adbanner)
    public RelativeLayout rlAdbanner;

    /**
     * Height passed in through newInstance and used as both the height and the top padding of the
     * status background.
     */
    private int statusHigh=0;

    public Unbinder unbinder;

    /**
     * Latest data from the cache or the last successful request; initData replaces it before each
     * render.
     */
    public PersonalListBean personalListBean;

    public boolean viewCreated=false;

    public PersonalInfoRequest personalRequest = new PersonalInfoRequest();
    /**
     * The three lists are indexed by click position in bindListeners, so updateView swaps each one
     * together with its adapter's data.
     */
    public List<PersonalListBean.BoxmenuBean> boxmenuList = new ArrayList<>();

    public List<PersonalListBean.LinemenuBean> linemenuList = new ArrayList<>();

    public List<PersonalListBean.LinemenuBean> linetwoList = new ArrayList<>();
    public BoxMenuAdapter boxmenuAdapter;
    public LineMenuAdapter linemenuAdapter;
    public LineMenuAdapter linemenu2Adapter;

    /**
     * Carousel pages; the banner click handler indexes into this list by page number.
     */
    private List<PersonalListBean.CarouselContent> carouselContents = new ArrayList<>();

    /**
     * Last non-empty avatar URL received; it is not cleared when the server sends none.
     */
    public String headpho;
    public UserApi userApi = new UserApi();


    /**
     * Logs heap limits in MB: maxMemory is divided by 1024*1024, so 268435456 bytes logs 256,
     * while the memory class and large-heap class already come from ActivityManager in MB.
     */
    public static void logMemoryClass() {
        // 最大分配内存
        long memory = Runtime.getRuntime().maxMemory()/(1024 * 1024);
        Log.e("MaxMemory:", Long.toString(memory));

        ActivityManager activityManager = (ActivityManager)
                MiChatApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // 每个apk保底内存
        int memoryClass = activityManager.getMemoryClass();
        Log.e("MemoryClass:", Long.toString(memoryClass));

        // manifest中android:largeHeap="true"的最大内存
        int largeMemoryClass = activityManager.getLargeMemoryClass();
        Log.e("LargeMemoryClass:", Long.toString(largeMemoryClass));
    }

    /**
     * 打印可用内存信息
     */
    public static void logMemoryInfo() {
        // Byte counts become whole MB by integer division, except the app heap size, which keeps a
        // fraction because of the 1.0 factor.
        ActivityManager activityManager = (ActivityManager)
                MiChatApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // 系统总内存
        long totalMemory = memoryInfo.totalMem / (1024 * 1024);
        Log.e("Memory", "系统总内存:" + totalMemory +"M");
        // 应用占用Dalvik内存
        double dalvikMemory = Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024);
        Log.e("Memory", "应用占用dalvik内存:" + dalvikMemory +"M");
        // 总内存减去占用的内存
        long availMemory = memoryInfo.availMem / (1024 * 1024);
        Log.e("Memory", "系统剩余内存:" + availMemory +"M");
        // 系统是否处于低内存运行
        boolean lowMemory = memoryInfo.lowMemory;
        Log.e("Memory", "系统是否处于低内存运行：" + lowMemory);
        // 当系统剩余内存低于threshold时就看成低内存运行
        long threshold = memoryInfo.threshold / (1024 * 1024);
        Log.e("Memory", "系统剩余内存低于" + threshold +"M" + "时为低内存运行");
    }

    /**
     * 事件绑定
     */
    private void bindListeners() {

        // The three adapters must already exist when this runs, since the listeners are attached
        // to them at the end.
        BoxMenuAdapter.OnItemClickListener clickboxmenulistener= new BoxMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are dropped before any list access.
                if(position<0){
                    return;
                }
                PersonalHintTime personalHintTime=new PersonalHintTime();
                // The adapter item and boxmenuList.get(position) below are the same entry only
                // while updateView hands the same list to both.
                PersonalListBean.BoxmenuBean boxmenuBean=boxmenuAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(boxmenuBean.name);
                // Any non-empty hint counts as pending here; it is recorded as clicked under the
                // item id and then removed from the row.
                if(!StringUtils.isEmpty(boxmenuBean.hint)){
                    personalHintTime.type=boxmenuBean.id;
                    // The hint holds a prefix, a comma and an integer time, and only the part
                    // after the first comma is parsed, so "red,120" stores 120. Without a comma,
                    // indexOf gives -1 and the whole hint is parsed. A tail that is not an integer
                    // stores 0.
                    personalHintTime.time=StringUtils.parseLong(boxmenuBean.hint.substring(boxmenuBean.hint.indexOf(",")+1,boxmenuBean.hint.length()));
                    personalHintTime.isClick=true;
                    personalHintTime.update();
                    boxmenuAdapter.clearHint(position);
                }
                String url=boxmenuList.get(position).url;
                String name=boxmenuList.get(position).name;
                String right_name=boxmenuList.get(position).right_name;
                String right_url=boxmenuList.get(position).right_url;


                // Box taps post the tab-unread refresh before navigating; the line menus post it
                // afterwards.
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                // Opens the target parsed from url and passes along the item name and its
                // right-side name and URL.
                MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url,
                        name, right_name, right_url);
            }
        };

        LineMenuAdapter.OnItemClickListener clicklinemenulistener= new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position<0){
                    return;
                }
                PersonalHintTime personalHintTime=new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean=linemenuAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);
                // Unlike box items, a line-menu hint is consumed only when it contains "red"; the
                // time after the first comma is parsed the same way, so "red,300" records 300.
                if(!StringUtils.isEmpty(linemenuBean.hint)&&linemenuBean.hint.contains("red")){
                    personalHintTime.type=linemenuBean.id;
                    personalHintTime.time=StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",")+1,linemenuBean.hint.length()));
                    personalHintTime.isClick=true;
                    personalHintTime.update();

                    linemenuAdapter.clearHint(position);
                }
                String url=linemenuList.get(position).url;
                String name=linemenuList.get(position).name;
                String right_name=linemenuList.get(position).right_name;
                String right_url=linemenuList.get(position).right_url;
                if("in://lockaccount".equals(url)){
                    LockSelfAccountDialog lockSelfAccountDialog = new LockSelfAccountDialog();
                    lockSelfAccountDialog.showDialog(getChildFragmentManager());
                }else{
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url,
                            name, right_name, right_url);
                }
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));

            }
        };

        // Same flow as the first line menu, but it reads linemenu2Adapter and linetwoList.
        LineMenuAdapter.OnItemClickListener clicklinemenu2listener= new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(position<0){
                    return;
                }
                PersonalHintTime personalHintTime=new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean=linemenu2Adapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);
                if(!StringUtils.isEmpty(linemenuBean.hint)&&linemenuBean.hint.contains("red")){

                    personalHintTime.type=linemenuBean.id;
                    personalHintTime.time=StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",")+1,linemenuBean.hint.length()));
                    personalHintTime.isClick=true;
                    personalHintTime.update();

                    linemenu2Adapter.clearHint(position);
                }
                String url=linetwoList.get(position).url;
                String name=linetwoList.get(position).name;
                String right_name=linetwoList.get(position).right_name;
                String right_url=linetwoList.get(position).right_url;
                if("in://lockaccount".equals(url)){
                    LockSelfAccountDialog lockSelfAccountDialog = new LockSelfAccountDialog();
                    lockSelfAccountDialog.showDialog(getChildFragmentManager());
                }else{
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url,
                            name, right_name, right_url);
                }
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));

            }
        };

        boxmenuAdapter.setOnItemClickListener(clickboxmenulistener);
        linemenuAdapter.setOnItemClickListener(clicklinemenulistener);
        linemenu2Adapter.setOnItemClickListener(clicklinemenu2listener);

        // Page index i maps straight into carouselContents, which updateView assigns before
        // calling setPages, so both refer to the same list.
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                IntentLauncher.openUrl(carouselContents.get(i).carouselUrl, getContext());
            }
        });

    }

    /**
     * Stores the status height under STATUS_HIGH, which initView reads back from the arguments.
     */
    public static PersonalFragmentForFengliao newInstance(int statushigh) {

        Bundle args = new Bundle();
        args.putInt("STATUS_HIGH",statushigh);
        PersonalFragmentForFengliao fragment = new PersonalFragmentForFengliao();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Applies the data to every section. Null input, or a false viewReady (a field of
     * BaseHintFragment), leaves the screen untouched.
     */
    public void updateView(PersonalListBean personalListBean) {

        if(personalListBean==null){
            return;
        }
        if(viewReady){
            // A section is hidden only when its list is null; an empty list keeps the section
            // visible with no rows.
            if(personalListBean.boxmenu!=null){
                rlBoxmenu.setVisibility(View.VISIBLE);
                // The field is reassigned together with the adapter data because the click
                // handlers read url and name from the field by position.
                boxmenuList=personalListBean.boxmenu;
                boxmenuAdapter.setData(boxmenuList);
            }else{
                rlBoxmenu.setVisibility(View.GONE);
            }

            if(personalListBean.linemenu!=null){
                rlLinemenu.setVisibility(View.VISIBLE);
                linemenuList=personalListBean.linemenu;
                linemenuAdapter.setData(linemenuList);
            }else{
                rlLinemenu.setVisibility(View.GONE);
            }

            if(personalListBean.linetwo!=null){
                rlLinemenu2.setVisibility(View.VISIBLE);
                linetwoList=personalListBean.linetwo;
                linemenu2Adapter.setData(linetwoList);
            }else{
                rlLinemenu2.setVisibility(View.GONE);
            }
            // The banner needs a non-empty list and a positive height; for example, a height of
            // 100 is converted with dp2px and becomes the banner's pixel height, while a height of
            // 0 hides the banner even when pages exist.
            if (personalListBean.carouselInfo!=null&&(personalListBean.carouselInfo.carouselContentList)!=null&&(personalListBean.carouselInfo.carouselContentList).size()>0){
                carouselContents=personalListBean.carouselInfo.carouselContentList;
                if(personalListBean.carouselInfo.height>0){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp2px(MiChatApplication.getContext(), personalListBean.carouselInfo.height));
                    adbanner.setLayoutParams(layoutParams);
                    adbanner.setVisibility(View.VISIBLE);
                    adbanner.setPages(carouselContents, new ViewHolderCreator() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new CarouselImageHolder();
                        }
                    });

                    // Auto-scroll with a 3000 ms delay runs only when there is more than one page;
                    // a single page stays still.
                    if (carouselContents.size()>1){
                        if (adbanner != null){
                            adbanner.setDelayedTime(3000);
                            adbanner.start();
                        }
                    }
                }else{
                    adbanner.setVisibility(View.GONE);
                }

            }else{
                adbanner.setVisibility(View.GONE);
            }


            // Header fields are skipped when tvUsernum is unbound; the menus and banner above have
            // already been handled.
            if(tvUsernum==null){
                return;
            }

            if(personalListBean!=null&&!StringUtils.isEmpty(personalListBean.usernum)){
                tvUsernum.setText("ID:"+personalListBean.usernum);
            }
            if(!StringUtils.isEmpty(personalListBean.friendNum)){
                tvFriendcount.setText(personalListBean.friendNum);
            }
            if(!StringUtils.isEmpty(personalListBean.concernNum)){
                tvFollowcount.setText(personalListBean.concernNum);
            }
            if(!StringUtils.isEmpty(personalListBean.fansNum)){
                tvFollowercount.setText(personalListBean.fansNum);
            }
            // Without a nickname, the raw usernum is shown without the "ID:" prefix used above.
            if(!StringUtils.isEmpty(personalListBean.nickname)){
                tvNickname.setText(personalListBean.nickname);
            }else{
                tvNickname.setText(personalListBean.usernum);
            }

            StringUtils.setVerifyLabel(getContext(), personalListBean.verify_name, personalListBean.verify_color, rbLadyverify);

            // Stores the help page URL in the system settings store under "helps_url"; an empty
            // value leaves the stored one in place.
            if(!StringUtils.isEmpty(personalListBean.helps_url)){
                KvStore kvStore=new KvStore(KvStore.systemSettingName);
                kvStore.putString("helps_url",personalListBean.helps_url);
            }
            // The avatar URL is also saved in UserSession. With no URL, the default image is shown
            // and the session value is reset to an empty string.
            if(!StringUtils.isEmpty(personalListBean.headpho)){
                headpho = personalListBean.headpho;
                UserSession.getInstance().saveSelfHeadpho(headpho);
                Glide.with(getContext()).load(personalListBean.headpho)
                        .priority(Priority.HIGH)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .error(R.drawable.head_default)
                        .into(civUserhead);
            }else{
                civUserhead.setImageResource(R.drawable.head_default);
                UserSession.getInstance().saveSelfHeadpho("");
            }

            // Each badge shows only for the exact value "Y", and any "Y" also reveals llCarmen,
            // which this method does not hide. With no vipInfo, the badges keep their last state.
            if(personalListBean.vipInfo!=null){

                if(!StringUtils.isEmpty(personalListBean.vipInfo.yellow)&&personalListBean.vipInfo.yellow.equals("Y")){
                    ivGoldcarmen.setVisibility(View.VISIBLE);
                    llCarmen.setVisibility(View.VISIBLE);
                }else{
                    ivGoldcarmen.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(personalListBean.vipInfo.blue)&&personalListBean.vipInfo.blue.equals("Y")){
                    ivBluecarmen.setVisibility(View.VISIBLE);
                    llCarmen.setVisibility(View.VISIBLE);
                }else{
                    ivBluecarmen.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(personalListBean.vipInfo.purple)&&personalListBean.vipInfo.purple.equals("Y")){
                    ivPurplecarmen.setVisibility(View.VISIBLE);
                    llCarmen.setVisibility(View.VISIBLE);
                }else{
                    ivPurplecarmen.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(personalListBean.vipInfo.red)&&personalListBean.vipInfo.red.equals("Y")){
                    ivRedCarmen.setVisibility(View.VISIBLE);
                    llCarmen.setVisibility(View.VISIBLE);
                }else{
                    ivRedCarmen.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void initData() {
        // Renders the cached JSON right away, then asks the server; the network result replaces
        // personalListBean and redraws. On failure nothing changes, so the cached view stays.
        KvStore kvData=new KvStore(PrefKeys.primaryStoreName);
        String dataJsonString=kvData.getStringWithDefault(CacheKeys.Keys.personalList,"");
        if(!StringUtils.isEmpty(dataJsonString)){
            personalListBean=PersonalListBean.parseJsonData(dataJsonString);
            if(personalListBean!=null){
                updateView(personalListBean);
            }
        }
        personalRequest.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean result) {
                // A null result still overwrites personalListBean, but the screen keeps its
                // previous content.
                AppLog.dump("personalFragment",result);
                personalListBean=result;
                if(result!=null){
                    updateView(result);
                }
            }

            @Override
            public void onFail(int errNo, String errMsg) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_personalforfengliao;
    }


    @Override
    public void initView() {
        // Sizes the status background to the height from newInstance, applied both as its height
        // and as its top padding.
        statusHigh=getArguments().getInt("STATUS_HIGH");
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusHigh);
        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0, statusHigh, 0, 0);
        // 列表自身不滚动，由外层布局滚动
        LinearLayoutManager linerLinearLayoutManager = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically () {
                return false;
            }
        };
        LinearLayoutManager lintwoLinearlayoutmanager=new LinearLayoutManagerWrapper(getContext(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically () {
                return false;
            }
        };

        // Box menu in four columns, with scrolling turned off in both directions like the line
        // lists.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4) {
            @Override
            public boolean canScrollVertically () {
                return false;
            }
            @Override
            public boolean canScrollHorizontally () {
                return false;
            }
        };

        // Adapters start on the current list fields; updateView later replaces both the fields and
        // the adapter data.
        boxmenuAdapter=new BoxMenuAdapter(boxmenuList,getContext());
        linemenuAdapter=new LineMenuAdapter(linemenuList,getContext());
        linemenu2Adapter=new LineMenuAdapter(linetwoList,getContext());

        rlvBoxmenu.setAdapter(boxmenuAdapter);
        rlvLinemenu.setAdapter(linemenuAdapter);
        rlvLinemenu2.setAdapter(linemenu2Adapter);

        rlvBoxmenu.setLayoutManager(gridLayoutManager);
        rlvLinemenu.setLayoutManager(linerLinearLayoutManager);
        rlvLinemenu2.setLayoutManager(lintwoLinearlayoutmanager);

        // Each line list gets its own divider instance in #e5e5e5, with 0.5 dp and 40 dp converted
        // to pixels.
        SpaceDividerDecoration verticalDecoration = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 40f), 0);
        SpaceDividerDecoration verticalDecoration2 = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 40f), 0);


        rlvLinemenu.addItemDecoration(verticalDecoration);

        rlvLinemenu2.addItemDecoration(verticalDecoration2);

        rlvLinemenu.addItemDecoration(new RecyclerView.ItemDecoration (){
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }
        });
        // Must come after the adapters are built, because bindListeners attaches listeners to them
        // and to adbanner.
        bindListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the whole fragment lifetime and removed in onDestroy, so events can
        // arrive while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields after the base class inflates the view; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        AppLog.print("onCreateView" + getClass().getName() + "====" + toString());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields should not be touched
        // after this.
        unbinder.unbind();

        viewCreated=false;
        AppLog.print("onDestroyView" + getClass().getName() + "====" + toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(LiveToMainTabEvent liveToMainTabEvent) {

        //for main thread
        AppLog.trace("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());
        // Ignores the event when the activity is finishing or destroyed; this check runs only on
        // API 18 and up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return; //直接return，不对fragment执行任何操作
            }
        }
        if (liveToMainTabEvent == null) {
            return;
        }

        // Only the "me" position reloads this page.
        if (liveToMainTabEvent.getPosition().equals("me")) {//我的
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ends the Umeng page named by the class's simple name, paired with onPageStart in
        // onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @OnClick({R.id.btn_editdata, R.id.lluserinfo, R.id.iv_statusbg})
    public void onViewClicked(View view) {
        // The edit button and the user info block both open the current user's profile.
        // iv_statusbg is also listed but has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.btn_editdata:
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());

                break;
            case R.id.lluserinfo:
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
      MobclickAgent.onPageStart(this.getClass().getSimpleName());

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated=true;
    }

    @Override
    public void loadData() {

        // Loading delegates to initData, so each load shows the cache before the network result.
        initData();
    }

    /**
     * 我的页面轮播器里面的viewholder
     */
    public class CarouselImageHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        /**
         * One ImageView per holder, created in createView and filled in onBind.
         */
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, PersonalListBean.CarouselContent content) {
            // Images stretch to fill the banner with FIT_XY; an empty carouselImg leaves the view
            // as it was.
            if(!StringUtils.isEmpty(content.carouselImg)){
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(context, content.carouselImg, imageView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent event) {

        // Skipped while detached on API 18 and up; any non-null event reloads the data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if( isDetached() ){
                return;
            }
        }

        if (event == null) {
            return;
        }else{
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {
        // Shows the avatar URL from the event with the same Glide options as updateView, without
        // changing headpho or UserSession; any exception during the load is printed and swallowed.
        try {
            Glide.with(getContext()).load(faceAuthOkEvent.temp_midleheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .into(civUserhead);

            Log.i("PersonalFragment", "faceAuthOkEvent.temp_midleheadpho = " + faceAuthOkEvent.temp_midleheadpho);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
