/*
 * Binds four views of a PlpAddTrendsActivity layout and sends taps on the back and send images to
 * the activity's onViewClicked, which tells them apart by the View it receives. The two tapped
 * views are also kept here, so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvalia.activity.PlpAddTrendsActivity;
import com.mm.michat.R;

public class PlpAddTrendsActivity_ViewBinding<T extends PlpAddTrendsActivity> implements Unbinder {
  public T target;

  /**
   * Held only so unbind can remove the click listener, because the activity's own typed field is
   * nulled separately.
   */
  private View ivTopbackView;
  private View ivSendView;

  public PlpAddTrendsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fetches the raw View, which the listener needs, and castView then checks
    // that it really is an ImageView before the field is set.
    view = finder.findRequiredView(source, R.id.iv_topback, "field 'ivTopback' and method 'onViewClicked'");
    target.ivTopback = finder.castView(view, R.id.iv_topback, "field 'ivTopback'", ImageView.class);
    ivTopbackView = view;
    // The listener drops a tap that follows another before the main loop has moved on, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_send, "field 'iv_send' and method 'onViewClicked'");
    target.iv_send = finder.castView(view, R.id.iv_send, "field 'iv_send'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.gridview = finder.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTopback = null;
    target.iv_send = null;
    target.etTitle = null;
    target.gridview = null;

    // Detaching the listener drops the anonymous class's captured reference to target.
    ivTopbackView.setOnClickListener(null);
    ivTopbackView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;

    this.target = null;
  }
}
