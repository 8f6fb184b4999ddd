/*
 * Shows a logo layout and schedules the move to the launch screen on the main thread after a fixed
 * delay.
 */
package com.seltalio.backgrounderaser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.eraser.SplashLaunchRunnable;

/**
 * Launcher screen. Shows the logo, then SplashLaunchRunnable opens Activity_Launch after
 * SPLASH_DELAY milliseconds.
 */
public class Activity_Splash_Screen extends AppCompatActivity {

    public static final long SPLASH_DELAY = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // A Handler on the main looper runs SplashLaunchRunnable on the UI thread once
        // SPLASH_DELAY (2000 ms, two seconds) has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashLaunchRunnable(this), SPLASH_DELAY);
    }
}
