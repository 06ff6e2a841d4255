package com.mm.michat.personal.entity;

/**
 * The user's call settings as the server holds them; the app only asks for them to be refreshed.
 */
public class UserConfigInfo {
}
