/*
 * Binds five views of a PlpQuickSetUserInfoBySelfActivity2: iv_head, et_nickname, the rb_man and
 * rb_woman RadioButtons, and tv_submit. Taps on iv_head and tv_submit go through debounced
 * listeners to the activity's onViewClicked. Those two views are stored here, so unbind can detach
 * their listeners after nulling the five fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.jalvalia.activity.PlpQuickSetUserInfoBySelfActivity2;

/** Binds the views of the new-user screen and joins its clicks. */
public class PlpQuickSetUserInfoBySelfActivity2_ViewBinding<T extends PlpQuickSetUserInfoBySelfActivity2> implements Unbinder {
  public T target;

  /**
   * Raw view references kept for removing the listeners, since the activity's typed fields are
   * nulled first.
   */
  private View view_iv_head;
  private View view_tv_submit;

  public PlpQuickSetUserInfoBySelfActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fetches the raw View for the listener. castView then checks that it is a
    // CircleImageView before it goes into iv_head.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view_iv_head = view;
    // The listeners capture target, which is why the parameter is final and why unbind must detach
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_nickname, rb_man and rb_woman get no listener from this binding.
    target.et_nickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.rb_man = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_woman = finder.findRequiredViewAsType(source, R.id.rb_woman, "field 'rb_woman'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'", RoundButton.class);
    view_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_head = null;
    target.et_nickname = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.tv_submit = null;

    // Removing the listeners drops their captured reference to the activity.
    view_iv_head.setOnClickListener(null);
    view_iv_head = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;

    this.target = null;
  }
}
