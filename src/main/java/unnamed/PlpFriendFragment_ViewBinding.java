/*
 * Looks up four views of a PlpFriendFragment by id and stores them in its fields; unbind nulls
 * them. No click handling is wired by this binding.
 */
package unnamed;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvalia.fragment.PlpFriendFragment;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.michat.R;

public class PlpFriendFragment_ViewBinding<T extends PlpFriendFragment> implements Unbinder {
  public T target;

  /**
   * A missing id or a view of the wrong class makes the Finder throw, with the quoted field name
   * in the message.
   */
  public PlpFriendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding, and this check reports a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.ivStatusbg = null;
    target.commonTabLayout = null;
    target.iv_head = null;

    this.target = null;
  }
}
