package com.mm.michat.chat.entity;

/** A chat message with a user, as the chat record store keeps it; time in seconds. */
public class ChatMessage {
    public String msgid;
    public String userid;
    public String content;
    public long time;
}
