/*
 * Moves from the splash screen to Activity_Launch. finish() removes the splash from the back
 * stack, so back from the launch screen does not return to it.
 */
package app.eraser;

import android.content.Intent;

import com.seltalio.backgrounderaser.Activity_Launch;
import com.seltalio.backgrounderaser.Activity_Splash_Screen;

public class SplashLaunchRunnable implements Runnable {
    public final Activity_Splash_Screen screen;

    public SplashLaunchRunnable(Activity_Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        Intent intent = new Intent(screen, Activity_Launch.class);
        screen.startActivity(intent);
        screen.finish();
    }
}
