/*
 * Shows the custom-template instructions screen and loads a banner ad into it; the activity keeps
 * no other state.
 */
package com.pelvotro.madlibs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class custom_how_to extends AppCompatActivity {
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_how_to);
        //adview
        mAdView = findViewById(R.id.adView87);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
