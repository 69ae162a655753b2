/*
 * Static entry point for image loading that accepts only http URLs and tags each view with its
 * URL, so the loader thread can tell whether the view still wants that image.
 */
package common.net.tool;

import android.app.Activity;
import android.widget.ImageView;

import com.aldador.golf.R;

public class ImageLoader
{
	private static ImageDownloader imageLoader;
	public static int defaultAvatar = R.drawable.default_avatar;

	public static void DisplayImage(String url, Activity act, ImageView imageView)
	{
		if (CommonUtils.isNullOrEmpty(url))
			return;

		if (!url.startsWith("http"))
			return;

		if (imageLoader == null)
			imageLoader = new ImageDownloader(act, defaultAvatar);
		imageView.setTag(url);
		imageLoader.DisplayImage(url, act, imageView);
	}

	public static void DisplayImage(String url, Activity act, ImageView imageView, boolean roundCrop)
	{
		if (CommonUtils.isNullOrEmpty(url))
			return;
		
		if (url.startsWith("http"))
		{
			if (url.lastIndexOf("http") < 1)
			{
				imageLoader = new ImageDownloader(act, defaultAvatar);
				imageLoader.roundCrop = roundCrop;
				imageView.setTag(url);
				imageLoader.DisplayImage(url, act, imageView);
			}
		}
		
	}
}
