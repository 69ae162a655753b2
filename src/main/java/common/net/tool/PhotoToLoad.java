/*
 * One pending image request: the URL to load and the view that should show it.
 */
package common.net.tool;

import android.widget.ImageView;

class PhotoToLoad
{
	final ImageDownloader downloader;

	public String url;
	public ImageView imageView;

	public PhotoToLoad(ImageDownloader imageDownloader, String u, ImageView i)
	{
		this.downloader = imageDownloader;
		url = u;
		imageView = i;
	}
}
