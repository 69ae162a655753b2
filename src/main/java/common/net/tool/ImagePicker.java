/*
 * Starts the system gallery picker or camera for a result, each with its own request code for the
 * caller's onActivityResult, and turns a picked gallery URI into a file path through MediaStore.
 * showCamera stores its target file in the static imagePath, so the caller can find the photo once
 * the camera returns.
 */
package common.net.tool;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片获取
 */

public class ImagePicker {

	/**
	 * 打开相册选择
	 */
	public static final void showAlbum(Activity context) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		context.startActivityForResult(intent, 9783);
	}

	/**
	 * 打开相机拍摄
	 * 
	 * @param name
	 *            拍摄的照片文件名
	 */
	public static final void showCamera(Activity context, String name) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定照片保存路径（SD卡）
		String imageDir = Environment.getExternalStorageDirectory().toString() + "/Golf/";
		// The path is kept statically until the result arrives, and each later showCamera call
		// overwrites it.
		imagePath = imageDir + name;
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
		context.startActivityForResult(intent, 9784);
	}

	/**
	 * 获取相册图片的路径
	 */
	public static String getAlbumPath(Activity context, Intent data) {
		// Stays null if any step below fails.
		String imagePath = null;
		try {
			// 获取图片的路径：
			String[] proj = { MediaStore.Images.Media.DATA };
			// Any failure, such as a null intent or cursor or a missing DATA column, is caught and
			// logged, and null is returned.
			@SuppressWarnings("deprecation")
			Cursor cursor = context.managedQuery(data.getData(), proj, null, null, null);
			// 获取图片路径所在列的索引
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// 将光标移至开头 ，这个很重要，不小心很容易引起越界
			cursor.moveToFirst();
			// 最后根据索引值获取图片路径
			imagePath = cursor.getString(column_index);
		} catch (Exception e) {
			CommonUtils.logE("getAlbumPath Exception = " + e.toString());
		}
		return imagePath;
	}

	/**
	 * 当前照相路径
	 */
	public static String imagePath;

}
