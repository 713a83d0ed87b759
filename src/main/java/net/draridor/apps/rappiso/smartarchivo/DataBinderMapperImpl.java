/*
 * Turns Android layout resource ids and root-view tags into the matching binding objects for 37
 * layouts, and answers the data binding library's lookups for layout ids and variable names. A
 * layout id from R.layout is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local
 * number from 1 to 37. That number selects a switch case, which compares the root view's tag with
 * one exact string before constructing the binding. In the other direction, getLayoutId turns such
 * a tag back into the R.layout id through InnerLayoutIdLookup, and convertBrIdToString maps
 * numeric variable ids to names through InnerBrLookup. The constants, the lookup table, the switch
 * and the tag map must stay in step, or a layout is either never bound or rejected.
 */
package net.draridor.apps.rappiso.smartarchivo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.databinding.CheckObjectiveRecordsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogBoreholeFactorEnterProbesBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogBoreholeFactorSyringeBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogCartridgeEnterActivityBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogCheckEnterValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDebugPayloadEnterNumericalFragmentBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDebugPayloadEnterTextualFragmentBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDoubleStripeEnterMethodOneBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogDoubleStripeEnterMethodTwoBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogFilterEnterFractionsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogFreetextEnterValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogMasterBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogMolybdenumBreakthroughBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogNotificationBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRadiochemicalPurityEnterBatchInfoBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordAddCommentBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordCheckBadValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRecordCheckGoodValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogRinsedFilterEnterFractionsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogSingleSelectSelectValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogSingleStripeEnterActivityBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogTlcScannerEnterValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogTypedValueEnterValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogYeildPayloadEnterNumericalDataBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectCheckBadValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectCheckGoodValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectEnterValueBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.DialogZeroEffectNotificationBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.FacilitiesBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.FragmentBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.FreetextRecordsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.LoginBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.MainBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.NavigationBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.SingleSelectRecordsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.TypedValueRecordsBindingImpl;
import net.draridor.apps.rappiso.smartarchivo.databinding.ValueObjectiveRecordsBindingImpl;

/**
 * Instances hold no state of their own: every table is static and filled once, when the outer
 * class or one of the nested lookup classes is first initialised, so any number of instances share
 * the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 37 without gaps. They must stay distinct and greater than zero,
   * because the lookup table yields 0 for an unknown layout id and getDataBinder reads any value
   * that is not positive as a layout it does not handle.
   */
  private static final int LAYOUT_CHECKOBJECTIVERECORDS = 1;

  private static final int LAYOUT_DIALOGBOREHOLEFACTORENTERPROBES = 2;

  private static final int LAYOUT_DIALOGBOREHOLEFACTORSYRINGE = 3;

  private static final int LAYOUT_DIALOGCARTRIDGEENTERACTIVITY = 4;

  private static final int LAYOUT_DIALOGCHECKENTERVALUE = 5;

  private static final int LAYOUT_DIALOGDEBUGPAYLOADENTERNUMERICALFRAGMENT = 6;

  private static final int LAYOUT_DIALOGDEBUGPAYLOADENTERTEXTUALFRAGMENT = 7;

  private static final int LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODONE = 8;

  private static final int LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODTWO = 9;

  private static final int LAYOUT_DIALOGFILTERENTERFRACTIONS = 10;

  private static final int LAYOUT_DIALOGFREETEXTENTERVALUE = 11;

  private static final int LAYOUT_DIALOGMASTER = 12;

  private static final int LAYOUT_DIALOGMOLYBDENUMBREAKTHROUGH = 13;

  private static final int LAYOUT_DIALOGNOTIFICATION = 14;

  private static final int LAYOUT_DIALOGRADIOCHEMICALPURITYENTERBATCHINFO = 15;

  private static final int LAYOUT_DIALOGRECORDADDCOMMENT = 16;

  private static final int LAYOUT_DIALOGRECORDCHECKBADVALUE = 17;

  private static final int LAYOUT_DIALOGRECORDCHECKGOODVALUE = 18;

  private static final int LAYOUT_DIALOGRINSEDFILTERENTERFRACTIONS = 19;

  private static final int LAYOUT_DIALOGSINGLESELECTSELECTVALUE = 20;

  private static final int LAYOUT_DIALOGSINGLESTRIPEENTERACTIVITY = 21;

  private static final int LAYOUT_DIALOGTLCSCANNERENTERVALUE = 22;

  private static final int LAYOUT_DIALOGTYPEDVALUEENTERVALUE = 23;

  private static final int LAYOUT_DIALOGYEILDPAYLOADENTERNUMERICALDATA = 24;

  private static final int LAYOUT_DIALOGZEROEFFECTCHECKBADVALUE = 25;

  private static final int LAYOUT_DIALOGZEROEFFECTCHECKGOODVALUE = 26;

  private static final int LAYOUT_DIALOGZEROEFFECTENTERVALUE = 27;

  private static final int LAYOUT_DIALOGZEROEFFECTNOTIFICATION = 28;

  private static final int LAYOUT_FACILITIES = 29;

  private static final int LAYOUT_FRAGMENT = 30;

  private static final int LAYOUT_FREETEXTRECORDS = 31;

  private static final int LAYOUT_LOGIN = 32;

  private static final int LAYOUT_MAIN = 33;

  private static final int LAYOUT_NAVIGATION = 34;

  private static final int LAYOUT_SINGLESELECTRECORDS = 35;

  private static final int LAYOUT_TYPEDVALUERECORDS = 36;

  /**
   * This is the highest local number. A new layout would take 38 and needs a put in the static
   * block below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VALUEOBJECTIVERECORDS = 37;

  /**
   * Maps R.layout resource ids, which are large and scattered ints, to the dense local numbers
   * above. SparseIntArray.get returns 0 for an absent key, so lookups need neither boxing nor a
   * null check. The capacity of 37 equals the number of puts, so the array does not grow while it
   * is being filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once, during class initialisation, before any getDataBinder call can read the table.
    // Example: R.layout.login is stored with the value 32 (LAYOUT_LOGIN), so a later
    // get(R.layout.login) returns 32 and selects the login case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_objective_records, LAYOUT_CHECKOBJECTIVERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_borehole_factor_enter_probes, LAYOUT_DIALOGBOREHOLEFACTORENTERPROBES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_borehole_factor_syringe, LAYOUT_DIALOGBOREHOLEFACTORSYRINGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cartridge_enter_activity, LAYOUT_DIALOGCARTRIDGEENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_enter_value, LAYOUT_DIALOGCHECKENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug_payload_enter_numerical_fragment, LAYOUT_DIALOGDEBUGPAYLOADENTERNUMERICALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_debug_payload_enter_textual_fragment, LAYOUT_DIALOGDEBUGPAYLOADENTERTEXTUALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_stripe_enter_method_one, LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_stripe_enter_method_two, LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter_enter_fractions, LAYOUT_DIALOGFILTERENTERFRACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_freetext_enter_value, LAYOUT_DIALOGFREETEXTENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_master, LAYOUT_DIALOGMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_molybdenum_breakthrough, LAYOUT_DIALOGMOLYBDENUMBREAKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_radiochemical_purity_enter_batch_info, LAYOUT_DIALOGRADIOCHEMICALPURITYENTERBATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_add_comment, LAYOUT_DIALOGRECORDADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_check_bad_value, LAYOUT_DIALOGRECORDCHECKBADVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_check_good_value, LAYOUT_DIALOGRECORDCHECKGOODVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rinsed_filter_enter_fractions, LAYOUT_DIALOGRINSEDFILTERENTERFRACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_select_select_value, LAYOUT_DIALOGSINGLESELECTSELECTVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_stripe_enter_activity, LAYOUT_DIALOGSINGLESTRIPEENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tlc_scanner_enter_value, LAYOUT_DIALOGTLCSCANNERENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_typed_value_enter_value, LAYOUT_DIALOGTYPEDVALUEENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yeild_payload_enter_numerical_data, LAYOUT_DIALOGYEILDPAYLOADENTERNUMERICALDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_effect_check_bad_value, LAYOUT_DIALOGZEROEFFECTCHECKBADVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_effect_check_good_value, LAYOUT_DIALOGZEROEFFECTCHECKGOODVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_effect_enter_value, LAYOUT_DIALOGZEROEFFECTENTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zero_effect_notification, LAYOUT_DIALOGZEROEFFECTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.facilities, LAYOUT_FACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment, LAYOUT_FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.freetext_records, LAYOUT_FREETEXTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation, LAYOUT_NAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_select_records, LAYOUT_SINGLESELECTRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.typed_value_records, LAYOUT_TYPEDVALUERECORDS);
    // Each R.layout id appears once as a key, so no put replaces an earlier one and the table ends
    // with exactly 37 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.value_objective_records, LAYOUT_VALUEOBJECTIVERECORDS);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of the 37
   * layouts, and throws RuntimeException when the view has no tag. It throws
   * IllegalArgumentException when the tag differs from the one string expected for that layout.
   * Otherwise it returns a binding built from the component and the view. Each successful call
   * constructs a new binding object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here and skips straight to the final return null, without
    // reading the view's tag at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The only positive values the table holds are the local numbers 1 to 37, so the tag is read
    // only for layouts this class knows.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case. It can be any Object, but only a String
      // equal to the expected text will match.
      final Object tag = view.getTag();
      // A missing tag fails here with its own message before any case runs, so it is never
      // reported as a mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each value from 1 to 37 has a case that either returns or
      // throws, and the table stores no other positive value, so control never leaves the switch
      // normally.
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKOBJECTIVERECORDS: {
          // The literal is on the left of equals, so a tag of another type gives false instead of
          // throwing a cast or null error. For example, a view tagged "layout/login_0" fails this
          // test and reaches the throw below, even though that tag is valid for another layout.
          if ("layout/check_objective_records_0".equals(tag)) {
            return new CheckObjectiveRecordsBindingImpl(component, view);
          }
          // The message names both the layout that was asked for and the tag that was received, so
          // the mismatched pair can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for check_objective_records is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOREHOLEFACTORENTERPROBES: {
          if ("layout/dialog_borehole_factor_enter_probes_0".equals(tag)) {
            return new DialogBoreholeFactorEnterProbesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_borehole_factor_enter_probes is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOREHOLEFACTORSYRINGE: {
          if ("layout/dialog_borehole_factor_syringe_0".equals(tag)) {
            return new DialogBoreholeFactorSyringeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_borehole_factor_syringe is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARTRIDGEENTERACTIVITY: {
          if ("layout/dialog_cartridge_enter_activity_0".equals(tag)) {
            return new DialogCartridgeEnterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cartridge_enter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKENTERVALUE: {
          if ("layout/dialog_check_enter_value_0".equals(tag)) {
            return new DialogCheckEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_enter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEBUGPAYLOADENTERNUMERICALFRAGMENT: {
          if ("layout/dialog_debug_payload_enter_numerical_fragment_0".equals(tag)) {
            return new DialogDebugPayloadEnterNumericalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_debug_payload_enter_numerical_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEBUGPAYLOADENTERTEXTUALFRAGMENT: {
          if ("layout/dialog_debug_payload_enter_textual_fragment_0".equals(tag)) {
            return new DialogDebugPayloadEnterTextualFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_debug_payload_enter_textual_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODONE: {
          if ("layout/dialog_double_stripe_enter_method_one_0".equals(tag)) {
            return new DialogDoubleStripeEnterMethodOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_double_stripe_enter_method_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLESTRIPEENTERMETHODTWO: {
          if ("layout/dialog_double_stripe_enter_method_two_0".equals(tag)) {
            return new DialogDoubleStripeEnterMethodTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_double_stripe_enter_method_two is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILTERENTERFRACTIONS: {
          if ("layout/dialog_filter_enter_fractions_0".equals(tag)) {
            return new DialogFilterEnterFractionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter_enter_fractions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFREETEXTENTERVALUE: {
          if ("layout/dialog_freetext_enter_value_0".equals(tag)) {
            return new DialogFreetextEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_freetext_enter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMASTER: {
          if ("layout/dialog_master_0".equals(tag)) {
            return new DialogMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_master is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOLYBDENUMBREAKTHROUGH: {
          if ("layout/dialog_molybdenum_breakthrough_0".equals(tag)) {
            return new DialogMolybdenumBreakthroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_molybdenum_breakthrough is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTIFICATION: {
          if ("layout/dialog_notification_0".equals(tag)) {
            return new DialogNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRADIOCHEMICALPURITYENTERBATCHINFO: {
          if ("layout/dialog_radiochemical_purity_enter_batch_info_0".equals(tag)) {
            return new DialogRadiochemicalPurityEnterBatchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_radiochemical_purity_enter_batch_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDADDCOMMENT: {
          if ("layout/dialog_record_add_comment_0".equals(tag)) {
            return new DialogRecordAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDCHECKBADVALUE: {
          if ("layout/dialog_record_check_bad_value_0".equals(tag)) {
            return new DialogRecordCheckBadValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_check_bad_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDCHECKGOODVALUE: {
          if ("layout/dialog_record_check_good_value_0".equals(tag)) {
            return new DialogRecordCheckGoodValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_check_good_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINSEDFILTERENTERFRACTIONS: {
          if ("layout/dialog_rinsed_filter_enter_fractions_0".equals(tag)) {
            return new DialogRinsedFilterEnterFractionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rinsed_filter_enter_fractions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLESELECTSELECTVALUE: {
          if ("layout/dialog_single_select_select_value_0".equals(tag)) {
            return new DialogSingleSelectSelectValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_select_select_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLESTRIPEENTERACTIVITY: {
          if ("layout/dialog_single_stripe_enter_activity_0".equals(tag)) {
            return new DialogSingleStripeEnterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_stripe_enter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTLCSCANNERENTERVALUE: {
          if ("layout/dialog_tlc_scanner_enter_value_0".equals(tag)) {
            return new DialogTlcScannerEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tlc_scanner_enter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTYPEDVALUEENTERVALUE: {
          if ("layout/dialog_typed_value_enter_value_0".equals(tag)) {
            return new DialogTypedValueEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_typed_value_enter_value is invalid. Received: " + tag);
        }
        // The tag text repeats the layout name letter for letter, spelling included. Renaming the
        // layout file means changing this string, the put in the static block and the key in
        // InnerLayoutIdLookup together.
        case  LAYOUT_DIALOGYEILDPAYLOADENTERNUMERICALDATA: {
          if ("layout/dialog_yeild_payload_enter_numerical_data_0".equals(tag)) {
            return new DialogYeildPayloadEnterNumericalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yeild_payload_enter_numerical_data is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZEROEFFECTCHECKBADVALUE: {
          if ("layout/dialog_zero_effect_check_bad_value_0".equals(tag)) {
            return new DialogZeroEffectCheckBadValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zero_effect_check_bad_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZEROEFFECTCHECKGOODVALUE: {
          if ("layout/dialog_zero_effect_check_good_value_0".equals(tag)) {
            return new DialogZeroEffectCheckGoodValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zero_effect_check_good_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZEROEFFECTENTERVALUE: {
          if ("layout/dialog_zero_effect_enter_value_0".equals(tag)) {
            return new DialogZeroEffectEnterValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zero_effect_enter_value is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZEROEFFECTNOTIFICATION: {
          if ("layout/dialog_zero_effect_notification_0".equals(tag)) {
            return new DialogZeroEffectNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zero_effect_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FACILITIES: {
          if ("layout/facilities_0".equals(tag)) {
            return new FacilitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT: {
          if ("layout/fragment_0".equals(tag)) {
            return new FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FREETEXTRECORDS: {
          if ("layout/freetext_records_0".equals(tag)) {
            return new FreetextRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for freetext_records is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(c, v, R.layout.login) looks up 32 and reads v's tag. The
        // tag "layout/login_0" yields a new LoginBindingImpl, while "layout/main_0" throws
        // IllegalArgumentException.
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATION: {
          if ("layout/navigation_0".equals(tag)) {
            return new NavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLESELECTRECORDS: {
          if ("layout/single_select_records_0".equals(tag)) {
            return new SingleSelectRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_select_records is invalid. Received: " + tag);
        }
        case  LAYOUT_TYPEDVALUERECORDS: {
          if ("layout/typed_value_records_0".equals(tag)) {
            return new TypedValueRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for typed_value_records is invalid. Received: " + tag);
        }
        // This is the last case, and it follows the same pattern as all the others: an exact tag
        // match constructs the binding, and anything else throws with the layout name and the
        // received tag.
        case  LAYOUT_VALUEOBJECTIVERECORDS: {
          if ("layout/value_objective_records_0".equals(tag)) {
            return new ValueObjectiveRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for value_objective_records is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every known layout either returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for
   * layouts not in the table. For a known layout it requires the first view to carry a tag,
   * throwing RuntimeException otherwise, and then also returns null. No binding object is built on
   * this path for any of the 37 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, since indexing an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout was found in
    // the table.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to the R.layout id, where 0 signals no match. Example:
   * "layout/navigation_0" returns R.layout.navigation. "layout/navigation" without the suffix
   * returns 0, because the whole string must match a key.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. The map holds no null key, so the result would be 0 either way, but
    // this also avoids initialising InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills its map. Later calls reuse
    // the same map.
    Integer localizedLayoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before the value is unboxed to int, because unboxing a missing entry
    // would throw NullPointerException.
    return localizedLayoutId == null ? 0 : localizedLayoutId;
  }

  /**
   * Maps a numeric variable id to its name through InnerBrLookup: 0 gives "_all", 1 gives "input",
   * and any other id gives null, which is handed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String localizedId = InnerBrLookup.sKeys.get(localId);
    return localizedId;
  }

  /**
   * Returns a new list on every call, holding one new instance of the data binding library's
   * base-adapters mapper. Each caller gets its own list, so changing it does not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in its own nested class means it is filled only when convertBrIdToString
   * first reads it, not when the outer class loads. The JVM runs the static block once, under its
   * class-initialisation lock, so concurrent first calls see a fully filled table.
   */
  private static class InnerBrLookup {
    /**
     * Only ids 0 and 1 are stored, and a capacity of 2 fits them exactly. An id used by a binding
     * but missing here converts to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "input");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag accepted there appears here as a key
   * with its R.layout id, so getLayoutId and getDataBinder agree on which tag belongs to which
   * layout. Like InnerBrLookup, this class is initialised on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 37 entries, one per layout. The keys are distinct strings, so no put overwrites
     * another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key is "layout/" followed by the layout name and "_0". The value is the R.layout id,
      // not the local number stored in INTERNAL_LAYOUT_ID_LOOKUP, so the two tables hold different
      // kinds of values and cannot stand in for each other.
      sKeys.put("layout/check_objective_records_0", R.layout.check_objective_records);
      sKeys.put("layout/dialog_borehole_factor_enter_probes_0", R.layout.dialog_borehole_factor_enter_probes);
      sKeys.put("layout/dialog_borehole_factor_syringe_0", R.layout.dialog_borehole_factor_syringe);
      sKeys.put("layout/dialog_cartridge_enter_activity_0", R.layout.dialog_cartridge_enter_activity);
      sKeys.put("layout/dialog_check_enter_value_0", R.layout.dialog_check_enter_value);
      sKeys.put("layout/dialog_debug_payload_enter_numerical_fragment_0", R.layout.dialog_debug_payload_enter_numerical_fragment);
      sKeys.put("layout/dialog_debug_payload_enter_textual_fragment_0", R.layout.dialog_debug_payload_enter_textual_fragment);
      sKeys.put("layout/dialog_double_stripe_enter_method_one_0", R.layout.dialog_double_stripe_enter_method_one);
      sKeys.put("layout/dialog_double_stripe_enter_method_two_0", R.layout.dialog_double_stripe_enter_method_two);
      sKeys.put("layout/dialog_filter_enter_fractions_0", R.layout.dialog_filter_enter_fractions);
      sKeys.put("layout/dialog_freetext_enter_value_0", R.layout.dialog_freetext_enter_value);
      sKeys.put("layout/dialog_master_0", R.layout.dialog_master);
      sKeys.put("layout/dialog_molybdenum_breakthrough_0", R.layout.dialog_molybdenum_breakthrough);
      sKeys.put("layout/dialog_notification_0", R.layout.dialog_notification);
      sKeys.put("layout/dialog_radiochemical_purity_enter_batch_info_0", R.layout.dialog_radiochemical_purity_enter_batch_info);
      sKeys.put("layout/dialog_record_add_comment_0", R.layout.dialog_record_add_comment);
      sKeys.put("layout/dialog_record_check_bad_value_0", R.layout.dialog_record_check_bad_value);
      sKeys.put("layout/dialog_record_check_good_value_0", R.layout.dialog_record_check_good_value);
      sKeys.put("layout/dialog_rinsed_filter_enter_fractions_0", R.layout.dialog_rinsed_filter_enter_fractions);
      sKeys.put("layout/dialog_single_select_select_value_0", R.layout.dialog_single_select_select_value);
      sKeys.put("layout/dialog_single_stripe_enter_activity_0", R.layout.dialog_single_stripe_enter_activity);
      sKeys.put("layout/dialog_tlc_scanner_enter_value_0", R.layout.dialog_tlc_scanner_enter_value);
      sKeys.put("layout/dialog_typed_value_enter_value_0", R.layout.dialog_typed_value_enter_value);
      sKeys.put("layout/dialog_yeild_payload_enter_numerical_data_0", R.layout.dialog_yeild_payload_enter_numerical_data);
      sKeys.put("layout/dialog_zero_effect_check_bad_value_0", R.layout.dialog_zero_effect_check_bad_value);
      sKeys.put("layout/dialog_zero_effect_check_good_value_0", R.layout.dialog_zero_effect_check_good_value);
      sKeys.put("layout/dialog_zero_effect_enter_value_0", R.layout.dialog_zero_effect_enter_value);
      sKeys.put("layout/dialog_zero_effect_notification_0", R.layout.dialog_zero_effect_notification);
      sKeys.put("layout/facilities_0", R.layout.facilities);
      sKeys.put("layout/fragment_0", R.layout.fragment);
      sKeys.put("layout/freetext_records_0", R.layout.freetext_records);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/main_0", R.layout.main);
      sKeys.put("layout/navigation_0", R.layout.navigation);
      sKeys.put("layout/single_select_records_0", R.layout.single_select_records);
      sKeys.put("layout/typed_value_records_0", R.layout.typed_value_records);
      // This is the last of the 37 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to the
      // switch also needs its tag added here, or getLayoutId returns 0 for it.
      sKeys.put("layout/value_objective_records_0", R.layout.value_objective_records);
    }
  }
}
