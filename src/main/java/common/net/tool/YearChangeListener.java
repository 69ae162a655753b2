/*
 * Year-wheel listener that rebuilds the day wheel's range when the year changes. It reads the
 * current month wheel to choose 31 days, 30 days, or a February length that depends on the new
 * year.
 */
package common.net.tool;

import common.wheel.NumericWheelAdapter;
import common.wheel.OnWheelChangedListener;
import common.wheel.WheelView;

import java.util.List;

//年份的滑动
class YearChangeListener implements OnWheelChangedListener{
	private final List list_big;
	private final WheelView wvMonth;
	private final WheelView wvDay;
	private final List list_little;

	YearChangeListener(List list_big, WheelView wvMonth, WheelView wvDay,
			List list_little) {
		this.list_big = list_big;
		this.wvMonth = wvMonth;
		this.wvDay = wvDay;
		this.list_little = list_little;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the offset from startYear, e.g. item 9 gives 2024.
		int year = (DateTimePicker.startYear + newValue);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(wvMonth.getCurrentItem() + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(wvMonth
				.getCurrentItem() + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// Only February reaches this test: 2024 gives 29 days, and 2100 gives 28 because it is
			// divisible by 100 but not by 400.
			if ((year % 4 == 0 && year % 100 != 0)
					|| year % 400 == 0) {
				wvDay.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				wvDay.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
	}
}
