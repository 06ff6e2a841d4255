package com.mm.michat.liveroom.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.base.BaseFragment;
import com.mm.michat.R;

/** A live room's simple panel: the room id and an exit button that leaves the room's screen. */
public class LiveSimpleFragment extends BaseFragment {
    public TextView txtLiveId;
    public ImageView imgLiveExit;

    @Override
    public int getContentView() {
        return R.layout.fragment_live_simple;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public void onViewClicked() {
        getActivity().finish();
    }
}
