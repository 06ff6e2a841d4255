/*
 * Fills fifteen view fields of a PlpInfoHostFragment. Five of them are LinearLayout rows, each
 * paired with a TextView: lock, birthday, work, want and sign. The rest are the ll_phone and
 * ll_pic_more rows and three ImageViews. Every lookup is required, so the layout must hold each id
 * with the matching view class, or construction throws. unbind nulls the same fields, touches no
 * listeners and may run only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.jalvalia.fragment.PlpInfoHostFragment;

/** Binds the views of the profile details page. */
public class PlpInfoHostFragmentBinding<T extends PlpInfoHostFragment> implements Unbinder {
  /**
   * Null after unbind, and the guard in unbind uses this to detect a second call.
   */
  public T target;

  /**
   * target is declared final, but here no listener captures it, unlike in the bindings that wire
   * clicks.
   */
  public PlpInfoHostFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_lock = finder.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.ll_lock = finder.findRequiredViewAsType(source, R.id.ll_lock, "field 'll_lock'", LinearLayout.class);
    target.ll_birthday = finder.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    target.tv_birthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.ll_work = finder.findRequiredViewAsType(source, R.id.ll_work, "field 'll_work'", LinearLayout.class);
    target.tv_work = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tv_work'", TextView.class);
    target.ll_want = finder.findRequiredViewAsType(source, R.id.ll_want, "field 'll_want'", LinearLayout.class);
    target.tv_want = finder.findRequiredViewAsType(source, R.id.tv_want, "field 'tv_want'", TextView.class);
    target.ll_sign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
    target.tv_sign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // Unlike the rows before it, ll_phone has no TextView bound beside it.
    target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.iv_p1 = finder.findRequiredViewAsType(source, R.id.iv_p1, "field 'iv_p1'", ImageView.class);
    target.iv_p2 = finder.findRequiredViewAsType(source, R.id.iv_p2, "field 'iv_p2'", ImageView.class);
    target.iv_p3 = finder.findRequiredViewAsType(source, R.id.iv_p3, "field 'iv_p3'", ImageView.class);
    target.ll_pic_more = finder.findRequiredViewAsType(source, R.id.ll_pic_more, "field 'll_pic_more'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here are exactly those set in the constructor, so adding a view means
    // editing both places.
    target.tv_lock = null;
    target.ll_lock = null;
    target.ll_birthday = null;
    target.tv_birthday = null;
    target.ll_work = null;
    target.tv_work = null;
    target.ll_want = null;
    target.tv_want = null;
    target.ll_sign = null;
    target.tv_sign = null;
    target.ll_phone = null;
    target.iv_p1 = null;
    target.iv_p2 = null;
    target.iv_p3 = null;
    target.ll_pic_more = null;

    this.target = null;
  }
}
