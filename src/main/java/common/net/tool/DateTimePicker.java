/*
 * Builds and shows a dialog of year, month, day, hour and minute wheels seeded with the current
 * time, plus the string and epoch helpers used when a choice is confirmed. State is shared through
 * static fields: startYear ties wheel offsets to years, dialog is the picker that the confirm and
 * cancel listeners dismiss, and listener receives the result. showDateTimePicker must run before
 * either button is clicked, and listener must be assigned before confirming. Year and month
 * listeners rebuild the day wheel's range as the user scrolls.
 */
package common.net.tool;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.aldador.golf.R;

import common.wheel.NumericWheelAdapter;
import common.wheel.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * All members are static, so only one picker dialog and one result callback exist at a time.
 */
public class DateTimePicker{
	//年份的起始位置
	static int startYear = 2015;
	//年份结束的位置
	private static int endYear = 2100;
	//回调接口的对象
	public static TimeCallback listener;
	//一个日期时间选择器的dialog
	static Dialog dialog;
	//形成输出格式："1978-01-20"
	private static String formatDate(int year,int month,int day){
		// Zero-pads month and day to two digits but appends the year as is, e.g. (2015, 3, 7)
		// gives "2015-03-07".
		StringBuilder str = new StringBuilder();
		str.append(year);
		str.append("-");
		if(month<10){
			str.append("0");
		}
		str.append(month);
		str.append("-");
		if(day<10){
			str.append("0");
		}
		str.append(day);
		return str.toString();
	}
	
	/**
	 * Parses with SimpleDateFormat in the default time zone and divides milliseconds by 1000, e.g.
	 * "1970-01-01 00:00" in UTC gives 0. A parse failure only prints its stack trace.
	 */
	static long toUnixSeconds(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date d = null;
		try {
			d = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d.getTime() / 1000;
	}
	
	/**
	 * Appends a space and a zero-padded HH:mm to formatDate's result, so (2015, 3, 7, 9, 5) yields
	 * "2015-03-07 09:05". This is the exact pattern toUnixSeconds parses.
	 */
	static String formatDateTime(int year,int month,int day,int hour,int minute){
		StringBuilder str = new StringBuilder();
		str.append(formatDate(year, month, day));
		str.append(" ");
		if(hour<10){
			str.append("0");
		}
		str.append(hour);
		str.append(":");
		if(minute<10){
			str.append("0");
		}
		str.append(minute);
		return str.toString();
	}
	
	//根据日期获取对应的周
	private static String getWeekDay(String strDate){
		// Appends one character to a fixed prefix according to Calendar.DAY_OF_WEEK, which runs
		// from 1 for Sunday to 7 for Saturday. Exactly one of the seven branches matches.
		String week = "\u5468";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// If parsing fails, setTime is skipped and the calendar keeps the current date, so today's
		// weekday is returned.
		Calendar c = Calendar.getInstance();
		try{
			c.setTime(format.parse(strDate));
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			week  = week + "\u65e5";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 2) {
			week = week + "\u4e00";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 3) {
			week = week + "\u4e8c";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 4) {
			week = week + "\u4e09";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 5) {
			week = week + "\u56db";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 6) {
			week = week + "\u4e94";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 7) {
			week = week + "\u516d";
		}
		return week;
	}
	
	//通过返回的时间和星期格式化输出
	public static final String getFormatTimeWeek(int year,int month,int day,int hour,int min){
		String week = getWeekDay(formatDate(year, month, day));//首先通过年月日获取到周
		String time = formatDateTime(year, month, day, hour, min);
		StringBuilder str = new StringBuilder();//拼装字符串
		// Assumes a four-digit year so the date fills the first ten characters. substring(10)
		// keeps the leading space, giving "2015-03-07(week) 09:05".
		str.append(time.substring(0, 10));
		str.append("(");
		str.append(week);
		str.append(")");
		str.append(time.substring(10));
		return str.toString();
	}
	 
	/**
	 * 弹出日期时间选择器
	 */
	public static void showDateTimePicker(Context context) {
		// Calendar.MONTH is zero-based, so it is used directly as the month wheel item and has 1
		// added only when matched against the month lists.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String[] str_long = { "1", "3", "5", "7", "8", "10", "12" };//对应的一个月有31天的月份数字
		String[] str_short = { "4", "6", "9", "11" };//对应的一个月有30天的月份数字
		// Month numbers are stored as strings so they can be matched with String.valueOf. February
		// is in neither list and falls to the leap-year test. The same lists are handed to both
		// change listeners.
		List<String> list_big = Arrays.asList(str_long);//变成list
		List<String> list_little = Arrays.asList(str_short);
		// Replaces the static dialog, so the cancel and confirm listeners only reach the picker
		// shown most recently.
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.golf_time_layout, null);
		WheelView wvYear = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				startYear, endYear);
		wvYear.setAdapter(numericWheelAdapter1);
		wvYear.setCyclic(true);
		wvYear.setLabel("\u5e74");
		// Year item index is the offset from startYear, e.g. a current year of 2018 selects item
		// 3.
		wvYear.setCurrentItem(year - startYear);
		WheelView wvMonth = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
		wvMonth.setAdapter(numericWheelAdapter2);
		wvMonth.setCyclic(true);
		wvMonth.setLabel("\u6708");
		wvMonth.setCurrentItem(month);
		WheelView wvDay = (WheelView) view.findViewById(R.id.day);
		wvDay.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 31));// 设置相应年月对应的天数
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wvDay.setAdapter(new NumericWheelAdapter(1, 30));
		} else {
			// Gregorian rule: 2016 and 2000 give 29 days, while 2100 gives 28 because it is
			// divisible by 100 but not by 400.
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
				wvDay.setAdapter(new NumericWheelAdapter(1, 29));
			} else {
				wvDay.setAdapter(new NumericWheelAdapter(1, 28));
			}
		}
		wvDay.setLabel("\u65e5");
		// Day items start at 1, so day 7 selects item 6.
		wvDay.setCurrentItem(day - 1);
		WheelView wvHourView = (WheelView) view.findViewById(R.id.hour);
		NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(0, 23);
		wvHourView.setAdapter(numericWheelAdapter4);
		wvHourView.setCyclic(true);
		wvHourView.setCurrentItem(hour);
		WheelView wvMinView = (WheelView) view.findViewById(R.id.mins);
		// The "%02d" format pads the displayed minutes, e.g. 5 shows as "05", while the item index
		// still equals the minute value.
		NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(0, 59,
				"%02d");
		wvMinView.setAdapter(numericWheelAdapter5);
		wvMinView.setCyclic(true);
		wvMinView.setCurrentItem(minute);

		// 添加"年"监听
		YearChangeListener wheelListener_year = new YearChangeListener(
				list_big, wvMonth, wvDay, list_little);
		// 添加"月"监听
		MonthChangeListener wheelListener_month = new MonthChangeListener(
				list_big, wvDay, list_little, wvYear);
		// Only year and month changes rebuild the day adapter. Hour and minute wheels have no
		// listeners.
		wvYear.addChangingListener(wheelListener_year);//添加年的监听事件
		wvMonth.addChangingListener(wheelListener_month);

		// 根据屏幕密度来指定选择器字体的大小(不同屏幕可能不同)
		int textSize = 0;
		// Converts 14 dp to pixels for the current screen density and applies the same size to all
		// five wheels.
		textSize = CommonUtils.dip2px(context, 14);
		wvDay.textSize = textSize;
		wvHourView.textSize = textSize;
		wvMinView.textSize = textSize;
		wvMonth.textSize = textSize;
		wvYear.textSize = textSize;
		Button btn_sure = (Button) view.findViewById(R.id.btn_datetime_sure);
		Button btn_cancel = (Button) view.findViewById(R.id.btn_datetime_cancel);
		// 确定
		btn_sure.setOnClickListener(new DateTimeConfirmListener(wvYear,wvMonth,wvDay,wvHourView,wvMinView));
		// 取消
		btn_cancel.setOnClickListener(new CancelClickListener());
		// 设置dialog的视图并显示
		dialog.setContentView(view);
		dialog.show();
	}
}
