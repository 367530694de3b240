package com.lantetia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on its host, Robolectric (not a test of a job): asks the package manager for the
 * launch intent, starts that activity and prints what its screen shows, one visible view a line.
 * Run alone by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + main.getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * The app's own views (those with an app id, or a text), one a line: id name, type, text; a view
     * that is not shown (the ad banner after its request fails) is marked hidden.
     */
    private static void print(View view) {
        boolean own = view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f;
        String text = view instanceof TextView ? " " + ((TextView) view).getText() : "";
        if (own || !text.isEmpty()) {
            System.out.println((own ? view.getResources().getResourceEntryName(view.getId()) : "-")
                    + " (" + view.getClass().getSimpleName() + ")" + text + (view.isShown() ? "" : " [hidden]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
