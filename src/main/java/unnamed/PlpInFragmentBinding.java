/*
 * Binds five ImageViews of a PlpInFragment by id and nulls them on unbind. No listeners are
 * attached, and a second unbind throws.
 */
package unnamed;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvalia.fragment.PlpInFragment;
import com.mm.michat.R;

public class PlpInFragmentBinding<T extends PlpInFragment> implements Unbinder {
  public T target;

  public PlpInFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // iv_getone and iv_getone_anim, like iv_down and iv_down_anim, are separate views with
    // separate ids. Each one is looked up on its own, and each is required.
    target.iv_getone = finder.findRequiredViewAsType(source, R.id.iv_getone, "field 'iv_getone'", ImageView.class);
    target.iv_getone_anim = finder.findRequiredViewAsType(source, R.id.iv_getone_anim, "field 'iv_getone_anim'", ImageView.class);
    target.iv_down = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.iv_down_anim = finder.findRequiredViewAsType(source, R.id.iv_down_anim, "field 'iv_down_anim'", ImageView.class);
    target.iv_sea = finder.findRequiredViewAsType(source, R.id.iv_sea, "field 'iv_sea'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_getone = null;
    target.iv_getone_anim = null;
    target.iv_down = null;
    target.iv_down_anim = null;
    target.iv_sea = null;

    // Clearing target last is what lets the guard at the top reject a repeat call.
    this.target = null;
  }
}
