// Stand-in for the sticker view library's flip icon event (shortened name d_2 in the first
// commit): releasing the icon mirrors the selected sticker left to right.
package d.g.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class d_2 implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
