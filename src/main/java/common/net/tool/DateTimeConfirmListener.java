/*
 * Confirm-button handler for the date-time picker. It turns the five wheel positions into calendar
 * values and builds both the display string and Unix seconds through DateTimePicker's static
 * helpers. It passes both to the static callback and then dismisses the shared dialog.
 */
package common.net.tool;

import android.view.View;

import common.wheel.WheelView;


class DateTimeConfirmListener implements View.OnClickListener{
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;
	
	DateTimeConfirmListener(WheelView wvYear,WheelView wvMonth,WheelView wvDay,WheelView wvHourView,WheelView wvMinView){
		this.yearWheel = wvYear;
		this.monthWheel = wvMonth;
		this.dayWheel = wvDay;
		this.hourWheel = wvHourView;
		this.minuteWheel = wvMinView;
	}

	@Override
	public void onClick(View v) {
		// Wheel positions are zero-based offsets: year item 3 with startYear 2015 gives 2018,
		// month item 0 gives 1, day item 0 gives 1, while hour and minute items equal their
		// values.
		int year = yearWheel.getCurrentItem() + DateTimePicker.startYear;
		int month = monthWheel.getCurrentItem() + 1;
		int day = dayWheel.getCurrentItem() + 1;
		int hour = hourWheel.getCurrentItem();
		int min = minuteWheel.getCurrentItem();
		String fomaTime = DateTimePicker.getFormatTimeWeek(year, month, day, hour, min);
		long unixSeconds = DateTimePicker.toUnixSeconds(DateTimePicker.formatDateTime(year, month, day, hour, min));
		DateTimePicker.listener.handleTime(fomaTime,unixSeconds);
		DateTimePicker.dialog.dismiss();
	}
	
}
