/*
 * Opens My_Creation_Activity from the launch screen, building the intent with the application
 * context. The launch activity is not finished, so it stays on the back stack.
 */
package app.eraser;

import android.content.Intent;
import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;
import com.seltalio.backgrounderaser.My_Creation_Activity;

public class OpenCreationsClickListener implements View.OnClickListener {
    public final Activity_Launch activity;

    public OpenCreationsClickListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getApplicationContext(), My_Creation_Activity.class);
        this.activity.startActivity(intent);
    }
}
