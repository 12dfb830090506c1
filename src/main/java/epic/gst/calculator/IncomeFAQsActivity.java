/*
 * Shows a fixed list of thirty Income-tax questions and answers in one TextView below a toolbar
 * with an up arrow, and can add a banner ad to a container in the layout. onCreate inflates the
 * layout and sets up the toolbar. It then reads the ads_const value from the "pref_ads"
 * preferences to choose a regular or non-personalized ad request, but only when
 * Epic_const.isActive_adMob is set. Finally it builds the whole FAQ text in a StringBuilder and
 * sets it once. The options menu, inflated from menu_main, sends rate, share, contact and privacy
 * items to external intents or another activity, and isOnline gates the rate and share items.
 * mContext is assigned in onCreate and read by the menu handler, so the menu actions rely on
 * onCreate having run first.
 */
package epic.gst.calculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class IncomeFAQsActivity extends AppCompatActivity {
    /**
     * Holds this activity itself, assigned in onCreate. The rate and share menu cases read its
     * package name to build the store link, so it is null until onCreate has run.
     */
    Context mContext;
    /**
     * The only view that receives the FAQ content, in a single setText call at the end of
     * onCreate.
     */
    TextView textView;
    Toolbar toolbar;

    /**
     * Container looked up by R.id.adView. A newly created AdView is added to it in code as a
     * child, rather than being declared in the layout file.
     */
    RelativeLayout layout;
    /**
     * Handle to the private "pref_ads" preferences file. This class only reads it and never writes
     * a value back.
     */
    SharedPreferences spref;
    /**
     * Ad choice read from "pref_ads" under the key ads_const. It defaults to 0 when the key or
     * file is absent, which selects the regular request path in onCreate.
     */
    int ads_const;

    /**
     * Builds the network-extras bundle with key npa set to "1", which the AdMob adapter reads as a
     * request for non-personalized ads. A fresh Bundle is created on each call, and it is only
     * used in the non-zero ads_const branch.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();extras.putString("npa", "1");
        return extras;
    }

    /**
     * Converts the display width from physical pixels to density-independent pixels, because the
     * adaptive banner call takes its width in dp. For example, a 1080-pixel-wide display with
     * density 2.625 gives 1080 / 2.625 = 411.43, which the int cast truncates to 411 dp. The size
     * is computed for the orientation current at the time of the call, so each AdView built in
     * onCreate gets it fresh.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills this object in place rather than returning a new one, so it must be
        // created before the call.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates toward zero, so a fractional dp width is rounded down and the
        // requested banner width never exceeds the measured width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Order matters here: setContentView must run before any findViewById, and setSupportActionBar
     * must run before the getSupportActionBar calls so that they configure this toolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_faq);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title text is hidden while the home-as-up arrow is shown. Pressing that arrow
        // arrives in onOptionsItemSelected as android.R.id.home, which finishes the activity.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textView = (TextView)findViewById(R.id.textViewFAQs);
        mContext = this;
        layout = (RelativeLayout) findViewById(R.id.adView);

        // MODE_PRIVATE limits this preferences file to this app. A missing file and a missing key
        // both lead to ads_const being 0.
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const",0);
        // When Epic_const.isActive_adMob is false, no AdView is created, layout stays empty and
        // only the FAQ text is shown.
        if (Epic_const.isActive_adMob) {
            // Any exception thrown while building or loading the banner is caught and dropped.
            // This way execution always continues to the text building below, and the FAQ content
            // is still set even if ad setup fails.
            try {
                // ads_const 0 serves a regular request, anything else a non-personalized one
                if (ads_const == 0) {
                    // The ad size and ad unit id are both set before the view is attached and
                    // before loadAd, because the ads library needs both before a load can start.
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);

                    // The view is attached before loading so the banner has a place in the layout
                    // when the ad arrives. loadAd works asynchronously and returns at once, so
                    // onCreate is not held up by the network.
                    layout.addView(mAdView);

                    // A plain request with no network extras, so the ad network is free to serve
                    // personalized ads.
                    AdRequest adRequest = new AdRequest.Builder()

                        .build();

                    mAdView.loadAd(adRequest);

                } else {
                    // Built the same way as the branch above: same size, unit id and container.
                    // Only the request passed to loadAd differs.
                    AdView mAdView = new AdView(this);
                    mAdView.setAdSize(getAdSize());
                    mAdView.setAdUnitId(Epic_const.BANNER_AD_PUB_ID);

                    layout.addView(mAdView);

                    // The extras bundle is keyed by AdMobAdapter.class, so the npa flag applies to
                    // that adapter's request.
                    AdRequest adRequest = new AdRequest.Builder()
                            // Set an extra parameter to serve non-personalized ads.
                            .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())

                            .build();

                    mAdView.loadAd(adRequest);
                }

            } catch (Exception e) {
            }
        }


        // Entries are appended in a fixed pattern: one leading newline, then for each question the
        // question line, a newline, the answer and a newline. Each question therefore starts on
        // its own line directly after the previous answer, with no blank line between entries.
        StringBuilder text = new StringBuilder();



        text.append("\n");
        text.append("Q 1: What is Income-tax?");
        text.append("\n");
        text.append("Ans: It is a tax levied by the Government of India on the income of every "
                + "person. The provisions governing the Income-tax Law are given in the "
                + "Income-tax Act, 1961.");
        text.append("\n");

        text.append("Q 2: What is the administrative framework of Income-tax?");
        text.append("\n");
        // A \n embedded inside an answer splits it into paragraphs inside the same entry. The
        // space typed after it here is kept and shows as a leading space on the next line.
        text.append("Ans: The revenue functions of the Government of India are managed by the "
                + "Ministry of Finance. The Finance Ministry has entrusted the task of "
                + "administration of direct taxes like Income-tax, Wealth tax, etc., to the "
                + "Central Board of Direct Taxes (CBDT). The CBDT is a part of Department of "
                + "Revenue in the Ministry of Finance.\n CBDT provides essential inputs for policy "
                + "framing and planning of direct taxes and also administers the direct tax laws "
                + "through the Income-tax Department. Thus, Income-tax Law is administrated by "
                + "the Income-tax Department under the control and supervision of the CBDT.");
        text.append("\n");

        text.append("Q 3: What is the period for which a person’s income is taken into account for "
                + "the purpose of Income-tax?");
        text.append("\n");
        // The previous-year and assessment-year example is fixed text. It is not derived from the
        // device clock or any computation, so it stays the same regardless of the current year.
        text.append("Ans: Income-tax is levied on the annual income of a person. The year under "
                + "the Income-tax Law is the period starting from 1st April and ending on 31st "
                + "March of next calendar year. The Income-tax Law classifies the year as"
                + " (1) Previous year, and (2) Assessment year.\nThe year in which income is "
                + "earned is called as previous year and the year in which the income is "
                + "charged to tax is called as assessment year.\ne.g., Income earned during the "
                + "period of 1st April, 2015 to 31st March, 2016 is treated as income of the "
                + "previous year 2015-16. Income of the previous year 2015-16 will be charged "
                + "to tax in the next year, i.e., in the assessment year 2016-17.");
        text.append("\n");

        text.append("Q 4: Who is supposed to pay Income-tax?");
        text.append("\n");
        text.append("Ans: Income-tax is to be paid by every person. The term ‘person’ "
                + "as defined under the Income-tax Act covers in its ambit natural as well as "
                + "artificial persons.\nFor the purpose of charging Income-tax, "
                + "the term ‘person’ includes Individual, Hindu Undivided Families [HUFs], "
                + "Association of Persons [AOPs], Body of individuals [BOIs], Firms, LLPs,"
                + " Companies, Local authority and any artificial juridical person not "
                + "covered under any of the above. Thus, from the definition of the term "
                + "‘person’ it can be observed that, apart from a natural person, i.e., an "
                + "individual, any sort of artificial entity will also be liable to pay "
                + "Income-tax.");
        text.append("\n");

        text.append("Q 5: How does the Government collect Income-tax?");
        text.append("\n");
        text.append("Ans: Taxes are collected by the Government through three means: a) voluntary "
                + "payment by taxpayers into various designated Banks. For example, Advance Tax "
                + "and Self Assessment Tax paid by the taxpayers, b) Taxes deducted at source"
                + " [TDS] from the income of the receiver, and c) Taxes collected at source "
                + "[TCS]. It is the constitutional obligation of every person earning income to "
                + "compute his income and pay taxes correctly.");
        text.append("\n");

        text.append("Q 6: How will I know how much Income-tax I have to pay?");
        text.append("\n");
        // Web addresses in the answers are appended as plain characters. This code sets no link
        // handling on textView, so any tap behaviour depends on how the view itself is configured.
        text.append("Ans: The rates of Income-tax and corporate taxes are available in the "
                + "Finance Act passed by the Parliament every year. You can also check your tax "
                + "liability by using the free online tax calculator available at "
                + "www.incometaxindia.gov.in");
        text.append("\n");

        text.append("Q 7: From where can I take the help of any expert on Income-tax related "
                + "matters?");
        text.append("\n");
        text.append("Ans: You can take the help of tax professionals or the help of Public "
                + "Relations Officer [PRO] in the local office of the Income-tax Department. You "
                + "may also take assistance from Tax Return Preparers [TRPs]. You can locate "
                + "your nearest TRP at www.trpscheme.com");
        text.append("\n");

        text.append("Q 8: When do I have to pay the taxes on my income?");
        text.append("\n");
        text.append("Ans: Generally, the tax on income crystallizes only on completion of the "
                + "previous year. However, for ease of collection and regularity of flow of "
                + "funds to the Government for its various activities, the Income-tax Act has "
                + "laid down the provisions for payment of taxes in advance during the year of "
                + "earning itself. It is called as ‘pay as you earn’ concept. Taxes may also be "
                + "collected on your behalf during the previous year itself through TDS and TCS" 
                + " mode. If at the time of filing of return you find that you have some balance "
                + "tax to be paid after taking into account the credit of your advance tax," 
                + " TDS & TCS, the shortfall is to be deposited as Self Assessment Tax.");
        text.append("\n");

        text.append("Q 9: How to deposit Self Assessment Tax or Advance tax to the credit of "
                + "Government??");
        text.append("\n");
        text.append("Ans: Self – Assessment Tax or Advance Tax is to be deposited to the credit "
                + "of Government by using the challan prescribed in this behalf, i.e., ITNS 280."
                + " The Challan can be downloaded from www.incometaxindia.gov.in Tax can be paid"
                + " in the designated banks through two modes, viz., physical mode, i.e., "
                + "cash/cheque or e-payment mode.");
        text.append("\n");

        text.append("Q 10: In the Challan there are terms like Income-tax on companies & "
                + "Income-tax other than companies. What do they mean?");
        text.append("\n");
        text.append("Ans: The tax that is to be paid by the companies on their income is called "
                + "as corporate tax, and for payment of same in the challan it is mentioned as "
                + "Income-tax on Companies (Corporation tax). Tax paid by non-corporate assessees"
                + " is called as Income-tax, and for payment of the same in the challan it is to" 
                + " be mentioned as Income-tax (other than Companies).");
        text.append("\n");

        text.append("Q 11: How is advance tax calculated and paid?");
        text.append("\n");
        // The doubled \n sequences leave blank lines between the instalment groups. This answer
        // and the Q 29 answer are the only entries that contain blank lines inside them.
        text.append("Ans: Advance tax is to be calculated on the basis of expected tax liability "
                + "of the year. Advance tax is to be paid in instalments as given below: \n\n"
                + "a) In case of all the assessees "
                + "(other than the eligible assessees as referred to in section 44AD) :\n"
                + "i) Up to 15 per cent – On or before 15th June\n"
                + "ii) Up to 45 per cent – On or before 15th September\n"
                + "iii) Up to 75 per cent – On or before 15th December\n"
                + "iv) Up to 100 per cent –On or before 15th March\n\n"
                + "b) In case of eligible assessee as referred to in Section 44AD:\n\n"
                + "Up to 100 per cent – On or before 15th March\n"
                + "Note: Any advance tax paid on or before 31st day of March shall also be"
                + " treated as paid during the same financial year.\n"
                + "The deposit of advance tax is made through challan ITNS 280"
                + " by ticking the relevant column, i.e., advance tax.");
        text.append("\n");

        text.append("Q 12: What is tax on regular assessment and how is it paid?");
        text.append("\n");
        text.append("Ans: Under the Income-tax Act, every person has the responsibility to "
                + "correctly compute and pay his due taxes. Where the Department finds that "
                + "there has been understatement of income and resultant tax due, it takes "
                + "measures to compute the actual tax amount that ought to have been paid. This "
                + "demand raised on the person is called as Tax on regular assessment. The tax "
                + "on regular assessment has to be paid within 30 days of receipt of the notice "
                + "of demand.");
        text.append("\n");
        
        text.append("Q 13: What are the precautions that I should take while filling-up the tax "
                + "payment challan?");
        text.append("\n");
        // Each payment detail ends with its own \n, so the details display as separate lines of a
        // list without bullet characters.
        text.append("Ans: While making payment of tax, apart from other things, one should "
                + "clearly mention following :\n"
                + "Head of payment, i.e., Corporation Tax/Income-tax (other than companies)\n"
                + "Amount and mode of payment of tax\n"
                + "Type of payment [i.e., Advance tax/Self assessment tax/Tax on regular "
                + "assessment/Tax on Dividend/Tax on distributed Income to Unit holders/Surtax]\n"
                + "Assessment year\n"
                + "The unique identification number called as PAN [Permanent Account Number] "
                + "allotted by the IT Department.");
        text.append("\n");
        
        text.append("Q 14: Do I need to insist on some proof of payment from the Banker to whom "
                + "I have submitted the challan?");
        text.append("\n");
        text.append("Ans: The filled-up taxpayer’s counterfoil will be stamped and returned to "
                + "you by the bank. Please ensure that the bank’s stamp contains BSR Code "
                + "[Bankers Serial Number Code], Challan Identification Number [CIN], and the "
                + "date of payment. In case of e-payment a computer generated copy will be "
                + "issued.");
        text.append("\n");
        
        text.append("Q 15: How can I know that the Government has received the amount deposited "
                + "by me as taxes in the bank?");
        text.append("\n");
        text.append("Ans: The NSDL website [http://www.tin-nsdl.com] provides online services "
                + "called as Challan Status Enquiry. You can also check your tax credit by "
                + "viewing your Form 26AS from your e-filing account at "
                + "www.incometaxindiaefiling.gov.in\nForm 26AS will also disclose the credit of "
                + "TDS/TCS in your account.");
        text.append("\n");
        
        text.append("Q 16: Is my responsibility under the Income-tax Act over once taxes are paid?");
        text.append("\n");
        text.append("Ans: No, you are thereafter responsible for ensuring that the tax credits "
                + "are available in your tax credit statement and TDS/TCS certificates received"
                + " by you and that full particulars of income and tax payment are submitted to "
                + "the Income-tax Department in the form of Return of Income which is to be "
                + "filed before the due date prescribed in this regard.");
        text.append("\n");
        
        text.append("Q 17: Who is an Assessing Officer?");
        text.append("\n");
        text.append("Ans: He/She is an officer of the Income-tax Department who has been given "
                + "jurisdiction over a particular geographical area in a city/town or over a "
                + "class of persons. You can find out from the PRO or from the Departmental "
                + "website http://www.incometaxindia.gov.inabout the officer administering the "
                + "law which could be based on your geographical jurisdiction or the nature of "
                + "income earned by you.");
        text.append("\n");
        
        text.append("Q 18: Income-tax is levied on the income of every person. As per Income-tax"
                + " Law what constitutes income?");
        text.append("\n");
        text.append("Ans: Under the Income-tax Law, the word income has a very broad and "
                + "inclusive meaning. In case of a salaried person all that is received from an "
                + "employer in cash, kind or as a facility is considered as an income. For a "
                + "businessman his net profit will constitute his income. Income may also flow "
                + "from investments in the form of Interest, Dividend, Commission, etc. Further, "
                + "income may be earned on account of sale of capital assets like building, gold, "
                + "etc.\nIncome shall be computed as per relevant provision of Income-tax Act, "
                + "1961 which lays down detail condition for computation of income chargeable to "
                + "tax under various heads of income.");
        text.append("\n");
        
        text.append("Q 19: What is exempt income and taxable income?");
        text.append("\n");
        text.append("Ans: An exempt income is not charged to tax, i.e., Income-tax Law "
                + "specifically grants exemption from tax to such income. Incomes which are "
                + "chargeable to tax are called as taxable incomes.\nE.g., Dividend income from "
                + "an Indian company is granted specific exemption and, hence, the same is not "
                + "liable to tax in the hands of the shareholders. However, dividend from a "
                + "foreign company is taxable.");
        text.append("\n");
        
        text.append("Q 20: What is revenue receipt and capital receipt?");
        text.append("\n");
        text.append("Ans: Receipts can be classified into two kinds: A) Revenue receipt, "
                + "B) Capital receipt.\n"
                + "Revenue receipts are recurring in nature like salary, profit from business, "
                + "interest income, etc.\nCapital receipts are generally of isolated nature like "
                + "receipt on account of sale of residential building, personal jewellery, etc.");
        text.append("\n");
        
        text.append("Q 21: Are all receipts, i.e., capital and revenue receipts, charged to tax?");
        text.append("\n");
        text.append("Ans: The general rule under the Income-tax Law is that all revenue receipts"
                + " are taxable, unless they are specifically granted exemption from tax and all "
                + "capital receipts are exempt from tax, unless there is a specific provision "
                + "for taxing them");
        text.append("\n");
        
        text.append("Q 22: I am an agriculturist. Is my income taxable?");
        text.append("\n");
        text.append("Ans: Agricultural income is not taxable. However, if you have non-"
                + "agricultural income too, then while calculating tax on non-agricultural "
                + "income, your agricultural income will be taken into account for rate purpose."
                + " For meaning of Agricultural Income refer section 2(IA) of the Income-tax Act");
        text.append("\n");

        text.append("Q 23: Under the Income-tax Law is income from animal husbandry considered "
                + "as an agricultural income?");
        text.append("\n");
        text.append("Ans: No.");
        text.append("\n");
        
        text.append("Q 24: Do I need to maintain any records or proof of earnings?");
        text.append("\n");
        text.append("Ans: For every source of income you have to maintain proof of earning and"
                + " the records specified under the Income-tax Act. In case no such records" 
                + " are prescribed, you should maintain reasonable records with which you can"
                + " support the claim of income.");
        text.append("\n");
        
        text.append("Q 25: As an agriculturist, am I required to maintain any proof of earnings "
                + "and expenditures incurred?");
        text.append("\n");
        text.append("Ans: Even if you have only agricultural income, you are advised to maintain"
                + " some proof of your agricultural earnings/expenses.");
        text.append("\n");
        
        text.append("Q 26: If I win a lottery or prize money in a competition, am I required to "
                + "pay Income-tax on it?");
        text.append("\n");
        text.append("Ans: Yes, such winnings are liable to flat rate of tax at 30% without any "
                + "basic exemption limit. In such a case the payer of prize money will generally "
                + "deduct tax at source (i.e., TDS) from the winnings and will pay you only the "
                + "balance amount.");
        text.append("\n");
        
        text.append("Q 27: If my income is taxed in India as well as abroad, can I claim any "
                + "sort of relief on account of double taxation?");
        text.append("\n");
        text.append("Ans: Yes, you can claim relief in respect of income which is charged to tax"
                + " both in India as well as abroad. Relief is either granted as per the"
                + " provisions of double taxation avoidance agreement entered into with that "
                + "country (if any) by the Government of India or by allowing relief as per "
                + "section 91 of the Act in respect of tax paid in the foreign country.");
        text.append("\n");
        
        text.append("Q 28: What does Profession mean?");
        text.append("\n");
        text.append("Ans: Profession means exploitation of one’s skills and knowledge "
                + "independently. Profession includes vocation. Some examples are legal, medical,"
                + " engineering, architecture, accountancy, technical consultancy, interior "
                + "decoration, artists, writers, etc.");
        text.append("\n");
        
        text.append("Q 29: What books of account have been prescribed to be maintained by a "
                + "person carrying on business/profession under the Income-tax Act?");
        text.append("\n");
        // The longest answer. Its paragraphs are separated by \n\n, so they display as blocks with
        // a blank line between them, unlike the single-newline splits in other answers.
        text.append("Ans: The Income-tax Act does not prescribe any specific books of account for"
                + " a person engaged in business or in non-specified profession. However, such"
                + " a person is expected to keep and maintain such book of account and other "
                + "documents as may enable the Assessing Officer to compute his total income in"
                + " accordance with the provisions of the Act.\n\n"
                + "For companies the books of account are prescribed under the Companies Act."
                + " Further, the Institute of Chartered Accountants of India has prescribed"
                + " various Accounting Standards and Guidelines that are required to be followed"
                + " by the business entities As regards the maintenance of books of account by "
                + "a professional, who is engaged in specified profession has to maintain "
                + "certain prescribed books of account, if the annual receipts from the "
                + "profession exceed Rs. 1,50,000 in all the three years immediately preceding "
                + "the previous year (in case of newly set up profession, his annual receipts "
                + "in the profession for that year are likely to exceed Rs. 1,50,000).\n\n"
                + "Specified profession covers profession of legal, medical, engineering, "
                + "architectural, accountancy, company secretary, technical consultancy, interior"
                + " decoration, authorised representative, film artist or information technology.\n\n"
                + "For more details on the provisions relating to maintenance of books of "
                + "account you may refer provisions of section 44AA read with Rule 6F of the "
                + "Income-tax Rules, 1962.");
        text.append("\n");
        
        text.append("Q 30: Where should the books of account of business be kept and for how long?");
        text.append("\n");
        text.append("Ans: All the books of account and related documents should be kept at the"
                + " main place of business, i.e., where the business or profession is generally"
                + " carried on. These documents should be preserved for a minimum of six years."
                + " Where, however, the assessment has been reopened, all books of account and "
                + "other documents which were kept and maintained at the time of reopening of"
                + " assessment should continue to be so kept and maintained till the assessment "
                + "so reopened has been completed.");
        // The trailing newline after the last answer leaves an empty final line in the view,
        // matching the single newline appended before Q 1.
        text.append("\n");


        // The StringBuilder gathers all thirty entries first, so textView receives one setText
        // call instead of one update per appended fragment.
        textView.setText(text.toString());
    }


    /**
     * Returning true makes the menu_main items appear. Their ids are dispatched in
     * onOptionsItemSelected, so any item added to that menu needs a matching case there to do
     * anything.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Each handled case returns true to mark the selection as consumed, and any other id falls
     * through to the superclass. Using R.id values as switch labels relies on them being constant
     * expressions, as they are in an application module.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.rate_us:
                // The store page is opened only when isOnline reports a network. Otherwise a short
                // toast is shown, and the event is still reported as handled.
                if (isOnline()) {
                    // The link is built from mContext's package name, so it always points at
                    // whatever package id this app is installed under, without a hard-coded id.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_ACTIVITY_NEW_TASK lets the store or browser open in its own task rather
                    // than on this activity's back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }

                return true;
            case R.id.contact_us:

                // ACTION_SEND with type message/rfc822 narrows the chooser to apps that handle
                // email messages. Subject and body are set to empty strings, so the user writes
                // both.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("message/rfc822");
                send.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@mail.example"});
                send.putExtra(Intent.EXTRA_SUBJECT, "");
                send.putExtra(Intent.EXTRA_TEXT   , "");

                // If no app can handle the chooser, ActivityNotFoundException is caught and the
                // tap has no visible effect. Unlike rate and share, this case does not check
                // isOnline first.
                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                } catch (ActivityNotFoundException ex) {

                }


                return true;
            case R.id.share_app:

                if (isOnline()) {
                    // Sharing is gated on isOnline like the rate case, even though the intent
                    // itself only hands text to another app on the device.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // The shared text is the fixed message followed directly by the store link
                    // with this app's package name appended. The text changes automatically with
                    // the installed package id.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi! I'm using a great GST Calculator and Guide application. Check it out:"
                            + "http://play.google.com/store/apps/details?id="
                            + mContext.getPackageName());
                    sendIntent.setType("text/plain");
                    // Only CLEAR_TOP is added here, and the intent is wrapped in a chooser, so the
                    // user picks the target app each time instead of a default being used.
                    sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sendIntent, "Share with Friends"));
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }


                return true;
            // Opens this app's privacy activity. CLEAR_TOP means that if an instance already
            // exists in this task, the activities above it are removed rather than a duplicate
            // being stacked.
            case R.id.Privacy_Policy:
                Intent privacy_intent = new Intent(this,
                        Privacy_Policy_activity.class);
                privacy_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy_intent);
                return true;

            // The toolbar's up arrow is delivered with this platform id because
            // setDisplayHomeAsUpEnabled was turned on in onCreate. Finishing returns to whichever
            // activity launched this one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when an active network exists and is connected or still connecting, so a
     * network that is midway through connecting already counts as online. getActiveNetworkInfo
     * returns null when there is no active network, which leaves rc false. Only the connection
     * state is checked, not whether a remote host can actually be reached.
     */
    public boolean isOnline() {
        boolean rc = false;

        // The system service is looked up on each call, so the answer reflects the network state
        // at the moment a menu item is tapped rather than a cached value.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
            rc = true;

        return rc;
    }

    /**
     * super.onBackPressed performs the default back handling first, and finish then ends this
     * activity as well, so back always closes the FAQ screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
