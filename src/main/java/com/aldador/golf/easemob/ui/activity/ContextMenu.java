package com.aldador.golf.easemob.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldador.golf.R;

/**
 * The menu of a long-pressed message row. Choosing "delete" returns RESULT_OK with the row's
 * "position".
 */
public class ContextMenu extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_context_menu);
    }

    public void delete(View view) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        finish();
    }
}
