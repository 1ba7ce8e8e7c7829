/*
 * Static slot shared by the whole process: getAppComponent returns null until setAppComponent
 * runs, and any later call replaces the component for every caller.
 */
package com.velvotix.app.business.dagger2;

/**
 * Holds the one AppComponent that HpApplication builds at start, for the screens to inject from.
 */
public class ComponentHolder {

    private static AppComponent sAppComponent;

    public static void setAppComponent(AppComponent appComponent) {
        sAppComponent = appComponent;
    }

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }
}
