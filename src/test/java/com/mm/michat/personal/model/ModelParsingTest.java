/*
 * Checks how server JSON becomes the settings and personal-page beans, and that these survive a
 * Parcel round trip. It also covers a user row's video flag and a generated table that saves and
 * reloads a personal-page bean. Robolectric provides Parcel, and the application provides its
 * settings store and database.
 */
package com.mm.michat.personal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.entity.UserlistInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.KvStore;

@RunWith(RobolectricTestRunner.class)
public class ModelParsingTest {
    /**
     * A complete settings reply with errno 0, one entry in each menu list, quick_message maps
     * keyed by strings, and a chat_send_gift value that parsing also writes to the settings store.
     */
    private static final String SYS_PARAM = "{\"errno\":0,\"data\":{"
            + "\"config\":{\"isappcheck\":\"1\",\"billUrl\":\"http://127.0.0.1/bill\",\"nsfw_status\":1},"
            + "\"nearlist\":[{\"key\":\"nearlist\",\"title\":\"Near\",\"adheight\":\"0\",\"type\":\"user\"}],"
            + "\"hallmenu\":[{\"titlename\":\"Hot\",\"type\":\"hot\",\"adurl\":\"\",\"adheight\":\"0\"}],"
            + "\"messagemenu\":[{\"titlename\":\"Chats\",\"type\":\"message\",\"adurl\":\"\",\"adheight\":\"0\"}],"
            + "\"bottom_menulist\":[{\"ico\":\"a\",\"ico_gray\":\"b\",\"key\":\"home\",\"name\":\"Home\"}],"
            + "\"quick_message\":{\"title\":\"Hi\",\"user_num\":{\"1\":\"10002\"},\"inclination\":{\"2\":\"chat\"}},"
            + "\"chat_send_gift\":\"rose\",\"auth_num\":3}}";

    @Test
    public void parsesSystemParametersAndSurvivesAParcel() {
        SysParamBean bean = SysParamBean.paseSysPamData(SYS_PARAM);
        assertEquals("1", bean.config.isappcheck);
        assertEquals("http://127.0.0.1/bill", bean.config.billUrl);
        assertEquals("Near", bean.nearlist.get(0).title);
        assertEquals("Chats", bean.messagemenu.get(0).titlename);
        // Parsing has a side effect: chat_send_gift is written into the system settings store, not
        // just into the bean.
        assertEquals("rose", new KvStore(KvStore.systemSettingName).getString("chat_send_gift"));
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // The read position is rewound to 0; without this the reader would start at the end of
        // what was just written.
        parcel.setDataPosition(0);
        SysParamBean copy = SysParamBean.CREATOR.createFromParcel(parcel);
        assertEquals("Hot", copy.hallmenu.get(0).titlename);
        // The bottom_menulist key arrives in the bottomMenuList field and survives the parcel.
        assertEquals("Home", copy.bottomMenuList.get(0).name);
        assertEquals("10002", copy.quick_message.user_num.get("1"));
        assertEquals("chat", copy.quick_message.inclination.get("2"));
    }

    @Test
    public void brokenSystemParametersGiveNull() {
        // A reply that lacks config and the other sections, or text that is not JSON at all,
        // yields null rather than a partial bean or an exception.
        assertNull(SysParamBean.paseSysPamData("{\"errno\":0,\"data\":{\"hallmenu\":[{\"titlename\":\"Hot\"}]}}"));
        assertNull(SysParamBean.paseSysPamData("not json"));
    }

    @Test
    public void parsesThePersonalPage() {
        // The list menus sit at the top level, next to data, while the user fields and carousel
        // sit inside data.
        PersonalListBean bean = PersonalListBean.parseJsonData("{\"errno\":0,"
                + "\"boxmenu\":[{\"name\":\"Wallet\",\"url\":\"in://wallet\",\"hint\":\"red,5\"}],"
                + "\"linemenu\":[{\"name\":\"Help\",\"url\":\"http://help\"}],"
                + "\"data\":{\"usernum\":\"10001\",\"nickname\":\"Ann\",\"new_headpho\":\"http://h/new.png\","
                + "\"authentication_img\":\"http://h/auth.png\",\"authenjumpurl\":\"in://realname\","
                + "\"vip_info\":{\"red\":\"Y\"},\"carousel_info\":{\"height\":120,\"content\":[{\"img_url\":\"i\",\"jump_url\":\"j\"}]}}}");
        assertEquals("10001", bean.usernum);
        assertEquals("Ann", bean.nickname);
        assertEquals("http://h/new.png", bean.new_headpho);
        assertEquals("in://realname", bean.authenjumpurl);
        assertEquals("Y", bean.vipInfo.red);
        assertEquals("Wallet", bean.boxmenu.get(0).name);
        assertEquals("Help", bean.linemenu.get(0).name);
        // jump_url is read into carouselUrl.
        assertEquals("j", bean.carouselInfo.carouselContentList.get(0).carouselUrl);
        // A carousel content given as an object instead of an array makes the whole parse return
        // null.
        assertNull(PersonalListBean.parseJsonData("{\"errno\":0,\"data\":{\"carousel_info\":{\"content\":{}}}}"));
    }

    @Test
    public void userRowHasAVideoOnlyWithItsUrl() {
        Gson gson = new Gson();
        // isVideo is true only when videourl is present; the head photo alone is not enough.
        assertTrue(gson.fromJson("{\"headpho\":\"h\",\"videourl\":\"v\"}", UserlistInfo.class).isVideo());
        assertFalse(gson.fromJson("{\"headpho\":\"h\"}", UserlistInfo.class).isVideo());
    }

    @Test
    public void tableSavesAndLoadsABean() {
        PersonalListBean_Table table = new PersonalListBean_Table(MiChatApplication.database);
        PersonalListBean bean = new PersonalListBean();
        bean.usernum = "10001";
        bean.nickname = "Ann";
        // Saving the same bean twice and then loading by its id must return the second nickname,
        // so the second save updates the row instead of leaving the first one.
        table.save(bean);
        bean.nickname = "Anna";
        table.save(bean);
        PersonalListBean loaded = new PersonalListBean();
        loaded.id = bean.id;
        table.load(loaded);
        assertEquals("10001", loaded.usernum);
        assertEquals("Anna", loaded.nickname);
    }
}
