package com.mm.michat.chat.entity;

public class ChatMessage {
}
