/*
 * Shows a heading and body, both passed in the Intent extras as HTML, under a toolbar with an up
 * arrow. When Epic_const.isActive_adMob is set, it also loads an adaptive AdMob banner and an
 * interstitial. A saved ads_const preference decides whether those requests carry the
 * non-personalized flag. Back and up both exit through the interstitial when one is loaded: its
 * close handler reloads the next ad and finishes the activity. Otherwise they finish at once.
 */
package epic.gst.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DetailsActivity extends AppCompatActivity {

    /**
     * Intent extra keys the caller fills; onCreate reads all three from getExtras.
     */
    public static final String PAGE_NO = "page_no";
    public static final String PAGE_HEADING = "page_heading";
    public static final String PAGE_CONTENT = "page_content";

    Toolbar toolbar;
    InterstitialAd mInterstitialAd;
    RelativeLayout layout;

    /**
     * An ads_const of 0 sends a plain request, and any other value adds the npa bundle; both
     * register the same test-device ID.
     */
    private void requestNewInterstitial() {
        if (ads_const == 0) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();

            mInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, DetailsActivity.this.getNonPersonalizedAdsBundle())
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The "npa" extra with value "1" asks AdMob for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    private AdSize getAdSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent width, which the adaptive banner size
        // expects: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    SharedPreferences spref;
    /**
     * Read once in onCreate from the pref_ads preferences; 0, also the default when unset, selects
     * personalized ads, and any other value non-personalized.
     */
    int ads_const;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        mInterstitialAd = new InterstitialAd(this);
        layout = (RelativeLayout) findViewById(R.id.adView);

        // The empty catch means a failure anywhere in ad setup leaves the page without ads, while
        // the toolbar and content below still load.
        if (Epic_const.isActive_adMob) {
            try {

                mInterstitialAd.setAdUnitId(Epic_const.INTRESTITIAL_AD_PUB_ID);
                // Loading the next ad before finishing keeps the close handler the single exit
                // path once an interstitial has been shown.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                        finish();
                    }
                });
                requestNewInterstitial();

                // Both branches add an adaptive banner into the adView layout and differ only in
                // whether the npa bundle is attached.
                if (ads_const == 0) {

                    final AdView mAdView = new AdView(DetailsActivity.this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);
                    layout.addView(mAdView);

                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    mAdView.loadAd(adRequest);
                } else {

                    final AdView mAdView = new AdView(DetailsActivity.this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);
                    layout.addView(mAdView);

                    AdRequest adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, DetailsActivity.this.getNonPersonalizedAdsBundle())
                            .build();
                    mAdView.loadAd(adRequest);
                }

            } catch (Exception e) {

            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow follows the same exit rule as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mInterstitialAd == null) {
                    finish();
                } else if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    finish();
                }
            }
        });

        // For a missing key, getInt gives 0 and getString gives null; a null heading or content
        // makes showText leave both text views unset.
        Bundle bundle = getIntent().getExtras();

        int pageNo = bundle.getInt(PAGE_NO);
        String pageHeading = bundle.getString(PAGE_HEADING);
        setTitle(pageHeading);
        String pageContent = bundle.getString(PAGE_CONTENT);
        showData(pageNo, pageHeading, pageContent);
    }

    private void showData(int pageNo, String pageHeading, String pageContent) {
        showText(pageContent, pageHeading);
    }

    private void showText(String pageContent, String pageHeading) {
        // Both values must be present, so neither view is filled when only one is given.
        if (pageContent == null || pageHeading == null) {
            return;
        }

        TextView heading = (TextView) findViewById(R.id.textview_heading);
        heading.setText(Html.fromHtml(pageHeading));

        TextView content = (TextView) findViewById(R.id.textview);
        // Trimmed before parsing, so leading and trailing whitespace in the extra is dropped.
        content.setText(Html.fromHtml(pageContent.trim()));
    }

    @Override
    public void onBackPressed() {
        // Back leaves like the up arrow: through the interstitial when one is loaded, since its
        // close finishes the activity, and otherwise by finishing right away.
        if (mInterstitialAd == null) {
            finish();
        } else if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }
}
