/*
 * A shared, non-final static table of twenty ARGB ints; since the editor indexes it by list
 * position, inserting or removing an entry shifts every colour after it.
 */
package app.editor.common;

/**
 * Colours offered by the editor's colour list. ActivityImageEditor.onColorSelected indexes this
 * array with the adapter position, so the order here is the order on screen.
 */
public class Constants {
    public static int[] colors = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548};
}
