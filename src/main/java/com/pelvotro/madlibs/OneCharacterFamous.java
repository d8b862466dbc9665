/*
 * Runs the same word-collecting flow for a first-person story about a day out with a celebrity.
 * Seventeen answers are gathered, one per button click, and then placed into one paragraph that is
 * passed to DisplayText. onCreate starts a banner ad request and registers two listeners. A layout
 * listener hides the sample labels while the keyboard covers the screen. A click listener advances
 * the shared round counter, progress value, remaining-count text and words array. showInfo
 * explains the prompt shown at that moment.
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

public class OneCharacterFamous extends AppCompatActivity {

    /**
     * Answers indexed by round. Only indices 0 to 16 are written and read, so the last two slots
     * stay unset.
     */
    String words[] = new String[19];
    /**
     * Twenty-two prompt labels, indices 0 to 21, picked by index in the click handler.
     */
    String whatWords[] = {"Noun", "Plural noun", "Adjective", "Game", "Verb ending in -ing", "Plant", "Part of the body", "A place", "Number", "Occupation", "Emotion", "Verb", "Verb ending in -ed", "Animal", "Famous person", "Name","Animal (Plural)", "Celebrity", "Restaurant/Fastfood chain", "Junkfood (Plural)", "Candy (Plural)", "Name of movie"};

    ProgressBar prg;

    TextView textViewWord;

    String roundDisplay;
    /**
     * Number of completed clicks. It starts at 0 and reaches 17 when the paragraph is built.
     */
    int round;
    /**
     * Shown as 16 remaining at the start, yet seventeen clicks are needed, because the finish
     * check waits for totalRounds - round to reach -1.
     */
    int totalRounds;
    /**
     * Integer division makes 100/16 equal 6, so each click adds 6 to the bar.
     */
    int oriPrgValue;

    int prgValue;

    String text;

    AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);

        mAdView = (AdView) findViewById(R.id.adView5); // Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setTitle("Famous");

        round = 0;
        roundDisplay = "";
        totalRounds = 16;

        oriPrgValue = 100/totalRounds; // Progress bar value

        text = ""; // To store final output

        // Create objects
        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord = (EditText) findViewById(R.id.editTextWord);
        Button button = (Button) findViewById(R.id.buttonConfirm);
        final TextView sample = (TextView) findViewById(R.id.textViewSample);

        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // Root height minus the visible frame height is the covered part of the
                        // window. Above 215 pixels it is treated as the keyboard, and the samples
                        // shrink to size 0.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 215) { //keyboard visible
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        } else {
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });

        sample.setText("Famous"); // Inform user about what to write
        // words[0] is filled before any click chooses a prompt, so Noun is set here.
        textViewWord.setText(whatWords[0]); // Tell the user what word we need
        prg.setProgress(0); // Init progressbar
        roundDisplay = Integer.toString (totalRounds - round); // User output
        textViewRemaining.setText(roundDisplay);

        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Worked example: round 0 sets 6, round 1 sets 12 and round 15 sets 96. At
                        // round 16 the running sum would be 102, and the check below replaces it
                        // with 100.
                        if (round == 0) { // Progress bar
                            prgValue = 100 / totalRounds;
                        } else if (round > 0) {
                            prgValue = prgValue + oriPrgValue;
                        }
                        if (totalRounds - round == 0) {
                            prgValue = 100;
                        }
                        prg.setProgress(prgValue);
                        // Each branch is keyed on the round before it is incremented, so it sets
                        // the prompt for words[round+1]. Rounds 5, 7, 9 and 14 ask for Noun; 0 for
                        // Verb ending in -ing; 2 and 15 for Verb ending in -ed; 8 for Plural noun;
                        // 6 for Adjective; 1 for Animal (Plural); 3 for Celebrity; 4 for
                        // Restaurant/Fastfood chain; 10 for Junkfood (Plural); 11 for Candy
                        // (Plural); 12 for Name of movie; 13 for Game. Round 16, the last click,
                        // matches nothing.
                        if (round == 5 || round == 7 || round == 9 || round == 14) { // Pick the next word type
                            textViewWord.setText(whatWords[0]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[9]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[11]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[7]);
                        } else if (round == 2 || round == 15) {
                            textViewWord.setText(whatWords[12]);
                        } else if (round == 0) {
                            textViewWord.setText(whatWords[4]);
                        } else if (round == 8) {
                            textViewWord.setText(whatWords[1]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[10]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[8]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[13]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[14]);
                        } else if (round == 6) {
                            textViewWord.setText(whatWords[2]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[15]);
                        } else if (round == 1) {
                            textViewWord.setText(whatWords[16]);
                        } else if (round == 3) {
                            textViewWord.setText(whatWords[17]);
                        } else if (round == 4) {
                            textViewWord.setText(whatWords[18]);
                        }  else if (round == 10) {
                            textViewWord.setText(whatWords[19]);
                        } else if (round == 11) {
                            textViewWord.setText(whatWords[20]);
                        } else if (round == 12) {
                            textViewWord.setText(whatWords[21]);
                        } else if (round == 13) {
                            textViewWord.setText(whatWords[3]);
                        }

                        // Stored under the round before it is incremented, so this is the answer
                        // to the prompt shown before the click. An empty field stores an empty
                        // string.
                        words[round] = editTextWord.getText().toString(); // Add the input from the user to our list
                        editTextWord.setText(""); // Clear the editText field
                        round = round + 1; // Increase the round
                        // On the last click round becomes 17 and the difference is -1, so the
                        // display stays at 0.
                        if (totalRounds - round >= 0) {
                            roundDisplay = Integer.toString(totalRounds - round);
                        }
                        textViewRemaining.setText(roundDisplay);
                        // True only once, on the seventeenth click, when words[0] to words[16] are
                        // all set.
                        if (totalRounds - round == -1) {
                            // words[4] is the answer typed while Celebrity was shown, and it is
                            // inserted twice. Every other index from 0 to 16 is used once, in
                            // order.
                            text = "Today I went out of my " + words[0] +" to go " + words[1] + " and was mobbed by a huge crowd of " + words[2] + ". I " + words[3] + " to get out of there as fast as I could. I met up with " + words[4] + " and we went to eat at " + words[5] + ". We left there and went to the " + words[6] + " and saw something amazing. It was a large " + words[7] + " " + words[8] + " and we were in awe. Next, my " + words[9] + " came up to me and asked for my autograph and I gladly did so. " + words[4] + " and I went to my " + words[10] + " and had a sleepover. We ate " + words[11] + " and " + words[12] + ". We watched " + words[13] + " and played " + words[14] + ". Photographers tried to take pictures of us, but my " + words[15] + " kept them away. We had lots of fun and we " + words[16] + " all night long.";

                            // The paragraph travels under the TEXT_KEY extra. finish drops this
                            // activity so back does not return to a finished round.
                            Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                            intent.putExtra("TEXT_KEY", text);
                            startActivity(intent);
                            finish(); // Finish activity
                        }
                    }
                }
        );
    }

    /**
     * Matches the label's exact text. Most of this story's prompts, including Animal (Plural),
     * Celebrity, Restaurant/Fastfood chain, the two plural foods and Name of movie, fall through
     * to the generic message. Game and the verb prompts have their own text.
     */
    public void showInfo(View view) {
        String word = textViewWord.getText().toString();
        if (word.equals("Adjective")) {
            Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Noun")) {
            Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Plural noun")) {
            Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Verb ending in -ing") || word.equals("Verb ending in -ed") || word.equals("Verb")) {
            Snackbar.make(view, "Verb - An action (To walk, jumped or fighting)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Number")) {
            Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Game")) {
            Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, mario or tag)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (word.equals("Occupation")) {
            Snackbar.make(view, "Occupation - A job/Place of work (Salesmen, teacher or janitor", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else {
            Snackbar.make(view, "I don't have an explanation for \'" + word + "\' yet!", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }
}
