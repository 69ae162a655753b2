/*
 * Details screen for a conversation taken from the "user" extra, which may be a group or a
 * one-to-one chat. The group is looked up by the user's username; when none is found, the grid
 * shows only the chat partner. Row clicks start confirm or edit activities with request codes: 1
 * quit, 2 dissolve, 3 clear history, 5 rename. onActivityResult then shows one shared
 * ProgressDialog and either clears history at once or hands the work to a GroupUpdateRunnable
 * thread. Toggling message blocking sends codes 6 and 7 to that same runnable. The static
 * instance0 points at the live activity and is cleared in onDestroy.
 */
package com.aldador.golf.easemob.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldador.golf.R;
import com.aldador.golf.easemob.applib.domain.ChatUser;
import com.aldador.golf.ui.views.ExpandGridView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 群详情页面
 * 
 */
public class GroupDetailsCreateActivity extends TitleBarActivity implements View.OnClickListener {
    TextView groupNameView;
    private ProgressBar progressBar;
    private Button exitGroupButton;
    private Button exitDeleteGroupButton;
    private GroupMemberGridAdapter memberAdapter;
    private int drawableWidth;
    private int drawableHeight;
    private RelativeLayout switchBlockLayout;
    private ImageView blockSwitchImage;
    private ImageView unblockSwitchImage;
    private TextView groupIdValue;
    String pendingText = null;
    
    /**
     * Created lazily in onActivityResult, or replaced by ProgressDialog.show when the block switch
     * is tapped; clearGroupHistory dismisses it without a null check.
     */
    ProgressDialog progressDialog;
    /**
     * Set in onCreate and nulled in onDestroy, so it is non-null only while this screen exists.
     */
    public static GroupDetailsCreateActivity instance0;
    ChatUser user;
    // 群组，一对一聊天时为空
    EMGroup group;
    private ExpandGridView gridView;
    // 聊天人数
    private String st11 = "";
    private RelativeLayout clearHistoryLayout;
    private RelativeLayout blacklistLayout;
    // 修改群名称布局
    private RelativeLayout changeNameLayout;
    private RelativeLayout groupIdLayout;
    private RelativeLayout reportLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);

        user = (ChatUser) getIntent().getSerializableExtra("user");
        setContentView(R.layout.em_activity_group_details_create);
        instance0 = this;
        st11 = getResources().getString(R.string.people);
        clearHistoryLayout = (RelativeLayout) findViewById(R.id.clear_all_history);
        gridView = (ExpandGridView) findViewById(R.id.gridview);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // The progress bar and group id row start hidden; nothing in this class shows them again.
        progressBar.setVisibility(View.GONE);
        exitGroupButton = (Button) findViewById(R.id.btn_exit_grp);
        exitDeleteGroupButton = (Button) findViewById(R.id.btn_exitdel_grp);
        blacklistLayout = (RelativeLayout) findViewById(R.id.rl_blacklist);
        changeNameLayout = (RelativeLayout) findViewById(R.id.rl_change_group_name);
        groupIdLayout = (RelativeLayout) findViewById(R.id.rl_group_id);
        groupIdLayout.setVisibility(View.GONE);
        reportLayout = (RelativeLayout) findViewById(R.id.rl_jubao);
        groupIdValue = (TextView) findViewById(R.id.tv_group_id_value);
        switchBlockLayout = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
        blockSwitchImage = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
        unblockSwitchImage = (ImageView) findViewById(R.id.iv_switch_unblock_groupmsg);
        switchBlockLayout.setOnClickListener(this);
        Drawable addDrawable = this.getResources().getDrawable(R.drawable.common_button_add);
        drawableWidth = addDrawable.getIntrinsicWidth();
        drawableHeight = addDrawable.getIntrinsicHeight();
        groupNameView = (TextView) findViewById(R.id.group_name);
        // 群名
        groupNameView.setText(user.getNick());
        // A group's grid holds its members, a one-to-one chat's the chat partner's username.
        group = EMGroupManager.getInstance().getGroup(user.getUsername());
        List<String> datas = new ArrayList<String>();
        if (group != null) {
            datas.addAll(group.getMembers());
            // Only a group sets the switch images; for a one-to-one chat they keep their layout
            // defaults.
            showBlocked(group.isMsgBlocked());
        } else {
            datas.add(user.getUsername());
        }
        // Example: a group with members a, b and c fills three cells; a chat with user x fills one
        // cell, "x".
        memberAdapter = new GroupMemberGridAdapter(this, this, R.layout.em_grid, datas);
        gridView.setAdapter(memberAdapter);
        
        clearHistoryLayout.setOnClickListener(this);
        blacklistLayout.setOnClickListener(this);
        changeNameLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        
    }

    @Override
    protected void initTitle() {
        
    }

    /**
     * 返回按钮监听
     * 
     * @param view
     */
    @Override
    public void back(View view) {
        // Returns RESULT_OK the same way onBackPressed does.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 清空群聊天记录
     */
    public void clearGroupHistory() {
        // Clears the conversation stored under the username, which is the group id for groups. It
        // then dismisses progressDialog, which onActivityResult has already created and shown
        // before calling this.
        EMChatManager.getInstance().clearConversation(user.getUsername());
        progressDialog.dismiss();
    }

    /**
     * 退出群组
     * 
     * @param view
     */
    public void exitGroup(View view) {
        // Request code 1 is the quit case in onActivityResult.
        startActivityForResult(new Intent(this, ExitGroupDialog.class), 1);

    }

    /**
     * 解散群组
     * 
     * @param view
     */
    public void exitDeleteGroup(View view) {
        // Reuses the exit dialog but replaces its text with the dissolve hint via "deleteToast".
        startActivityForResult(new Intent(this, ExitGroupDialog.class).putExtra("deleteToast", getString(R.string.dissolution_group_hint)),2);
       
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All messages are resolved on every result, even though each case uses at most three of
        // them.
        String addingMembers = getResources().getString(R.string.being_added);
        String quittingGroup = getResources().getString(R.string.is_quit_the_group_chat);
        String dissolvingGroup = getResources().getString(R.string.chatting_is_dissolution);
        String clearingMessages = getResources().getString(R.string.are_empty_group_of_news);
        String renamingGroup = getResources().getString(R.string.is_modify_the_group_name);
        String renameSucceeded = getResources().getString(R.string.Modify_the_group_name_successful);
        String renameFailed = getResources().getString(R.string.change_the_group_name_failed_please);
        String movedToBlacklist = getResources().getString(R.string.Move_into_blacklist_success);
        // A cancelled or dismissed dialog returns another code, and nothing happens.
        if (resultCode == RESULT_OK) {
            // Created once and reused. Each case sets its own message before show, so the
            // adding-members text set here is replaced.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(addingMembers);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            switch (requestCode) {
            case 1:
            case 2:
                // Example: requestCode 2 shows dissolvingGroup and passes 2 to the runnable; 1
                // shows quittingGroup.
                progressDialog.setMessage(requestCode == 1 ? quittingGroup : dissolvingGroup);
                progressDialog.show();
                new Thread(new GroupUpdateRunnable(this, requestCode, null, null, null)).start();
                break;
            case 3:
                progressDialog.setMessage(clearingMessages);
                progressDialog.show();
                clearGroupHistory();
                break;
            case 5:
                progressDialog.setMessage(renamingGroup);
                progressDialog.show();
                // data carries the new "groupName" from ActivityChatGroupName; the success and
                // failure texts are passed along for the runnable to report.
                new Thread(new GroupUpdateRunnable(this, requestCode, data.getStringExtra("groupName"), renameSucceeded, renameFailed)).start();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        String st = getResources().getString(R.string.Is_unblock);
        String removeFromGroup = getResources().getString(R.string.remove_group_of);
        switch (v.getId()) {

        case R.id.clear_all_history:
            String confirmClearHistory = getResources().getString(R.string.sure_to_empty_this);
            // This AlertDialog is an activity started for result, not the Android widget; its OK
            // result becomes request code 3.
            Intent intent = new Intent(this, AlertDialog.class);
            intent.putExtra("cancel", true);
            intent.putExtra("titleIsCancel", true);
            intent.putExtra("msg", confirmClearHistory);
            startActivityForResult(intent, 3);
            break;
        case R.id.rl_jubao://举报
        {
            Intent mIntent = new Intent();
            mIntent.setClass(activity, ActivityChatReport.class);
            // A group is reported by its id, a chat partner by the user id.
            mIntent.putExtra("groupId", group != null ? group.getGroupId() : user.getGolfUserId() + "");
            mIntent.putExtra("KEY_IS_GROUP", group != null);
            startActivity(mIntent);
        }
        
        break;
        case R.id.rl_blacklist:
            // The username is passed as the group id, the same key used by the group lookup in
            // onCreate.
            startActivity(new Intent(this, GroupBlacklistActivity.class).putExtra("groupId", user.getUsername()));
            break;
        case R.id.rl_change_group_name:
            // Request code 5, with the current name filled in so the editor starts from it.
            startActivityForResult(new Intent(this, ActivityChatGroupName.class).putExtra("groupName", groupNameView.getText().toString()), 5);
            break;
        case R.id.rl_switch_block_groupmsg:
            // The current state is read from the switch image. A visible block image means
            // blocked, so the tap sends code 7 to unblock; otherwise it sends code 6 to block.
            boolean blocked = blockSwitchImage.getVisibility() == View.VISIBLE;
            // Replaces any earlier progressDialog. A message is shown only when unblocking;
            // blocking gets none.
            progressDialog = ProgressDialog.show(this, null, blocked ? st : null);
            new Thread(new GroupUpdateRunnable(this, blocked ? 7 : 6, null, null, null)).start();
            break;


       
        default:
            break;
        }

    }
    /** Shows the switch on (blocked) or off. */
    void showBlocked(boolean blocked) {
        // INVISIBLE rather than GONE keeps both images' space, so the switch does not shift
        // between states.
        blockSwitchImage.setVisibility(blocked ? View.VISIBLE : View.INVISIBLE);
        unblockSwitchImage.setVisibility(blocked ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so nothing reaches a destroyed activity through instance0.
        instance0 = null;
    }
}
