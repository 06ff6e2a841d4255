package unnamed;

import butterknife.internal.Finder;

import com.mm.michat.home.ui.fragment.PersonalFragmentForTangliao;

/** Binds the tangliao "me" tab, which is the yaoyiyao page and has its views and clicks. */
public class PersonalFragmentForTangliao_ViewBinding<T extends PersonalFragmentForTangliao> extends PersonalFragmentForYaoyiyaoUnbinder {
  public PersonalFragmentForTangliao_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
  }
}
