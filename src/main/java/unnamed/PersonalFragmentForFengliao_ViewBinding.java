/*
 * Connects PersonalFragmentForFengliao's view fields to the views of its layout and sends three of
 * those views' clicks to the fragment's onViewClicked. The constructor looks up the plain fields
 * first. For each clickable view it then keeps the view in a private field so unbind can detach
 * its listener. unbind needs the constructor to have finished and may run once: it nulls the
 * fragment's fields, removes the three listeners, then drops the target.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.michat.R;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.PersonalFragmentForFengliao;

/** Binds PersonalFragmentForFengliao's views; its clicks are the three ids public.xml pins. */
public class PersonalFragmentForFengliao_ViewBinding<T extends PersonalFragmentForFengliao> implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as spent.
   */
  public T target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View btnEditdataView;
  private View lluserinfoView;
  private View ivStatusbgView;

  public PersonalFragmentForFengliao_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView fetches it as a plain View so the listener
    // can be set, then castView checks its class for the typed field.
    View view;
    // Required lookups: a missing id or a wrong class throws with the quoted field name, so a
    // layout edit breaks here at bind time.
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.tvFriendcount = finder.findRequiredViewAsType(source, R.id.tv_friendcount, "field 'tvFriendcount'", TextView.class);
    target.tvFollowcount = finder.findRequiredViewAsType(source, R.id.tv_followcount, "field 'tvFollowcount'", TextView.class);
    target.tvFollowercount = finder.findRequiredViewAsType(source, R.id.tv_followercount, "field 'tvFollowercount'", TextView.class);
    target.rlBoxmenu = finder.findRequiredViewAsType(source, R.id.rl_boxmenu, "field 'rlBoxmenu'", RelativeLayout.class);
    target.rlLinemenu = finder.findRequiredViewAsType(source, R.id.rl_linemenu, "field 'rlLinemenu'", RelativeLayout.class);
    target.rlLinemenu2 = finder.findRequiredViewAsType(source, R.id.rl_linemenu2, "field 'rlLinemenu2'", RelativeLayout.class);
    target.rlvBoxmenu = finder.findRequiredViewAsType(source, R.id.rlv_boxmenu, "field 'rlvBoxmenu'", RecyclerView.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.rlvLinemenu2 = finder.findRequiredViewAsType(source, R.id.rlv_linemenu2, "field 'rlvLinemenu2'", RecyclerView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.llCarmen = finder.findRequiredViewAsType(source, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    target.civUserhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    target.rlAdbanner = finder.findRequiredViewAsType(source, R.id.rl_adbanner, "field 'rlAdbanner'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_editdata, "field 'btnEditdata' and method 'onViewClicked'");
    target.btnEditdata = finder.castView(view, R.id.btn_editdata, "field 'btnEditdata'", RoundButton.class);
    btnEditdataView = view;
    // Butter Knife's debouncing listener drops a click that follows another before it has
    // re-enabled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onViewClicked, passing p0, the clicked view itself.
        target.onViewClicked(p0);
      }
    });
    // The field is lUserinfo while the id is lluserinfo. The quoted description uses the field
    // name.
    view = finder.findRequiredView(source, R.id.lluserinfo, "field 'lUserinfo' and method 'onViewClicked'");
    target.lUserinfo = finder.castView(view, R.id.lluserinfo, "field 'lUserinfo'", LinearLayout.class);
    lluserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivStatusbg is both a field and a click target, so it is looked up once and used for both.
    view = finder.findRequiredView(source, R.id.iv_statusbg, "field 'ivStatusbg' and method 'onViewClicked'");
    target.ivStatusbg = finder.castView(view, R.id.iv_statusbg, "field 'ivStatusbg'", ImageView.class);
    ivStatusbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, since the saved views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUsernum = null;
    target.tvFriendcount = null;
    target.tvFollowcount = null;
    target.tvFollowercount = null;
    target.btnEditdata = null;
    target.rlBoxmenu = null;
    target.rlLinemenu = null;
    target.rlLinemenu2 = null;
    target.rlvBoxmenu = null;
    target.rlvLinemenu = null;
    target.rlvLinemenu2 = null;
    target.tvNickname = null;
    target.ivRedCarmen = null;
    target.ivGoldcarmen = null;
    target.ivBluecarmen = null;
    target.ivPurplecarmen = null;
    target.rbLadyverify = null;
    target.lUserinfo = null;
    target.llCarmen = null;
    target.civUserhead = null;
    target.ivStatusbg = null;
    target.adbanner = null;
    target.rlAdbanner = null;

    // Removing each listener drops the views' reference to the target held through the anonymous
    // listener. The saved view is then nulled too.
    btnEditdataView.setOnClickListener(null);
    btnEditdataView = null;
    lluserinfoView.setOnClickListener(null);
    lluserinfoView = null;
    ivStatusbgView.setOnClickListener(null);
    ivStatusbgView = null;

    // Set last so the null check above catches any later call.
    this.target = null;
  }
}
