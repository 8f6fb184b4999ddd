package app.eraser;

import com.seltalio.backgrounderaser.My_Creation_Activity;

/**
 * When a() is called, hands over to the creation screen's handleAdClosed.
 */
public class MyCreationActionListener extends d.c.b.a.a.b_2 {
    public final My_Creation_Activity activity;

    public MyCreationActionListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        My_Creation_Activity.handleAdClosed(this.activity);
    }
}
