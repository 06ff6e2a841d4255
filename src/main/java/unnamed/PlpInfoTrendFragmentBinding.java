/*
 * Binds the one EasyRecyclerView of a PlpInfoTrendFragment from R.id.easyrecyclerview and nulls it
 * on unbind, which throws if called twice.
 */
package unnamed;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.jalvalia.fragment.PlpInfoTrendFragment;

/** Binds the list of the profile trends page. */
public class PlpInfoTrendFragmentBinding<T extends PlpInfoTrendFragment> implements Unbinder {
  public T target;

  public PlpInfoTrendFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Construction throws if the layout lacks this id or the id holds another view class.
    target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyrecyclerview = null;

    this.target = null;
  }
}
