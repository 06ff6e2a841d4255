/*
 * Wires a PersonalFragmentK1 to its inflated layout and later undoes that wiring. The constructor
 * looks up every view by id through the Finder, casts it and stores it in a target field. Seven
 * clickable views also get a debounced listener that forwards to the target's one onViewClicked
 * handler, and their raw Views are remembered here. unbind may run once: it nulls every target
 * field, then removes the seven listeners through the remembered Views, then drops the target.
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
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.common.widget.AlxUrlRoundButton;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.zego.widgets.HorizontalProgressBarWithNumber;
import com.opensource.svgaplayer.SVGAImageView;
import com.mm.michat.home.ui.fragment.PersonalFragmentK1;

/** Binds PersonalFragment2's views and clicks for its k1 flavour. */
public class PersonalFragmentK1Unbinder implements Unbinder {
  /**
   * Set for the binding's lifetime. Null afterwards marks the bindings as cleared, so a repeated
   * unbind throws.
   */
  public PersonalFragmentK1 target;

  /**
   * The seven clickable views, held apart from the target's fields so unbind can detach their
   * listeners after those fields are nulled. Each is the same object stored in the matching target
   * field.
   */
  private View lluserinfoView;
  private View tvSettingView;
  private View layoutEarnedmoneyView;
  private View llVideopricesettingView;
  private View civUserheadView;
  private View llYuebiyueView;
  private View llSoundpricesettingView;

  /**
   * All lookups are required. A missing id or a view of the wrong class makes the Finder throw
   * partway through, and the fields bound before that point stay set on the target. The quoted
   * strings only label that error. target is final because the anonymous listeners capture it.
   */
  public PersonalFragmentK1Unbinder(final PersonalFragmentK1 target, Finder finder, Object source) {
    this.target = target;

    // Temporary for the clickable lookups below; each holds one uncast View that is cast into its
    // field, saved for unbind and given a listener.
    View view;
    // Display-only views, each with one typed lookup and no listener. A view whose class in the
    // layout does not match the class passed here makes the lookup throw.
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    // llCarmen is a plain lookup here, unlike in the Yaoyiyao binding, so tapping it calls no
    // handler from this class.
    target.llCarmen = finder.findRequiredViewAsType(source, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    target.sbSoundpricecid = finder.findRequiredViewAsType(source, R.id.sb_soundpricecid, "field 'sbSoundpricecid'", SwitchButton.class);
    target.soundhinttext = finder.findRequiredViewAsType(source, R.id.soundhinttext, "field 'soundhinttext'", TextView.class);
    target.sbVideopricecid = finder.findRequiredViewAsType(source, R.id.sb_videopricecid, "field 'sbVideopricecid'", SwitchButton.class);
    target.videohinttext = finder.findRequiredViewAsType(source, R.id.videohinttext, "field 'videohinttext'", TextView.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.llLadyPricesetting = finder.findRequiredViewAsType(source, R.id.ll_lady_pricesetting, "field 'llLadyPricesetting'", LinearLayout.class);
    target.tvEarnedmoney = finder.findRequiredViewAsType(source, R.id.tv_earnedmoney, "field 'tvEarnedmoney'", TextView.class);
    target.tvRechargemoney = finder.findRequiredViewAsType(source, R.id.tv_rechargemoney, "field 'tvRechargemoney'", TextView.class);
    target.rlvBoxmenu = finder.findRequiredViewAsType(source, R.id.rlv_boxmenu, "field 'rlvBoxmenu'", RecyclerView.class);
    target.rlBoxmenu = finder.findRequiredViewAsType(source, R.id.rl_boxmenu, "field 'rlBoxmenu'", RelativeLayout.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.rlLinemenu = finder.findRequiredViewAsType(source, R.id.rl_linemenu, "field 'rlLinemenu'", RelativeLayout.class);
    target.rlvLinemenu2 = finder.findRequiredViewAsType(source, R.id.rlv_linemenu2, "field 'rlvLinemenu2'", RecyclerView.class);
    target.rlLinemenu2 = finder.findRequiredViewAsType(source, R.id.rl_linemenu2, "field 'rlLinemenu2'", RelativeLayout.class);
    target.llEarnedandrecharge = finder.findRequiredViewAsType(source, R.id.ll_earnedandrecharge, "field 'llEarnedandrecharge'", LinearLayout.class);
    target.tvEarnedmoneydesc = finder.findRequiredViewAsType(source, R.id.tv_earnedmoneydesc, "field 'tvEarnedmoneydesc'", TextView.class);
    target.tvRechargemoneydesc = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneydesc, "field 'tvRechargemoneydesc'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ll_upload_head = finder.findRequiredViewAsType(source, R.id.ll_upload_head, "field 'll_upload_head'", LinearLayout.class);
    target.btnEditdata = finder.findRequiredViewAsType(source, R.id.btn_editdata, "field 'btnEditdata'", RoundButton.class);
    target.tvChargeHint = finder.findRequiredViewAsType(source, R.id.tv_charge_hint, "field 'tvChargeHint'", AlxUrlRoundButton.class);
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    target.rlAdbanner = finder.findRequiredViewAsType(source, R.id.rl_adbanner, "field 'rlAdbanner'", RelativeLayout.class);
    target.llCharpricesetting = finder.findRequiredViewAsType(source, R.id.ll_charpricesetting, "field 'llCharpricesetting'", RelativeLayout.class);
    target.charhinttext = finder.findRequiredViewAsType(source, R.id.charhinttext, "field 'charhinttext'", TextView.class);
    target.sbCharpricecid = finder.findRequiredViewAsType(source, R.id.sb_charpricecid, "field 'sbCharpricecid'", SwitchButton.class);
    target.iv_mask = finder.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", ImageView.class);
    target.tv_pretty_time = finder.findRequiredViewAsType(source, R.id.tv_pretty_time, "field 'tv_pretty_time'", TextView.class);
    target.iv_pretty_img = finder.findRequiredViewAsType(source, R.id.iv_pretty_img, "field 'iv_pretty_img'", SVGAImageView.class);
    target.civ_userhead_mask = finder.findRequiredViewAsType(source, R.id.civ_userhead_mask, "field 'civ_userhead_mask'", SVGAImageView.class);
    target.rbID = finder.findRequiredViewAsType(source, R.id.rb_ID, "field 'rbID'", RoundButton.class);
    // ivStatusbg is filled from iv_personstatusbg, an id whose name differs from the field's; only
    // the id decides which view is found.
    target.ivStatusbg = finder.findRequiredViewAsType(source, R.id.iv_personstatusbg, "field 'ivStatusbg'", ImageView.class);
    target.tv_head_checking = finder.findRequiredViewAsType(source, R.id.tv_head_checking, "field 'tv_head_checking'", TextView.class);
    target.tv_mine_level = finder.findRequiredViewAsType(source, R.id.tv_mine_level, "field 'tv_mine_level'", TextView.class);
    // A custom progress bar class. The checked cast means the layout must put that class, or a
    // subclass of it, at this id.
    target.progressNumber = finder.findRequiredViewAsType(source, R.id.progressNumber, "field 'progressNumber'", HorizontalProgressBarWithNumber.class);
    target.tv_level_progress = finder.findRequiredViewAsType(source, R.id.tv_level_progress, "field 'tv_level_progress'", TextView.class);
    target.iv_pretty_bg_img = finder.findRequiredViewAsType(source, R.id.iv_pretty_bg_img, "field 'iv_pretty_bg_img'", SVGAImageView.class);
    target.layout_pretty = finder.findRequiredViewAsType(source, R.id.layout_pretty, "field 'layout_pretty'", RelativeLayout.class);
    target.tvVideoprice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoprice'", TextView.class);
    target.tvSoundprice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundprice'", TextView.class);
    // Clickable views use two steps: findRequiredView, whose message names both the field and
    // onViewClicked, then castView on that same View.
    view = finder.findRequiredView(source, R.id.lluserinfo, "field 'lUserinfo' and method 'onViewClicked'");
    target.lUserinfo = finder.castView(view, R.id.lluserinfo, "field 'lUserinfo'", LinearLayout.class);
    // Saved for unbind, which can no longer read target.lUserinfo by the time it removes
    // listeners.
    lluserinfoView = view;
    // DebouncingOnClickListener turns clicks off for every debounced view until a runnable it
    // posts has run. Two quick taps, even on different views, reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler and pass the clicked View, which is what lets
        // it tell them apart.
        target.onViewClicked(p0);
      }
    });
    // The remaining clickable views repeat the same steps. Their order changes nothing, since each
    // listener is set on its own view.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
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
    view = finder.findRequiredView(source, R.id.ll_videopricesetting, "field 'llVideopricesetting' and method 'onViewClicked'");
    target.llVideopricesetting = finder.castView(view, R.id.ll_videopricesetting, "field 'llVideopricesetting'", RelativeLayout.class);
    llVideopricesettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user head is clickable here and cast to CircleImageView; its overlay civ_userhead_mask,
    // bound above, stays display-only.
    view = finder.findRequiredView(source, R.id.civ_userhead, "field 'civUserhead' and method 'onViewClicked'");
    target.civUserhead = finder.castView(view, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    civUserheadView = view;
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
    view = finder.findRequiredView(source, R.id.ll_soundpricesetting, "field 'llSoundpricesetting' and method 'onViewClicked'");
    target.llSoundpricesetting = finder.castView(view, R.id.ll_soundpricesetting, "field 'llSoundpricesetting'", RelativeLayout.class);
    llSoundpricesettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * One call per binding; a second throws IllegalStateException because the first ends by nulling
   * target.
   */
  @Override
  public void unbind() {
    // Works through a local copy, because this.target stays set until the last step.
    PersonalFragmentK1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, in its own order, so the fragment no longer holds
    // views of the discarded layout.
    target.ivBluecarmen = null;
    target.ivRedCarmen = null;
    target.ivPurplecarmen = null;
    target.ivGoldcarmen = null;
    target.llCarmen = null;
    target.lUserinfo = null;
    target.civUserhead = null;
    target.layoutEarnedmoney = null;
    target.llSoundpricesetting = null;
    target.sbSoundpricecid = null;
    target.soundhinttext = null;
    target.llVideopricesetting = null;
    target.sbVideopricecid = null;
    target.videohinttext = null;
    target.rbLadyverify = null;
    target.llLadyPricesetting = null;
    target.tvEarnedmoney = null;
    target.tvRechargemoney = null;
    target.tvSetting = null;
    target.rlvBoxmenu = null;
    target.rlBoxmenu = null;
    target.rlvLinemenu = null;
    target.rlLinemenu = null;
    target.rlvLinemenu2 = null;
    target.rlLinemenu2 = null;
    target.llEarnedandrecharge = null;
    target.tvEarnedmoneydesc = null;
    target.tvRechargemoneydesc = null;
    target.tvNickname = null;
    target.ll_upload_head = null;
    target.btnEditdata = null;
    target.tvChargeHint = null;
    target.adbanner = null;
    target.rlAdbanner = null;
    target.llCharpricesetting = null;
    target.charhinttext = null;
    target.sbCharpricecid = null;
    target.iv_mask = null;
    target.tv_pretty_time = null;
    target.iv_pretty_img = null;
    target.civ_userhead_mask = null;
    target.rbID = null;
    target.ivStatusbg = null;
    target.llYuebiyue = null;
    target.tv_head_checking = null;
    target.tv_mine_level = null;
    target.progressNumber = null;
    target.tv_level_progress = null;
    target.iv_pretty_bg_img = null;
    target.layout_pretty = null;
    target.tvVideoprice = null;
    target.tvSoundprice = null;

    // Listeners are removed through the saved Views because the target fields were just cleared.
    // Afterwards, clicks on these views reach no handler, and the views no longer reference
    // listeners that hold the fragment.
    lluserinfoView.setOnClickListener(null);
    lluserinfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    layoutEarnedmoneyView.setOnClickListener(null);
    layoutEarnedmoneyView = null;
    llVideopricesettingView.setOnClickListener(null);
    llVideopricesettingView = null;
    civUserheadView.setOnClickListener(null);
    civUserheadView = null;
    llYuebiyueView.setOnClickListener(null);
    llYuebiyueView = null;
    llSoundpricesettingView.setOnClickListener(null);
    llSoundpricesettingView = null;

    // Cleared last, so the check at the top rejects a repeated call.
    this.target = null;
  }
}
