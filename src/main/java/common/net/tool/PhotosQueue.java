/*
 * Stack of pending requests; the loader pops the newest first.
 */
package common.net.tool;

import android.widget.ImageView;

import java.util.Stack;

class PhotosQueue
{
	final ImageDownloader downloader;
	
	Stack<PhotoToLoad> photosToLoad;

	PhotosQueue(ImageDownloader imageDownloader)
	{
		this.downloader = imageDownloader;
		photosToLoad = new Stack<PhotoToLoad>();
	}

	public void Clean(ImageView view)
	{
		// The index advances only when nothing is removed, since removal shifts later entries
		// down; for example [A, A, B] cleaned for A leaves [B].
		for (int j = 0; j < photosToLoad.size();)
		{
			if (photosToLoad.get(j).imageView == view)
				photosToLoad.remove(j);
			else
				++j;
		}
	}
}
