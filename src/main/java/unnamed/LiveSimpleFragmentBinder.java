/*
 * Binds a LiveSimpleFragment's id text and exit image, and sends debounced exit-image clicks to
 * its onViewClicked. unbind undoes this and works once, because it clears target and throws when
 * called again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.michat.liveroom.fragment.LiveSimpleFragment;

public class LiveSimpleFragmentBinder<T extends LiveSimpleFragment> implements Unbinder {
  public T target;

  private View imgLiveExitView;

  public LiveSimpleFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.txtLiveId = finder.findRequiredViewAsType(source, R.id.txt_live_id, "field 'txtLiveId'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_live_exit, "field 'imgLiveExit' and method 'onViewClicked'");
    target.imgLiveExit = finder.castView(view, R.id.img_live_exit, "field 'imgLiveExit'", ImageView.class);
    // Keeps the raw view so unbind can still detach the listener after the target's fields are
    // nulled.
    imgLiveExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtLiveId = null;
    target.imgLiveExit = null;

    // Removing the listener stops later clicks from reaching a released fragment.
    imgLiveExitView.setOnClickListener(null);
    imgLiveExitView = null;

    this.target = null;
  }
}
