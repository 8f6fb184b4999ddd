/*
 * Runs the background eraser screen. onCreate binds the layout, sizes the canvas from the display
 * and starts loading an interstitial ad. One second later it imports the image whose URI came with
 * the launching intent. The import runs ResizeImageTask on a worker thread behind a progress
 * dialog. setupEditorView then stacks a MaskEditorView over a hidden green-tinted mask preview
 * inside mainCanvasLayout. onClick switches among five modes by setting the editor's mode number,
 * the visible seek-bar panel and the highlighted button. It also handles undo, redo, brush shape,
 * background pattern and save. Static fields and static accessors share this state with the
 * app.eraser listeners and tasks.
 */
package com.seltalio.backgrounderaser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.r.Helpers;

import app.eraser.AppConstants;
import app.eraser.EraserButtonStateListener;
import app.eraser.UpButtonsSlideUpListener;
import app.eraser.UpButtonsSlideDownListener;
import app.eraser.EraserAnimationRunnable;
import app.eraser.EraserAdClosedListener;
import app.eraser.EraserDialogDismisser;
import app.eraser.EraserDismissListener;
import app.eraser.EraserProgressDismisser;
import app.eraser.EraserProgressListener;
import app.eraser.EraserUiListener;
import app.eraser.ButtonUpdateRunnable;
import app.eraser.MaskEditorView;
import app.eraser.BrushCursorView;
import app.eraser.ResizeImageTask;
import app.eraser.touch.TouchListener;
import app.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * View fields are null until onCreate fills them. editorView and maskView stay null until
 * setupEditorView runs, and onClick refuses every button but back while editorView is null.
 */
@SuppressLint("WrongConstant")
public class Activity_Edit_Eraser
        extends AppCompatActivity
        implements View.OnClickListener
{
    /**
     * Shared by the static requestInterstitialAd, by the save branch of onClick and by
     * EraserAdClosedListener, which onCreate attaches to it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Steps 1 to 6 through the transparency backgrounds, one step per btn_bg click, wrapping from
     * 6 back to 1. onCreate resets it to 1 on every launch because the static outlives the
     * activity.
     */
    public static int backgroundMode = 1;
    /**
     * imageWidth and imageHeight are the image size that buildMaskBitmap and the save branch
     * surround with padding on each side; neither is assigned in this class.
     */
    public static int imageWidth;
    public static int imageHeight;
    public static Uri importedUri;
    /**
     * Undecoded-size copy of the current background pattern, set together with backgroundView on
     * the first load and on each btn_bg step.
     */
    public static Bitmap background;
    /**
     * Repeating shader over the padded, unmasked image scaled to the canvas, rebuilt on each call
     * to buildMaskBitmap.
     */
    public static BitmapShader tileShader;
    /**
     * Written by save just before Border_Smooth_Photo_Activity is started, and recycled and
     * cleared in onDestroy.
     */
    public static Bitmap resultBitmap;
    public MaskEditorView editorView;
    public ImageView backgroundView;
    public ImageView maskView;
    /**
     * Holds the threshold, offset and lasso panels; applyModePanels makes at most one of them
     * visible for the chosen mode.
     */
    public LinearLayout instructionPanel;
    public LinearLayout thresholdPanel;
    public LinearLayout offsetPanel;
    public LinearLayout lassoPanel;
    public RelativeLayout insideCutPanel;
    public RelativeLayout outsideCutPanel;
    public RelativeLayout offsetSeekBarPanel;
    public RelativeLayout upButtonsPanel;
    public RelativeLayout downButtonsPanel;
    public RelativeLayout mainCanvasLayout;
    public RelativeLayout seekContainer;
    public RelativeLayout eraseButtonRow;
    public RelativeLayout restoreButtonRow;
    public RelativeLayout lassoButtonRow;
    public RelativeLayout zoomButtonRow;
    public RelativeLayout downRow;
    public TextView headerText;
    public TextView autoLabelTop;
    public TextView lassoLabelTop;
    public TextView eraseLabelTop;
    public TextView restoreLabelTop;
    public TextView zoomLabelTop;
    public TextView autoLabel;
    public TextView lassoLabel;
    public TextView eraseLabel;
    public TextView restoreLabel;
    public TextView zoomLabel;
    public TextView undoLabel;
    public TextView redoLabel;
    public ImageButton upButton;
    public ImageButton undoButton, redoButton;
    public ImageButton autoButton;
    public ImageButton eraseButton;
    public ImageButton restoreButton;
    public ImageButton lassoButton;
    public ImageButton zoomButton;
    public ImageButton backButton;
    public ImageButton saveButton;
    public ImageButton brushButton;
    public ImageButton backgroundButton;
    public SeekBar offsetSeekBar;
    public SeekBar offsetSeekBarAuto;
    public SeekBar offsetSeekBarLasso;
    public SeekBar radiusSeekBar;
    public SeekBar thresholdSeekBar;
    public Typeface customFont;
    public Animation slideUpAnim;
    public Animation slideDownAnim;
    public Animation scaleAnim;
    public Bitmap sourceBitmap = null;
    public Bitmap editBitmap;
    /**
     * Five views in the order auto, erase, restore, lasso, zoom, as onCreate fills them;
     * modeButtonPanelsAlt holds the lay1 views in the same order.
     */
    public View[] modeButtonPanels = new View[5];
    public View[] modeButtonPanelsAlt = new View[5];
    /**
     * Canvas size in pixels, set once in onCreate and used as the target size for every
     * canvas-sized decode and scale.
     */
    public int canvasWidth;
    public int canvasHeight;
    public BrushCursorView shaderView;
    /**
     * Stays false in this class. When true, setUpButtonsVisible(false) does nothing and
     * setupEditorView attaches EraserProgressListener instead of EraserUiListener.
     */
    public boolean proMode = false;
    /**
     * Reset to false whenever loadImageFromUri starts an import; setImporting lets the import code
     * change it.
     */
    public boolean importing = false;

    public static void requestInterstitialAd() {
        // A new request is built only when both isLoading() and isLoaded() are
        // false. This needs interstitialAd to be set, which onCreate does first.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            // The ad listener is set before the first call in onCreate, so that load already
            // reports to EraserAdClosedListener.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // Called when no interstitial is ready to show; does nothing.
    public static void proceedAfterAd() {
    }

    // Static accessors for the app.eraser listeners and tasks.
    public static ImageButton getAutoButton(Activity_Edit_Eraser activity) {
        return activity.autoButton;
    }

    public static int getCanvasHeight(Activity_Edit_Eraser activity) {
        return activity.canvasHeight;
    }

    public static int getCanvasWidth(Activity_Edit_Eraser activity) {
        return activity.canvasWidth;
    }

    public static RelativeLayout getDownButtonsPanel(Activity_Edit_Eraser activity) {
        return activity.downButtonsPanel;
    }

    public static MaskEditorView getEditorView(Activity_Edit_Eraser activity) {
        return activity.editorView;
    }

    public static ImageButton getEraseButton(Activity_Edit_Eraser activity) {
        return activity.eraseButton;
    }

    public static RelativeLayout getEraseButtonRow(Activity_Edit_Eraser activity) {
        return activity.eraseButtonRow;
    }

    public static RelativeLayout getInsideCutPanel(Activity_Edit_Eraser activity) {
        return activity.insideCutPanel;
    }

    public static LinearLayout getInstructionPanel(Activity_Edit_Eraser activity) {
        return activity.instructionPanel;
    }

    public static ImageButton getLassoButton(Activity_Edit_Eraser activity) {
        return activity.lassoButton;
    }

    public static RelativeLayout getLassoButtonRow(Activity_Edit_Eraser activity) {
        return activity.lassoButtonRow;
    }

    public static RelativeLayout getOffsetSeekBarPanel(Activity_Edit_Eraser activity) {
        return activity.offsetSeekBarPanel;
    }

    public static RelativeLayout getOutsideCutPanel(Activity_Edit_Eraser activity) {
        return activity.outsideCutPanel;
    }

    public static ImageButton getRedoButton(Activity_Edit_Eraser activity) {
        return activity.redoButton;
    }

    public static ImageButton getRestoreButton(Activity_Edit_Eraser activity) {
        return activity.restoreButton;
    }

    public static RelativeLayout getRestoreButtonRow(Activity_Edit_Eraser activity) {
        return activity.restoreButtonRow;
    }

    public static Animation getScaleAnim(Activity_Edit_Eraser activity) {
        return activity.scaleAnim;
    }

    public static RelativeLayout getSeekContainer(Activity_Edit_Eraser activity) {
        return activity.seekContainer;
    }

    public static Bitmap getSourceBitmap(Activity_Edit_Eraser activity) {
        return activity.sourceBitmap;
    }

    public static ImageButton getUndoButton(Activity_Edit_Eraser activity) {
        return activity.undoButton;
    }

    public static RelativeLayout getUpButtonsPanel(Activity_Edit_Eraser activity) {
        return activity.upButtonsPanel;
    }

    public static ImageButton getZoomButton(Activity_Edit_Eraser activity) {
        return activity.zoomButton;
    }

    public static RelativeLayout getZoomButtonRow(Activity_Edit_Eraser activity) {
        return activity.zoomButtonRow;
    }

    public static boolean isImporting(Activity_Edit_Eraser activity) {
        return activity.importing;
    }

    public static boolean isProMode(Activity_Edit_Eraser activity) {
        return activity.proMode;
    }

    public static void setSourceBitmap(Activity_Edit_Eraser activity, Bitmap bitmap) {
        activity.sourceBitmap = bitmap;
    }

    public static void setEditBitmap(Activity_Edit_Eraser activity, Bitmap bitmap) {
        activity.editBitmap = bitmap;
    }

    public static void setImporting(Activity_Edit_Eraser activity, boolean importing) {
        activity.importing = importing;
    }

    /**
     * Lets worker threads post a progress value; the value reaches the UI thread through
     * runOnUiThread.
     */
    public static void postProgressOf(Activity_Edit_Eraser activity, int state) {
        activity.postProgressUpdate(state);
    }

    /**
     * Callers must have set sourceBitmap and editBitmap first, because setupEditorView recycles
     * sourceBitmap and buildMaskBitmap draws editBitmap.
     */
    public static void runSetupEditorView(Activity_Edit_Eraser activity) {
        activity.setupEditorView();
    }

    @Override
    public void onClick(View view) {
        // Every branch below except back dereferences editorView or state built with it, so before
        // an image is imported they are all turned away with a toast.
        if ((this.editorView == null) && (view.getId() != R.id.btn_back)) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_LONG).show();
            return;
        }
        switch (view.getId()) {
            default:
                return;
            case R.id.save_image_btn:
                // A null final bitmap skips all processing and the activity closes through
                // finish().
                resultBitmap = this.editorView.getFinalBitmap();
                if (resultBitmap != null) {
                    // Scale to the padded size, cut the padding off, then keep only the masked pixels of the original
                    int i = Helpers.dpToPx(this, 42);
                    resultBitmap = Helpers.scaleToFit(resultBitmap, i + (i + imageWidth), i + (i + imageHeight));
                    resultBitmap = Bitmap.createBitmap(resultBitmap, i, i, resultBitmap.getWidth() - (i + i), resultBitmap.getHeight() - (i + i));
                    // Forces the exact image size even if the scaled crop is off by a pixel or
                    // two, so compose lines mask and editBitmap up at the origin.
                    resultBitmap = Bitmap.createScaledBitmap(resultBitmap, imageWidth, imageHeight, true);
                    resultBitmap = compose(this.editBitmap, resultBitmap);
                    // The next activity starts before the ad shows, so the ad appears over it;
                    // when no ad is loaded, proceedAfterAd is called instead.
                    startActivity(new Intent(this, Border_Smooth_Photo_Activity.class));
                    if ((interstitialAd != null) && (interstitialAd.isLoaded())) {
                        interstitialAd.show();
                        return;
                    }
                    proceedAfterAd();
                    return;
                }
                finish();
                return;
            case R.id.btn_back:
                onBackPressed();
                return;
            case R.id.btn_undo:
                // The dialog cannot be cancelled, and it is handed to EraserProgressDismisser,
                // which runs on a new thread; the redo branch below pairs its dialog with
                // EraserDialogDismisser in the same way.
                ProgressDialog undoDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                undoDialog.setCancelable(false);
                new Thread(new EraserProgressDismisser(this, undoDialog)).start();
                return;
            case R.id.btn_redo:
                ProgressDialog redoDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                redoDialog.setCancelable(false);
                new Thread(new EraserDialogDismisser(this, redoDialog)).start();
                return;
            case R.id.btn_bg:
                // Cycle through the six transparency backgrounds; the button shows the next one
                if (backgroundMode == 1) {
                    backgroundMode = 2;
                    // Each step clears the view, then sets a canvas-sized decode of the pattern.
                    // The static background gets a decode without a target size, and the button
                    // shows the pattern of the following step.
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg1, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg2);
                    // The static background is kept on the same drawable as the view through Helpers.decodeResource.
                    background = Helpers.decodeResource(this, R.drawable.tbg1);
                    return;
                }
                if (backgroundMode == 2) {
                    backgroundMode = 3;
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg2, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg3);
                    background = Helpers.decodeResource(this, R.drawable.tbg2);
                    return;
                }
                if (backgroundMode == 3) {
                    backgroundMode = 4;
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg3, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg4);
                    background = Helpers.decodeResource(this, R.drawable.tbg3);
                    return;
                }
                if (backgroundMode == 4) {
                    backgroundMode = 5;
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg4, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg5);
                    background = Helpers.decodeResource(this, R.drawable.tbg4);
                    return;
                }
                if (backgroundMode == 5) {
                    backgroundMode = 6;
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg5, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg);
                    background = Helpers.decodeResource(this, R.drawable.tbg5);
                    return;
                }
                // From 6 it wraps to 1 and shows tbg, while the button shows tbg1 again; a value
                // outside 1 to 6 leaves everything unchanged.
                if (backgroundMode == 6) {
                    backgroundMode = 1;
                    this.backgroundView.setImageBitmap(null);
                    this.backgroundView.setImageBitmap(Helpers.decodeResource(this, R.drawable.tbg, this.canvasWidth, this.canvasHeight));
                    this.backgroundButton.setBackgroundResource(R.drawable.tbg1);
                    background = Helpers.decodeResource(this, R.drawable.tbg);
                    return;
                }
                return;
            case R.id.btn_brush:
                if (this.editorView == null) {
                    return;
                }
                // Toggles between circle and square brush; the button icon is set to the shape
                // that is now active.
                if (this.editorView.isCircleBrush()) {
                    this.editorView.setCircleBrush(false);
                    this.editorView.invalidate();
                    this.brushButton.setBackgroundResource(R.drawable.ic_square);
                    return;
                }
                this.editorView.setCircleBrush(true);
                this.brushButton.setBackgroundResource(R.drawable.ic_circle);
                this.editorView.invalidate();
                return;
            case R.id.btn_up:
                setUpButtonsVisible(true);
                return;
            case R.id.rel_down:
                setUpButtonsVisible(false);
                return;
            // The row, the button and the lay1 view all select the same mode. Only a click from
            // the lay1 view leaves the up-buttons panel where it is; the other two also hide it.
            case R.id.auto_btn_rel:
            case R.id.auto_btn:
            case R.id.auto_btn_lay1:
                applyModePanels(R.id.auto_btn_lay);
                resetModeButtons();
                this.autoButton.setImageResource(R.drawable.ic_slated_auto);
                Util.setTextColorRes(this, R.color.select_new, this.autoLabelTop);
                Util.setTextColorRes(this, R.color.select_new, this.autoLabel);
                this.editorView.setEditingEnabled(true);
                // Removing the canvas touch listener hands touches back to editorView, undoing
                // what zoom mode installed; mode 2 is what the auto panel passes to the editor.
                this.mainCanvasLayout.setOnTouchListener(null);
                this.editorView.setMODE(2);
                this.editorView.invalidate();
                if (view.getId() == R.id.auto_btn_lay1) return;
                setUpButtonsVisible(false);
                return;



            case R.id.erase_btn_rel:
            case R.id.erase_btn:
            case R.id.erase_btn_lay1:

                applyModePanels(R.id.erase_btn_lay);
                resetModeButtons();
                this.eraseButton.setImageResource(R.drawable.ic_slated_manual);
                Util.setTextColorRes(this, R.color.select_new, this.eraseLabelTop);
                Util.setTextColorRes(this, R.color.select_new, this.eraseLabel);
                this.editorView.setEditingEnabled(true);
                this.mainCanvasLayout.setOnTouchListener(null);
                // Erase passes mode 1 to the editor; the panels shown for it are the shared offset
                // bar and no threshold or lasso panel.
                this.editorView.setMODE(1);
                this.editorView.invalidate();
                if (view.getId() == R.id.erase_btn_lay1) return;
                setUpButtonsVisible(false);

                return;
            case R.id.restore_btn_rel:
            case R.id.restore_btn:
            case R.id.restore_btn_lay1:

                applyModePanels(R.id.restore_btn_lay);
                resetModeButtons();
                this.restoreButton.setImageResource(R.drawable.ic_slated_restore);
                Util.setTextColorRes(this, R.color.select_new, this.restoreLabelTop);
                Util.setTextColorRes(this, R.color.select_new, this.restoreLabel);
                this.editorView.setEditingEnabled(true);
                this.mainCanvasLayout.setOnTouchListener(null);
                // Restore passes mode 4, and applyModePanels also shows maskView only for this
                // mode, so the tinted preview is visible under the editor.
                this.editorView.setMODE(4);
                this.editorView.invalidate();
                if (view.getId() == R.id.restore_btn_lay1) return;
                setUpButtonsVisible(false);

                return;
            case R.id.lasso_btn_rel:
            case R.id.lasso_btn:
            case R.id.lasso_btn_lay1:


                // Lasso shows the offset seek-bar panel before switching; mode 3 is what it passes
                // to the editor.
                this.offsetSeekBarPanel.setVisibility(View.VISIBLE);

                applyModePanels(R.id.lasso_btn_lay);
                resetModeButtons();
                this.lassoButton.setImageResource(R.drawable.ic_slated_extract);
                Util.setTextColorRes(this, R.color.select_new, this.lassoLabelTop);
                Util.setTextColorRes(this, R.color.select_new, this.lassoLabel);
                this.editorView.setEditingEnabled(true);
                this.mainCanvasLayout.setOnTouchListener(null);
                this.editorView.setMODE(3);
                this.editorView.invalidate();
                if (view.getId() == R.id.lasso_btn_lay1) return;
                setUpButtonsVisible(false);

                return;
            case R.id.zoom_btn_rel:
            case R.id.zoom_btn:
            case R.id.zoom_btn_lay1:
                Toast.makeText(this, "Zoom And Move For Using To Fingers", Toast.LENGTH_SHORT).show();

                // Zoom turns off editing and installs TouchListener on mainCanvasLayout, so
                // gestures move or scale the whole canvas. Any other mode later removes that
                // listener, and applyModePanels passes the resulting scale to the editor.
                this.editorView.setEditingEnabled(false);
                this.mainCanvasLayout.setOnTouchListener(new TouchListener());
                applyModePanels(R.id.zoom_btn_lay);
                resetModeButtons();
                this.zoomButton.setImageResource(R.drawable.ic_slated_zoom);
                Util.setTextColorRes(this, R.color.select_new, this.zoomLabelTop);
                Util.setTextColorRes(this, R.color.select_new, this.zoomLabel);
                this.editorView.setMODE(0);
                this.editorView.invalidate();
                if (view.getId() == R.id.zoom_btn_lay1) return;
                setUpButtonsVisible(false);

                return;

            case R.id.outside_cut_lay:
                // Both cut buttons show the offset bar, set the cut side on the editor and stop
                // any animation still running on both cut panels.
                this.offsetSeekBarPanel.setVisibility(View.VISIBLE);
                this.editorView.setInsideCut(false);
                insideCutPanel.clearAnimation();
                outsideCutPanel.clearAnimation();

                return;

            case R.id.inside_cut_lay:
                this.offsetSeekBarPanel.setVisibility(View.VISIBLE);
                this.editorView.setInsideCut(true);
                insideCutPanel.clearAnimation();
                outsideCutPanel.clearAnimation();

                return;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        // The animations are loaded before any view is bound, because setUpButtonsVisible starts
        // them and also attaches its listeners to them.
        this.slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        this.slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        this.scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim);
        this.customFont = Typeface.createFromAsset(getAssets(), AppConstants.fontName);

        this.instructionPanel = findViewById(R.id.rel_instr);
        this.offsetSeekBarPanel = findViewById(R.id.offset_seekbar_lay);
        this.seekContainer = findViewById(R.id.rel_seek_container);

        // autoButtonRow is only a local; only the other four rows are kept in fields for the
        // static accessors.
        RelativeLayout autoButtonRow = findViewById(R.id.auto_btn_rel);
        this.eraseButtonRow = findViewById(R.id.erase_btn_rel);
        this.restoreButtonRow = findViewById(R.id.restore_btn_rel);
        this.lassoButtonRow = findViewById(R.id.lasso_btn_rel);
        this.zoomButtonRow = findViewById(R.id.zoom_btn_rel);

        this.headerText = findViewById(R.id.headertext);
        this.mainCanvasLayout = findViewById(R.id.main_rel);
        this.thresholdPanel = findViewById(R.id.lay_threshold_seek);
        this.offsetPanel = findViewById(R.id.lay_offset_seek);
        this.lassoPanel = findViewById(R.id.lay_lasso_cut);
        this.insideCutPanel = findViewById(R.id.inside_cut_lay);
        this.outsideCutPanel = findViewById(R.id.outside_cut_lay);
        this.undoButton = findViewById(R.id.btn_undo);
        this.redoButton = findViewById(R.id.btn_redo);
        this.upButton = findViewById(R.id.btn_up);
        this.upButtonsPanel = findViewById(R.id.rel_up_btns);
        this.downButtonsPanel = findViewById(R.id.rel_down_btns);
        this.downRow = findViewById(R.id.rel_down);
        this.autoButton = findViewById(R.id.auto_btn);
        this.eraseButton = findViewById(R.id.erase_btn);
        this.restoreButton = findViewById(R.id.restore_btn);
        this.lassoButton = findViewById(R.id.lasso_btn);
        this.zoomButton = findViewById(R.id.zoom_btn);
        this.backButton = findViewById(R.id.btn_back);
        this.saveButton = findViewById(R.id.save_image_btn);
        this.backgroundButton = findViewById(R.id.btn_bg);
        this.brushButton = findViewById(R.id.btn_brush);
        this.backgroundView = findViewById(R.id.tbg_img);
        this.undoLabel = findViewById(R.id.txt_undo);
        this.redoLabel = findViewById(R.id.txt_redo);
        this.upButton.setOnClickListener(this);
        this.downRow.setOnClickListener(this);

        this.backButton.setOnClickListener(this);

        this.undoButton.setOnClickListener(this);
        this.redoButton.setOnClickListener(this);

        // Undo and redo start disabled; updateViewOnUiThread lets worker threads change a button's
        // state later.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        this.saveButton.setOnClickListener(this);
        this.backgroundButton.setOnClickListener(this);
        this.autoButton.setOnClickListener(this);
        this.eraseButton.setOnClickListener(this);
        this.restoreButton.setOnClickListener(this);
        this.lassoButton.setOnClickListener(this);
        this.zoomButton.setOnClickListener(this);
        this.insideCutPanel.setOnClickListener(this);
        this.outsideCutPanel.setOnClickListener(this);


        this.modeButtonPanels[0] = findViewById(R.id.auto_btn_lay);
        this.modeButtonPanels[1] = findViewById(R.id.erase_btn_lay);
        this.modeButtonPanels[2] = findViewById(R.id.restore_btn_lay);
        this.modeButtonPanels[3] = findViewById(R.id.lasso_btn_lay);
        this.modeButtonPanels[4] = findViewById(R.id.zoom_btn_lay);

        this.modeButtonPanelsAlt[0] = findViewById(R.id.auto_btn_lay1);
        this.modeButtonPanelsAlt[1] = findViewById(R.id.erase_btn_lay1);
        this.modeButtonPanelsAlt[2] = findViewById(R.id.restore_btn_lay1);
        this.modeButtonPanelsAlt[3] = findViewById(R.id.lasso_btn_lay1);
        this.modeButtonPanelsAlt[4] = findViewById(R.id.zoom_btn_lay1);

        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.offsetSeekBarAuto = findViewById(R.id.offset_seekbar1);
        this.offsetSeekBarLasso = findViewById(R.id.offset_seekbar2);
        // One listener serves all three offset bars, so whichever bar moves writes the same editor
        // offset.
        OffsetSeekListener offsetSeekListener = new OffsetSeekListener();
        this.offsetSeekBar.setOnSeekBarChangeListener(offsetSeekListener);
        this.offsetSeekBarAuto.setOnSeekBarChangeListener(offsetSeekListener);
        this.offsetSeekBarLasso.setOnSeekBarChangeListener(offsetSeekListener);
        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener());

        ((TextView) findViewById(R.id.txt_offset)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_offset1)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_offset2)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_radius)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_threshold)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_inside)).setTypeface(this.customFont);
        ((TextView) findViewById(R.id.txt_outside)).setTypeface(this.customFont);

        this.autoLabelTop = findViewById(R.id.txt_auto1);
        this.autoLabelTop.setTypeface(this.customFont);
        this.lassoLabelTop = findViewById(R.id.txt_lasso1);
        this.lassoLabelTop.setTypeface(this.customFont);
        this.eraseLabelTop = findViewById(R.id.txt_erase1);
        this.eraseLabelTop.setTypeface(this.customFont);
        this.restoreLabelTop = findViewById(R.id.txt_restore1);
        this.restoreLabelTop.setTypeface(this.customFont);
        this.zoomLabelTop = findViewById(R.id.txt_zoom1);
        this.zoomLabelTop.setTypeface(this.customFont);

        this.autoLabel = findViewById(R.id.txt_auto);
        this.autoLabel.setTypeface(this.customFont);
        this.lassoLabel = findViewById(R.id.txt_lasso);
        this.lassoLabel.setTypeface(this.customFont);
        this.eraseLabel = findViewById(R.id.txt_erase);
        this.eraseLabel.setTypeface(this.customFont);
        this.restoreLabel = findViewById(R.id.txt_restore);
        this.restoreLabel.setTypeface(this.customFont);
        this.zoomLabel = findViewById(R.id.txt_zoom);
        this.zoomLabel.setTypeface(this.customFont);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080 by 2340 screen where 120 dp is 360 px gives a 1080 by 1980 canvas.
        int i = displayMetrics.heightPixels;
        this.canvasWidth = displayMetrics.widthPixels;
        // Canvas height is the screen height minus Helpers.dpToPx(this, 120); the width is the full screen
        // width.
        this.canvasHeight = (i - Helpers.dpToPx(this, 120));
        backgroundMode = 1;

        // The first load is delayed by 1000 ms on mainCanvasLayout's queue; interstitialAd below
        // is assigned before that runnable can run.
        this.mainCanvasLayout.postDelayed(new InitialImageLoader(), 1000L);

        // A new ad object replaces the static one on each create, and this activity is its
        // context.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitialAd.setAdListener(new EraserAdClosedListener(this));

        requestInterstitialAd();
    }

    // Keeps the pixels of the first bitmap where the second one is opaque
    private Bitmap compose(Bitmap source, Bitmap mask) {
        // The output takes the size of source. mask is drawn at the origin unscaled, and with
        // DST_IN only its alpha matters.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(source, 0.0F, 0.0F, null);
        canvas.drawBitmap(mask, 0.0F, 0.0F, paint);
        paint.setXfermode(null);
        return result;
    }

    // Builds the padded green-tinted preview and the tiled shader of the original image
    public Bitmap buildMaskBitmap(Bitmap bitmap) {
        // tintPaint's alpha must be set after setColor, since setColor with opaque green resets
        // alpha to 255.
        Paint tintPaint = new Paint();
        tintPaint.setColor(Color.GREEN);
        // The tint is opaque green drawn at alpha 80 of 255, and only over the image area, not
        // the padding.
        tintPaint.setAlpha(80);
        // Example: with pad 126 px and a 1000 by 800 image, both padded bitmaps are 1252 by 1052
        // with the image at (126, 126).
        int pad = Helpers.dpToPx(this, 42);
        // Only the config of the parameter is used. Both padded bitmaps are imageWidth + 2 pad by
        // imageHeight + 2 pad and are drawn from editBitmap, so they overlay exactly.
        Bitmap tinted = Bitmap.createBitmap(pad + (pad + imageWidth), pad + (pad + imageHeight), bitmap.getConfig());
        Canvas tintedCanvas = new Canvas(tinted);
        tintedCanvas.drawColor(Color.TRANSPARENT);
        tintedCanvas.drawBitmap(this.editBitmap, pad, pad, null);
        tintedCanvas.drawRect(pad, pad, pad + imageWidth, pad + imageHeight, tintPaint);


        Bitmap plain = Bitmap.createBitmap(pad + (pad + imageWidth), pad + (pad + imageHeight), bitmap.getConfig());
        Canvas plainCanvas = new Canvas(plain);
        plainCanvas.drawColor(Color.TRANSPARENT);
        plainCanvas.drawBitmap(this.editBitmap, pad, pad, null);
        // The shader's tile is the padded image scaled to the canvas, repeated in both directions,
        // so it uses the same layout as the returned preview.
        tileShader = new BitmapShader(Helpers.scaleToFit(plain, this.canvasWidth, this.canvasHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        // Returns the tinted padded image scaled to the canvas size; setupEditorView shows it in
        // maskView.
        return Helpers.scaleToFit(tinted, this.canvasWidth, this.canvasHeight);
    }

    public final void loadImageFromUri(Uri uri) {
        // The URI is kept in a static field, and importing is cleared before ResizeImageTask
        // starts on a new thread behind a dialog that cannot be cancelled.
        importedUri = uri;
        this.importing = false;
        ProgressDialog dialog = ProgressDialog.show(this, "", getResources().getString(R.string.importing_image), true);
        dialog.setCancelable(false);
        new Thread(new ResizeImageTask(this, dialog)).start();
        // EraserDismissListener handles what follows the dialog's dismissal.
        dialog.setOnDismissListener(new EraserDismissListener(this));
    }

    /**
     * Wraps the button and label update in ButtonUpdateRunnable and runs it through runOnUiThread,
     * so worker threads may call this.
     */
    public void updateViewOnUiThread(final TextView label, final int count, final ImageView button, final int backgroundRes, final boolean enabled) {
        runOnUiThread(new ButtonUpdateRunnable(this, button, backgroundRes, enabled, label, count));
    }

    /**
     * true slides the up-buttons panel in; false slides it out unless proMode is set, and
     * EraserUpButtonsSlideDownListener handles the end of that animation.
     */
    public final void setUpButtonsVisible(boolean visible) {
        if (visible) {
            // The panel is shown and animated only when it is GONE, so repeated calls do not
            // restart the slide-up.
            if (this.upButtonsPanel.getVisibility() == View.GONE) {
                this.upButtonsPanel.setVisibility(View.VISIBLE);
                this.upButtonsPanel.startAnimation(this.slideUpAnim);
                this.slideUpAnim.setAnimationListener(new UpButtonsSlideUpListener(this));

            }
        } else if (!this.proMode) {
            this.upButtonsPanel.startAnimation(this.slideDownAnim);
            this.slideDownAnim.setAnimationListener(new UpButtonsSlideDownListener(this));

        }
    }

    public final void postProgressUpdate(final int progress) {
        // Example: postProgressOf(activity, 3) from a worker thread ends up running
        // EraserAnimationRunnable with 3 on the UI thread.
        runOnUiThread(new EraserAnimationRunnable(this, progress));
    }

    public void applyModePanels(int buttonId) {
        // Each mode first writes 150 plus the editor's offset into its own bar, which fires
        // OffsetSeekListener with the same offset. Example: offset -20 gives progress 130, which
        // sets -20 again.
        if (buttonId == R.id.erase_btn_lay) {
            this.offsetSeekBar.setProgress(150 + this.editorView.getOffset());
            this.offsetPanel.setVisibility(View.VISIBLE);
            this.thresholdPanel.setVisibility(View.GONE);
            this.lassoPanel.setVisibility(View.GONE);
            this.headerText.setText("Manual Background Remove");

        }
        if (buttonId == R.id.auto_btn_lay) {
            this.offsetSeekBarAuto.setProgress(150 + this.editorView.getOffset());
            this.offsetPanel.setVisibility(View.GONE);
            this.thresholdPanel.setVisibility(View.VISIBLE);
            this.lassoPanel.setVisibility(View.GONE);
            this.headerText.setText("Auto Remove Background");
        }
        if (buttonId == R.id.lasso_btn_lay) {
            this.offsetSeekBarLasso.setProgress(150 + this.editorView.getOffset());
            this.offsetPanel.setVisibility(View.GONE);
            this.thresholdPanel.setVisibility(View.GONE);
            this.lassoPanel.setVisibility(View.VISIBLE);
            this.headerText.setText(getResources().getString(R.string.lasso));
        }
        if (buttonId == R.id.restore_btn_lay) {
            this.offsetSeekBar.setProgress(150 + this.editorView.getOffset());
            this.offsetPanel.setVisibility(View.VISIBLE);
            this.thresholdPanel.setVisibility(View.GONE);
            this.lassoPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.restore));
        }
        if (buttonId == R.id.zoom_btn_lay) {
            this.offsetPanel.setVisibility(View.GONE);
            this.thresholdPanel.setVisibility(View.GONE);
            this.lassoPanel.setVisibility(View.GONE);
            this.headerText.setText(getResources().getString(R.string.zoom));
        }
        // maskView is visible only for restore; every other mode hides it.
        if (buttonId == R.id.restore_btn_lay) {
            this.maskView.setVisibility(View.VISIBLE);
        } else {
            this.maskView.setVisibility(View.GONE);
        }
        // Every mode except zoom passes the canvas's current X scale to the editor. Example: after
        // a pinch to 2.0 in zoom mode, picking erase calls setZoomLevel(2.0).
        if (buttonId != R.id.zoom_btn_lay) {
            this.editorView.setZoomLevel(this.mainCanvasLayout.getScaleX());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Both bitmaps are recycled and their references cleared; resultBitmap is static, so
        // clearing it here affects all users of the field.
        if (this.sourceBitmap != null) {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        if (resultBitmap != null) {
            resultBitmap.recycle();
            resultBitmap = null;
        }
        // When no image was imported, editorView is null, and the resulting NullPointerException
        // is caught and printed so that super.onDestroy still runs.
        try {
            if (this.editorView.progressDialog != null && this.editorView.progressDialog.isShowing()) {
                this.editorView.progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Puts all five mode icons and both rows of labels back to their unselected look; each mode
     * branch calls this and then highlights one button.
     */
    public void resetModeButtons() {
        this.autoButton.setImageResource(R.drawable.ic_auto);
        this.lassoButton.setImageResource(R.drawable.ic_extract);
        this.eraseButton.setImageResource(R.drawable.ic_manual);
        this.restoreButton.setImageResource(R.drawable.ic_restore);
        this.zoomButton.setImageResource(R.drawable.ic_zoom);
        Util.setTextColorRes(this, R.color.main_theme, this.autoLabelTop);
        Util.setTextColorRes(this, R.color.main_theme, this.lassoLabelTop);
        Util.setTextColorRes(this, R.color.main_theme, this.eraseLabelTop);
        Util.setTextColorRes(this, R.color.main_theme, this.restoreLabelTop);
        Util.setTextColorRes(this, R.color.main_theme, this.zoomLabelTop);
        Util.setTextColorRes(this, R.color.main_theme, this.autoLabel);
        Util.setTextColorRes(this, R.color.main_theme, this.lassoLabel);
        Util.setTextColorRes(this, R.color.main_theme, this.eraseLabel);
        Util.setTextColorRes(this, R.color.main_theme, this.restoreLabel);
        Util.setTextColorRes(this, R.color.main_theme, this.zoomLabel);
    }

    public final void setupEditorView() {
        // Order matters here. Both views get their bitmaps before sourceBitmap is recycled at the
        // end, and buildMaskBitmap also fills the static tileShader.
        this.editorView = new MaskEditorView(this);
        this.maskView = new ImageView(this);
        this.editorView.setImageBitmap(this.sourceBitmap);
        this.maskView.setImageBitmap(buildMaskBitmap(this.sourceBitmap));
        this.editorView.setEditingEnabled(false);
        this.editorView.setMODE(0);
        this.editorView.invalidate();
        // If progress changes, these fire their listeners with editorView already set: offset 225
        // - 150 = 75 and radius 18 + 2 = 20. setProgress does not call onStopTrackingTouch, so the
        // threshold reaches the editor only through a user drag.
        this.offsetSeekBar.setProgress(225);
        this.radiusSeekBar.setProgress(18);
        this.thresholdSeekBar.setProgress(20);
        RelativeLayout parentLayout = findViewById(R.id.main_rel_parent);
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) parentLayout.getLayoutParams();
        this.shaderView = new BrushCursorView(this);
        // The cursor view fills its parent.
        this.shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The brush cursor view is added to main_rel_parent and handed to the editor, not placed
        // inside mainCanvasLayout.
        parentLayout.addView(this.shaderView);
        this.editorView.setShaderView(this.shaderView);
        // The canvas is emptied and its scale reset to 1, so a new import starts unzoomed.
        // maskView is added before editorView and is therefore drawn beneath it.
        this.mainCanvasLayout.removeAllViews();
        this.mainCanvasLayout.setScaleX(1.0F);
        this.mainCanvasLayout.setScaleY(1.0F);
        this.mainCanvasLayout.addView(this.maskView);
        this.mainCanvasLayout.addView(this.editorView);
        // The unchanged params are set again, which requests a new layout of the parent after its
        // children changed.
        parentLayout.setLayoutParams(parentParams);
        this.editorView.invalidate();
        this.maskView.setVisibility(View.GONE);
        this.editorView.setUndoRedoListener(new EraserButtonStateListener(this));
        this.sourceBitmap.recycle();

        // proMode picks which app.eraser listener receives the editor's actions.
        if (this.proMode == true) {
            this.editorView.setActionListener(new EraserProgressListener(this));
        } else {
            this.editorView.setActionListener(new EraserUiListener(this));
        }
    }

    /**
     * Runs once, 1000 ms after onCreate. It shows the first pattern, tbg1, to match backgroundMode
     * 1, then imports the URI from the launching intent.
     */
    class InitialImageLoader implements Runnable {
        public InitialImageLoader() {
        }

        @Override
        public void run() {
            Activity_Edit_Eraser.this.backgroundView.setImageBitmap(Helpers.decodeResource(Activity_Edit_Eraser.this, R.drawable.tbg1, Activity_Edit_Eraser.this.canvasWidth, Activity_Edit_Eraser.this.canvasHeight));
            Activity_Edit_Eraser.background = Helpers.decodeResource(Activity_Edit_Eraser.this, R.drawable.tbg1);
            Activity_Edit_Eraser.this.loadImageFromUri(Activity_Edit_Eraser.this.getIntent().getData());
        }
    }

    /**
     * Maps progress to a signed offset by subtracting 150. Example: progress 100 gives -50 and 225
     * gives 75. Before setupEditorView, editorView is null and changes are ignored.
     */
    class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
        public OffsetSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (Activity_Edit_Eraser.this.editorView != null) {
                Activity_Edit_Eraser.this.editorView.setOffset(progress - 150);
                Activity_Edit_Eraser.this.editorView.invalidate();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Radius is progress plus 2, so progress 0 still gives a radius of 2. Changes apply and redraw
     * at once.
     */
    class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
        public RadiusSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (editorView != null) {
                editorView.setRadius(progress + 2);
                editorView.invalidate();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * Only the end of a drag applies the threshold, as 10 plus progress (20 gives 30). After that,
     * refreshMask recomputes the mask once instead of on every step.
     */
    class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
        public ThresholdSeekListener() {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (editorView != null) {
                editorView.setThreshold(10 + seekBar.getProgress());
                editorView.refreshMask();
            }
        }
    }
}
