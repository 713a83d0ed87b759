/*
 * Lists the units a series value may carry, each with a short and a long display string resource
 * id, and maps them to and from JSON by constant name. An unrecognised name becomes UNKNOWN, and
 * isDismissable reports only that constant.
 */
package net.draridor.apps.rappiso.smartarchivo.client.value;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Getter;
import net.draridor.apps.rappiso.smartarchivo.R;
import net.draridor.apps.rappiso.smartarchivo.client.utils.Dismissable;

public enum SeriesUnit implements Dismissable {

	/**
	 * UNKNOWN has 0 for both ids, not a real string resource.
	 */
	UNKNOWN(0, 0),

	/**
	 * A unit without a distinct long form repeats its short id as the long id.
	 */
	COUNT(R.string.unit_count, R.string.unit_count),

	ABSOLUTE_COUNT(R.string.unit_absolute_count, R.string.unit_absolute_count),

	ABSOLUTE_KILO_COUNT(R.string.unit_absolute_kilo_count,
			R.string.unit_absolute_kilo_count),

	/**
	 * Rate units carry separate long ids, so the compact label and the spelled-out label can
	 * differ.
	 */
	COUNTS_PER_SECOND(R.string.unit_counts_per_second,
			R.string.unit_counts_per_second_long),

	COUNTS_PER_25_SECONDS(R.string.unit_counts_per_25_seconds,
			R.string.unit_counts_per_25_seconds_long),

	COUNTS_PER_MINUTE(R.string.unit_counts_per_minute,
			R.string.unit_counts_per_minute_long),

	COUNTS_PER_THREE_MINUTES(R.string.unit_counts_per_three_minutes,
			R.string.unit_counts_per_three_minutes_long),

	COUNTS_PER_5_MINUTES(R.string.unit_counts_per_5_minutes,
			R.string.unit_counts_per_5_minutes_long),

	KILO_COUNTS_PER_SECOND(R.string.unit_kilo_counts_per_second,
			R.string.unit_kilo_counts_per_second_long),

	KILO_COUNTS_PER_MINUTE(R.string.unit_kilo_counts_per_minute,
			R.string.unit_kilo_counts_per_minute_long),

	KILO_COUNTS_PER_THREE_MINUTES(R.string.unit_kilo_counts_per_three_minutes,
			R.string.unit_kilo_counts_per_three_minutes_long),

	/**
	 * Compound units follow the same pattern of a short id and a long id.
	 */
	COUNTS_PER_MINUTE_PER_MICRO_CURIE(
			R.string.unit_counts_per_minute_per_micro_curie,
			R.string.unit_counts_per_minute_per_micro_curie_long),

	COUNTS_PER_SECOND_PER_KILO_BECQUEREL(
			R.string.unit_counts_per_second_per_kilo_becquerel,
			R.string.unit_counts_per_second_per_kilo_becquerel_long),

	COUNTS_PER_SECOND_PER_MEGA_BECQUEREL(
			R.string.unit_counts_per_second_per_mega_becquerel,
			R.string.unit_counts_per_second_per_mega_becquerel_long),

	COUNTS_PER_MINUTE_PER_KILO_BECQUEREL(
			R.string.unit_counts_per_minute_per_kilo_becquerel,
			R.string.unit_counts_per_minute_per_kilo_becquerel_long),

	COUNTS_PER_MINUTE_PER_MEGA_BECQUEREL(
			R.string.unit_counts_per_minute_per_mega_becquerel,
			R.string.unit_counts_per_minute_per_mega_becquerel_long),

	KILO_COUNTS_PER_MINUTE_PER_MEGA_BECQUEREL(
			R.string.unit_kilo_counts_per_minute_per_mega_becquerel,
			R.string.unit_kilo_counts_per_minute_per_mega_becquerel_long),

	COUNTS_PER_SECOND_PER_MEGA_BECQUEREL_PER_CUBIC_CENTIMETER(
			R.string.unit_counts_per_second_per_mega_becquerel_per_cubic_centimeter,
			R.string.unit_counts_per_second_per_mega_becquerel_per_cubic_centimeter_long),

	/**
	 * Each percent variant uses one id for both forms.
	 */
	PERCENT(R.string.unit_percent, R.string.unit_percent),

	PERCENT_TC(R.string.unit_percent_tc, R.string.unit_percent_tc),

	PERCENT_TC_X(R.string.unit_percent_tc_x, R.string.unit_percent_tc_x),

	KILO_BECQUEREL(R.string.unit_kilo_becquerel, R.string.unit_kilo_becquerel),

	MEGA_BECQUEREL(R.string.unit_mega_becquerel, R.string.unit_mega_becquerel),

	BECQUEREL_PER_SQUARE_CENTIMETER(
			R.string.unit_becquarel_per_square_centimeter,
			R.string.unit_becquarel_per_square_centimeter),

	NANOCURIE(R.string.unit_nanocurie, R.string.unit_nanocurie),

	KILO_ELECTRONS_VOLT(R.string.unit_kilo_electrons_volt,
			R.string.unit_kilo_electrons_volt),

	MILLI_GRAY(R.string.unit_milli_gray, R.string.unit_milli_gray),

	MICRO_GRAY_PER_SQUARE_CENTIMETER(
			R.string.unit_micro_gray_per_square_centimeter,
			R.string.unit_micro_gray_per_square_centimeter),

	MICRO_GRAY_PER_SQUARE_METER(R.string.unit_micro_gray_per_square_meter,
			R.string.unit_micro_gray_per_square_meter),

	CENTI_GRAY_PER_SQUARE_CENTIMETER(
			R.string.unit_centi_gray_per_square_centimeter,
			R.string.unit_centi_gray_per_square_centimeter),

	GRAY_PER_SQUARE_CENTIMETER(R.string.unit_gray_per_square_centimeter,
			R.string.unit_gray_per_square_centimeter),

	CENTIMETER(R.string.unit_centimeter, R.string.unit_centimeter),

	MOL(R.string.unit_mol, R.string.unit_mol),

	PICO_SECOND(R.string.unit_pico_second, R.string.unit_pico_second),

	MICROSIEVERT(R.string.unit_microsievert, R.string.unit_microsievert),

	SIGMA(R.string.unit_sigma, R.string.unit_sigma),

	PIXEL(R.string.unit_pixel, R.string.unit_pixel),

	/**
	 * NONE is a deliberate choice of no unit and, unlike UNKNOWN, is not reported by
	 * isDismissable.
	 */
	NONE(R.string.unit_none, R.string.unit_none),

	;

	/**
	 * nameId is the short label and longNameId the long one. Both are string resource ids.
	 */
	@Getter
	private final int nameId;

	@Getter
	private final int longNameId;

	private SeriesUnit(final int nameId, final int longNameId) {
		this.nameId = nameId;
		this.longNameId = longNameId;
	}

	@Override
	public void isDismissable(List<String> issues) {
		// One fixed message is added for UNKNOWN only. Every other unit, including NONE, passes.
		if (this == UNKNOWN) {
			issues.add("unknown device unit");
		}
	}

	/**
	 * JSON stores the constant name, so renaming a constant makes values stored earlier read back
	 * as UNKNOWN.
	 */
	@JsonValue
	public String toValue() {
		return this.name();
	}

	/**
	 * valueOf is case-sensitive, so "percent" maps to UNKNOWN, not PERCENT.
	 */
	@JsonCreator
	public static SeriesUnit fromValue(String name) {
		try {
			return SeriesUnit.valueOf(name);
		} catch (IllegalArgumentException e) {
			return UNKNOWN;
		}
	}

}
