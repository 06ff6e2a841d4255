package com.mm.michat.home.ui.activity;

import com.mm.michat.common.base.MichatBaseActivity;

/**
 * The screen of the users met through a random greeting. Only its flag is part of the app here:
 * set, the message list skips reloading on its next resume.
 */
public class RandSendUserActivity extends MichatBaseActivity {
    public static boolean skipRefresh = false;
}
