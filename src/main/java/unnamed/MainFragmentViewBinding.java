package unnamed;

import butterknife.internal.Finder;

import com.mm.michat.home.ui.fragment.MainFragment;

/** Binds MainFragment's views: those of MainFragmentK1, which it is. */
public class MainFragmentViewBinding<T extends MainFragment> extends MainFragmentK1ViewBinding<T> {
  public MainFragmentViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
