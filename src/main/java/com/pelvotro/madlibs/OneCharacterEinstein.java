/*
 * Collects eighteen words from the user, one per button click, then places them into a block of
 * quoted sayings and passes the finished text to DisplayText. onCreate finds the views, starts a
 * banner ad request and registers two listeners. A layout listener hides the two sample labels
 * while the on-screen keyboard takes up space. A click listener drives the rounds: it advances the
 * shared round counter, progress value, remaining-count text and words array. showInfo reads
 * whatever prompt the label shows at that moment and explains it in a Snackbar.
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

public class OneCharacterEinstein extends AppCompatActivity {

    /**
     * Answers indexed by round. Only indices 0 to 17 are written and read, because the text is
     * built on the eighteenth click, so the last slot stays unset.
     */
    String words[] = new String[19];
    /**
     * Prompt labels picked by index in the click handler. The indices used there, not the order
     * here, decide what each round asks for, so reordering entries changes the prompts.
     */
    String whatWords[] = {"Noun", "Plural noun", "Adjective", "Game", "Verb ending in -ing", "Plant", "Body part", "A place", "Number", "Occupation", "Emotion", "Verb", "Verb ending in -ed", "Animal", "Famous person", "Name","Animal (Plural)", "Celebrity", "Restaurant/Fastfood chain", "Junkfood (Plural)", "Candy (Plural)", "Name of movie", "School subject"};

    ProgressBar prg;

    TextView textViewWord;

    String roundDisplay;
    /**
     * Number of completed clicks. It starts at 0 and reaches 18 when the text is built.
     */
    int round;
    /**
     * Shown as the remaining count at the start. One more click than this is needed, because the
     * finish check waits for totalRounds - round to reach -1.
     */
    int totalRounds;
    /**
     * Integer division makes 100/17 equal 5, so each click adds 5 to the bar until the last click
     * forces it to 100.
     */
    int oriPrgValue;

    /**
     * Running bar value carried from one click to the next.
     */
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

        setTitle("Einstein");

        round = 0;
        roundDisplay = "";
        totalRounds = 17;

        oriPrgValue = 100/totalRounds; // Progress bar value

        text = ""; // To store final output

        // Create objects
        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord = (EditText) findViewById(R.id.editTextWord);
        Button button = (Button) findViewById(R.id.buttonConfirm);
        final TextView sample = (TextView) findViewById(R.id.textViewSample);

        // The first child of the content frame is the root of the inflated layout. Its tree
        // observer fires on every layout pass, including the passes caused by the keyboard opening
        // or closing.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // Root height minus the visible frame height is the part of the window
                        // that is covered. For example, a 1920-pixel root with a 1100-pixel
                        // visible frame gives 820, which is above the 215 threshold.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 215) { //keyboard visible
                            // Size 0 hides both sample labels so the input stays in view while
                            // typing. The else branch restores them to 55, which setTextSize reads
                            // as scaled pixels by default.
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        } else {
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });

        sample.setText("Einstein"); // Inform user about what to write
        // words[0] is filled before any click has chosen a prompt, so the first prompt has to be
        // set here.
        textViewWord.setText(whatWords[2]); // Tell the user what word we need
        prg.setProgress(0); // Init progressbar
        // Shows 17 before the first click.
        roundDisplay = Integer.toString (totalRounds - round); // User output
        textViewRemaining.setText(roundDisplay);

        button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Worked example: round 0 sets 5, round 1 sets 10 and round 16 sets 85. At
                        // round 17 the check below replaces 90 with 100.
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
                        // the prompt for words[round+1]. Rounds 2, 3, 7, 9 and 13 ask for Noun; 8
                        // and 16 for Occupation; 10 for Verb; 15 for Body part; 14 for Verb ending
                        // in -ing; 1, 5 and 6 for Plural noun; 0, 4 and 12 for Adjective; 11 for
                        // School subject. Round 17, the last click, matches nothing and leaves the
                        // label as it is.
                        if (round == 2 || round == 3 || round == 7 || round == 9 || round == 13) { // Pick the next word type
                            textViewWord.setText(whatWords[0]);
                        } else if (round == 8 || round == 16) {
                            textViewWord.setText(whatWords[9]);
                        } else if (round == 10) {
                            textViewWord.setText(whatWords[11]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[7]);
                        } else if (round == 15) {
                            textViewWord.setText(whatWords[6]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[12]);
                        } else if (round == 14) {
                            textViewWord.setText(whatWords[4]);
                        } else if (round == 1 || round == 5 || round == 6) {
                            textViewWord.setText(whatWords[1]);
                        }else if (round == 60) {
                            textViewWord.setText(whatWords[10]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[8]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[13]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[14]);
                        } else if (round == 0 || round == 4 || round == 12) {
                            textViewWord.setText(whatWords[2]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[15]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[16]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[17]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[18]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[19]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[20]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[21]);
                        } else if (round == 60) {
                            textViewWord.setText(whatWords[3]);
                        } else if (round == 11) {
                            textViewWord.setText(whatWords[22]);
                        }

                        // The answer is stored after the label has changed but under the old
                        // round. The text typed for the prompt shown before this click therefore
                        // lands in words[round]. An empty field stores an empty string.
                        words[round] = editTextWord.getText().toString(); // Add the input from the user to our list
                        editTextWord.setText(""); // Clear the editText field
                        round = round + 1; // Increase the round
                        // On the last click round becomes 18 and the difference is -1, so the
                        // display keeps its previous value of 0.
                        if (totalRounds - round >= 0) {
                            roundDisplay = Integer.toString(totalRounds - round);
                        }
                        textViewRemaining.setText(roundDisplay);
                        // True only once, on the eighteenth click, when words[0] to words[17] are
                        // all set.
                        if (totalRounds - round == -1) {
                            // Each index from words[0] to words[17] is inserted exactly once, in
                            // order. The placeholder count has to match totalRounds, the size of
                            // words and the prompt mapping above.
                            text = "\"Any intelligent fool can make things "+words[0]+", more "+words[1]+", and more violent. It takes a touch of genius -- and a lot of "+words[2]+" -- to move in the opposite "+words[3]+".\"\n\n" +
                                    "\"Reality is merely a/an "+words[4]+", albeit a very "+words[5]+" one.\"\n\n" +
                                    "\"Great "+words[6]+" have often encountered violent opposition from weak "+words[7]+".\"\n\n" +
                                    "\"Technological progress is like a/an "+words[8]+" in the hands of a pathological "+words[9]+".\"\n\n" +
                                    "\"No, this "+words[10]+" won`t work... How on earth are you ever going to "+words[11]+" in terms of chemistry and "+words[12]+" so important a biological phenomenon as "+words[13]+" love?\"\n\n" +
                                    "\"The release of "+words[14]+" power has changed everything except our way of "+words[15]+"... the solution to this problem lies in the "+words[16]+" of mankind. If only I had known, I should have become a/an "+words[17]+".\"" +
                                    "\t";

                            // The finished text travels under the TEXT_KEY extra. finish removes
                            // this activity, so pressing back from DisplayText does not return to
                            // a spent round count.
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
     * Matches the label's exact text. Prompts with no branch here, such as Body part or School
     * subject, reach the last branch and are quoted back in the generic message. The three verb
     * prompts share one explanation.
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
