/*
 * Binds the single EasyRecyclerView of a PlpFriendSecondFragment and clears it on unbind; a second
 * unbind throws.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jalvalia.fragment.PlpFriendSecondFragment;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;

public class PlpFriendSecondFragment_ViewBinding<T extends PlpFriendSecondFragment> implements Unbinder {
  public T target;

  public PlpFriendSecondFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This is a required lookup, so a layout without R.id.recyclerView makes the Finder throw.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
