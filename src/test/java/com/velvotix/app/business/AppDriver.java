package com.velvotix.app.business;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velvotix.app.business.activity.LoadingActivity;
import com.velvotix.app.business.fishtool.bean.FTSelect;
import com.velvotix.app.business.fishtool.fragment.FTLoginFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android does: the manifest's application (HpApplication) is
 * made by the runner, then the launcher LoadingActivity is started, and each activity that the
 * app starts is started in turn, over the screen below it, which is paused and stopped; a screen
 * that finishes is destroyed and the one below it comes back (results are not handed back: a test
 * does that itself). The main looper's clock moves on in small steps while the real network calls
 * (to the back-end stand-in named by the system property api.host) come back.
 * Used by AppStart (the README's start command) and by the flow tests.
 */
public class AppDriver {
    private final List<Activity> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final PrintStream out;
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
        long quiet = 0;
        while (quiet < settleMillis) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(20);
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
        return stack.get(stack.size() - 1).get();
    }

    public List<Activity> screens() {
        return screens;
    }

    /** The fragment of that class on the current screen. */
    public <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : ((FragmentActivity) current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + current());
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** One line: the activity's class and the texts it shows. */
    public static String describe(Activity activity) {
        return activity.getClass().getSimpleName() + ": " + texts(activity);
    }

    /** Logs in with mobile and password through FTLoginFragment on the login screen. */
    public Activity passwordLogin(String phone, String password, long settleMillis) {
        View form = fragment(FTLoginFragment.class).getView();
        ((TextView) form.findViewById(R.id.et_normal_login)).setText(phone);
        ((TextView) form.findViewById(R.id.et_password)).setText(password);
        form.findViewById(R.id.btn_login).performClick();
        return settle(settleMillis);
    }

    /** On the choice of site or shop, picks the first of that type (1 site, 2 shop). */
    public Activity pick(int type, long settleMillis) {
        ListView list = (ListView) current().findViewById(R.id.list_view);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FTSelect) list.getAdapter().getItem(i)).getType() == type) {
                list.performItemClick(list.getChildAt(i), i, i);
                current().findViewById(R.id.rl_select).performClick();
                return settle(settleMillis);
            }
        }
        throw new AssertionError("no choice of type " + type);
    }

    /** Prints the last screen reached (the others are printed as they are left). */
    public void printLast() {
        if (out != null) {
            out.println("screen " + ++printed + ": " + describe(current()));
        }
    }

    private void start(Intent intent) {
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            printLast();
            below.pause();
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        stack.add(started);
        screens.add(started.get());
        if (below != null) {
            below.stop();
        }
        // screens below the top that have finished (the splash, a login screen, AppExit) go
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).destroy();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** When the top screen has finished, destroys it and brings back the one below. */
    private boolean back() {
        if (stack.size() < 2 || !current().isFinishing()) {
            return false;
        }
        printLast();
        stack.remove(stack.size() - 1).pause().stop().destroy();
        stack.get(stack.size() - 1).restart().resume();
        ShadowLooper.idleMainLooper();
        return true;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
            Thread.currentThread().interrupt();
        }
    }
}
