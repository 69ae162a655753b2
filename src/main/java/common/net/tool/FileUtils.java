/*
 * Static helpers for the app's file storage: deriving names from paths and URLs, writing byte or
 * UTF-8 text buffers to internal or external storage, reading text files, listing, deleting and
 * copying files and folders. The path fields start empty and are filled by initFolder, so it must
 * run before anything uses them. The text save methods encode to UTF-8 and pass the bytes to their
 * byte-array overloads. Almost every method catches its own exceptions and logs them, so callers
 * see a null, a zero or a missing file rather than an exception.
 */
package common.net.tool;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FileUtils
{
	/**
	 * Absolute folder paths under external storage, set by initFolder; each stays "" until that
	 * has run while a card is present.
	 */
	public static String rootDir = "";
	public static String zipDir = "";
	public static String bgDir = "";
	public static String updateDir = "";
	public static String favoriteDir = "";
	public static String productDir = "";
	public static String portraitDir = "";
	public static String tempDir = "";
	
	/**
	 * Uses mkdir, so only the last folder level is created; if the parent is missing, nothing is
	 * created and no error is raised.
	 */
	public final static void createFolder(String foldername)
	{
		File f = new File(foldername);
		if (!f.exists())
		{
			f.mkdir();
		}
	}
	
	/**
	 * Swaps the last three characters for "zip", e.g. "pack.apk" gives "pack.zip"; null or empty
	 * input gives null.
	 */
	public final static String getZipFileName(String filename)
	{
		if(!CommonUtils.isNullOrEmpty(filename))
			return filename.substring(0, filename.length() - 3) + "zip";
		return null;
	}
	
	public final static String getFileNameFromUrl(String url)
	{
		return url.substring(url.lastIndexOf('/') + 1);
	}
	
	/**
	 * Drops the last four characters, meant for a dot plus a three-letter extension: "photo.jpg"
	 * gives "photo"; names shorter than four characters throw.
	 */
	public final static String getFileName(String filename)
	{
		return filename.substring(0, filename.length() - 4);
	}
	
	
	/**
	 * Encodes the text as UTF-8 and delegates to the byte-array overload; returns null only if
	 * encoding or that call throws.
	 */
	public final static String saveFileInPhone(Context context, String content, String folder, String filename, boolean encode)
	{
		String filepath = null;
		try
		{
			byte[] buffer = content.getBytes("UTF-8");
			filepath = saveFileInPhone(context, buffer, folder, filename);
		}
		catch (Exception e)
		{
			CommonUtils.logE("saveFileInPhone Exception = " + e.toString());
		}
		return filepath;
	}
	/**
	 * Writes into the app's private files directory, but only when CommonUtils.hasSDCard() is
	 * true; otherwise null is returned and nothing is written.
	 */
	public final static String saveFileInPhone(Context context, byte[] buffer, String folderName, String filename)
	{
		String filepath = null;
		if (CommonUtils.hasSDCard())
		{
			String foldername = context.getFilesDir().getPath() + "/" + folderName;
			// The path is set before writing, so it is returned even when the write below fails
			// and is only logged.
			filepath = foldername + "/" + filename;
			File f = new File(filepath);
			// An old file is deleted first, so the new content fully replaces it.
			if (f.exists())
				f.delete();
			File folder = new File(foldername);
			if(!folder.exists())
				folder.mkdir();
			try
			{
				 // The finally block closes the file even if copying the buffer fails.
				 FileOutputStream outputStream = new FileOutputStream(filepath);
				 try
				 {
				 ByteArrayInputStream inStream = new ByteArrayInputStream(buffer);
				 byte[] buff = new byte[4096];
				 int n;
				 while ((n = inStream.read(buff)) != -1)
				 {
					outputStream.write(buff, 0, n);
				 }
				 outputStream.flush();
				 inStream.close();
				 }
				 finally
				 {
					outputStream.close();
				 }
			}
			catch (Exception error)
			{
				CommonUtils.logE("saveFileInPhone Exception = " + error.toString());
			}
		}
		return filepath;
	}
	
	
	/**
	 * Opens a fresh output stream on external storage after deleting any old file; the caller owns
	 * it and must close it. Returns null with no card or if opening fails.
	 */
	public final static FileOutputStream getFileStreamInSDCard(String foldername, String filename)
	{
		FileOutputStream outputStream = null;
		if (CommonUtils.hasSDCard())
		{
			String foldPath = Environment.getExternalStorageDirectory().getPath() + "/" + foldername;
			String filePath = foldPath + "/" + filename;
			File filef = new File(filePath);
			if (filef.exists())
			{
				filef.delete();
			}
			File fileF = new File(foldPath);
			if(!fileF.exists())
			{
				fileF.mkdir();
			}
			try
			{
				 outputStream = new FileOutputStream(filePath);
			}
			catch (Exception e)
			{
				CommonUtils.logE("saveFileInSDCard Exception = " + e.toString());
			}
		}
		return outputStream;
	}
	
	/**
	 * Appends the UTF-8 bytes of the text to a stream from getFileStreamInSDCard; it neither
	 * flushes nor closes it.
	 */
	public final static void saveContentInStream(String content, FileOutputStream outputStream)
	{
		try
		{
			 byte[] buff = content.getBytes("UTF-8");
			 outputStream.write(buff, 0, buff.length);
		}
		catch (Exception e)
		{
			CommonUtils.logE("saveContentInStream Exception = " + e.toString());
		}
	}
	
	/**
	 * Same flow as the phone variant but targets external storage.
	 */
	public final static String saveFileInSDCard(String content, String folder, String filename, boolean encode)
	{
		String filepath = null;
		try
		{
			byte[] buffer = content.getBytes("UTF-8");
			filepath = saveFileInSDCard(buffer, folder, filename);
		}
		catch (Exception e)
		{
			CommonUtils.logE("saveFileInSDCard Exception = " + e.toString());
		}
		return filepath;
	}
	
	/**
	 * Mirrors the phone overload: delete old file, make one folder level, copy the buffer in
	 * 4096-byte chunks, return the path even if writing failed.
	 */
	public final static String saveFileInSDCard(byte[] buffer, String folderName, String filename)
	{
		String filepath = null;
		if (CommonUtils.hasSDCard())
		{
			String foldername = Environment.getExternalStorageDirectory().getPath() + "/" + folderName;
			filepath = foldername + "/" + filename;
			File f = new File(filepath);
			if (f.exists())
				f.delete();
			File folder = new File(foldername);
			if(!folder.exists())
				folder.mkdir();
			try
			{
				 FileOutputStream outputStream = new FileOutputStream(filepath);
				 try
				 {
				 ByteArrayInputStream inStream = new ByteArrayInputStream(buffer);
				 byte[] buff = new byte[4096];
				 int n;
				 while ((n = inStream.read(buff)) != -1)
				 {
					outputStream.write(buff, 0, n);
				 }
				 outputStream.flush();
				 inStream.close();
				 }
				 finally
				 {
					outputStream.close();
				 }
			}
			catch (Exception error)
			{
				CommonUtils.logE("saveFileInSDCard Exception = " + error.toString());
			}
		}
		return filepath;
	}
	
	/**
	 * Reads the whole file in 256-byte chunks into memory, decodes it as UTF-8 and strips every
	 * '\r', so "a\r\nb" becomes "a\nb". Returns null on IOException.
	 */
	public final static String readFile(Context context, String filepath)
	{
		File input = new File(filepath);
		byte[] buffer = null;
		String content = null;
		try
		{
			FileInputStream inputStream = new FileInputStream(input);
			try
			{
			byte[] b = new byte[256];
			int len = 0;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			while (true)
			{
				len = inputStream.read(b);
				if (len > 0)
				{
					outputStream.write(b, 0, len);
				}
				else
				{
					buffer = outputStream.toByteArray();
					break;
				}
			}
			}
			finally
			{
				inputStream.close();
			}
			content = new String(buffer, "UTF-8");
			content = content.replaceAll("\r", "");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Reports the size as available() on a new stream; a missing file yields 0 and is created
	 * empty as a side effect.
	 */
	public final static long getFileSizes(String filepath)
	{
		File f = new File(filepath);
		long size = 0;
		try
		{
			if (f.exists())
			{
				FileInputStream fis = null;
				fis = new FileInputStream(f);
				try
				{
					size = fis.available();
				}
				finally
				{
					fis.close();
				}
			}
			else
			{
				f.createNewFile();
				System.out.println("文件不存在");
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("getFileSizes Exception = " + e.toString());
		}
		return size;
	}

	/**
	 * Returns absolute paths of regular files directly inside the folder. A missing or empty
	 * folder gives null, not an empty list; a folder holding only subfolders gives an empty list.
	 */
	public final static ArrayList<String> getFileList(Context context, String filepath)
	{
		File file = new File(filepath);
		ArrayList<String> fileList = null;
		try
		{
			File files[] = file.listFiles();
			if (files != null && files.length > 0)
			{
				fileList = new ArrayList<String>();
				for (int i = 0; i < files.length; i++)
				{
					if (files[i].isFile())
					{
						String path = files[i].getAbsolutePath();
						fileList.add(path);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return fileList;
	}
	
	
	/**
	 * Same as getFileList but keeps subfolders and logs each one's path and modification time.
	 */
	public final static ArrayList<String> getFolderList(Context context, String filepath)
	{
		File file = new File(filepath);
		ArrayList<String> folderList = null;
		try
		{
			File files[] = file.listFiles();
			if (files != null && files.length > 0)
			{
				folderList = new ArrayList<String>();
				for (int i = 0; i < files.length; i++)
				{
					if (files[i].isDirectory())
					{
						String path = files[i].getAbsolutePath();
						folderList.add(path);
						CommonUtils.logE("Folder path = " + path);
						CommonUtils.logE("Folder lastModified = " + files[i].lastModified());
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return folderList;
	}
	
	public final static void deleteFile(String filepath)
	{
		try
		{
			File file = new File(filepath);
			if(file.exists())
				file.delete();
		}
		catch (Exception e)
		{
			CommonUtils.logE("deleteFile Exception = " + e.toString());
		}
	}
	
	/**
	 * Overwrites newPath with oldPath's bytes in 1444-byte chunks and prints the running total; a
	 * missing source does nothing.
	 */
	public static void copyFile(String oldPath, String newPath)
	{
		try
		{
			 int bytesum = 0;
			 int byteread = 0;
			 File oldfile = new File(oldPath);
			 if (oldfile.exists())
			 {
				  InputStream inStream = new FileInputStream(oldPath);
				  try
				  {
				  FileOutputStream outStream = new FileOutputStream(newPath);
				  try
				  {
				  byte[] buff = new byte[1444];
				  while ( (byteread = inStream.read(buff)) != -1)
				  {
					   bytesum += byteread;
					   System.out.println(bytesum);
					   outStream.write(buff, 0, byteread);
				  }
				  outStream.flush();
				  }
				  finally
				  {
					   outStream.close();
				  }
				  }
				  finally
				  {
					   inStream.close();
				  }
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Recursive copy: creates the target with mkdirs, copies files at this level, then recurses
	 * into each subfolder. If oldPath is not a readable folder, list() returns null and the
	 * resulting exception is only printed.
	 */
	public static void copyFolder(String oldPath, String newPath)
	{
		try
		{
			new File(newPath).mkdirs();
			File a = new File(oldPath);
			String[] file = a.list();
			File temp = null;
			for (int i = 0; i < file.length; i++)
			{
				// Adds a separator only when oldPath lacks one, so "dir/" and "dir" give the same
				// child path.
				if (oldPath.endsWith(File.separator))
				{
					temp = new File(oldPath + file[i]);
				}
				else
				{
					temp = new File(oldPath + File.separator + file[i]);
				}
				if (temp.isFile())
				{
					FileInputStream input = new FileInputStream(temp);
					try
					{
					FileOutputStream output = new FileOutputStream(newPath + "/" + (temp.getName()).toString());
					try
					{
					byte[] buff = new byte[1024 * 5];
					int len;
					while ( (len = input.read(buff)) != -1)
					{
						output.write(buff, 0, len);
					}
					output.flush();
					}
					finally
					{
						output.close();
					}
					}
					finally
					{
						input.close();
					}
				}
				if (temp.isDirectory())
				{
					copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * rootDir is created before its children because createFolder makes only one level. tempDir is
	 * not set here. Without a card nothing changes.
	 */
	public final static void initFolder()
	{
		if (CommonUtils.hasSDCard())
		{
			rootDir = Environment.getExternalStorageDirectory().getPath() + "/" + "PTouShi";
			createFolder(rootDir);
			bgDir = rootDir + "/" + "BG";
			createFolder(bgDir);
			zipDir = rootDir + "/" + "ZIP";
			createFolder(zipDir);
			updateDir = rootDir + "/" + "UPDATE";
			createFolder(updateDir);
			favoriteDir = rootDir + "/" + "FAVORITE";
			createFolder(favoriteDir);
			productDir = rootDir + "/" + "PRODUCT";
			createFolder(productDir);
			portraitDir = rootDir + "/" + "PORTRAIT";
			createFolder(portraitDir);
		}
	}

}
