/*
 * Static helpers shared by the tests; every one that acts runs the main looper afterwards, so work
 * posted by a start or a tap is done before the caller checks. idle runs only what is already due,
 * while wait also moves the looper's clock forward, which delayed posts and timers need.
 */
package com.lantetia.game.tt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantetia.game.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What the tests do as a user would: start a screen, tap, wait, read the latest dialog.
 */
final class Ui {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible; idle then
        // runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // the tap fails.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The class of the next screen that activity started, or null. */
    static Class<?> opened(Activity activity) throws ClassNotFoundException {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Each call takes one intent off the shadow's queue, so two calls after one tap give the
        // intent and then null.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    static Dialog dialog() {
        // This is the latest dialog shown anywhere in the test, so callers compare it with a
        // reference taken before their action.
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog) {
        // Only dialogs whose layout has tv_content can be read this way.
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }
}
