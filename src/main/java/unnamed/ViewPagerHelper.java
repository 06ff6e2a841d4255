package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.mm.framework.magicindicator.MagicIndicator;

/** Keeps a MagicIndicator on the page a ViewPager shows, as it scrolls. */
public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                indicator.onPageScrolled(position, offset);
            }
        });
    }
}
