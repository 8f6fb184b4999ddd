/*
 * Implements the empty Marker interface to carry a d_2 value. The activity argument is not kept.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

import d.f.a.d_2;

public class HolderWrapper implements Marker {
    public final d_2 config;

    public HolderWrapper(Border_Smooth_Photo_Activity activity, d_2 config) {
        this.config = config;
    }
}
