/*
 * Enumerates every kind of measured value the app knows and binds each one to a fixed
 * configuration: a display-name string resource, a Progression, whether a reference value is
 * required, a Reference and a Plot mode, an upper and a lower Band, a number of decimals, and
 * factories for a payload dialog and, for four constants, a payload check. Callers read this
 * configuration through the getters, and nothing in a constant changes after class initialisation
 * because every field is final. For JSON, Jackson writes a constant as its exact name through
 * toValue and reads it back through fromValue, which maps any unrecognised name to UNKNOWN.
 * UNKNOWN is also the one constant that isDismissable reports as an issue. It is the only one
 * whose Progression, bands and dialog factory are null.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.BoreholeFactorDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.CartridgeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.DebugPayloadDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.DialogFactory;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.DoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.FilterDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.MolybdeniumBreakthroughDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RinsedFilterDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopB20SingleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopCardiotopDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopDmsaSingleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopDtpaDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopEhidaDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopMag3DoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopMdpDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopNanoHsaSingleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopNeurospectDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopTektrotydDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.RotopTetrofosminDoubleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.SingleStripeDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TlcScannerDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.TypedValueDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.YieldPayloadDialog;
import net.draridor.apps.rappiso.smartarchivo.activity.dialog.ZeroEffectDialog;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.AbsoluteDoubleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.AbsoluteSingleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Band;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Constant;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.CustomThresholdSingleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.FixedSingleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Isotope;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.Progression;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.RelativeDoubleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.RelativeMinimumDoubleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.RelativeSingleBand;
import net.draridor.apps.rappiso.smartarchivo.client.procedure.RestrictedRelativeDoubleBand;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.CheckFactory;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopEhidaCheck;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopMag3Check;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopMdpCheck;
import net.draridor.apps.rappiso.smartarchivo.client.value.check.RotopNeurospectCheck;

/**
 * Constant order sets ordinal(), but JSON uses name(). Constants can therefore be reordered
 * without changing the serialised form, while renaming one makes previously stored values with the
 * old name resolve to UNKNOWN when read.
 */
public enum ValueType implements Dismissable {

    /**
     * Fallback returned by fromValue for unrecognised names. It carries nameId 0 and null for the
     * Progression, both bands and both factories, so any caller that reads these from UNKNOWN
     * receives null and must not dereference it. isDismissable adds an issue for this constant and
     * for no other.
     */
    UNKNOWN(
            0,
            null,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            null,
            null,
            0,
            null,
            null
    ),

    /**
     * Configured exactly like NUCLIDE_POSITION_ZERO_EFFECT_802, with the same bands and three
     * decimals. It differs only in its name resource and in building a DebugPayloadDialog instead
     * of the generic TypedValueDialog.
     */
    DEBUG_PAYLOAD(
            R.string.value_type_debug_payload,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(50f, 100f),
            new AbsoluteSingleBand(0f, true),
            3,
            DebugPayloadDialog::new,
            null
    ),

    /**
     * The six BACKGROUND_COUNT_* constants share one configuration: Constant progression, a
     * required reference value, RelativeDoubleBand(20f, 50f) above, AbsoluteSingleBand(0f, true)
     * below and two decimals. They differ only in the name resource. Each constant constructs its
     * own Band objects, so editing the bands of one leaves the other five unchanged.
     */
    BACKGROUND_COUNT_BARIUM(
            R.string.value_type_background_count_barium,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    BACKGROUND_COUNT_CAESIUM(
            R.string.value_type_background_count_caesium,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    BACKGROUND_COUNT_COBALT(
            R.string.value_type_background_count_cobalt,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    BACKGROUND_COUNT_INTEGRAL(
            R.string.value_type_background_count_integral,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    BACKGROUND_COUNT_IODINE(
            R.string.value_type_background_count_iodine,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    BACKGROUND_COUNT_TECHNETIUM(
            R.string.value_type_background_count_technetium,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Same bands as the background counts, but with one decimal instead of two and a
     * ZeroEffectDialog for payload entry.
     */
    BACKGROUND_ZERO_EFFECT(
            R.string.value_type_background_zero_effect,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(20f, 50f),
            new AbsoluteSingleBand(0f, true),
            1,
            ZeroEffectDialog::new,
            null
    ),

    /**
     * Reference.CUSTOM variant of the zero-effect value. The upper band becomes a
     * CustomThresholdSingleBand, while the lower band stays AbsoluteSingleBand(0f, true) as in the
     * other background entries.
     */
    BACKGROUND_ZERO_EFFECT_FREE(
            R.string.value_type_background_zero_effect_free,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * The lower band mirrors the upper one with negated arguments, (5f, 10f) above and (-5f, -10f)
     * below. BOREHOLE_FACTOR_PAYLOAD repeats this configuration and only swaps in
     * BoreholeFactorDialog.
     */
    BOREHOLE_FACTOR(
            R.string.value_type_borehole_factor,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(5f, 10f),
            new RelativeDoubleBand(-5f, -10f),
            2,
            TypedValueDialog::new,
            null
    ),

    BOREHOLE_FACTOR_PAYLOAD(
            R.string.value_type_borehole_factor_payload,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(5f, 10f),
            new RelativeDoubleBand(-5f, -10f),
            2,
            BoreholeFactorDialog::new,
            null
    ),

    /**
     * Single relative limits at +20f and -20f rather than a double band. CTDI_CUSTOM below
     * replaces both with CustomThresholdSingleBand(true) under Reference.CUSTOM.
     */
    CTDI(
            R.string.value_type_ctdi,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeSingleBand(20f),
            new RelativeSingleBand(-20f),
            2,
            TypedValueDialog::new,
            null
    ),

    CTDI_CUSTOM(
            R.string.value_type_ctdi_custom,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Configured like GENERIC_CUSTOM except that it uses zero decimals. Only four constants use
     * zero decimals: UNKNOWN, this one, LOW_CONTRAST_OBJECTS and NONE.
     */
    DOSE_INDICATOR(
            R.string.value_type_dose_indicator,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(true),
            0,
            TypedValueDialog::new,
            null
    ),

    /**
     * This constant and DOSE_SURFACE_PRODUCT_RELATIVE are configured identically to
     * GENERIC_CUSTOM. Despite their names, both use the same custom bands and two decimals.
     */
    DOSE_SURFACE_PRODUCT_ABSOLUTE(
            R.string.value_type_dose_surface_product_absolute,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    DOSE_SURFACE_PRODUCT_RELATIVE(
            R.string.value_type_dose_surface_product_relative,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Custom thresholds with the boolean split between the bands: true for the upper band and
     * false for the lower. HELIUM_LEVEL, LINE_RESOLUTION and LOW_CONTRAST_OBJECTS use the opposite
     * pairing, false above and true below.
     */
    EDGE_DEVIATION(
            R.string.value_type_edge_deviation,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(false),
            2,
            TypedValueDialog::new,
            null
    ),

    GENERIC_CUSTOM(
            R.string.value_type_generic_custom,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(true),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Mirrored relative bands at 7.5f and 15f. Apart from this, POWER_WINDOW_SETTING's 2.5f is the
     * only non-integer argument among the RelativeDoubleBand entries.
     */
    GEOMETRY_FACTOR_DETERMINATION(
            R.string.value_type_geometry_factor_determination,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(7.5f, 15f),
            new RelativeDoubleBand(-7.5f, -15f),
            2,
            TypedValueDialog::new,
            null
    ),

    HELIUM_LEVEL(
            R.string.value_type_helium_level,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(false),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * The upper band is an AbsoluteDoubleBand and the lower band is AbsoluteSingleBand(0f, true).
     * HOMOGENEITY_WITHOUT_CORRECTION_MATRIX keeps this shape but passes 8f and 10f instead of 6f
     * and 8f.
     */
    HOMOGENEITY(
            R.string.value_type_homogeneity,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteDoubleBand(6f, 8f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Uses a three-argument RestrictedRelativeDoubleBand, the only constants of that band type.
     * INTRINSIC_HOMOGENEITY below has exactly the same configuration apart from its name resource.
     */
    EXTRINSIC_HOMOGENEITY(
            R.string.value_type_extrinsic_homogeneity,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RestrictedRelativeDoubleBand(50f, 3f, 5f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    INTRINSIC_HOMOGENEITY(
            R.string.value_type_intrinsic_homogeneity,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RestrictedRelativeDoubleBand(50f, 3f, 5f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    HOMOGENEITY_WITHOUT_CORRECTION_MATRIX(
            R.string.value_type_homogeneity_without_correction_matrix,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteDoubleBand(8f, 10f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    LINE_RESOLUTION(
            R.string.value_type_line_resolution,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(false),
            new CustomThresholdSingleBand(true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * The four LINEARITY_* constants are the only ones with Plot.ADJUSTED. Each ties its
     * Progression to an Isotope, FLUORINE_18 or TECHNETIUM_99M, instead of Constant, and shows
     * three decimals with mirrored 3f/5f relative bands.
     */
    LINEARITY_FLUORINE(
            R.string.value_type_linearity_fluor,
            Isotope.FLUORINE_18,
            true,
            Reference.REFERENCE,
            Plot.ADJUSTED,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            3,
            TypedValueDialog::new,
            null
    ),

    LINEARITY_TECHNETIUM(
            R.string.value_type_linearity_technetium,
            Isotope.TECHNETIUM_99M,
            true,
            Reference.REFERENCE,
            Plot.ADJUSTED,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * The V2 pair differs from the first linearity pair only in using Reference.MEAN. No constant
     * other than the two V2 entries uses it.
     */
    LINEARITY_V2_FLUORINE(
            R.string.value_type_linearity_v2_fluor,
            Isotope.FLUORINE_18,
            true,
            Reference.MEAN,
            Plot.ADJUSTED,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            3,
            TypedValueDialog::new,
            null
    ),

    LINEARITY_V2_TECHNETIUM(
            R.string.value_type_linearity_v2_technetium,
            Isotope.TECHNETIUM_99M,
            true,
            Reference.MEAN,
            Plot.ADJUSTED,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * Zero decimals, with the false-above, true-below custom threshold pairing described at
     * EDGE_DEVIATION.
     */
    LOW_CONTRAST_OBJECTS(
            R.string.value_type_low_contrast_objects,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new CustomThresholdSingleBand(false),
            new CustomThresholdSingleBand(true),
            0,
            TypedValueDialog::new,
            null
    ),

    /**
     * Single absolute upper limit with three decimals. MOLYBDENUM_BREAKTHROUGH_TECHNETIUM differs
     * from it only in the limit value and the name resource.
     */
    MOLYBDENUM_BREAKTHROUGH_MOLYBDENUM(
            R.string.value_type_molybdenum_breakthrough_molybdenum,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(0.1f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * Does not require a reference value and shows six decimals, the most of any constant. It
     * builds MolybdeniumBreakthroughDialog. Its bands have the same arguments as those of
     * MOLYBDENUM_BREAKTHROUGH_TECHNETIUM.
     */
    MOLYBDENUM_BREAKTHROUGH_PAYLOAD(
            R.string.value_type_molybdenum_breakthrough_payload,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(0.04f),
            new AbsoluteSingleBand(0f, true),
            6,
            MolybdeniumBreakthroughDialog::new,
            null
    ),

    MOLYBDENUM_BREAKTHROUGH_TECHNETIUM(
            R.string.value_type_molybdenum_breakthrough_technetium,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(0.04f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * Tied to Isotope.CAESIUM_137, like YIELD and YIELD_CAESIUM, with mirrored 3f/5f relative
     * bands. It uses three decimals where those two use two.
     */
    NUCLIDE_POSITION_RESPONSIVENESS(
            R.string.value_type_nuclide_position_responsiveness,
            Isotope.CAESIUM_137,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * The only constant using RelativeMinimumDoubleBand. Its third argument, 0.15f, is the single
     * difference from NUCLIDE_POSITION_ZERO_EFFECT_802, which passes the same 50f and 100f to a
     * plain RelativeDoubleBand.
     */
    NUCLIDE_POSITION_ZERO_EFFECT(
            R.string.value_type_nuclide_position_zero_effect,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeMinimumDoubleBand(50f, 100f, 0.15f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    NUCLIDE_POSITION_ZERO_EFFECT_802(
            R.string.value_type_nuclide_position_zero_effect_802,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(50f, 100f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * Every PET_CT_PHILIPS_* constant and the first three PET_CT_SIEMENS_* constants set
     * requiresReferenceValue to false and build only AbsoluteSingleBand limits. Several of them
     * use AbsoluteSingleBand(0f, true) as the lower band, as elsewhere in the enum.
     */
    PET_CT_PHILIPS_GEMINI_FWHM_AVERAGE(
            R.string.value_type_pet_ct_philips_gemini_fwhm_average,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(19f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_GEMINI_LARGEST_MAX_MIN_DELTA_TILT(
            R.string.value_type_pet_ct_philips_gemini_largest_max_min_delta_tilt,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(2f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_GEMINI_MAX_BASELINE_DIFFERENCE(
            R.string.value_type_pet_ct_philips_gemini_max_baseline_difference,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(7f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    /**
     * The only constant with four decimals. Both limits are one-argument AbsoluteSingleBand
     * values, 1.1f above and 0.9f below; the Vereos brain variant repeats them with three
     * decimals.
     */
    PET_CT_PHILIPS_GEMINI_SUV_VALIDATION_AND_HOMOGENITY(
            R.string.value_type_pet_ct_philips_gemini_suv_validation_and_homogenity,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(1.1f),
            new AbsoluteSingleBand(0.9f),
            4,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_AXIAL_ABERRANCE(
            R.string.value_type_pet_ct_philips_vereos_axial_aberrance,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(5f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * One of the entries whose lower band is a non-zero one-argument AbsoluteSingleBand, here 86f,
     * against 140f above.
     */
    PET_CT_PHILIPS_VEREOS_ENERGY_TEST_AVERAGE_CENTROID(
            R.string.value_type_pet_ct_philips_vereos_energy_test_average_centroid,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(140f),
            new AbsoluteSingleBand(86f),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_ENERGY_TEST_AVERAGE_ENERGY_RESOLUTION(
            R.string.value_type_pet_ct_philips_vereos_energy_test_average_energy_resolution,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(13f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_INTEGRAL_HOMOGENITY(
            R.string.value_type_pet_ct_philips_vereos_integral_homogenity,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(2.5f),
            new AbsoluteSingleBand(0f, true),
            3,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_MID_SUV_OF_HOMOGENITY(
            R.string.value_type_pet_ct_philips_vereos_mid_suv_of_homogenity,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(1.05f),
            new AbsoluteSingleBand(0.95f),
            3,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_MID_SUV_OF_HOMOGENITY_BRAIN(
            R.string.value_type_pet_ct_philips_vereos_mid_suv_of_homogenity_brain,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(1.1f),
            new AbsoluteSingleBand(0.9f),
            3,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_TIMING_RESOLUTION(
            R.string.value_type_pet_ct_philips_vereos_timing_resolution,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(450f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_PHILIPS_VEREOS_UNIFORMITY_TEST_BAD_PIXELS(
            R.string.value_type_pet_ct_philips_vereos_uniformity_test_bad_pixels,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(160f),
            new AbsoluteSingleBand(0f, true),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_SIEMENS_GENERIC_BLOCK_EFFICIENCY(
            R.string.value_type_pet_ct_siemens_generic_block_efficiency,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(120f),
            new AbsoluteSingleBand(80f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * The lower band is AbsoluteSingleBand(0f) built with the one-argument constructor, not the
     * (0f, true) form used elsewhere. NONE is the only other constant built with
     * AbsoluteSingleBand(0f).
     */
    PET_CT_SIEMENS_GENERIC_BLOCK_NOISE(
            R.string.value_type_pet_ct_siemens_generic_block_noise,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(10f),
            new AbsoluteSingleBand(0f),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_SIEMENS_GENERIC_MEASURED_RANDOMS(
            R.string.value_type_pet_ct_siemens_generic_measured_randoms,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(115f),
            new AbsoluteSingleBand(85f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Unlike the three Siemens constants above, this one and PET_CT_SIEMENS_GENERIC_SCATTER_RATIO
     * require a reference value. Both use mirrored RelativeSingleBand limits at 30f and -30f.
     */
    PET_CT_SIEMENS_GENERIC_SCANNER_EFFICIENCY(
            R.string.value_type_pet_ct_siemens_generic_scanner_efficiency,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeSingleBand(30f),
            new RelativeSingleBand(-30f),
            2,
            TypedValueDialog::new,
            null
    ),

    PET_CT_SIEMENS_GENERIC_SCATTER_RATIO(
            R.string.value_type_pet_ct_siemens_generic_scatter_ratio,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeSingleBand(30f),
            new RelativeSingleBand(-30f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * There are three power-window variants. POWER_WINDOW and POWER_WINDOW_SETTING use mirrored
     * relative bands, while POWER_WINDOW_PERCENTAGE feeds the same 2f/4f numbers, including the
     * negated lower pair, into AbsoluteDoubleBand instead.
     */
    POWER_WINDOW(
            R.string.value_type_power_window,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(2f, 4f),
            new RelativeDoubleBand(-2f, -4f),
            2,
            TypedValueDialog::new,
            null
    ),

    POWER_WINDOW_PERCENTAGE(
            R.string.value_type_power_window_percentage,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteDoubleBand(2f, 4f),
            new AbsoluteDoubleBand(-2f, -4f),
            2,
            TypedValueDialog::new,
            null
    ),

    POWER_WINDOW_SETTING(
            R.string.value_type_power_window_setting,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(2.5f, 5f),
            new RelativeDoubleBand(-2.5f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Tied to Isotope.COBALT_57. Besides BACKGROUND_ZERO_EFFECT, it is the only constant with
     * exactly one decimal.
     */
    RESPONSIVENESS(
            R.string.value_type_responsiveness,
            Isotope.COBALT_57,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(10f, 15f),
            new RelativeDoubleBand(-10f, -15f),
            1,
            TypedValueDialog::new,
            null
    ),

    /**
     * RP_CARTRIDGE, RP_DOUBLE_STRIPE, RP_FILTER, RP_RINSED_FILTER and RP_SINGLE_STRIPE share
     * AbsoluteSingleBand(100f, true) above, FixedSingleBand(false) below and three decimals. These
     * five are the only users of FixedSingleBand, and each selects its own payload dialog.
     */
    RP_CARTRIDGE(
            R.string.value_type_rp_cartridge,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new FixedSingleBand(false),
            3,
            CartridgeDialog::new,
            null
    ),

    RP_DOUBLE_STRIPE(
            R.string.value_type_rp_double_stripe,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new FixedSingleBand(false),
            3,
            DoubleStripeDialog::new,
            null
    ),

    RP_FILTER(
            R.string.value_type_rp_filter,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new FixedSingleBand(false),
            3,
            FilterDialog::new,
            null
    ),

    RP_RINSED_FILTER(
            R.string.value_type_rp_filter_rinsed,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new FixedSingleBand(false),
            3,
            RinsedFilterDialog::new,
            null
    ),

    /**
     * Same upper band as the other generic RP_* constants, but under Reference.CUSTOM with a
     * CustomThresholdSingleBand(true) lower band, opening TlcScannerDialog.
     */
    RP_TLC_SCANNER(
            R.string.value_type_rp_tlc_scanner,
            Constant.getInstance(),
            true,
            Reference.CUSTOM,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new CustomThresholdSingleBand(true),
            3,
            TlcScannerDialog::new,
            null
    ),

    RP_SINGLE_STRIPE(
            R.string.value_type_rp_single_stripe,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, true),
            new FixedSingleBand(false),
            3,
            SingleStripeDialog::new,
            null
    ),

    /**
     * The eleven RP_ROTOP_* constants need no reference value. They pass false to both
     * AbsoluteSingleBand limits, with 100f above, and differ in the lower value and the dialog.
     * The three single-stripe ones keep Plot.NORMAL, while the eight double-stripe ones are the
     * only constants with Plot.NONE.
     */
    RP_ROTOP_B20_SINGLESTRIPE(
            R.string.value_type_rp_rotop_b20_single_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(95f, false),
            3,
            RotopB20SingleStripeDialog::new,
            null
    ),

    RP_ROTOP_CARDIOTOP_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_cardiotop_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(94f, false),
            3,
            RotopCardiotopDoubleStripeDialog::new,
            null
    ),

    RP_ROTOP_DMSA_SINGLESTRIPE(
            R.string.value_type_rp_rotop_dmsa_single_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(98f, false),
            3,
            RotopDmsaSingleStripeDialog::new,
            null
    ),

    RP_ROTOP_DTPA_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_dtpa_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(95f, false),
            3,
            RotopDtpaDoubleStripeDialog::new,
            null
    ),

    /**
     * The first of the four constants with a payload CheckFactory; the others are MAG3, MDP and
     * NEUROSPECT. For every other constant, getPayloadCheckFactory returns null.
     */
    RP_ROTOP_EHIDA_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_ehida_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(95f, false),
            3,
            RotopEhidaDoubleStripeDialog::new,
            RotopEhidaCheck::new
    ),

    RP_ROTOP_MAG3_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_mag3_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(94f, false),
            3,
            RotopMag3DoubleStripeDialog::new,
            RotopMag3Check::new
    ),

    RP_ROTOP_MDP_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_mdp_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(95f, false),
            3,
            RotopMdpDoubleStripeDialog::new,
            RotopMdpCheck::new
    ),

    RP_ROTOP_NANO_HSA_SINGLESTRIPE(
            R.string.value_type_rp_rotop_nano_hsa_single_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(95f, false),
            3,
            RotopNanoHsaSingleStripeDialog::new,
            null
    ),

    /**
     * Its 80f lower value is the lowest among the RP_ROTOP_* constants, which otherwise range from
     * 90f to 98f.
     */
    RP_ROTOP_NEUROSPECT_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_neurospect_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(80f, false),
            3,
            RotopNeurospectDoubleStripeDialog::new,
            RotopNeurospectCheck::new
    ),

    RP_ROTOP_TEKTROTYD_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_tektrotyd_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(90f, false),
            3,
            RotopTektrotydDoubleStripeDialog::new,
            null
    ),

    RP_ROTOP_TETROFOSMIN_DOUBLESTRIPE(
            R.string.value_type_rp_rotop_tetrofosmin_double_stripe,
            Constant.getInstance(),
            false,
            Reference.REFERENCE,
            Plot.NONE,
            new AbsoluteSingleBand(100f, false),
            new AbsoluteSingleBand(90f, false),
            3,
            RotopTetrofosminDoubleStripeDialog::new,
            null
    ),

    /**
     * Generic yield tied to Isotope.CAESIUM_137. YIELD_CAESIUM below has an identical
     * configuration apart from its name resource.
     */
    YIELD(
            R.string.value_type_yield,
            Isotope.CAESIUM_137,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Wider 5f/10f mirrored relative bands with Constant progression and YieldPayloadDialog.
     * YIELD_COBALT and YIELD_TECHNETIUM use the same bands but the generic TypedValueDialog.
     */
    YIELD_PAYLOAD(
            R.string.value_type_yield_payload,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(5f, 10f),
            new RelativeDoubleBand(-5f, -10f),
            2,
            YieldPayloadDialog::new,
            null
    ),

    /**
     * Single relative limits at 8f and -8f rather than the double bands of the other yield
     * constants.
     */
    YIELD_PERCENT(
            R.string.value_type_yield_percent,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeSingleBand(8f),
            new RelativeSingleBand(-8f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * The barium, caesium, iodine and strontium yields each name an Isotope and share mirrored
     * 3f/5f bands. YIELD_COBALT and YIELD_TECHNETIUM instead keep Constant progression with 5f/10f
     * bands.
     */
    YIELD_BARIUM(
            R.string.value_type_yield_barium,
            Isotope.BARIUM_133,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    YIELD_CAESIUM(
            R.string.value_type_yield_caesium,
            Isotope.CAESIUM_137,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    YIELD_COBALT(
            R.string.value_type_yield_cobalt,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(5f, 10f),
            new RelativeDoubleBand(-5f, -10f),
            2,
            TypedValueDialog::new,
            null
    ),

    YIELD_IODINE(
            R.string.value_type_yield_iodine,
            Isotope.IODINE_129,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    YIELD_STRONTIUM(
            R.string.value_type_yield_strontium,
            Isotope.STRONTIUM_90,
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(3f, 5f),
            new RelativeDoubleBand(-3f, -5f),
            2,
            TypedValueDialog::new,
            null
    ),

    YIELD_TECHNETIUM(
            R.string.value_type_yield_technetium,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new RelativeDoubleBand(5f, 10f),
            new RelativeDoubleBand(-5f, -10f),
            2,
            TypedValueDialog::new,
            null
    ),

    /**
     * Unlike UNKNOWN, this constant has a full configuration: one-argument AbsoluteSingleBand(0f)
     * limits on both sides, zero decimals and the generic dialog. isDismissable adds nothing for
     * it.
     */
    NONE(
            R.string.value_type_none,
            Constant.getInstance(),
            true,
            Reference.REFERENCE,
            Plot.NORMAL,
            new AbsoluteSingleBand(0f),
            new AbsoluteSingleBand(0f),
            0,
            TypedValueDialog::new,
            null
    );

    /**
     * String resource id used for the display name. It is 0 only for UNKNOWN; every other constant
     * passes an R.string entry.
     */
    private final int nameId;

    /**
     * Either an Isotope constant or the result of Constant.getInstance(). Only UNKNOWN stores null
     * here.
     */
    private final Progression progression;

    /**
     * False for the Philips and first three Siemens PET/CT types, MOLYBDENUM_BREAKTHROUGH_PAYLOAD
     * and all RP_ROTOP_* types. True for all the rest, UNKNOWN included. Every constant with false
     * uses only AbsoluteSingleBand limits.
     */
    private final boolean requiresReferenceValue;

    /**
     * REFERENCE for most constants and MEAN for the two LINEARITY_V2_* constants. CUSTOM is set
     * exactly on the constants whose bands include a CustomThresholdSingleBand, so adding such a
     * band to a constant goes together with this value in the shown list.
     */
    private final Reference reference;

    /**
     * NORMAL except for ADJUSTED on the four LINEARITY_* constants and NONE on the eight
     * RP_ROTOP_* double-stripe constants.
     */
    private final Plot plot;

    /**
     * Upper limit band. Each constant builds its own instance with new, so no two constants share
     * a Band object. It is null only for UNKNOWN.
     */
    private final Band upperBand;

    /**
     * Lower limit band. Several constants mirror the upper band here with negated arguments, e.g.
     * RelativeDoubleBand(3f, 5f) above and (-3f, -5f) below. Others pair any upper band with
     * AbsoluteSingleBand(0f, true).
     */
    private final Band lowerBand;

    /**
     * Ranges from 0 to 6 across the constants. Six is used only by MOLYBDENUM_BREAKTHROUGH_PAYLOAD
     * and four only by PET_CT_PHILIPS_GEMINI_SUV_VALIDATION_AND_HOMOGENITY.
     */
    private final int numberOfDecimals;

    /**
     * Constructor reference for the payload dialog, so invoking it builds a new dialog object each
     * time rather than reusing one. It is TypedValueDialog::new unless a constant names a
     * dedicated dialog, and null only for UNKNOWN.
     */
    private final DialogFactory payloadDialogFactory;

    /**
     * Constructor reference for a payload check. It is set only on the EHIDA, MAG3, MDP and
     * NEUROSPECT RP_ROTOP_* constants and is null for all others.
     */
    private final CheckFactory payloadCheckFactory;

    /**
     * Runs once per constant during enum class initialisation, in declaration order, storing each
     * argument unchanged without null checks; this is how UNKNOWN ends up holding nulls. Every
     * constant's argument list must follow this parameter order. Neighbouring parameters share
     * types, such as the two Bands and the two factory slots, so a swapped pair would still
     * compile.
     */
    ValueType(final int nameId, final Progression progression, final boolean requiresReferenceValue, final Reference reference, final Plot plot, final Band upperBand, final Band lowerBand, final int numberOfDecimals, final DialogFactory payloadDialogFactory, final CheckFactory payloadCheckFactory) {
        this.nameId = nameId;
        this.progression = progression;
        this.requiresReferenceValue = requiresReferenceValue;
        this.reference = reference;
        this.plot = plot;
        this.upperBand = upperBand;
        this.lowerBand = lowerBand;
        this.numberOfDecimals = numberOfDecimals;
        this.payloadDialogFactory = payloadDialogFactory;
        this.payloadCheckFactory = payloadCheckFactory;
    }

    /**
     * Returns 0 for UNKNOWN and an R.string id for every other constant.
     */
    public int getNameId() {
        return this.nameId;
    }

    /**
     * Returns null for UNKNOWN, so code that reads the progression of a deserialised value has to
     * handle that case.
     */
    public Progression getProgression() {
        return this.progression;
    }

    /**
     * Returns the per-constant flag unchanged. UNKNOWN reports true.
     */
    public boolean isRequiresReferenceValue() {
        return this.requiresReferenceValue;
    }

    /**
     * Returns REFERENCE, MEAN or CUSTOM as listed on the field. UNKNOWN reports REFERENCE.
     */
    public Reference getReference() {
        return this.reference;
    }

    /**
     * Returns NORMAL, ADJUSTED or NONE as listed on the field.
     */
    public Plot getPlot() {
        return this.plot;
    }

    /**
     * Returns the constant's own Band instance, or null for UNKNOWN.
     */
    public Band getUpperBand() {
        return this.upperBand;
    }

    /**
     * Returns the constant's own lower Band instance, or null for UNKNOWN.
     */
    public Band getLowerBand() {
        return this.lowerBand;
    }

    /**
     * Returns the decimal count, e.g. 3 for LINEARITY_FLUORINE and 0 for NONE.
     */
    public int getNumberOfDecimals() {
        return this.numberOfDecimals;
    }

    /**
     * Returns null only for UNKNOWN. Every other constant supplies a constructor reference.
     */
    public DialogFactory getPayloadDialogFactory() {
        return this.payloadDialogFactory;
    }

    /**
     * Returns null for every constant except the four RP_ROTOP_* double-stripe constants that
     * declare a check, so callers have to test the result before invoking it.
     */
    public CheckFactory getPayloadCheckFactory() {
        return this.payloadCheckFactory;
    }

    /**
     * Reports problems by appending to the given list rather than returning a value. Issues
     * already collected in the list by other Dismissable checks are therefore kept. The list is
     * accessed only for UNKNOWN, so every other constant leaves it untouched.
     */
    @Override
    public void isDismissable(List<String> issues) {
        // Identity comparison is enough because each enum constant exists as exactly one instance.
        if (this == UNKNOWN) {
            issues.add("unknown value type");
        }
    }

    /**
     * Jackson writes the constant as its exact enum name through this method. Stored JSON
     * therefore depends on the constant names but not on their order or on any of the configured
     * fields.
     */
    @JsonValue
    public String toValue() {
        return name();
    }

    /**
     * Jackson builds a ValueType from JSON text through this factory, so reading never fails
     * because of an unrecognised type name.
     */
    @JsonCreator
    public static ValueType fromValue(String value) {
        // valueOf matches the declared names exactly and case-sensitively. For example, "YIELD"
        // gives YIELD, while "yield" or a name no constant declares throws
        // IllegalArgumentException, which is turned into UNKNOWN instead of aborting
        // deserialisation.
        try {
            return valueOf(value);
        } catch (IllegalArgumentException e) {
            return UNKNOWN;
        }
    }

}
