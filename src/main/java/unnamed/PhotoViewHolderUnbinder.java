/*
 * Fills the view fields of a PlpUserTrendsPhotoViewHolder from a row layout and later clears them.
 * The constructor looks up each of thirteen views by resource id through the Finder and writes it
 * straight into the holder's fields. unbind nulls the same thirteen fields and then drops the
 * holder, so a second unbind fails. No click listeners are attached here.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import androidx.appcompat.widget.AppCompatTextView;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.common.widget.collapsibletextview.CollapsibleTextView;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.R;
import com.jalvalia.adapter.PlpUserTrendsPhotoViewHolder;

/** Binds the views of a picture trend row. */
public class PhotoViewHolderUnbinder<T extends PlpUserTrendsPhotoViewHolder> implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how unbind spots a
   * repeated call.
   */
  public T target;

  /**
   * Every lookup is required. If an id is missing from source, or the view there is not of the
   * requested class, the Finder throws and the holder is left partly filled. The quoted field name
   * only goes into that error message.
   */
  public PhotoViewHolderUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlHeadpho = finder.findRequiredViewAsType(source, R.id.rl_headpho, "field 'rlHeadpho'", RelativeLayout.class);
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    target.llNickname = finder.findRequiredViewAsType(source, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", CollapsibleTextView.class);
    target.nine = finder.findRequiredViewAsType(source, R.id.nine, "field 'nine'", MultiImageView.class);
    target.tvTrendpublishtime = finder.findRequiredViewAsType(source, R.id.tv_trendpublishtime, "field 'tvTrendpublishtime'", AppCompatTextView.class);
    target.llUseroperation = finder.findRequiredViewAsType(source, R.id.ll_useroperation, "field 'llUseroperation'", LinearLayout.class);
    target.layoutEvaluationok = finder.findRequiredViewAsType(source, R.id.layout_evaluationok, "field 'layoutEvaluationok'", RelativeLayout.class);
    target.sbEvaluationok = finder.findRequiredViewAsType(source, R.id.sb_evaluationok, "field 'sbEvaluationok'", ShineButton.class);
    target.tvEvaluationok = finder.findRequiredViewAsType(source, R.id.tv_evaluationok, "field 'tvEvaluationok'", AppCompatTextView.class);
    target.layoutDiscuss = finder.findRequiredViewAsType(source, R.id.layout_discuss, "field 'layoutDiscuss'", RelativeLayout.class);
    target.tvDiscuss_count = finder.findRequiredViewAsType(source, R.id.tv_discuss_count, "field 'tvDiscuss_count'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a repeated call would fail with a NullPointerException on the first field
    // write; the check gives a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field means the holder no longer keeps the row's views reachable through its
    // fields.
    target.rlHeadpho = null;
    target.cirheadpho = null;
    target.llNickname = null;
    target.tvNickname = null;
    target.tvTitle = null;
    target.nine = null;
    target.tvTrendpublishtime = null;
    target.llUseroperation = null;
    target.layoutEvaluationok = null;
    target.sbEvaluationok = null;
    target.tvEvaluationok = null;
    target.layoutDiscuss = null;
    target.tvDiscuss_count = null;

    // This is cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
