/*
 * Screen whose creation does nothing beyond the superclass setup and inflating activity_extra,
 * with no ad loading or other wiring in its own code.
 */
package com.pelvotro.madlibs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Extra extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    AdView mAdView;
    int adCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);

    }
}
