package common.net.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Loads, scales and saves bitmaps on the SD card.
 */
public class BitmapUtils
{
	/**
	 * The image file at path, or null if it cannot be decoded.
	 */
	public static Bitmap getImageFromSDCard(String path)
	{
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * A copy of bitmap stretched to width × height pixels.
	 */
	public static Bitmap scale(Bitmap bitmap, float width, float height)
	{
		return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
	}

	/**
	 * Writes bitmap as JPEG to folder/name.jpg under the SD card root, creating the folder, and
	 * returns the file's path; null if it cannot be written.
	 */
	public static String saveBitmapJPG(Bitmap bitmap, String folder, String name)
	{
		File dir = new File(Environment.getExternalStorageDirectory(), folder);
		dir.mkdirs();
		File file = new File(dir, name + ".jpg");
		try
		{
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return file.getPath();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
