/*
 * image is a drawable resource id that FilterAdapter hands to setImageResource; name is the label
 * text.
 */
package app.editor.filters;

/**
 * One entry of the filter list: its thumbnail resource and the name shown under it.
 */
public class FilterItem {
    public int image;
    public String name;

    public FilterItem(int image, String name) {
        this.image = image;
        this.name = name;
    }
}
