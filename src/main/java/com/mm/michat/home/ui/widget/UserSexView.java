/*
 * Shows a gender icon and an age in a pill whose background color follows gender;
 * setGenderAndAgeInfo is the only entry point and may be called again on a recycled view.
 */
package com.mm.michat.home.ui.widget;

import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mm.michat.R;

import unnamed.DensityUtil;
import unnamed.StringUtils;

/** 用户性别 年龄 控件
 *  相关布局：view_usersex.xml
 */

public class UserSexView extends LinearLayout {

    /** 整个 性别年龄 布局*/
    public LinearLayout genderAgeLayout;
    /** 性别 图标*/
    public AppCompatImageView genderIcon;
    /** 年龄 文字*/
    public AppCompatTextView ageText;

    public UserSexView(Context context) {
        super(context);
        initView();
    }

    public UserSexView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public UserSexView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates view_usersex and caches the container, icon and age text that setGenderAndAgeInfo
     * updates.
     */
    private void initView() {
        View root = View.inflate(getContext(), R.layout.view_usersex, this);
        genderAgeLayout = (LinearLayout) root.findViewById(R.id.ll_usergenderage);
        genderIcon = (AppCompatImageView) root.findViewById(R.id.iv_gender);
        ageText = (AppCompatTextView) root.findViewById(R.id.tv_age);
    }

    /**
     * Gender "1" selects the male icon and color, and any other non-empty value the female ones;
     * an empty gender keeps the icon and color from the previous call.
     */
    public void setGenderAndAgeInfo(String gender, String age) {
        if (!StringUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                // mutate() gives this view its own drawable state, so the color change does not
                // spread to other views that share the background; the cast requires the layout's
                // background to be a GradientDrawable shape.
                genderIcon.setImageResource(R.drawable.ranking_age_man_icon);
                ((GradientDrawable) genderAgeLayout.getBackground().mutate()).setColor(getContext().getResources().getColor(R.color.rankinfomanagebg));
            } else {
                genderIcon.setImageResource(R.drawable.ranking_age_lady_icon);
                ((GradientDrawable) genderAgeLayout.getBackground().mutate()).setColor(getContext().getResources().getColor(R.color.rankinfoladyagebg));
            }
        }

        // An empty or "0" age hides the text; both branches apply the same 4dp horizontal padding,
        // so only the text's visibility differs.
        if (StringUtils.isEmpty(age) || StringUtils.isEqual("0", age)) {
            // 年龄为空或者为0
            ageText.setVisibility(GONE);
            int padding = DensityUtil.dp2px(getContext(), 4F);
            genderAgeLayout.setPadding(padding, 0, padding, 0);
        } else {
            ageText.setText(age);
            ageText.setVisibility(VISIBLE);
            int padding = DensityUtil.dp2px(getContext(), 4F);
            genderAgeLayout.setPadding(padding, 0, padding, 0);
        }
    }
}
