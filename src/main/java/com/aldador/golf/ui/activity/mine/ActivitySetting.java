/*
 * Settings screen for notification hints, sound and vibration, two privacy toggles, the
 * notification ringtone, an about page and logout, all backed by NetManager.session. onCreate sets
 * the layout, binds views and listeners in setupViews, then copies the session flags into the
 * toggles in loadSettings. All five toggles share one SettingToggleListener. The sound row opens
 * the system ringtone picker, and onActivityResult stores the pick in default SharedPreferences
 * and in the session. The static playMessage reads the same session flags to play the chosen sound
 * and vibrate.
 */
package com.aldador.golf.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.aldador.golf.R;
import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.activity.ActivityLogin;
import com.aldador.golf.ui.activity.BaseActivity;
import com.aldador.golf.ui.activity.mine.friend.UserProfileView;

import common.net.api.NetManager;
import common.net.api.session.SettingInfo;
import common.net.tool.ActivityStack;
import common.net.tool.RequestManager;
import common.net.tool.CommonUtils;

public class ActivitySetting extends BaseActivity {

    ToggleButton hintToggle;

    ToggleButton soundToggle;

    ToggleButton vibrateToggle;

    ToggleButton hideUserDataToggle;
    
    ToggleButton hideContactToggle;

    RelativeLayout soundButton;

    RelativeLayout aboutButton;

    RelativeLayout exitButton;
    
    TextView soundText;


    /**
     * One listener instance, created with the activity, serves all five toggles; setupViews
     * attaches it before loadSettings sets their states.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new SettingToggleListener(this);

    private void setupViews() {
        super.bindTitleBar();
        showTitleBack();
        hintToggle = (ToggleButton) findViewById(R.id.toggle_hint);
        hintToggle.setOnCheckedChangeListener(checkedListener);
        soundToggle = (ToggleButton) findViewById(R.id.toggle_sound);
        soundToggle.setOnCheckedChangeListener(checkedListener);
        vibrateToggle = (ToggleButton) findViewById(R.id.toggle_vibrate);
        vibrateToggle.setOnCheckedChangeListener(checkedListener);
        hideUserDataToggle = (ToggleButton) findViewById(R.id.toggle_hide_user_data);
        hideUserDataToggle.setOnCheckedChangeListener(checkedListener);
        hideContactToggle = (ToggleButton) findViewById(R.id.toggle_hide_contact);
        hideContactToggle.setOnCheckedChangeListener(checkedListener);
        soundButton = (RelativeLayout) findViewById(R.id.button_sound);
        soundButton.setOnClickListener(this);
        aboutButton = (RelativeLayout) findViewById(R.id.button_about);
        aboutButton.setOnClickListener(this);
        exitButton = (RelativeLayout) findViewById(R.id.button_exit);
        exitButton.setOnClickListener(this);
        soundText = (TextView) findViewById(R.id.text_sound);
    }

    /**
     * Because the listeners are already attached, each setChecked below that changes a toggle away
     * from its layout state also fires checkedListener.
     */
    private void loadSettings() {
        // Initialises the session on demand, since every line below dereferences it.
        if (NetManager.session == null) {
            NetManager.init(this);
        }
        hintToggle.setChecked(NetManager.session.isReceive);
        soundToggle.setChecked(NetManager.session.isSound);
        vibrateToggle.setChecked(NetManager.session.isVibrate);
        hideUserDataToggle.setChecked(NetManager.session.isHideUserData);
        hideContactToggle.setChecked(NetManager.session.isHideContact);
        // The label shows "跟随系统" while no own sound was picked, or when the stored sound equals the
        // system's current notification ringtone. Otherwise it shows the stored file name.
        if(NetManager.session.isSystemSound || Uri.parse(NetManager.session.sound_uri).equals(RingtoneManager.getActualDefaultRingtoneUri(self, RingtoneManager.TYPE_NOTIFICATION))){
            soundText.setText("跟随系统");
        }else{
            soundText.setText(NetManager.session.fileNameSound);
        }
    }

    private void openRingtonePicker() {
        // Reads the last ringtone URI saved by onActivityResult so the picker opens with it
        // selected; with none saved, the system notification default is pre-selected instead.
        this.ringtoneUri = PreferenceManager.getDefaultSharedPreferences(this).getString("NOTIFICATION_RINGTONE", null);
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // The picker also offers a Default entry and a Silent entry.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        if (this.ringtoneUri != null) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(this.ringtoneUri));
        } else {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        // The pick arrives in onActivityResult under REQUEST_CODE_RINGTONE.
        this.startActivityForResult(intent, REQUEST_CODE_RINGTONE);
    }

    /**
     * Set and read only inside openRingtonePicker.
     */
    private String ringtoneUri;

    /**
     * Request code checked in onActivityResult to recognise the ringtone picker's result.
     */
    public static final int REQUEST_CODE_RINGTONE = 1872;

    /**
     * Plays the notification sound only when both isReceive and isSound are set. Vibration depends
     * on isVibrate alone, so it still happens with hints off. Any Exception is printed and
     * swallowed, so callers see none.
     */
    public static final void playMessage(Context context) {
        try {
            if (NetManager.session == null) {
                NetManager.init(context);
            }
            if(NetManager.session.isReceive){
                if (NetManager.session.isSound){
                   Uri sond_uri = NetManager.session.isSystemSound ? null : Uri.parse(NetManager.session.sound_uri);
                   Uri default_uri = RingtoneManager.getActualDefaultRingtoneUri(context,RingtoneManager.TYPE_NOTIFICATION);
                   // The system default is used while no own sound was picked (isSystemSound).
                   Ringtone ring =RingtoneManager.getRingtone(context,sond_uri!=null?sond_uri:default_uri);
                        // getRingtone can yield null, and in that case no sound plays.
                        if(ring!=null)ring.play();
                }
            }
            if (NetManager.session.isVibrate) {
                Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vib != null) {
                    // Vibrates once for 1000 ms.
                    vib.vibrate(1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void initViews() {
        titleName.setText("设置");
    }
    
    /**
     * Shows the loading indicator, then posts the settings request; both the request and the
     * response handler are given this activity.
     */
    public void changeUserInfo() {
        // 显示等待框
        CommonUtils.showLoading(this);
        RequestManager.requestPost(this, new SettingsRequest(this), new SettingsResponseHandler(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor localEditor = sp.edit();
        // Cancelled or other results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_RINGTONE:
                    // A null URI, which the picker returns for the Silent entry, leaves the stored
                    // sound, the session and the label as they were.
                    Uri uri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    Uri default_uri = RingtoneManager.getActualDefaultRingtoneUri(self,RingtoneManager.TYPE_NOTIFICATION);
                    String ringtoneName;
                    if(uri != null){
                        Ringtone ring = RingtoneManager.getRingtone(this, uri);
                        ringtoneName = ring.getTitle(this);
                    // Title and URI are written to default SharedPreferences and committed
                    // synchronously, so the next openRingtonePicker pre-selects this pick.
                    localEditor.putString("NOTIFICATION_RINGTONE_TITLE_NAME",ringtoneName);
                        localEditor.putString("NOTIFICATION_RINGTONE", uri.toString());
                        localEditor.commit();
                        soundText.setText(ringtoneName);
                        // A pick equal to the system's current notification ringtone marks the
                        // sound as following the system and shows 跟随系统; any other pick shows its
                        // own title.
                        if(uri.equals(default_uri)){
                            NetManager.session.isSystemSound= true;
                            soundText.setText("跟随系统");
                        }else{
                            NetManager.session.isSystemSound= false;
                            soundText.setText(ringtoneName);
                        }
                        // Session fields are updated and saved before SettingInfo.load runs.
                        NetManager.session.fileNameSound= ringtoneName;
                        NetManager.session.sound_uri =uri.toString();
                        NetManager.session.save(this);
                        SettingInfo.load(this);
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // No return follows finish, so the id checks below still run for the back button.
        if (v == titleBack) {
            finish();
        }
        int id = v.getId();
        if (id == R.id.button_sound) {
            this.openRingtonePicker();
        } else if (id == R.id.button_about) {
            navigateTo(ActivityAbout.class);
        } else if (id == R.id.button_exit) {
            // Logout clears the stored phone and password and turns off auto-login. It drops the
            // cached profile and course list, closes every tracked activity and logs out of
            // easeManager. Then it starts login.
            MyApplication.getInstance().setPhone("");
            MyApplication.getInstance().setPassword("");
            MyApplication.getInstance().setIsAutoLogin(false);
            ActivityUserMain.userProfile = null;
            UserProfileView.parkList = null;
            ActivityStack.closeAll();
            MyApplication.easeManager.logout(null);
            // NEW_TASK together with CLEAR_TASK starts login as the root of a fresh task, clearing
            // any activities left in the old one.
            Intent intent = new Intent(self, ActivityLogin.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        // Views must be bound before loadSettings writes into them.
        setupViews();
        loadSettings();
    }
}
