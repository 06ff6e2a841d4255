package com.mm.michat.common.base;

/** The base of the screens from which users can send gifts to each other. */
public class GiftBaseActivity extends MichatBaseActivity {
}
