/*
 * Static helpers for logging, toasts, dialogs, number and unit conversion, device facts, asset
 * text, map distance and SMS. The one piece of shared state is the loading dialog: showLoading
 * closes the previous one before opening another, and cancelLoading, which the update download
 * also calls, dismisses it and forgets it.
 */
package common.net.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.aldador.golf.ui.views.ProgressHudDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 通用工具：日志、提示框、加载框、设备信息
 */
public class CommonUtils {

	private static final String TAG = "golf";
	/**
	 * Only the most recently shown loading dialog is kept here; null when none is showing.
	 */
	private static ProgressHudDialog loadingDialog;

	public static void log(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void logE(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static boolean isNullOrEmpty(String str) {
		// A string of only spaces counts as empty, since it is trimmed first.
		return str == null || str.trim().length() == 0;
	}

	public static void showToast(Context context, String msg, boolean longDuration) {
		Toast.makeText(context, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void showLoading(Context context) {
		cancelLoading();
		loadingDialog = ProgressHudDialog.show(context, "", true, new EmptyCancelListener());
		loadingDialog.setOnKeyListener(new BackKeyListener());
		loadingDialog.setOnDismissListener(new LoadingDismissListener());
	}

	public static void cancelLoading() {
		// Dismissing can throw once the dialog's window is gone; the reference is cleared either
		// way, so the next showLoading starts fresh.
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		loadingDialog = null;
	}

	public static void showHintDialog(Context context, String msg) {
		showHintDialog(context, "提示", msg);
	}

	public static void showHintDialog(Context context, String title, String msg) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", new CancelDialogListener(true)).show();
	}

	public static void showSimpleDialog(Activity activity, String title, String msg,
			DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
				.setPositiveButton("确定", positive).setNegativeButton("取消", negative).show();
	}

	public static String getRate(float pct) {
		return hold2Dot(pct) + "%";
	}

	public static float hold2Dot(float value) {
		// Rounds to two decimals: 0.456 becomes 45.6, rounds to 46 and divides back to 0.46.
		return Math.round(value * 100) / 100f;
	}

	public static int dip2px(Context context, int dip) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dip at density 2.75 gives
		// 27.5 + 0.5 = 28 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void setLayoutWidth(View view, int px) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = px;
		view.setLayoutParams(params);
	}

	public static boolean hasSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String[] spliteString(String str, char separator) {
		// Unlike String.split, TextUtils.split gives an empty array for an empty string.
		return TextUtils.split(str, String.valueOf(separator));
	}

	public static String getSystemVersionName(Context context) {
		// Reads this app's own versionName, or an empty string if the package manager cannot find
		// the package.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getText(Context context, String assetName) {
		// Copies the whole asset through a 1 KB buffer and decodes it as UTF-8; any failure, such
		// as a missing asset, gives an empty string.
		try {
			InputStream in = context.getAssets().open(assetName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getIMEI(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			if (imei != null) {
				return imei;
			}
		} catch (Exception e) {
			// 高版本系统不再给出设备号
		}
		// Falls back to the build serial when the device ID is null or cannot be read, and to
		// "unknown" when that is null too.
		return Build.SERIAL == null ? "unknown" : Build.SERIAL;
	}

	public static String getSDKLevel() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public static String getModal() {
		return Build.MODEL == null ? "" : Build.MODEL;
	}

	/** 两个 "经度,纬度" 之间的距离，单位米 */
	public static double getDistance(String from, String to) {
		// Each argument is "longitude,latitude" in degrees; the haversine formula on a sphere of
		// radius 6378137 m gives the great-circle distance. Malformed or null input is caught and
		// yields 0.
		try {
			String[] a = from.split(",");
			String[] b = to.split(",");
			double lng1 = Math.toRadians(Double.parseDouble(a[0]));
			double lat1 = Math.toRadians(Double.parseDouble(a[1]));
			double lng2 = Math.toRadians(Double.parseDouble(b[0]));
			double lat2 = Math.toRadians(Double.parseDouble(b[1]));
			double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
					+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
			return 2 * 6378137.0 * Math.asin(Math.sqrt(h));
		} catch (Exception e) {
			return 0;
		}
	}

	public static void sendSMS(Activity activity, String phone, String text) {
		// The smsto: URI opens a messaging app addressed to phone, with the text filled in through
		// sms_body.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
		intent.putExtra("sms_body", text);
		activity.startActivity(intent);
	}
}
