// Stand-in for the sticker view library's zoom icon event (shortened name j in the first commit):
// dragging the icon scales and turns the selected sticker about its centre.
package d.g.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class j implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }
}
