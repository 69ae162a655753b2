/*
 * Month-wheel listener that rebuilds the day wheel's range when the month changes. It uses the
 * shared 31-day and 30-day month lists and, for February, the leap-year status of the year on the
 * year wheel.
 */
package common.net.tool;

import common.wheel.NumericWheelAdapter;
import common.wheel.OnWheelChangedListener;
import common.wheel.WheelView;

import java.util.List;

class MonthChangeListener implements OnWheelChangedListener{
	private final List list_big;
	private final WheelView wvDay;
	private final List list_little;
	private final WheelView wvYear;

	MonthChangeListener(List list_big, WheelView wvDay, List list_little,
			WheelView wvYear) {
		this.list_big = list_big;
		this.wvDay = wvDay;
		this.list_little = list_little;
		this.wvYear = wvYear;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the zero-based item, so item 1 is month 2, which is in neither list and
		// takes the leap-year branch.
		int month = (newValue + 1);
		if (list_big.contains(String.valueOf(month))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// 闰年
			if (((wvYear.getCurrentItem() + DateTimePicker.startYear) % 4 == 0 && (wvYear
					.getCurrentItem() + DateTimePicker.startYear) % 100 != 0)
					|| (wvYear.getCurrentItem() + DateTimePicker.startYear) % 400 == 0) {
				// The year is rebuilt from the wheel offset: item 1 is 2016, divisible by 4 but
				// not by 100, so February gets 29 days. Item 85 is 2100, so it gets 28.
				wvDay.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				wvDay.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
	}
}
