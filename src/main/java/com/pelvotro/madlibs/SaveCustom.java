/*
 * Saves a user-built template under the name typed on this screen, then moves on to
 * CustomTextLoader. onCreate loads a banner and an interstitial ad and wires the save button to
 * Save. Save reads the story text and word list from the launching intent and stores the template
 * as Gson JSON in the TextTemplates preferences, keyed by its name. It also updates a Tracker
 * entry listing saved names with their word counts. Then either the interstitial is shown, and its
 * close handler opens CustomTextLoader, or CustomTextLoader is opened at once.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class SaveCustom extends AppCompatActivity {
    String text;
    String[] words = new String[1];
    EditText editTextCustomName;
    Button btnSave;
    private InterstitialAd mInterstitialAd;
    AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_custom);
        //get ad ready
        mAdView = findViewById(R.id.adView34);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Save shows this ad only if this load has finished by then; otherwise it goes straight to
        // the loader.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        editTextCustomName = (EditText) findViewById(R.id.editTextCustomName);
        btnSave = (Button) findViewById(R.id.buttonSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Save();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdClosed() {
                // When Save showed the ad, closing it is what leads on to the loader screen.
                Intent intent = new Intent(SaveCustom.this, CustomTextLoader.class);
                startActivity(intent);

            }
        });
    }

    // on save button pressed
    void Save(){
        //set up essential variables
        TextTemplate temp = new TextTemplate();
        temp.name = editTextCustomName.getText().toString();
        // The launching intent must carry TEXT_KEY and WORDS_KEY; without WORDS_KEY the words
        // array is null and reading its length below throws.
        temp.text =  getIntent().getStringExtra("TEXT_KEY");
        temp.words =  getIntent().getStringArrayExtra("WORDS_KEY");
        // The word count is kept as a string, e.g. three words give "3".
        temp.wordAmount = temp.words.length + "";
        //get and set tracker
        final SharedPreferences sharedPref = getSharedPreferences("TextTemplates", MODE_PRIVATE);
        CustomTextTracker tracker = new CustomTextTracker();
        SharedPreferences.Editor eEditor = getSharedPreferences("TextTemplates", MODE_PRIVATE).edit();
        // if tracker has not been initialized
        if (sharedPref.getString("Tracker", "") == "") {
            // texts and wordAmounts are parallel lists: each name and its word count share one
            // index.
            tracker.texts.add(editTextCustomName.getText().toString());
            tracker.wordAmounts.add(temp.words.length + "");
            eEditor.putString("Tracker", new Gson().toJson(tracker));
            Log.d("Test1", "Initializing tracker, current content: ");
        }else // if tracker has been initialized
        {
            Gson trackerGson = new Gson();
            String trackSerial = sharedPref.getString("Tracker", "");
            tracker = trackerGson.fromJson(trackSerial, CustomTextTracker.class);
            // A name saved before keeps its one entry and takes the new word count, as its
            // template is overwritten below.
            int listed = tracker.texts.indexOf(editTextCustomName.getText().toString());
            if (listed >= 0) tracker.wordAmounts.set(listed, temp.words.length + "");
            else {
                tracker.texts.add(editTextCustomName.getText().toString()); // add text name to tracker
                tracker.wordAmounts.add(temp.words.length + ""); // add amount of words to tracker
            }
            eEditor.putString("Tracker", trackerGson.toJson(tracker)); //store tracker
        }
        Gson textTemplateGson = new Gson();
        String serialized = textTemplateGson.toJson(temp);
        // Template JSON is stored under its own name, so saving with an existing name replaces the
        // earlier template.
        eEditor.putString(editTextCustomName.getText().toString(), serialized);
        // commit() writes synchronously, so the tracker and template are stored before the
        // activity moves on.
        eEditor.commit();
        // In both branches finish() below removes this screen, so Back does not return to the save
        // form.
        if(mInterstitialAd.isLoaded()) mInterstitialAd.show();
        else{
            Intent intent = new Intent(SaveCustom.this, CustomTextLoader.class);
            startActivity(intent);
        }
        finish();
    }
}
