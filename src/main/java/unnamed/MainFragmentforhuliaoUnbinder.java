/*
 * Wires MainFragmentforhuliao's view fields to the views found by id in source, and clears them
 * again. The constructor fills all twelve fields at once. unbind must come after the constructor
 * and only once: it nulls each field so the fragment keeps no views after unbinding.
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
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.magicindicator.MagicIndicator;
import com.mm.michat.home.ui.fragment.MainFragmentforhuliao;

/** Binds MainFragmentforhuliao's views. */
public class MainFragmentforhuliaoUnbinder implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and checks it to refuse a
   * second call.
   */
  public MainFragmentforhuliao target;

  /**
   * Each lookup is required. If an id is missing or its view has another class, Butter Knife
   * throws and names the field from the quoted description, so a layout edit that drops or retypes
   * one of these ids fails here, not later in the fragment.
   */
  public MainFragmentforhuliaoUnbinder(MainFragmentforhuliao target, Finder finder, Object source) {
    this.target = target;

    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivRank = finder.findRequiredViewAsType(source, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    target.ivClean = finder.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.mainMagicIndicator = finder.findRequiredViewAsType(source, R.id.main_magic_indicator, "field 'mainMagicIndicator'", MagicIndicator.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.rlAdcontent = finder.findRequiredViewAsType(source, R.id.rl_adcontent, "field 'rlAdcontent'", RelativeLayout.class);
    target.mainAdlist = finder.findRequiredViewAsType(source, R.id.main_adlist, "field 'mainAdlist'", EasyRecyclerView.class);
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MainFragmentforhuliao target = this.target;
    // A second unbind fails loudly instead of clearing an already cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singletitle = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.ivSearch = null;
    target.ivRank = null;
    target.ivClean = null;
    target.mainMagicIndicator = null;
    target.viewPager = null;
    target.ivStatusbg = null;
    target.rlAdcontent = null;
    target.mainAdlist = null;
    target.etSearch = null;

    // Cleared last, after the fields, so this binding no longer refers to the fragment either.
    this.target = null;
  }
}
