/*
 * Handles taps in the emoji grid of the chat screen. The delete item removes text before the
 * cursor in the message box. Any other item names a public static field on SmileUtils; that field
 * is read by reflection, and its text is converted by getSmiledText and appended. Every exception,
 * including a missing field, is swallowed.
 */
package com.aldador.golf.easemob.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.aldador.golf.easemob.ui.adapter.ExpressionAdapter;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	ExpressionItemClickListener(ChatActivity chatactivity,
			ExpressionAdapter expressionadapter) {
		chatActivity = chatactivity;
		expressionAdapter = expressionadapter;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		String item = expressionAdapter.getItem(i);
		try {
			// Nothing happens while expressionPanel is visible.
			if (chatActivity.expressionPanel.getVisibility() != View.VISIBLE) {
				if (item == "delete_expression") {
					// Remove a whole emoji token before the cursor, otherwise a single character
					if (!TextUtils.isEmpty(chatActivity.inputEdit.getText())) {
						int selectionStart = chatActivity.inputEdit.getSelectionStart();
						// A cursor at 0 has nothing before it, so nothing is deleted.
						if (selectionStart > 0) {
							String textBeforeCursor = chatActivity.inputEdit
									.getText().toString().substring(0, selectionStart);
							int bracketIndex = textBeforeCursor.lastIndexOf("[");
							// Example: with text "hi[smile]" and the cursor at 9, the bracket is
							// at 2; if "[smile]" is a SmileUtils key, indexes 2 to 9 are deleted,
							// otherwise only index 8.
							if (bracketIndex != -1) {
								if (com.aldador.golf.easemob.utils.SmileUtils
										.containsKey(textBeforeCursor.substring(bracketIndex, selectionStart)
												.toString()))
									chatActivity.inputEdit
											.getEditableText().delete(
													bracketIndex, selectionStart);
								else
									chatActivity.inputEdit
											.getEditableText().delete(
													selectionStart - 1, selectionStart);
							} else {
								chatActivity.inputEdit.getEditableText()
										.delete(selectionStart - 1, selectionStart);
							}
						}
					}
				} else {
					Field field = Class.forName(
							"com.aldador.golf.easemob.utils.SmileUtils").getField(item);
					chatActivity.inputEdit.append(com.aldador.golf.easemob.utils.SmileUtils.getSmiledText(
							chatActivity, (String) field.get(null)));
				}
			}
		} catch (Exception exception) {
		}
	}

	final ChatActivity chatActivity;
	private final ExpressionAdapter expressionAdapter;
}
