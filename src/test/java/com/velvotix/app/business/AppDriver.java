/*
 * Keeps a stack of ActivityControllers that mirrors Android's back stack, and a flat list of every
 * screen ever started. start pushes a screen, back pops a finished top, and settle is the loop
 * that drives both by advancing the main looper and picking up the intents the app starts. The
 * login, pick and management-tab helpers chain these calls, each ending in settle, reach or until,
 * so the next helper finds the screen that the network answer opened. current() must not be called
 * before launch, since the stack is empty until then.
 */
package com.velvotix.app.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velvotix.app.business.activity.LoadingActivity;
import com.velvotix.app.business.activity.MainActivity;
import com.velvotix.app.business.bean.ManagerMenu2;
import com.velvotix.app.business.fishtool.activity.FTLoginActivity;
import com.velvotix.app.business.fishtool.activity.FishToolMainActivity;
import com.velvotix.app.business.fishtool.activity.SelectShopOrSiteActivity;
import com.velvotix.app.business.fishtool.bean.FTSelect;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does: the manifest's application (HpApplication) is
 * made by the runner, then the launcher LoadingActivity is started, and each activity that the
 * app starts is started in turn, over the screen below it, which is paused and stopped; a screen
 * that finishes is destroyed and the one below it comes back (results are not handed back: a test
 * does that itself). The main looper's clock moves on in small steps while the real network calls
 * (to the back-end stand-in named by the system property api.host) come back.
 * Used by AppStart (the README's start command) and by the flow tests, whose shared steps
 * (logging in to a home, the management grid, waiting, handing back results) are here too.
 */
public class AppDriver {
    /**
     * Every activity started, in start order; entries stay after they are destroyed, and screens()
     * hands out this same list.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Controllers of the activities still alive, bottom first; the last entry is the screen
     * current() returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
    /**
     * Running count of printed lines, so the numbering carries on across printLast calls from
     * start, back and a test.
     */
    private int printed;

    /** out, when not null, gets a line for each screen reached, as it shows when left. */
    public AppDriver(PrintStream out) {
        this.out = out;
    }

    /** Starts the launcher activity and follows the screens until one stays for that long. */
    public Activity launch(long settleMillis) {
        start(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        return settle(settleMillis);
    }

    /** Moves the clock on until no new screen opens for settleMillis; returns the last screen. */
    public Activity settle(long settleMillis) {
        // Counts looper milliseconds since the last screen change, and any new or closed screen
        // resets it; with settleMillis 100, the loop ends only after two quiet 50 ms steps in a
        // row.
        long quiet = 0;
        while (quiet < settleMillis) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Real time for the network threads to answer and post their results, since the
            // looper's fake clock does not wait for them.
            sleep(35);
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed exactly once, one per pass.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
                quiet = 0;
            } else if (back()) {
                quiet = 0;
            } else {
                quiet += 50;
            }
        }
        return current();
    }

    /** The screen on top. */
    public Activity current() {
        // The stack's last controller; an empty stack, before launch, makes this throw.
        return stack.get(stack.size() - 1).get();
    }

    public List<Activity> screens() {
        return screens;
    }

    /** The fragment of that class on the current screen. */
    public <T extends Fragment> T fragment(Class<T> type) {
        // Assumes a support FragmentActivity and returns the first fragment of the type in the
        // manager's list.
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + current());
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view and the views in it show, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** One line: the activity's class and the texts it shows. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + texts(activity);
    }

    /** Logs in with mobile and password through FTLoginFragment on the login screen. */
    public Activity passwordLogin(String phone, String password, long settleMillis) {
        // Ids are looked up inside the login fragment's own view only; settle then waits while the
        // login request returns and its next screen opens.
        View form = fragment(FTLoginFragment.class).getView();
        ((TextView) form.findViewById(R.id.et_normal_login)).setText(phone);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        return settle(settleMillis);
    }

    /** On the choice of site or shop, picks the first of that type (1 site, 2 shop). */
    public Activity pick(int type, long settleMillis) {
        ListView list = (ListView) current().findViewById(R.id.list_view);
        // Scans adapter items, not rows. The first item with the wanted type is selected and
        // confirmed with rl_select, and the remaining items are not looked at.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FTSelect) list.getAdapter().getItem(i)).getType() == type) {
                list.performItemClick(list.getChildAt(i), i, i);
                current().findViewById(R.id.rl_select).performClick();
                return settle(settleMillis);
            }
        }
        throw new AssertionError("no choice of type " + type);
    }

    /**
     * Starts the app, logs in with that phone and password 123456 and picks the site; returns
     * the site's home.
     */
    public Activity siteHome(String phone) {
        launch(3500);
        passwordLogin(phone, "123456", 1000);
        pick(1, 1000);
        assertEquals(MainActivity.class, current().getClass());
        return current();
    }

    /** Starts the app, logs in with that phone and password 123456 and picks the shop; returns its home. */
    public Activity shopHome(String phone) {
        launch(4000);
        passwordLogin(phone, "123456", 100);
        // Polls the top screen's type for up to 15 s instead of waiting a fixed time, since the
        // short settles may return before the answer arrives.
        until(() -> current() instanceof SelectShopOrSiteActivity);
        pick(2, 100);
        until(() -> current() instanceof FishToolMainActivity);
        return current();
    }

    /**
     * Starts the app, logs in with that phone and password 123456 (an owner picks pickType: 1 site,
     * 2 shop; 0 for no choice) and opens the home's management tab.
     */
    public Activity managementTab(String phone, int pickType) {
        launch(100);
        // launch(100) returns early, so reach keeps stepping until the splash has moved on to the
        // login screen.
        reach(FTLoginActivity.class);
        passwordLogin(phone, "123456", 600);
        if (pickType != 0) {
            pick(pickType, 800);
        }
        ((RadioButton) current().findViewById(R.id.main_footbar_user)).setChecked(true);
        // Checking the footer radio is what switches the home to its management tab; settle lets
        // the tab finish building.
        return settle(800);
    }

    /** Taps the cell of that module id on the management grid in root. */
    public static void tapCell(View root, int moduleId) {
        GridView grid = (GridView) root.findViewById(R.id.gridview);
        // The same scan as pick, over ManagerMenu2 items matched by id; it stops at the first
        // match.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ManagerMenu2) grid.getAdapter().getItem(i)).getId() == moduleId) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no cell " + moduleId + " on the management grid");
    }

    /** Moves the clock on (while the network answers) until a screen of that type is on top. */
    public Activity reach(Class<? extends Activity> type) {
        // At most 100 rounds, each a settle(100) of at least two 50 ms steps with 35 ms real
        // sleeps; after that the class check fails.
        for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
            settle(100);
        }
        assertEquals(type, current().getClass());
        return current();
    }

    /** Moves the clock on (while the network answers) until done, for at most 15 s. */
    public void until(BooleanSupplier done) {
        until(done, 15000);
    }

    /** Moves the clock on (while the network answers) until done, for at most maxMillis of real time. */
    public void until(BooleanSupplier done, long maxMillis) {
        // A wall-clock deadline rather than the looper clock, since the wait is for real network
        // replies.
        long end = System.currentTimeMillis() + maxMillis;
        // done is checked first, so a condition that is already true returns at once without
        // moving the clock.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, which is what ends the loop on a timeout; the message shows the
                // screen it stopped on.
                fail("not done in " + maxMillis + " ms on " + describe(current()));
            }
            settle(100);
        }
    }

    /**
     * Hands the result of a screen that has finished to the screen that started it for a result,
     * as Android does: the result's data crosses a Parcel, so the two screens share no extras.
     */
    public static void returnResult(Activity caller, Activity started) {
        assertTrue(started.isFinishing());
        Intent data = shadowOf(started).getResultIntent();
        if (data != null) {
            // The round trip builds a new Intent with new extras; the position must be rewound to
            // 0 before reading, and the parcel is released afterwards.
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        // Robolectric matches the started activity's intent to the caller's startActivityForResult
        // call to find the request code, so caller must have started it that way.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), data);
    }

    /** The text of the TextView of that id on the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of that id in root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup window shown last. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row shown in the list that shows that text. */
    public static View row(ListView list, String text) {
        // Looks only at child views, the rows laid out now, and matches whole trimmed texts, not
        // substrings.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** Prints the last screen reached (the others are printed as they are left). */
    public void printLast() {
        if (out != null) {
            out.println("screen " + ++printed + ": " + describe(current()));
        }
    }

    private void start(Intent intent) {
        // The screen being covered, or null for the first start.
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            // The covered screen is printed as it looks now, before it pauses.
            printLast();
            below.pause();
        }
        Class<? extends Activity> type;
        try {
            // Only explicit intents can be followed, since getComponent is null for an implicit
            // one.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup runs the new activity through create, start and resume and makes it visible.
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        stack.add(started);
        screens.add(started.get());
        if (below != null) {
            // Stopped only after the new screen is up, in the same order as a device: pause, new
            // screen, then stop.
            below.stop();
        }
        // screens below the top that have finished (the splash, a login screen, AppExit) go
        for (int i = stack.size() - 2; i >= 0; i--) {
            // Walking down from the second entry from the top keeps the indexes valid while
            // removing; for example, [splash, login, home] with splash and login finishing leaves
            // [home].
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** When the top screen has finished, destroys it and brings back the one below. */
    private boolean back() {
        // The bottom screen is never popped, so a finishing last screen stays current.
        if (stack.size() < 2 || !current().isFinishing()) {
            return false;
        }
        printLast();
        // The finished top goes through pause, stop and destroy in that order, and the screen
        // below is restarted and resumed.
        stack.remove(stack.size() - 1).pause().stop().destroy();
        stack.get(stack.size() - 1).restart().resume();
        ShadowLooper.idleMainLooper();
        return true;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Also covers TextView subclasses such as buttons and edit fields; blank texts are dropped
        // and the rest trimmed, so matches must use trimmed strings.
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of throwing, and settle goes on with its loop.
            Thread.currentThread().interrupt();
        }
    }
}
