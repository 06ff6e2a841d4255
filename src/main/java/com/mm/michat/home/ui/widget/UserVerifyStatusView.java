/*
 * Shows a verification badge made of an icon loaded from a URL or a bundled default, a status
 * text, and a rounded background colored from a string. setVerifyInfo drives it: it hides the
 * whole view when the text or the color is missing, and otherwise builds a new background through
 * createBackground on each call.
 */
package com.mm.michat.home.ui.widget;

import androidx.annotation.Nullable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.mm.michat.R;

import unnamed.DensityUtil;
import unnamed.ImageLoadUtil;

/**
 * 用户认证 控件
 */
public class UserVerifyStatusView extends LinearLayout {

    /**
     * 整个 用户认证状态 布局
     */
    public LinearLayout verifyLayout;
    /**
     * 认证 状态 图标
     */
    public AppCompatImageView verifyIcon;
    /**
     * 认证 状态文字
     */
    public AppCompatTextView verifyText;

    public UserVerifyStatusView(Context context) {
        super(context);
        initView();
    }

    public UserVerifyStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserVerifyStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public UserVerifyStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates view_userverifystatus and caches the container, icon and text that setVerifyInfo
     * fills.
     */
    private void initView() {
        View root = View.inflate(getContext(), R.layout.view_userverifystatus, this);
        verifyLayout = (LinearLayout) root.findViewById(R.id.ll_userverifystatus);
        verifyIcon = (AppCompatImageView) root.findViewById(R.id.iv_icon_verify);
        verifyText = (AppCompatTextView) root.findViewById(R.id.tv_userverify);
    }

    @SuppressLint("WrongConstant")
    public GradientDrawable createBackground(String bgColor) {
        GradientDrawable mShapeDrawable;
        // The radius is 20dp in pixels, and the eight-value array gives each of the four corners
        // the same x and y radius.
        int radius = DensityUtil.dp2px(getContext(), 20F);
        mShapeDrawable = new GradientDrawable();
        mShapeDrawable.setShape(GradientDrawable.RECTANGLE);
        mShapeDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mShapeDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse; setColor fills the shape with one
        // solid color.
        mShapeDrawable.setColor(Color.parseColor(bgColor));
        return mShapeDrawable;
    }

    public void setVerifyInfo(String iconUrl, String statusText, String bgColor) {
        // The icon is set before the visibility check, so it updates even when the badge ends up
        // hidden.
        if(!TextUtils.isEmpty(iconUrl)){
            ImageLoadUtil.loadImage(getContext(), iconUrl, 2, R.drawable.ic_verify, verifyIcon, 0);
        }else{
            verifyIcon.setImageResource(R.drawable.ic_verify);
        }
        // An empty color or empty text hides the badge; text and background are applied only when
        // both are present.
        if(TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(statusText)){
            setVisibility(GONE);
        }else{
            verifyText.setText(statusText);
            verifyLayout.setBackground(createBackground(bgColor));
            setVisibility(VISIBLE);
        }
    }
}
