package com.mm.michat.app;

import android.app.Application;
import android.content.Context;

import com.mm.michat.personal.entity.PersonalHintTime_Table;
import com.mm.michat.personal.model.PersonalListBean_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.tencent.mmkv.MMKV;

/**
 * The app: opens the key-value stores and the local database, and holds the values the screens
 * share while the app runs.
 */
public class MiChatApplication extends Application {
    private static MiChatApplication instance;

    /** Review status from the system parameters' config.isappcheck; "" until the first bind. */
    public static String appCheckStatus = "";
    /** 0 is the normal mode, in which the pickers offer the camera. */
    public static int appMode = 0;
    public static String callTime = "";
    public static String callTimeTips = "";
    public static String currencyUnit = "";
    public static String priceUnit = "";
    public static String payMode = "";
    public static String noticeFlag = "";
    public static String latitude = "";
    public static String longitude = "";
    public static int unreadCount = 0;
    public static DatabaseDefinition database;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        database = new DatabaseDefinition(this, "michat");
        database.addModelAdapter(new PersonalListBean_Table(database));
        database.addModelAdapter(new PersonalHintTime_Table(database));
    }

    public static MiChatApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
