/*
 * Binds a PersonalFragmentForhuliao to its layout and later releases it. The constructor resolves
 * each view by id through the Finder into a target field. Only the user head image, the edit-info
 * icon and the settings icon get debounced click listeners, and all three forward to
 * onViewClicked. unbind may run once and clears every field and listener the constructor set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.PersonalFragmentForhuliao;

/** Binds PersonalFragmentForhuliao's views and clicks. */
public class PersonalFragmentForhuliaoUnbinder implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as already cleared.
   */
  public PersonalFragmentForhuliao target;

  /**
   * The three clickable views, kept apart from the target's fields so unbind can still reach them
   * to remove listeners after nulling those fields.
   */
  private View civUserheadView;
  private View ivEditinfoView;
  private View ivSettingView;

  /**
   * Each lookup is required: a missing id or a view of another class makes the Finder throw, and
   * fields bound before that point stay set. target is final because the listeners capture it.
   */
  public PersonalFragmentForhuliaoUnbinder(final PersonalFragmentForhuliao target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only bindings. llCarmen and lUserinfo, which are clickable in the Yaoyiyao binding,
    // are plain lookups here with no listener.
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    target.cvAdbanner = finder.findRequiredViewAsType(source, R.id.cv_adbanner, "field 'cvAdbanner'", CardView.class);
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.rlvLinemenu2 = finder.findRequiredViewAsType(source, R.id.rlv_linemenu2, "field 'rlvLinemenu2'", RecyclerView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFollowcount = finder.findRequiredViewAsType(source, R.id.tv_followcount, "field 'tvFollowcount'", TextView.class);
    target.tvFriendcount = finder.findRequiredViewAsType(source, R.id.tv_friendcount, "field 'tvFriendcount'", TextView.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.tvFollowercount = finder.findRequiredViewAsType(source, R.id.tv_followercount, "field 'tvFollowercount'", TextView.class);
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.llCarmen = finder.findRequiredViewAsType(source, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    target.lUserinfo = finder.findRequiredViewAsType(source, R.id.lluserinfo, "field 'lUserinfo'", LinearLayout.class);
    target.rlLinemenu = finder.findRequiredViewAsType(source, R.id.rl_linemenu, "field 'rlLinemenu'", RelativeLayout.class);
    target.rlLinemenu2 = finder.findRequiredViewAsType(source, R.id.rl_linemenu2, "field 'rlLinemenu2'", RelativeLayout.class);
    // Two steps for a clickable view: a plain View lookup whose message also names onViewClicked,
    // then a checked cast of that same object into the field.
    view = finder.findRequiredView(source, R.id.civ_userhead, "field 'civUserhead' and method 'onViewClicked'");
    target.civUserhead = finder.castView(view, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    civUserheadView = view;
    // Clicks are debounced across all debounced views until the library's posted re-enable runs.
    // Each click is forwarded with the clicked view so the shared handler can tell the three
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_editinfo, "field 'ivEditinfo' and method 'onViewClicked'");
    target.ivEditinfo = finder.castView(view, R.id.iv_editinfo, "field 'ivEditinfo'", ImageView.class);
    ivEditinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, since target is nulled at the end of the first.
   */
  @Override
  public void unbind() {
    PersonalFragmentForhuliao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 22 view fields the constructor set, so the fragment holds no views from the
    // torn-down layout.
    target.adbanner = null;
    target.cvAdbanner = null;
    target.civUserhead = null;
    target.ivStatusbg = null;
    target.ivSetting = null;
    target.ivEditinfo = null;
    target.rlvLinemenu = null;
    target.rlvLinemenu2 = null;
    target.tvNickname = null;
    target.tvFollowcount = null;
    target.tvFriendcount = null;
    target.ivGoldcarmen = null;
    target.ivBluecarmen = null;
    target.ivPurplecarmen = null;
    target.ivRedCarmen = null;
    target.rbLadyverify = null;
    target.tvFollowercount = null;
    target.tvUsernum = null;
    target.llCarmen = null;
    target.lUserinfo = null;
    target.rlLinemenu = null;
    target.rlLinemenu2 = null;

    // Detaches listeners through the saved references, because the fragment's own fields are
    // already null. Later clicks on these views no longer reach onViewClicked.
    civUserheadView.setOnClickListener(null);
    civUserheadView = null;
    ivEditinfoView.setOnClickListener(null);
    ivEditinfoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;

    // Last step; from here on, unbind refuses to run again.
    this.target = null;
  }
}
