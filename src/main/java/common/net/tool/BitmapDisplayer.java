/*
 * Posted to the UI thread by the photo loader thread, it shows a downloaded bitmap in its view, or
 * the downloader's default image resource when the bitmap is null.
 */
package common.net.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BitmapDisplayer implements Runnable
{
	final ImageDownloader downloader;
	Bitmap bitmap;
	ImageView imageView;

	public BitmapDisplayer(ImageDownloader imageDownloader, Bitmap b, ImageView i)
	{
		this.downloader = imageDownloader;
		bitmap = b;
		imageView = i;
	}

	public void run()
	{
		try
		{
			if (bitmap != null)
				imageView.setImageBitmap(bitmap);
			else
				imageView.setImageResource(downloader.defaultImageRes);
		}
		catch (Exception e)
		{
			CommonUtils.logE("BitmapDisplayer run = " + e.toString());
		}
	}
}
