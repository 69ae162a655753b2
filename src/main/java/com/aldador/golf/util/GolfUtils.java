/*
 * Static helpers for the golf app, with no instance state, that turn integer rule codes from
 * scorecards into Chinese display text and check those codes. The play-rule code table is shared:
 * getWanfaName, isMembersFit, is1vsN, isParGame, needDivideTeam and getShengfuTotal all read the
 * same values 1 to 12, so a new code has to be added to each of them. Identity checks compare ids
 * against the logged-in user id held by the application singleton. Time helpers parse and format
 * the "yyyy-MM-dd HH:mm:ss" pattern. Further helpers summarise or classify chat messages and
 * groups, and build pop-ups, dialogs, layout params and file paths.
 */
package com.aldador.golf.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.constants.NotificationKeys;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.ui.views.ScoreTableView;
import com.aldador.golf.ui.views.handicap.ScoringGroupView;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Type;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.o;
import com.easemob.util.p;

import common.net.api.model.scorecard.Member;
import common.net.api.model.scorecard.ScorecardInfo;
import common.net.tool.RequestManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GolfUtils {

    /**
     * Suffix appended to the storage root that getWallpaperPath picks, so the external and
     * internal paths end in the same folder name.
     */
    private static String wallpaperDir = "/PicooLauncher/Picoo_Wallpaper";

    /**
     * get resource string
     *
     * @param context
     * @param res
     * @return
     */
    static String getResourceString(Context context, int res) {
        return context.getResources().getString(res);
    }

    /**
     * Appends the tie-handling rule in parentheses, for example code 1 adds "(顶平按倍率收)"; a code of
     * -1 or lower adds nothing, so callers pass a negative value to omit the suffix.
     */
    private static void appendDingpingSuffix(StringBuffer sb, int play_rules) {
        if (play_rules > -1) {
            sb.append("(");
            switch (play_rules) {
                case 0:
                    sb.append("顶平不计");
                    break;
                case 1:
                    sb.append("顶平按倍率收");
                    break;
                case 2:
                    sb.append("顶平全收");
                    break;
            }
            sb.append(")");
        }

    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating, e.g. 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28px; this rounding only holds for non-negative inputs.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Scales the fraction to a percentage with one decimal, e.g. 0.1234 → round(123.4)=123 → 12.3
     * → "12.3%"; a whole result such as 0.5 → 50.0 has ".0" stripped and gives "50%".
     */
    public static String float2percentWithTwoDot(float parseFloat) {
        return Float.valueOf(Math.round(parseFloat * 1000) / 10f).toString().replace(".0", "") + "%";
    }

    /**
     * @param context
     * @param pID
     * @return
     */
    public static String getAppName(Context context, int pID) {
        // Scans the running processes for the one whose pid matches and returns its process name,
        // not the application label; returns null when no process matches or the list holds no
        // match after lookup errors.
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                // A failed package lookup is caught per entry, so the scan moves on to the next
                // process instead of aborting.
                if (info.pid == pID) {
                    CharSequence c = pm.getApplicationLabel(pm.getApplicationInfo(info.processName,
                            PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return processName;
    }

    public static CharSequence getBeilvStr(int rule) {
        // Codes other than 0 and 1 return an empty string.
        String beilvStr = "";
        switch (rule) {
            // 默认
            case 0:
                beilvStr = "默认";
                break;
            // Par1、鸟2、鹰4、信天翁8、一杆进洞10
            case 1:
                beilvStr = "Par1、鸟2、鹰4、信天翁8、一杆进洞10";
                break;

            default:
                break;
        }
        return beilvStr;
    }

    public static LayoutParams getChengjiAndTongjiItemLayoutParams() {

        // Zero width with weight 1 makes each item take an equal share of the row's width in a
        // horizontal LinearLayout.
        LayoutParams param = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        return param;
    }

    public static LayoutParams getChengjiAndTongjiRowLayoutParams() {
        // Weight 1 on match-parent rows lets rows divide the space equally inside a weighted
        // vertical container.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        param.weight = 1;
        return param;
    }

    public static String getCoachRule(int rule) {
        // Unknown codes fall back to the same label as code 0, "现场规则".
        String coachRuleStr = "现场规则";
        switch (rule) {
            // 现场规则
            case 0:
                coachRuleStr = "现场规则";
                break;
            // NO_TOUCH
            case 1:
                coachRuleStr = "NO_TOUCH";
                break;
            // 大流氓
            case 2:
                coachRuleStr = "大流氓";
                break;
            // 小流氓
            case 3:
                coachRuleStr = "小流氓";
                break;

            default:

                break;
        }
        return coachRuleStr;
    }

    public static String getCreatorName(ArrayList<Member> members) {

        // Returns the first member whose role is 0 (the creator); an empty or null list, or no
        // such member, gives "".
        if (members != null && members.size() > 0) {
            for (Member item : members) {
                if (item.user_role == 0) {
                    return item.user_name;
                }
            }
        }
        return "";
    }

    public static int getCurrentHoleStatus(String status) {
        // Result codes: 0 none released, 1 only black-ball holes, 2 only open holes, 3 both.
        int result = 0;
        if (!TextUtils.isEmpty(status)) {
            // Status is a comma-separated list of "type:value" entries and only the part before
            // the colon is read; e.g. "0:3,1:7" sets both flags and returns 3, while "1:5" returns
            // 2.
            String[] holesInfo = status.split(",");
            int openHole = 0;
            int blackHole = 0;
            for (int i = 0; i < holesInfo.length; i++) {
                String[] holeInfo = holesInfo[i].split(":");
                // Any other leading value is ignored, so a status holding only unknown types
                // returns 0.
                if (holeInfo[0].equals("0")) {
                    blackHole = 1;
                } else if (holeInfo[0].equals("1")) {
                    openHole = 1;
                }
            }

            if (blackHole != 0 && openHole != 0) {
                result = 3; // 开球和黑球都有释放
            } else if (blackHole != 0 && openHole == 0) {
                result = 1;// 只有黑球释放
            } else if (openHole != 0 && blackHole == 0) {
                result = 2;
            }
        }
        return result;
    }

    public static Drawable getDialogSelectRightDrawable(Context context) {
        Drawable rightDrawable = context.getResources().getDrawable(R.drawable.golf_service_opt_for_icon);
        // Bounds must be set for a drawable used as a compound TextView drawable, otherwise it
        // draws with zero size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        return rightDrawable;
    }

    public static String getDingpingStr(int dingPingRule) {
        // Same code table as appendDingpingSuffix but without parentheses; unknown codes give an
        // empty string.
        StringBuffer sb = new StringBuffer();
        switch (dingPingRule) {
            case 0:
                sb.append("顶平不计");
                break;
            case 1:
                sb.append("顶平按倍率收");
                break;
            case 2:
                sb.append("顶平全收");
                break;

            default:
                break;
        }
        return sb.toString();
    }

    /**
     * 获取环信ID内的球场ID
     *
     * @param icon
     * @return
     */
    public static int getGolfIdViaHXId(String icon) {
        // Returns -1 for an empty id or one whose remainder is not an integer, e.g. "hlsports_12"
        // gives 12 but "hlsports_x" is caught and gives -1.
        int golfId = -1;
        if (!TextUtils.isEmpty(icon)) {
            try {
                // replace removes the prefix wherever it occurs, not only at the start.
                golfId = Integer.parseInt(icon.replace("hlsports_", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return golfId;
    }

    /**
     * 根据球场id获取环信id
     *
     * @param golfId
     * @return
     */
    public static String getHXIdViaGolfId(int golfId) {
        // Inverse of getGolfIdViaHXId: prefixes the course id, e.g. 12 becomes "hlsports_12".
        String result = "";
        try {
            result = "hlsports_" + golfId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getHalfCourseType(int mWannan) {
        // Codes 1 to 4 map to A to D; any other value falls back to "A".
        String mWannanStr = "A";
        switch (mWannan) {
            case 1:
                mWannanStr = "A";
                break;
            case 2:
                mWannanStr = "B";
                break;
            case 3:
                mWannanStr = "C";
                break;
            case 4:
                mWannanStr = "D";
                break;
            default:
                break;
        }
        return mWannanStr;
    }

    /**
     * 获取ASCII值的大写 # 为其它的特殊字符
     * 
     * @param name
     * @return
     */
    public static String getHeaderCharacter(String name) {
        // Strings starting with a digit return "#" immediately; the first character must exist, so
        // an empty name throws StringIndexOutOfBoundsException.
        String header = "#";
        if (Character.isDigit(name.charAt(0))) {
            header = "#";
            return header;
        }
        // The first character goes to o.getInstance(), and field c of the first returned element
        // supplies the letter used as the header.
        String pinyin = ((p) o.getInstance().get(name.substring(0, 1)).get(0)).c;
        header = pinyin.substring(0, 1).toUpperCase();
        char c = header.toLowerCase().charAt(0);
        // Anything that is not an ASCII letter after lowercasing is grouped under "#".
        if (c < 'a' || c > 'z') {
            header = "#";
        }
        return header;
    }

    public static String getHoleLable(int par) {
        // Same mapping as getHalfCourseType: 1 to 4 give A to D, anything else gives "A".
        String holeLablStr = "A";
        switch (par) {
            case 1:
                holeLablStr = "A";
                break;
            case 2:
                holeLablStr = "B";
                break;
            case 3:
                holeLablStr = "C";
                break;
            case 4:
                holeLablStr = "D";
                break;
            default:
                break;
        }
        return holeLablStr;
    }

    /**
     * 获取长整型时间
     *
     * @param time
     * @return
     */
    public static long getLongTime(String time) {
        // Returns epoch milliseconds, or -1 when the text does not match the pattern, so callers
        // can tell a parse failure from a real time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = 0;
        try {
            l = formatter.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            l = -1;
        }
        return l;
    }

    public static String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        // Builds a one-line preview per message type from string resources; only a received
        // location formats in the sender id, and unknown types are logged and give "".
        switch (message.getType()) {
            case LOCATION: // 位置消息
                if (message.direct == Direct.RECEIVE) {
                    digest = getResourceString(context, R.string.location_recv);
                    digest = String.format(digest, message.getFrom());
                    return digest;
                } else {
                    digest = getResourceString(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getResourceString(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getResourceString(context, R.string.voice);
                break;
            case VIDEO: // 视频消息
                digest = getResourceString(context, R.string.video);
                break;
            case TXT: // 文本消息
                // Text messages flagged with the is_voice_call attribute get the voice-call label
                // prefixed to their body text.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                } else {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getResourceString(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getResourceString(context, R.string.file);
                break;
            default:
                com.easemob.util.EMLog.e("hahahah", "error, unknow type");
                return "";
        }

        return digest;
    }

    public static String[] getPars(int standardPar) {
        // Builds 20 labels for strokes 1 to 20, naming strokes relative to the hole's standard
        // par, e.g. standardPar 4 gives "一杆进洞 1", "鹰 2", "鸟 3", "标准杆 4", "+1 柏忌 5", "+2 柏忌 6",
        // then plain "7" onwards.
        String pars[] = new String[20];
        for (int i = 0; i < pars.length; i++) {
            int par = i + 1;
            // Stroke 1 is tested first, so it always gets the hole-in-one label even when it also
            // equals standardPar - 3.
            if (par == 1) {
                pars[0] = "一杆进洞 " + par;
            } else if (par == standardPar - 3) {
                pars[i] = "信天翁 " + par;
            } else if (par == standardPar - 2) {
                pars[i] = "鹰 " + par;
            } else if (par == standardPar - 1) {
                pars[i] = "鸟 " + par;
            } else if (par == standardPar) {
                pars[i] = "标准杆 " + par;
            } else if (par == standardPar + 1) {
                pars[i] = "+1 柏忌 " + par;
            } else if (par == standardPar + 2) {
                pars[i] = "+2 柏忌 " + par;
            } else {
                pars[i] = "" + par;
            }
        }

        return pars;

    }

    public static ScoreTableView getRowById(int id, List<ScoreTableView> mSubViews) {
        // Returns the first row whose group user id matches; a null list or no match gives null.
        if (mSubViews != null) {
            for (ScoreTableView row : mSubViews) {
                if (id == row.group.user_id)
                    return row;
            }
        }
        return null;
    }

    public static ScoringGroupView getRowById1vsN(int id, List<ScoringGroupView> mSubViews_1vsN) {
        // Same lookup as getRowById for 1-vs-N rows, matching on the row's player user id.
        if (mSubViews_1vsN != null) {
            for (ScoringGroupView row : mSubViews_1vsN) {
                if (id == row.player.user_id)
                    return row;
            }
        }
        return null;
    }

    public static Point getScreenMetrics(Context context) {

        // Values come from the resource display metrics, so they follow the current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    public static CharSequence getShengfuTotal(int shengfuRule, int winModeStatus, int dingPingMode) {
        StringBuffer sb = new StringBuffer();

        // Rules 1 and 9 (stroke play) get no tie suffix; hole-based rules 2, 3, 10 and 11 do; any
        // other rule is described by winModeStatus plus the suffix.
        switch (shengfuRule) {
            case 1:
                sb.append("个人比杆 ");
                break;
            case 2:
                sb.append("个人比洞 ");
                appendDingpingSuffix(sb, dingPingMode);
                break;
            case 3:
                sb.append("个人比杆洞 ");
                appendDingpingSuffix(sb, dingPingMode);
                break;
            case 9:
                sb.append("1vsN比杆 ");
                break;
            case 10:
                sb.append("1vsN比洞 ");
                appendDingpingSuffix(sb, dingPingMode);
                break;
            case 11:
                sb.append("1vsN比杆洞 ");
                appendDingpingSuffix(sb, dingPingMode);
                break;
            default:
                // Win-mode codes outside 1 to 7 add no text, leaving only the tie suffix, or
                // nothing when dingPingMode is below 0.
                switch (winModeStatus) {

                    case 1:
                        sb.append("比头");
                        break;
                    case 2:
                        sb.append("比和");
                        break;
                    case 3:
                        sb.append("先比头再比和");
                        break;
                    case 4:
                        sb.append("先比头再比尾");
                        break;
                    case 5:
                        sb.append("既比头又比和");
                        break;
                    case 6:
                        sb.append("既比头又比尾");
                        break;
                    case 7:
                        sb.append("比头+比尾+比和");
                        break;
                }
                appendDingpingSuffix(sb, dingPingMode);
                break;
        }
        return sb.toString();
    }

    /**
     * 获取开赛和结束时间
     *
     * @param time
     * @return
     */
    public static String getStartEndTime(String time) {
        // Re-formats a "yyyy-MM-dd HH:mm:ss" string into the Chinese display pattern; a parse
        // failure returns "".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat display_formatter = new SimpleDateFormat("yyyy年MM月dd日 [HH:mm]");
        String result = "";
        try {
            long l = formatter.parse(time).getTime();
            Date date = new Date(l);
            result = display_formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getStringTime(long cc_time) {
        // Formats epoch milliseconds in the same pattern that getLongTime parses, using the
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String re_StrTime = "";
        try {
            re_StrTime = formatter.format(new Date(cc_time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re_StrTime;
    }

    public static int getTTypeRes(int t) {
        // Gold is the default, so code 1, code 0 and any unknown code all give the gold tee icon.
        int mTResid = R.drawable.golf_service_gold_t_btn_n;
        switch (t) {
            case 2:
                mTResid = R.drawable.golf_service_blue_t_btn_n;
                break;
            case 3:
                mTResid = R.drawable.golf_service_white_t_btn_n;
                break;
            case 4:
                mTResid = R.drawable.golf_service_red_t_btn_n;
                break;
            case 5:
                mTResid = R.drawable.golf_service_black_t_btn_n;
                break;
            default:
                break;
        }
        return mTResid;
    }

    public static String getTTypeStr(int t) {
        // Codes 0 and 1 both read as gold; unknown codes give "".
        String mTStr = "";
        switch (t) {
            case 1:
                mTStr = "金T";
                break;
            case 2:
                mTStr = "蓝T";
                break;
            case 3:
                mTStr = "白T";
                break;
            case 4:
                mTStr = "红T";
                break;
            case 5:
                mTStr = "黑T";
                break;

            case 0:
                mTStr = "金T";
                break;
            default:
                break;
        }
        return mTStr;
    }

    public static CharSequence getTime(String time) {
        return time;
    }

    public static int getVersionCode(Context ctx) {
        // Returns -1 when the package lookup fails, which isAppUpgrade then treats as no upgrade.
        int versionCode = -1;
        try {
            PackageInfo packInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getWallpaperPath(Context context) {
        String path = "";
        // Uses external storage only when it is mounted, otherwise the app's private files
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + wallpaperDir;
        } else {
            path = context.getFilesDir().getAbsolutePath() + wallpaperDir;
        }
        return path;

    }

    public static String getWanfaName(int playRules) {
        // Play-rule codes 1 to 12; any other code gives "".
        String wanFaName = "";
        switch (playRules) {
            case 1:
                wanFaName = "个人比杆";
                break;
            case 2:
                wanFaName = "个人比洞";
                break;
            case 3:
                wanFaName = "个人比杆洞";
                break;
            case 4:
                wanFaName = "固定1V2(比最好成绩)";
                break;
            case 5:
                wanFaName = "斗地主";
                break;
            case 6:
                wanFaName = "固定2V2";
                break;
            case 7:
                wanFaName = "固定1V3(比最好成绩)";
                break;
            case 8:
                wanFaName = "拉斯";
                break;
            case 9:
                wanFaName = "1VSN比杆";
                break;
            case 10:
                wanFaName = "1VSN比洞";
                break;
            case 11:
                wanFaName = "1VSN比杆洞";
                break;
            case 12:
                wanFaName = "无";
                break;
            default:
                break;
        }
        return wanFaName;
    }

    public static boolean is1vsN(ScorecardInfo scoreCard) {
        // Codes 9, 10 and 11 are the 1-vs-N variants of stroke, hole and stroke-hole play.
        return scoreCard.play_rules == 10 || scoreCard.play_rules == 9 || scoreCard.play_rules == 11;
    }

    public static boolean isAdminEmptyMsg(EMMessage message, Context mContxt) {
        boolean result = false;
        // Only text messages qualify; true when the sender equals the notification key.
        if (message.getType() == Type.TXT) {

            result = message.getFrom().equals(NotificationKeys.notificationKey);
        }
        return result;
    }

    public static boolean isAppUpgrade(Context mContext) {
        // Only reads the stored "app_version" preference; nothing in this method writes it. On
        // first run the default -1 makes any readable version count as an upgrade.
        int lastVersionCode = PreferencesUtil.getInt(mContext, "app_version", -1);
        int curVersionCode = getVersionCode(mContext);
        if (curVersionCode > lastVersionCode) {
            return true;
        }
        return false;
    }

    public static boolean isExitsSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 是否为球局聊天群
     *
     * @param group
     * @return
     */
    public static boolean isGameGroupChat(EMGroup group) {
        boolean result = false;
        // The description match ignores case; a null description never matches.
        String desc = group.getDescription();
        if ("球局聊天".equalsIgnoreCase(desc)) {
            result = true;
        }
        return result;
    }

    public static boolean isGameGroupChat(String description) {
        boolean result = false;
        if ("球局聊天".equalsIgnoreCase(description)) {
            result = true;
        }
        return result;
    }

    public static boolean isMe(int userId) {
        boolean result = false;
        // All isMe overloads and isMeCreator compare against the id returned by getGolfUserName on
        // the application singleton.
        int loginGolfUserId = MyApplication.getInstance().getGolfUserName();
        if (userId == loginGolfUserId) {
            result = true;
        }
        return result;
    }

    public static boolean isMe(ChatUser user) {
        boolean result = false;
        int loginGolfUserId = MyApplication.getInstance().getGolfUserName();
        if (user.getGolfUserId() == loginGolfUserId) {
            result = true;
        }
        return result;
    }

    public static boolean isMe(Member member) {
        boolean result = false;
        int loginGolfUserId = MyApplication.getInstance().getGolfUserName();
        if (member.user_id == loginGolfUserId) {
            result = true;
        }
        return result;
    }

    public static boolean isMeCreator(int creatorId) {
        boolean result = false;
        int loginGolfUserId = MyApplication.getInstance().getGolfUserName();
        if (creatorId == loginGolfUserId) {
            result = true;
        }
        return result;
    }

    /**
     * 球局成员的人数是否符合特定玩法的要求
     *
     * @param playRules 玩法
     * @param members 球局成员
     * @return 球局玩法对比。
     */
    public static boolean isMembersFit(int playRules, List<ChatUser> members) {
        boolean result = false;
        // A negative rule, or a null or empty member list, is false before any rule check.
        if (playRules >= 0 && members != null && !members.isEmpty()) {
            result = true;
            // Starts true and clears per rule: rules 1 to 3 need exactly 2 members, 4 and 5 need
            // 3, 6 to 8 need 4, 9 to 11 need at least 2, and 0 and 12 accept any non-empty list;
            // unknown rules are false. E.g. rule 6 with 3 members gives false.
            switch (playRules) {
                case 0:// 无规则
                    if (members.size() <= 0) {
                        result = false;
                    }
                    break;
                case 1:// 个人比杆
                    if (members.size() != 2) {
                        result = false;
                    }
                    break;
                case 2:// 个人比洞
                    if (members.size() != 2) {
                        result = false;
                    }
                    break;
                case 3:// 个人比杆洞
                    if (members.size() != 2) {
                        result = false;
                    }
                    break;
                case 4:// 固定1V2(比最好成绩)
                    if (members.size() != 3) {
                        result = false;
                    }
                    break;
                case 5:// 斗地主
                    if (members.size() != 3) {
                        result = false;
                    }
                    break;
                case 6:// 固定2V2
                    if (members.size() != 4) {
                        result = false;
                    }
                    break;
                case 7:// 固定1V3(比最好成绩)
                    if (members.size() != 4) {
                        result = false;
                    }
                    break;
                case 8:// 拉斯
                    if (members.size() != 4) {
                        result = false;
                    }
                    break;
                case 9:// 1VSN比杆
                    if (members.size() <= 1) {
                        result = false;
                    }
                    break;
                case 10:// 1VSN比洞
                    if (members.size() <= 1) {
                        result = false;
                    }
                    break;
                case 11:// 1VSN比杆洞
                    if (members.size() <= 1) {
                        result = false;
                    }
                    break;

                case 12:// 不计分
                    if (members.size() <= 0) {
                        result = false;
                    }
                    break;

                default:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * check if phone number
     *
     * @param phone
     * @return
     */
    public static boolean isMobile(String phone) {
        // Only the length is checked, so any 11-character string passes.
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    /*
     * 检测网络
     */
    public static boolean isNetWorkConnected(Context act) {
        boolean b_Return = false;

        // A null context, or no active network, reports not connected.
        if (act != null) {
            ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null) {
                b_Return = netinfo.isAvailable();
            }
        }
        return b_Return;
    }

    public static boolean isNumeric(String str) {
        // An empty string has no characters to reject and so returns true.
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否为比杆的玩法
     *
     * @param playRules
     * @return
     */
    public static boolean isParGame(int playRules) {
        // Only the two stroke-play codes count: 1 individual and 9 for 1-vs-N.
        if (playRules == 9 || playRules == 1) {
            return true;
        }
        return false;
    }

    public static boolean isSendContact(EMMessage message) {
        TextMessageBody textBody;
        try {
            // A body that is not a text body fails the cast, and that exception is swallowed so
            // the result is false.
            textBody = (TextMessageBody) message.getBody();
            return textBody.getMessage().startsWith("%message%");

        } catch (Exception e) {
        }
        return false;

    }

    public static boolean needDivideTeam(ScorecardInfo score_card) {
        int play_rules = score_card.play_rules;
        // Team-based rules 4 to 8 need teams assigned, and only while the card is still in status
        // 0.
        boolean task_status_flag = (play_rules == 4 || play_rules == 7 || play_rules == 6 || play_rules == 5 || play_rules == 8);
        boolean task_status = score_card.status == 0;// 创建成功状态
        return task_status_flag && task_status;
    }

    /**
     * 阅读消息是告诉服务器
     *
     * @param context
     * @param mMessageio
     */
    public static void pushMsgChecked(Context context, String mMessageio) {
        // Builds the read-receipt request from the message id and posts it asynchronously; the
        // result goes to MessageCheckCallback, not back to the caller.
        MessageCheckRequest mRequest = new MessageCheckRequest(mMessageio);
        RequestManager.requestPost(context, mRequest, new MessageCheckCallback());
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        try {
            // A missing directory or unwritable file throws FileNotFoundException here and returns
            // false.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 50 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
            } finally {
                // The stream is closed even when compress or flush throws; true is returned only
                // after a successful close.
                fos.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static PopupWindow showMenuPopupWindow(Context mContext, View contentView, View anchorView,
            PopupWindow mPopupWindow) {
        // The PopupWindow passed in is replaced by a new one; callers must keep the returned
        // instance to dismiss it later.
        mPopupWindow = new PopupWindow(contentView, GolfUtils.dip2px(mContext, 158), LayoutParams.WRAP_CONTENT);
        // A non-null background together with focusable and outside-touchable lets a tap outside
        // the popup or the back key dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // 显示在其下方
        mPopupWindow.showAsDropDown(anchorView, 0 - mPopupWindow.getWidth() / 2 - anchorView.getWidth(), 0);
        return mPopupWindow;
    }

    public static void showSimpleDialog(String title, String message, Activity act, OnClickListener onNegtiveBtn,
            OnClickListener onPositiveBtn) {
        // Title, message and each button are added only when given, so two null listeners give a
        // dialog with no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(act);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (onPositiveBtn != null) {
            builder.setPositiveButton("确定", onPositiveBtn);
        }
        if (onNegtiveBtn != null) {
            builder.setNegativeButton("取消", onNegtiveBtn);
        }
        AlertDialog ad = builder.create();
        ad.show();
    }
}
