/*
 * Builds a home tab from the SysParamBean passed in its arguments. Each nearlist entry becomes a
 * child page in a ViewPager, and a tab indicator is added when there are two or more entries.
 * Non-empty homeAdContent fills a two-column ad grid. A search bar looks up another user by ID and
 * opens that profile. newInstance stores the bean and the status-bar height; initView reads them
 * back and builds the ad adapter, and loadData needs both, so initView must run first.
 * viewCreated, set in onViewCreated and cleared in onDestroyView, gates the EventBus handler that
 * closes the search bar.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvalia.fragment.PlpFriendSecondFragment;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.magicindicator.MagicIndicator;
import com.mm.framework.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.mm.framework.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.mm.michat.R;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.widget.ScaleTransitionPagerTitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.BaseArrayAdapter;
import unnamed.FragmentListPagerAdapter;
import unnamed.SpaceItemDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.IntentLauncher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DensityUtil;
import unnamed.ViewPagerHelper;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.CloseSearchEvent;
import unnamed.CommonNavigatorAdapter;
import unnamed.ToastUtils;
import unnamed.PagerIndicator;
import unnamed.UmengEventReporter;
import unnamed.ItemViewHolder;
import unnamed.PagerTitleView;

/**
 * HomeTab
 */
public class MainFragmentforhuliao extends BaseHintFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the SysParamBean and initView reads it back.
     */
    public static final String TITLE_KEY = "title";
    private String defaultValue = "DefaultValue";
    public Unbinder unbinder;
    @BindView(R.id.singletitle)
    public TextView singletitle;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_rank)
    public ImageView ivRank;


    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.main_magic_indicator)
    public MagicIndicator mainMagicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;

    @BindView(R.id.rl_adcontent)
    public RelativeLayout rlAdcontent;
    @BindView(R.id.main_adlist)
    public EasyRecyclerView mainAdlist;


    /**
     * True from onViewCreated until onDestroyView; onEventBus checks it so it never touches views
     * that ButterKnife has unbound.
     */
    public boolean viewCreated = false;
    private String searchText;
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Height in pixels taken from the "STATUS_HIGH" argument; used as both the height and the top
     * padding of ivStatusbg.
     */
    private int statusHeight = 0;
    /**
     * Index of the selected pager page, updated in onPageSelected and sent with keys to analytics.
     */
    private int currentPage = 0;
    /**
     * With two or more nearList entries, fragments, titles and keys are parallel: index i of each
     * comes from entry i. With a single entry only fragments gets an item. loadData appends to
     * these lists without clearing them first.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    /**
     * Replaced in initView by sysParam.nearlist, which may be null; loadData checks for that
     * before building pages.
     */
    public List<SysParamBean.NearlistBean> nearList = new ArrayList<>();
    public SysParamBean sysParam = new SysParamBean();
    public UserApi userApi = new UserApi();
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Receives the same items as adContents in loadData, so a click position in this adapter
     * indexes adContents directly.
     */
    public BaseArrayAdapter<PersonalListBean.CarouselContent> adContentAdapter;
    public List<PersonalListBean.CarouselContent> adContents = new ArrayList<PersonalListBean.CarouselContent>();


    /**
     * Requests the user whose usernum is the typed text, with all five header flags set to "Y". On
     * success the returned model opens the profile page with source "search". On failure, errCode
     * -1 shows a fixed network-failure toast, and any other code shows the server's errInfo.
     */
    private void searchUser(String text) {

        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.usernum = text;
        otherUserInfoReqParam.getgiftheader = "Y";
        otherUserInfoReqParam.gethonorheader = "Y";
        otherUserInfoReqParam.getphotoheader = "Y";
        otherUserInfoReqParam.gettrendheader = "Y";
        otherUserInfoReqParam.getevalheader = "Y";

        userApi.getOtherUserInfo(otherUserInfoReqParam, new ApiCallback<OtherUserInfoReqParam>() {

            @Override
            public void onSuccess(OtherUserInfoReqParam model) {
                UserProfileNavigator.openOtherUserInfo(
                        "search",
                        getContext(),
                        model);
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                if (errCode == -1) {
                    ToastUtils.show(getActivity(), "网络请求失败，请检查网络");
                } else {
                    ToastUtils.show(getActivity(), errInfo);
                }
            }
        });

    }

    /**
     * Holder for one home ad carousel item.
     */
    public class CarouselHolder extends ItemViewHolder<PersonalListBean.CarouselContent> {
        /**
         * Set once in the constructor from item_mainadcontent, then reused on every bind of this
         * holder.
         */
        private ImageView bgImage;
        private TextView titleView;
        public CarouselHolder(ViewGroup parent) {
            super(parent, R.layout.item_mainadcontent);
            bgImage = findView(R.id.iv_bgimg);
            titleView = findView(R.id.tv_title);
        }

        /**
         * Loads slideImg into bgImage at high priority with no fade. It skips the memory cache and
         * keeps only the source data on disk, so each bind decodes again from disk or network. An
         * empty slideImg skips loading and leaves bgImage showing whatever it held before.
         */
        @Override
        public void bind(PersonalListBean.CarouselContent data) {
            super.bind(data);
            if (!StringUtils.isEmpty(data.slideImg)) {
                Glide.with(getContext()).load(data.slideImg).priority(Priority.HIGH)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(bgImage);
            }
        }
    }

    /**
     * Call only after titles is filled: getCount and getTitleView read titles when the navigator
     * is set. The indicator is an exact-width line, 3dp off the bottom with radius 3, in the same
     * blue as a selected title.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null titles list yields zero tabs instead of an exception.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DensityUtil.dp2px(context, 3.0));
                indicator.setRoundRadius(3);
                indicator.setColors(Color.parseColor("#0F23F5"));
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // index is always below getCount, so get stays in range while titles is not
                // changed afterwards.
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.TextColorPrimary3));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0F23F5"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager. ViewPagerHelper.bind then keeps the
                        // indicator in step with pager scrolling.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        // The navigator has to be attached before ViewPagerHelper.bind links the indicator to page
        // scroll events.
        mainMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mainMagicIndicator, viewPager);
    }

    /**
     * Stores the bean as a Parcelable and the status height under "STATUS_HIGH"; initView depends
     * on both being present.
     */
    public static MainFragmentforhuliao newInstance(SysParamBean title,int statusHigh) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TITLE_KEY, title);
        bundle.putInt("STATUS_HIGH", statusHigh);
        MainFragmentforhuliao fragment = new MainFragmentforhuliao();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_mainforhuliao;
    }

    @Override
    public void initView() {
        // Throws if the fragment was not created through newInstance (no arguments), or if the
        // stored bean is null when nearlist is read.
        sysParam = getArguments().getParcelable(TITLE_KEY);
        statusHeight = getArguments().getInt("STATUS_HIGH");
        nearList = sysParam.nearlist;


        // LinearLayout.LayoutParams assumes the parent of ivStatusbg is a LinearLayout, and sizes
        // the view to full width and statusHeight tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,statusHeight);

        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0,statusHeight,0,0);

        // Every view type maps to CarouselHolder, so every ad item uses the same layout.
        adContentAdapter = new BaseArrayAdapter(getContext()) {
            @Override
            public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                return new CarouselHolder(parent);
            }
        };

        // Two-column grid; the span lookup comes from the adapter, built for the same column count
        // of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(adContentAdapter.gridSpanSizeLookup(2));

        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mainAdlist.setLayoutManager(gridLayoutManager);
        // 8dp spacing, applied at the outer edges and around header and footer as well as between
        // cells.
        final SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getActivity(), 8.0f));
        itemDecoration.setPaddingEdgeSide(true);
        itemDecoration.setPaddingStart(true);
        itemDecoration.setPaddingHeaderFooter(true);
        mainAdlist.addItemDecoration(itemDecoration);
        mainAdlist.setAdapter(adContentAdapter);
        adContentAdapter.setOnItemClickListener(new BaseArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // position must be a valid index into adContents. That holds because loadData
                // fills adContents and the adapter from the same list, in the same order.
                IntentLauncher.openUrl(adContents.get(position).carouselUrl, getContext());
            }
        });
        // The grid sits inside other scrolling content, so its own nested scrolling is turned off.
        mainAdlist.getRecyclerView().setHasFixedSize(true);
        mainAdlist.getRecyclerView().setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // tv_search runs the search, iv_search toggles the search bar, iv_clean clears the field
        // or closes the bar, and iv_rank opens the ranking page.
        switch (v.getId()) {
            case R.id.tv_search:
                searchText = etSearch.getText().toString();
                if (!StringUtils.isEmpty(searchText)) {
                    searchUser(searchText);//查询用户
                } else {
                    //用户输入为空时，提示用户
                    ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                }
                break;
            case R.id.iv_search:
                // Only GONE counts as hidden. Any other state hides the keyboard, then the bar.
                if (llSearch.getVisibility() == View.GONE) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    llSearch.setVisibility(View.GONE);

                }
                break;
            case R.id.iv_clean:  //清空搜索

                // The first tap empties the field. A tap on an already empty field hides the
                // keyboard and closes the bar, the same as a second tap on iv_search.
                if (!StringUtils.isEmpty(etSearch.getText())) {
                    etSearch.setText("");
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                    llSearch.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_rank:
                UserProfileNavigator.openRankPage(getContext(), "", "");
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, not its view's life, so events can arrive
        // after onDestroyView. onEventBus guards against that with viewCreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView. Every @BindView field is only
        // usable between these two calls.
        unbinder = ButterKnife.bind(this, mainView);
        AppLog.e("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views, and viewCreated is cleared so later events skip
        // them.
        unbinder.unbind();
        viewCreated = false;
        AppLog.e("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    /**
     * Runs on the main thread. On API 18 and above, the event is ignored while the fragment is
     * detached or hidden. A null event, or one that arrives while the view is destroyed, does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(CloseSearchEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        if (event != null && viewCreated) {
            if (llSearch.getVisibility() == View.VISIBLE) {
                llSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onPageStart in onResume, both keyed by this class's simple name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before the super call, so the flag is already true while the base class handles the
        // new view.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // A session sex of "2" gets a hint asking for a male user's ID; any other value gets a
        // hint for a female user's ID. equals is called on the returned value, so a null sex
        // throws here.
        if (UserSession.getInstance().getUserSex().equals("2")) {
            etSearch.setHint("请输入男神的ID号");
        } else {
            etSearch.setHint("请输入女神的ID号");
        }

        singletitle.setVisibility(View.VISIBLE);
        singletitle.setText(R.string.michat);

        if (nearList != null) {
            // Holds for two or more entries. Each entry becomes one tab. Key "web" gets a
            // PartyFragment; every other key gets a PlpFriendSecondFragment, the category's user
            // list.
            if (nearList.size() != 0 && nearList.size() > 1) {
                for (SysParamBean.NearlistBean nearlistBean : nearList) {
                    titles.add(nearlistBean.title);
                    keys.add(nearlistBean.key);
                    switch (nearlistBean.key) {
                        case "web":
                            fragments.add(PartyFragment.newInstance(nearlistBean));
                            break;
                        default:
                            fragments.add(PlpFriendSecondFragment.newInstance(nearlistBean));
                            break;
                    }
                }
                mainMagicIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator();
            } else if (nearList.size() == 1) {
                mainMagicIndicator.setVisibility(View.GONE);
                switch (nearList.get(0).key) {
                    case "web":
                        fragments.add(PartyFragment.newInstance(nearList.get(0)));
                        break;
                    default:
                        fragments.add(PlpFriendSecondFragment.newInstance(nearList.get(0)));
                        break;
                }
            }
        }

        // Together with the listeners below, this wiring needs the bound views, so loadData can
        // only run while the view exists.
        etSearch.clearFocus();//取消焦点，不让页面弹出键盘。
        ivSearch.setOnClickListener(this);
        ivRank.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivClean.setOnClickListener(this);

        // Phone input type gives a numeric keypad, matching numeric user IDs.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                               @Override
                                               public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                                   // The keyboard's search action hides the keyboard,
                                                   // stores the text and searches; an empty field
                                                   // only shows a prompt toast. Returning true
                                                   // consumes the action.
                                                   if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                                       InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                       if (imm.isActive()) {
                                                           imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                                                       }
                                                       searchText = etSearch.getText().toString();
                                                       if (!StringUtils.isEmpty(searchText)) {
                                                           searchUser(searchText);
                                                       } else {
                                                           ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                                                       }
                                                       return true;
                                                   }
                                                   return false;
                                               }
                                           }
        );

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows or hides the clear button's parent container, not the icon alone, and
                // tracks whether the field is empty.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    ((View) ivClean.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) ivClean.getParent()).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Uses the same fragments list built above and the child fragment manager, so the pages
        // are nested in this fragment.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each selection reports the full key list along with the newly selected index.
                currentPage = position;
                UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, currentPage);
            }
        });


        // The ad area is shown only for a non-empty homeAdContent. The adapter and adContents are
        // both cleared and refilled from one list so their positions match.
        if (sysParam.homeAdContent != null && sysParam.homeAdContent.size() > 0) {
            rlAdcontent.setVisibility(View.VISIBLE);
            mainAdlist.setVisibility(View.VISIBLE);
            adContentAdapter.clear();
            adContents.clear();
            adContents.addAll(sysParam.homeAdContent);
            adContentAdapter.addAll(sysParam.homeAdContent);
            adContentAdapter.notifyDataSetChanged();
        } else {
            // Only the container is hidden here; mainAdlist keeps its visibility but is not shown
            // because its parent is gone.
            rlAdcontent.setVisibility(View.GONE);
        }




        // Reports page 0 once at setup, so the starting tab is counted even before the user
        // switches pages.
        UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, 0);
    }

}
