// Stand-in for the sticker view library's delete icon event (shortened name b_2 in the first
// commit): releasing the icon removes the selected sticker.
package d.g.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class b_2 implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
