/*
 * Holds the client's shared network state in static fields and prepares it at startup. init must
 * run before any request. It loads config.txt into ApiConfig.apiHost and the analytics switch, and
 * reads the channel from manifest metadata. It then fills the version, imei, package name, session
 * and SDK level, and creates the storage folder. The addHeader overloads, one per request type,
 * stamp each outgoing request with the same fixed headers, plus an AccessToken header taken from
 * this shared state.
 */
package common.net.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import common.net.api.session.SettingInfo;
import common.net.tool.CommonUtils;

import common.net.tool.analytics.AnalyticsHelper;

import java.io.File;
import java.net.HttpURLConnection;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要管理客户端与服务器交互相关的数据
 */
public class NetManager {

	public static SettingInfo session;
	/**
	 * Stays empty until createFolder() builds it from the external storage path.
	 */
	public static String rootPath = "";
	public static boolean loggedIn = false;
	public static String refreshToken;
	public static String imUser;
	public static String packageName;
	public static String systemVersion;
	public static String imei;
	/** 商业渠道 */
	public static String channelId = "G1";
	public static int userId;
	public static int deviceId;
	
	/**
	 * Read by every addHeader overload; when null or empty, requests go out without the
	 * AccessToken header.
	 */
	public static String accessToken;
	public static long expiresTime;
	public static String sdkLevel = null;

	/** 添加Header */
	public static final void addHeader(final HttpURLConnection httpMessage) {

		// Before init sets systemVersion, concatenating null gives the agent "android/null".
		String userAgent = "android/" + systemVersion;

		httpMessage.setRequestProperty("User-Agent", userAgent);

		httpMessage.setRequestProperty("Pragma", "no-cache");
		httpMessage.setRequestProperty("Accept", "/");
		httpMessage.setRequestProperty("Accept-Encoding", "gzip, deflate");
		httpMessage.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		httpMessage.setRequestProperty("Accept-Language", "zh-cn");
		// The token header is added only when a non-empty token is held, so calls made before
		// login still get all the other headers.
		if (!CommonUtils.isNullOrEmpty(accessToken)) {
			httpMessage.setRequestProperty("AccessToken", accessToken);
		}
	}

	/** 添加Header */
	public static final void addHeader(HttpDelete httpMessage) {
		// Sends the same header set as the other overloads, so a change to one of the five should
		// be made to all of them to keep requests alike.
		String userAgent = "android/" + systemVersion;
		httpMessage.setHeader("User-Agent", userAgent);

		httpMessage.setHeader("Pragma", "no-cache");
		httpMessage.setHeader("Accept", "/");
		httpMessage.setHeader("Accept-Encoding", "gzip, deflate");
		httpMessage.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		httpMessage.setHeader("Accept-Language", "zh-cn");
		if (!CommonUtils.isNullOrEmpty(accessToken)) {
			httpMessage.setHeader("AccessToken", accessToken);
		}
	}

	/** 添加Header */
	public static final void addHeader(HttpGet httpMessage) {
		String userAgent = "android/" + systemVersion;
		httpMessage.setHeader("User-Agent", userAgent);

		httpMessage.setHeader("Pragma", "no-cache");
		httpMessage.setHeader("Accept", "/");
		httpMessage.setHeader("Accept-Encoding", "gzip, deflate");
		httpMessage.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		httpMessage.setHeader("Accept-Language", "zh-cn");
		if (!CommonUtils.isNullOrEmpty(accessToken)) {
			httpMessage.setHeader("AccessToken", accessToken);
		}
	}

	/** 添加Header */
	public static final void addHeader(HttpPost httpMessage) {
		String userAgent = "android/" + systemVersion;
		httpMessage.setHeader("User-Agent", userAgent);

		httpMessage.setHeader("Pragma", "no-cache");
		httpMessage.setHeader("Accept", "/");
		httpMessage.setHeader("Accept-Encoding", "gzip, deflate");
		httpMessage.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		httpMessage.setHeader("Accept-Language", "zh-cn");
		if (!CommonUtils.isNullOrEmpty(accessToken)) {
			httpMessage.setHeader("AccessToken", accessToken);
		}
	}

	/** 添加Header */
	public static final void addHeader(HttpPut httpMessage) {
		String userAgent = "android/" + systemVersion;
		httpMessage.setHeader("User-Agent", userAgent);

		httpMessage.setHeader("Pragma", "no-cache");
		httpMessage.setHeader("Accept", "/");
		httpMessage.setHeader("Accept-Encoding", "gzip, deflate");
		httpMessage.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
		httpMessage.setHeader("Accept-Language", "zh-cn");
		if (!CommonUtils.isNullOrEmpty(accessToken)) {
			httpMessage.setHeader("AccessToken", accessToken);
		}
	}

	/**
	 * A storage root of /sdcard, for example, gives the rootPath /sdcard/Golf, which is then
	 * created if it is absent.
	 */
	public static final void createFolder() {
		String rootLocation = Environment.getExternalStorageDirectory().getPath();
		NetManager.rootPath = rootLocation + "/" + "Golf";
		createFolder(NetManager.rootPath);
		CommonUtils.logE("PATH_ROOT = " + NetManager.rootPath);

	}

	/**
	 * File.mkdir makes only the last path element, so the parent directory must already exist.
	 */
	public static final void createFolder(String folder) {
		File file = new File(folder);
		if (!file.exists()) {
			file.mkdir();
		}
	}

	public final static void initChannelId(Context ctx) {
		try {
			ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

			// Replaces the "G1" default with the UMENG_CHANNEL metadata entry; if the package is
			// not found, the default stays and only the stack trace is printed.
			channelId = info.metaData.getString("UMENG_CHANNEL");

			CommonUtils.logE("CHANNEL_ID = " + channelId);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	public final static void initConfig(Context ctx) {
		String data = CommonUtils.getText(ctx, "config.txt");
		try {
			JSONObject config = new JSONObject(data);

			// optString gives an empty host when app_host is absent, rather than keeping the
			// default.
			ApiConfig.apiHost = config.optString("app_host");

			// optBoolean yields false when debug_umeng is absent.
			AnalyticsHelper.disabled = config.optBoolean("debug_umeng");//友盟分析开关

			CommonUtils.logE("config = " + data);
			CommonUtils.logE("HTTP_HOST = " + ApiConfig.apiHost);
			CommonUtils.logE("AnalyticsCenter.TEST = " + AnalyticsHelper.disabled);

			// Reached only when config.txt parses as JSON; on a JSONException the host, analytics
			// flag and channel all keep their earlier values.
			initChannelId(ctx);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final static void init(Context ctx) {

		// Runs first, so the host, analytics flag and channel are set before the steps below.
		initConfig(ctx);

		systemVersion = CommonUtils.getSystemVersionName(ctx);
		imei = CommonUtils.getIMEI(ctx);
		NetManager.packageName = ctx.getPackageName();
		session = SettingInfo.load(ctx);
		sdkLevel = CommonUtils.getSDKLevel();
		
		createFolder();
		// Called only after initConfig has set AnalyticsHelper.disabled.
		AnalyticsHelper.init ();
	}


}
