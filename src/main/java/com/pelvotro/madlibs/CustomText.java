/*
 * Lets the user type a text in which the words to be filled in are wrapped in double quotes, then
 * checks it and hands it on. On a Create tap, PickWords pulls out the quoted words in order. Fewer
 * than three shows a toast and the screen stays. Otherwise the raw text, quotes included, and the
 * word array go to SaveCustom and this screen closes. How To opens custom_how_to, and a banner ad
 * loads when the screen is created.
 */
package com.pelvotro.madlibs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CustomText extends AppCompatActivity {
    AdView mAdView;
    String text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_text);
        mAdView = (AdView) findViewById(R.id.adView98);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button buttonCreate = (Button)findViewById(R.id.buttonCreate);
        Button buttonHowTo = (Button)findViewById(R.id.buttonHowTo);
        final EditText editTextCustom = (EditText)findViewById(R.id.editTextCustom);


        SharedPreferences settings = getSharedPreferences("TextTemplates", Context.MODE_PRIVATE);
        Gson gs = new Gson();
        String jsonString = settings.getString("MyObject","");
        TextTemplate template = gs.fromJson(jsonString, TextTemplate.class);

        buttonHowTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent howToCustom = new Intent(getApplicationContext(),custom_how_to.class);
                startActivity(howToCustom);
            }
        });

        buttonCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so every edit made before the tap counts.
                text = editTextCustom.getText().toString();
                String[] words = PickWords(text);

                // Example: 'the "cat" ate a "hat"' gives two words and is refused, while adding a
                // third quoted word such as "red" lets it through.
                if (words.length < 3){
                    Toast.makeText(getApplicationContext(), "At least 3 highlighted words required!", Toast.LENGTH_LONG).show();
                } else {
                    Intent saveCustomtext = new Intent(getApplicationContext(),SaveCustom.class);
                    saveCustomtext.putExtra("TEXT_KEY", text);
                    saveCustomtext.putExtra("WORDS_KEY", words);
                    startActivity(saveCustomtext);
                    // finish drops this editor, so going back from SaveCustom does not return to
                    // it.
                    finish();
                }

            }
        });

    }

    /**
     * Returns every run of text between a pair of double quotes, in order, with the quotes
     * stripped. The lazy ".*?" makes each match end at the next quote, so "a" and "b" yield two
     * words. An unclosed quote yields nothing, and "" is skipped, as it names no word.
     */
    public static String[] PickWords(String givenText){
        List<String> allMatches = new ArrayList<String>();
        Matcher m = Pattern.compile("\"(.*?)\"")
                .matcher(givenText);
        while (m.find()) {
            if (!m.group(1).isEmpty()) allMatches.add(m.group(1));
            Log.d("Here",m.group(1));
        }
        // An empty match list gives a zero-length array, which the caller's length check rejects.
        return allMatches.toArray(new String[0]);
    }
}
