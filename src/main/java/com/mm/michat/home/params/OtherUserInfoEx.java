package com.mm.michat.home.params;

/**
 * A user's profile as kept for the conversation list.
 */
public class OtherUserInfoEx extends OtherUserInfoReqParam {
    /** "1" when the conversation with this user is pinned. */
    public String istop;
}
