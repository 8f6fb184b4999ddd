/*
 * Holds mutable static strings shared across screens: share text, store links, the app name, font
 * asset names, and the external-storage folder that crop saving writes into.
 */
package app.eraser;

import android.net.Uri;

public class AppConstants{
        public static String shareMessage="Hey! Check Ou Cut Paste Photo Editor,Cut Paste Photo Effect now allows you to use photos from our vast image search and your own device gallery";
    public static  String shareUrl="https://play.google.com/store/apps/details?id=com.seltalio.backgrounderaser";
    public static  String developerUrl="https://play.google.com/store/apps/developer?id=Example+Developer";
    public static  String appName="Cut Paste Photo Editor";
    public static  String fontName="font_ori_36.otf";
    /**
     * shareUri has no initial value, so it stays null until some caller assigns it.
     */
    public static  Uri shareUri;
    public static  String fontNameAlt="font_ori_36.otf";
    /**
     * Folder under external storage where crops and finished pictures are saved.
     */
    public static  String folderName="CutPastePhotoEditor";
}
