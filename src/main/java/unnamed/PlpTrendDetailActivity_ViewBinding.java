/*
 * Binds the layout_trend FrameLayout of a PlpTrendDetailActivity and clears it on unbind. No
 * listeners are set, and a second unbind throws.
 */
package unnamed;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.jalvalia.activity.PlpTrendDetailActivity;

/** Binds the views of the trend detail screen. */
public class PlpTrendDetailActivity_ViewBinding<T extends PlpTrendDetailActivity> implements Unbinder {
  public T target;

  public PlpTrendDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // This is a required lookup, so a missing id or a view that is not a FrameLayout fails
    // construction.
    target.layout_trend = finder.findRequiredViewAsType(source, R.id.layout_trend, "field 'layout_trend'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_trend = null;

    this.target = null;
  }
}
