/*
 * Binds thirty views of a PlpMyselfUserInfoActivity layout into its fields by resource id, and
 * unbind nulls all of them. No click listeners are set here. Every lookup is required and typed:
 * an absent id or a view of another class makes the Finder throw during construction. When that
 * happens, the earlier fields stay set and the later ones stay unset. unbind can run once;
 * afterwards target is null and another call throws.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import androidx.viewpager.widget.ViewPager;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.jalvalia.activity.PlpMyselfUserInfoActivity;

/** Binds the views of the profile screen. */
public class PlpMyselfUserInfoActivity_ViewBinding<T extends PlpMyselfUserInfoActivity> implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  public T target;

  /**
   * Lookups run in the order written, and the first one that fails stops the rest.
   */
  public PlpMyselfUserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_header = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    // iv_head is looked up as a CircleImageView while iv_header is a plain ImageView, so any
    // layout change must keep those classes.
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.tv_nichen = finder.findRequiredViewAsType(source, R.id.tv_nichen, "field 'tv_nichen'", TextView.class);
    target.tv_id = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // These ids must hold RoundButton views, or the typed lookup throws.
    target.rb_ladyage = finder.findRequiredViewAsType(source, R.id.rb_ladyage, "field 'rb_ladyage'", RoundButton.class);
    target.rb_manage = finder.findRequiredViewAsType(source, R.id.rb_manage, "field 'rb_manage'", RoundButton.class);
    target.rb_feel = finder.findRequiredViewAsType(source, R.id.rb_feel, "field 'rb_feel'", RoundButton.class);
    // The ll_ rows for lock, birthday, work, want and sign are bound here, and their tv_ texts
    // further down. Each pair needs both ids present.
    target.ll_lock = finder.findRequiredViewAsType(source, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    target.ll_birthday = finder.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    target.ll_work = finder.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.ll_want = finder.findRequiredViewAsType(source, R.id.ll_want, "field 'll_want'", LinearLayout.class);
    target.ll_sign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.tv_host = finder.findRequiredViewAsType(source, R.id.tv_host, "field 'tv_host'", TextView.class);
    target.tv_trend = finder.findRequiredViewAsType(source, R.id.tv_trend, "field 'tv_trend'", TextView.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.iv_hello = finder.findRequiredViewAsType(source, R.id.iv_hello, "field 'iv_hello'", ImageView.class);
    target.ll_other = finder.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.iv_editinfo = finder.findRequiredViewAsType(source, R.id.iv_editinfo, "field 'iv_editinfo'", ImageView.class);
    target.ll_self = finder.findRequiredViewAsType(source, R.id.ll_self, "field 'll_self'", LinearLayout.class);
    target.iv_force = finder.findRequiredViewAsType(source, R.id.iv_force, "field 'iv_force'", ImageView.class);
    target.tv_force = finder.findRequiredViewAsType(source, R.id.tv_force, "field 'tv_force'", TextView.class);
    target.ll_force = finder.findRequiredViewAsType(source, R.id.ll_force, "field 'll_force'", LinearLayout.class);
    // These are the texts for the rows bound above.
    target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.tv_birthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.tv_want = finder.findRequiredViewAsType(source, R.id.tv_want, "field 'tv_want'", TextView.class);
    target.tv_sign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.iv_more = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This must list the same thirty fields as the constructor; a field set there but missed here
    // keeps its view reachable after unbind.
    target.iv_back = null;
    target.iv_header = null;
    target.iv_head = null;
    target.rl_head = null;
    target.tv_nichen = null;
    target.tv_id = null;
    target.rb_ladyage = null;
    target.rb_manage = null;
    target.rb_feel = null;
    target.ll_lock = null;
    target.ll_birthday = null;
    target.ll_work = null;
    target.ll_want = null;
    target.ll_sign = null;
    target.tv_host = null;
    target.tv_trend = null;
    target.viewpager = null;
    target.iv_hello = null;
    target.ll_other = null;
    target.iv_editinfo = null;
    target.ll_self = null;
    target.iv_force = null;
    target.tv_force = null;
    target.ll_force = null;
    target.tv_lock = null;
    target.tv_birthday = null;
    target.tv_work = null;
    target.tv_want = null;
    target.tv_sign = null;
    target.iv_more = null;

    // Cleared last, so the guard rejects any later call.
    this.target = null;
  }
}
