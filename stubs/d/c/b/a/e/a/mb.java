// Stand-in for the ad service's native ad (shortened name mb in the first commit): the offline
// test ad. Its texts say it is a test ad; field c is its icon image, whose drawable is b_4.
package d.c.b.a.e.a;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class mb extends UnifiedNativeAd {
    public Image c = new Image(new ColorDrawable(0xFF9E9E9E));
    public boolean destroyed;

    @Override
    public String getHeadline() {
        return "Test ad";
    }

    @Override
    public String getBody() {
        return "This is a test ad.";
    }

    @Override
    public String getCallToAction() {
        return "Test ad";
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return "Test advertiser";
    }

    @Override
    public Object getVideoController() {
        return null;
    }

    @Override
    public void destroy() {
        destroyed = true;
        c = null;
    }

    public static final class Image {
        public final Drawable b_4;

        public Image(Drawable drawable) {
            this.b_4 = drawable;
        }
    }
}
