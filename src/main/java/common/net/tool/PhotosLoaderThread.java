/*
 * Worker thread that drains the downloader's request stack newest-first, loads each bitmap with
 * getBitmap, and posts a BitmapDisplayer to the view's activity if the view's tag still equals the
 * request URL.
 */
package common.net.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

class PhotosLoaderThread extends Thread
{
	final ImageDownloader downloader;

	PhotosLoaderThread(ImageDownloader imageDownloader)
	{
		this.downloader = imageDownloader;
	}

	public void run()
	{
		try
		{
			while (true)
			{
				synchronized (downloader.photoQueue.photosToLoad)
				{
					// Waits only when empty; queuePhoto's notifyAll wakes it, an interrupt during
					// the wait ends the thread through the catch, and the size check below covers
					// a wakeup with nothing queued.
					if (downloader.photoQueue.photosToLoad.size() == 0)
						downloader.photoQueue.photosToLoad.wait();
				}
				if (downloader.photoQueue.photosToLoad.size() != 0)
				{
					PhotoToLoad photoToLoad;
					synchronized (downloader.photoQueue.photosToLoad)
					{
						photoToLoad = downloader.photoQueue.photosToLoad.pop();
					}
					Bitmap bmp = downloader.getBitmap(photoToLoad.url);
					// A null bitmap skips this request, and the thread goes on to the next
					// one.
					if (bmp == null)
						continue;
					if (!TextUtils.isEmpty(photoToLoad.url) && bmp != null)
					{
						downloader.memoryCache.put(photoToLoad.url, bmp);
					}
					// Views carry their latest URL as tag, so a reused view that now wants another
					// image is not overwritten; the view's context must be an Activity.
					if (((String) photoToLoad.imageView.getTag()).equals(photoToLoad.url))
					{
						BitmapDisplayer bd = new BitmapDisplayer(downloader, bmp, photoToLoad.imageView);
						Activity a = (Activity) photoToLoad.imageView.getContext();
						a.runOnUiThread(bd);
					}
				}
				if (Thread.interrupted())
					break;
			}
		}
		catch (InterruptedException e)
		{
			CommonUtils.logE("PhotosLoader Exception = " + e.toString());
		}
	}
}
