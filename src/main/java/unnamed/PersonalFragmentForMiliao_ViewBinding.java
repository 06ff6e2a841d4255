/*
 * Connects PersonalFragmentForMiliao's view fields to views in its layout and sends the clicks of
 * seven of them to the fragment's onViewClicked. The constructor first fills thirty plain fields.
 * For each clickable view it then finds the view once, stores it in a typed field and in a private
 * View field, and attaches a debouncing listener. unbind may run once, after construction: it
 * nulls every bound field, strips the seven listeners through the saved views, and finally
 * releases the target.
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
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.fragment.PersonalFragmentForMiliao;

/** Binds PersonalFragment3's views and clicks for its miliao flavour. */
public class PersonalFragmentForMiliao_ViewBinding<T extends PersonalFragmentForMiliao> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind's null check relies on it.
   */
  public T target;

  /**
   * One saved view per click target. unbind needs them because it nulls the fragment's own fields
   * before removing the listeners.
   */
  private View tvSettingView;
  private View lluserinfoView;
  private View llVideopricesettingView;
  private View llSoundpricesettingView;
  private View llYuebiyueView;
  private View layoutEarnedmoneyView;
  private View btnEditdataView;

  /**
   * Must run before unbind. target is declared final so the anonymous listeners below can capture
   * it.
   */
  public PersonalFragmentForMiliao_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch variable reused by each of the seven click bindings below.
    View view;
    // Required lookups: Butter Knife throws, naming the quoted field, when an id is absent or its
    // view is not of the given class, so layout edits fail at bind time.
    target.tvRechargemoney = finder.findRequiredViewAsType(source, R.id.tv_rechargemoney, "field 'tvRechargemoney'", TextView.class);
    target.tvRechargemoneydesc = finder.findRequiredViewAsType(source, R.id.tv_rechargemoneydesc, "field 'tvRechargemoneydesc'", TextView.class);
    target.tvEarnedmoney = finder.findRequiredViewAsType(source, R.id.tv_earnedmoney, "field 'tvEarnedmoney'", TextView.class);
    target.tvEarnedmoneydesc = finder.findRequiredViewAsType(source, R.id.tv_earnedmoneydesc, "field 'tvEarnedmoneydesc'", TextView.class);
    target.rlvBoxmenu = finder.findRequiredViewAsType(source, R.id.rlv_boxmenu, "field 'rlvBoxmenu'", RecyclerView.class);
    target.rlvLinemenu = finder.findRequiredViewAsType(source, R.id.rlv_linemenu, "field 'rlvLinemenu'", RecyclerView.class);
    target.tvUsernum = finder.findRequiredViewAsType(source, R.id.tv_usernum, "field 'tvUsernum'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.civUserhead = finder.findRequiredViewAsType(source, R.id.civ_userhead, "field 'civUserhead'", CircleImageView.class);
    target.tvVideoprice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoprice'", TextView.class);
    target.tvSoundprice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundprice'", TextView.class);
    target.adbanner = finder.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", MZBannerView.class);
    // llLadyPricesetting is bound only as a field. The price rows that take clicks are
    // llVideopricesetting and llSoundpricesetting, further down.
    target.llLadyPricesetting = finder.findRequiredViewAsType(source, R.id.ll_lady_pricesetting, "field 'llLadyPricesetting'", LinearLayout.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.llCarmen = finder.findRequiredViewAsType(source, R.id.ll_carmen, "field 'llCarmen'", LinearLayout.class);
    // The three SwitchButton fields are plain bindings and get no listener from this binding.
    target.sbSoundpricecid = finder.findRequiredViewAsType(source, R.id.sb_soundpricecid, "field 'sbSoundpricecid'", SwitchButton.class);
    target.sbVideopricecid = finder.findRequiredViewAsType(source, R.id.sb_videopricecid, "field 'sbVideopricecid'", SwitchButton.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.sbCharpricecid = finder.findRequiredViewAsType(source, R.id.sb_charpricecid, "field 'sbCharpricecid'", SwitchButton.class);
    target.rlvLinemenu2 = finder.findRequiredViewAsType(source, R.id.rlv_linemenu2, "field 'rlvLinemenu2'", RecyclerView.class);
    target.soundhinttext = finder.findRequiredViewAsType(source, R.id.soundhinttext, "field 'soundhinttext'", TextView.class);
    target.videohinttext = finder.findRequiredViewAsType(source, R.id.videohinttext, "field 'videohinttext'", TextView.class);
    target.charhinttext = finder.findRequiredViewAsType(source, R.id.charhinttext, "field 'charhinttext'", TextView.class);
    target.rlBoxmenu = finder.findRequiredViewAsType(source, R.id.rl_boxmenu, "field 'rlBoxmenu'", RelativeLayout.class);
    target.rlLinemenu = finder.findRequiredViewAsType(source, R.id.rl_linemenu, "field 'rlLinemenu'", RelativeLayout.class);
    target.rlLinemenu2 = finder.findRequiredViewAsType(source, R.id.rl_linemenu2, "field 'rlLinemenu2'", RelativeLayout.class);
    target.rlAdbanner = finder.findRequiredViewAsType(source, R.id.rl_adbanner, "field 'rlAdbanner'", RelativeLayout.class);
    // findRequiredView returns a plain View for the listener. castView then checks that it is a
    // TextView for the typed field, using the same id in its error.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // The debouncing listener ignores a click that comes before it has re-enabled after the
    // previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target here calls this same onViewClicked with the tapped view, so adding a
        // target means handling its view there as well.
        target.onViewClicked(p0);
      }
    });
    // Field lUserinfo, id lluserinfo: the names differ, and the description quotes the field.
    view = finder.findRequiredView(source, R.id.lluserinfo, "field 'lUserinfo' and method 'onViewClicked'");
    target.lUserinfo = finder.castView(view, R.id.lluserinfo, "field 'lUserinfo'", LinearLayout.class);
    lluserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_videopricesetting, "field 'llVideopricesetting' and method 'onViewClicked'");
    // Although its name starts with ll, this row and the three after it are cast to
    // RelativeLayout. castView throws if the layout gives them another class.
    target.llVideopricesetting = finder.castView(view, R.id.ll_videopricesetting, "field 'llVideopricesetting'", RelativeLayout.class);
    llVideopricesettingView = view;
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
    // llYuebiyue and layoutEarnedmoney follow the same find, cast, save and listen steps. A new
    // click target needs all four, plus the two matching lines in unbind.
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
    // btnEditdata is cast to RoundButton and is the last of the seven click targets.
    view = finder.findRequiredView(source, R.id.btn_editdata, "field 'btnEditdata' and method 'onViewClicked'");
    target.btnEditdata = finder.castView(view, R.id.btn_editdata, "field 'btnEditdata'", RoundButton.class);
    btnEditdataView = view;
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
    // A second call throws, since the saved views it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all thirty-seven bound fields, in an order of its own, so the fragment holds no views
    // after unbinding.
    target.lUserinfo = null;
    target.tvRechargemoney = null;
    target.tvRechargemoneydesc = null;
    target.tvEarnedmoney = null;
    target.tvEarnedmoneydesc = null;
    target.rlvBoxmenu = null;
    target.rlvLinemenu = null;
    target.tvUsernum = null;
    target.tvNickname = null;
    target.civUserhead = null;
    target.tvVideoprice = null;
    target.tvSoundprice = null;
    target.tvSetting = null;
    target.adbanner = null;
    target.btnEditdata = null;
    target.llLadyPricesetting = null;
    target.rbLadyverify = null;
    target.llCarmen = null;
    target.layoutEarnedmoney = null;
    target.llYuebiyue = null;
    target.llVideopricesetting = null;
    target.llSoundpricesetting = null;
    target.sbSoundpricecid = null;
    target.sbVideopricecid = null;
    target.ivGoldcarmen = null;
    target.ivBluecarmen = null;
    target.ivRedCarmen = null;
    target.ivPurplecarmen = null;
    target.sbCharpricecid = null;
    target.rlvLinemenu2 = null;
    target.soundhinttext = null;
    target.videohinttext = null;
    target.charhinttext = null;
    target.rlBoxmenu = null;
    target.rlLinemenu = null;
    target.rlLinemenu2 = null;
    target.rlAdbanner = null;

    // Each listener is removed before its saved view is dropped. The listener refers to target, so
    // leaving it on a view would keep the fragment reachable from that view.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    lluserinfoView.setOnClickListener(null);
    lluserinfoView = null;
    llVideopricesettingView.setOnClickListener(null);
    llVideopricesettingView = null;
    llSoundpricesettingView.setOnClickListener(null);
    llSoundpricesettingView = null;
    llYuebiyueView.setOnClickListener(null);
    llYuebiyueView = null;
    layoutEarnedmoneyView.setOnClickListener(null);
    layoutEarnedmoneyView = null;
    btnEditdataView.setOnClickListener(null);
    btnEditdataView = null;

    // Cleared last so any later unbind hits the check above.
    this.target = null;
  }
}
