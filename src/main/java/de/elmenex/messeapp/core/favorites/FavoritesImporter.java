/*
 * Imports favorites from a JSON document at a URL into the user Realm of the topic named by
 * dataKey, while a non-cancelable progress dialog shows and the screen is kept on. The background
 * step switches the data store to that topic and downloads and parses the JSON into a map from
 * kind name to id set. It then writes the map in one Realm transaction through ImportTransaction,
 * which calls back into saveFavorites and stores the count in the shared ImportOutcome. The
 * earlier topic is restored afterwards. On the UI thread the outcome's status picks an alert, and
 * a SyncFlag is posted that is true only for OK.
 */
package de.elmenex.messeapp.core.favorites;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import de.elmenex.messeapp.core.Topic;
import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.AppDataStore;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.model.SyncFlag;
import de.elmenex.messeapp.core.realm.RealmCategoryHelper;
import de.elmenex.messeapp.core.realm.UserContentType;
import de.elmenex.messeapp.core.realm.relation.RelationRecord;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.NetworkStreams;
import de.elmenex.common.data.model.ContactEntry;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesImporter {

	/**
	 * Each status picks its own alert in onPostExecute.
	 */
	public enum ImportStatus { OK, CONNECTION_TIMEOUT, INTERNAL_ERROR }

	public static void startImport(final Activity activity, final String url, final String dataKey) {

		final ProgressDialog dialog = new ProgressDialog(activity);

		new AsyncTask<Void, Void, ImportOutcome>() {

			@Override
			protected void onPreExecute() {

				activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				String message = AppUtils.getString(R.string.import_favorites_dialog_import);
				dialog.setMessage(message);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}

			@Override
			protected ImportOutcome doInBackground(Void... params) {

				ImportOutcome outcome = new ImportOutcome();

				// A null URL fails at once, before the data store's topic is touched.
				if (url == null) {
					outcome.status = ImportStatus.INTERNAL_ERROR;
					return outcome;
				}

				AppDataStore store = AppContext.getInstance().getDataStore();
				Topic sharedInstance = store.getTopic(dataKey, false);
				// An unknown topic is reported as OK with count 0, so the success alert shows zero
				// imports and SyncFlag(true) is posted.
				if (sharedInstance == null) {
					outcome.status = ImportStatus.OK;
					return outcome;
				}

				// Kept so the finally block can switch back to whatever topic was active before
				// the import.
				Topic latest = store.getCurrentTopic();
				store.switchTopic(sharedInstance, false);

				try {

					// The download runs while the transaction arguments are evaluated, so network
					// I/O happens before executeTransaction starts; if it throws, no transaction
					// runs and try-with-resources still closes the Realm.
					try (Realm ioRealm = AppContext.getInstance().getUserRealm()) {
						ioRealm.executeTransaction(ImportTransaction.create(outcome, downloadFavorites(url)));
						// Reached only after the transaction finished, by which point it has set
						// outcome.count.
						outcome.status = ImportStatus.OK;
					}

				} catch (IOException e) {
					Log.e("FavoritesImporter", "favorite import failed", e);
					// Any IOException, not just a timeout, is shown as the timeout alert.
					outcome.status = ImportStatus.CONNECTION_TIMEOUT;
				} catch (JSONException e) {
					Log.e("FavoritesImporter", "favorite import failed", e);
					outcome.status = ImportStatus.INTERNAL_ERROR;
				} finally {

					// Runs on every path after the switch, including failures, so the app never
					// stays on the imported topic.
					store.switchTopic(latest, false);
				}
				return outcome;
			}

			@Override
			protected void onPostExecute(ImportOutcome result) {

				// Guarded so a dialog already dismissed, for example by the window going away, is
				// not dismissed a second time.
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

				boolean success = false;

				switch (result.status) {
					case OK: {
						String title = AppUtils.getString(R.string.import_favorites_dialog_title);
						// The count fills the format string; for example 3 newly stamped records
						// give the success text with 3.
						String message = String.format(AppUtils.getString(R.string.import_favorites_dialog_success), result.count);
						AppUtils.showAlert(activity, title, message, android.R.attr.dialogIcon);
						success = true;
						break;
					}
					case INTERNAL_ERROR: {
						String title = AppUtils.getString(R.string.import_favorites_internal_error_title);
						String message = AppUtils.getString(R.string.import_favorites_no_new_favorites);
						AppUtils.showAlert(activity, title, message, android.R.attr.alertDialogIcon);
						break;
					}
					case CONNECTION_TIMEOUT: {
						String title = AppUtils.getString(R.string.import_favorites_timeout_error_title);
						String message = AppUtils.getString(R.string.import_favorites_no_new_favorites);
						AppUtils.showAlert(activity, title, message, android.R.attr.alertDialogIcon);
						break;
					}
					default: break;
				}

				// Undoes the keep-screen-on flag set in onPreExecute, whatever the outcome.
				activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				EventBus.getDefault().post(new SyncFlag(success));
			}

		}.execute();
	}

	/**
	 * Runs a blocking HTTP GET with 20 second connect, write and read timeouts, so it must stay
	 * off the main thread, as doInBackground does. The body must be a JSON object whose every
	 * value is an array, or getJSONArray throws JSONException. Elements are turned to strings and
	 * gathered in sets, so {"persons":[1,2,2]} gives persons → {"1","2"}.
	 */
	static Map<String, Set<String>> downloadFavorites(String url) throws IOException, JSONException {

		HostnameVerifier verifier = S3HostnameVerifier.getInstance();

		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20L, TimeUnit.SECONDS)
				.writeTimeout(20L, TimeUnit.SECONDS)
				.readTimeout(20L, TimeUnit.SECONDS)
				.hostnameVerifier(verifier)
				.build();

		Request.Builder requestBuilder = new Request.Builder().url(url);
		requestBuilder.get();

		final ResponseBody response = client.newCall(requestBuilder.build()).execute().body();

		InputStream stream = AppUtils.wrapStream(response.byteStream());

		// Lines are joined without separators, which leaves valid JSON intact because line breaks
		// in JSON only occur as whitespace between tokens.
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		StringBuilder builder = new StringBuilder();

		try {
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			stream.close();
			reader.close();
		} finally {
			// Closes the response even when reading fails midway.
			response.close();
		}

		JSONObject json = new JSONObject(builder.toString());

		Map<String, Set<String>> map = new HashMap<>();

		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {

			String key = keys.next();
			JSONArray array = json.getJSONArray(key);

			Set<String> ids = map.get(key);
			if (ids == null) {
				ids = new HashSet<>();
				map.put(key, ids);
			}

			for (int i = 0; i < array.length(); i++) {
				ids.add(array.get(i).toString());
			}
		}
		return map;
	}

	/**
	 * Must run inside a Realm write transaction because it creates and changes records;
	 * ImportTransaction provides it. Each id is matched to an existing RelationRecord by type name
	 * and related id, or a new one is created. Every record that is not pending gets a
	 * ContactEntry stamped with one shared timestamp. The result counts only those stamped
	 * records.
	 */
	static int saveFavorites(Realm ioRealm, Map<String, Set<String>> favorites) {

		long currentTime = new Date().getTime();
		int count = 0;

		for (Map.Entry<String, Set<String>> entry : favorites.entrySet()) {

			String className = entry.getKey(); // "organizations", "eventdates", "persons"
			Set<String> ids = entry.getValue();

			// Unknown kinds are logged and skipped, so one bad key does not abort the whole
			// import.
			UserContentType type = toFavoriteKind(className);
			if (type == null) {
				Log.w("FavoritesImporter", "unknown favorite kind: " + className);
				continue;
			}

			for (String id : ids) {

				RelationRecord item = ioRealm.where(RelationRecord.class)
						.equalTo("typeString", type.name()).equalTo("relatedEntityRealmId", id)
						.findFirst();

				if (item == null) {
					item = RealmCategoryHelper.createUserContent(ioRealm, type, id);
				}

				// Pending records are left as they are and not counted; with 3 ids of which 1 is
				// pending, this kind adds 2.
				if (!item.isPending()) {
					item.setRelation(new ContactEntry(currentTime, false));
					count += 1;
				}
			}
		}

		return count;
	}

	/**
	 * Maps the seven JSON kind names exactly, case included, so "Persons" yields null.
	 */
	private static UserContentType toFavoriteKind(String className) {

		UserContentType type = null;
		switch (className) {
			case "organizations":
				type = UserContentType.EXHIBITOR;
				break;
			case "trademarks":
				type = UserContentType.TRADEMARK;
				break;
			case "products":
				type = UserContentType.PRODUCT;
				break;
			case "events":
				type = UserContentType.EVENT;
				break;
			case "eventdates":
				type = UserContentType.EVENT_DATE;
				break;
			case "news":
				type = UserContentType.NEWS_ITEM;
				break;
			case "persons":
				type = UserContentType.PERSON;
				break;
		}
		return type;
	}

	/**
	 * Written on the background thread and read in onPostExecute; count stays 0 unless the
	 * transaction ran.
	 */
	static class ImportOutcome {
		public int count;
		public ImportStatus status;
	}
}
