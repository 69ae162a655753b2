/*
 * A dialog-styled activity that asks the user to confirm leaving a group. It shows a default hint,
 * or the "deleteToast" extra's text when one is given. Only the logout handler returns RESULT_OK.
 * Cancelling, or any touch that reaches the activity itself, closes it with no result, so the
 * caller does nothing.
 */
package com.aldador.golf.easemob.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aldador.golf.R;

/**
 * 
 * 退出群的alertdialog
 */
public class ExitGroupDialog extends TitleBarActivity {

    private TextView mMsg;
    private Button mBtnExit;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_logout_actionsheet);
        mMsg=(TextView) findViewById(R.id.tv_text);
        mBtnExit =(Button) findViewById(R.id.btn_exit);
        mMsg.setText(R.string.exit_group_hint);
        
        Intent intent=getIntent();
        String str=intent.getStringExtra("deleteToast");
        if (str!=null) {
            mMsg.setText(str);
        }
        mBtnExit.setText(R.string.exit_group);
    }
    public void cancel(View view){
        finish();
    }
    
    /**
     * RESULT_OK is the only result set in this class, and GroupDetailsCreateActivity acts only on
     * RESULT_OK.
     */
    public void logout(View view){
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void onClick(View v) {
        
    }
    
    /**
     * Touches not consumed by child views close the dialog, which counts the same as cancel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }
    @Override
    protected void initTitle() {
        
    }
}
