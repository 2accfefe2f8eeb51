/*
 * Holds typed references to all views of the main camera screen, inflated from
 * R.layout.main_camera. inflate is the entry point: it inflates the layout with no parent, finds
 * 30 children by id and passes them with the root to the constructor in a fixed order. The
 * constructor stores all 31 views in final fields. getRoot returns the ConstraintLayout root for
 * the caller to attach, after which the caller works through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.product.base.ui.FontTextView;
import com.brarevo.zallevan.filter.FilterSelectorView;
import com.brarevo.zallevan.home.ui.RecordOptionView;
import com.brarevo.zallevan.home.ui.ShotOptionView;
import com.brarevo.zallevan.home.ui.TabSwitchView;
import com.brarevo.zallevan.home.ui.TakePhotoOptionView;
import com.brarevo.zallevan.shot.BoxStackLayout;
import com.brarevo.zallevan.watermark.ui.WatermarkSuitView;
import com.brarevo.zallevan.R;

/**
 * The field order here differs from the constructor's parameter order; only the parameter order
 * has to match the arguments inflate passes.
 */
public final class MainCameraBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView flashButton;

    @NonNull
    public final AppCompatImageView galleryButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View previewMask;

    @NonNull
    public final View shutterButton;

    @NonNull
    public final FontTextView subtitleText;

    @NonNull
    public final AppCompatImageView switchCameraButton;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final FontTextView modeText;

    /**
     * Root of the inflated layout and the view getRoot returns; every other field is found by id
     * beneath it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * A ViewStub takes no space until inflated; after inflate() replaces it in the hierarchy, this
     * field still refers to the stub, not to the view that replaced it.
     */
    @NonNull
    public final ViewStub watermarkStub;

    @NonNull
    public final View divider;

    @NonNull
    public final View bottomBar;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references at
     * once; which views those are is not set in this class.
     */
    @NonNull
    public final Group controlGroup;

    @NonNull
    public final AppCompatImageView settingsButton;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final RecordOptionView recordOption;

    @NonNull
    public final FilterSelectorView filterSelector;

    @NonNull
    public final ShotOptionView shotOption;

    @NonNull
    public final BoxStackLayout boxStack;

    @NonNull
    public final View topBar;

    /**
     * Found under R.id.camera_mode_scroller_v, the one lookup in inflate whose id does not follow
     * the field's name.
     */
    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TakePhotoOptionView takePhotoOption;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final View focusView;

    @NonNull
    public final TabSwitchView tabSwitch;

    @NonNull
    public final WatermarkSuitView watermarkSuit;
    /** The white flash over the preview when a photo is taken. */
    @NonNull
    public final View viewShutterAnimation;
    /** The recording time. */
    @NonNull
    public final TextView tvDuration;

    /**
     * Parameters are matched only by position, and many share a type: four AppCompatImageView,
     * three FontTextView, four TextView and eight plain View. A swapped pair therefore compiles
     * and shows up only at run time.
     */
    public MainCameraBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull FontTextView titleText, @NonNull FontTextView subtitleText,
            @NonNull TabSwitchView tabSwitch, @NonNull FontTextView modeText,
            @NonNull View bottomBar, @NonNull TextView hintText,
            @NonNull Group controlGroup, @NonNull AppCompatImageView flashButton,
            @NonNull AppCompatImageView switchCameraButton,
            @NonNull AppCompatImageView galleryButton, @NonNull AppCompatImageView settingsButton,
            @NonNull View previewMask, @NonNull LinearLayout optionsLayout,
            @NonNull RecordOptionView recordOption, @NonNull View shutterButton,
            @NonNull FilterSelectorView filterSelector, @NonNull ShotOptionView shotOption,
            @NonNull BoxStackLayout boxStack, @NonNull View topBar,
            @NonNull ViewStub watermarkStub, @NonNull HorizontalScrollView scrollView,
            @NonNull TakePhotoOptionView takePhotoOption, @NonNull View overlay,
            @NonNull TextView timeText, @NonNull TextView dateText,
            @NonNull View focusView, @NonNull WatermarkSuitView watermarkSuit,
            @NonNull View viewShutterAnimation, @NonNull TextView tvDuration) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabSwitch = tabSwitch;
        this.modeText = modeText;
        this.bottomBar = bottomBar;
        this.hintText = hintText;
        this.controlGroup = controlGroup;
        this.flashButton = flashButton;
        this.switchCameraButton = switchCameraButton;
        this.galleryButton = galleryButton;
        this.settingsButton = settingsButton;
        this.previewMask = previewMask;
        this.optionsLayout = optionsLayout;
        this.recordOption = recordOption;
        this.shutterButton = shutterButton;
        this.filterSelector = filterSelector;
        this.shotOption = shotOption;
        this.boxStack = boxStack;
        this.topBar = topBar;
        this.watermarkStub = watermarkStub;
        this.scrollView = scrollView;
        this.takePhotoOption = takePhotoOption;
        this.overlay = overlay;
        this.timeText = timeText;
        this.dateText = dateText;
        this.focusView = focusView;
        this.watermarkSuit = watermarkSuit;
        this.viewShutterAnimation = viewShutterAnimation;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


    /**
     * The result is detached. With a null parent, the root's own layout_ attributes have no parent
     * type to become LayoutParams, so the caller supplies params when attaching it.
     */
    @NonNull
    public static MainCameraBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.main_camera, null, false);
        // The root cast requires the layout's root to be a ConstraintLayout. Each findViewById
        // result goes straight into the constructor, with its generic type inferred from the
        // matching parameter. A view of another class under an id throws ClassCastException here,
        // and an id with no matching view yields null, which is stored as is.
        return new MainCameraBinding((ConstraintLayout) root, root.findViewById(R.id.divider),
                root.findViewById(R.id.title_text), root.findViewById(R.id.subtitle_text),
                root.findViewById(R.id.tab_switch), root.findViewById(R.id.mode_text),
                root.findViewById(R.id.bottom_bar), root.findViewById(R.id.hint_text),
                root.findViewById(R.id.control_group), root.findViewById(R.id.flash_button),
                root.findViewById(R.id.switch_camera_button),
                root.findViewById(R.id.gallery_button), root.findViewById(R.id.settings_button),
                root.findViewById(R.id.preview_mask), root.findViewById(R.id.options_layout),
                root.findViewById(R.id.record_option), root.findViewById(R.id.shutter_button),
                root.findViewById(R.id.filter_selector), root.findViewById(R.id.shot_option),
                root.findViewById(R.id.box_stack), root.findViewById(R.id.top_bar),
                root.findViewById(R.id.watermark_stub), root.findViewById(R.id.camera_mode_scroller_v),
                root.findViewById(R.id.take_photo_option), root.findViewById(R.id.overlay),
                root.findViewById(R.id.time_text), root.findViewById(R.id.date_text),
                root.findViewById(R.id.focus_view), root.findViewById(R.id.watermark_suit),
                root.findViewById(R.id.view_shutter_animation), root.findViewById(R.id.tv_duration));
    }
}
