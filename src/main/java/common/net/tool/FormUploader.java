/*
 * Sends a multipart/form-data POST built by hand over HttpURLConnection with a fixed boundary:
 * text fields first, then file parts, then the closing delimiter. The response is read as text,
 * gunzipped when marked gzip, and returned with each line ended by "\n". Any failure is logged and
 * "" is returned. getPathString joins several file paths with ';', the form formUpload splits back
 * into one part per path.
 */
package common.net.tool;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import common.net.api.NetManager;

public class FormUploader
{
	/**
	 * Every part opens with CRLF, "--" and this string, and the body ends with "--" + boundary +
	 * "--"; no uploaded content may contain it.
	 */
	static final String boundary = "---------------------------123821742118716";
	
	public static String formUpload(String urlPath, Map<String, Object> params, Map<String, String> files)
	{
		HttpURLConnection conn = null;
		DataOutputStream outStream = null;
		StringBuffer sb = null;
		BufferedReader reader = null;
		String res = "";
		try
		{
			URL url = new URL(urlPath);
			conn = (HttpURLConnection)url.openConnection();
			NetManager.addHeader(conn);
			// Five seconds to connect, thirty to wait for response data.
			conn.setConnectTimeout(5 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			outStream = new DataOutputStream(conn.getOutputStream());
			if (params != null)
			{
				sb = new StringBuffer();
				for (Map.Entry<String, Object> entry : params.entrySet())
				{
					String key = entry.getKey();
					Object value = entry.getValue();
					CommonUtils.log("Param  " + key + " = " + value);
					// Fields with null values are left out of the body.
					if(value != null)
					{
						sb.append("\r\n").append("--").append(boundary).append("\r\n");
						sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n");
						sb.append(value);
					}
				}
				// getBytes() here uses the platform default charset, not an explicit UTF-8.
				outStream.write(sb.toString().getBytes());
			}
			if (files != null)
			{
				for (Map.Entry<String, String> entry : files.entrySet())
				{
					String key = entry.getKey();
					String value = entry.getValue();
					CommonUtils.log("File  " + key + " = " + value);
					if(value != null)
					{
						// several file paths in one value are separated by ';'
						if(value.indexOf(';') == -1)
						{
							writeFilePart(key, value, outStream);
						}
						else
						{
							String[] images = CommonUtils.spliteString(value, ';');
							for(int i = 0; i < images.length; i++)
								writeFilePart(key, images[i], outStream);
						}
					}
				}
			}
			// The closing delimiter is written even when there are no parts.
			byte[] end_data = ("\r\n--" + boundary + "--\r\n").getBytes();
			outStream.write(end_data);
			outStream.flush();
			outStream.close();
			sb = new StringBuffer();
			// Only a response marked as gzip-encoded is decoded as gzip.
			InputStream in = conn.getInputStream();
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding()))
				in = new GZIPInputStream(in);
			reader = new BufferedReader(new InputStreamReader(in));
			// readLine drops line endings, so each line gets "\n" back; CRLF responses come out
			// with LF only.
			for (String line = reader.readLine(); line != null; line = reader.readLine())
			{
				sb.append(line).append("\n");
			}
			res = sb.toString();
			reader.close();
		}
		catch (Exception e)
		{
			CommonUtils.logE("发送POST请求出错。" + e.toString());
		}
		finally
		{
			// Runs on success and failure, so the connection is always released.
			if (conn != null)
				conn.disconnect();
		}
		CommonUtils.log("res = " + res);
		return res;
	}
	
	/**
	 * Writes one file part; the content type is always image/jpeg whatever the file holds. Errors
	 * are logged and not rethrown, so formUpload goes on with the next part.
	 */
	static final void writeFilePart(String inputName, String filePath, OutputStream outStream)
	{
		File file = new File(filePath);
		String filename = file.getName();
		String contentType = "image/jpeg" + "; charset=UTF-8";
		CommonUtils.log("contentType = " + contentType);
		StringBuffer sb = new StringBuffer();
		sb.append("\r\n").append("--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\"" + filename + "\"\r\n");
		sb.append("Content-Type:" + contentType + "\r\n\r\n");
		try
		{
			outStream.write(sb.toString().getBytes());
			DataInputStream inStream = new DataInputStream(new FileInputStream(file));
			try
			{
				byte[] bufferOut = new byte[1024];
				int bytes = 0;
				while ((bytes = inStream.read(bufferOut)) != -1)
				{
					outStream.write(bufferOut, 0, bytes);
				}
			}
			finally
			{
				inStream.close();
			}
		}
		catch (Exception e)
		{
			CommonUtils.logE("uploadData Exception = " + e.toString());
		}
	}
	
	/**
	 * Joins paths with ';', e.g. ["a.jpg", "b.jpg"] gives "a.jpg;b.jpg"; an empty list gives "".
	 */
	public static String getPathString(ArrayList<String> pathList)
	{
		StringBuilder strBuilder = new StringBuilder();
		for(int i = 0; i < pathList.size(); i++)
		{
			if(i > 0)
				strBuilder.append(';');
			strBuilder.append(pathList.get(i));
		}
		String filePaths = strBuilder.toString();
		CommonUtils.log("pathString = " + filePaths);
		return filePaths;
	}
}
