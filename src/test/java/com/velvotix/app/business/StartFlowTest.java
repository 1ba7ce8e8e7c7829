/*
 * Starts the app against a fresh BackendServer and checks that it lands on the login screen, then
 * logs in as an owner and expects the site-or-shop choice.
 */
package com.velvotix.app.business;

import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.SelectShopOrSiteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start (A1) and password login (A2) as a new install runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest extends BackendCase {

    @Test
    public void newInstallLandsOnLoginAndOwnerLoginOffersSiteOrShop() {
        assertEquals(FTLoginActivity.class, app.launch(4000).getClass());

        app.passwordLogin("13800000001", "123456", 2000);
        assertEquals(SelectShopOrSiteActivity.class, app.current().getClass());
        // Expects at least two texts on the choice screen; on failure the message lists what it
        // showed.
        assertTrue(AppDriver.texts(app.current()).toString(), AppDriver.texts(app.current()).size() >= 2);
    }
}
