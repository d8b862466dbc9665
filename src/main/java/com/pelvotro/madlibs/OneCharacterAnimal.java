/*
 * Runs a thirteen-word fill-in game for one story. Each Confirm press stores the typed text in
 * words at index round and sets the prompt for the next word, then advances the progress bar and
 * the remaining counter. After the thirteenth entry it builds the story from words[0] to words[12]
 * and passes it to DisplayText under "TEXT_KEY". A layout listener hides the sample text while the
 * soft keyboard appears open, and showInfo explains the current prompt in a Snackbar.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvotro.funlibs.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OneCharacterAnimal extends AppCompatActivity {
    ProgressBar prg;
    /**
     * Percent shown on the bar; it grows by oriPrgValue per press and is forced to 100 on the last
     * press.
     */
    int prgValue;
    int oriPrgValue;
    /**
     * Index of the next entry in words; it runs from 0 to 12, and reaching 13 triggers the story.
     */
    int round;
    String roundDisplay;
    int totalRounds;
    TextView textViewWord;
    String[] words = new String[19];
    /**
     * The listener picks prompts from this array by index, so reordering it changes which prompt
     * each round shows.
     */
    String[] whatWords = new String[]{"Noun", "Plural noun", "Adjective", "Game", "Verb ending in -ing", "Plant", "Part of the body", "A place", "Number", "Occupation", "Emotion", "Verb", "Verb ending in -ed", "Animal", "Famous person", "Name"};
    String text;

    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);

        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setTitle("Animal");
        round = 0;
        roundDisplay = "";
        totalRounds = 12;
        // Integer division drops the remainder: 100 / 12 = 8, so twelve steps reach 96 and the
        // final press jumps to 100.
        oriPrgValue = 100 / totalRounds;
        text = "";

        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord = (EditText) findViewById(R.id.editTextWord);

        Button buttonConfirm = (Button) findViewById(R.id.buttonConfirm);

        final TextView textViewSample = (TextView) findViewById(R.id.textViewSample);

        // First child of the content frame, which is the inflated layout root, measured below to
        // detect the keyboard.
        final View activityRootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        final TextView textViewSample2 = (TextView) findViewById(R.id.textViewSample2);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                Rect r = new Rect();
                activityRootView.getWindowVisibleDisplayFrame(r);

                // Window height minus the visible frame; a gap over 215 pixels is taken to mean
                // the soft keyboard is shown, and the samples shrink to size 0 to free space.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 215) {

                    textViewSample.setTextSize(0);
                    textViewSample2.setTextSize(0);
                } else {

                    textViewSample.setTextSize(55);
                    textViewSample2.setTextSize(55);
                }
            }
        });
        textViewSample.setText("Animal");

        // The prompt shown before any press is whatWords[2], "Adjective", which asks for words[0].
        textViewWord.setText(whatWords[2]);
        prg.setProgress(0);
        roundDisplay = Integer.toString(totalRounds - round);
        textViewRemaining.setText(roundDisplay);

        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trace: the press at round 0 sets 8, and rounds 1 to 11 add 8 each to reach 96.
                // The press at round 12 adds 8 more, and the check below then replaces that with
                // 100.
                if (round == 0) {
                    prgValue = 100 / totalRounds;
                } else {
                    if (round > 0) {
                        prgValue += oriPrgValue;
                    }
                }
                if (totalRounds - round == 0) {
                    prgValue = 100;
                }

                prg.setProgress(prgValue);

                // The label chosen while storing words[round] describes the next word, words[round
                // + 1]. For example, at round 0 the entry is saved as words[0] and the prompt
                // becomes "Animal" for words[1]. At round 12 no branch matches, so the label stays
                // as it is.
                if (round == 9) {
                    textViewWord.setText(whatWords[0]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[9]);
                } else if (round == 7 || round == 10) {
                    textViewWord.setText(whatWords[11]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[7]);
                } else if (round == 8) {
                    textViewWord.setText(whatWords[12]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[4]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[1]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[10]);
                } else if (round == 60) {
                    textViewWord.setText(whatWords[8]);
                } else if (round == 0) {
                    textViewWord.setText(whatWords[13]);
                } else if (round == 11) {
                    textViewWord.setText(whatWords[14]);
                } else if (round == 1 || round == 3 || round == 4 || round == 5 || round == 6) {
                    //These rounds = Adjective
                    textViewWord.setText(whatWords[2]);
                } else if (round == 2) {
                    //Round 2 = Name
                    textViewWord.setText(whatWords[15]);
                }

                // The entry is stored at the current index before the index is raised, so empty
                // input is kept as an empty string.
                words[round] = editTextWord.getText().toString();
                editTextWord.setText("");
                round++;

                // After the press at round 12 the difference is -1, so the counter keeps showing 0
                // rather than a negative number.
                if (totalRounds - round >= 0) {
                    roundDisplay = Integer.toString(totalRounds - round);
                }
                textViewRemaining.setText(roundDisplay);

                // True only after the thirteenth press, when words[0] through words[12] are all
                // filled.
                if (totalRounds - round == -1) {
                    // The animal in words[1] and the verb in words[8] recur several times, and the
                    // name in words[3] appears twice.
                    text = "Once, there was a/an " + words[0] + " " + words[1] + " and his " + words[2] + " owner, " + words[3] + ". The owner, " + words[3] + ", thought his " + words[1] + " was very " + words[4] + ". The " + words[1] + " disagreed. The " + words[1] + " thought he was very " + words[5] + " and " + words[6] + " " + words[7] + ". The " + words[1] + " " + words[8] + "'s the owner; the owner had no idea the " + words[1] + " could " + words[8] + "! The owner " + words[9] + " out of his " + words[10] + " in amazement! Yeah, I can " + words[8] + ", said the " + words[1] + ". Yeah, said the owner. You " + words[11] + " just like " + words[12] + "!";
                    Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                    intent.putExtra("TEXT_KEY", text);
                    startActivity(intent);
                    // Closes the game so that Back from DisplayText does not return to a finished
                    // round.
                    finish();
                }
            }
        });
    }

    /**
     * Matches the current prompt text exactly, including case. Prompts with no entry here, such as
     * "Animal", "Name" and "Famous person", get the fallback message.
     */
    public void showInfo(View view) {
        String toDisplay = textViewWord.getText().toString();
        if ("Adjective".equals(toDisplay)) {
            Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Noun".equals(toDisplay)) {
            Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Plural noun".equals(toDisplay)) {
            Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Verb ending in -ing".equals(toDisplay) || "Verb ending in -ed".equals(toDisplay) || "Verb".equals(toDisplay)) {
            Snackbar.make(view, "Verb - An action (To walk, jumped or fighting)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Number".equals(toDisplay)) {
            Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Game".equals(toDisplay)) {
            Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, mario or tag)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if ("Occupation".equals(toDisplay)) {
            Snackbar.make(view, "Occupation - A job/Place of work (Salesmen, teacher or janitor", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            Snackbar.make(view, "I don't have an explanation for '" + toDisplay + "' yet!", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }
}
