/*
 * Start screen that opens the calculator from a button, offers a privacy link and a toolbar menu,
 * and carries AdMob banner and interstitial ads. On creation it reads the ad consent flag, loads
 * both ad kinds, registers a close receiver, and may post a one-off download count. It also starts
 * two background POSTs that fill lists of promoted apps. The first list's completion renders a
 * four-column grid whose taps post a click count and open the Play Store. A back press shows the
 * loaded interstitial, whose close opens ExitActivity, or opens ExitActivity straight away; an
 * ACTION_CLOSE broadcast finishes this activity.
 */
package epic.gst.calculator;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class TapToStart extends AppCompatActivity
{
	Button btn_start;
	RelativeLayout layout;
	private Context mContext;
	/**
	 * Base for the four ad-service endpoints; each request appends its own script name to it.
	 */
	public static final String HOST_URL = "http://ads.example/ad_service/";
	InterstitialAd mInterstitialAd;
	private Context context;
	SharedPreferences spref;
	/**
	 * Consent flag read from the "pref_ads" preferences in onCreate; 0 means plain ad requests,
	 * any other value adds the non-personalized extras bundle.
	 */
	int ads_const;
	TextView txt_privacyPolicy;
	Toolbar toolbar;
	/**
	 * Broadcast action FirstReceiver listens for; sending it finishes this activity.
	 */
	public static final String ACTION_CLOSE = "ACTION_CLOSE";
	private FirstReceiver firstReceiver;
	/**
	 * Preference key whose stored boolean marks that the download count has already been posted.
	 */
	private static String INSTALL_PREF = "install_pref";


	// DECLARE ADAPTER AND RECYCLEVIEW FOR ADVERTISEMENT
	LinearLayout lin_see_all;
	RecyclerView ad_recycle_view;
	/**
	 * Promoted apps from the main endpoint, appended on a background thread and then handed by
	 * reference to the grid adapter.
	 */
	ArrayList<AdData> arrAdData = new ArrayList<AdData>();
	/**
	 * Promoted apps from the exit endpoint; this activity only fills it and publishes it through
	 * AdData.
	 */
	ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
	/**
	 * Set only by getAdData from the response's "success" value; showAd needs it to equal 1 before
	 * building the grid.
	 */
	int success = 0;
	/**
	 * Holds the body of the most recent counter response, kept only for logging.
	 */
	String result = "";

	/**
	 * Builds and loads the next interstitial request; ads_const must be read first, since it picks
	 * between a plain request and one carrying the non-personalized extras.
	 */
	private void requestNewInterstitial()
	{
		if(ads_const==0) {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
					.build();
			mInterstitialAd.loadAd(adRequest);
		}else {
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
					.addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
					.build();
			mInterstitialAd.loadAd(adRequest);
		}
	}
	/**
	 * Extras bundle for AdMobAdapter; the "npa" value of "1" is the key AdMob reads to serve
	 * non-personalized ads.
	 */
	public Bundle getNonPersonalizedAdsBundle()
	{
		Bundle extras = new Bundle();
		extras.putString("npa", "1");
		return extras;
	}

	@Override
	protected  void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.taptostart_activity);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		mContext=this;
		context=getApplicationContext();

		spref=getSharedPreferences("pref_ads",MODE_PRIVATE);
		// Read before any ad request is built, because requestNewInterstitial and the banner
		// branch below both test ads_const.
		ads_const=spref.getInt("ads_const",0);

		// Created even when AdMob is disabled; it is then never loaded, so onBackPressed sees
		// isLoaded() false and opens ExitActivity directly.
		mInterstitialAd = new InterstitialAd(this);//for interstitial ad
		layout=(RelativeLayout)findViewById(R.id.adView);//for banner ad

		if(Epic_const.isActive_adMob)
		{
			try {
				// The ad unit id and listener must be set before the first loadAd call.
				mInterstitialAd.setAdUnitId(Epic_const.INTRESTITIAL_AD_PUB_ID);
				mInterstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed()
					{
						// Reloads right after a close so a later back press has a fresh ad, then
						// moves on to ExitActivity.
						requestNewInterstitial();
						Intent intent=new Intent(context,ExitActivity.class);
						startActivity(intent);
					}
				});
				requestNewInterstitial();
				// Both branches add a medium-rectangle banner to the adView container; they differ
				// only in whether the non-personalized extras are attached.
				if(ads_const==0) {
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
					adView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);
					layout.addView(adView);
					AdRequest adRequest = new AdRequest.Builder()
							.build();
					adView.loadAd(adRequest);
				}else {
					AdView adView = new AdView(this);
					adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
					adView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);
					layout.addView(adView);
					AdRequest adRequest = new AdRequest.Builder()
							.addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
							.build();
					adView.loadAd(adRequest);
				}

			}catch (Exception e){

			}
		}


		btn_start=(Button)findViewById(R.id.btn_start);

		txt_privacyPolicy=(TextView)findViewById(R.id.txtprivacy);
		// The HTML only styles the text as a link; no movement method is set, so taps are handled
		// by the click listener below, which opens the in-app policy screen.
		Spanned Privacy=Html.fromHtml("<a href='http://privacy.example/'>Privacy Policy</a>");
		txt_privacyPolicy.setText(Privacy);
		txt_privacyPolicy.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent=new Intent(mContext,Privacy_Policy_activity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});


		btn_start.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent=new Intent(TapToStart.this,MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		IntentFilter filter = new IntentFilter(ACTION_CLOSE);
		firstReceiver = new FirstReceiver();
		// Must stay paired with the unregisterReceiver call in onDestroy.
		registerReceiver(firstReceiver, filter);

		// Returns false on the first launch only, so the download counter below is posted once per
		// install; see checkNewInstall.
		boolean isNewInstall = checkNewInstall();

		if(!isNewInstall)
			new UpdateDownloadCounter().execute();
		// Both fetches run in parallel, and each calls showAd when it finishes; showAd decides
		// which result draws the grid.
		new AdDataFetch().execute();
		new AdDataExitFetch().execute();

	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_main1, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		Intent intent;
		// Handle item selection
		switch (item.getItemId())
		{
			case R.id.Privacy_Policy:
				intent=new Intent(this,Privacy_Policy_activity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;
			case R.id.change_consent:
				startActivity(new Intent(this,ChangeConsent_Activity.class));
				return true;
			case R.id.rate_us:
				// Rate and share need a connection, so they show a toast instead when isOnline
				// finds no active network.
				if(isOnline()) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				else
					Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
				return true;
			case R.id.share_app:
				if(isOnline()) {
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a great GST Calculator and Guide application. Check it out:" + "http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(Intent.createChooser(intent, "Share with Friends"));
				}
				else
					Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
				return true;
			case R.id.contact_us:
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("message/rfc822");
				email.putExtra(Intent.EXTRA_EMAIL,new String[] { "contact@mail.example" });
				email.putExtra(Intent.EXTRA_SUBJECT, "");
				email.putExtra(Intent.EXTRA_TEXT, "");
				// If no app can take the chooser intent, the exception is caught and the menu item
				// still reports handled.
				try
				{
					startActivity(Intent.createChooser(email, "Send mail..."));
				}
				catch (ActivityNotFoundException ex)
				{
				}
				return true;
			case android.R.id.home:
                // The up arrow opens ExitActivity instead of finishing this screen.
                startActivity(new Intent(mContext, ExitActivity.class));
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	public boolean isOnline()
	{
		ConnectivityManager cm= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active; a network that is still
		// connecting counts as online.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the stored flag before updating it. Example: first launch, no key stored, so it
	 * reads false, writes true and returns false; the next launch reads true and returns true, so
	 * onCreate skips the counter.
	 */
	private boolean checkNewInstall()
	{
		SharedPreferences preferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
		boolean isNewInstall = preferences.getBoolean(INSTALL_PREF, false);
		if (!isNewInstall)
			preferences.edit().putBoolean(INSTALL_PREF, true).commit();
		return isNewInstall;
	}



	/**
	 * Runs getAdData off the main thread, then builds the grid on the main thread in
	 * onPostExecute.
	 */
	private class AdDataFetch extends  AsyncTask<Void ,Void,Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			getAdData();
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			showAd();
		}
	}

	/**
	 * Runs getAdDataExit off the main thread; its completion also calls showAd, which is harmless
	 * once the grid exists.
	 */
	private class AdDataExitFetch extends  AsyncTask<Void ,Void,Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			getAdDataExit();
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			showAd();
		}
	}


	/**
	 * Called by both fetches in either order. Example: if the exit fetch ends first, success is
	 * still 0 and callWhenAdNotVisible runs; when the main fetch later ends with success 1 and
	 * items, the grid is built. The null check stops a second build once ad_recycle_view is set.
	 */
	private void showAd() {
		// Both fetches end here; the panel is added by the first one that finds the apps.
		if(ad_recycle_view != null)
			return;
		// The field success is read here, not the local one used by getAdDataExit, so only the
		// main fetch's outcome counts.
		boolean result = (success == 1 && arrAdData.size() > 0);
		if(result)
		{
			RelativeLayout layout;
			layout=(RelativeLayout)findViewById(R.id.adView1);
			LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent and then added to the adView1 container, so its root
			// layout params come from that container when added.
			View bottomBarLayout= inflater.inflate(R.layout.adview_layout, null);
			layout.addView(bottomBarLayout);
			lin_see_all = (LinearLayout) bottomBarLayout.findViewById(R.id.lin_see_all);

			lin_see_all.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
				}
			});

			ad_recycle_view = (RecyclerView) bottomBarLayout.findViewById(R.id.ad_recycle_view);
			ad_recycle_view.setHasFixedSize(true);
			// Frozen layout blocks scrolling and layout updates; the grid shows the full list as a
			// fixed block of four columns.
			ad_recycle_view.setLayoutFrozen(true);
			GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
			layoutManager.setOrientation(RecyclerView.VERTICAL);
			ad_recycle_view.setLayoutManager(layoutManager);
			AdViewAdapter adapter = new AdViewAdapter(mContext,arrAdData);
			ad_recycle_view.setAdapter(adapter);
			ItemClickSupport.addTo(ad_recycle_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
				@Override
				public void onItemClicked(RecyclerView recyclerView, int position, View v) {
					// Position indexes arrAdData directly, so it must be the same list the adapter
					// was built with.
					gotoAppStore(arrAdData.get(position).getApp_name(),arrAdData.get(position).getPackage_name());
				}
			});

		}
		else
		{
			callWhenAdNotVisible();
		}
	}

	/**
	 * Posts this app's package name and parses a JSON object with an int "success" and, when it is
	 * 1, a "data" array of objects with app_name, package_name and app_icon.
	 */
	private void getAdData() {
		// http client
		HttpClient httpClient = new DefaultHttpClient();
		// post header
		HttpPost httpPost = new HttpPost(HOST_URL + "getad.php");
		// add your data
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// execute HTTP post request
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			String _response = EntityUtils.toString(resEntity);
			Log.i("Response : ", "" + _response);
			JSONObject object = new JSONObject(_response);
			// Written before the items are parsed, so a later JSON error can leave success at 1
			// with only the items read so far.
			success = object.getInt("success");
			if (success == 1) {
				JSONArray dataJObjArray = object.getJSONArray("data");
				for (int i = 0; i < dataJObjArray.length(); i++) {
					// A missing key throws JSONException, which ends the loop at the catch.
					// Example: with three entries where the third lacks app_icon, two items stay
					// in arrAdData.
					JSONObject jsonObject = dataJObjArray.getJSONObject(i);
					String app_name = jsonObject.getString("app_name");
					String package_name = jsonObject.getString("package_name");
					String app_icon = jsonObject.getString("app_icon");
					AdData adData = new AdData();
					adData.setApp_name(app_name);
					adData.setPackage_name(package_name);
					adData.setApp_icon(app_icon);
					arrAdData.add(adData);
					// Stores the activity's list reference in the static field, so getArrAdData
					// returns the same list this loop fills.
					AdData.setArrAdData(arrAdData);
				}

			}
		} catch (Exception e) {
		}
		// Sits after the catch so the connection manager is shut down whether the request
		// succeeded or threw an Exception.
		httpClient.getConnectionManager().shutdown();
	}


	/**
	 * Same request and parsing as getAdData against the exit endpoint, but each item also carries
	 * app_desc.
	 */
	private void getAdDataExit() {
		// http client
		HttpClient httpClient = new DefaultHttpClient();
		// post header
		HttpPost httpPost = new HttpPost(HOST_URL + "getadexit.php");
		// add your data
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// execute HTTP post request
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			String _response = EntityUtils.toString(resEntity);
			Log.i("Response : ", "" + _response);
			JSONObject object = new JSONObject(_response);
			// This local shadows the field, so the exit response never changes what showAd
			// decides.
			int success = object.getInt("success");
			if (success == 1) {
				JSONArray dataJObjArray = object.getJSONArray("data");
				for (int i = 0; i < dataJObjArray.length(); i++) {
					JSONObject jsonObject = dataJObjArray.getJSONObject(i);
					String app_name = jsonObject.getString("app_name");
					String app_desc = jsonObject.getString("app_desc");
					String package_name = jsonObject.getString("package_name");
					String app_icon = jsonObject.getString("app_icon");
					AdData adData = new AdData();
					adData.setApp_name(app_name);
					adData.setApp_desc(app_desc);
					adData.setPackage_name(package_name);
					adData.setApp_icon(app_icon);
					arrAdDataExit.add(adData);
					AdData.setArrAdDataExit(arrAdDataExit);
				}

			}
		} catch (Exception e) {
		}
		httpClient.getConnectionManager().shutdown();
	}

	/**
	 * Takes the clicked package name as its only parameter and posts the click count off the main
	 * thread.
	 */
	private class UpdateCounter extends AsyncTask<String ,Void,Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... adpackage_name) {
			updateCounter(adpackage_name[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
		}
	}

	private class UpdateDownloadCounter extends AsyncTask<Void ,Void,Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			updateDownloadCounter();
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
		}
	}


	/**
	 * Posts this app's package, the clicked package and an adtype of "1"; the reply body is only
	 * stored in result and logged.
	 */
	private void updateCounter(String clickedpackagename) {
		// http client
		HttpClient httpClient = new DefaultHttpClient();
		// post header
		HttpPost httpPost = new HttpPost(HOST_URL + "updatecount.php");
		try {
			// add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("frompackagename",mContext.getPackageName()));
			nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clickedpackagename));
			nameValuePairs.add(new BasicNameValuePair("adtype", "1"));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// execute HTTP post request
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			result = EntityUtils.toString(resEntity);
			Log.i("Response : ", "" + result);
		} catch (Exception e) {
		}
		httpClient.getConnectionManager().shutdown();
	}

	/**
	 * Posts this app's package name once per install, as gated by checkNewInstall in onCreate.
	 */
	private void updateDownloadCounter() {
		// http client
		HttpClient httpClient = new DefaultHttpClient();
		// post header
		HttpPost httpPost = new HttpPost(HOST_URL + "updatedownloadcount.php");
		try {
			// add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("packagename",mContext.getPackageName()));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// execute HTTP post request
			HttpResponse response = httpClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			result = EntityUtils.toString(resEntity);
			Log.i("Response : ", "" + result);
		} catch (Exception e) {
		}
		httpClient.getConnectionManager().shutdown();
	}

	private void callWhenAdNotVisible() {

	}

	/**
	 * Posts the click count in the background first, then opens the store; if no app handles the
	 * market scheme, the web Play Store URL is opened instead.
	 */
	private void gotoAppStore(String adappname, String adpackagename)
	{
		new UpdateCounter().execute(adpackagename);
		try
		{
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+adpackagename)));
		} catch (ActivityNotFoundException anfe) {
			mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id="
							+adpackagename)));
		}
	}

	/**
	 * Record for one promoted app; its two static lists are set by the fetch loops to the
	 * activity's own lists.
	 */
	public static class AdData
	{
		String app_name = "";
		String package_name = "";
		String app_icon = "";
		String app_desc = "";
		String app_banner = "";
		/**
		 * Static, so it outlives this activity and is shared by any code in the process that reads
		 * it.
		 */
		public static ArrayList<AdData> arrAdData = new ArrayList<AdData>();
		public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
		public String getApp_name() {
			return app_name;
		}

		public void setApp_name(String app_name) {
			this.app_name = app_name;
		}

		public String getApp_desc() {
			return app_desc;
		}

		public void setApp_desc(String app_desc) {
			this.app_desc = app_desc;
		}

		public String getPackage_name() {
			return package_name;
		}

		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}

		public String getApp_icon() {
			return app_icon;
		}

		public void setApp_icon(String app_icon) {
			this.app_icon = app_icon;
		}

		public String getApp_Banner() {
			return app_banner;
		}

		public void setApp_Banner(String app_banner) {
			this.app_banner = app_banner;
		}

		public static ArrayList<AdData> getArrAdData() {
			return arrAdData;
		}

		public static void setArrAdData(ArrayList<AdData> arrAdData) {
			AdData.arrAdData = arrAdData;
		}

		public static ArrayList<AdData> getArrAdDataExit() {
			return arrAdDataExit;
		}

		public static void setArrAdDataExit(ArrayList<AdData> arrAdDataExit) {
			AdData.arrAdDataExit = arrAdDataExit;
		}
	}

	@Override
	public void onBackPressed() {
		// A null or unloaded interstitial leads straight to ExitActivity; a loaded one is shown,
		// and its onAdClosed opens ExitActivity.
		if (mInterstitialAd == null)
			startActivity(new Intent(mContext, ExitActivity.class));
		else if (mInterstitialAd.isLoaded())
			mInterstitialAd.show();
		else
			startActivity(new Intent(mContext, ExitActivity.class));
	}

	/**
	 * Binds each AdData to an adview_listitem row, loading the icon through Picasso from the
	 * app_icon string and setting the app name.
	 */
	public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolderView> {
		ArrayList<AdData> data=new ArrayList<AdData>();
		int layoutResourceId;
		Context context;

		/**
		 * Leaves data as an empty list, so getItemCount returns 0.
		 */
		public AdViewAdapter(){

		}

		public AdViewAdapter(Context context,ArrayList<AdData> data) {
			// Keeps the caller's list reference, so the adapter reads whatever that list holds at
			// bind time.
			this.data = data;
			this.context = context;
		}

		@Override
		public AdViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
			return new AdViewHolderView(v);
		}

		@Override
		public void onBindViewHolder(AdViewHolderView holder, int position) {
			AdData model=data.get(position);
			Picasso.with(mContext).load(model.getApp_icon()).into(holder.appicon);
			holder.appname.setText(model.getApp_name());
		}

		@Override
		public int getItemCount() {
			return data.size();
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Needed because the receiver is registered in onCreate; leaving it registered after
		// destroy would leak it.
		unregisterReceiver(firstReceiver);
	}

	class FirstReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			Log.e("FirstReceiver", "FirstReceiver");
			String action = intent.getAction();
			// getAction() is called on the received intent without a null check; only the
			// ACTION_CLOSE action finishes this activity.
			if (action.equals(ACTION_CLOSE))
			{
				finish();
			}
		}
	}
}
