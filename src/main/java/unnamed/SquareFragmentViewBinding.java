/*
 * Fills SquareFragment's view fields from the inflated layout and clears them again. The
 * constructor looks up each view by id through the Finder. findRequiredViewAsType throws when an
 * id is missing or its view has a different type, so the layout and the field types must agree.
 * unbind sets every field to null so the fragment holds no views after they are gone. unbind must
 * run at most once: it clears the target last, and a second call throws.
 */
package unnamed;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.home.ui.fragment.SquareFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;

/** Binds SquareFragment's views. */
public class SquareFragmentViewBinding<T extends SquareFragment> implements Unbinder {
  public T target;

  public SquareFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycler_view_label = finder.findRequiredViewAsType(source, R.id.recycler_view_label, "field 'recycler_view_label'", RecyclerView.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.ivAddtrends = finder.findRequiredViewAsType(source, R.id.iv_addtrends, "field 'ivAddtrends'", ImageView.class);
    target.singletitle = finder.findRequiredViewAsType(source, R.id.singletitle, "field 'singletitle'", TextView.class);
    target.hallMagicIndicator = finder.findRequiredViewAsType(source, R.id.hall_magic_indicator, "field 'hallMagicIndicator'", ScrollIndicatorView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.wvAd = finder.findRequiredViewAsType(source, R.id.wv_ad, "field 'wvAd'", WebView.class);
    target.rlAd = finder.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.tvCloseadweb = finder.findRequiredViewAsType(source, R.id.tv_closeadweb, "field 'tvCloseadweb'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view_label = null;
    target.ivStatusbg = null;
    target.ivAddtrends = null;
    target.singletitle = null;
    target.hallMagicIndicator = null;
    target.viewPager = null;
    target.wvAd = null;
    target.rlAd = null;
    target.tvCloseadweb = null;

    // Clearing the target marks this binding as spent for the check at the start of unbind.
    this.target = null;
  }
}
