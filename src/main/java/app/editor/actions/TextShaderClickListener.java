package app.editor.actions;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * Applies the selected item based on the current {@code type}: a text
 * pattern shader, a sticker, or a blur background image.
 */
public class TextShaderClickListener implements View.OnClickListener {
    /**
     * images is indexed by the position captured at construction, with no bounds check before use.
     */
    public final ActivityImageEditor.ShapeAdapter holder;
    public final int                               index;

    public TextShaderClickListener(ActivityImageEditor.ShapeAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View view) {
        // type picks the action: 3 sets a text shader, 1 adds a sticker, any other value sets the
        // blur background.
        if (holder.type == 3) {
            // text pattern shader; index 0 clears it
            try {
                // Index 0 clears the shader instead of drawing images[0].
                if (index == 0) {
                    try {
                        holder.editor.tvText.invalidate();
                        holder.editor.tvText.getPaint().setShader(null);
                        holder.editor.tvText.setTextColor(Color.WHITE);
                        return;
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        e2.printStackTrace();
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                    } catch (Resources.NotFoundException e4) {
                        e4.printStackTrace();
                    } catch (NullPointerException e5) {
                        e5.printStackTrace();
                    } catch (StackOverflowError e6) {
                        e6.printStackTrace();
                    } catch (IllegalArgumentException e7) {
                        e7.printStackTrace();
                    }
                }
                // MIRROR on both axes tiles the pattern mirrored when the text outgrows the
                // bitmap; the shader is also kept in editor.textShader.
                holder.editor.textShader = new BitmapShader(BitmapFactory.decodeResource(holder.editor.getResources(), holder.images[index]), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                holder.editor.tvText.getPaint().setShader(holder.editor.textShader);
                holder.editor.tvText.invalidate();
            } catch (OutOfMemoryError e1) {
                // Each caught error is only logged, leaving the text as it was; an index past
                // images ends in the ArrayIndexOutOfBoundsException branch.
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e8) {
                e8.printStackTrace();
            } catch (ActivityNotFoundException e9) {
                e9.printStackTrace();
            } catch (Resources.NotFoundException e10) {
                e10.printStackTrace();
            } catch (NullPointerException e11) {
                e11.printStackTrace();
            } catch (StackOverflowError e12) {
                e12.printStackTrace();
            } catch (IllegalArgumentException e13) {
                e13.printStackTrace();
            }
        } else if (holder.type == 1) {
            // apply sticker asset
            try {
                // onBackPressed runs only after the sticker is added; any caught failure leaves
                // the editor open.
                holder.editor.stickerView.addSticker(new DrawableSticker(androidx.core.content.ContextCompat.getDrawable(holder.editor, holder.images[index])));
                holder.editor.onBackPressed();
                return;
            } catch (OutOfMemoryError ex) {
                ex.printStackTrace();
                // OutOfMemoryError returns at once; the others fall through to the method end,
                // with the same result.
                return;
            } catch (ArrayIndexOutOfBoundsException e15) {
                e15.printStackTrace();
            } catch (ActivityNotFoundException e16) {
                e16.printStackTrace();
            } catch (Resources.NotFoundException e17) {
                e17.printStackTrace();
            } catch (NullPointerException e18) {
                e18.printStackTrace();
            } catch (StackOverflowError e19) {
                e19.printStackTrace();
            } catch (IllegalArgumentException e21) {
                e21.printStackTrace();
            }
        } else {
            try {
                // Index 0 hides imgBgblur without loading images[0]; any other index shows that
                // resource.
                if (index == 0) {
                    holder.editor.imgBgblur.setVisibility(View.GONE);
                } else {
                    holder.editor.imgBgblur.setImageResource(holder.images[index]);
                    holder.editor.imgBgblur.setVisibility(View.VISIBLE);
                }
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e22) {
                e22.printStackTrace();
            } catch (ActivityNotFoundException e23) {
                e23.printStackTrace();
            } catch (Resources.NotFoundException e24) {
                e24.printStackTrace();
            } catch (NullPointerException e25) {
                e25.printStackTrace();
            } catch (StackOverflowError e26) {
                e26.printStackTrace();
            } catch (IllegalArgumentException e27) {
                e27.printStackTrace();
            }
        }
    }

}
