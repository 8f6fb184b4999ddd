// Stand-in for the GPU photo filter library's image holder (shortened name b_2 in the first
// commit). The library renders with OpenGL ES, which is not here: this one filters on the CPU.
// Field c is the filter, field a the renderer (a.a(filter) hands it the filter), a() asks for a
// render and a(bitmap) returns the filtered copy of bitmap (through c; a null c keeps it as is).
package e.a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

public class b_2 {
    public final Context context;
    public final Renderer a = new Renderer();
    public d_2 c;

    public b_2(Context context) {
        this.context = context;
    }

    /**
     * Asks for a render. There is no surface to draw on here; the filtered picture is had from
     * a(Bitmap).
     */
    public void a() {
    }

    /** Returns a copy of bitmap with filter c applied. */
    public Bitmap a(Bitmap bitmap) {
        return (c != null ? c : new d_2()).apply(bitmap);
    }

    public static final class Renderer {
        public d_2 filter;

        /** Sets the filter to render with. */
        public void a(d_2 filter) {
            this.filter = filter;
        }
    }
}
