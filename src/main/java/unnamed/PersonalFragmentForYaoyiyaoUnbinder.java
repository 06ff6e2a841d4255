/*
 * Wires a PersonalFragmentForYaoyiyao to the views of an inflated layout and later undoes that
 * wiring. The constructor looks up each view by resource id through the Finder, casts it and
 * stores it in a field of the target. Six of those views also get a debounced click listener that
 * forwards to the target's single onViewClicked handler. unbind reverses all of this and may run
 * only once, after which the fragment's view fields are null.
 * PersonalFragmentForTangliao_ViewBinding reuses this constructor and unbind unchanged, passing
 * its own fragment as the target.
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
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.home.ui.fragment.PersonalFragmentForYaoyiyao;

/** Binds PersonalFragmentForYaoyiyao's views and clicks. */
public class PersonalFragmentForYaoyiyaoUnbinder implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value is how unbind detects that the bindings
   * were already cleared. Its type is PersonalFragmentForYaoyiyao, so the Tangliao subclass can
   * pass its own fragment through the same constructor.
   */
  public PersonalFragmentForYaoyiyao target;

  /**
   * Raw references to the six clickable views. They are kept here rather than read back from the
   * target because unbind nulls the target's fields first and still has to detach each listener
   * afterwards.
   */
  private View lluserinfoView;
  private View llSoundpricesettingView;
  private View llVideopricesettingView;
  private View llYuebiyueView;
  private View layoutEarnedmoneyView;
  private View llCarmenView;

  /**
   * Every lookup is required. If the source has no view with a given id, or the view is not of the
   * requested class, the Finder throws and binding stops partway, and the fields bound before that
   * point stay set on the target. The quoted strings only name the field and method for that
   * error. target is final because the anonymous listeners below capture it.
   */
  public PersonalFragmentForYaoyiyaoUnbinder(final PersonalFragmentForYaoyiyao target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view; it holds the uncast View from one lookup, so the same object
    // is cast into the target field, remembered for unbind and given its listener.
    View view;
    // Display-only views: each gets one typed lookup and no listener, so unbind only has to null
    // them.
    target.civUserhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    target.tvTitlenickename = finder.findRequiredViewAsType(source, R.id.tvtitlenickename, "field 'tvTitlenickename'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.ivEditdata = finder.findRequiredViewAsType(source, R.id.iveditdata, "field 'ivEditdata'", ImageView.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.llCharpricesetting = finder.findRequiredViewAsType(source, R.id.ll_charpricesetting, "field 'llCharpricesetting'", RelativeLayout.class);
    target.sbVideopricecid = finder.findRequiredViewAsType(source, R.id.sb_videopricecid, "field 'sbVideopricecid'", SwitchButton.class);
    target.sbSoundpricecid = finder.findRequiredViewAsType(source, R.id.sb_soundpricecid, "field 'sbSoundpricecid'", SwitchButton.class);
    target.sbCharpricecid = finder.findRequiredViewAsType(source, R.id.sb_charpricecid, "field 'sbCharpricecid'", SwitchButton.class);
    target.tvEarnedmoney = finder.findRequiredViewAsType(source, R.id.tv_earnedmoney, "field 'tvEarnedmoney'", TextView.class);
    target.tvEarnedmoneydesc = finder.findRequiredViewAsType(source, R.id.tv_earnedmoneydesc, "field 'tvEarnedmoneydesc'", TextView.class);
    target.rlvBoxmenu = finder.findRequiredViewAsType(source, R.id.rlv_boxmenu, "field 'rlvBoxmenu'", RecyclerView.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.cvBoxmenu = finder.findRequiredViewAsType(source, R.id.cv_boxmenu, "field 'cvBoxmenu'", CardView.class);
    target.cvLinemenu = finder.findRequiredViewAsType(source, R.id.cv_linemenu, "field 'cvLinemenu'", CardView.class);
    target.cvAdbanner = finder.findRequiredViewAsType(source, R.id.cv_adbanner, "field 'cvAdbanner'", CardView.class);
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    target.soundhinttext = finder.findRequiredViewAsType(source, R.id.soundhinttext, "field 'soundhinttext'", TextView.class);
    target.videohinttext = finder.findRequiredViewAsType(source, R.id.videohinttext, "field 'videohinttext'", TextView.class);
    target.charhinttext = finder.findRequiredViewAsType(source, R.id.charhinttext, "field 'charhinttext'", TextView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.rlTitlebar = finder.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    target.llTitleuserinfo = finder.findRequiredViewAsType(source, R.id.ll_titleuserinfo, "field 'llTitleuserinfo'", LinearLayout.class);
    target.tvRechargemoney = finder.findRequiredViewAsType(source, R.id.tv_rechargemoney, "field 'tvRechargemoney'", TextView.class);
    target.tvRechargemoneydesc = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneydesc, "field 'tvRechargemoneydesc'", TextView.class);
    target.avRechargeandwithdraw = finder.findRequiredViewAsType(source, R.id.av_Rechargeandwithdraw, "field 'avRechargeandwithdraw'", CardView.class);
    target.Rechargeandfengge = finder.findRequiredViewAsType(source, R.id.Rechargeandfengge, "field 'Rechargeandfengge'", ImageView.class);
    target.osvContent = finder.findRequiredViewAsType(source, R.id.osv_content, "field 'osvContent'", ObservableScrollView.class);
    target.tvVideoprice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoprice'", TextView.class);
    target.tvSoundprice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundprice'", TextView.class);
    target.cvPricesetting = finder.findRequiredViewAsType(source, R.id.cv_pricesetting, "field 'cvPricesetting'", CardView.class);
    // Clickable views take two steps. findRequiredView returns a plain View, and its message also
    // names onViewClicked so a missing id reports both bindings. castView then checks and casts
    // that same object to the field's type.
    view = finder.findRequiredView(source, R.id.lluserinfo, "field 'lUserinfo' and method 'onViewClicked'");
    target.lUserinfo = finder.castView(view, R.id.lluserinfo, "field 'lUserinfo'", LinearLayout.class);
    // Kept so unbind can remove this listener even after target.lUserinfo has been nulled.
    lluserinfoView = view;
    // DebouncingOnClickListener turns clicks off for every debounced view until a runnable it
    // posts has run. Two taps handled before that reach the fragment only once, even if they land
    // on different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler, so the clicked view passed here is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    // The same two-step lookup, saved reference and forwarding listener as for lluserinfo; only
    // the id, the field type and the saved field differ.
    view = finder.findRequiredView(source, R.id.ll_soundpricesetting, "field 'llSoundpricesetting' and method 'onViewClicked'");
    target.llSoundpricesetting = finder.castView(view, R.id.ll_soundpricesetting, "field 'llSoundpricesetting'", RelativeLayout.class);
    llSoundpricesettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_videopricesetting, "field 'llVideopricesetting' and method 'onViewClicked'");
    target.llVideopricesetting = finder.castView(view, R.id.ll_videopricesetting, "field 'llVideopricesetting'", RelativeLayout.class);
    llVideopricesettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yuebiyue, "field 'llYuebiyue' and method 'onViewClicked'");
    target.llYuebiyue = finder.castView(view, R.id.ll_yuebiyue, "field 'llYuebiyue'", RelativeLayout.class);
    llYuebiyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_earnedmoney, "field 'layoutEarnedmoney' and method 'onViewClicked'");
    target.layoutEarnedmoney = finder.castView(view, R.id.layout_earnedmoney, "field 'layoutEarnedmoney'", RelativeLayout.class);
    layoutEarnedmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable view. llCarmen is cast to LinearLayout, while the four before it are
    // RelativeLayout, and castView rejects a view of any other class.
    view = finder.findRequiredView(source, R.id.ll_carmen, "field 'llCarmen' and method 'onViewClicked'");
    target.llCarmen = finder.castView(view, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    llCarmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call ends by nulling target.
   */
  @Override
  public void unbind() {
    PersonalFragmentForYaoyiyao target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 41 view fields the constructor set, in a different order, so the fragment holds no
    // views from the discarded layout.
    target.civUserhead = null;
    target.tvTitlenickename = null;
    target.tvNickname = null;
    target.tvUsernum = null;
    target.lUserinfo = null;
    target.ivEditdata = null;
    target.layoutEarnedmoney = null;
    target.rbLadyverify = null;
    target.llVideopricesetting = null;
    target.llSoundpricesetting = null;
    target.llCharpricesetting = null;
    target.sbVideopricecid = null;
    target.sbSoundpricecid = null;
    target.sbCharpricecid = null;
    target.tvEarnedmoney = null;
    target.tvEarnedmoneydesc = null;
    target.rlvBoxmenu = null;
    target.rlvLinemenu = null;
    target.cvBoxmenu = null;
    target.cvLinemenu = null;
    target.cvAdbanner = null;
    target.adbanner = null;
    target.soundhinttext = null;
    target.videohinttext = null;
    target.charhinttext = null;
    target.llCarmen = null;
    target.ivRedCarmen = null;
    target.ivBluecarmen = null;
    target.ivPurplecarmen = null;
    target.ivGoldcarmen = null;
    target.rlTitlebar = null;
    target.llTitleuserinfo = null;
    target.tvRechargemoney = null;
    target.tvRechargemoneydesc = null;
    target.llYuebiyue = null;
    target.avRechargeandwithdraw = null;
    target.Rechargeandfengge = null;
    target.osvContent = null;
    target.tvVideoprice = null;
    target.tvSoundprice = null;
    target.cvPricesetting = null;

    // Listeners come off through the saved references, since the target fields were just cleared.
    // After this, clicks on these views no longer reach onViewClicked.
    lluserinfoView.setOnClickListener(null);
    lluserinfoView = null;
    llSoundpricesettingView.setOnClickListener(null);
    llSoundpricesettingView = null;
    llVideopricesettingView.setOnClickListener(null);
    llVideopricesettingView = null;
    llYuebiyueView.setOnClickListener(null);
    llYuebiyueView = null;
    layoutEarnedmoneyView.setOnClickListener(null);
    layoutEarnedmoneyView = null;
    llCarmenView.setOnClickListener(null);
    llCarmenView = null;

    // Cleared last, so the check above rejects any further unbind call.
    this.target = null;
  }
}
