/*
 * Handles a tap on one row of the quotes list. It returns that row's quote to the calling activity
 * under the extra "quotes" with RESULT_OK and finishes the activity. It then shows the shared
 * interstitial if one has loaded, or otherwise starts loading one.
 */
package app.eraser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofquotes;

public class ResultSelectListener implements View.OnClickListener {
  public final ActivityLifofquotes.QuotesAdapter host;

  /**
   * Index into the adapter's quotes array, fixed when the listener is built; the array is read at
   * click time.
   */
  public final int position;

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.putExtra("quotes", this.host.quotes[this.position]);
    // setResult comes before finish so the result is delivered to the caller.
    this.host.activity.setResult(Activity.RESULT_OK, intent);
    this.host.activity.finish();
    if (ActivityLifofquotes.interstitialAd != null && ActivityLifofquotes.interstitialAd.isLoaded()) {
      ActivityLifofquotes.interstitialAd.show();
    } else {
      ActivityLifofquotes.loadInterstitialAd();
    }
  }

  public ResultSelectListener(ActivityLifofquotes.QuotesAdapter host, int position) {
    this.host = host;
    this.position = position;
  }
}
