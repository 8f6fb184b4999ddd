package app.eraser;

import com.seltalio.backgrounderaser.Activity_Launch;

import d.c.b.a.a.b_2;

/**
 * a(int) does nothing, and the activity argument is not stored.
 */
public class LaunchAdFailedListener extends b_2 {

    public LaunchAdFailedListener(Activity_Launch activity) {
    }

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }
}
