/*
 * Fills fifteen view fields of a MainFragmentK1 from the layout in the constructor and clears them
 * again in unbind. The binding keeps its target until unbind, which may run only once.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.MainFragmentK1;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/** Binds MainFragmentK1's views. */
public class MainFragmentK1ViewBinding<T extends MainFragmentK1> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  public T target;

  public MainFragmentK1ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required. ButterKnife's findRequiredViewAsType throws, naming the field in
    // its message, when the id is absent from source or the view is not of the given class. The
    // layout must therefore contain all fifteen ids with these types.
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    target.notice_layout = finder.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    target.layout_closeimg = finder.findRequiredViewAsType(source, R.id.layout_closeimg, "field 'layout_closeimg'", LinearLayout.class);
    target.gotoSetting = finder.findRequiredViewAsType(source, R.id.goto_setting, "field 'gotoSetting'", RoundButton.class);
    target.ivSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
    target.tvPersionhint = finder.findRequiredViewAsType(source, R.id.tv_persionhint, "field 'tvPersionhint'", TextView.class);
    target.cool_layout = finder.findRequiredViewAsType(source, R.id.cool_layout, "field 'cool_layout'", CoordinatorLayout.class);
    // The tab strip here is a ScrollIndicatorView, while the forfengliao binding types the same id
    // as MagicIndicator, so each fragment needs a layout with the matching widget.
    target.mainMagicIndicator = finder.findRequiredViewAsType(source, R.id.main_magic_indicator, "field 'mainMagicIndicator'", ScrollIndicatorView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatusbg = null;
    target.adbanner = null;
    target.notice_layout = null;
    target.layout_closeimg = null;
    target.gotoSetting = null;
    target.ivSearch = null;
    target.ivClean = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.singletitle = null;
    target.tvPersionhint = null;
    target.cool_layout = null;
    target.mainMagicIndicator = null;
    target.viewPager = null;

    // Clearing the target marks this binding as spent for the check above.
    this.target = null;
  }
}
