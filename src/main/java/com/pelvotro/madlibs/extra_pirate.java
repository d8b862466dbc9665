/*
 * Runs a fill-in-the-blanks pirate story. Each press of the confirm button stores the typed word
 * at words[round], advances a progress bar and a remaining-words counter, and changes the prompt
 * label to the word type wanted next. The shared counter round drives all of this, and the click
 * handler reads it before incrementing it. After fifteen confirmed entries the words are spliced
 * into a fixed story, which is passed to DisplayText under the key TEXT_KEY before this activity
 * finishes. A global-layout listener hides the two sample texts while the soft keyboard appears to
 * be open, and showInfo explains the current prompt in a Snackbar.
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

public class extra_pirate extends AppCompatActivity {

    // Array to store user inputs
    String[] words = new String[19];

    // Array of words that user is asked to provide
    String[] whatWords = {
            "Noun",             // 0
            "Plural noun",      // 1
            "Adjective",        // 2
            "Game",             // 3
            "Verb ending in -ing",  // 4
            "Plant",            // 5
            "Part of the body", // 6
            "A place",          // 7
            "Number",           // 8
            "Occupation",       // 9
            "Emotion",          // 10
            "Verb",             // 11
            "Verb ending in -ed",// 12
            "Something explosive",// 13
            "City",             // 14
            "Military Rank",    // 15
            "Adverb",           // 16
    };

    /**
     * Number of words confirmed so far. It is the index the next entry is written to in words, and
     * the value the prompt and progress logic switch on. It runs from 0 to 15, so the highest
     * index written is 14, inside the 19 slots of words.
     */
    int round;
    /**
     * Set to 14 in onCreate, yet the story takes 15 entries: the handler finishes only when
     * totalRounds - round reaches -1, that is when round hits 15.
     */
    int totalRounds;
    /**
     * Holds the last remaining-count text shown. It is only updated while the count is
     * non-negative, so after the final entry it keeps showing 0.
     */
    String roundDisplay;
    String text;

    /**
     * Progress bar value, accumulated across clicks in steps of oriPrgValue.
     */
    int prgValue;
    /**
     * Per-word progress step from integer division: 100 / 14 = 7, so the bar climbs 7, 14, ... 98
     * over the first 14 clicks and is forced to 100 on the 15th.
     */
    int oriPrgValue;

    ProgressBar prg;
    AdView mAdView;
    /**
     * Kept as a field because showInfo reads its current text to choose an explanation.
     */
    TextView textViewWord;


    /**
     * Sets up the views, the ad banner, the keyboard listener and the counters, then installs the
     * click handler that does all later work. The counters and labels must be set here before the
     * first click reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before any findViewById, which searches the content view set here.
        setContentView(R.layout.activity_one_character_vacation);

        // --- Ads Banner
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // --- End Ads Banner

        setTitle("Pirate");

        // round must start at 0 because it is the first array index written and the first case of
        // the prompt switch.
        round = 0;
        roundDisplay = "";
        totalRounds = 14;
        oriPrgValue = 100 / totalRounds;
        text = "";

        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord = (EditText) findViewById((R.id.editTextWord));

        Button button = (Button) findViewById(R.id.buttonConfirm);

        // Hides text "forexample" when keyboard is up.
        final TextView sample = (TextView) findViewById(R.id.textViewSample);
        // First child of the content frame, which is the root of the inflated layout; its visible
        // frame is measured to detect the keyboard.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);
        // Runs on every layout pass, so the sample texts are re-evaluated each time the keyboard
        // opens or closes.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                activityRootView.getWindowVisibleDisplayFrame(r);

                // Height hidden from the window: root view height minus visible frame height. For
                // example, a 1920 px root with a 1200 px visible frame gives 720, which is treated
                // as keyboard open.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

                // The 215 threshold is compared in raw pixels and is not scaled by screen density.
                // A text size of 0 collapses the text while the views stay in the layout.
                if (heightDiff > 215) {
                    // if more than 215 pixels, its probably a keyboard...
                    sample.setTextSize(0);
                    sample2.setTextSize(0);
                } else {
                    // 55 is in scaled pixels, the unit setTextSize(float) uses; the samples come
                    // back once the difference drops to 215 or less.
                    sample.setTextSize(55);
                    sample2.setTextSize(55);
                }
            }
        });
        // Sets header text
        sample.setText("Pirate");
        // Sets the first "What word do we want"
        textViewWord.setText(whatWords[0]);
        // Sets progress to 0
        prg.setProgress(0);
        // Sets "Remaining" to total rounds
        roundDisplay = Integer.toString(totalRounds - round);
        // Shows 14 at the start, although the finish check waits for 15 entries.
        textViewRemaining.setText(roundDisplay);


        // Button on click
        button.setOnClickListener(new View.OnClickListener() {
            // Handles one confirmed entry. Progress and the next prompt are chosen from round
            // before it is incremented, and the entry is saved at that same index, so these steps
            // must keep this order.
            @Override
            public void onClick(View v) {

                // --- Progress
                if (round == 0) {
                    // First click: 100 / 14 = 7.
                    prgValue = 100 / totalRounds;
                } else if (round > 0) {
                    prgValue = prgValue + oriPrgValue;
                }
                // True only on the 15th click (round 14). It replaces the accumulated 98 + 7 = 105
                // with exactly 100.
                if (totalRounds - round == 0) {
                    prgValue = 100;
                }
                prg.setProgress(prgValue);

                // --- Displays whatever the user needs to provide
                // (round 66 is never reached; those entries are unused here)
                if (round == 3 || round == 9 || round == 10 || round == 11 || round == 12) {
                    // The prompt set here is for the next entry, because the label already showed
                    // the current one. For example, at round 0 the user has just typed a Noun and
                    // is now asked for an Adjective. Round 14 matches no branch, which is harmless
                    // because that click finishes the story.
                    textViewWord.setText(whatWords[0]);
                } else if (round == 0 || round == 4) {
                    textViewWord.setText(whatWords[2]);
                } else if (round == 1) {
                    textViewWord.setText(whatWords[11]);
                } else if (round == 66 || round == 66) {
                    textViewWord.setText(whatWords[7]);
                } else if (round == 66) {
                    textViewWord.setText(whatWords[12]);
                } else if (round == 66) {
                    textViewWord.setText(whatWords[4]);
                } else if (round == 5 || round == 6 || round == 7) {
                    textViewWord.setText(whatWords[1]);
                } else if (round == 2) {
                    textViewWord.setText(whatWords[16]);
                } else if (round == 66) {
                    textViewWord.setText(whatWords[8]);
                } else if (round == 66) {
                    textViewWord.setText(whatWords[13]);
                } else if (round == 8 || round == 13) {
                    textViewWord.setText(whatWords[6]);
                }

                // --- Saves to string array
                words[round] = editTextWord.getText().toString();
                // The box is cleared after it is read so it is ready for the next word. An empty
                // entry is still saved as an empty string and leaves a gap in the story.
                editTextWord.setText("");

                // --- Advance round
                round++;

                // --- Remaining rounds display
                if (totalRounds - round >= 0) {
                    // This guard keeps the counter from showing -1 on the final click, when round
                    // becomes 15.
                    roundDisplay = Integer.toString(totalRounds - round);
                }
                textViewRemaining.setText(roundDisplay);

                // --- Finished?
                if (totalRounds - round == -1) {
                    // Sets the output text
                    text = "Ye can always pretend to be a bloodthirsty " +
                            words[0] +
                            ", threatening everyone by waving yer "+
                                    words[1] +
                            " sword in the air, but until ye learn to " +
                                    words[2] +
                            " like a pirate, ye'll never be " +
                            words[3] +
                            " accepted as an authentic " +
                            words[4] +
                            ". So here's what ye do: Cleverly work into yer daily conversations " +
                            words[5] +
                            " pirate phrases such as 'Ahoy there, " +
                            words[6] +
                            "', 'Avast, ye " +
                            words[7] +
                            "', and 'Shiver me " +
                            words[8] +
                            ".' Remember to drop all yer g's when ye say such words as sailin', spittin', and fightin'. This will give ye a/an " +
                            words[9] +
                            " start to being recognized as a swashbucklin' " +
                            words[10] +
                            ". Once ye have the lingo down pat, it helps to wear a three-cornered " +
                            words[11] +
                            " on year head, stash a/an " +
                            words[12] +
                            " in yer pants, and keep a/an " +
                            words[13] +
                            " perched atop yer " +
                            words[14] +
                    "" +
                            ". Aye, now ye be a real pirate!";

                    // starts DisplayText that displays the result text
                    Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                    // The story above uses words[0] to words[14] once each, in entry order, so
                    // changing the prompt sequence changes which blank each word fills.
                    intent.putExtra("TEXT_KEY", text);
                    // Finishing after startActivity drops this form from the back stack, so Back
                    // from the result does not return to a completed form.
                    startActivity(intent);

                    // Removes this activity from memory
                    finish();
                }
            }
        });
    }

    /**
     * Compares the prompt label with known word types and shows a long Snackbar for the match.
     * Labels without a case, such as "Part of the body", fall through to a generic message that
     * quotes the label. It reads textViewWord, so it relies on onCreate having run.
     */
    public void showInfo(View view) {
        String textAtCursor = textViewWord.getText().toString();

        if ("Adjective".equals(textAtCursor)){
            Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Noun".equals(textAtCursor)){
            Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Plural noun".equals(textAtCursor)){
            Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Verb ending in -ing".equals(textAtCursor) || "Verb ending in -ed".equals(textAtCursor) || "Verb".equals(textAtCursor)){
            // All three verb prompts share one explanation.
            Snackbar.make(view, "Verb - An action (To walk, jumped or fighting)", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Number".equals(textAtCursor)){
            Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Game".equals(textAtCursor)){
            Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, mario or tag)", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Occupation".equals(textAtCursor)){
            Snackbar.make(view, "Occupation - A job/Place of work (Salesmen, teacher or janitor", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Military Rank".equals(textAtCursor)){
            Snackbar.make(view, "Military Rank - Sergeant, Corporal, Lieutenant etc ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else if ("Adverb".equals(textAtCursor)){
            Snackbar.make(view, "Adverb - Modifies the meaning of an adjective (eg. gently, here, now) ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
        else {
            Snackbar.make(view, "I don't have an explanation for '" + textAtCursor + "' yet!", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
    }
}
