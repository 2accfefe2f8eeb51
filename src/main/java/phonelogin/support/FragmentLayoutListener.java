/*
 * One-shot layout listener that passes measured heights to a fragment once its input area has been
 * laid out, so the fragment can size its layout. The constructor fixes the case: 0 for the
 * verify-code fragment and 1 for the phone-input fragment. onGlobalLayout casts the stored binding
 * and fragment back to the matching types.
 */
package phonelogin.support;

import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

import util.DisplayUtils;

public final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 pairs PlVerifyInputFrag with FragVerifyBinding and 1 pairs PlPhoneInputFrag with
     * PhoneInputBinding; the casts below depend on this pairing.
     */
    public final int layoutType;

    public final ViewBinding binding;

    public final Fragment fragment;


    public FragmentLayoutListener(PlVerifyInputFrag fragment, FragVerifyBinding binding) {
        this.layoutType = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    public FragmentLayoutListener(PlPhoneInputFrag fragment, PhoneInputBinding binding) {
        this.layoutType = 1;
        this.binding = binding;
        this.fragment = fragment;
    }


    @Override
    public void onGlobalLayout() {
        Fragment fragment = this.fragment;
        int type = this.layoutType;
        ViewBinding binding = this.binding;
        int contentHeight;
        FragVerifyBinding verifyBinding;
        PlVerifyInputFrag verifyFrag;
        switch (type) {
            case 0:
                verifyBinding = (FragVerifyBinding) binding;
                // Removing the listener first means the heights are read only once, on the first
                // layout after registration.
                verifyBinding.llInputVerifyArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                verifyFrag = (PlVerifyInputFrag) fragment;
                contentHeight = verifyBinding.llInputVerifyArea.getHeight();
                // Adds 20 dp to the measured area: an area 300 px tall, where dp(20) returns 60,
                // stores 360.
                verifyFrag.setAreaHeight(contentHeight + DisplayUtils.dp(20.0F));
                verifyFrag.adjustLayoutHeights(verifyBinding);
                break;
            case 1:
                PhoneInputBinding phoneBinding = (PhoneInputBinding) binding;
                phoneBinding.llInputPhoneArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PlPhoneInputFrag phoneFrag = (PlPhoneInputFrag) fragment;
                phoneFrag.setAreaHeight(phoneBinding.llInputPhoneArea.getHeight());
                // Both heights are stored before adjustContentHeight runs, since it comes last.
                phoneFrag.setBottomHeight(phoneBinding.csBottomRoot.getHeight());
                phoneFrag.adjustContentHeight();
                break;
        }

    }
}
