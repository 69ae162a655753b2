/*
 * Wraps Apache HttpClient for the app's requests through one lazily created shared instance. One
 * HTTPConnect picks GET, POST, PUT or DELETE by number, sending parameters in the query string for
 * GET and DELETE or as a URL-encoded form body for POST and PUT. The other HTTPConnect posts
 * multipart text and file parts. Both store the newest client in httpClient, so cancelUpload acts
 * on the latest call, and record the last status code for getResponseCode. Failures are logged and
 * give a null body.
 */
package common.net.tool;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import common.net.api.NetManager;

public class HttpConnector
{
	/**
	 * Used as both connect and socket timeout, read at the start of each call, so changes affect
	 * later requests only.
	 */
	public static int timeoutMs = 30000;
	public static String formContentType = "application/x-www-form-urlencoded; charset=UTF-8";
	public static String jsonContentType = "application/json; charset=UTF-8";
	/**
	 * Completed with a random boundary per multipart request.
	 */
	public static String multipartContentType = "multipart/form-data;boundary=";
	
	public static boolean verboseLogging = false;
	private static HttpConnector instance = null;

	private HttpConnector()
	{
		
	}

	public final static String createParams(String url, HashMap<String, Object> paramMap)
	{
		if (paramMap == null || paramMap.size() < 1)
			return url;
		String result = null;
		StringBuilder temp = new StringBuilder(url);
		for (Iterator<Map.Entry<String, Object>> iter = paramMap.entrySet().iterator(); iter.hasNext();)
		{
			@SuppressWarnings("rawtypes")
			Map.Entry element = (Map.Entry) iter.next();
			String strKey = (String) element.getKey();
			String strObj = element.getValue().toString();
			 if(temp.toString().contains("?"))
			 {
				 temp.append("&");
			 }
			 else
			 {
				 temp.append("?");
			 }
			 temp.append(encodeValue(strKey));
			 temp.append("=");
			 temp.append(encodeValue(strObj));
			 CommonUtils.logE(strKey + " = " + strObj);
			 // Rebuilt after each entry, so after the loop it holds the full URL.
			 result = temp.toString();
		}
		return result;
	}

	/**
	 * Percent-encodes a key or value as UTF-8; if that charset is reported unsupported, the raw
	 * value is used.
	 */
	private static String encodeValue(String value)
	{
		try
		{
			// A space goes as %20, since the server reads "+" in a query string as a plus sign.
			return URLEncoder.encode(value, HTTP.UTF_8).replace("+", "%20");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}
	
	/**
	 * Turns each entry into a name/value pair via toString(); a null map gives an empty list.
	 */
	public final static List<NameValuePair> createParamsList(HashMap<String, Object> paramMap)
	{
		List<NameValuePair> nameList = new ArrayList<NameValuePair>();
		if(paramMap != null)
		{
			for (Iterator<Map.Entry<String, Object>> iter = paramMap.entrySet().iterator(); iter.hasNext();)
			{
				@SuppressWarnings("rawtypes")
				Map.Entry element = (Map.Entry) iter.next();
				String strKey = (String) element.getKey();
				String strObj = element.getValue().toString();
				nameList.add(new BasicNameValuePair(strKey, strObj));
				CommonUtils.logE(strKey + " = " + strObj);
			}
		}
		return nameList;
	}
	
	/**
	 * Created on first call and reused afterwards.
	 */
	public static HttpConnector getInstance()
	{
		if (instance == null)
		{
			instance = new HttpConnector();
		}
		return instance;
	}
	
	// type: 0 = GET, 1 = POST, 2 = PUT, 3 = DELETE
	public final String HTTPConnect(String url, HashMap<String, Object> paramMap, int type)
	{
		String revStr = null;
		// The field lets cancelUpload reach this client; the local copy is what gets shut down at
		// the end.
		HttpClient client = httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeoutMs);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeoutMs);
		// Built for every type, but only POST and PUT use it; GET and DELETE encode the map into
		// the URL.
		List<NameValuePair> paramList = null;
		if(paramMap != null)
		{
			paramList = createParamsList(paramMap);
		}
		try
		{
			HttpResponse response = null;
			if (type == 0)
			{
				 url = createParams(url, paramMap);
				 HttpGet httpGet = new HttpGet(url);
				 NetManager.addHeader(httpGet);
				 response = httpClient.execute(httpGet);
			}
			else if (type == 1)
			{
				HttpPost httpPost = new HttpPost(url);
				 NetManager.addHeader(httpPost);
				 if(paramList != null)
				  httpPost.setEntity(new UrlEncodedFormEntity(paramList, HTTP.UTF_8));
				 response = httpClient.execute(httpPost);
			}
			else if(type == 2)
			{
				 HttpPut httpPut = new HttpPut(url);
				 NetManager.addHeader(httpPut);
				 if(paramList != null)
				httpPut.setEntity(new UrlEncodedFormEntity(paramList, HTTP.UTF_8));
				response = httpClient.execute(httpPut);
			}
			else if (type == 3)
			{
				 url = createParams(url, paramMap);
				 HttpDelete httpDel = new HttpDelete(url);
				 NetManager.addHeader(httpDel);
				 response = httpClient.execute(httpDel);
			}
			// Only a response marked as gzip-encoded is decoded as gzip.
			Header encoding = response.getFirstHeader("Content-Encoding");
			if (encoding != null && encoding.getValue().toLowerCase(Locale.ENGLISH).contains("gzip"))
				response.setEntity(new GzipDecompressingEntity(response.getEntity()));
			CommonUtils.log("url = " + url);
			responseCode = response.getStatusLine().getStatusCode();
			CommonUtils.log("Response code = " + responseCode);
			// The body is decoded as UTF-8 and comes back even for error status codes.
			revStr = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		}
		catch (Exception e)
		{
			CommonUtils.logE("Exception = " + e.toString());
		}
		// Placed after the catch, so the client is shut down on success and failure.
		client.getConnectionManager().shutdown();
		CommonUtils.log("result = " + revStr);
		return revStr;
	}

	/**
	 * Stays 0 until a response arrives and keeps its old value when a later call fails first.
	 */
	private int responseCode = 0;
	HttpClient httpClient;
	private HttpURLConnection connection;
	private OutputStream outputStream;
	private InputStream inputStream;
	
	public int getResponseCode()
	{
		return responseCode;
	}
	
	/**
	 * Closes and clears the stream fields and drops the connection reference without disconnecting
	 * it; returns false if a close throws.
	 */
	public boolean killConnection()
	{
		boolean result = false;
		try
		{
			if (null != inputStream)
			{
				inputStream.close();
				inputStream = null;
			}
			if (null != outputStream)
			{
				outputStream.close();
				outputStream = null;
			}
			if (null != connection)
			{
				connection = null;
			}
			result = true;
		}
		catch (Exception e)
		{
		}
		return result;
	}
	
	/**
	 * Multipart POST: string parts from paramMap, then one file part per path in InparamMap. The
	 * same random boundary goes in the header and the entity so they match.
	 */
	public final String HTTPConnect(String url, HashMap<String, Object> paramMap, HashMap<String, String> InparamMap)
	{
		 CommonUtils.log("url = " + url);
		 String revStr = null;
		 httpClient = new DefaultHttpClient();
		 httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, timeoutMs);
		 httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, timeoutMs);
		 HttpPost httpPost = new HttpPost(url);
		 NetManager.addHeader(httpPost);
		 String boundary = UUID.randomUUID().toString();
		 httpPost.setHeader("Content-Type", multipartContentType + boundary);
		try
		{
			MultipartEntity multiMes = new MultipartEntity(HttpMultipartMode.STRICT, boundary, null);
			if (paramMap != null)
			{
				for (Iterator<Map.Entry<String, Object>> iter = paramMap.entrySet().iterator(); iter.hasNext();)
				{
					Map.Entry<String, Object> element = iter.next();
					String strKey = element.getKey();
					// Values are cast to String, so any other type throws and the call returns
					// null.
					String strObj =  (String) element.getValue();
					StringBody xyz = new StringBody(strObj, Charset.forName(HTTP.UTF_8));
					multiMes.addPart(strKey, xyz);
					CommonUtils.log(strKey + " = " + strObj);
				}
			}
			
			if (InparamMap != null)
			{
				for (Iterator<Map.Entry<String, String>> iter = InparamMap.entrySet().iterator(); iter.hasNext();)  
				{  
					Map.Entry<String, String> element = iter.next();
					String strKey = element.getKey();
					String strObj = element.getValue();
					FileBody ffb = new FileBody(new File(strObj));
					multiMes.addPart(strKey, ffb);
				    CommonUtils.log(strKey + " = " + strObj);
				}
			}
			 httpPost.setEntity(multiMes);
			 HttpResponse response = httpClient.execute(httpPost);
			 responseCode = response.getStatusLine().getStatusCode();
			 CommonUtils.log("Response code = " + responseCode);
			 revStr = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		}
		catch (Exception e)
		{
			CommonUtils.logE("Exception = " + e.toString());
		}
		CommonUtils.log("result = " + revStr);
		return revStr;
	}
	
	/**
	 * Shuts down the client of the most recent request, ending a transfer in progress; errors are
	 * logged only.
	 */
	public final void cancelUpload()
	{
		if (httpClient != null)
		{
			try
			{
				httpClient.getConnectionManager().shutdown();
			}
			catch (Exception error)
			{
				CommonUtils.logE("httpClient shutdown Exception = " + error.toString());
			}
		}
		if (connection != null)
		{
			try
			{
				connection.disconnect();
			}
			catch (Exception error)
			{
				CommonUtils.logE("conn disconnect Exception = " + error.toString());
			}
		}
	}
}
