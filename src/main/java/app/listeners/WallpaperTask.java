/*
 * Runs one of three background jobs, chosen by taskType, each with its own target type. Type 0
 * downloads a bitmap from a URL, then sets it as the system wallpaper and reports the outcome on
 * SetWallpaperActivity. Type 1 copies a ResponseBody into VideoActivity.downloadFile, posting a
 * ProgressUpdater for each read, then applies the video wallpaper or shows the failure views.
 * Other types build a URL for an AdWebViewController and load it into its WebView. doInBackground
 * runs off the main thread, and its result is handed to onPostExecute on the main thread.
 */
package app.listeners;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import adlog.AdLogger;
import adquery.AdRequestInfo;
import adwebview.AdWebViewController;

import com.google.android.gms.internal.ads.e5_2;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.f8;

import okhttp3.ResponseBody;

import notices.Notice;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import beltalix.top.anime.wallpaper.R;
import beltalix.top.anime.wallpaper.activity.SetWallpaperActivity;
import beltalix.top.anime.wallpaper.activity.VideoActivity;
import beltalix.top.anime.wallpaper.utils.VideoLiveWallpaper;

public final class WallpaperTask extends AsyncTask
{

    /**
     * Must agree with target: 0 needs a SetWallpaperActivity, 1 a VideoActivity, and others an
     * AdWebViewController. The params passed to execute differ by type too.
     */
    public final int taskType;
    public final Object target;

    public WallpaperTask(int taskType, Object target)
    {
	super();
	this.taskType = taskType;
	this.target = target;
    }

    private final void reserve()
    {
    }

    @Override
    public final Object doInBackground(Object[] params)
    {
	switch (taskType)
	{
	    case 0:
		// Only the first URL is used. A failed connection or an undecodable stream yields null,
		// which onPostExecute reports as a failure.
		String url = ((String[]) params)[0];
		Bitmap bitmap = null;
		HttpURLConnection connection = null;
		try
		{
		    connection = (HttpURLConnection) new URL(url).openConnection();
		    connection.setDoInput(true);
		    connection.connect();
		    try (InputStream stream = connection.getInputStream())
		    {
			bitmap = BitmapFactory.decodeStream(stream);
		    }
		} catch (IOException e)
		{
		    e.printStackTrace();
		} finally
		{
		    // Disconnecting in finally releases the connection whether or not decoding succeeded.
		    if (connection != null)
			connection.disconnect();
		}
		return bitmap;

	    case 1:
		ResponseBody request = (ResponseBody) params[0];
		VideoActivity activity = (VideoActivity)target;
		boolean flag = true;
		OutputStream outputStream = null;
		InputStream inputStream = null;
		try
		{
		    // This length becomes ProgressUpdater's divisor, so the body must report a non-zero
		    // length; OkHttp returns -1 when the length is unknown.
		    long length = request.contentLength();
		    byte[] buffer = new byte[4096];
		    inputStream = request.byteStream();
		    outputStream = new FileOutputStream(activity.downloadFile);
		    for (;;)
		    {
			int read = inputStream.read(buffer);
			// Adds 0 rather than -1 at end of stream, so downloadedBytes matches the bytes
			// written. One last update is still posted after the final read, so the label shows
			// the finished total.
			activity.downloadedBytes += Math.max(read, 0);
			activity.runOnUiThread(new ProgressUpdater(activity, length));
			if (read == -1)
			{
			    outputStream.flush();
			    break;
			}
			outputStream.write(buffer, 0, read);
		    }
		} catch (IOException e1)
		{

		    // Any error while copying or closing turns the result into false.
		    flag = false;
		} finally
		{
		    try
		    {
			if (inputStream != null)
			{
			    inputStream.close();
			}
			if (outputStream != null)
			{
			    outputStream.close();
			}
		    } catch (IOException e2)
		    {

			flag = false;
		    }
		}
		// The outcome is returned as the text true or false, which onPostExecute compares with
		// "true".
		return "" + flag;
		
	
	    default:
		AdWebViewController controller = (AdWebViewController)target;
		  try
		  {
		    // Waits at most one second. On an exception or a timeout, clickSignals keeps whatever
		    // value it already had.
		    controller.clickSignals = (e5_2)controller.signalsFuture.get(1000L, TimeUnit.MILLISECONDS);
		  }
		  catch (InterruptedException | ExecutionException e)
		  {
		    AdLogger.logError("", e);
		  }
		  catch (TimeoutException e)
		  {
		    AdLogger.logError("", e);
		  }
		  Uri.Builder builder = new Uri.Builder();
		  builder.scheme("https://").appendEncodedPath((String)f8.d.p());
		  AdRequestInfo info = controller.requestInfo;
		  builder.appendQueryParameter("query", (String)info.query);
		  builder.appendQueryParameter("pubId", (String)info.pubId);
		  builder.appendQueryParameter("mappver", (String)info.appVersion);
		  TreeMap treeMap = (TreeMap)info.extras;
		  // TreeMap returns keys in ascending order, so the extras are appended sorted, after the
		  // three fixed parameters.
		  for (String key : (Set<String>)treeMap.keySet()) {
			  builder.appendQueryParameter(key, (String)treeMap.get(key));
		  }
		  Uri uri = builder.build();
		  e5_2 signals = controller.clickSignals;
		  Uri uri2 = uri;
		  // With no signals the plain URI is used, and if e5_2.d throws f5_2 the plain URI is kept
		  // as well.
		  if (signals != null)
		   try
		   {
			uri = e5_2.d(uri, signals.b.c(controller.context));
			uri2 = uri;
		   }
		   catch (f5_2 e)
		   {
			   AdLogger.logError("Unable to process ad data", e);
			   uri2 = uri;
		   }
		  String baseUrl = controller.getBaseUrl();
		  String query = uri2.getEncodedQuery();
		  StringBuilder urlBuilder = new StringBuilder();
		  // Only the encoded query of the built URI is kept, placed after # on the controller's
		  // base URL, giving base#query=...&pubId=... .
		  urlBuilder.append(baseUrl).append("#").append(query);
		  return urlBuilder.toString();
	}
    }

    @Override
    public final void onPostExecute(Object obj)
    {
	switch (taskType)
	{
	    case 0:
		Bitmap bitmap = (Bitmap) obj;
		SetWallpaperActivity activity = (SetWallpaperActivity)target;
		// A null bitmap, from any download or decode failure, shows the failure notice instead.
		if (bitmap != null)
		    try
		    {
			WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap);
			Notice.create(activity.findViewById(R.id.layoutContainer),activity.getString(R.string.wallpaper_set)).show();
		    } catch (IOException e)
		    {
			e.printStackTrace();
			Notice.create(activity.findViewById(R.id.layoutContainer), activity.getString(R.string.toast_set_wallpaper_failed)).show();
		    }
		else 
		{
		Notice.create(activity.findViewById(R.id.layoutContainer), activity.getString(R.string.toast_set_wallpaper_failed)).show();
		}
		Dialog progressDialog = activity.progressDialog;
		// The dialog is dismissed only if it exists, is showing and the activity is not finishing.
		if (progressDialog != null && progressDialog.isShowing()
			&& !activity.isFinishing())
		{
		    activity.progressDialog.dismiss();
		}
		break;
		
		case 1:
		    String result = (String)obj;
		 VideoActivity activity2 = (VideoActivity)target;
		    // The progress UI is closed before either outcome is shown.
		    activity2.dismissProgress();
		    if (result.equals("true"))
		    {
		        if (activity2.fallbackToImage)
		        {
		          VideoLiveWallpaper.setAsWallpaper(activity2);
		        }
		        else
		        {
		          activity2.applyVideoWallpaper();
		        }
		      }
		      else
		      {
		        // On failure the failed view is shown and the download, controls and status views
		        // are hidden.
		        activity2.failedView.setVisibility(View.VISIBLE);
		        activity2.downloadView.setVisibility(View.GONE);
		        activity2.controlsView.setVisibility(View.GONE);
		        activity2.statusView.setVisibility(View.GONE);
		      }      
		    break;
		
		   default:
			  WebView webView = ((AdWebViewController)target).webView;
			  String str = (String)obj;
			  // Nothing is loaded if the controller has no WebView or no URL was built.
			  if ((webView != null) && (str != null)) {
				  webView.loadUrl(str);
			  }
     
	}

    }

    @Override
    public void onPreExecute()
    {
	switch (taskType)
	{
	    // Type 1 skips the base call; every other type makes it.
	    case 1:
		break;
		
	    default:
		super.onPreExecute();
		break;
	}
    }

    @Override
    public void onProgressUpdate(Object[] values)
    {
	switch(taskType)
	{
	    case 1:
		break;
		
	    default:
		super.onProgressUpdate(values);
		break;
	}
    }


}
