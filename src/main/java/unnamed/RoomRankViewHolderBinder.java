/*
 * Wires the views of a room rank list row into its holder and later releases them, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id through the
 * Finder and stores it on the holder, and unbind nulls those fields and the holder reference, so
 * unbinding works only once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.widget.HorizontalRecyclerView;
import com.mm.michat.liveroom.adapters.RoomRankViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

public class RoomRankViewHolderBinder<T extends RoomRankViewHolder> implements Unbinder {

  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  public T target;

  public RoomRankViewHolderBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, and the quoted description names the holder field in the error the
    // finder reports if the id is absent or the view has another type.
    target.cirheadpho = finder.findRequiredViewAsType(source, R.id.cirheadpho, "field 'cirheadpho'", CircleImageView.class);
    target.ll_age = finder.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.iv_sex = finder.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.iv_ranking = finder.findRequiredViewAsType(source, R.id.iv_ranking, "field 'iv_ranking'", ImageView.class);
    target.tv_ranking = finder.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.nickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tv_value = finder.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // The field name and resource id differ here, so renaming one does not rename the other.
    target.ivRankupdown = finder.findRequiredViewAsType(source, R.id.iv_rankupdown, "field 'ivRankupdown'", ImageView.class);
    target.horizontal_list = finder.findRequiredViewAsType(source, R.id.horizontal_list, "field 'horizontal_list'", HorizontalRecyclerView.class);
    target.cir_headpho_mask = finder.findRequiredViewAsType(source, R.id.cir_headpho_mask, "field 'cir_headpho_mask'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.cirheadpho = null;
    target.ll_age = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.iv_ranking = null;
    target.tv_ranking = null;
    target.nickname = null;
    target.tv_value = null;
    target.ivRankupdown = null;
    target.horizontal_list = null;
    target.cir_headpho_mask = null;

    this.target = null;
  }
}
