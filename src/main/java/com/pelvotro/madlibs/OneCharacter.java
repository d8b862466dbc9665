/*
 * Shows a menu of twelve story buttons with a banner ad, and counts button presses in a private
 * preference file so that an interstitial ad can be shown when one is ready. onCreate loads the
 * banner, reads the saved count into adCount and starts loading the interstitial. Each button's
 * listener then does the same steps: it opens its story activity, either shows the interstitial
 * and resets the count to 0 or adds one to it, writes the count back under "adCount" in
 * "adMaster", and closes this screen. The listeners differ only in the activity they start, and
 * the first eight also log the stored count.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class OneCharacter extends AppCompatActivity {
    /**
     * Press count for this screen, seeded from preferences in onCreate and written back by each
     * button before the screen finishes.
     */
    int adCount;
    /**
     * Shared by all twelve listeners; it must have finished loading before isLoaded() lets a press
     * show it.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character);

        // The banner gets its own request here; the interstitial below is loaded with a separate
        // one.
        mAdView = (AdView) findViewById(R.id.adView7);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        SharedPreferences getPrefAd = getSharedPreferences("adMaster", MODE_PRIVATE);
        // The default of 1 applies on the first launch, before any button has stored a value.
        adCount = getPrefAd.getInt("adCount", 1);
        mInterstitialAd = new InterstitialAd(this);
        // The Mobile Ads SDK requires the unit id to be set before loadAd is called, so this line
        // must stay ahead of the load.
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // Loading runs in the background, so a button tapped right after the screen opens may find
        // isLoaded() false and only raise the count.
        mInterstitialAd.loadAd(adRequest2);

        Button buttonVacation = (Button) findViewById(R.id.buttonVacation);
        Button buttonWar = (Button) findViewById(R.id.buttonWar);
        Button buttonAnimal = (Button) findViewById(R.id.buttonAnimal);
        Button buttonFamous = (Button) findViewById(R.id.buttonFamous);
        Button buttonEinstein = (Button) findViewById(R.id.buttonEinstein);
        Button buttonVideoGame = (Button) findViewById(R.id.buttonVideoGame);
        Button button500 = (Button) findViewById(R.id.button500);
        Button buttonOlympics = (Button) findViewById(R.id.buttonOlympics);
        Button buttonPirate = (Button) findViewById(R.id.buttonPirate);
        Button buttonShakespeare = (Button) findViewById(R.id.buttonShakespeare);
        Button buttonSick = (Button) findViewById(R.id.buttonSick);
        Button buttonTolkien = (Button) findViewById(R.id.buttonTolkien);

        // Each listener starts its story first, then updates the count and calls finish(), so this
        // menu leaves the back stack and Back from the story does not return here.
        buttonTolkien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), extra_tolkien.class);
                startActivity(intent);

                // Rereads the same "adMaster" file that onCreate used, so every screen that shares
                // this file sees one count.
                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                // The first test passes for any non-negative stored count, so whether the ad shows
                // turns on isLoaded(). For example, with 3 read in onCreate and the ad ready, the
                // ad shows and 0 is stored; with the ad not ready, 4 is stored.
                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                // Stores the field rather than the value just read, so the result is what onCreate
                // loaded, adjusted by this one press.
                editorAdCount.putInt("adCount", adCount);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the read below already sees the new value.
                editorAdCount.apply();

                // Logs the value just stored: 0 after an ad was shown, otherwise the raised count.
                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same count-and-ad sequence as the Tolkien button, leading to extra_sick.
        buttonSick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), extra_sick.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same sequence, leading to extra_shakespeare.
        buttonShakespeare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), extra_shakespeare.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same sequence, leading to extra_pirate.
        buttonPirate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), extra_pirate.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same sequence, leading to extra_olympics.
        buttonOlympics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), extra_olympics.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // The button named 500 opens OneCharacterMiles, with the same count update.
        button500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterMiles.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same sequence, leading to OneCharacterVideoGame.
        buttonVideoGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterVideoGame.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // Same sequence, leading to OneCharacterVacation.
        buttonVacation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterVacation.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                Log.v("VERBOSE", Integer.toString(prefsAdCount.getInt("adCount", 0)));

                finish();
            }
        });

        // From this listener on, the stored count is still updated, but no log call follows.
        buttonWar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterWar.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                // Writes either 0 or the raised field value before finishing, as the other
                // listeners do.
                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                finish();
            }
        });

        // Same sequence without logging, leading to OneCharacterAnimal.
        buttonAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterAnimal.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                finish();
            }
        });

        // Same sequence without logging, leading to OneCharacterFamous.
        buttonFamous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterFamous.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                finish();
            }
        });

        // Last of the twelve listeners; it opens OneCharacterEinstein and writes the count in the
        // same way.
        buttonEinstein.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), OneCharacterEinstein.class);
                startActivity(intent);

                SharedPreferences prefsAdCount = getSharedPreferences("adMaster", MODE_PRIVATE);
                SharedPreferences.Editor editorAdCount = prefsAdCount.edit();

                if (prefsAdCount.getInt("adCount", 0) >= 0 && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    adCount = 0;
                } else {
                    adCount++;
                }

                editorAdCount.putInt("adCount", adCount);
                editorAdCount.apply();

                // Closing the menu means the next visit runs onCreate again, which rereads the
                // stored count and reloads both ads.
                finish();
            }
        });
    }
}
