package com.quariria.nokey;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quariria.nokey.databinding.NokeyActivityGuidePeLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGuideSmartLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityHondaKeyGenerateFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityHondaSelectKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityQuaririaWebViewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyBestPracticeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcStartBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairNoticeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairVwBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKydzTiDevelopingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLanguageSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLicenseFragmentBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnFailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectActiveKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectBrandBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectModeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleKeyGenerationBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKey2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuy2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeySend2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyShareSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNfcBuyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNfcListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyLoginBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyMainBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyMineBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityPaymentReslutBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityQrScanBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityServerUpgradeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySettingYuancheKeyAutoLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityShareKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySimpleWebviewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySmartFunctionFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySmartGuideWebBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaCheckVersionBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaRecordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeLiteBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserEditNicknameBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserIntelligentServiceBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserMessageCenterBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserSettinAppVersionCheckBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper, which the runtime asks for the binding that
 * belongs to an inflated layout id. Only the layouts listed in the switch below are resolved by
 * this method.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id to the generated binding class for that layout, checking the tag first.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Only ids 101 through 150 are handled here. Any other id skips the switch and reaches the
    // final return, so an unknown id yields null rather than an exception. Callers therefore see
    // two different failures: null for an id outside this range, and IllegalArgumentException for
    // a known id whose tag does not match.
    switch(internalId) {
      // Each case pairs one id with exactly one layout. The ids are consecutive and follow the
      // alphabetical order of the layout names; for example, 125 love_key2 sorts before 126
      // love_key_buy because '2' precedes '_'. A new case needs an unused id, since a duplicate
      // case label does not compile.
      case 101: {
        // The string literal is the receiver of equals, so a null tag or a tag that is not a
        // String fails the test and falls through to the throw instead of raising
        // NullPointerException. In that case the message ends in "Received: null". Every case
        // below behaves the same way.
        if ("layout/nokey_activity_guide_pe_lock_0".equals(tag)) {
          return new NokeyActivityGuidePeLockBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix and
        // appends whatever tag was received. This puts a mismatched layout tag directly in the
        // stack trace.
        throw new IllegalArgumentException("The tag for nokey_activity_guide_pe_lock is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/nokey_activity_guide_smart_lock_0".equals(tag)) {
          return new NokeyActivityGuideSmartLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_guide_smart_lock is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/nokey_activity_honda_key_generate_finish_0".equals(tag)) {
          return new NokeyActivityHondaKeyGenerateFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_honda_key_generate_finish is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/nokey_activity_honda_select_key_0".equals(tag)) {
          return new NokeyActivityHondaSelectKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_honda_select_key is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/nokey_activity_quariria_web_view_0".equals(tag)) {
          return new NokeyActivityQuaririaWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_quariria_web_view is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/nokey_activity_key_best_practice_0".equals(tag)) {
          return new NokeyActivityKeyBestPracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_best_practice is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/nokey_activity_key_pair_for_cc_result_0".equals(tag)) {
          return new NokeyActivityKeyPairForCcResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_for_cc_result is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/nokey_activity_key_pair_for_cc_start_0".equals(tag)) {
          return new NokeyActivityKeyPairForCcStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_for_cc_start is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/nokey_activity_key_pair_guide_0".equals(tag)) {
          return new NokeyActivityKeyPairGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_guide is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/nokey_activity_key_pair_notice_0".equals(tag)) {
          return new NokeyActivityKeyPairNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_notice is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/nokey_activity_key_pair_result_0".equals(tag)) {
          return new NokeyActivityKeyPairResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_result is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/nokey_activity_key_pair_result_success_0".equals(tag)) {
          return new NokeyActivityKeyPairResultSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_result_success is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/nokey_activity_key_pair_vw_0".equals(tag)) {
          return new NokeyActivityKeyPairVwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_vw is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/nokey_activity_kydz_ti_developing_0".equals(tag)) {
          return new NokeyActivityKydzTiDevelopingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_kydz_ti_developing is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/nokey_activity_language_setting_0".equals(tag)) {
          return new NokeyActivityLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_language_setting is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/nokey_activity_license_fragment_0".equals(tag)) {
          return new NokeyActivityLicenseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_license_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/nokey_activity_lite_key_generation_finish_to_learn_0".equals(tag)) {
          return new NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_generation_finish_to_learn is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/nokey_activity_lite_key_to_learn_0".equals(tag)) {
          return new NokeyActivityLiteKeyToLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_to_learn is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/nokey_activity_lite_key_to_learn_fail_0".equals(tag)) {
          return new NokeyActivityLiteKeyToLearnFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_to_learn_fail is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/nokey_activity_lite_select_active_key_0".equals(tag)) {
          return new NokeyActivityLiteSelectActiveKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_active_key is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/nokey_activity_lite_select_brand_0".equals(tag)) {
          return new NokeyActivityLiteSelectBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_brand is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/nokey_activity_lite_select_mode_0".equals(tag)) {
          return new NokeyActivityLiteSelectModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_mode is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/nokey_activity_lite_vehicle_key_generation_0".equals(tag)) {
          return new NokeyActivityLiteVehicleKeyGenerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_vehicle_key_generation is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/nokey_activity_lite_vehicle_setting_0".equals(tag)) {
          return new NokeyActivityLiteVehicleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_vehicle_setting is invalid. Received: " + tag);
      }
      case 125: {
        // The tags for 125, 126 and 127 differ only in their middle or final characters. Because
        // the comparison is exact and case-sensitive, each id accepts only its own full tag and
        // never a prefix or a near match.
        if ("layout/nokey_activity_love_key2_0".equals(tag)) {
          return new NokeyActivityLoveKey2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key2 is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/nokey_activity_love_key_buy_0".equals(tag)) {
          return new NokeyActivityLoveKeyBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_buy is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/nokey_activity_love_key_buy2_0".equals(tag)) {
          return new NokeyActivityLoveKeyBuy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_buy2 is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/nokey_activity_love_key_send2_0".equals(tag)) {
          return new NokeyActivityLoveKeySend2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_send2 is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/nokey_activity_love_key_share_success_0".equals(tag)) {
          return new NokeyActivityLoveKeyShareSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_share_success is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/nokey_activity_nfc_buy_0".equals(tag)) {
          return new NokeyActivityNfcBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nfc_buy is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/nokey_activity_nfc_list_0".equals(tag)) {
          return new NokeyActivityNfcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nfc_list is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/nokey_activity_nokey_login_0".equals(tag)) {
          return new NokeyActivityNokeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_login is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/nokey_activity_nokey_main_0".equals(tag)) {
          return new NokeyActivityNokeyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_main is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/nokey_activity_nokey_mine_0".equals(tag)) {
          return new NokeyActivityNokeyMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_mine is invalid. Received: " + tag);
      }
      case 135: {
        // The tag string, the binding class name and the layout name must agree character for
        // character, including the spelling "reslut" as it stands. Renaming the layout without
        // updating this string makes this case throw for every view.
        if ("layout/nokey_activity_payment_reslut_0".equals(tag)) {
          return new NokeyActivityPaymentReslutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_payment_reslut is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/nokey_activity_qr_scan_0".equals(tag)) {
          return new NokeyActivityQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_qr_scan is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/nokey_activity_server_upgrade_0".equals(tag)) {
          return new NokeyActivityServerUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_server_upgrade is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/nokey_activity_setting_yuanche_key_auto_lock_0".equals(tag)) {
          return new NokeyActivitySettingYuancheKeyAutoLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_setting_yuanche_key_auto_lock is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/nokey_activity_share_key_0".equals(tag)) {
          return new NokeyActivityShareKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_share_key is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/nokey_activity_simple_webview_0".equals(tag)) {
          return new NokeyActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_simple_webview is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/nokey_activity_smart_function_finish_0".equals(tag)) {
          return new NokeyActivitySmartFunctionFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_smart_function_finish is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/nokey_activity_smart_guide_web_0".equals(tag)) {
          return new NokeyActivitySmartGuideWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_smart_guide_web is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/nokey_activity_update_ota_check_version_0".equals(tag)) {
          return new NokeyActivityUpdateOtaCheckVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_check_version is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/nokey_activity_update_ota_record_0".equals(tag)) {
          return new NokeyActivityUpdateOtaRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_record is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/nokey_activity_update_ota_subscribe_0".equals(tag)) {
          return new NokeyActivityUpdateOtaSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_subscribe is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/nokey_activity_update_ota_subscribe_lite_0".equals(tag)) {
          return new NokeyActivityUpdateOtaSubscribeLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_subscribe_lite is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/nokey_activity_user_edit_nickname_0".equals(tag)) {
          return new NokeyActivityUserEditNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_edit_nickname is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/nokey_activity_user_intelligent_service_0".equals(tag)) {
          return new NokeyActivityUserIntelligentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_intelligent_service is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/nokey_activity_user_message_center_0".equals(tag)) {
          return new NokeyActivityUserMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_message_center is invalid. Received: " + tag);
      }
      case 150: {
        // The same exact-match rule applies to "settin" here. The tag, the class name and the
        // layout name must change together, or this id will always throw.
        if ("layout/nokey_activity_user_settin_app_version_check_0".equals(tag)) {
          return new NokeyActivityUserSettinAppVersionCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_settin_app_version_check is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 101..150, because every case in the switch either
    // returns a new binding or throws.
    return null;
  }
}
