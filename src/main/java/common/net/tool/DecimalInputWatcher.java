/*
 * Limits a decimal text field: a dot typed in the first position is removed, and a third digit
 * after the dot is deleted, so at most two fractional digits remain.
 */
package common.net.tool;

import android.text.Editable;
import android.text.TextWatcher;

class DecimalInputWatcher implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		/*空操作*/
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		/*空操作*/
	}

	@Override
	public void afterTextChanged(Editable s) {
		String string = s.toString();
		int index = string.indexOf(".");
		if (index >= 0) {
			if (index == 0){// 把小数点放到首位了
				s.delete(0, 1);
			}else{
				// restdig counts the dot plus the digits after it. For "1.234", index is 1 and
				// restdig is 4, so the character at index 4 is deleted, leaving "1.23".
				int restdig = string.length() - index;
				if (restdig - 1 > 2) {
					s.delete(index + 3, index + 4);// 只能输入两位小数
				}
			}
		}
	}

}
