/*
 * Lists the user's saved custom texts and opens the chosen one for play. The JSON stored under
 * "Tracker" in the TextTemplates preferences is parsed into a CustomTextTracker. Its texts and
 * wordAmounts become the names and wordCounts arrays that CustomAdapter shows. A row tap stores
 * its position in globalPos and opens CustomTextReader with that row's name as the "Name" extra.
 * If the interstitial has loaded, the reader opens only after the ad is closed; otherwise it opens
 * at once. With no tracker parsed, a toast is shown and the screen closes.
 */
package com.pelvotro.madlibs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class CustomTextLoader extends AppCompatActivity {
    String[] names;
    String[] wordCounts;
    /**
     * Position of the last tapped row; it carries the choice from the click listener to
     * onAdClosed, which runs later.
     */
    int globalPos;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_text_loader);
        globalPos = 0;
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading starts at creation so the ad may be ready by the first tap; isLoaded is checked
        // at tap time, not here.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        ListView listView = (ListView)findViewById(R.id.listView);
        SharedPreferences settings = getSharedPreferences("TextTemplates", Context.MODE_PRIVATE);
        Gson gs = new Gson();
        String jsonData = settings.getString("Tracker","");
        CustomTextTracker template = gs.fromJson(jsonData, CustomTextTracker.class);
        // A null parse result means there is nothing to list; the adapter, and with it every read
        // of names, is only set up past this check.
        boolean isEmpty = template == null;

        if (!isEmpty) {

            names = new String[template.texts.size()];
            names = template.texts.toArray(names);
            if (template != null) {
                // wordCounts is indexed by the same row positions as names, so wordAmounts needs
                // an entry for every text, in the same order, because getView reads both arrays at
                // position i.
                wordCounts = new String[template.wordAmounts.size()];
                wordCounts = template.wordAmounts.toArray(wordCounts);
            }

            listView.setAdapter(new CustomAdapter());
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    globalPos = i;
                    // show() returns before the ad is dismissed, so in this branch navigation is
                    // left to onAdClosed.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent sendText = new Intent(getApplicationContext(), CustomTextReader.class);
                        sendText.putExtra("Name", names[globalPos]);
                        startActivity(sendText);
                        finish();
                    }

                }
            });

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
                @Override
                public void onAdClosed() {
                    // Runs when the user dismisses the ad, and opens the text at globalPos, the
                    // row tapped before the ad appeared.
                    Intent sendText = new Intent(getApplicationContext(), CustomTextReader.class);
                    sendText.putExtra("Name", names[globalPos]);
                    startActivity(sendText);
                    finish();
                }
            });
        } else {
            Toast.makeText(getApplicationContext(),"You haven't made any texts yet!",Toast.LENGTH_LONG).show();
            finish();
        }

    }


    class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a new customlayout row and fills its two labels from the arrays
            // at position i; for example, row 1 shows names[1] with wordCounts[1].
            View myView = getLayoutInflater().inflate(R.layout.customlayout, null);


            TextView name = (TextView)myView.findViewById(R.id.textView_name);
            TextView wordCount = (TextView)myView.findViewById(R.id.textView_wordcount);
            name.setText(names[i]);
            wordCount.setText(wordCounts[i]);
            return myView;
        }
    }
}
