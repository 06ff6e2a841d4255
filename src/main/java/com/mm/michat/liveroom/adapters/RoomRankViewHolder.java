/*
 * Holds the views of one rank row. The constructor inflates item_room_rank through ItemViewHolder,
 * then ButterKnife.bind fills the public view fields from itemView so an adapter can set them for
 * each item.
 */
package com.mm.michat.liveroom.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.common.widget.HorizontalRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.ButterKnife;
import unnamed.ItemViewHolder;

/** A row of a live room's rank list: avatar, age and sex, rank, nickname, value and a row of badges. */
public class RoomRankViewHolder extends ItemViewHolder<Object> {
    public CircleImageView cirheadpho;
    public LinearLayout ll_age;
    public ImageView iv_sex;
    public TextView tv_age;
    public ImageView iv_ranking;
    public TextView tv_ranking;
    public TextView nickname;
    public TextView tv_value;
    public ImageView ivRankupdown;
    public HorizontalRecyclerView horizontal_list;
    public SVGAImageView cir_headpho_mask;

    public RoomRankViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_room_rank);
        // bind has to follow super, because itemView exists only after the parent constructor has
        // inflated the layout.
        ButterKnife.bind(this, itemView);
    }
}
