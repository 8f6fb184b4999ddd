package app.eraser;

import com.seltalio.backgrounderaser.Crop_View;

import d.c.b.a.a.b_2;

/**
 * For the crop screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class CropAdListener extends b_2 {
    public final Crop_View view;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public CropAdListener(Crop_View crop_View) {
        super();
        this.view = crop_View;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        Crop_View.getAdView(this.view).setVisibility(0);
    }
}
