/*
 * Renders one activity under Robolectric for a quick look without a device. The activity goes
 * through setup, the main looper runs a simulated second, then the visible texts go to standard
 * output and the drawn window goes to a PNG. Native graphics mode lets the window draw real
 * pixels.
 */
package com.evtavo.speakingtimer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the activity named by -Dactivity (DeskClock when none) on a
 * phone-sized screen, lets the main looper run, prints the texts on screen and saves the window as
 * target/NAME.png. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", DeskClock.class.getName());
        // Class.forName throws if no such class exists, and asSubclass throws ClassCastException
        // if it is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // One second of simulated time lets posted startup work and short animations finish before
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View window = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": texts on screen");
        printTexts(window);
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist for the
        // stream to open.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
