/*
 * Centered progress dialog with a spinner and an optional message. The static show method builds,
 * styles and shows it in one call; the spinner starts when the window gains focus, and setMessage
 * can later reveal or change the text.
 */
package com.aldador.golf.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldador.golf.R;

public class ProgressHudDialog extends Dialog {

	public ProgressHudDialog(Context context) {
		super(context);
	}

	public ProgressHudDialog(Context context, int theme) {
		super(context, theme);
	}

	public static ProgressHudDialog show(Context context, CharSequence message,
			boolean cancelable, OnCancelListener listener) {
		ProgressHudDialog dialog = new ProgressHudDialog(context,
				R.style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(R.layout.progress_hud);
		// A null or empty message hides the text view, leaving only the spinner.
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) dialog.findViewById(R.id.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		if (listener != null)
			dialog.setOnCancelListener(listener);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Light dimming keeps the screen behind mostly visible; setAttributes applies this and the
		// center gravity together.
		lp.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(lp);

		dialog.show();

		return dialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Called on both focus gain and loss; the spinner view's background must be an
		// AnimationDrawable for the cast.
		ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView
				.getBackground();
		spinner.start();

	}

	public void setMessage(CharSequence message) {
		// Null or empty text is ignored, so this never hides the message once it is shown.
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}
}
