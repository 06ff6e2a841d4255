/*
 * Binds the session list of a PlpMessageListFragment and its SwipeRefreshLayout, and clears both
 * on unbind; a repeat unbind throws.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvalia.fragment.PlpMessageListFragment;
import com.mm.michat.R;

public class PlpMessageListFragmentUnbinder<T extends PlpMessageListFragment> implements Unbinder {
  public T target;

  public PlpMessageListFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The field recyclerView is filled from R.id.rv_session, so the field name and the id differ.
    // Renaming either side must keep this pairing.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_session, "field 'recyclerView'", RecyclerView.class);
    target.srlSession = finder.findRequiredViewAsType(source, R.id.srl_session, "field 'srlSession'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.srlSession = null;

    this.target = null;
  }
}
