package com.mm.michat.personal.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The stored state of a "me" menu item's hint: the hint time the server sent with it (the number
 * after the first comma of "red,1600000000") and whether the user has tapped it since. Its table
 * adapter is PersonalHintTime_Table; type, the item's id, is the primary key.
 */
public class PersonalHintTime extends BaseModel {
    public String type;
    public long time;
    public boolean isClick;
    public String useScene = "0";

    /**
     * Whether the hint of menu item id is still to be shown: not when the user tapped it since the
     * server last changed its time. A hint seen for the first time is stored, so that the tap can
     * update it.
     */
    public static boolean isUnread(String id, String hint) {
        PersonalHintTime stored = new PersonalHintTime();
        stored.type = id;
        long time = parseTime(hint);
        if (!stored.exists()) {
            stored.time = time;
            stored.save();
            return true;
        }
        stored.load();
        return !stored.isClick || stored.time != time;
    }

    private static long parseTime(String hint) {
        try {
            return Long.parseLong(hint.substring(hint.indexOf(",") + 1).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
