/*
 * Builds the home screen only once system parameters are in hand: initView looks up the pager and
 * tab bar, then asks for the parameters, and both the success and failure callbacks lead to
 * showTabs, the failure using the cached copy. showTabs picks the home and "me" pages by the
 * launch flavour and fills the parallel pages and titles lists through addPage. It then gives the
 * pages to the adapter, inflates one tab view per page and keeps the selected tab and the current
 * page in step in both directions.
 */
package com.mm.michat.home.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.home.ui.fragment.MainFragment;
import com.mm.michat.home.ui.fragment.MainFragmentK1;
import com.mm.michat.home.ui.fragment.MainFragmentforfengliao;
import com.mm.michat.home.ui.fragment.MainFragmentforhuliao;
import com.mm.michat.home.ui.fragment.PersonalFragment2;
import com.mm.michat.home.ui.fragment.PersonalFragmentForFengliao;
import com.mm.michat.home.ui.fragment.PersonalFragmentForMiliao;
import com.mm.michat.home.ui.fragment.PersonalFragmentForTangliao;
import com.mm.michat.home.ui.fragment.PersonalFragmentForYaoyiyao;
import com.mm.michat.home.ui.fragment.PersonalFragmentForhuliao;
import com.mm.michat.home.ui.fragment.PersonalFragmentK1;
import com.mm.michat.home.ui.fragment.SquareFragment;
import com.mm.michat.personal.model.SysParamBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.CacheKeys;
import unnamed.FragmentListPagerAdapter;
import unnamed.KvStore;
import unnamed.PersonalInfoRequest;
import unnamed.PrefKeys;

/**
 * The michat home: its tabs in a ViewPager over a bottom tab bar: the home tab, the square and the
 * "me" tab. The launch intent's "flavour" extra (k1 by default) picks the flavour's home and "me"
 * tabs.
 */
public class HomeActivity extends MichatBaseActivity {
    /** The tab whose unread badge the "me" pages ask to recount. */
    public static final int UNREAD_TAB = 4;

    /**
     * pages and titles are parallel lists: addPage appends to both, so titles index i labels page
     * i, and the tab loop in showTabs depends on that.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout tabBar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_home);
        tabBar = findViewById(R.id.ll_home_tabs);
        // The tabs get the served system parameters, or the cached ones when the server cannot
        // be reached.
        new PersonalInfoRequest().getSysParam(true, new ApiCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean sysParam) {
                showTabs(sysParam);
            }

            @Override
            public void onFail(int errno, String message) {
                showTabs(SysParamBean.paseSysPamData(new KvStore(PrefKeys.primaryStoreName).getStringWithDefault(CacheKeys.Keys.sysParam, "")));
            }
        });
    }

    private void showTabs(SysParamBean sysParam) {
        // The parameters arrive in a callback, so the activity may already be gone; returning then
        // keeps the code from touching its views and fragment manager.
        if (isDestroyed()) {
            return;
        }
        String flavour = getIntent().getStringExtra("flavour");
        // A missing extra becomes "k1". Like any value that no case matches, it reaches the
        // default branch of both homeTab and meTab.
        flavour = flavour == null ? "k1" : flavour;
        addPage(getString(R.string.mhome_home), homeTab(flavour, sysParam, statusBarHeight()));
        addPage(getString(R.string.mhome_square), SquareFragment.newInstance(sysParam, statusBarHeight()));
        addPage(getString(R.string.me_tab), meTab(flavour, statusBarHeight()));
        viewPager.setAdapter(new FragmentListPagerAdapter<>(getSupportFragmentManager(), pages));
        // The limit equals the page count, three here, so the pager keeps every page alive instead
        // of recreating the ones off screen.
        viewPager.setOffscreenPageLimit(pages.size());
        for (int i = 0; i < pages.size(); i++) {
            // position is a final copy of i, so each tab's click listener captures its own index
            // rather than the loop counter.
            final int position = i;
            // Passing tabBar with attachToRoot false gives the tab its layout params; addView
            // attaches it only after its text and listener are set.
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_home_tab, tabBar, false);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabBar.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener was added after the adapter set the first page, so nothing reports
        // that page; the first tab is marked selected here.
        selectTab(0);
    }

    private void addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
    }

    /**
     * Only the child at position ends up selected and all others are cleared; a position past the
     * child count clears every tab.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * fengliao and huliao get their own fragments. yaoyiyao, miliao and tangliao get a
     * MainFragment carrying the arguments that MainFragmentK1.newInstance built, so it starts with
     * the same arguments as the k1 page. Any other flavour gets the k1 page itself.
     */
    private static Fragment homeTab(String flavour, SysParamBean sysParam, int statusHigh) {
        switch (flavour) {
            case "fengliao":
                return MainFragmentforfengliao.newInstance(sysParam, statusHigh, "");
            case "huliao":
                return MainFragmentforhuliao.newInstance(sysParam, statusHigh);
            case "yaoyiyao":
            case "miliao":
            case "tangliao":
                MainFragment page = new MainFragment();
                page.setArguments(MainFragmentK1.newInstance(sysParam, statusHigh).getArguments());
                return page;
            default:
                return MainFragmentK1.newInstance(sysParam, statusHigh);
        }
    }

    /**
     * The k1 default is a PersonalFragmentK1 given the arguments built by
     * PersonalFragment2.newInstance. The yaoyiyao, miliao and tangliao pages are built without
     * statusHigh.
     */
    private static Fragment meTab(String flavour, int statusHigh) {
        switch (flavour) {
            case "fengliao":
                return PersonalFragmentForFengliao.newInstance(statusHigh);
            case "huliao":
                return PersonalFragmentForhuliao.newInstance(statusHigh);
            case "yaoyiyao":
                return PersonalFragmentForYaoyiyao.newInstance();
            case "miliao":
                return new PersonalFragmentForMiliao();
            case "tangliao":
                return new PersonalFragmentForTangliao();
            default:
                PersonalFragmentK1 k1 = new PersonalFragmentK1();
                k1.setArguments(PersonalFragment2.newInstance(statusHigh).getArguments());
                return k1;
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; a zero id means it was not
     * found, and the height is then 0 px.
     */
    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
