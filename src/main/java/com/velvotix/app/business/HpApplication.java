/*
 * Application-wide holder: onCreate sets the static instance and currVersion and installs the
 * Dagger component in ComponentHolder, so activities can inject only after it has run. Activities
 * register through addActivity and leave through finishActivity, and AppExit finishes whatever is
 * still registered and empties the list.
 */
package com.velvotix.app.business;

import android.app.Activity;
import android.app.Application;

import com.velvotix.app.business.bean.Login;
import com.velvotix.app.business.bean.Pond;
import com.velvotix.app.business.dagger2.AppModule;
import com.velvotix.app.business.dagger2.ComponentHolder;
import com.velvotix.app.business.dagger2.DaggerAppComponent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The application: builds the Dagger component once at start, and keeps the app-wide state (the
 * pond list of the site, the version name, the login) and the open activities, so that AppExit can
 * close them all.
 */
public class HpApplication extends Application {

    /**
     * Set in onCreate and null before the application has been created.
     */
    public static HpApplication instance;

    /** Ponds of the logged-in site **/
    public static List<Pond> pondList = new ArrayList<>();

    /** Version name of the app **/
    public static String currVersion;

    private Login login;

    /**
     * Holds registered activities in opening order. One that never calls finishActivity stays
     * referenced here until AppExit.
     */
    private List<Activity> activityList = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        currVersion = BuildConfig.VERSION_NAME;
        ComponentHolder.setAppComponent(DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build());
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Adds an opened activity to the list
     */
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Removes a destroyed activity from the list
     */
    public void finishActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes every activity in the list
     */
    public void AppExit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // Cleared after the loop, not inside it, so the list is not changed while it is being
        // iterated.
        activityList.clear();
    }
}
