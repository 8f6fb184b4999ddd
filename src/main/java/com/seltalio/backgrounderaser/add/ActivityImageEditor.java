/*
 * Runs a photo-editing screen: it decodes the image whose path arrives in the "ImagePath" extra,
 * shows it in imgBg, and lets the user apply colour filters, type text into a styled text view,
 * turn that text into a movable sticker, and open or close bottom panels of lists and seek bars.
 * Listener objects from app.editor.actions and the adapters below are built with a reference to
 * the activity, so most state lives in public fields they can reach, such as currentMode,
 * textColor, the view fields and the resource arrays. Order matters. onCreate sets the layout,
 * creates textStore, then calls setupViews, which wires every view and ends with setupTextEditor,
 * and only then creates and loads the shared interstitial ad. Back presses close one visible panel
 * at a time, in a fixed priority order, before the exit dialog appears.
 */
package com.seltalio.backgrounderaser.add;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.seltalio.backgrounderaser.addedit.BlurringView;
import com.seltalio.backgrounderaser.addedit.CustomTextView;
import com.seltalio.backgrounderaser.addedit.DottedSeekbar;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

import app.editor.actions.DropdownTouchListener;
import app.editor.actions.SlideInAnimationListener;
import app.editor.actions.ShowImageDownAnimationListener;
import app.editor.actions.HideViewAnimationListener;
import app.editor.actions.CancelAndFinishListener;
import app.editor.actions.DialogCancelListener;
import app.editor.actions.CancelAndClickDoneListener;
import app.editor.actions.TextPanelConfirmListener;
import app.editor.actions.DisableDrawingCacheRunnable;
import app.editor.actions.HidePanelsToggleListener;
import app.editor.actions.BackPressListener;
import app.editor.actions.ToggleFontListListener;
import app.editor.actions.CycleTextGravityListener;
import app.editor.actions.ShowShadowColorListener;
import app.editor.actions.HidePanelsListener;
import app.editor.actions.TextPatternClickListener;
import app.editor.actions.ImageTemplateClickListener;
import app.editor.actions.TextResetClickListener;
import app.editor.actions.BackgroundColorClickListener;
import app.editor.actions.FilterClickListener;
import app.editor.actions.EmojiClickListener;
import app.editor.actions.SaveClickListener;
import app.editor.actions.AddTextClickListener;
import app.editor.actions.BackClickListener;
import app.editor.actions.CategoryClickListener;
import app.editor.actions.FrameClickListener;
import app.editor.actions.ResetPanelsClickListener;
import app.editor.actions.EditorAdListener;
import app.editor.actions.TextShaderClickListener;
import app.editor.actions.BorderColorClickListener;
import app.editor.actions.TextDoneClickListener;
import app.editor.actions.TextLayerClickListener;
import app.editor.actions.TextPaddingSeekListener;
import app.editor.actions.LetterSpacingSeekListener;
import app.editor.actions.TextSizeSeekListener;
import app.editor.actions.TextOffsetSeekListener;
import app.editor.actions.TextScaleSeekListener;
import app.editor.actions.BackgroundBlurSeekListener;
import app.editor.actions.EditorActionClickListener;
import app.editor.actions.OpacitySeekListener;
import app.editor.actions.TextInputFocusListener;
import app.editor.common.Constants;
import app.editor.common.ColorAdapter;
import app.editor.common.FontAdapter;
import app.editor.common.TextStore;
import app.editor.common.SavedText;
import app.editor.filters.FilterAdapter;
import app.editor.filters.FilterItem;
import app.editor.filters.TropicFilter;
import app.editor.filters.ValenciaFilter;
import app.editor.filters.NashvilleFilter;
import app.editor.filters.BlackAndWhiteFilter;
import app.editor.filters.LomoFilter;
import app.editor.filters.AutumnFilter;
import app.editor.filters.FreshFilter;
import app.eraser.touch.TouchListener;
import com.seltalio.backgrounderaser.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity is the callback target for the filter, font and colour lists and the TextWatcher of
 * edttext. Positions those adapters report index the arrays this class also owns: the FilterItem
 * list order, fontFiles and Constants.colors.
 */
@SuppressLint("ResourceType")
public class ActivityImageEditor extends AppCompatActivity implements FilterAdapter.Listener, FontAdapter.Listener, ColorAdapter.Listener, d.d.a.a_2, TextWatcher {
    /**
     * Static, so it is shared by every instance and replaced each time onCreate runs.
     * loadInterstitialAd dereferences it, so it must not be called before an onCreate has assigned
     * it.
     */
    public static InterstitialAd interstitialAd;

    static {
        // Runs once when the class is initialised, before any instance exists. If the library
        // cannot be loaded, the class fails to initialise and the activity never starts.
        System.loadLibrary("NativeImageProcessor");
    }

    public Shader textShader;
    public CardView Cardtext;
    /**
     * Created in onCreate before setupViews, because setupTextEditor loads the suggestion texts
     * through it. onDestroy saves through it too.
     */
    public TextStore textStore;
    /**
     * setupViews gives it a saturation of zero, which is a greyscale matrix.
     */
    public ColorMatrix colorMatrix;
    public RecyclerView backgroundList;
    public LinearLayout llPanel;
    public LinearLayout Llcolor;
    public String imagePath;
    /**
     * The unfiltered source picture. onFilterSelected always filters this bitmap rather than what
     * imgBg currently shows, so picking a second filter replaces the first instead of stacking on
     * top of it.
     */
    public Bitmap originalBitmap;
    public LinearLayout llEditAction;
    public FilterAdapter filterAdapter;
    /**
     * One GPUImage, created in setupViews and reused for every filter pick. It must exist before
     * the first onFilterSelected call.
     */
    public GPUImage imageFilter;
    public RelativeLayout Rltextview;
    public RecyclerView RvFontlist;
    public RecyclerView RvFramlist;
    public RecyclerView RvPatternlist;
    public RecyclerView Rvcolorlist;
    public RecyclerView Rvsticker_list;
    public RecyclerView Rvstickerlist;
    public RecyclerView Rvthumbnails;
    public BlurringView blurring_view;
    public SeekBar borderSeekbar;
    public CardView cardScreen;
    public AutoCompleteTextView edttext;
    public ImageView imgBg;
    public ImageView imgBgblur;
    public ImageView imgSticker;
    public ImageView imgdone;
    public ImageView imgdown;
    public ImageView imgtemp;
    public ImageView imgtextdone;
    public LinearLayout llAddText;
    public LinearLayout llCahngeText;
    public LinearLayout llFilter;
    public LinearLayout llTextColor;
    public LinearLayout llTextalign;
    public LinearLayout llTextbackground;
    public LinearLayout llTextshadow;
    public LinearLayout llTextstyle;
    public LinearLayout llback;
    public LinearLayout llbackground;
    public LinearLayout llborder;
    public LinearLayout llemoji;
    public LinearLayout llframe;
    public LinearLayout llframelist;
    public LinearLayout llpatternlist;
    public LinearLayout llremovetext;
    public LinearLayout lltexteditor;
    public LinearLayout lltextureshader;
    public SeekBar sbOpacitybar;
    public HorizontalScrollView scrollView;
    public SeekBar seekBarColorPicker;
    public DottedSeekbar seekBarshadowcolor;
    public SeekBar seekbartextpadding;
    public SeekBar seekbartextsize;
    public SeekBar seekbartextspace;
    public StickerView stickerView;
    public LinearLayout textfullscreen;
    public CustomTextView tvText;
    public LinearLayout txtscrollView;

    /**
     * Set to the activity itself in the constructor and handed out by the static getActivityRef.
     */
    public AppCompatActivity activityRef;
    /**
     * Starts as an empty list from the constructor. setupTextEditor replaces it with what
     * textStore loads, or with the four seeded phrases.
     */
    public ArrayList<SavedText> savedTexts;
    /**
     * Holds one entry per saved text, in the same order as savedTexts. It is the array behind the
     * edttext drop-down.
     */
    public String[] textSuggestions;
    /**
     * Chooses which branch of applyColorToLayer runs: "T_color", "T_bgcolor", "layer",
     * "T_shadowcolor" or "T_bcolor". The empty default matches none of them, so a colour pick
     * changes nothing until a mode is set.
     */
    public String currentMode = "";
    public int gravityIndex = 1;
    /**
     * The alpha dimPanels gives to the tool buttons that were not tapped. resetPanelAlpha puts
     * them back to 1.0.
     */
    public float panelAlpha = 0.4f;
    /**
     * In "T_bcolor" mode this is the first argument of tvText.setStroke.
     */
    public float shadowRadius = 1.5f;
    /**
     * applyTextColor keeps its RGB and swaps only the alpha.
     */
    public int textColor = Color.BLACK;
    /**
     * Starts as a single space and is put into both tvText and edttext by setupViews. A "quotes"
     * result with request code 33 overwrites it.
     */
    public String currentText = " ";
    /**
     * Both offsets start at 0 in the constructor. With shadowSize, they are passed to addShadow
     * whenever a shadow colour is picked.
     */
    public int shadowDx;
    public int shadowDy;
    /**
     * There are seventy-four sticker drawables behind Rvsticker_list, which uses ShapeAdapter type
     * 1. The adapter's item count is this array's length, so each position indexes an entry here.
     */
    public int[] stickerIds = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4, R.drawable.sticker_5,
            R.drawable.sticker_6, R.drawable.sticker_7, R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10,
            R.drawable.sticker_11, R.drawable.sticker_12, R.drawable.sticker_13, R.drawable.sticker_14, R.drawable.sticker_15,
            R.drawable.sticker_16, R.drawable.sticker_17, R.drawable.sticker_18, R.drawable.sticker_19, R.drawable.sticker_20,
            R.drawable.sticker_21, R.drawable.sticker_22, R.drawable.sticker_23, R.drawable.sticker_24, R.drawable.sticker_25,
            R.drawable.sticker_26, R.drawable.sticker_27, R.drawable.sticker_28, R.drawable.sticker_29, R.drawable.sticker_30,
            R.drawable.sticker_31, R.drawable.sticker_32, R.drawable.sticker_33, R.drawable.sticker_34, R.drawable.sticker_35,
            R.drawable.sticker_36, R.drawable.sticker_37, R.drawable.sticker_38, R.drawable.sticker_39, R.drawable.sticker_40,
            R.drawable.sticker_41, R.drawable.sticker_42, R.drawable.sticker_43, R.drawable.sticker_44, R.drawable.sticker_45,
            R.drawable.sticker_46, R.drawable.sticker_47, R.drawable.sticker_48, R.drawable.sticker_49, R.drawable.sticker_50,
            R.drawable.sticker_51, R.drawable.sticker_52, R.drawable.sticker_53, R.drawable.sticker_54, R.drawable.sticker_55,
            R.drawable.sticker_56, R.drawable.sticker_57, R.drawable.sticker_58, R.drawable.sticker_59, R.drawable.sticker_60,
            R.drawable.sticker_61, R.drawable.sticker_62, R.drawable.sticker_63, R.drawable.sticker_64, R.drawable.sticker_65,
            R.drawable.sticker_66, R.drawable.sticker_67, R.drawable.sticker_68, R.drawable.sticker_69, R.drawable.sticker_70,
            R.drawable.sticker_71, R.drawable.sticker_72, R.drawable.sticker_73, R.drawable.sticker_74};
    /**
     * These are asset file names that onFontSelected hands to Typeface.createFromAsset by
     * position. The order must match the FontAdapter positions, and each name must match the asset
     * exactly, including the upper-case .TTF extensions.
     */
    public String[] fontFiles = {"font_ori_1.otf", "font_ori_2.otf", "font_ori_3.ttf", "font_ori_4.otf", "font_ori_5.ttf", "font_ori_6.otf", "font_ori_7.otf", "font_ori_8.ttf", "font_ori_9.ttf", "font_ori_10.otf", "font_ori_11.ttf", "font_ori_13.ttf", "font_ori_14.ttf", "font_ori_16.ttf", "font_ori_17.otf", "font_ori_18.ttf", "font_ori_19.ttf", "font_ori_20.otf", "font_ori_21.otf", "font_ori_22.ttf", "font_ori_23.otf", "font_ori_24.otf", "font_ori_25.otf", "font_ori_26.otf", "font_ori_27.otf", "font_ori_28.TTF", "font_ori_29.otf", "font_ori_30.otf", "font_ori_32.otf", "font_ori_33.ttf", "font_ori_34.ttf", "font_ori_35.ttf", "font_ori_36.otf", "font_ori_37.TTF"};
    /**
     * Preview images for RvFramlist, which uses ShapeAdapter type 2. The first entry is the
     * ic_trans image, which patternIds also starts with.
     */
    public int[] framePreviews = {R.mipmap.ic_trans, R.drawable.ic_f1, R.drawable.ic_f3, R.drawable.ic_f4, R.drawable.ic_f5, R.drawable.ic_f6, R.drawable.ic_f7, R.drawable.ic_f8, R.drawable.ic_f2};
    /**
     * Two gradient stops for seekBarColorPicker. onColorSelected overwrites only entry 0.
     */
    public int[] colorPalette = {Color.BLACK, Color.WHITE};
    /**
     * Pattern drawables for RvPatternlist, which uses ShapeAdapter type 3. Clicks report their
     * position in this array to TextShaderClickListener.
     */
    public int[] patternIds = {R.mipmap.ic_trans, R.drawable.p11, R.drawable.p13, R.drawable.p14, R.drawable.p15, R.drawable.p16, R.drawable.p17, R.drawable.p18, R.drawable.p19, R.drawable.p20, R.drawable.p21, R.drawable.p23, R.drawable.p24, R.drawable.p25, R.drawable.p26, R.drawable.p27, R.drawable.p28, R.drawable.p29, R.drawable.p30, R.drawable.p1, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10};
    /**
     * The first argument of tvText.addShadow in "T_shadowcolor" mode.
     */
    public int shadowSize = 6;

    // Applies the current text color with the given alpha to the active layer.
    public static void applyTextColor(ActivityImageEditor editor, int alpha) {
        // Takes red, green and blue from textColor and only the alpha from the argument. For
        // example, textColor 0xFF336699 with alpha 128 gives 0x80336699, which then goes through
        // the currentMode branch of applyColorToLayer.
        editor.applyColorToLayer(Color.argb(alpha, Color.red(editor.textColor), Color.green(editor.textColor), Color.blue(editor.textColor)));
    }

    /**
     * Static, so listener classes can request another ad without holding the instance. It relies
     * on onCreate having set interstitialAd.
     */
    public static void loadInterstitialAd() {
        // A request goes out only when both isLoading() and isLoaded() return false. Otherwise the
        // call does nothing.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Static bridge to the superclass back handling. It skips this class's onBackPressed, so no
     * panel is closed and no exit dialog is shown.
     */
    public static void closeEditor(ActivityImageEditor editor) {
        editor.superOnBackPressed();
    }

    public static AppCompatActivity getActivityRef(ActivityImageEditor editor) {
        return editor.activityRef;
    }

    /**
     * Returns the last colour picked through onColorSelected, with its full alpha.
     */
    public static int getTextColor(ActivityImageEditor editor) {
        return editor.textColor;
    }

    /**
     * Replaces the sticker view's corner icons with three: close at the top left, scale at the
     * bottom right and flip at the top right, each tied to its library event.
     */
    public void setupStickers() {
        BitmapStickerIcon closeIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        closeIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon scaleIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTTOM);
        scaleIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon));
        // A fully transparent background, so the photo in imgBg shows through the sticker layer.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        // Unlocked so stickers can be selected and edited. onResume sets this again.
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTextEditor() {
        try {
            // A null result means nothing is stored yet. Four default phrases are then added to
            // the list and saved, so the next load finds them and seeding does not repeat.
            savedTexts = textStore.load(this);
            if (savedTexts == null) {
                try {
                    savedTexts = new ArrayList<>();
                    SavedText text = new SavedText();
                    text.text = "Good Morning";
                    savedTexts.add(text);
                    textStore.save(this, text);
                    SavedText text1 = new SavedText();
                    text1.text = "Good Night";
                    savedTexts.add(text1);
                    textStore.save(this, text1);
                    SavedText text3 = new SavedText();
                    text3.text = "Happy Birthday";
                    savedTexts.add(text3);
                    textStore.save(this, text3);
                    SavedText text4 = new SavedText();
                    text4.text = "Congratulations";
                    savedTexts.add(text4);
                    textStore.save(this, text4);
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                } catch (ArrayIndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                } catch (StackOverflowError e1) {
                    e1.printStackTrace();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                }
            }
            // This array must be filled before the adapter is built, because the drop-down shows
            // these strings in savedTexts order.
            textSuggestions = new String[savedTexts.size()];
            for (int i = 0; i < savedTexts.size(); i++) {
                textSuggestions[i] = savedTexts.get(i).text;
            }
            edttext.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, textSuggestions));
            edttext.setThreshold(0);
            edttext.setOnFocusChangeListener(new TextInputFocusListener(this));
            edttext.setOnTouchListener(new DropdownTouchListener(this));
            // Registered after setupViews has already put currentText into edttext, so that first
            // setText does not reach onTextChanged.
            edttext.addTextChangedListener(this);
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (StackOverflowError e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onColorSelected(int position) {
        // The position indexes Constants.colors, the same array the ColorAdapter in setupViews was
        // built from, so list positions and colours line up.
        int[] palette = Constants.colors;
        this.textColor = palette[position];
        // Only the left stop of the two-stop gradient changes, and the right stop stays white. For
        // example, picking red turns colorPalette into {red, WHITE}.
        colorPalette[0] = palette[position];
        // Progress returns to the left end, where the gradient shows the picked colour at full
        // strength. The full colour is then applied straight away.
        seekBarColorPicker.setProgress(0);
        applyColorToLayer(colorPalette[0]);
        // The progress drawable is rebuilt after every pick, so the bar shows the new colour at
        // its left end.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorPalette);
        seekBarColorPicker.setProgressDrawable(drawable);
    }

    @Override
    public void onFilterSelected(int position) {
        // Cases 8 to 20 only give this lookup filter its bitmap. filter still points to it, so it
        // is what gets installed.
        GPUImageLookupFilter bitmapFilter = new GPUImageLookupFilter();
        GPUImageFilter filter = bitmapFilter;
        Resources resources;
        int resourceId;
        // Positions follow the FilterItem list built in setupViews. 0 is "Original", 1 to 7 use
        // the colour-matrix filters named after them, and 8 to 20 feed a lookup bitmap into
        // bitmapFilter. For example, position 8, listed as "Elegance", loads R.drawable.pf2. Any
        // other position installs a null filter. Reordering either list without the other shifts
        // every filter.
        switch (position) {
            case 0:
                filter = new GPUImageFilter();
                break;
            case 1:
                filter = new TropicFilter(this);
                break;
            case 2:
                filter = new ValenciaFilter(this);
                break;
            case 3:
                filter = new NashvilleFilter(this);
                break;
            case 4:
                filter = new BlackAndWhiteFilter(this);
                break;
            case 5:
                filter = new LomoFilter(this);
                break;
            case 6:
                filter = new AutumnFilter(this);
                break;
            case 7:
                filter = new FreshFilter(this);
                break;
            case 8:
                resources = getResources();
                resourceId = R.drawable.pf2;
                // Each pick decodes the lookup image again from resources. Nothing is kept between
                // picks.
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 9:
                resources = getResources();
                resourceId = R.drawable.pf3;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 10:
                resources = getResources();
                resourceId = R.drawable.pf6;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 11:
                resources = getResources();
                resourceId = R.drawable.pf8;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 12:
                resources = getResources();
                resourceId = R.drawable.pf10;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 13:
                resources = getResources();
                resourceId = R.drawable.pf11;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 14:
                resources = getResources();
                resourceId = R.drawable.pf12;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 15:
                resources = getResources();
                resourceId = R.drawable.pf14;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 16:
                resources = getResources();
                resourceId = R.drawable.pf17;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 17:
                resources = getResources();
                resourceId = R.drawable.pf18;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 18:
                resources = getResources();
                resourceId = R.drawable.pf24;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 19:
                resources = getResources();
                resourceId = R.drawable.pf28;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            case 20:
                resources = getResources();
                resourceId = R.drawable.pf32;
                bitmapFilter.setBitmap(BitmapFactory.decodeResource(resources, resourceId));
                break;
            default:
                filter = null;
                break;
        }
        // The filtered bitmap is computed from originalBitmap on the calling thread and replaces
        // what imgBg showed.
        this.imageFilter.setFilter(filter);
        this.imgBg.setImageBitmap(this.imageFilter.getBitmapWithFilterApplied(this.originalBitmap));
    }

    @Override
    public void onBackPressed() {
        // Panel alpha is reset and imgdown is hidden on every press, even when a dialog is shown
        // instead of a panel closing.
        resetPanelAlpha();
        imgdown.setVisibility(View.GONE);
        hideKeyboard();
        ViewGroup group;
        // Only the first visible panel in this order closes, one per press. For example, with both
        // Llcolor and Rvthumbnails visible, the first press closes Llcolor and the second closes
        // Rvthumbnails.
        if (Llcolor.getVisibility() == View.VISIBLE) {
            group = Llcolor;
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            group = llpatternlist;
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            group = llframelist;
        } else if (Rvsticker_list.getVisibility() == View.VISIBLE) {
            group = Rvsticker_list;
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            group = Cardtext;
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            group = Rvthumbnails;
        } else if (Rvstickerlist.getVisibility() == View.VISIBLE) {
            group = Rvstickerlist;
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            group = RvFontlist;
        } else {
            // With no list panel open, a visible text editor area takes priority, and the user is
            // asked about the typed text instead of leaving.
            if (txtscrollView.getVisibility() == View.VISIBLE) {
                confirmAddText();
                return;
            }
            // The exit dialog appears only once llPanel is already hidden. Otherwise this press
            // slides llPanel down.
            if (llPanel.getVisibility() != View.VISIBLE) {
                try {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    dialog.setMessage("Leave this page ?");
                    dialog.setPositiveButton(getText(R.string.yes), new CancelAndFinishListener(this));
                    dialog.setNegativeButton(getText(R.string.no), new DialogCancelListener(this));
                    dialog.show();
                    return;
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                    return;
                } catch (ArrayIndexOutOfBoundsException e1) {
                    e1.printStackTrace();
                    return;
                } catch (ActivityNotFoundException e1) {
                    e1.printStackTrace();
                    return;
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                    return;
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                    return;
                } catch (StackOverflowError e1) {
                    e1.printStackTrace();
                    return;
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                    return;
                }
            }
            group = llPanel;
        }
        // slideDown runs resetPanelAlpha again as part of its own steps.
        slideDown(group);
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first, but edttext is still referenced here to read what the
        // user typed.
        super.onDestroy();
        // Any non-empty content is stored as a new SavedText and becomes a suggestion the next
        // time setupTextEditor loads. For example, an untouched edttext that still holds
        // currentText's single space is saved as a one-space entry.
        if (!edttext.getText().toString().equals("")) {
            SavedText text = new SavedText();
            text.text = edttext.getText().toString();
            textStore.save(this, text);
        }
    }

    /**
     * Asks whether the typed text should go on the photo. Yes runs CancelAndClickDoneListener, which
     * adds it, and no runs TextPanelConfirmListener, which drops it. onBackPressed calls this while
     * txtscrollView is visible.
     */
    public void confirmAddText() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        AlertDialog.Builder alert = dialog;
        alert.setTitle("Warning !");
        alert.setMessage("Would you like to add this text on photo ?");
        dialog.setPositiveButton(getText(R.string.yes), new CancelAndClickDoneListener(this));
        dialog.setNegativeButton(getText(R.string.no), new TextPanelConfirmListener(this));
        dialog.show();
    }

    /**
     * Wires the whole screen. It needs textStore to exist already, and it runs the steps that
     * depend on one another in order: filter engine, then the lists and listeners, then the source
     * bitmap, then stickers, and last the text editor.
     */
    public void setupViews() {
        this.imageFilter = new GPUImage(this);
        ArrayList<FilterItem> list = new ArrayList<>();
        // These twenty-one entries define the positions onFilterSelected receives. An item added
        // or moved here needs the same change in that switch.
        list.add(new FilterItem(R.drawable.filter_thumb_1, "Original"));
        list.add(new FilterItem(R.drawable.filter_thumb_2, "Tropic"));
        list.add(new FilterItem(R.drawable.filter_thumb_3, "Valencia"));
        list.add(new FilterItem(R.drawable.filter_thumb_4, "Nashville"));
        list.add(new FilterItem(R.drawable.filter_thumb_5, "B&W"));
        list.add(new FilterItem(R.drawable.filter_thumb_6, "Lomo"));
        list.add(new FilterItem(R.drawable.filter_thumb_7, "Autumn"));
        list.add(new FilterItem(R.drawable.filter_thumb_8, "Fresh"));
        list.add(new FilterItem(R.drawable.filter_thumb_9, "Elegance"));
        list.add(new FilterItem(R.drawable.filter_thumb_10, "Mellow"));
        list.add(new FilterItem(R.drawable.filter_thumb_11, "Time"));
        list.add(new FilterItem(R.drawable.filter_thumb_12, "Earlybird"));
        list.add(new FilterItem(R.drawable.filter_thumb_13, "Dark"));
        list.add(new FilterItem(R.drawable.filter_thumb_14, "Retro"));
        list.add(new FilterItem(R.drawable.filter_thumb_15, "Twilight"));
        list.add(new FilterItem(R.drawable.filter_thumb_16, "Inkwell"));
        list.add(new FilterItem(R.drawable.filter_thumb_17, "Rise"));
        list.add(new FilterItem(R.drawable.filter_thumb_18, "Myth"));
        list.add(new FilterItem(R.drawable.filter_thumb_19, "Soft"));
        list.add(new FilterItem(R.drawable.filter_thumb_20, "Sweet"));
        list.add(new FilterItem(R.drawable.filter_thumb_21, "Forest"));
        this.filterAdapter = new FilterAdapter(this, list);
        // The other lists below are horizontal too.
        this.Rvthumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.Rvthumbnails.setAdapter(this.filterAdapter);
        this.llEditAction.setOnClickListener(new EditorActionClickListener(this));
        // llPanel and textfullscreen get separate HidePanelsListener instances, each holding this
        // activity.
        this.llPanel.setOnClickListener(new HidePanelsListener(this));
        this.llbackground.setOnClickListener(new HidePanelsToggleListener(this));
        this.colorMatrix = new ColorMatrix();
        this.colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(this.colorMatrix);
        // The colour, shadow, border and padding bars start hidden, before any listener is
        // attached.
        hideSeekBars();
        this.tvText.setText(this.currentText);
        this.imgdown.setOnClickListener(new BackPressListener(this));
        this.llTextstyle.setOnClickListener(new ToggleFontListListener(this));
        this.llTextalign.setOnClickListener(new CycleTextGravityListener(this));
        this.llTextshadow.setOnClickListener(new ShowShadowColorListener(this));
        this.textfullscreen.setOnClickListener(new HidePanelsListener(this));
        this.lltexteditor.setOnClickListener(new TextResetClickListener(this));
        this.llTextbackground.setOnClickListener(new BackgroundColorClickListener(this));
        this.llFilter.setOnClickListener(new FilterClickListener(this));
        this.llemoji.setOnClickListener(new EmojiClickListener(this));
        this.imgdone.setOnClickListener(new SaveClickListener(this));
        this.llAddText.setOnClickListener(new AddTextClickListener(this));
        this.llback.setOnClickListener(new BackClickListener(this));
        this.llCahngeText.setOnClickListener(new CategoryClickListener(this));
        this.llframe.setOnClickListener(new FrameClickListener(this));
        this.llremovetext.setOnClickListener(new ResetPanelsClickListener(this));
        this.lltextureshader.setOnClickListener(new TextPatternClickListener(this));
        this.llborder.setOnClickListener(new BorderColorClickListener(this));
        this.llTextColor.setOnClickListener(new app.editor.actions.TextColorPanelListener(this));
        this.imgtextdone.setOnClickListener(new TextDoneClickListener(this));
        // captureTextBitmap reads tvText's drawing cache, which this enables from the start.
        this.tvText.setDrawingCacheEnabled(true);
        this.tvText.setOnClickListener(new TextLayerClickListener(this));
        this.seekBarshadowcolor.setDots(new int[]{9, 19, 29});
        this.seekBarshadowcolor.setDotsDrawable(R.drawable.seekbar_line);
        // Each seek bar gets its own listener object holding this activity. The listeners reach
        // the text view and other state through the public fields.
        this.seekbartextpadding.setOnSeekBarChangeListener(new TextPaddingSeekListener(this));
        this.seekbartextspace.setOnSeekBarChangeListener(new LetterSpacingSeekListener(this));
        this.seekbartextsize.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        this.seekBarshadowcolor.setOnSeekBarChangeListener(new TextOffsetSeekListener(this));
        this.borderSeekbar.setOnSeekBarChangeListener(new TextScaleSeekListener(this));
        this.sbOpacitybar.setOnSeekBarChangeListener(new BackgroundBlurSeekListener(this));
        this.seekBarColorPicker.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        // The path comes only from the launching intent. BitmapFactory.decodeFile returns null for
        // a file it cannot decode, and originalBitmap is then null.
        this.imagePath = getIntent().getStringExtra("ImagePath");
        this.originalBitmap = BitmapFactory.decodeFile(this.imagePath);
        this.imgBg.setImageBitmap(this.originalBitmap);
        this.imgBg.setOnTouchListener(new TouchListener());
        // Fonts are laid out in a grid four columns wide. The other lists each scroll in a single
        // horizontal row.
        this.RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        this.RvFontlist.setHasFixedSize(true);
        this.RvFontlist.setAdapter(new FontAdapter(this, this.fontFiles));
        this.Rvsticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.Rvsticker_list.setHasFixedSize(true);
        // One ShapeAdapter class serves stickers, frames and patterns. The third argument, 1, 2 or
        // 3, tells the lists apart.
        this.Rvsticker_list.setAdapter(new ShapeAdapter(this, this.stickerIds, 1));
        this.backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.backgroundList.setHasFixedSize(true);
        // imageIds is already filled at this point, because the constructor runs before onCreate.
        this.backgroundList.setAdapter(new BackgroundAdapter(this, this.imageIds, 1));
        this.RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvFramlist.setHasFixedSize(true);
        this.RvFramlist.setAdapter(new ShapeAdapter(this, this.framePreviews, 2));
        this.RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.RvPatternlist.setHasFixedSize(true);
        this.RvPatternlist.setAdapter(new ShapeAdapter(this, this.patternIds, 3));
        this.Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.Rvcolorlist.setHasFixedSize(true);
        this.Rvcolorlist.setAdapter(new ColorAdapter(this, Constants.colors));
        setupStickers();
        // This goes into edttext before setupTextEditor registers the text watcher, so this
        // setText does not call onTextChanged.
        this.edttext.setText(this.currentText);
        setupTextEditor();
    }

    /**
     * Turns the current look of tvText into a picture and adds it to stickerView as a new movable
     * sticker.
     */
    public void captureTextBitmap() {
        Bitmap bitmap = null;
        try {
            this.tvText.setDrawingCacheEnabled(true);
            // When the drawing cache is null, createBitmap throws. The catch below handles it, and
            // bitmap stays null.
            Bitmap textBitmap = Bitmap.createBitmap(this.tvText.getDrawingCache());
            if (textBitmap != null) {
                bitmap = textBitmap;
            }
            // Posted on a Handler bound to the calling thread's looper, so the runnable runs on
            // that thread after 1000 ms.
            new Handler().postDelayed(new DisableDrawingCacheRunnable(this), 1000L);
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Without a drawing cache there is no picture of the text, and no sticker is added.
        if (bitmap != null) {
            // The snapshot is wrapped in a BitmapDrawable using this activity's resources, so it
            // scales for the display density.
            this.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
        }
    }

    /**
     * Shared by the sticker, frame and pattern lists, with type 1, 2 or 3 as passed in setupViews.
     * Each item's position goes to TextShaderClickListener.
     */
    public class ShapeAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public int[] images;
        public int type = 1;
        /**
         * Holds the enclosing activity for the click listeners, which receive the adapter.
         */
        public ActivityImageEditor editor = ActivityImageEditor.this;

        public ShapeAdapter(Context context, int[] images, int type) {
            this.inflater = LayoutInflater.from(context);
            this.images = images;
            this.type = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            return new ShapeHolder(this.inflater.inflate(R.layout.shapetlistitem, group, false), null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ShapeHolder holder = (ShapeHolder) viewHolder;
            try {
                ImageView view;
                int resourceId;
                if (position == 0) {
                    view = ShapeHolder.getImageView(holder);
                    resourceId = this.images[position];
                } else {
                    view = ShapeHolder.getImageView(holder);
                    resourceId = this.images[position];
                }
                // If setting the image fails, the error is printed, and a recycled holder keeps
                // the picture it showed before.
                view.setImageResource(resourceId);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            // Set outside the try, so every bind replaces the listener. A recycled holder then
            // reports its new position even when the image failed to load.
            ShapeHolder.getImageView(holder).setOnClickListener(new TextShaderClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // Positions run from 0 to length minus one, so images[position] in onBindViewHolder
            // stays in bounds.
            return this.images.length;
        }

        class ShapeHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ShapeHolder(View view, EditorAdListener listener) {
                super(view);
                // Looks up R.id.imgShape inside the item view. Each bind then reaches that view
                // through getImageView.
                this.image = view.findViewById(R.id.imgShape);
            }

            public static ImageView getImageView(ShapeHolder holder) {
                return holder.image;
            }
        }
    }

    /**
     * Backs backgroundList with the template images in imageIds. It works the same way as
     * ShapeAdapter, using the bgitem layout and an ImageTemplateClickListener for each position.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter {
        public LayoutInflater inflater;
        public int[] images;
        public ActivityImageEditor editor = ActivityImageEditor.this;

        public BackgroundAdapter(Context context, int[] images, int style) {
            this.inflater = LayoutInflater.from(context);
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            // The bgitem layout must contain a view with id imgShape, which BackgroundHolder looks
            // up.
            return new BackgroundHolder(this.inflater.inflate(R.layout.bgitem, group, false), null);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            BackgroundHolder holder = (BackgroundHolder) viewHolder;
            try {
                ImageView view;
                int resourceId;
                if (position == 0) {
                    view = BackgroundHolder.getImageView(holder);
                    resourceId = this.images[position];
                } else {
                    view = BackgroundHolder.getImageView(holder);
                    resourceId = this.images[position];
                }
                view.setImageResource(resourceId);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            // Like ShapeAdapter, the listener is replaced on every bind, so recycled item views
            // report their current position.
            BackgroundHolder.getImageView(holder).setOnClickListener(new ImageTemplateClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return this.images.length;
        }

        class BackgroundHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public BackgroundHolder(View view, EditorAdListener listener) {
                super(view);
                this.image = view.findViewById(R.id.imgShape);
            }

            public static ImageView getImageView(BackgroundHolder holder) {
                return holder.image;
            }
        }
    }

    public static void noOp() {
    }

    public String getImagePath(Uri uri) {
        // Asks the content resolver for the "_data" column of the given uri and reads it from the
        // first row.
        Cursor cursor = managedQuery(uri, new String[]{"_data"}, null, null, null);
        // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException. A null
        // cursor fails here with NullPointerException. Both are caught in onActivityResult.
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        cursor.moveToFirst();
        return cursor.getString(columnIndex);
    }

    /**
     * Dims all fifteen tool buttons to panelAlpha, then brings the tapped view back to full
     * opacity. The tapped view is set last so it ends at 1.0 even when it is in the list. For
     * example, tapping llFilter leaves it at 1.0 and the others at 0.4.
     */
    public void dimPanels(View view) {
        this.llFilter.setAlpha(this.panelAlpha);
        this.llemoji.setAlpha(this.panelAlpha);
        this.llframe.setAlpha(this.panelAlpha);
        this.lltexteditor.setAlpha(this.panelAlpha);
        this.llAddText.setAlpha(this.panelAlpha);
        this.llCahngeText.setAlpha(this.panelAlpha);
        this.llTextstyle.setAlpha(this.panelAlpha);
        this.llTextColor.setAlpha(this.panelAlpha);
        this.llTextbackground.setAlpha(this.panelAlpha);
        this.llTextshadow.setAlpha(this.panelAlpha);
        this.llborder.setAlpha(this.panelAlpha);
        this.lltextureshader.setAlpha(this.panelAlpha);
        this.llEditAction.setAlpha(this.panelAlpha);
        this.llTextalign.setAlpha(this.panelAlpha);
        this.textfullscreen.setAlpha(this.panelAlpha);
        view.setAlpha(1.0f);
    }

    /**
     * The three checks are independent, not else-if, so UCrop.RESULT_ERROR is handled for any
     * request code. A null intent fails at getData or getStringExtra and is
     * caught as NullPointerException.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        String path;
        super.onActivityResult(requestCode, resultCode, intent);
        // Panel alpha returns to full on any result, whatever the request code.
        resetPanelAlpha();
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                data = intent.getData();
                // The path is only printed, and the image is loaded from the uri itself first, so
                // a provider without a path still shows the picked image.
                this.imgBg.setImageURI(data);
                // Runs after the picture is already set, so a failure here only skips the printed
                // path.
                path = getImagePath(data);
                System.out.println("Image Path : " + path);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
        // Request 33 brings text in the "quotes" extra. Setting edttext also calls onTextChanged,
        // which writes the same text into tvText again and may open the suggestion drop-down.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            try {
                String stringExtra = intent.getStringExtra("quotes");
                this.tvText.setText(stringExtra);
                this.currentText = stringExtra;
                this.edttext.setText(stringExtra);
                this.tvText.setVisibility(View.VISIBLE);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
        if (resultCode == UCrop.RESULT_ERROR) {
            try {
                // Reads the crop error from the result intent's extras. A null intent fails here
                // and is caught.
                UCrop.getError(intent);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Plays the same bottom_down animation as slideDown. Unlike slideDown, it does not hide
     * imgdown or reset panel alpha, and its listener gets both views.
     */
    public void animateHide(View view, View view1) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(animation);
        animation.setAnimationListener(new SlideInAnimationListener(this, view, view1));
    }

    /**
     * Left empty, because TextWatcher requires all three callbacks. The work happens in
     * onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    /**
     * Public entry that runs this class's back handling with its panel logic. closeEditor, by
     * contrast, runs the superclass version directly.
     */
    public void callonback() {
        onBackPressed();
    }

    // Applies the color to the text, its background, the layer, the shadow or the border, depending on the current mode.
    public final void applyColorToLayer(int color) {
        if (currentMode.equals("T_color")) {
            try {
                // The paint's shader is cleared before the colour is set, because a shader on a
                // Paint takes the place of its solid colour. Without this, a pattern chosen
                // earlier would hide the picked colour.
                tvText.invalidate();
                tvText.getPaint().setShader(null);
                tvText.setTextColor(color);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        } else if (currentMode.equals("T_bgcolor")) {
            try {
                tvText.setBackgroundColor(color);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        } else if (currentMode.equals("layer")) {
            try {
                // FrameLayout params assume imgSticker sits in a FrameLayout.
                imgSticker.setVisibility(View.VISIBLE);
                // The sticker image view is made visible and stretched to fill its parent, and the
                // colour becomes its background.
                imgSticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                imgSticker.setBackgroundColor(color);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        } else if (currentMode.equals("T_shadowcolor")) {
            try {
                // The text is taken again from edttext before the shadow is rebuilt from
                // shadowSize, shadowDx and shadowDy. A later colour pick therefore keeps the size
                // and offsets set elsewhere.
                tvText.setText(edttext.getText().toString());
                tvText.clearShadows();
                tvText.addShadow(shadowSize, shadowDx, shadowDy, color);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        } else if (currentMode.equals("T_bcolor")) {
            try {
                // The border uses shadowRadius as its first argument and the picked colour as its
                // second.
                tvText.setText(edttext.getText().toString());
                tvText.setStroke(shadowRadius, color);
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView has to come before ButterKnife.bind, which looks up views in the inflated
        // layout.
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_image);
        ButterKnife.bind(this);
        // textStore is created before setupViews, because setupTextEditor loads saved texts
        // through it.
        this.textStore = new TextStore();
        setupViews();
        // A new ad object replaces the static one on each creation. Its listener is attached
        // before loadInterstitialAd sends the first request.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new EditorAdListener(this));
        loadInterstitialAd();
    }

    @Override
    public void onFontSelected(int position) {
        // The position indexes fontFiles, and a new Typeface is created from the asset on every
        // pick.
        this.tvText.setTypeface(Typeface.createFromAsset(getAssets(), this.fontFiles[position]));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlocks the sticker view again each time the activity returns to the foreground.
        this.stickerView.setLocked(false);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // sequence is the whole text after the change, not just the inserted part, so tvText
        // always mirrors edttext.
        int length = sequence.toString().length();
        try {
            if (length == 0) {
                this.tvText.setText(String.valueOf(sequence));
            } else {
                this.tvText.setText(String.valueOf(sequence));
            }
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (StackOverflowError e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
        // Suggestions drop down only while something is typed. Clearing the field does not open
        // the list.
        if (sequence.length() != 0) {
            try {
                this.edttext.showDropDown();
            } catch (OutOfMemoryError e1) {
                e1.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e1) {
                e1.printStackTrace();
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            } catch (Resources.NotFoundException e1) {
                e1.printStackTrace();
            } catch (NullPointerException e1) {
                e1.printStackTrace();
            } catch (StackOverflowError e1) {
                e1.printStackTrace();
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
        }
        char[] chars = sequence.toString().toCharArray();
        int charCount = chars.length;
        int i = 0;
        // i stops at the first character outside the Basic Latin block. For example, "Hi!" ends
        // with i equal to 3, the same as charCount, while "Héllo" stops at 1 because é is outside
        // the block. Empty text leaves i and charCount both 0, so the bar stays enabled.
        for (; i < charCount && Character.UnicodeBlock.of(chars[i]) == Character.UnicodeBlock.BASIC_LATIN; i++) {
        }
        // Letter spacing is offered for Latin text only; other scripts dim the bar to 0.4.
        this.seekbartextspace.setEnabled(i == charCount);
        this.seekbartextspace.setAlpha(i == charCount ? 1.0f : 0.4f);
    }

    /**
     * Hides imgdown at once and plays bottom_down on the view. The attached
     * HideViewAnimationListener holds the view, and panel alpha is reset.
     */
    public void slideDown(View view) {
        this.imgdown.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(animation);
        animation.setAnimationListener(new HideViewAnimationListener(this, view));
        resetPanelAlpha();
    }

    /**
     * The view is made visible before the bottom_up animation starts, so the slide-in can be seen.
     * The ShowImageDownAnimationListener holds this activity.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(animation);
        animation.setAnimationListener(new ShowImageDownAnimationListener(this));
    }

    public void hideKeyboard() {
        // The window token of edttext identifies the window whose keyboard closes.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.edttext.getWindowToken(), 0);
        } catch (OutOfMemoryError e1) {
            e1.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e1) {
            e1.printStackTrace();
        } catch (ActivityNotFoundException e1) {
            e1.printStackTrace();
        } catch (Resources.NotFoundException e1) {
            e1.printStackTrace();
        } catch (NullPointerException e1) {
            e1.printStackTrace();
        } catch (StackOverflowError e1) {
            e1.printStackTrace();
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Restores full opacity to the same fifteen views that dimPanels dims. A button added to one
     * list needs adding to the other.
     */
    public void resetPanelAlpha() {
        this.llFilter.setAlpha(1.0f);
        this.llemoji.setAlpha(1.0f);
        this.llframe.setAlpha(1.0f);
        this.lltexteditor.setAlpha(1.0f);
        this.llAddText.setAlpha(1.0f);
        this.llCahngeText.setAlpha(1.0f);
        this.llTextstyle.setAlpha(1.0f);
        this.llTextColor.setAlpha(1.0f);
        this.llTextbackground.setAlpha(1.0f);
        this.llTextshadow.setAlpha(1.0f);
        this.llborder.setAlpha(1.0f);
        this.llEditAction.setAlpha(1.0f);
        this.lltextureshader.setAlpha(1.0f);
        this.llTextalign.setAlpha(1.0f);
        this.textfullscreen.setAlpha(1.0f);
    }

    /**
     * The hidden bars take no layout space.
     */
    public void hideSeekBars() {
        // Only these four bars are hidden. The size, spacing and opacity bars keep their
        // visibility.
        this.seekBarColorPicker.setVisibility(View.GONE);
        this.seekBarshadowcolor.setVisibility(View.GONE);
        this.borderSeekbar.setVisibility(View.GONE);
        this.seekbartextpadding.setVisibility(View.GONE);
    }

    /**
     * Runs before onCreate. It fills imageIds, which setupViews needs for BackgroundAdapter, and
     * sets activityRef and the shadow offsets to their starting values.
     */
    public ActivityImageEditor() {
        int[] shapeIcons = {R.drawable.ic_butterfly, R.drawable.ic_like, R.drawable.ic_apple, R.drawable.ic_certificate_shape, R.drawable.ic_coffee_cup, R.drawable.ic_star, R.drawable.ic_stats};
        this.savedTexts = new ArrayList<>();
        this.shadowDx = 0;
        this.shadowDy = 0;
        this.imageIds = new int[]{R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7, R.drawable.img_8, R.drawable.img_9, R.drawable.img_10, R.drawable.img_11, R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15, R.drawable.img_16, R.drawable.img_17, R.drawable.img_18, R.drawable.img_19, R.drawable.img_20};
        this.activityRef = this;
    }

    /**
     * Twenty template images behind backgroundList. They are assigned in the constructor rather
     * than at declaration.
     */
    public int[] imageIds;

    /**
     * Private, and reached only through the static closeEditor. It runs AppCompatActivity's own
     * back handling, which by default finishes the activity.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
