/*
 * Holds a button, a background resource, an enabled flag, a label and a number, and applies all of
 * them in one step when run, so the whole update can be posted as a single Runnable.
 */
package app.eraser;

import android.widget.ImageView;
import android.widget.TextView;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class ButtonUpdateRunnable implements Runnable {

  public final ImageView button;
  public final int backgroundRes;
  public final boolean enabled;
  public final TextView label;
  public final int value;

  @Override
  public void run() {
    this.button.setBackgroundResource(this.backgroundRes);
    this.button.setEnabled(this.enabled);
    // The number is turned into text first; calling setText with a bare int would treat it as a
    // string resource id.
    this.label.setText(String.valueOf(this.value));
  }

  public ButtonUpdateRunnable(Activity_Edit_Eraser activity, ImageView button, int backgroundRes, boolean enabled, TextView label, int value) {
    this.button = button;
    this.backgroundRes = backgroundRes;
    this.enabled = enabled;
    this.label = label;
    this.value = value;
  }

}
