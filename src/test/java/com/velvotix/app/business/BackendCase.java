/*
 * JUnit makes a new instance for each test, so each test has its own AppDriver. Through @Before it
 * also gets a new BackendServer on a free port whose address is set as api.host; @After stops it
 * and clears the property.
 */
package com.velvotix.app.business;

import com.velvotix.app.business.server.BackendServer;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

/**
 * Base of the tests that run against the back-end stand-in: each test gets a fresh one, with the
 * app's api.host pointed at it, and a driver for the app. A class whose tests share one stand-in
 * calls startBackend() and stopBackend() from its @BeforeClass and @AfterClass instead.
 */
public abstract class BackendCase {
    protected BackendServer server;
    /**
     * With a null out, the driver prints nothing during tests.
     */
    protected final AppDriver app = new AppDriver(null);

    @Before
    public void startServer() throws IOException {
        server = startBackend();
    }

    @After
    public void stopServer() {
        stopBackend(server);
    }

    /** Starts a stand-in on a free loopback port and points the app's api.host at it. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.host", server.url());
        return server;
    }

    public static void stopBackend(BackendServer server) {
        server.stop();
        // Cleared so a later test cannot reach a stopped server through its old address.
        System.clearProperty("api.host");
    }
}
