package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The pages of an IndicatorViewPager with their titles, which become the strip's tabs. */
public class IndicatorPagerAdapter extends FragmentListPagerAdapter<Fragment> {
    private final List<String> titles;

    public IndicatorPagerAdapter(FragmentActivity activity, FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
