/*
 * Wires a PerfectHeadDialog's views to its fields and click handlers through ButterKnife's Finder,
 * then undoes that wiring in unbind. The constructor fills two view fields and attaches listeners
 * to two clickable views, and both clicks go to the target's onViewClick. unbind clears the same
 * references and listeners, and a second call throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.collect.dialog.PerfectHeadDialog;

public class PerfectHeadDialogBinding<T extends PerfectHeadDialog> implements Unbinder {
  public T target;

  private View sureView;

  private View closeView;

  /**
   * Each required lookup fails if its id is missing from source; the quoted string only describes
   * the binding in that failure.
   */
  public PerfectHeadDialogBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.iv_beauty = finder.findRequiredViewAsType(source, R.id.iv_beauty, "field 'iv_beauty'", ImageView.class);
    target.tv_describe = finder.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    sureView = finder.findRequiredView(source, R.id.rb_sure, "method 'onViewClick'");
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a burst reaches onViewClick once.
    sureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    closeView = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_beauty = null;
    target.tv_describe = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the
    // anonymous listeners that reference target.
    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
