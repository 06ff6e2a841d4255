/*
 * Fills thirteen view fields of a MainFragmentforfengliao from the layout and nulls them in
 * unbind. It mirrors the K1 binding without the banner and the coordinator layout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.framework.magicindicator.MagicIndicator;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.home.ui.fragment.MainFragmentforfengliao;

/** Binds MainFragmentforfengliao's views. */
public class MainFragmentforfengliaoUnbinder<T extends MainFragmentforfengliao> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which nulls it.
   */
  public T target;

  public MainFragmentforfengliaoUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws, naming the field, if the source lacks the id or holds a different view
    // class. The order of the lookups does not matter, as each one stands alone.
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.gotoSetting = finder.findRequiredViewAsType(source, R.id.goto_setting, "field 'gotoSetting'", RoundButton.class);
    target.layout_closeimg = finder.findRequiredViewAsType(source, R.id.layout_closeimg, "field 'layout_closeimg'", LinearLayout.class);
    target.tvPersionhint = finder.findRequiredViewAsType(source, R.id.tv_persionhint, "field 'tvPersionhint'", TextView.class);
    target.notice_layout = finder.findRequiredViewAsType(source, R.id.notice_layout, "field 'notice_layout'", RelativeLayout.class);
    // The strip is a MagicIndicator here, unlike the ScrollIndicatorView that MainFragmentK1
    // expects on the same id.
    target.mainMagicIndicator = finder.findRequiredViewAsType(source, R.id.main_magic_indicator, "field 'mainMagicIndicator'", MagicIndicator.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.ivSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same thirteen fields that the constructor set, so the fragment keeps no reference
    // to these views after unbind.
    target.llSearch = null;
    target.gotoSetting = null;
    target.layout_closeimg = null;
    target.tvPersionhint = null;
    target.notice_layout = null;
    target.mainMagicIndicator = null;
    target.ivStatusbg = null;
    target.viewPager = null;
    target.etSearch = null;
    target.ivClean = null;
    target.ivSearch = null;
    target.tvSearch = null;
    target.singletitle = null;

    // Leaves target null for the check above.
    this.target = null;
  }
}
