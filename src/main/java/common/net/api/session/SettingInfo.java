/*
 * Holds the push and privacy settings, and stores them as one JSON string in preferences under the
 * SETTING_INFO key. load and save use the same key, so a saved object comes back from the next
 * load with the same field values.
 */
package common.net.api.session;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.aldador.golf.util.PreferencesUtil;
import common.net.api.model.BaseResponse;
import common.net.tool.CommonUtils;

/**
包名  : common.net.api.model.session
描述  : 设置-推送信息（是否推送等具体项目）
 */

public class SettingInfo extends BaseResponse{
	
	public static final String SETTING_INFO = "SETTING_INFO";

	/**
	 * These initial values are the defaults that load returns when nothing has been saved yet.
	 */
	public boolean isReceive = true;// 是否应用推送
	public boolean isSound = true;// 是否声音
	public boolean isVibrate = true;// 是否震动
	public boolean isHideUserData = false;// 是否隐藏个人信息 
	public boolean isHideContact = false; //是否允许他查找到我
	
	public boolean isSystemSound = true;//使用系统的声音，不使用自定义的
	public String pathSound = "";
	public String fileNameSound = "";
	public String sound_uri = "";

	/**
	 * If no string is stored, or the stored string is empty, returns a fresh object with the
	 * default values. Otherwise it parses the JSON with fastjson into a new SettingInfo. The
	 * stored content is logged before either path.
	 */
	public static final SettingInfo load(Context context) {
		String content = PreferencesUtil.getString(context, SETTING_INFO, "");
		CommonUtils.logE("load SettingInfo = " + content);
		if (CommonUtils.isNullOrEmpty(content)) {
			return new SettingInfo();
		} else {
			return JSON.parseObject(content, SettingInfo.class);
		}
	}

	/**
	 * Serializes the whole object with fastjson and overwrites whatever is stored under the key.
	 */
	public final void save(Context context) {
		String content = JSON.toJSONString(this);
		CommonUtils.logE("Save SettingInfo = " + content);
		PreferencesUtil.putString(context, SETTING_INFO, content);
	}
}
