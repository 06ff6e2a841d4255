/*
 * Base activity that, after the parent's onCreate, builds a StatusBarStyler for itself, applies
 * it, keeps it in helper and calls StatusBarUtil.setLightMode with true.
 */
package com.jalvalia.activity;

import android.os.Bundle;

import com.mm.michat.common.base.GiftBaseActivity;

import unnamed.StatusBarStyler;
import unnamed.StatusBarUtil;

public class PlpBaseActivity extends GiftBaseActivity {
    public StatusBarStyler helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = StatusBarStyler.with(this);
        helper.apply();
        StatusBarUtil.setLightMode(this,true);

    }
}
