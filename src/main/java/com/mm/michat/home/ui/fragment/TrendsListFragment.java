package com.mm.michat.home.ui.fragment;

import com.jalvalia.fragment.PlpInfoTrendFragment;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.TrendsApi;
import unnamed.UserApi;

/** The trends of one square category (its type, such as "new" or "hot"), listed as a profile's trends are. */
public class TrendsListFragment extends PlpInfoTrendFragment {
    {
        trendsRepository = new UserApi() {
            @Override
            public void getUserTrends(String type, int page, ApiCallback<List<TrendsModel>> callback) {
                TrendsApi.getInstance().getTrendsList(type, page, callback);
            }
        };
    }

    public static TrendsListFragment newInstance(String type) {
        TrendsListFragment fragment = new TrendsListFragment();
        fragment.setArguments(PlpInfoTrendFragment.newInstance(type).getArguments());
        return fragment;
    }
}
