/*
 * Static helper hub for the app core that keeps its state in static fields filled once by
 * init(Application): application context, default preferences, version info, device id, date
 * formats, the per-topic files directory, display metrics and a handler. Most other methods read
 * that state, so they need init to have run first; before it, getString and getColor fall back to
 * "???" and black, while others that use the context or display metrics fail. Dialogs, external
 * intents and window flags go through the current BaseActivity taken from AppContext and run on
 * its UI thread. The files directory depends on AppContext's current topic and is rebuilt by
 * reload after a topic switch, while the realm directory is shared by all topics.
 */
package de.elmenex.messeapp.core.tools;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import okhttp3.Request;

import de.elmenex.messeapp.core.AppConfig;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.activities.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONTokener;

public class AppUtils
{
	/**
	 * Log tag for the whole class; it holds this constant only until init replaces it with the
	 * package name.
	 */
	public static String appId = "CORUS";
	private static NumberFormat numberFormat = null;
	public static DateFormat mediumDateFormat = null;
	/**
	 * Keeps "???" until init; from then on it always starts with "AN_".
	 */
	public static String deviceId = "???";
	private static boolean isEmulator = false;
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	public static final String FILE_SEPARATOR = System.getProperty("file.separator");
	private static SharedPreferences pref;
	private static Context context = null;
	private static boolean initialized = false;
	private static String versionName = "0.0.0.0";
	private static int versionCode = 0;
	/**
	 * Placeholder until initFilesDir runs; afterwards the absolute path of the current topic's
	 * directory, ending in "/", and filesUrl is always rebuilt together with it.
	 */
	private static String filesPath = "/data/data/com.company.appname/files/";
	private static String filesUrl = "file://" + filesPath;
	private static DisplayMetrics displayMetrics;
	private static Handler handler;

	/**
	 * Shared instances created in init with Locale.US and the default time zone; a
	 * SimpleDateFormat keeps parse state, so calls from several threads at once need outside
	 * locking.
	 */
	private static SimpleDateFormat dateFormat;
	private static SimpleDateFormat dateTimeFormat;
	private static SimpleDateFormat timeFormat;

	/**
	 * Source of nextId; the first id handed out is 1.
	 */
	private static AtomicInteger counter = new AtomicInteger(1);

	public static Handler getHandler()
	{
		return handler;
	}

	public static void init(Application app)
	{
		// The flag makes every later call a no-op, so only the first Application is used. Order
		// matters: context must be set before the preferences, loadPackageInfo and initFilesDir,
		// which all read it.
		if (!initialized)
		{
			context = app.getApplicationContext();

			pref = PreferenceManager.getDefaultSharedPreferences(context);

			loadPackageInfo(context);

			// set deviceId
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// A null ANDROID_ID or the exact model "google_sdk" gives "AN_Emulator"; any other id
			// is only prefixed with "AN_".
			if (deviceId == null || Build.MODEL.equals("google_sdk"))
			{
				deviceId = "Emulator";
			}
			deviceId = "AN_" + deviceId;

			// contains is looser than the equals test above, so a model containing "Emulator" sets
			// the flag but keeps its real id.
			if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator"))
			{
				isEmulator = true;
			}

			mediumDateFormat = android.text.format.DateFormat.getMediumDateFormat(context);

			appId = app.getPackageName();

			// Lenient parsing rolls out-of-range fields over instead of failing, so month 13 of
			// one year parses as January of the next.
			AppUtils.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			dateFormat.setLenient(true);
			dateFormat.setTimeZone(TimeZone.getDefault());
			dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
			dateTimeFormat.setLenient(true);
			dateTimeFormat.setTimeZone(TimeZone.getDefault());
			timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
			timeFormat.setLenient(true);
			timeFormat.setTimeZone(TimeZone.getDefault());

			// set up files directory
			initFilesDir();
			
			// initialize display metrics and handler
			displayMetrics = app.getResources().getDisplayMetrics();
			// A Handler made with no Looper argument binds to the calling thread's Looper, so
			// posts through getHandler run on whatever thread called init.
			handler = new Handler();

			initialized = true;
		}
	}


	public static void initFilesDir()
	{
		// Depends on AppContext's data store having a current topic. mkdir creates only the last level,
		// inside getFilesDir().
		File filesDir = new File(context.getFilesDir(), AppContext.getInstance().getDataStore().getCurrentTopic().getId());
		if (!filesDir.exists())
		{
			filesDir.mkdir();
		}
		// The trailing "/" lets callers append a relative name directly; getRelativePath strips
		// exactly this prefix.
		filesPath = filesDir.getAbsolutePath() + "/";
		filesUrl = "file://" + filesPath;
	}


	public static boolean isEmpty(String s)
	{
		// Whitespace-only text counts as empty: "  " gives true.
		return (s == null || s.trim().equals(""));
	}
	
	
	public static boolean isEmptyOrNull(String s)
	{
		// isEmpty runs first, so s is non-null when equalsIgnoreCase is reached; the text "null"
		// in any case, such as "NULL", counts as empty.
		return isEmpty(s) || s.equalsIgnoreCase("null");
	}
	
	
	/**
	 * Converts a byte array to a hexadecimal string.
	 * @param in the byte array to convert
	 * @return a hexadecimal string describing the input
	 */
	public static String toHex(byte[] in)
	{
		char[] hex = "0123456789abcdef".toCharArray();
		char[] out = new char[in.length * 2];
 
		for (int i = 0; i < in.length; i++)
		{
			// The mask is needed because Java bytes are signed: byte -1 becomes 255, giving the
			// digits "f" and "f", while -1 >>> 4 would index past the table. Each byte gives two
			// lowercase digits, high nibble first.
			int c = in[i] & 0xFF;
			out[i*2]   = hex[c >>> 4];
			out[i*2+1] = hex[c & 0x0F];
		}
 
		return new String(out);
	}


	public static String unescape(String text)
	{
		String result = text;
		// Turns the literal two characters backslash and n into a real newline. &amp; is the only
		// entity decoded.
		result = result.replace("\\n", "\n");
		result = result.replace("&amp;", "&");
		result = result.trim();
		return result;
	}


	public static void showToast(String message)
	{
		showToast(message, Toast.LENGTH_SHORT);
	}


	public static void showToast(int messageId)
	{
		showToast(getString(messageId));
	}


	public static void showToast(int messageId, int duration)
	{
		showToast(getString(messageId), duration);
	}


	/**
	 * Every overload ends here; it uses the application context, so no activity is needed, but
	 * before init the context is null.
	 */
	public static void showToast(String message, int duration)
	{
		Toast.makeText(context, message, duration).show();
	}


	private static void loadPackageInfo(Context context)
	{
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo packageInfo;
		try
		{
			packageInfo = pm.getPackageInfo(packageName, 0);
			versionCode = packageInfo.versionCode;
			versionName = packageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e) { /* ignore */ }
	}


	public static Context getContext()
	{
		return context;
	}


	public static SharedPreferences getPreferences()
	{
		return pref;
	}
	
	
	public static String getString(int id)
	{
		// Logs and returns "???" instead of throwing when init has not run.
		String result = "???";
		if (context != null)
		{
			result = context.getString(id);
		}
		else
		{
			Log.e(appId, "resString(" + id + ") failed.");
		}
		return result;
	}
	
	
	public static int getColor(int id)
	{
		// Black is the result when init has not run.
		int result = Color.BLACK;
		if (context != null)
		{
			result = context.getResources().getColor(id);
		}
		return result;
	}
	

	public static int getVersionCode()
	{
		return versionCode;
	}
	
	
	public static String getVersionName()
	{
		return versionName;
	}
	

	public static String getFilesPath()
	{
		return filesPath;
	}


	public static String getFilesUrl()
	{
		return filesUrl;
	}

	
	public static SimpleDateFormat getDateFormat()
	{
		return dateFormat;
	}

	
	public static SimpleDateFormat getTimeFormat()
	{
		return timeFormat;
	}


	/**
	 * Expects yyyy-MM-dd; the medium format follows the device locale. On any parse failure the
	 * error is logged and the input string is returned unchanged.
	 */
	public static String isoToMediumDate(String isoDate)
	{
		Date d;
		try
		{
			d = AppUtils.getDateFormat().parse(isoDate);
			DateFormat df = android.text.format.DateFormat.getMediumDateFormat(AppUtils.getContext());
			isoDate = df.format(d);
		}
		catch (Exception e)
		{
			Log.e(appId, "ISOtoMediumLocalDateString" + e.getLocalizedMessage());
		}
		return isoDate;
	}

	
	public static String getLanguage()
	{
		return Locale.getDefault().getLanguage();
	}


	public static String getEnvironment()
	{
		// A stored "environment" preference wins; otherwise debuggable builds default to
		// "integration" and others to "live", the value that getVersionPrefix and getFullVersion
		// test against.
		String def = AppContext.getInstance().isDebuggable() ? "integration" : "live";
		return getPreferences().getString("environment", def);
	}


	/**
	 * A null view is ignored and a null encoding keeps the WebView's own default.
	 */
	public static void setupWebView(WebView view, String defaultEncoding)
	{
		if (view != null)
		{
			WebSettings settings = view.getSettings();
			settings.setUseWideViewPort(true);
			settings.setJavaScriptEnabled(true);
			settings.setAllowFileAccess(true);
			if (defaultEncoding != null)
			{
				settings.setDefaultTextEncodingName(defaultEncoding);
			}
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			view.setBackgroundColor(Color.WHITE);
			view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		}
	}
	
	
	public static void openUrl(final Activity activity, String url)
	{
		if (!url.startsWith("http://") && !url.startsWith("https://"))
		{
			url = "http://" + url;
		}
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		showExternalIntent(i);
	}
	

	public static void showExternalIntent(final Intent intent)
	{
		// Needs a current activity in AppContext. The dialog is built on that activity's UI
		// thread, so callers may be on any thread; the intent starts only after the user confirms.
		final BaseActivity activity = AppContext.getInstance().getCurrentActivity();
		
		activity.runOnUiThread(new Runnable() { @Override public void run()
		{
			new AlertDialog.Builder(activity)
			.setMessage(AppUtils.getString(R.string.dialog_external_content))
	    	.setPositiveButton(AppUtils.getString(R.string.dialog_continue), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					try
					{
						activity.startActivity(intent);
					}
					catch (ActivityNotFoundException e)
					{
						// A PDF type gets its own message; a null type falls through to the
						// general one.
						if (intent.getType() != null && intent.getType().toLowerCase().contains("pdf"))
						{
							Toast.makeText(activity, R.string.intent_no_pdf_reader_found, Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(activity, R.string.intent_no_app_found, Toast.LENGTH_SHORT).show();
						}
					}
				}
	    	})
	    	.setNegativeButton(AppUtils.getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface di, int which) { } // Do nothing
	    	})
			.show();
		}});
	}


	public static boolean isNetworkAvailable()
	{
		ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo networkInfo = cm.getActiveNetworkInfo();

	    boolean result = false;
	    if (networkInfo != null)
	    {
	    	// A network that is still connecting already counts as available. The context comes
	    	// from init.
	    	result = networkInfo.isConnectedOrConnecting();
	    }

	    return result;
	}


	/**
	 * Kopiert eine Datei aus den Assets an den angegebenen Pfad
	 * @param in Name der Datei in den Assets
	 * @param out vollständiger Pfad zum Speichern der Datei
	 */
	public static void copyAssetFile(String in, String out, AssetManager am, byte[] buf) throws IOException
	{
		InputStream input = null;
		OutputStream output = null;
		try
		{
			int len;
			input = am.open(in);
			output = new FileOutputStream(out);
			// buf is the caller's scratch buffer and sets the chunk size; a zero-length buf makes
			// read return 0, which ends the loop and leaves an empty output file.
			while ((len = input.read(buf)) > 0)
			{
				output.write(buf, 0, len);
			}
			input.close();
			output.close();
			Log.d(appId, "copyAssetFile " + in + " copied to " + out);
		}
		catch (IOException e)
		{
			throw e;
		}
		finally
		{
			if (input != null)
			{
				input.close();
			}
			if (output != null)
			{
				output.close();
			}
		}
	}


	/**
	 * Kopiert eine Datei
	 * @param in Pfad der Quelldatei
	 * @param out absoluter oder relativer Pfad zum Speichern der Datei
	 */
	@Deprecated
	public static void copyFile(String in, String out, byte[] buf) throws IOException
	{
		InputStream input = null;
		String pathInFilesDir = getContext().getFilesDir().getAbsolutePath() + File.separator + in;
		OutputStream output = null;
		try
		{
			int len;
			// A path that is not absolute is resolved against the process working directory.
			input = new FileInputStream(in);
			output = new FileOutputStream(out);
			while ((len = input.read(buf)) > 0)
			{
				output.write(buf, 0, len);
			}
			input.close();
			output.close();
			Log.d(appId, "copyAssetFile " + in + " copied to " + out);
		}
		catch (IOException e)
		{
			throw e;
		}
		finally
		{
			if (input != null)
			{
				input.close();
			}
			if (output != null)
			{
				output.close();
			}
		}
	}

	
	/**
	 *  Copies a file to another target using file channels, replacing an existing target.
	 *  @param source
	 *  @param destination
	 */
	public static void copyFileChannel(File source, File destination) throws IOException
	{
		// An existing destination is removed before copying, so the target always holds only the
		// new content.
		if (destination.exists())
		{
			destination.delete();
		}
		
		FileInputStream fis = new FileInputStream(source);
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(destination);
			FileChannel src = fis.getChannel();
			FileChannel dest = fos.getChannel();
			// Copies from position 0 for the source's full size in a single transferTo call.
			src.transferTo(0, src.size(), dest);
		}
		finally
		{
			fis.close();
			if (fos != null)
			{
				fos.close();
			}
		}
	}
	

	/**
	 * Entfernt ungültige Dateinamen-Zeichen
	 */
	public static String toSafeFileName(String value)
	{
	    // Keeps only the part after the last "/", then rewrites the start of it. A null value
	    // throws NullPointerException here.
	    int length = value.length();

	    int lastIdx = value.lastIndexOf('/');

	    // An empty value (lastIdx -1, length 0) or one ending in "/" has no name part and becomes
	    // "x".
	    if (lastIdx >= length - 1)
	    {
	        value = "x";
	    }
	    else
	    {
	        if (lastIdx >= 0)
	        {
	            value = value.substring(lastIdx + 1, length);
	        }
	        
	        // The pattern is anchored at the start and may match nothing, and that empty match is
	        // also replaced, so the result always begins with "x": "report.pdf" gives
	        // "xreport.pdf", and "dir/.:name" gives "xname".
	        value = value.replaceAll("^[.\\\\/:*?\"<>|]?[\\\\/:*?\"<>|]*", "x");
	    }

	    return value;
	}

	
	/**
	 * 
	 * @param number may exist as "telprompt:+3512345" or "+3512345"
	 */
	public static void dial(Activity activity, String number)
	{
		if (number != null)
		{
			number = number.trim();

			if (number.startsWith("telprompt:"))
			{
				// 10 is the length of "telprompt:", so "telprompt:+3512345" leaves "+3512345",
				// which then becomes "tel:+3512345".
				number = number.substring(10);
			}

			if (!number.startsWith("tel:"))
			{
				number = "tel:" + number;
			}

			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Intent dial = new Intent(android.content.Intent.ACTION_DIAL);
			dial.setData(Uri.parse(number));
			activity.startActivity(dial);
		}
	}


	public static InputStream wrapStream(InputStream in) throws IOException
	{
        BufferedPeekStream bpis = new BufferedPeekStream(in);
        // initialize is called only when the new wrapper does not already report READY; the
        // wrapper is returned in place of the raw stream.
        if (bpis.getState() != BufferedPeekStream.PeekState.READY)
        {
            bpis.initialize();
        }
        return bpis;
	}


	/**
	 * Divides the given value by the display density factor (densityDpi / 160).
	 * @param dp the value to convert
	 * @return the converted value, truncated to int
	 */
	public static int dpToPx(float dp)
	{
		int dpi = context.getResources().getDisplayMetrics().densityDpi;
		// For densityDpi 320 the factor is 2.0, so 10 gives 5; the cast cuts off any fraction.
		float density = dpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		float px = dp / density;
		return (int) px;
	}

	public static void shareText(String subject, String text, String to, Activity activity)
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("plain/text");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		if (to != null)
		{
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		}
		// The share goes through the same confirmation dialog as openUrl.
		showExternalIntent(sendIntent);
	}

	/**
	 * Formats that we use to get the screen size name:
	 * - AndroidNormal
	 * - AndroidLarge
	 * - AndroidXlarge
	 * - AndroidSmall
	 */
	public static String getScreenSizeName()
	{
		// The mask keeps only the size bits of screenLayout; an undefined size falls through to
		// "AndroidNormal".
		int size =  getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			return "AndroidXlarge";
		}

		if (size == Configuration.SCREENLAYOUT_SIZE_LARGE)
		{
			return "AndroidLarge";
		}

		if (size == Configuration.SCREENLAYOUT_SIZE_NORMAL)
		{
			return "AndroidNormal";
		}

		if (size == Configuration.SCREENLAYOUT_SIZE_SMALL)
		{
			return "AndroidSmall";
		}

		return "AndroidNormal";
	}

	/**
	 * Maps a DPI to a nearest directory for the density.
	 * Supports:
	 * ldpi        um 120dpi
	 * mdpi        um 160dpi
	 * hdpi        um 240dpi
	 * xhdpi       um 320dpi
	 * xxhdpi      um 480dpi
	 * xxxhdpi     um 640 dpi
	 *
	 **/
	public static String getDensityName()
	{
		// displayMetrics is set in init. Values outside the listed ones, for example 440, log a
		// warning and give "mdpi".
		int density = displayMetrics.densityDpi;
		String result;
		if (density == DisplayMetrics.DENSITY_LOW)
		{
			result = "ldpi";
		}
		else if (density == DisplayMetrics.DENSITY_MEDIUM)
		{
			result = "mdpi";
		}
		else if (density == DisplayMetrics.DENSITY_HIGH)
		{
			result = "hdpi";
		}
		else if (density == DisplayMetrics.DENSITY_XHIGH || density == 260 || density == 280 || density == 300)
		{
			result = "xhdpi";
		}
		else if (density == DisplayMetrics.DENSITY_XXHIGH || density == 340 || density == 360 || density == 400 || density == 420)
		{
			result = "xxhdpi";
		}
		else if (density == DisplayMetrics.DENSITY_XXXHIGH)
		{
			result = "xxxhdpi";
		}
		else
		{
			Log.w("utils", "unrecognized display densitiy " + density + ", defaulting to mdpi");
			result = "mdpi";
		}
		return result;
	}


	public static LayoutInflater layoutInflater(Context cx)
	{
		return LayoutInflater.from(cx);
	}


	public static <V extends View> V addClonedView(V original, View anchor, ViewGroup targetView)
	{
		// An anchor that is not a child gives index -1, so the clone is inserted at position 0.
		int index = targetView.indexOfChild(anchor);
		return cloneAndInsert(original, targetView, index + 1);
	}


	private static <V extends View> V cloneAndInsert(V original, ViewGroup parent, int index)
	{
		// Any failure yields null, including addView rejecting a null clone from cloneView.
		V clone = null;
		try
		{
			clone = cloneView(original, parent);
			insertView(clone, parent, index);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			clone = null;
		}
		return clone;
	}


	private static <V extends View> void insertView(V view, ViewGroup container, int index)
	{
		container.addView(view, index);
	}


	private static <V extends View> V cloneView(V original, ViewGroup parent)
	{
		V clone = null;
		try
		{
			// Needs a public constructor taking a Context. Only the layout params are copied;
			// text, listeners and children of the original are not carried over.
			clone = (V) original.getClass().getConstructor(Context.class).newInstance(parent.getContext());
			clone.setLayoutParams(original.getLayoutParams());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			clone = null;
		}
		return clone;
	}


	public static <T> String join(String delimiter, String... parts)
	{
		return join(delimiter, Arrays.asList(parts));
	}


	/**
	 * null elements are skipped, and the delimiter follows each non-null element that is not last:
	 * with "," the list a, null, b gives "a,b", while a, null gives "a,".
	 */
	public static String join(String delimiter, Collection<?> list)
	{
		StringBuilder builder = new StringBuilder();
		Iterator<?> iter = list.iterator();
		while (iter.hasNext())
		{
			Object o = iter.next();
			if (o != null)
			{
				builder.append(o);
			}
			if (iter.hasNext())
			{
				if (o != null)
				{
					builder.append(delimiter);
				}
			}
			else
			{
				break;
			}
		}
		return builder.toString();
	}


	// ISO 8601 date format with a colon in the time zone offset
	public static String toIsoString(Date date)
	{
		// The Z pattern gives offsets such as "+0200", and the regex turns them into "+02:00". An
		// offset such as "-0500" does not match, so the result is then "".
		String isoDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(date);
		Pattern p = Pattern.compile("(\\+\\d{2})(\\d{2})$");
		Matcher m = p.matcher(isoDate);
		if (m.find())
		{
			isoDate = isoDate.replaceFirst("\\+\\d{4}", m.group(1) + ":" + m.group(2));
		}
		else
		{
			isoDate = "";
		}
		return isoDate;
	}


	public static void showAlert(final Activity activity, final String title, final String message, final int iconAttribute)
	{
		showAlert(activity, title, message, iconAttribute, null);
	}


	public static void showAlert(final Activity activity, final String title, final String message,
								 final int iconAttribute, final DialogInterface.OnClickListener onOkListener)
	{
		// Built on the activity's UI thread. A null listener just dismisses the dialog;
		// iconAttribute is a theme attribute id, not a drawable id.
		activity.runOnUiThread(new Runnable()
							   {
								   @Override
								   public void run()
								   {
									   new AlertDialog.Builder(activity)
											   .setTitle(title)
											   .setMessage(message)
											   .setNeutralButton(android.R.string.ok, onOkListener)
											   .setIconAttribute(iconAttribute)
											   .show();
								   }
							   }
		);
	}


	/**
	 * Both blank or "null" gives "", one side missing gives the from/to word and the other value,
	 * and equal values give just start; otherwise the two are joined with " - ".
	 */
	public static String formatRange(String start, String end)
	{
		if (AppUtils.isEmptyOrNull(start) && AppUtils.isEmptyOrNull(end))
		{
			return "";
		}
		else if (AppUtils.isEmptyOrNull(end))
		{
			return String.format("%s %s", AppUtils.getString(R.string.from), start);
		}
		else if (AppUtils.isEmptyOrNull(start))
		{
			return String.format("%s %s", AppUtils.getString(R.string.to), end);
		}
		else
		{
			if (start != null && start.equals(end))
			{
				return start;
			}
			return start + " - " + end;
		}
	}


	/**
	 * Returns 64 lowercase hex digits of the UTF-8 bytes, or "" if hashing fails.
	 */
	public static String sha256(String base)
	{
		try
		{
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(base.getBytes("UTF-8"));
			return toHex(hash);
		}
		catch (Exception ex)
		{ }
		return "";
	}


	public static boolean isUrl(String value)
	{
		try
		{
			URL u = new URL(value);
			return true;
		}
		catch (MalformedURLException ex)
		{
			return false;
		}
	}


	public static Bitmap loadBitmap(String fileUri, int maxPixels, boolean rotate)
	{
		Bitmap bitmap = null;
		try
		{
			Uri uri = Uri.parse(fileUri);

			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass only reads width and height, so no pixel memory is allocated.
			options.inJustDecodeBounds = true;
			InputStream input = AppUtils.getContext().getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(input, null, options);
			input.close();

			int factor = 1;
			// Raises the factor until the pixel count divided by its square fits maxPixels, which
			// must be positive: 4000 x 3000 with maxPixels 2000000 fails at 1 (12M) and at 2 (3M)
			// and stops at 3 (about 1.33M).
			while (options.outWidth * options.outHeight * (1 / Math.pow(factor, 2)) > maxPixels)
			{
				++factor;
			}

			options.inJustDecodeBounds = false;
			options.inSampleSize = factor;
			// The first decode consumed the stream, so it is opened again for the real decode.
			input = AppUtils.getContext().getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(input, null, options);

			// Rotation uses the original uri's orientation record, not the decoded data.
			if (rotate)
			{
				bitmap = rotateBitmap(bitmap, uri);
			}
			input.close();
		}
		catch (FileNotFoundException e)
		{
			bitmap = null;
		}
		catch (IOException e)
		{
			bitmap = null;
		}
		return bitmap;
	}


	private static Bitmap rotateBitmap(Bitmap bitmap, Uri uri)
	{
		int rotate = getExifOrientation(uri);
		// -1 means the orientation is unknown
		if (rotate > 0)
		{
			Matrix m = new Matrix();
			m.postRotate(rotate);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
		}
		return bitmap;
	}


	@SuppressWarnings("deprecation")
	private static int getExifOrientation(Uri uri)
	{
		int orientation = -1;

		if (uri != null)
		{
			String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
			// Reads the MediaStore orientation column in degrees; a uri without such a row keeps
			// -1, and a null cursor is handled the same way.
			Cursor c = getContext().getContentResolver().query(uri, projection, null, null, null);
			if (c != null && c.moveToFirst())
			{
				orientation = c.getInt(0);
			}
			if (c != null)
			{
				c.close();
			}
		}
		return orientation;
	}


	public static JSONTokener toJsonTokener(InputStream in)
			throws UnsupportedEncodingException, IOException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		return readAll(reader);
	}


	private static JSONTokener readAll(BufferedReader rd) throws UnsupportedEncodingException, IOException
	{
		StringBuilder sb = new StringBuilder();
		String line;
		while (true)
		{
			line = rd.readLine();
			if (line != null)
			{
				// Every line gets "\n" back, so "\r\n" endings become "\n"; the whole stream is
				// held in memory before tokenising.
				sb.append(line).append("\n");
			}
			else
			{
				break;
			}
		}
		return new JSONTokener(sb.toString());
	}


	public static int getCoreVersion()
	{
		return context.getResources().getInteger(R.integer.appcore_version);
	}


	public static String getFormattedCoreVersion()
	{
		String coreVersion = "";
		int cv = getCoreVersion();
		String versionStr = String.valueOf(cv);
		String mayor = "";
		String minor = "";
		String patch = "";
		// A five-digit value splits 1+2+2 (10203 gives "1.2.3"), any other splits 2+2+2 (120405
		// gives "12.4.5"). Only one leading zero is dropped, so "00" becomes "0"; values with
		// fewer than five digits, or exactly four, throw StringIndexOutOfBoundsException.
		if (versionStr.length() == 5)
		{
			mayor = versionStr.substring(0, 1);
			minor = versionStr.substring(1, 3);
			patch = versionStr.substring(3, 5);
		}
		else
		{
			mayor = versionStr.substring(0, 2);
			minor = versionStr.substring(2, 4);
			patch = versionStr.substring(4, 6);
		}
		if (minor.startsWith("0"))
		{
			minor = minor.substring(1);
		}
		if (patch.startsWith("0"))
		{
			patch = patch.substring(1);
		}
		coreVersion = String.format(Locale.US, "%s.%s.%s", mayor, minor, patch);
		return coreVersion;
	}


	public static String getFullVersion()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(getVersionPrefix());
		sb.append(".b");
		String vc = String.valueOf(getVersionCode());
		// Uses only the last two digits of the version code: 1234 gives "b34", so a live build
		// reads "v" + versionName + ".b34". A code below 10 makes substring(-1) throw.
		sb.append(vc.substring(vc.length() - 2));
		// Outside "live" the prefix also carries the environment, and the core version is
		// appended, e.g. "integration - v" + versionName + ".b34 / 1.2.3".
		if (!AppUtils.getEnvironment().equals("live"))
		{
			sb.append(" / ");
			sb.append(getFormattedCoreVersion());
		}
		return sb.toString();
	}


	public static String getVersionPrefix()
	{
		StringBuilder sb = new StringBuilder();
		if (!AppUtils.getEnvironment().equals("live"))
		{
			sb.append(AppUtils.getEnvironment()).append(" - ");
		}
		sb.append("v").append(getVersionName());
		return sb.toString();
	}


	public static AbstractMap.SimpleEntry<AppConfig.ItemSource, String> parseSource(String value)
	{
		AbstractMap.SimpleEntry<AppConfig.ItemSource, String> result = null;
		// The part before "##", upper-cased with Locale.US, must name an ItemSource constant, else
		// null is returned. Only parts[1] is kept, so "a##b##c" keeps "b"; "a##" splits into one
		// part and parts[1] throws ArrayIndexOutOfBoundsException, which is not caught.
		if (value.contains("##"))
		{
			String[] parts = value.split("##");
			try
			{
				AppConfig.ItemSource source = AppConfig.ItemSource.valueOf(parts[0].toUpperCase(Locale.US));
				result = new AbstractMap.SimpleEntry<AppConfig.ItemSource, String>(source, parts[1]);
			}
			catch (IllegalArgumentException ex)
			{ }
		}
		return result;
	}


	public static int nextId()
	{
		// Compare-and-set loop so concurrent callers never get the same value; ids run from 1 to
		// 0xFFFFFF and then wrap back to 1.
		for (; ;)
		{
			int current = counter.get();
			int next = current + 1;
			if (next > 0xFFFFFF)
			{
				next = 1;
			}
			if (counter.compareAndSet(current, next))
			{
				return current;
			}
		}
	}


	public static void setTranslucentStatusBar(final BaseActivity activity, boolean enabled)
	{
		// The translucent status flag exists only from KitKat on; older versions ignore the call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			if (enabled)
			{
				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			else
			{
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
		}
	}


	public static void setEnabledRecursive(View root, boolean enabled)
	{
		// Sets the root first, then every descendant depth-first.
		root.setEnabled(enabled);

		if (root instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup)root;

			for (int i = 0; i < group.getChildCount(); ++i)
			{
				setEnabledRecursive(group.getChildAt(i), enabled);
			}
		}
	}


	public static String readRequestBody(Request request)
	{
		try
		{
			// Any failure, such as a request without a body, gives "could not read body" instead
			// of throwing.
			Request copy = request.newBuilder().build();
			okio.Buffer buffer = new okio.Buffer();
			copy.body().writeTo(buffer);
			return buffer.readUtf8();
		}
		catch (Exception ex)
		{
			return "could not read body";
		}
	}


	public static void setKeepScreenOn(boolean keepScreenOn)
	{
		BaseActivity a = AppContext.getInstance().getCurrentActivity();
		// Does nothing when there is no current activity. Updates also start on the background
		// thread of DataUpdateService, and only the main thread may touch the window.
		if (a != null)
		{
			a.runOnUiThread(() -> {
			if (keepScreenOn)
			{
				a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			else
			{
				a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			});
		}
	}


	@SuppressWarnings("unchecked")
	public static <T> T[] nonNullArray(Class<T> clazz, T[] input)
	{
		// null input gives null; otherwise a new array of exactly the non-null count, typed by
		// clazz because a generic array cannot be created directly.
		if (input == null)
		{
			return null;
		}

		List<T> list = new ArrayList<T>();
		for (T i : input)
		{
			if (i != null)
			{
				list.add(i);
			}
		}
		return list.toArray((T[]) Array.newInstance(clazz, list.size()));
	}


	public static <T> List<T> nonNullList(List<T> input)
	{
		// null input gives null; otherwise a new list, leaving the input untouched.
		if (input == null)
		{
			return null;
		}
		List<T> result = new ArrayList<>();
		for (T i : input)
		{
			if (i != null)
			{
				result.add(i);
			}
		}
		return result;
	}


	public static String currentLanguage()
	{
		return Locale.getDefault().getLanguage();
	}


	public static String getResolvedLanguage()
	{
		// The device language is mapped by the current AppConfig.
		return AppConfig.getCurrent().resolveLanguage(AppUtils.currentLanguage());
	}


	/**
	 * Sets the files directory again for the topic that is current now; called after a topic
	 * switch, so downloads and local pages of each topic stay apart.
	 */
	public static void reload()
	{
		initFilesDir();
	}


	public static SimpleDateFormat getDateTimeFormat()
	{
		return dateTimeFormat;
	}


	/**
	 * Directory of the realm files, below the app's files directory and common to all topics.
	 */
	public static String getRealmDirectory()
	{
		File dir = new File(context.getFilesDir(), "realm");
		if (!dir.exists())
		{
			// mkdirs creates any missing parents.
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}


	/**
	 * Path of the content realm file (AppModule names it default.realm) in getRealmDirectory().
	 */
	public static String getDatabasePath()
	{
		return getRealmDirectory() + File.separator + "default.realm";
	}


	/**
	 * Deletes the downloaded files of the current topic, so that the next update fetches all data
	 * again instead of relying on files left from the wiped database.
	 */
	public static void clearDatabaseCache()
	{
		// Deletes only the contents, so the topic directory itself stays for initFilesDir and
		// getFilesPath.
		File[] children = new File(getFilesPath()).listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				deleteRecursively(child);
			}
		}
	}


	private static void deleteRecursively(File file)
	{
		// Children go first because File.delete fails on a non-empty directory; a failure is
		// logged and the walk continues.
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				deleteRecursively(child);
			}
		}
		if (!file.delete())
		{
			Log.w(appId, "could not delete " + file);
		}
	}


	/**
	 * Region part of the backend host names: a stored "region" preference, else the device's
	 * country code in lower case.
	 */
	public static String getRegion()
	{
		// A stored "region" preference wins over the device country.
		return getPreferences().getString("region", Locale.getDefault().getCountry().toLowerCase(Locale.US));
	}


	/**
	 * The query part of a URL (after "?"), or "" when it has none or the URL is null.
	 */
	public static String getUrlParams(String url)
	{
		if (url == null)
		{
			return "";
		}
		int index = url.indexOf('?');
		// Everything after the first "?", including any "#" fragment: "page.html?a=1&b=2" gives
		// "a=1&b=2".
		return index < 0 ? "" : url.substring(index + 1);
	}


	/**
	 * A URL or path below the files directory without the files URL or path in front; other
	 * values are returned unchanged.
	 */
	public static String getRelativePath(String url)
	{
		if (url == null)
		{
			return null;
		}
		// filesUrl + "img/a.png" gives "img/a.png"; filesPath + "img/a.png" gives the same.
		if (url.startsWith(filesUrl))
		{
			return url.substring(filesUrl.length());
		}
		if (url.startsWith(filesPath))
		{
			return url.substring(filesPath.length());
		}
		return url;
	}


	/**
	 * Starts the intent from the current activity. Throws ActivityNotFoundException when no app
	 * handles it, so callers can tell the user.
	 */
	public static void startActivity(Intent intent)
	{
		// Needs a current activity in AppContext.
		AppContext.getInstance().getCurrentActivity().startActivity(intent);
	}

}
