/*
 * Base class for the app's RecyclerView adapters. It keeps the application context and turns a
 * Date into a short relative label from string resources. The label is chosen by checking, in
 * order, for null, the last five minutes, today, yesterday, and otherwise a count of days.
 */
package net.draridor.apps.rappiso.smartarchivo.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

import net.draridor.apps.rappiso.smartarchivo.R;

public abstract class SmartarchivoAdapter<ViewHolder extends RecyclerView.ViewHolder> extends
		RecyclerView.Adapter<ViewHolder> {

	public static final long DAY_MILLIS = 24 * 60 * 60 * 1000;

	public static final long MOMENT_MILLIS = 5 * 60 * 1000;

	private final Context context;

	public Context getContext() {
		return context;
	}

	/**
	 * Keeps the application context instead of the one passed in, so the adapter does not hold on
	 * to an Activity.
	 */
	public SmartarchivoAdapter(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * A future date gives a negative age, so it falls into the just-then case. For a date one hour
	 * before yesterday's midnight, today_start minus the date is 25 hours. That divides to 1 day,
	 * and adding 1 gives 2 in the days-before text.
	 */
	public final CharSequence fuzzyDate(Date date) {

		if (date == null) {
			return context.getText(R.string.fuzzy_never);
		}

		if ((new Date().getTime() - date.getTime()) < MOMENT_MILLIS) {
			return context.getText(R.string.fuzzy_just_then);
		}

		Calendar dayCalendar = Calendar.getInstance();
		dayCalendar.set(Calendar.MILLISECOND, 0);
		dayCalendar.set(Calendar.SECOND, 0);
		dayCalendar.set(Calendar.MINUTE, 0);
		dayCalendar.set(Calendar.HOUR_OF_DAY, 0);

		long date_millis = date.getTime();
		long today_start = dayCalendar.getTimeInMillis();
		long yesterday_start = today_start - DAY_MILLIS;

		if (date_millis > today_start) {
			return context.getText(R.string.fuzzy_today);
		}

		if (date_millis > yesterday_start) {
			return context.getText(R.string.fuzzy_yesterday);
		}

		long daysBefore = (today_start - date_millis) / DAY_MILLIS + 1;

		return context.getText(R.string.fuzzy_days_before).toString()
				.replace("{{days}}", Long.toString(daysBefore));
	}

	private int daysBetween(Date dateA, Date dateB) {
		long millisA = dateA.getTime();
		long millisB = dateB.getTime();
		return (int) ((millisA - millisB) / DAY_MILLIS);
	}

}
