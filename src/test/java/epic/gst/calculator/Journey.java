package epic.gst.calculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a person does: from the launcher, through Start and the home menu's tiles. */
final class Journey {
    private Journey() {
    }

    /** Starts the launcher's activity and lets its fetches from the ad server finish. */
    static TapToStart launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(TapToStart.class.getName(), launcher.getComponent().getClassName());
        TapToStart start = Robolectric.buildActivity(TapToStart.class, launcher).setup().get();
        finishTasks();
        return start;
    }

    /** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
    static void finishTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home menu, opened by the start screen's Start button. */
    static MainActivity home() throws InterruptedException {
        TapToStart start = launch();
        start.findViewById(R.id.btn_start).performClick();
        return next(start, MainActivity.class);
    }

    /** The screen that a home-menu tile opens. */
    static <T extends Activity> T tile(int tileId, Class<T> screen) throws InterruptedException {
        MainActivity home = home();
        home.findViewById(tileId).performClick();
        return next(home, screen);
    }

    /** Taps the up arrow of the activity's toolbar. */
    static void up(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Checks that the activity started from `from` is `screen`, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
