/*
 * Builds MainActivity with Robolectric from a reset state and checks the first screen: the wizard
 * when nothing is stored, the main list once TestDevice.setUp has stored a password and SIM
 * number. Each test idles the main looper for one second so the activity's posted startup steps
 * run before the checks. It then draws the window into a PNG under target/screenshots, and native
 * graphics mode makes that drawing produce real pixels.
 */
package com.example.sanwexs800_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.ui.AnimatedViewHolder;

/** Job 1: the start. Also the README's start command: it leaves a screenshot of each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void newApp() throws Exception {
        TestDevice.reset();
        // standIn rewrites the Wi-Fi server address on every run, but it starts the listener only
        // once per JVM.
        TestDevice.standIn();
    }

    @Test
    public void firstStartShowsTheWizard() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("l", MainActivity.currentScreen);
        assertEquals(View.VISIBLE, AnimatedViewHolder.panel1.getVisibility());
        screenshot(activity, "start-wizard.png");
    }

    @Test
    public void setUpStartShowsTheMainPage() throws Exception {
        // Stored before the activity is built, so the activity starts up as a set-up device.
        TestDevice.setUp("4321", "09121234567");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", MainActivity.currentScreen);
        ListView list = MainActivity.mainListView;
        assertTrue(list.isShown());
        // The list holds one row for each entry of R.array.mainPages.
        assertEquals(activity.getResources().getStringArray(R.array.mainPages).length, list.getAdapter().getCount());
        screenshot(activity, "start-main.png");
    }

    static void screenshot(MainActivity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's size comes from the layout pass that setup() ran; with a zero width or
        // height, createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The result of mkdirs is ignored because it is false when the folder already exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
