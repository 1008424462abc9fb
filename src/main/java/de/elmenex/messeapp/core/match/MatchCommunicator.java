package de.elmenex.messeapp.core.match;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.WindowManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import de.elmenex.messeapp.core.AppContext;
import de.elmenex.messeapp.core.R;
import de.elmenex.messeapp.core.realm.category.Category;
import de.elmenex.messeapp.core.realm.person.Company;
import de.elmenex.messeapp.core.realm.updates.UserProfile;
import de.elmenex.messeapp.core.tools.AppUtils;
import de.elmenex.messeapp.core.tools.NetworkStreams;

import io.reactivex.Observable;
import io.realm.Realm;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * class to communicate with MATCH REST api
 */
public class MatchCommunicator
{

	// ------------------------------------------------------------------------
	// definitions
	// ------------------------------------------------------------------------

	public enum Status
	{
		/**
		 * These values are carried to listeners. Every non-OK value except
		 * MATCH_REGISTRATION_NOT_ALLOWED selects an error dialog in the match task's
		 * onPostExecute. MATCH_REGISTRATION_NOT_ALLOWED comes only from a 403 during registration
		 * and has no dialog.
		 */
		OK,
		CONNECTION_TIMEOUT,
		INTERNAL_ERROR,
		EMAIL_NOT_REGISTERED,
		WRONG_TOKEN,
		MATCH_REGISTRATION_NOT_ALLOWED
	}

	enum Action
	{
		/**
		 * Selects the helper run in doInBackground and the listener callback used in
		 * dispatchResult.
		 */
		CREATE, CONNECT, UPDATE, GET_MATCHES, SEND_MAIL, GET_CATEGORY_PERSON_COUNTS, GET_CATEGORY_PERSONS,
	}

	/**
	 * holds values from http response
	 */
	static class Result
	{
		/**
		 * Only the fields belonging to the action are set. status is set by every helper before it
		 * returns.
		 */
		public Company profile;
		public List<String> interests;
		public Map<Company, List<String>> matches;
		public Map<String, Integer> categoryPersonCounts;
		public Status status;
	}

	// ------------------------------------------------------------------------
	// constants
	// ------------------------------------------------------------------------

	/** log tag */
	private static final String LOG_TAG = "Match Communicator";

	// ------------------------------------------------------------------------
	// public methods
	// ------------------------------------------------------------------------

	/**
	 * register new match profile
	 * 
	 * @param listener
	 * @param email
	 */
	public static void registerMatchProfile(MatchListener listener, String email)
	{
		// Only failures while creating or starting the task are caught here, and the listener is
		// not called for them. Network errors are reported through the task's Result instead.
		try
		{
			// create and execute asynchronous task
			createMatchTask(listener, email, null, null, Action.CREATE).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "registerMatchProfile failed", error);
		}
	}

	/**
	 * confirm match profile
	 * 
	 * @param listener
	 * @param token
	 */
	public static void confirmMatchProfile(MatchListener listener, String token)
	{
		try
		{
			// create and execute asynchronous task
			createMatchTask(listener, null, token, null, Action.CONNECT).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "confirmMatchProfile failed", error);
		}
	}

	/**
	 * update match profile
	 */
	public static void updateMatchProfile()
	{
		// No listener is passed, so the outcome shows only as an error dialog or the
		// matchProfileUpdated preference.
		try
		{
			// create and execute asynchronous task
			createMatchTask(null, null, null, null, Action.UPDATE).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "updateMatchProfile failed", error);
		}
	}

	/**
	 * fetch matching persons
	 * 
	 * @param listener
	 */
	public static void fetchMatchingPersons(MatchListener listener)
	{
		try
		{
			// create and execute asynchronous task
			createMatchTask(listener, null, null, null, Action.GET_MATCHES).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "fetchMatchingPersons failed", error);
		}
	}

	/**
	 * fetch persons for a product category
	 * 
	 * @param categoryId
	 * @param listener
	 */
	public static void fetchMatchCategoryPersons(String categoryId, MatchListener listener)
	{
		try
		{
			// create and execute asynchronous task
			createMatchTask(listener, null, null, categoryId, Action.GET_CATEGORY_PERSONS).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "fetchMatchCategoryPersons failed", error);
		}
	}

	/**
	 * send message to another match profile
	 *
	 * @param listener
	 * @param personId
	 * @param message
	 */
	public static void sendMessage(MessageListener listener, String personId, String message )
	{
		try
		{
			// create and execute asynchronous task
			final AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
				@Override
				protected Result doInBackground(Void... params)
				{
					Result result = new Result();
					try {
						Realm realm = AppContext.getInstance().getRealm();
						try {
							UserProfile userProfile = realm.where(UserProfile.class).findFirst();
							if (userProfile != null) {
								result.status = sendMessageRequest(userProfile, personId,message);
							} else {
								// With no stored profile, returning null makes onPostExecute only
								// clear the keep-screen-on flag; the listener is not called.
								return null;
							}
						} finally {
							if (realm != null) {
								realm.close();
							}
						}
					}catch ( SocketTimeoutException e ){
						Log.w(LOG_TAG, "timeout", e);
						result.status = MatchCommunicator.Status.CONNECTION_TIMEOUT;
						return result;
					} catch ( Exception e ){
						Log.e(LOG_TAG, "error", e);
						result.status = MatchCommunicator.Status.INTERNAL_ERROR;
						return result;
					}

					return result;
				}

				@Override
				protected void onPostExecute(Result result) {
					if (result == null) {
						AppContext.getInstance().getCurrentActivity().getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						return;
					}

					try
					{

						// forward status to listener when the error dialog is closed
						DialogInterface.OnClickListener dialogListener = DialogConfirmListener.create(listener, result);

						// sendMessageRequest and the catches produce only OK, CONNECTION_TIMEOUT
						// and INTERNAL_ERROR. The two errors notify the listener only once the
						// dialog is clicked, while OK notifies at once.
						boolean isHandled = false;
						switch( result.status )
						{
							case CONNECTION_TIMEOUT:
								AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
										AppUtils.getString(R.string.user_profile_timeout_error_title),
										AppUtils.getString(R.string.user_profile_match_timeout_error_text),
										android.R.attr.alertDialogIcon,
										dialogListener);
								isHandled = true;
								break;
							case INTERNAL_ERROR:
								AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
										AppUtils.getString(R.string.user_profile_internal_error_title),
										AppUtils.getString(R.string.user_profile_match_internal_error_text),
										android.R.attr.alertDialogIcon,
										dialogListener);
								isHandled = true;
								break;
							case OK:
								break;
						}

						if( !isHandled && listener != null )
						{
							listener.onError(result.status);
						}
					}
					finally
					{
						// FLAG_KEEP_SCREEN_ON is cleared on every path, including when the
						// listener or the dialog code throws.
						AppContext.getInstance().getCurrentActivity().getWindow().clearFlags(
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				}
			};
			task.execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "sendMessage failed", error);
		}
	}

	/**
	 * fetch person count for each product category
	 *
	 * @param listener
	 */
	public static void fetchMatchCategoryPersonCounts(MatchListener listener)
	{
		try
		{
			// create and execute asynchronous task
			createMatchTask(listener, null, null, null, Action.GET_CATEGORY_PERSON_COUNTS).execute();
		} catch (Exception error)
		{
			// log error
			Log.e(LOG_TAG, "fetchMatchingPersons failed", error);
		}
	}

	// ------------------------------------------------------------------------
	// private methods
	// ------------------------------------------------------------------------

	/**
	 * create asynch Task that performs match action
	 *
	 * @param listener
	 * @param email
	 * @param token
	 * @param categoryId
	 * @param action
	 * @return
	 */
	private static AsyncTask<Void, Void, Result> createMatchTask(
			final MatchListener listener,
			final String email,
			final String token,
			final String categoryId,
			final Action action
	)
	{
		// create asynchronous task to communicate with match server
		final AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>()
		{

			// The realm is opened and closed within this method and is never handed to
			// onPostExecute. Only plain Result data crosses back to the main thread.
			@Override
			protected Result doInBackground(Void... params)
			{
				// get realm instance
				Realm realm = AppContext.getInstance().getRealm();
				try
				{
					// query user profile
					UserProfile userProfile = realm.where(UserProfile.class).findFirst();
					Result result;

					// The helpers catch every exception, so a null userProfile for any action
					// except CREATE ends as INTERNAL_ERROR rather than escaping the task.
					switch( action )
					{
						case CREATE:
							result = registerNewProfile(email);
							break;

						case CONNECT:
							result = connectProfile(realm, userProfile, token);
							break;

						case UPDATE:
							result = updateProfile(userProfile);
							break;

						case GET_MATCHES:
							result = fetchMatches(userProfile);
							break;

						case GET_CATEGORY_PERSON_COUNTS:
							result = fetchCategoryPersonCounts(userProfile);
							break;

						case GET_CATEGORY_PERSONS:
							result = fetchCategoryPersons(userProfile,categoryId);
							break;

						default:
							result = null;
							break;
					}

					return result;
				}
				finally
				{
					// close realm instance
					if( realm != null )
					{
						realm.close();
					}
				}
			}

			// Error statuses that have a dialog dispatch only when the dialog is clicked, and
			// isHandled stops dispatchResult from running twice. OK and
			// MATCH_REGISTRATION_NOT_ALLOWED have no dialog and are dispatched at once.
			@Override
			protected void onPostExecute(Result result)
			{
				// create dialog listener for error message
				DialogInterface.OnClickListener dialogListener = DialogCancelListener.create(listener, result, action);

				boolean isHandled = false;
				switch( result.status )
				{
					case CONNECTION_TIMEOUT:
						AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
								AppUtils.getString(R.string.user_profile_timeout_error_title),
								AppUtils.getString(R.string.user_profile_match_timeout_error_text),
								android.R.attr.alertDialogIcon, dialogListener);
						isHandled = true;
						break;
					case INTERNAL_ERROR:
						AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
								AppUtils.getString(R.string.user_profile_internal_error_title),
								AppUtils.getString(R.string.user_profile_match_internal_error_text),
								android.R.attr.alertDialogIcon, dialogListener);
						isHandled = true;
						break;
					case EMAIL_NOT_REGISTERED:
						AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
								AppUtils.getString(R.string.user_profile_match_email_not_registered_title),
								AppUtils.getString(R.string.user_profile_match_email_not_registered_text),
								android.R.attr.alertDialogIcon, dialogListener);
						isHandled = true;
						break;
					case WRONG_TOKEN:
						AppUtils.showAlert(AppContext.getInstance().getCurrentActivity(),
								AppUtils.getString(R.string.user_profile_match_wrong_token_title),
								AppUtils.getString(R.string.user_profile_match_wrong_token_text),
								android.R.attr.alertDialogIcon, dialogListener);
						isHandled = true;
						break;
					case OK:
						break;
				}

				if( !isHandled )
				{
					// dispatch results
					dispatchResult(listener, result, action);
				}
			}
		};
		return task;
	}

	/**
	 * register new match profile
	 *
	 * @param email
	 * @return
	 */
	private static Result registerNewProfile(String email)
	{
		// initialize result object
		Result result = new Result();
		// A profile object is returned even on failure, but the listener receives it only when
		// status is OK. An empty id from the server counts as INTERNAL_ERROR.
		try
		{
			// create empty profile
			result.profile = new Company();

			// request profile id from server
			result.profile.setId(requestProfileId(email));

			// set email address
			result.profile.setEmail(email);

			// check if profile id is valid
			if (AppUtils.isEmpty(result.profile.getId())){
				// set result to internal error
				result.status = Status.INTERNAL_ERROR;
			} else {
				// set result to ok
				result.status = Status.OK;
			}

		} catch (MatchNotAllowedException e) {
			// set result to not allowed to register.
			result.status = Status.MATCH_REGISTRATION_NOT_ALLOWED;
		} catch(SocketTimeoutException e) {
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch(Exception e) {
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * confirm match profile by transferring token
	 * 
	 * @param realm
	 * @param userProfile
	 * @param token
	 * @return
	 */
	private static Result connectProfile(Realm realm, UserProfile userProfile, String token)
	{
		// initialize result object
		Result result = new Result();
		// A 403 from the server arrives here as a null entry and becomes WRONG_TOKEN.
		try
		{
			// request for connection with match server
			Map.Entry<Company,List<String>> connectResponse = requestConnection(realm, userProfile, token);

			// parse response
			if( connectResponse == null )
			{
				// set authentication error
				result.status = Status.WRONG_TOKEN;
			}
			else
			{
				// set result profile 
				result.profile = connectResponse.getKey(); 
				
				// set result interests
				result.interests = connectResponse.getValue();
				
				// set result to ok
				result.status = Status.OK;
			}

		} catch (SocketTimeoutException e)
		{
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * update user profile
	 * 
	 * @param userProfile
	 * @return
	 */
	static Result updateProfile(UserProfile userProfile)
	{
		// initialize result object
		Result result = new Result();
		// OK means only that the request completed without an exception; the response code is
		// checked in pushProfileUpdate.
		try
		{
			// push profile updates to match server
			pushProfileUpdate(userProfile);

			// set result to OK
			result.status = Status.OK;

		} catch (SocketTimeoutException e)
		{
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * fetch matched users
	 * 
	 * @param userProfile
	 * @return
	 */
	static Result fetchMatches(UserProfile userProfile)
	{
		// initialize result object
		Result result = new Result();
		// An empty "matchPersons" array yields an empty map with status OK.
		try
		{
			// fetch matching persons from match server
			Map<Company, List<String>> matches = requestMatches(userProfile);
			
			// add matching persons to result
			result.matches = matches;

			// set result to OK
			result.status = Status.OK;

		} catch (SocketTimeoutException e)
		{
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * fetch category person counts
	 *
	 * @param userProfile
	 * @return
	 */
	static Result fetchCategoryPersonCounts(UserProfile userProfile)
	{
		// initialize result object
		Result result = new Result();
		// An empty "categoryPersonCounts" object yields an empty map with status OK.
		try
		{
			// fetch category person counts from match server
			Map<String, Integer> categorytPersonCounts = requestCategoryPersonCounts(userProfile);

			// add category person count to result
			result.categoryPersonCounts = categorytPersonCounts;

			// set result to OK
			result.status = Status.OK;

		} catch (SocketTimeoutException e)
		{
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * fetch category persons
	 *
	 * @param userProfile
	 * @param productCategoryId
	 * @return
	 */
	private static Result fetchCategoryPersons(UserProfile userProfile, String productCategoryId)
	{
		// initialize result object
		Result result = new Result();
		try
		{
			Log.i(LOG_TAG, "actionGetCategoryPersons");

			// fetch category persons from match server
			Map<Company, List<String>> categoryPersons = requestCategoryPersons(userProfile, productCategoryId);

			// add category persons to result
			result.matches = categoryPersons;

			// set result to OK
			result.status = Status.OK;

		} catch (SocketTimeoutException e)
		{
			// log error
			Log.w(LOG_TAG, "timeout", e);

			// set connection error
			result.status = Status.CONNECTION_TIMEOUT;
		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "error", e);

			// set result to internal error
			result.status = Status.INTERNAL_ERROR;
		}

		return result;
	}

	/**
	 * send message to a user
	 *
	 * @param senderProfile
	 * @param recipientId
	 * @param messageText
	 * @return
	 */
	private static Status sendMessageRequest( UserProfile senderProfile, String recipientId, String messageText )
			throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/message";
		// The environment placeholder is replaced before String.format fills the %s slots.
		// Locale.US keeps the formatting independent of the device locale. The other request
		// methods build their URLs the same way.
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		JSONObject sendMessageRequestContent = new JSONObject();
		sendMessageRequestContent.put("msg", messageText );
		// personSecret is carried in the JSON only so that postJsonWithKey can remove it before
		// serializing the body and hash it with the timestamp. The body that is sent never carries
		// it.
		sendMessageRequestContent.put( "personSecret", senderProfile.getSecret() );


		// The first %s is the topic name and the second is the recipient id.
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName(), recipientId);

		Response response = postJsonWithKey( endpoint, sendMessageRequestContent, senderProfile.getUserId() );

		int responseCode = response.code();

		// Any 2xx counts as success, including the 204 that postJsonWithKey builds on a
		// ProtocolException. Every other code becomes INTERNAL_ERROR without the body being read.
		if ( responseCode >= 200 && responseCode < 300 )
		{
			return Status.OK;
		}

		return Status.INTERNAL_ERROR;

	}

	/**
	 * request profile id from match server
	 * 
	 * @param email
	 * @return id of new profile
	 */
	private static String requestProfileId(String email)
			throws IOException, JSONException, MatchNotAllowedException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create profile id request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName());

		// create profile id request content
		JSONObject profileIdRequestContent = new JSONObject();
		profileIdRequestContent.put("email", email);
		profileIdRequestContent.put("lang", AppUtils.getString(R.string.language));

		// send profile id request
		Response response = postJson(endpoint, profileIdRequestContent);

		// check response
		if (response.code() == 403)
		{
			// user not allowed to register for MATCH.
			throw new MatchNotAllowedException();

		} else {
			// user is allowed to register for MATCH.
			// fetch profile id from response content.
			ResponseBody content = response.body();
			// Any code other than 403 is treated as success and its body parsed. A body without
			// "profileId" throws JSONException, which registerNewProfile maps to INTERNAL_ERROR.
			JSONTokener tokener = AppUtils.toJsonTokener(AppUtils.wrapStream(content.byteStream()));
			JSONObject jObject = new JSONObject(tokener);
			// The stream is closed only after the JSONObject constructor has consumed it.
			content.close();

			return jObject.getString("profileId");
		}
	}

	/**
	 * establish connection with match server using profile id and token
	 * 
	 * @param realm
	 * @param userProfile
	 * @param token
	 * @return
	 */
	private static Map.Entry<Company, List<String>> requestConnection(Realm realm, UserProfile userProfile, String token) throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/connection";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create connection request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName(), userProfile.getUserId());

		// create connection request content
		JSONObject connectionRequestContent = new JSONObject();
		connectionRequestContent.put("userToken", token);

		// send connection request
		Response response = postJson(endpoint, connectionRequestContent);

		// check response
		if (response.code() == 403)
		{
			// connection not allowed
			return null;
		} else
		{
			// fetch user profile id from response content
			ResponseBody content = response.body();
			// Any code other than 403 is parsed as a successful connection. A 403 returns null,
			// which connectProfile turns into WRONG_TOKEN.
			JSONTokener tokener = AppUtils.toJsonTokener(AppUtils.wrapStream(content.byteStream()));
			JSONObject jObject = new JSONObject(tokener);

			// store secret from response in user profile
			realm.executeTransaction(JsonTransaction.create(userProfile, jObject));
			// jObject is already fully parsed, so the profile and interests below are read after
			// the stream is closed.
			content.close();
			
			// return data entry holds profile and interests
			return new AbstractMap.SimpleEntry<Company, List<String>>(
					parsePerson(jObject.getJSONObject("profile")),
					toStringList(jObject.getJSONObject("profile").optJSONArray("interests")));
		}
	}

	/**
	 * store the person secret of a connection response in the user profile; runs inside a realm
	 * transaction. The server accepted the token, so the profile is verified for the e-mail of the
	 * returned profile.
	 *
	 * @param userProfile
	 * @param json
	 * @param realm
	 */
	static void updateProfile(UserProfile userProfile, JSONObject json, Realm realm)
	{
		userProfile.setSecret(json.optString("secret"));
		JSONObject profile = json.optJSONObject("profile");
		userProfile.email = null == profile ? null : optStringField(profile, "email", true);
		userProfile.setVerified(true);
	}

	/**
	 * push profile updates to match server
	 * 
	 * @param userProfile
	 * @throws IOException
	 * @throws JSONException
	 */
	private static void pushProfileUpdate(UserProfile userProfile) throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create profile update request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName(), userProfile.getUserId());

		// create profile update request content
		JSONObject profileUpdateRequestContent = createProfileJson(userProfile);

		// This must be added after createProfileJson and before putJson. putJson removes the
		// field, hashes it into personAccessKey and sends only the rest.
		profileUpdateRequestContent.put( "personSecret", userProfile.getSecret() );

		// send profile update request
		Response response = putJson(endpoint, profileUpdateRequestContent);

		// check response
		int responseCode = response.code();
		// Only exactly 200 sets the matchProfileUpdated preference. Other codes are only logged,
		// and updateProfile still reports OK because no exception was thrown.
		if(responseCode == 200){
			AppUtils.getPreferences().edit().putBoolean(ConfigSource.PROFILE_UPDATED_ACTION, true).apply();
		}
		Log.d(LOG_TAG, "matchProfileUpdateStatus: " + responseCode + " " + response.message());
	}

	/**
	 * request matching persons from match server
	 * 
	 * @param userProfile
	 * @return
	 */
	private static Map<Company, List<String>> requestMatches(UserProfile userProfile)
			throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/profile/%s/matches";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create matches request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName(), userProfile.getUserId());

		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;
		
		// generate access key
		String accessKey = AppUtils.sha256(userProfile.getSecret() + timestamp);
		
		// create http client
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();
		
		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(endpoint);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		// These requests carry the same signing headers as postJsonWithKey: the timestamp in
		// seconds plus hash(person secret + timestamp).
		requestBuilder.addHeader("timestamp", ""+ timestamp);
		requestBuilder.addHeader("personAccessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());
		requestBuilder.addHeader("personId", userProfile.getUserId());

		requestBuilder.get();

		// send matches request
		Response response = client.newCall(requestBuilder.build()).execute();
		// The body is parsed whatever the code is. A body without "matchPersons" throws
		// JSONException, and the request ends as INTERNAL_ERROR.
		ResponseBody content = response.body();
		
		// parse json response body
		JSONTokener tokener = AppUtils.toJsonTokener(AppUtils.wrapStream(content.byteStream()));
		JSONObject jObject = new JSONObject(tokener);

		// get matching persons from response
		JSONArray matchingPersons = jObject.getJSONArray("matchPersons");

		// create matches map
		Map<Company, List<String>> matches = new HashMap<Company, List<String>>();

		// fill matches map with matching persons
		for (int i = 0; i < matchingPersons.length(); i++)
		{
			JSONObject matchingPerson = matchingPersons.getJSONObject(i);
			// Each entry gets a freshly parsed Company as key. As in any HashMap, a later entry
			// whose key equals an earlier one replaces it.
			matches.put(
					parsePerson(matchingPerson),
					toStringList(matchingPerson.optJSONArray("interests")));
		}

		content.close();
		
		return matches;
	}

	/**
	 * request category person counts from match server
	 *
	 * @param userProfile
	 * @return
	 */
	private static Map<String, Integer> requestCategoryPersonCounts(UserProfile userProfile)
			throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/categories";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create category person counts request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName());

		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;

		// generate access key
		String accessKey = AppUtils.sha256(userProfile.getSecret() + timestamp);

		// create http client
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();

		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(endpoint);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		requestBuilder.addHeader("timestamp", ""+ timestamp);
		requestBuilder.addHeader("personAccessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());
		requestBuilder.addHeader("personId", userProfile.getUserId());

		requestBuilder.get();

		// send category person count request
		Response response = client.newCall(requestBuilder.build()).execute();
		ResponseBody content = response.body();

		// parse json response body
		JSONTokener tokener = AppUtils.toJsonTokener(AppUtils.wrapStream(content.byteStream()));
		JSONObject jObject = new JSONObject(tokener);

		// get info object from response
		JSONObject info = jObject.getJSONObject("categoryPersonCounts");

		// create category person count map
		Map<String, Integer> categoryPersonCounts = new HashMap<String, Integer>();

		// fill category person count map
		Iterator<?> categoryIds = info.keys();

		while (categoryIds.hasNext())
		{
			String categoryId = (String) categoryIds.next();
			// getInt throws JSONException for a value that is neither a number nor a numeric
			// string. That fails the whole request with INTERNAL_ERROR.
			int personCount = info.getInt(categoryId);
			categoryPersonCounts.put(categoryId, personCount);
		}

		content.close();

		return categoryPersonCounts;
	}

	/**
	 * request category persons from match server
	 *
	 * @param userProfile
	 * @param categoryId
	 * @return
	 */
	private static Map<Company, List<String>> requestCategoryPersons(UserProfile userProfile, String categoryId)
			throws IOException, JSONException
	{
		// create match rest api endpoint url with environment kind
		String apiUrl = AppUtils.getString(R.string.url_match_rest_api) + "/rest/match/topic/%s/productCategoryId/%s/persons";
		apiUrl = apiUrl.replace("{$environmentKind}", AppUtils.getEnvironment());

		// create matches request endpoint
		String endpoint = String.format(Locale.US, apiUrl, AppContext.getInstance().getAppConfig().getMatchTopic().getName(), categoryId);

		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;

		// generate access key
		String accessKey = AppUtils.sha256(userProfile.getSecret() + timestamp);

		// create http client
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();

		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(endpoint);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		requestBuilder.addHeader("timestamp", "" + timestamp);
		requestBuilder.addHeader("personAccessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());
		requestBuilder.addHeader("personId", userProfile.getUserId());

		requestBuilder.get();
		
		// send matches request
		Response response = client.newCall(requestBuilder.build()).execute();
		ResponseBody content = response.body();

		// parse json response body
		JSONTokener tokener = AppUtils.toJsonTokener(AppUtils.wrapStream(content.byteStream()));
		JSONObject jObject = new JSONObject(tokener);

		// get category persons from response
		JSONArray categoryPersons = jObject.getJSONArray("matchPersons");

		// create matches map
		Map<Company, List<String>> matches = new HashMap<Company, List<String>>();

		// fill matches map with matching persons
		for (int i = 0; i < categoryPersons.length(); i++)
		{
			// Category persons use the same "matchPersons" array and entry shape as
			// requestMatches.
			JSONObject categoryPerson = categoryPersons.getJSONObject(i);
			matches.put(
					parsePerson(categoryPerson),
					toStringList(categoryPerson.optJSONArray("interests")));
		}

		content.close();

		return matches;
	}

	/**
	 * converts JSONArray to a java List<String>.
	 * 
	 * @param jsonArray
	 * @return
	 * @throws JSONException 
	 */
	private static List<String> toStringList(JSONArray jsonArray) throws JSONException
	{
		// This never returns null. A missing array, for which optJSONArray gives null, yields an
		// empty list.
		List<String> list = new LinkedList<String>();
		if (jsonArray != null)
		{
			for (int i = 0; i < jsonArray.length(); i++)
			{
				list.add(jsonArray.getString(i));
			}
		}
		return list;
	}
	
	/**
	 * create Json object from person realm model
	 * 
	 * @param userProfile
	 * @return
	 * @throws JSONException
	 */
	private static JSONObject createProfileJson(UserProfile userProfile) throws JSONException
	{
		try
		{
			// get person model
			Company person = userProfile.getPerson();

			// create json object
			JSONObject personProfile = new JSONObject();
			personProfile.put("id", userProfile.getUserId());
			personProfile.put("displayName", person.getDisplayName());
			personProfile.put("matchActive", userProfile.getMatchActive());
			// "location" is always sent as the fixed value "fair".
			personProfile.put("location", "fair");
			personProfile.put("email", person.getEmail());
			// org.json removes a key whose value is null, so missing optional fields are left out
			// of the body rather than sent as null.
			personProfile.put("phone", person.getPhone());
			personProfile.put("company", person.getCompany());
			personProfile.put("department", person.getDepartment());
			personProfile.put("position", person.getPosition());

			// add interests to json object
			List<String> interests = loadInterests(userProfile);
			// Interests are sent as their ids, not as objects (see loadInterests).
			personProfile.put("interests", new JSONArray(interests));

			return personProfile;

		} catch (Exception e)
		{
			// log error
			Log.e(LOG_TAG, "createJsonFromPerson failed", e);
			// Any exception while building the object yields null instead of propagating, so the
			// caller receives null.
			return null;
		}
	}

	/**
	 * load interests of profile
	 * 
	 * @param userProfile
	 * @return
	 */
	private static List<String> loadInterests(UserProfile userProfile)
	{
		// Collects the id of each interest of the user's person.
		return (List<String>) Observable.fromIterable(userProfile.getPerson().getMatchCategories()).map(
			ResultMapper.getInstance()).toList().blockingGet();
	}

	/**
	 * id of one interest, as the match server knows it
	 *
	 * @param interest
	 * @return
	 */
	static String mapCategory(Category interest)
	{
		// the feed's category id, as the server's answers name interests (see ConfigSource.persistList)
		return interest.getCategoryId();
	}

	/**
	 * create person realm model from Json object
	 * @param jsonPerson
	 * @return
	 */
	private static Company parsePerson(JSONObject jsonPerson) throws JSONException
	{
		// A null input gives a null result.
		if (jsonPerson == null)
		{
			return null;
		}
		Company person = new Company();
		
		// id and displayName are never null; a missing or empty value becomes an empty string and
		// logs a warning. The remaining fields become null instead.
		person.setId(optStringField(jsonPerson, "id", false));
		person.setDisplayName(optStringField(jsonPerson, "displayName", false));
		person.setCompany(optStringField(jsonPerson, "company", true));
		person.setDepartment(optStringField(jsonPerson, "department", true));
		person.setEmail(optStringField(jsonPerson, "email", true));
		person.setPhone(optStringField(jsonPerson, "phone", true));
		person.setPosition(optStringField(jsonPerson, "position", true));
		
		return person;
	}

	/**
	 * reads String field from given JSONObject using opt method. Additionally it checks if the value
	 * is valid. If a null value is not allowed the method returns an empty string for invalid values.
	 * 
	 * @param json
	 * @param name
	 * @return
	 */
	private static String optStringField(JSONObject json, String name, boolean allowNull)
	{
		// optString returns an empty string for an absent key, so the empty check covers both
		// absent and empty values.
		String value = json.optString(name);
		
		if (AppUtils.isEmptyOrNull(value))
		{
			if (allowNull)
			{
				value = null;
			} else
			{
				Log.w(LOG_TAG, String.format(
						"forbidden null value found for attribute '%s', returning empty string",
						name));
				value = "";
			}
		}
		
		return value;
	}


	/**
	 * send http post request
	 * 
	 * @param urlString
	 * @param json
	 * @return
	 * @throws IOException
	 */
	private static Response postJson(String urlString, JSONObject json)
			throws IOException
	{
		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;
		
		// generate access key
		String accessKey = AppUtils.sha256( AppContext.getInstance().getAppConfig().getMatchTopic().getAccessSecret() + timestamp);
		
		// create http client
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();
		
		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(urlString);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		requestBuilder.addHeader("timestamp", ""+ timestamp);
		// The key is hash(topic access secret + seconds). For example, 12345678 ms gives timestamp
		// 12345 and hash(secret + "12345"). The same timestamp goes into its own header, so both
		// must come from this one reading.
		requestBuilder.addHeader("accessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());

		requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), json.toString()));
				
		// send request and return response
		return client.newCall(requestBuilder.build()).execute();
	}
	
	/**
	 * send http post request
	 *
	 * @param urlString
	 * @param json
	 * @return
	 * @throws IOException
	 */
	private static Response postJsonWithKey(String urlString, JSONObject json, String personId)
			throws IOException
	{
		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;

		// generate access key
		String accessKey = AppUtils.sha256( (String)json.remove("personSecret") + timestamp);

		// create http client
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS);

		// treat protocol errors as an empty 204 response
		builder.addInterceptor( RequestInterceptor.getInstance() );
		OkHttpClient client = builder.build();

		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(urlString);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		requestBuilder.addHeader("timestamp", ""+ timestamp);
		// personAccessKey is built from the person's secret, unlike postJson's accessKey, which
		// uses the topic secret. Register and connect run before the person has a secret, so they
		// go through postJson.
		requestBuilder.addHeader("personAccessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());
		requestBuilder.addHeader("personId", personId);

		requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), json.toString()));

		// send request and return response
		return client.newCall(requestBuilder.build()).execute();
	}


	/**
	 * proceed with the request; protocol errors become an empty 204 response
	 *
	 * @param chain
	 * @return
	 * @throws IOException
	 */
	static Response interceptRequest(Interceptor.Chain chain) throws IOException
	{
		try
		{
			return chain.proceed(chain.request());
		} catch (ProtocolException e)
		{
			// A ProtocolException becomes a synthetic 204 response on the original request.
			// sendMessageRequest counts any 2xx as success, so this case reports OK instead of
			// INTERNAL_ERROR.
			return new Response.Builder().request(chain.request()).code(204).protocol(Protocol.HTTP_1_1).build();
		}
	}

	/**
	 * send http put request
	 *
	 * @param urlString
	 * @param json
	 * @return
	 * @throws IOException
	 */
	private static Response putJson(String urlString, JSONObject json)
			throws IOException
	{
		// calculate timestamp in seconds
		long timestamp = System.currentTimeMillis() / 1000;

		// generate access key
		String accessKey = AppUtils.sha256( (String)json.remove("personSecret") + timestamp);

		// create http client
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(20, TimeUnit.SECONDS)
				.writeTimeout(20, TimeUnit.SECONDS)
				.readTimeout(20, TimeUnit.SECONDS)
				.build();

		// create http request
		Request.Builder requestBuilder = new Request.Builder()
				.url(urlString);

		requestBuilder.addHeader("Accept", "application/json");
		requestBuilder.addHeader("Content-type", "application/json");
		requestBuilder.addHeader("timestamp", ""+ timestamp);
		requestBuilder.addHeader("personAccessKey", accessKey);
		requestBuilder.addHeader("topicName", AppContext.getInstance().getAppConfig().getMatchTopic().getName());
		// personId comes from the "id" field, which createProfileJson sets to the user id.
		// optString yields an empty string if it is missing.
		requestBuilder.addHeader("personId", json.optString("id"));

		requestBuilder.put( RequestBody.create( MediaType.parse("application/json"), json.toString() ) );

		return client.newCall(requestBuilder.build()).execute();
	}

	/**
	 * send result to listener
	 * 
	 * @param listener
	 * @param result
	 * @param action
	 */
	private static void dispatchResult(
			MatchListener listener,
			Result result,
			Action action )
	{
		// check if listener is available
		if( listener != null )
		{
			// distinguish result action
			switch( action )
			{
				// A null listener drops the result, though error dialogs are still shown. UPDATE
				// has no case here, so its result never reaches a listener.
				case CREATE:
					
					// check result status
					if( result.status == Status.OK )
					{
						// forward profile to listener
						listener.onProfileCreated( result.profile );
					}
					else
					{
						// forward error status to listener
						listener.onRegistrationError( result.status );
					}
					break;
					
				case CONNECT:
					
					// check result status
					if( result.status == Status.OK )
					{
						// forward profile and interests to listener
						listener.onPersonListUpdated( result.profile, result.interests );						
					}
					else
					{
						// forward error status to listener
						listener.onLoginError( result.status );
					}
					break;
				
				// GET_MATCHES and GET_CATEGORY_PERSONS both read result.matches, and all three
				// fetch actions report failures through onRequestFailed.
				case GET_MATCHES:
					
					// check result status
					if( result.status == Status.OK )
					{
						// forward matching persons to listener
						listener.onMatchesSynced( result.matches, true );						
					}
					else
					{
						// forward error status to listener
						listener.onConnectionError( result.status );
					}
					break;

				case GET_CATEGORY_PERSON_COUNTS:
					// check result status
					if( result.status == Status.OK )
					{
						// forward category person counts to listener
						listener.onCountsLoaded( result.categoryPersonCounts );
					}
					else
					{
						// forward error status to listener
						listener.onConnectionError( result.status );
					}
					break;

				case GET_CATEGORY_PERSONS:

					// check result status
					if( result.status == Status.OK )
					{
						// forward category persons to listener
						listener.onPersonsLoaded(result.matches);
					}
					else
					{
						// forward error status to listener
						listener.onConnectionError( result.status );
					}
					break;
			}
		}
	}

	/**
	 * Button handler of the match error dialogs: the result goes to the listener once the dialog
	 * is closed.
	 */
	static final class MatchDialogCallback
	{
		static void onCancel(MatchListener listener, Result result, Action action, DialogInterface dialog, int which)
		{
			dispatchResult(listener, result, action);
		}
	}

	/**
	 * Button handler of the message error dialogs: the status goes to the listener once the
	 * dialog is closed.
	 */
	static final class MessageDialogCallback
	{
		static void onConfirm(MessageListener listener, Result result, DialogInterface dialog, int which)
		{
			if (listener != null)
			{
				listener.onError(result.status);
			}
		}
	}
}
