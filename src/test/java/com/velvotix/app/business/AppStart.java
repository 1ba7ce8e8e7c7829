/*
 * Starts BackendServer first and sets its address as api.host before the app launches, so the
 * app's first requests already go there. It then follows the screens through the optional login
 * and choice, and stops the server in finally whatever happens.
 */
package com.velvotix.app.business;

import com.velvotix.app.business.fishtool.activity.SelectShopOrSiteActivity;
import com.velvotix.app.business.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=AppStart).
 * Starts the back-end stand-in on a loopback port, points the app's api.host at it and launches
 * the app from its manifest, printing each screen it reaches. With -Dphone and -Dpassword it logs
 * in through the login screen; an account with both a site and a shop then picks -Dpick=site|shop.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // -Dport picks the port; when it is absent, 0 asks for any free one.
        BackendServer server = BackendServer.start(Integer.getInteger("port", 0));
        System.setProperty("api.host", server.url());
        System.out.println("back-end stand-in at " + server.url());
        AppDriver app = new AppDriver(System.out);
        try {
            app.launch(3000);
            String phone = System.getProperty("phone");
            if (phone != null) {
                // Without -Dpassword, an empty password is typed.
                app.passwordLogin(phone, System.getProperty("password", ""), 3000);
                if (app.current() instanceof SelectShopOrSiteActivity) {
                    // Only the exact value shop picks the shop (2); anything else, or no -Dpick,
                    // picks the site (1).
                    app.pick("shop".equals(System.getProperty("pick")) ? 2 : 1, 3000);
                }
            }
            // Screens that were left have already been printed on the way; this prints the one the
            // run ended on.
            app.printLast();
        } finally {
            server.stop();
        }
    }
}
