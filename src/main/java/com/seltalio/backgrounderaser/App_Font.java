/*
 * TextView that loads the bundled "font_ori_36.otf" typeface from assets when it is built with an
 * AttributeSet, as it is when inflated from XML. Built from code with no attributes, it keeps the
 * default typeface. The two shorter constructors pass a fixed default style to the superclass.
 */
package com.seltalio.backgrounderaser;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class App_Font extends AppCompatTextView {
    public static final int[] TEXT_ATTRS;
    public App_Font(Context context) {
        super(context, null, 16842884);
        applyAttributes(null);
    }

    public App_Font(Context context, AttributeSet attrs) {
        super(context, attrs, 16842884);
        applyAttributes(attrs);
    }

    public App_Font(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // With null attributes the typeface is left unchanged, so the one-argument constructor
        // never applies the asset font.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, TEXT_ATTRS);
            // Reads the font file from assets again each time a view is constructed.
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font_ori_36.otf"));
            a.recycle();
        }
    }

    static {
        // Fills the attribute id array once, when the class loads, for obtainStyledAttributes to
        // use.
        int[] iArr = new int[3];
        iArr[0] = 16842901;
        iArr[1] = 16842927;
        iArr[2] = 16842904;
        TEXT_ATTRS = iArr;
    }
}
