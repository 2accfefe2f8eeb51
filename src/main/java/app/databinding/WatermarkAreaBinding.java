/*
 * Holds the views of a watermark area layout: a root typed as plain View and a
 * WaterMarkShowAreaView. Fields rootView and watermarkArea are set once in the constructor, and
 * getRoot returns rootView as given.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brarevo.zallevan.watermark.ui.WaterMarkShowAreaView;

/**
 * 带 ViewStub 和水印展示区域的布局。
 */
public final class WatermarkAreaBinding implements ViewBinding {
    /** 根容器。 */
    @NonNull
    public final View rootView;

    /** 水印展示区域。 */
    @NonNull
    public final WaterMarkShowAreaView watermarkArea;

    public WatermarkAreaBinding(@NonNull View rootView, @NonNull ViewStub viewStub, @NonNull WaterMarkShowAreaView watermarkArea) {
        this.rootView = rootView;
        this.watermarkArea = watermarkArea;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }


}
