/*
 * Encodes a string as a 300x300 QR code with UTF-8 hinting and shows it as a black-on-white bitmap
 * in the given view; a null or empty string leaves the view untouched.
 */
package common.net.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeGenerator
{
	public static void createQRImage(String url, ImageView imageView)
	{
		try
		{
			if (url == null || "".equals(url) || url.length() < 1)
			{
				return;
			}

			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

			BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300, hints);
			int[] pixels = new int[300 * 300];

			// Fills pixels row by row at index y*300+x; for example x=5, y=2 lands at 605. Set
			// modules become opaque black, others opaque white.
			for (int y = 0; y < 300; y++)
			{
				for (int x = 0; x < 300; x++)
				{
					if (bitMatrix.get(x, y))
					{
						pixels[y * 300 + x] = 0xff000000;
					}
					else
					{
						pixels[y * 300 + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, 300, 0, 0, 300, 300);
			imageView.setImageBitmap(bitmap);
		}
		catch (WriterException writerException)
		{
			// Encoding failures are only logged, so the view keeps its previous image.
			CommonUtils.logE("createQRImage WriterException = " + writerException.toString());
		}
	}
}
