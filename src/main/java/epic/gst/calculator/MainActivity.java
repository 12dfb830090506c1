/*
 * Shows a home screen of seven tiles, each opening its own screen, with an interstitial ad shown
 * in between when one is loaded. onCreate reads a stored ads setting, builds the ad and its
 * listener, and requests the first ad. It then sets up the toolbar, fonts and tile listeners. A
 * tile tap records its destination in ad_code and either shows the loaded ad or starts the screen
 * at once. After the ad closes, the ad listener reads ad_code, requests a new ad, starts that
 * screen and resets ad_code; the options menu adds close, privacy, consent, share, rate and mail
 * actions.
 */
package epic.gst.calculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Tile titles and headings; in this class they are used only to receive the custom fonts in
     * onCreate.
     */
    TextView txt_gst_title, txt_gst_cal, txt_gst_code, txt_section, txt_gst_info, txt_gst_schedule, txt_it_title, txt_it_cal, txt_it_faq;
    Context mContext;
    RelativeLayout layout;
    /**
     * The seven tappable tiles, each mapped by its click listener to one ad_code value: imggstcal
     * 1, linsection 2, lin_it_faq 3, lin_gst_info 4, linschedule 5, lin_it_cal 6, lin_codes 7.
     */
    LinearLayout imggstcal, linsection, lin_gst_info, lin_it_cal, lin_it_faq, linschedule, lin_codes;
    /**
     * Destination of the last tapped tile, from 1 to 7. It is set before show() and read back in
     * the ad listener. It is 0 until the first tap and again once that tile's screen is started,
     * and 0 makes the listener start nothing.
     */
    int ad_code;
    /**
     * One interstitial object serves every tap; after each close the listener loads a new ad into
     * this same object rather than creating another.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Stored ads choice, read from the pref_ads preferences in onCreate, with 0 when the key is
     * absent. requestNewInterstitial adds non-personalized extras when it is nonzero. It is read
     * only once, so a value saved later takes effect only when this activity is created again.
     */
    int ads_const;
    SharedPreferences spref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below must exist in activity_main1; a missing one gives a null view,
        // and the later setTypeface or setOnClickListener call on it would throw.
        setContentView(R.layout.activity_main1);
        //Initialize view layout
        layout = (RelativeLayout) findViewById(R.id.adView);
        //reading ads constant from shared preference
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);
        //Initialize adMob interstitial ad
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // When this flag is off, the ad object exists but gets no unit id, listener or request, so
        // it never loads and every tap starts its screen directly.
        if (Epic_const.isActive_adMob) {
            // Any exception while configuring the ad or sending the first request is swallowed;
            // the ad then stays unloaded, so taps fall back to starting screens directly.
            try {
                mInterstitialAd.setAdUnitId(Epic_const.INTRESTITIAL_AD_PUB_ID);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // The next ad is requested before the destination starts, so it can load
                        // while the user is on the other screen and be ready for the next tap
                        // here.
                        requestNewInterstitial();
                        // Each branch matches one ad_code value. For example, the GST info tile
                        // sets 4 and shows the ad; on close only the fourth branch matches and
                        // starts GST_INFO_Activity. CLEAR_TOP brings an existing instance in this
                        // task forward and clears the screens above it instead of stacking a new
                        // one.
                        if (ad_code == 1) {
                            Intent gstcalculator_intent = new Intent(MainActivity.this, GstCalculatorActivity.class);
                            gstcalculator_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstcalculator_intent);
                        }

                        if (ad_code == 2) {
                            Intent gstSection_intent = new Intent(MainActivity.this, Section_Activity.class);
                            gstSection_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstSection_intent);
                        }

                        if (ad_code == 3) {
                            Intent incomefaq_intent = new Intent(MainActivity.this, IncomeFAQsActivity.class);
                            startActivity(incomefaq_intent);
                        }
                        if (ad_code == 4) {
                            Intent gstinfo_intent = new Intent(MainActivity.this, GST_INFO_Activity.class);
                            gstinfo_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstinfo_intent);
                        }
                        if (ad_code == 5) {
                            Intent gstrate_intent = new Intent(MainActivity.this, GstRateActivity.class);
                            gstrate_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstrate_intent);
                        }
                        if (ad_code == 6) {
                            Intent incomecalculator_intent = new Intent(MainActivity.this, IncomeCalculatorActivity.class);
                            startActivity(incomecalculator_intent);
                        }
                        if (ad_code == 7) {
                            Intent srchcodes_intent = new Intent(MainActivity.this, GSTCodeMainActivity.class);
                            srchcodes_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(srchcodes_intent);
                        }
                        // Reset after dispatch, so a later callback on this listener, such as a
                        // failed reload, cannot start the same screen again.
                        ad_code = 0;
                    }

                    // Runs for any failed load, including the reloads after a close. By then any
                    // tapped tile's screen is started and ad_code is back to 0, so this starts
                    // nothing.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(errorCode);
                        // Same mapping as onAdClosed, but ad_code is not reset here. This callback
                        // requests no new ad, so after a failed load taps keep starting screens
                        // directly until onCreate runs again.
                        if (ad_code == 1) {
                            Intent gstcalculator_intent = new Intent(MainActivity.this, GstCalculatorActivity.class);
                            gstcalculator_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstcalculator_intent);
                        }

                        if (ad_code == 2) {
                            Intent gstSection_intent = new Intent(MainActivity.this, Section_Activity.class);
                            gstSection_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstSection_intent);
                        }

                        if (ad_code == 3) {
                            Intent incomefaq_intent = new Intent(MainActivity.this, IncomeFAQsActivity.class);
                            startActivity(incomefaq_intent);
                        }
                        if (ad_code == 4) {
                            Intent gstinfo_intent = new Intent(MainActivity.this, GST_INFO_Activity.class);
                            gstinfo_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstinfo_intent);
                        }
                        if (ad_code == 5) {
                            Intent gstrate_intent = new Intent(MainActivity.this, GstRateActivity.class);
                            gstrate_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(gstrate_intent);
                        }
                        if (ad_code == 6) {
                            Intent incomecalculator_intent = new Intent(MainActivity.this, IncomeCalculatorActivity.class);
                            startActivity(incomecalculator_intent);
                        }
                        if (ad_code == 7) {
                            Intent srchcodes_intent = new Intent(MainActivity.this, GSTCodeMainActivity.class);
                            srchcodes_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(srchcodes_intent);
                        }
                    }
                });
                // The first load is requested only after the listener is attached, so a failure of
                // this request also reaches onAdFailedToLoad while ad_code is still 0.
                requestNewInterstitial();
            } catch (Exception e) {
            }
        }

        // Kept for getPackageName, which the share and rate actions use to build the store
        // address.
        mContext = MainActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is hidden but the up arrow is shown; tapping it arrives in
        // onOptionsItemSelected as android.R.id.home, which finishes this activity.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //menu list title

        imggstcal = (LinearLayout) findViewById(R.id.imggstcal);
        linsection = (LinearLayout) findViewById(R.id.linsection);
        lin_gst_info = (LinearLayout) findViewById(R.id.lin_gst_info);
        lin_it_cal = (LinearLayout) findViewById(R.id.lin_itcal);
        lin_it_faq = (LinearLayout) findViewById(R.id.lin_it_faq);
        linschedule = (LinearLayout) findViewById(R.id.linschedule);
        lin_codes = (LinearLayout) findViewById(R.id.lin_codes);

        txt_gst_title = (TextView) findViewById(R.id.txt_gst_title);
        txt_gst_cal = (TextView) findViewById(R.id.txt_gst_cal);
        txt_gst_code = (TextView) findViewById(R.id.txt_gst_code);
        txt_gst_schedule = (TextView) findViewById(R.id.txt_gst_schedule);
        txt_section = (TextView) findViewById(R.id.txt_section);
        txt_gst_info = (TextView) findViewById(R.id.txt_gst_info);
        txt_it_title = (TextView) findViewById(R.id.txt_it_title);
        txt_it_cal = (TextView) findViewById(R.id.txt_it_cal);
        txt_it_faq = (TextView) findViewById(R.id.txt_it_faq);

        // Fonts are loaded by file name from the assets folder, and createFromAsset throws if a
        // file is missing. Demi goes to the calculator, section and info labels, and regular to
        // the rest.
        Typeface custom_font_demi = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Demi.otf");
        Typeface custom_font_regular = Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Regular.otf");
        txt_gst_title.setTypeface(custom_font_regular);
        txt_gst_cal.setTypeface(custom_font_demi);
        txt_gst_code.setTypeface(custom_font_regular);
        txt_gst_schedule.setTypeface(custom_font_regular);
        txt_section.setTypeface(custom_font_demi);
        txt_gst_info.setTypeface(custom_font_demi);
        txt_it_title.setTypeface(custom_font_regular);
        txt_it_cal.setTypeface(custom_font_regular);
        txt_it_faq.setTypeface(custom_font_regular);

        //Activity pages transfer
        imggstcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ad_code is set before the ad check, because onAdClosed reads it only after the
                // shown ad is dismissed.
                ad_code = 1;
                if (mInterstitialAd == null) {
                    Intent gstcalculator_intent = new Intent(MainActivity.this, GstCalculatorActivity.class);
                    gstcalculator_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gstcalculator_intent);
                } else {
                    // If the ad is loaded, it is shown and navigation waits for onAdClosed.
                    // Otherwise the screen starts now and ad_code returns to 0, so a later
                    // listener callback cannot start it a second time.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent gstcalculator_intent = new Intent(MainActivity.this, GstCalculatorActivity.class);
                        gstcalculator_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gstcalculator_intent);
                        ad_code = 0;
                    }
                }
            }
        });

        // Same pattern as the first tile, with code 2 for Section_Activity.
        linsection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 2;
                if (mInterstitialAd == null) {
                    Intent gstSection_intent = new Intent(MainActivity.this, Section_Activity.class);
                    gstSection_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gstSection_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent gstSection_intent = new Intent(MainActivity.this, Section_Activity.class);
                        gstSection_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gstSection_intent);
                        ad_code = 0;
                    }
                }
            }
        });

        // FAQ tile, code 3. Like code 6, it starts its screen without CLEAR_TOP on every path, so
        // each trip creates a new instance on the back stack.
        lin_it_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 3;
                if (mInterstitialAd == null) {
                    Intent incomefaq_intent = new Intent(MainActivity.this, IncomeFAQsActivity.class);
                    startActivity(incomefaq_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent incomefaq_intent = new Intent(MainActivity.this, IncomeFAQsActivity.class);
                        startActivity(incomefaq_intent);
                        ad_code = 0;
                    }
                }
            }
        });


        // Code 4 for GST_INFO_Activity, with CLEAR_TOP as in the listener.
        lin_gst_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 4;
                if (mInterstitialAd == null) {
                    Intent gstinfo_intent = new Intent(MainActivity.this, GST_INFO_Activity.class);
                    gstinfo_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gstinfo_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent gstinfo_intent = new Intent(MainActivity.this, GST_INFO_Activity.class);
                        gstinfo_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gstinfo_intent);
                        ad_code = 0;
                    }
                }
            }
        });

        // Code 5 for GstRateActivity; both the direct start and the post-ad start use CLEAR_TOP.
        linschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 5;
                if (mInterstitialAd == null) {
                    Intent gstrate_intent = new Intent(MainActivity.this, GstRateActivity.class);
                    gstrate_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gstrate_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent gstrate_intent = new Intent(MainActivity.this, GstRateActivity.class);
                        gstrate_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(gstrate_intent);
                        ad_code = 0;
                    }
                }
            }
        });


        // Code 6 for IncomeCalculatorActivity, started without flags on every path.
        lin_it_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 6;
                if (mInterstitialAd == null) {
                    Intent incomecalculator_intent = new Intent(MainActivity.this, IncomeCalculatorActivity.class);
                    startActivity(incomecalculator_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent incomecalculator_intent = new Intent(MainActivity.this, IncomeCalculatorActivity.class);
                        startActivity(incomecalculator_intent);
                        ad_code = 0;
                    }
                }
            }
        });

        // Code 7 for GSTCodeMainActivity, the last of the seven mappings; any new tile needs a new
        // code here and in both ad listener callbacks.
        lin_codes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 7;
                if (mInterstitialAd == null) {
                    Intent srchcodes_intent = new Intent(MainActivity.this, GSTCodeMainActivity.class);
                    srchcodes_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(srchcodes_intent);
                } else {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent srchcodes_intent = new Intent(MainActivity.this, GSTCodeMainActivity.class);
                        srchcodes_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(srchcodes_intent);
                        ad_code = 0;
                    }
                }
            }
        });
    }

    /**
     * Builds one ad request and loads it into mInterstitialAd. It is called once during onCreate
     * setup and again after each ad close.
     */
    private void requestNewInterstitial() {
        // 0, the default when nothing is stored, sends a plain request; any other value adds the
        // npa extras bundle for the AdMob adapter. Both branches register the same test-device id.
        if (ads_const == 0) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Returns a new bundle on each call holding npa set to "1", the extra the AdMob adapter treats
     * as a request for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids are handled in onOptionsItemSelected; returning true
        // lets the menu be displayed.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Toolbar up arrow; finishing returns to whatever screen is below this one in the
            // task.
            case android.R.id.home:
                finish();
                return true;
            // The privacy screen opens with CLEAR_TOP, so repeated taps reuse an existing instance
            // in this task.
            case R.id.Privacy_Policy:
                Intent privacy_intent = new Intent(MainActivity.this, Privacy_Policy_activity.class);
                privacy_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy_intent);
                return true;
            // The consent screen starts without flags each time it is chosen.
            case R.id.change_consent:
                startActivity(new Intent(MainActivity.this, ChangeConsent_Activity.class));
                return true;
            case R.id.share_app:
                // Share and rate check isOnline first and show a short toast when there is no
                // usable network. Both return true either way, so the item always counts as
                // handled.
                if (isOnline()) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the fixed message followed by the store listing address
                    // built from this app's package name.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a great GST Calculator and Guide application. Check it out:" +
                            "http://play.google.com/store/apps/details?id=" + mContext.getPackageName());
                    sendIntent.setType("text/plain");
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Wrapping the intent in a chooser makes the user pick the target app each
                    // time rather than using a saved default.
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.rate_us:
                if (isOnline()) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + mContext.getPackageName()));
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK runs the store page in its own task, separate from this app's back
                    // stack.
                    rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.contact_us:
                // A mail draft with a fixed recipient and an empty subject and body; the
                // message/rfc822 type limits the chooser to apps that handle mail.
                Intent email_intent = new Intent(Intent.ACTION_SEND);
                email_intent.setType("message/rfc822");
                email_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@studio.example"});
                email_intent.putExtra(Intent.EXTRA_SUBJECT, "");
                email_intent.putExtra(Intent.EXTRA_TEXT, "");
                // If no app can take the intent, ActivityNotFoundException is caught and ignored,
                // so the tap has no visible effect.
                try {
                    startActivity(Intent.createChooser(email_intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;


            // Ids not listed above go to the superclass handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reports whether an active network is connected or connecting. getActiveNetworkInfo returns
     * null when there is no default network, which counts as offline. A network that is still
     * connecting counts as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finish() closes this activity.
        super.onBackPressed();
        finish();
    }
}
