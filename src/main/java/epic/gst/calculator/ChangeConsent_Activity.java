/*
 * Asks the ads consent service whether the user is in the EEA and records a choice between
 * personalized and non-personalized ads. The choice is stored as an int under "ads_const" in the
 * "pref_ads" preferences: 0 for personalized, 1 for non-personalized. Users outside the EEA get 0
 * without being asked. Users inside it, and users whose consent update failed, choose in a dialog.
 * Each dialog choice commits its value and closes this screen.
 */
package epic.gst.calculator;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class ChangeConsent_Activity extends AppCompatActivity {
    TextView txtConcent;
    SharedPreferences spref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_consent);

        // One editor is shared by the listeners below, and each listener commits right after
        // putting its value.
        spref = getSharedPreferences("pref_ads", MODE_PRIVATE);
        editor = spref.edit();

        txtConcent = (TextView) findViewById(R.id.txtConcent);

        ConsentInformation consentInformation = ConsentInformation.getInstance(ChangeConsent_Activity.this);
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                Boolean EEA = ConsentInformation.getInstance(ChangeConsent_Activity.this.getBaseContext()).isRequestLocationInEeaOrUnknown();
                // This is true also when the location is unknown, so those users are asked as
                // well.
                if (EEA) {
                    txtConcent.setText("You are in EEA Country ");
                    showdailog();
                } else {
                    txtConcent.setText("You are not in EEA Country ");
                    // Users outside the EEA default to personalized ads without seeing the dialog.
                    editor.putInt("ads_const", 0);
                    editor.commit();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update, so the location is unknown and the user
                // chooses through the dialog.
                showdailog();
            }
        });

    }


    private void showdailog() {

        final Dialog dailog = new Dialog(ChangeConsent_Activity.this);
        dailog.setContentView(R.layout.consent_form_epic);
        dailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not dismiss it.
        dailog.setCanceledOnTouchOutside(false);

        LinearLayout lin_yes = (LinearLayout) dailog.findViewById(R.id.lin_yes);
        LinearLayout lin_no = (LinearLayout) dailog.findViewById(R.id.lin_no);

        TextView txt_privacy = (TextView) dailog.findViewById(R.id.txt_privacy);
        String hs = "<a href='http://privacy.example'>Learn how our partners will collect and use data under our Privacy Policy.</a>";
        txt_privacy.setText(Html.fromHtml(hs));

        // A tap on the policy text opens the in-app privacy policy screen.
        txt_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(ChangeConsent_Activity.this, Privacy_Policy_activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            }
        });


        lin_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("ads_const", 0);
                // commit writes synchronously, so the value is stored before this screen finishes.
                editor.commit();
                Toast.makeText(getApplicationContext(), "PERSONALIZED", Toast.LENGTH_SHORT).show();
                dailog.dismiss();
                ChangeConsent_Activity.this.finish();
            }
        });
        lin_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 marks non-personalized ads.
                editor.putInt("ads_const", 1);
                editor.commit();
                Toast.makeText(getApplicationContext(), "NON PERSONALIZED", Toast.LENGTH_SHORT).show();
                dailog.dismiss();
                ChangeConsent_Activity.this.finish();
            }
        });


        dailog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ChangeConsent_Activity.this.finish();

    }

}
