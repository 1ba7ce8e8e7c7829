/*
 * Checks that CacheManger.getLoginInfo reads back the Login that SPUtils stores as Gson JSON under
 * "login_info", nested FTSite included, and that an empty stored string gives null rather than an
 * empty Login.
 */
package com.velvotix.app.business.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.fishtool.bean.FTSite;
import com.velvotix.app.business.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * CacheManger gives back the Login that the login screens store as JSON under "login_info", and
 * none after a logout has stored "".
 */
@RunWith(RobolectricTestRunner.class)
public class CacheMangerTest {

    @Test
    public void loginInfoRoundTripsThroughThePreference() {
        Context context = RuntimeEnvironment.getApplication();
        Login login = new Login();
        login.setUserId(7L);
        login.setFishSiteId(3);
        login.setNickname("owner");
        FTSite site = new FTSite();
        site.setFishSiteId(3);
        site.setFishSiteName("Lakeside");
        login.setSite(site);
        // The object is written with Gson under the same key CacheManger reads, so the read must
        // rebuild both the scalar fields and the nested site.
        SPUtils.put(context, "login_info", new Gson().toJson(login));

        Login read = CacheManger.getInstance().getLoginInfo(context);

        assertEquals(7L, read.getUserId());
        assertEquals(3, read.getFishSiteId());
        assertEquals("owner", read.getNickname());
        assertEquals("Lakeside", read.getSite().getFishSiteName());
    }

    @Test
    public void noLoginAfterLogout() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty string is stored rather than the key being removed, which is the state after a
        // logout.
        SPUtils.put(context, "login_info", "");

        assertNull(CacheManger.getInstance().getLoginInfo(context));
    }
}
