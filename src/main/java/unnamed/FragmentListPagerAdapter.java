package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments. The pages get setUserVisibleHint calls, which
 * BaseHintFragment's lazy load waits for.
 */
public class FragmentListPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private final List<T> fragments;

    @SuppressWarnings("deprecation")
    public FragmentListPagerAdapter(FragmentManager fragmentManager, List<T> fragments) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
