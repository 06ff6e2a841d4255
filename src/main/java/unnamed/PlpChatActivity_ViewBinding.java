/*
 * Binds the message list, the input box and the send button of a PlpChatActivity. Taps on the send
 * button go, debounced, to the activity's onViewClicked. unbind clears the three fields and
 * removes the listener.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jalvalia.activity.PlpChatActivity;
import com.mm.michat.R;

public class PlpChatActivity_ViewBinding<T extends PlpChatActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can clear the send button's listener, which captures target.
   */
  private View tvSendView;

  public PlpChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvChat = finder.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etInput = finder.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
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
    // A second unbind throws here rather than failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvChat = null;
    target.etInput = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;

    this.target = null;
  }
}
