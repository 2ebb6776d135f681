package com.quariria.nokey;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quariria.nokey.databinding.LayoutBigCommandViewBindingImpl;
import com.quariria.nokey.databinding.LayoutDialogInputVin2BindingImpl;
import com.quariria.nokey.databinding.LayoutDialogInputVinBindingImpl;
import com.quariria.nokey.databinding.LayoutInputVinSingleBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwConfirmCarBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwFinishBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwIngBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwOpeningBindingImpl;
import com.quariria.nokey.databinding.LayoutLiteVehicleCannotUseV3BindingImpl;
import com.quariria.nokey.databinding.LayoutOtaUpgradeFailBindingImpl;
import com.quariria.nokey.databinding.LayoutOtaUpgradeSuccessBindingImpl;
import com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3BindingImpl;
import com.quariria.nokey.databinding.LayoutRectangleCommandView44BindingImpl;
import com.quariria.nokey.databinding.LayoutShareKeySmsBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandView2BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandView44BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewLiteBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewPt2BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewPtBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewVwsdkBindingImpl;
import com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2BindingImpl;
import com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2VwBindingImpl;
import com.quariria.nokey.databinding.MineItemViewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAddNewVehicleBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAirConditionSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAutoTestBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideStepBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBleConnectBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBleDoctorBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBrandUpgradeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCar3dBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityChooseCountryCodeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityComponListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityContactUsBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityControlTimeoutSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCreateAccountEmailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCustomSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDarkModeSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDevelopSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrack2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailGoogleBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityEmailChangePasswordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityEmailForgotPasswordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGetVinBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGuideComfortableLockBindingImpl;

/**
 * Maps a layout id, together with the tag read from the root view, to the binding class for that
 * layout. Each successful call in this method builds a new binding and keeps no reference to it,
 * so two calls on the same view give two distinct objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

        // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
        private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                View view, int internalId, Object tag) {
            // Each id from 51 to 100 maps to exactly one tag string and one binding class, with no
            // gaps in the range. Adding, moving or renaming a layout here means keeping the case
            // number, the tag literal, the class and the message name in step.
            switch(internalId) {
                // Cases 65 to 71 are separate small command view layouts: plain, 2, 44, lite, pt,
                // pt2 and vwsdk. Each accepts only its own tag, so a view cannot be bound through
                // another variant's id.
                case 51: {
                    // The literal is on the left of equals, so a null tag compares false instead
                    // of throwing NullPointerException. A view with no tag therefore reaches the
                    // IllegalArgumentException below and reports "Received: null".
                    if ("layout/layout_big_command_view_0".equals(tag)) {
                        // "_44" is part of the layout name, as the error message shows. The tag
                        // still ends in "_0" after it, like every other case.
                        return new LayoutBigCommandViewBindingImpl(component, view);
                    }
                    // A tag mismatch throws instead of returning null. The id names one layout,
                    // but the view did not come from it, so building this binding over it would
                    // bind to views that are not there. The received tag is added to the message
                    // so the log shows which layout actually arrived.
                    throw new IllegalArgumentException("The tag for layout_big_command_view is invalid. Received: " + tag);
                }
                case 52: {
                    // smart_unlock_2 and smart_unlock_2_vw are different layouts with different
                    // classes. A tag from the _vw layout fails here and passes only in case 73.
                    if ("layout/layout_dialog_input_vin_0".equals(tag)) {
                        return new LayoutDialogInputVinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_input_vin is invalid. Received: " + tag);
                }
                case 53: {
                    // Cases 78 to 80 share the beginner_guide name stem. Because matching is
                    // exact, a tag from the finish or step layout is rejected here rather than
                    // bound as the plain guide screen.
                    if ("layout/layout_dialog_input_vin2_0".equals(tag)) {
                        return new LayoutDialogInputVin2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_input_vin2 is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/layout_input_vin_single_0".equals(tag)) {
                        return new LayoutInputVinSingleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_input_vin_single is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/layout_key_pair_vw_confirm_car_0".equals(tag)) {
                        return new LayoutKeyPairVwConfirmCarBindingImpl(component, view);
                    }
                    // driving_track2 is its own layout, apart from driving_track_detail and
                    // driving_track_list below. Only this exact tag passes.
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_confirm_car is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/layout_key_pair_vw_finish_0".equals(tag)) {
                        return new LayoutKeyPairVwFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_finish is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/layout_key_pair_vw_ing_0".equals(tag)) {
                        return new LayoutKeyPairVwIngBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_ing is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/layout_key_pair_vw_opening_0".equals(tag)) {
                        return new LayoutKeyPairVwOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_opening is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/layout_lite_vehicle_cannot_use_v3_0".equals(tag)) {
                        return new LayoutLiteVehicleCannotUseV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_lite_vehicle_cannot_use_v3 is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/layout_ota_upgrade_fail_0".equals(tag)) {
                        return new LayoutOtaUpgradeFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ota_upgrade_fail is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/layout_ota_upgrade_success_0".equals(tag)) {
                        return new LayoutOtaUpgradeSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ota_upgrade_success is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/layout_pro_vehicle_cannot_use_v3_0".equals(tag)) {
                        return new LayoutProVehicleCannotUseV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pro_vehicle_cannot_use_v3 is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/layout_rectangle_command_view_44_0".equals(tag)) {
                        return new LayoutRectangleCommandView44BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rectangle_command_view_44 is invalid. Received: " + tag);
                }
                case 64: {
                    // Every tag follows the same pattern: "layout/" + layout name + "_0". For
                    // example, the name layout_share_key_sms gives
                    // "layout/layout_share_key_sms_0". The name inside the error message is the
                    // same text without the prefix and suffix.
                    if ("layout/layout_share_key_sms_0".equals(tag)) {
                        return new LayoutShareKeySmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_share_key_sms is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/layout_small_command_view_0".equals(tag)) {
                        return new LayoutSmallCommandViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/layout_small_command_view_2_0".equals(tag)) {
                        return new LayoutSmallCommandView2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_2 is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/layout_small_command_view_44_0".equals(tag)) {
                        return new LayoutSmallCommandView44BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_44 is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/layout_small_command_view_lite_0".equals(tag)) {
                        return new LayoutSmallCommandViewLiteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_lite is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/layout_small_command_view_pt_0".equals(tag)) {
                        return new LayoutSmallCommandViewPtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_pt is invalid. Received: " + tag);
                }
                case 70: {
                    if ("layout/layout_small_command_view_pt2_0".equals(tag)) {
                        return new LayoutSmallCommandViewPt2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_pt2 is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/layout_small_command_view_vwsdk_0".equals(tag)) {
                        return new LayoutSmallCommandViewVwsdkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_vwsdk is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/layout_vehicle_smart_unlock_2_0".equals(tag)) {
                        return new LayoutVehicleSmartUnlock2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vehicle_smart_unlock_2 is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/layout_vehicle_smart_unlock_2_vw_0".equals(tag)) {
                        return new LayoutVehicleSmartUnlock2VwBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vehicle_smart_unlock_2_vw is invalid. Received: " + tag);
                }
                case 74: {
                    // The "layout/" prefix goes on every tag whatever the name begins with. So
                    // names starting with mine_ and nokey_ get it the same way as names starting
                    // with layout_.
                    if ("layout/mine_item_view_0".equals(tag)) {
                        return new MineItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_view is invalid. Received: " + tag);
                }
                case 75: {
                    // From this case on, the names begin with nokey_activity_. The rule is
                    // unchanged: the tag must equal "layout/" + name + "_0" exactly, or the call
                    // throws.
                    if ("layout/nokey_activity_add_new_vehicle_0".equals(tag)) {
                        return new NokeyActivityAddNewVehicleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_add_new_vehicle is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/nokey_activity_air_condition_setting_0".equals(tag)) {
                        return new NokeyActivityAirConditionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_air_condition_setting is invalid. Received: " + tag);
                }
                case 77: {
                    if ("layout/nokey_activity_auto_test_0".equals(tag)) {
                        return new NokeyActivityAutoTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_auto_test is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/nokey_activity_beginner_guide_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/nokey_activity_beginner_guide_finish_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide_finish is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/nokey_activity_beginner_guide_step_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide_step is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/nokey_activity_ble_connect_0".equals(tag)) {
                        return new NokeyActivityBleConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_ble_connect is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/nokey_activity_ble_doctor_0".equals(tag)) {
                        return new NokeyActivityBleDoctorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_ble_doctor is invalid. Received: " + tag);
                }
                case 83: {
                    if ("layout/nokey_activity_brand_upgrade_0".equals(tag)) {
                        return new NokeyActivityBrandUpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_brand_upgrade is invalid. Received: " + tag);
                }
                case 84: {
                    if ("layout/nokey_activity_car_3d_0".equals(tag)) {
                        return new NokeyActivityCar3dBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_car_3d is invalid. Received: " + tag);
                }
                case 85: {
                    if ("layout/nokey_activity_choose_country_code_0".equals(tag)) {
                        return new NokeyActivityChooseCountryCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_choose_country_code is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/nokey_activity_compon_list_0".equals(tag)) {
                        return new NokeyActivityComponListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_compon_list is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/nokey_activity_contact_us_0".equals(tag)) {
                        return new NokeyActivityContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_contact_us is invalid. Received: " + tag);
                }
                case 88: {
                    if ("layout/nokey_activity_control_timeout_setting_0".equals(tag)) {
                        return new NokeyActivityControlTimeoutSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_control_timeout_setting is invalid. Received: " + tag);
                }
                case 89: {
                    if ("layout/nokey_activity_create_account_email_0".equals(tag)) {
                        return new NokeyActivityCreateAccountEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_create_account_email is invalid. Received: " + tag);
                }
                case 90: {
                    if ("layout/nokey_activity_custom_setting_0".equals(tag)) {
                        return new NokeyActivityCustomSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_custom_setting is invalid. Received: " + tag);
                }
                case 91: {
                    if ("layout/nokey_activity_dark_mode_setting_0".equals(tag)) {
                        return new NokeyActivityDarkModeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_dark_mode_setting is invalid. Received: " + tag);
                }
                case 92: {
                    if ("layout/nokey_activity_develop_setting_0".equals(tag)) {
                        return new NokeyActivityDevelopSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_develop_setting is invalid. Received: " + tag);
                }
                case 93: {
                    if ("layout/nokey_activity_driving_track2_0".equals(tag)) {
                        return new NokeyActivityDrivingTrack2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track2 is invalid. Received: " + tag);
                }
                case 94: {
                    if ("layout/nokey_activity_driving_track_detail_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_detail is invalid. Received: " + tag);
                }
                case 95: {
                    if ("layout/nokey_activity_driving_track_detail_google_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackDetailGoogleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_detail_google is invalid. Received: " + tag);
                }
                case 96: {
                    if ("layout/nokey_activity_driving_track_list_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_list is invalid. Received: " + tag);
                }
                case 97: {
                    if ("layout/nokey_activity_email_change_password_0".equals(tag)) {
                        return new NokeyActivityEmailChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_email_change_password is invalid. Received: " + tag);
                }
                case 98: {
                    if ("layout/nokey_activity_email_forgot_password_0".equals(tag)) {
                        return new NokeyActivityEmailForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_email_forgot_password is invalid. Received: " + tag);
                }
                case 99: {
                    if ("layout/nokey_activity_get_vin_0".equals(tag)) {
                        // Only the get_vin layout's tag is accepted here. The input_vin dialog
                        // layouts in cases 52 to 54 have tags and classes of their own.
                        return new NokeyActivityGetVinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_get_vin is invalid. Received: " + tag);
                }
                // Case 100 is the upper end of this method's range. An id of 101 or more reaches
                // the null return below, not a tag check.
                case 100: {
                    if ("layout/nokey_activity_guide_comfortable_lock_0".equals(tag)) {
                        return new NokeyActivityGuideComfortableLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_guide_comfortable_lock is invalid. Received: " + tag);
                }
            }
            // Ids outside 51 to 100 match no case and return null rather than throwing. This lets
            // a caller tell an id this method does not cover apart from a covered id whose view
            // carries the wrong tag.
            return null;
        }

}
