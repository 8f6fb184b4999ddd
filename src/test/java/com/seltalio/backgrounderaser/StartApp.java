/*
 * Runs the app from the splash screen to the home screen on a fixed 360x640dp xhdpi screen, then
 * draws the home window into a bitmap and saves it as a PNG. Camera and storage permissions are
 * granted before any activity starts. The main looper is moved forward ten seconds so the splash
 * delay can pass, and the intent the splash started is used to build the home screen.
 */
package com.seltalio.backgrounderaser;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the app in its host, Robolectric, from the launcher past
 * the splash screen onto the home screen, and writes a picture of that screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity_Splash_Screen splash = Robolectric.setupActivity(Activity_Splash_Screen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity_Launch home = Robolectric.buildActivity(Activity_Launch.class, next).setup().get();
        // Idling lets posted layout finish, so the decor view has a real size; `createBitmap`
        // throws if the width or height is zero.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = home.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and a missing `target` folder makes the
        // stream throw `FileNotFoundException`.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // `getShortClassName` prints the started screen's name relative to the app package.
        System.out.println("Home screen " + next.getComponent().getShortClassName() + " written to target/home.png");
    }
}
