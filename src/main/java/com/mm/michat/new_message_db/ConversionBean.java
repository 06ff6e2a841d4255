package com.mm.michat.new_message_db;

/**
 * One conversation of the message list, by the peer's user id: the peer's name and avatar, the
 * last message (its summary and time in seconds), the unread count, whether it is pinned (istop
 * 1) and the text draft. item_type 1 marks the list's fixed entries, which cannot be pinned.
 */
public class ConversionBean {
    public String user_id = "";
    public String user_nickname = "";
    public String headPath = "";
    public String msg_summary = "";
    public String msg_desrc = "";
    public long msg_timestamp;
    public int un_read_num;
    public int istop;
    public int item_type;
    public String textDraft = "";

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getheadPath() {
        return headPath;
    }

    public String getMsg_summary() {
        return msg_summary;
    }

    public String getMsg_desrc() {
        return msg_desrc;
    }

    public long getMsg_timestamp() {
        return msg_timestamp;
    }

    public int getUn_read_num() {
        return un_read_num;
    }

    public int getIstop() {
        return istop;
    }

    public int getItem_type() {
        return item_type;
    }

    public String gettextDraft() {
        return textDraft;
    }
}
