/*
 * Routes a click to the quotes activity's callonback. The butterknife base class calls doClick and
 * first filters out rapid repeat clicks.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofquotes;
import com.seltalio.backgrounderaser.ActivityLifofquotes_ViewBinding;

public class CallbackClickHandler extends butterknife.internal.DebouncingOnClickListener {
  public final ActivityLifofquotes activity;
  public CallbackClickHandler(ActivityLifofquotes_ViewBinding binding, ActivityLifofquotes activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.callonback();
  }

}
