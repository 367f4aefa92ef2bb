/*
 * Renders what the app shows after launch with one battery in range and the looper run for 3 s,
 * saves it as a PNG and prints the activity's class name.
 */
package com.priletro.app_bly;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: MainActivity launched with one battery stand-in in range, the looper run past
 * the splash; prints the activity on show and leaves target/start-screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHarness harness = new AppHarness();
        AppHarness.battery();
        Activity shown = harness.launch();
        AppHarness.idle(3000);
        View screen = shown.getWindow().getDecorView();
        // The xxhdpi 360×640 dp qualifier is 1080×1920 px at 3 px per dp, so the window is
        // measured and laid out to exactly that before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The file is written relative to the working directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("On show: " + shown.getClass().getSimpleName());
    }
}
