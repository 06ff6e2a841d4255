/*
 * newInstance stores the menu config and the status bar height in the arguments. initView reads
 * them back and sizes a placeholder image to that height. loadData builds one message-list page
 * per menu entry and gives the pages to a ViewPager through the child fragment manager. initData
 * is left empty; the pages are made in loadData.
 */
package com.jalvalia.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mm.michat.R;
import com.mm.michat.personal.model.SysParamBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseHintFragment;
import unnamed.FragmentListPagerAdapter;

/**
 * 消息页：状态栏占位 + 每个 messagemenu 一页会话列表（没有菜单时一页）
 */
public class PlpMessageFragment extends BaseHintFragment {
    /**
     * Bundle key for the SysParamBean; the status height is stored under "STATUS_HIGH".
     */
    public static final String TITLE_KEY = "title";

    private SysParamBean paramBean;
    private int statusHeight = 0;
    private final List<Fragment> fragments = new ArrayList<>();

    public static PlpMessageFragment newInstance(SysParamBean paramBean, int statusHeight) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, paramBean);
        args.putInt("STATUS_HIGH", statusHeight);
        PlpMessageFragment fragment = new PlpMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.plp_fragment_message;
    }

    @Override
    public void initView() {
        paramBean = getArguments().getParcelable(TITLE_KEY);
        statusHeight = getArguments().getInt("STATUS_HIGH");
        ImageView ivStatusbg = (ImageView) findViewById(R.id.iv_statusbg);
        // The placeholder gets full width and the status bar height, for example 72 px. The params
        // are LinearLayout params, so this layout expects a LinearLayout parent.
        ivStatusbg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // A null bean or a null menu list adds no pages here.
        if (paramBean != null && paramBean.messagemenu != null) {
            for (SysParamBean.MenuBean menu : paramBean.messagemenu) {
                fragments.add(PlpMessageListFragment.newInstance(menu));
            }
        }
        // A fallback page with an empty MenuBean keeps the pager from having zero pages.
        if (fragments.isEmpty()) {
            fragments.add(PlpMessageListFragment.newInstance(new SysParamBean.MenuBean()));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentListPagerAdapter<>(getChildFragmentManager(), fragments));
    }
}
