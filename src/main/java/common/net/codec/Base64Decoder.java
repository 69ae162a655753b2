package common.net.codec;

import android.util.Base64;

/**
 * Decodes standard Base64 text.
 */
public class Base64Decoder {

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
