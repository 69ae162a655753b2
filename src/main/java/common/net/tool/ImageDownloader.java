/*
 * Loads remote images into ImageViews through a memory LRU cache, a file cache and a background
 * thread. DisplayImage shows a cached bitmap at once, or shows a placeholder and pushes a request
 * onto the shared PhotosQueue stack; PhotosLoaderThread pops it, calls getBitmap for
 * disk-then-network loading, and posts a BitmapDisplayer to the UI thread. The thread starts on
 * the first queued request and runs until stopThread interrupts it.
 */
package common.net.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aldador.golf.util.GolfUtils;

import common.net.view.RoundImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageDownloader
{
	/**
	 * When true, getBitmap crops each newly downloaded image to a circle and rewrites the cached
	 * file with the cropped version.
	 */
	public boolean roundCrop;
	/**
	 * Placeholder shown while loading, and by BitmapDisplayer when it is handed a null bitmap.
	 */
	int defaultImageRes;
	private File cacheDir;

	/**
	 * Capacity is max heap in KB divided by 8; for example, a 256 MB heap gives 32768. Each entry
	 * counts its bitmap's size in KB.
	 */
	LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024) / 8)
	{
		@Override
		protected int sizeOf(String key, Bitmap bitmap)
		{
			return bitmap.getByteCount() / 1024;
		}
	};

	/**
	 * Shared with the loader thread; pushes, waits and pops synchronize on its stack.
	 */
	PhotosQueue photoQueue = new PhotosQueue(this);

	PhotosLoaderThread loaderThread = new PhotosLoaderThread(this);

	public ImageDownloader(Context ctx, int defaultImageRes)
	{
		this.defaultImageRes = defaultImageRes;
		// Priority is set here, before queuePhoto starts the thread.
		loaderThread.setPriority(Thread.NORM_PRIORITY - 1);

		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
		{
			cacheDir = new File(android.os.Environment.getExternalStorageDirectory(), "IMG_TEMP");
		}
		else
		{
			cacheDir = ctx.getCacheDir();
		}

		if (!cacheDir.exists())
			cacheDir.mkdirs();
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; an exception is logged and ends the copy,
	 * leaving whatever was written so far.
	 */
	public static void CopyStream(InputStream is, OutputStream os)
	{
		try
		{
			byte[] buffer = new byte[1024];
			for (;;)
			{
				int count = is.read(buffer, 0, buffer.length);
				if (count == -1)
					return;
				os.write(buffer, 0, count);
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("CopyStream Exception = " + e.toString());
		}
	}

	/**
	 * Reads the file twice: once for dimensions only, then with the sample size from the loop
	 * below. A missing file throws an IOException and yields null, which getBitmap treats as a
	 * cache miss.
	 */
	private Bitmap decodeFile(File f)
	{
		Bitmap bitmap = null;

		try
		{
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream bounds = new FileInputStream(f);
			BitmapFactory.decodeStream(bounds, null, o);
			bounds.close();

			final int REQUIRED_SIZE = 70;
			int width_tmp = o.outWidth, height_tmp = o.outHeight;
			int scale = 1;
			// Halves while both sides stay at least 70 after halving. For example, 1000x800 goes
			// to 500x400, then 250x200, then 125x100, giving scale 8.
			while (true)
			{
				if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale *= 2;
			}

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			FileInputStream in = new FileInputStream(f);
			bitmap = BitmapFactory.decodeStream(in, null, o2);
			in.close();
		}
		catch (IOException e)
		{
			CommonUtils.logE("decodeFile Exception = " + e.toString());
		}
		return bitmap;
	}

	private void queuePhoto(String urlString, Activity act, ImageView imageView)
	{
		try
		{
			// drop older pending loads for the same view before queueing the new one
			photoQueue.Clean(imageView);
			PhotoToLoad p = new PhotoToLoad(this, urlString, imageView);
			synchronized (photoQueue.photosToLoad)
			{
				photoQueue.photosToLoad.push(p);
				photoQueue.photosToLoad.notifyAll();
			}

			// Starts the thread lazily on the first request; later calls find it already started
			// and rely on notifyAll to wake it.
			if (loaderThread.getState() == Thread.State.NEW)
				loaderThread.start();
		}
		catch (Exception e)
		{
			CommonUtils.logE("queuePhoto Exception = " + e.toString());
		}
	}

	public void DisplayImage(String url, Activity act, ImageView imageView)
	{
		try
		{
			// A hit needs a non-null bitmap with a positive byte count; otherwise the placeholder
			// shows until the loader thread delivers.
			if (memoryCache.get(url) != null && memoryCache.get(url).getByteCount() > 0)
				imageView.setImageBitmap(memoryCache.get(url));
			else
			{
				queuePhoto(url, act, imageView);
				imageView.setImageResource(defaultImageRes);
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("DisplayImage Exception = " + e.toString());
		}
	}

	/**
	 * Same as the overload above, but any cached bitmap counts as a hit and the given resource is
	 * the placeholder.
	 */
	public void DisplayImage(String url, Activity act, ImageView imageView, int defaultImageid)
	{
		try
		{
			if (memoryCache.get(url) != null)
				imageView.setImageBitmap(memoryCache.get(url));
			else
			{
				queuePhoto(url, act, imageView);
				imageView.setImageResource(defaultImageid);
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("DisplayImage Exception = " + e.toString());
		}
	}

	public void clearCache()
	{
		memoryCache.evictAll();
		File[] files = cacheDir.listFiles();
		for (File f : files)
			f.delete();
	}

	/**
	 * Runs on the loader thread. The cache file name is the URL's hashCode, so URLs with equal
	 * hash codes share one file. A decodable file is returned at once; otherwise the image is
	 * downloaded into that file and decoded from it. Any failure returns null.
	 */
	public Bitmap getBitmap(String urlString)
	{
		Bitmap bitmap = null;
		try
		{
			String filename = String.valueOf(urlString.hashCode());
			File f = new File(cacheDir, filename);

			bitmap = decodeFile(f);
			if (bitmap != null)
			{
				if (!TextUtils.isEmpty(urlString) && bitmap != null)
				{
					memoryCache.put(urlString, bitmap);
				}
				return bitmap;
			}

			URL imageUrl = new URL(urlString);
			InputStream is = imageUrl.openStream();

			OutputStream os = new FileOutputStream(f);
			CopyStream(is, os);
			os.close();
			is.close();

			bitmap = decodeFile(f);

			if (roundCrop)
			{
				CommonUtils.logE("getCroppedRoundBitmap");
				bitmap = RoundImageView.getCroppedRoundBitmap(bitmap, bitmap.getWidth());
				GolfUtils.saveBitmap(bitmap, f);
			}

			if (!TextUtils.isEmpty(urlString) && bitmap != null)
			{
				memoryCache.put(urlString, bitmap);
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("getBitmap Exception = " + e.toString());
			bitmap = null;
		}
		return bitmap;
	}

	public void stopThread()
	{
		loaderThread.interrupt();
	}
}
