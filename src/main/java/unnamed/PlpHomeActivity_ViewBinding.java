/*
 * Binds twenty-five views of a PlpHomeActivity layout into its fields, among them the drawer, the
 * navigation view, two RecyclerViews and a pager. Seven of these views also get a debounced click
 * listener that calls onViewClicked. They are collected in clickViews, so unbind can detach all
 * the listeners in one loop. unbind nulls all twenty-five fields, removes the listeners and then
 * drops the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.navigation.NavigationView;
import com.jalvalia.activity.PlpHomeActivity;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;

public class PlpHomeActivity_ViewBinding<T extends PlpHomeActivity> implements Unbinder {
  /**
   * A null target marks the binding as cleared.
   */
  public T target;

  // The views whose taps go to onViewClicked; unbind detaches their listeners.
  private View[] clickViews;

  /**
   * Each findRequiredViewAsType throws if its id is absent or the view has another class. The text
   * that mentions onViewClicked only shapes that error message; it attaches no listener.
   */
  public PlpHomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.drawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNichen = finder.findRequiredViewAsType(source, R.id.tv_nichen, "field 'tvNichen'", TextView.class);
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.rlv_linemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlv_linemenu'", RecyclerView.class);
    target.rlv_linemenu2 = finder.findRequiredViewAsType(source, R.id.rlv_linemenu2, "field 'rlv_linemenu2'", RecyclerView.class);
    // The clickable views are fetched here by type like the others; their listeners are set later,
    // in the loop over clickViews.
    target.iv_close = finder.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'", ImageView.class);
    target.viewPger = finder.findRequiredViewAsType(source, R.id.viewPger, "field 'viewPger'", ViewPager.class);
    target.ll_bindphonehint = finder.findRequiredViewAsType(source, R.id.ll_bindphonehint, "field 'll_bindphonehint' and method 'onViewClicked'", LinearLayout.class);
    target.tvhint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvhint'", TextView.class);
    target.iv_friend = finder.findRequiredViewAsType(source, R.id.iv_friend, "field 'iv_friend'", ImageView.class);
    target.tv_friend = finder.findRequiredViewAsType(source, R.id.tv_friend, "field 'tv_friend'", TextView.class);
    target.iv_plp = finder.findRequiredViewAsType(source, R.id.iv_plp, "field 'iv_plp'", ImageView.class);
    target.iv_msg = finder.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.tv_msg = finder.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ll_friend = finder.findRequiredViewAsType(source, R.id.ll_friend, "field 'll_friend' and method 'onViewClicked'", LinearLayout.class);
    target.ll_taohua = finder.findRequiredViewAsType(source, R.id.ll_taohua, "field 'll_taohua' and method 'onViewClicked'", LinearLayout.class);
    target.ll_msg = finder.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg' and method 'onViewClicked'", LinearLayout.class);
    target.rbReloading = finder.findRequiredViewAsType(source, R.id.rb_reloading, "field 'rbReloading' and method 'onViewClicked'", RoundButton.class);
    target.ivError = finder.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.tvError = finder.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.rlErrorcontent = finder.findRequiredViewAsType(source, R.id.rl_errorcontent, "field 'rlErrorcontent'", RelativeLayout.class);
    target.rb_closeyoungmode = finder.findRequiredViewAsType(source, R.id.rb_closeyoungmode, "field 'rb_closeyoungmode'", RoundButton.class);
    target.rlHead = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'", RelativeLayout.class);

    // The array is built only after all the fields are set, because it reads them back from
    // target. rb_closeyoungmode and every other view left out of this list get no listener from
    // this binding.
    clickViews = new View[]{target.iv_close, target.ll_bindphonehint, target.ll_friend, target.rlHead,
        target.ll_taohua, target.ll_msg, target.rbReloading};
    for (View view : clickViews) {
      // Each view gets its own listener, and each forwards the tapped View, so onViewClicked has
      // to tell the seven views apart by that argument. A tap that follows another before the main
      // loop moves on is dropped.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawerLayout = null;
    target.navigationView = null;
    target.ivHead = null;
    target.tvNichen = null;
    target.tvId = null;
    target.rlv_linemenu = null;
    target.rlv_linemenu2 = null;
    target.iv_close = null;
    target.viewPger = null;
    target.ll_bindphonehint = null;
    target.tvhint = null;
    target.iv_friend = null;
    target.tv_friend = null;
    target.iv_plp = null;
    target.iv_msg = null;
    target.tv_msg = null;
    target.ll_friend = null;
    target.ll_taohua = null;
    target.ll_msg = null;
    target.rbReloading = null;
    target.ivError = null;
    target.tvError = null;
    target.rlErrorcontent = null;
    target.rb_closeyoungmode = null;
    target.rlHead = null;

    // This loops over the same array the constructor filled, so every listener set there is
    // removed.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array means the binding itself no longer references those views.
    clickViews = null;

    this.target = null;
  }
}
