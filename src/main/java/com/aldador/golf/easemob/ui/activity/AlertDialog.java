package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aldador.golf.R;

/**
 * Asks to confirm the text in the extra "msg" and returns RESULT_OK when confirmed. The extra
 * "cancel" adds a cancel button; "titleIsCancel" leaves out the title.
 */
public class AlertDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_alert_dialog);
        ((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
        if (getIntent().getBooleanExtra("cancel", false)) {
            findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
        }
        if (getIntent().getBooleanExtra("titleIsCancel", false)) {
            findViewById(R.id.title).setVisibility(View.GONE);
        }
    }

    public void ok(View view) {
        setResult(RESULT_OK);
        finish();
    }

    public void cancel(View view) {
        finish();
    }
}
