/*
 * Builds a friends screen whose pages come from the nearlist of a SysParamBean passed in through
 * the arguments. newInstance stores the bean and a status-bar height, initView reads them back and
 * sizes the status-bar strip, and loadData turns each list entry into a page and, when there are
 * several, into a tab. The tab bar and the ViewPager are wired both ways, so selecting either one
 * moves the other. The head avatar opens the host activity's drawer, and it is refreshed from the
 * user session on load and whenever the fragment becomes visible. Umeng page timing starts on
 * resume and ends on pause.
 */
package com.jalvalia.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.michat.R;
import com.mm.michat.common.entity.TabEntity;
import com.mm.michat.home.ui.fragment.PartyFragment;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.SysParamBean;
import com.jalvalia.activity.PlpHomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.ImageLoadUtil;
import unnamed.BaseHintFragment;
import unnamed.FragmentListPagerAdapter;
import unnamed.StringUtils;
import unnamed.TabItem;
import unnamed.TabSelectListener;

/**
 * 好友页：顶部标签 + 分页容器
 */
public class PlpFriendFragment extends BaseHintFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the SysParamBean and initView reads it back; the
     * status height uses the separate literal "STATUS_HIGH".
     */
    public static final String TITLE_KEY = "title";
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    /**
     * True from onViewCreated until onDestroyView.
     */
    public boolean viewCreated = false;

    public FragmentListPagerAdapter pagerAdapter;
    @BindView(R.id.commonTabLayout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    public Unbinder unbinder;

    /**
     * Status-bar strip height read from the arguments; initView uses it as both the strip's pixel
     * height and its top padding.
     */
    private int statusHeight = 0;
    private int currentPosition=0;

    /**
     * Pages handed to the pager adapter; with several entries, each index matches the same index
     * in nearList and tabEntities.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();
    private List<String> keys = new ArrayList<String>();
    public List<SysParamBean.NearlistBean> nearList=new ArrayList<>();
    public SysParamBean paramBean=new SysParamBean();
    private ArrayList<TabItem> tabEntities = new ArrayList<>();

    /**
     * Arguments must be set this way, because initView reads both values from getArguments() and
     * would fail if there were none.
     */
    public static PlpFriendFragment newInstance(SysParamBean paramBean,int statusHeight) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, paramBean);
        args.putInt("STATUS_HIGH", statusHeight);
        PlpFriendFragment fragment = new PlpFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.plp_fragment_friend;
    }


    @Override
    public void initView() {
        // If paramBean is null, nearList keeps its empty list; if the bean's nearlist is null,
        // nearList becomes null, which loadData checks for.
        paramBean = getArguments().getParcelable(TITLE_KEY);
        statusHeight = getArguments().getInt("STATUS_HIGH");
        if (paramBean!=null){
            nearList=paramBean.nearlist;
        }

        // For example, statusHeight 60 gives a full-width strip 60 px high, padded 60 px at the
        // top.
        LinearLayout.LayoutParams  lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        ivStatusbg.setLayoutParams(lp);
        ivStatusbg.setPadding(0,statusHeight,0,0);


    }

    @Override
    public void onClick(View view) {
        // Only the avatar click is handled, and the cast means the host must be a PlpHomeActivity.
        switch (view.getId()) {
            case R.id.iv_head:
                ((PlpHomeActivity)getActivity()).openDrawer();
                break;
        }
    }

    @Override
    public void initData() {

    }

    // 获取当前页面的参数key，取不到时返回 "recomm"
    public String getCurrentKey() {
        try {
            // The pager's current item is already the new page while that page loads, before
            // onPageSelected; it matches a nearList index.
            return nearList.get(viewPager.getCurrentItem()).key;
        }catch (Exception e){
            // Any exception falls back to this default key, such as a null or empty nearList, an
            // index past its end or an unbound viewPager.
            return "recomm";
        }

    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this bind runs; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        AppLog.e("onCreateView" + this.getClass().getName() + "====" + toString());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so view access has to wait for the next
        // onCreateView.
        unbinder.unbind();
        viewCreated = false;
        AppLog.e("onDestroyView" + this.getClass().getName() + "====" + toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page session that onResume started under the same simple class name, so
        // the start and end calls stay paired.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super, so the flag is already true while the superclass handles view
        // creation.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the avatar each time the fragment becomes visible, so changes to the session
        // show up.
        if (isVisibleToUser) {
            updateHeadImage();
        }
    }


    private void updateHeadImage() {
        // When an avatar URL is stored, it is loaded with a flag that is true when the session sex
        // is "2". When none is stored, "2" picks the woman default and any other value picks the
        // man default.
        if (!StringUtils.isEmpty(UserSession.getInstance().getSelfHeadpho())) {
            ImageLoadUtil.loadAvatar(getContext(), UserSession.getInstance().getSelfHeadpho(),
                    iv_head, UserSession.getInstance().getUserSex().equals("2"));
        } else {
            if (UserSession.getInstance().getUserSex().equals("2")) {
                iv_head.setImageResource(R.drawable.plp_default_woman);
            } else {
                iv_head.setImageResource(R.drawable.plp_default_man);
            }
        }
    }

    @Override
    public void loadData() {
        if (nearList != null) {
            // Tabs are built only for more than one entry: three entries give three tabs and three
            // pages, one entry gives one page and no tabs, and zero or null gives neither.
            if (nearList.size() != 0 && nearList.size() > 1) {
                for (SysParamBean.NearlistBean item : nearList) {
                    tabEntities.add(new TabEntity(item.title + "", 0, 0));
                    titles.add(item.title);
                    keys.add(item.key);
                    // Entries keyed "web" become PartyFragment pages, and every other key becomes
                    // a PlpFriendSecondFragment.
                    if (item.key.equals("web")) {
                        fragments.add(PartyFragment.newInstance(item));
                    } else {
                        fragments.add(PlpFriendSecondFragment.newInstance(item));
                    }

                }
            } else if (nearList.size() == 1) {
                if (nearList.get(0).key.equals("web")) {
                    fragments.add(PartyFragment.newInstance(nearList.get(0)));
                } else {
                    fragments.add(PlpFriendSecondFragment.newInstance(nearList.get(0)));
                }

            }
        }

        iv_head.setOnClickListener(this);
        commonTabLayout.setTabData(tabEntities);
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new FragmentListPagerAdapter<Fragment>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        commonTabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Smoothly scrolls to the tapped tab's page; when the page changes, onPageSelected
                // below sets the tab again.
                viewPager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step with swipes and records which page is shown.
                commonTabLayout.setCurrentTab(position);
                currentPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Shows the avatar once views and data are ready, on top of the refresh that runs when the
        // fragment becomes visible.
        updateHeadImage();

    }


}
