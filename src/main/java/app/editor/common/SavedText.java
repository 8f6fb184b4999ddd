/*
 * A plain holder; text is the only value TextStore writes or reads back.
 */
package app.editor.common;

/**
 * One text the user typed in the editor, kept by TextStore and offered again as a suggestion.
 */
public class SavedText {
    public String text;
}
