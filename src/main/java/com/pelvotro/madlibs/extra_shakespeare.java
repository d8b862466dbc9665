/*
 * Runs a fill-in-the-blanks parody of a Shakespeare soliloquy, driven by the shared counter round.
 * Each confirm press stores the typed word at words[round], moves the progress bar and remaining
 * counter forward, and changes the prompt label to the word type wanted next. The story takes
 * sixteen entries, collected as round goes from 0 to 15, and some entries are placed in it more
 * than once. When the last entry is in, the story is built, handed to DisplayText under TEXT_KEY,
 * and this activity finishes. A global-layout listener hides the sample texts while the keyboard
 * seems open, and showInfo explains the current prompt.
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

public class extra_shakespeare extends AppCompatActivity {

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
            "Fruit",            // 17
            "A weird word",     // 18
            "Weapon plural",    // 19
            "Food plural"     // 20
    };
    // Array to store user inputs
    String[] words = new String[19];

    /**
     * Entries confirmed so far, and the index of the next one in words. It reaches 16, so the
     * highest index written is 15, within the 19 slots of words.
     */
    int round;
    /**
     * Set to 15, while the handler collects 16 entries: it finishes only when totalRounds - round
     * is -1, that is when round hits 16.
     */
    int totalRounds;
    /**
     * Last remaining-count text shown; it stops changing once the count would go negative, so it
     * ends at 0.
     */
    String roundDisplay;
    String text;

    /**
     * Progress bar value, grown by oriPrgValue on each click after the first.
     */
    int prgValue;
    /**
     * Integer division gives 100 / 15 = 6, so the bar reads 6, 12, ... 90 after 15 clicks and
     * jumps to 100 on the 16th.
     */
    int oriPrgValue;

    ProgressBar prg;
    AdView mAdView;
    /**
     * Field because showInfo looks at its current text.
     */
    TextView textViewWord;


    /**
     * Sets up views, ad banner, keyboard listener and counters, then installs the click handler
     * that carries the rest of the flow. Every counter must be initialised here because the
     * handler reads them on its first run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed before the findViewById calls below, which search this content view.
        setContentView(R.layout.activity_one_character_vacation);

        // --- Ads Banner
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // --- End Ads Banner

        setTitle("Shakespeare");

        // round starts at 0 because it is the first index written into words and the first case of
        // the prompt switch.
        round = 0;
        roundDisplay = "";
        totalRounds = 15;
        oriPrgValue = 100 / totalRounds;
        text = "";

        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord = (EditText) findViewById((R.id.editTextWord));

        Button button = (Button) findViewById(R.id.buttonConfirm);

        // Hides text "forexample" when keyboard is up.
        final TextView sample = (TextView) findViewById(R.id.textViewSample);
        // Root of the inflated layout; its visible frame is compared with the full root height to
        // detect the keyboard.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);
        // Fires on every layout pass, so the samples are resized whenever the keyboard opens or
        // closes.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                activityRootView.getWindowVisibleDisplayFrame(r);

                // Hidden height is the root height minus the visible frame height. For example, a
                // 1920 px root with a 1300 px visible frame gives 620, above 215, so the samples
                // shrink to 0.
                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

                // The threshold is in raw pixels, not scaled by density. A text size of 0
                // collapses the text but keeps the views in place.
                if (heightDiff > 215) {
                    // if more than 215 pixels, its probably a keyboard...
                    sample.setTextSize(0);
                    sample2.setTextSize(0);
                } else {
                    // 55 scaled pixels restores the samples when the difference is 215 or less.
                    sample.setTextSize(55);
                    sample2.setTextSize(55);
                }
            }
        });
        // Sets header text
        sample.setText("Shakespeare");
        // Sets the first "What word do we want"
        textViewWord.setText(whatWords[11]);
        // Sets progress to 0
        prg.setProgress(0);
        // Sets "Remaining" to total rounds
        roundDisplay = Integer.toString(totalRounds - round);
        // Shows 15 at first, while the finish check waits for 16 entries.
        textViewRemaining.setText(roundDisplay);


        // Button on click
        button.setOnClickListener(new View.OnClickListener() {
            // Processes one entry. Progress and the next prompt are computed from round before it
            // is incremented, and the input is stored at that same index, so these steps depend on
            // this order.
            @Override
            public void onClick(View v) {

                // --- Progress
                if (round == 0) {
                    // First click: 100 / 15 = 6.
                    prgValue = 100 / totalRounds;
                } else if (round > 0) {
                    prgValue = prgValue + oriPrgValue;
                }
                // True only on the 16th click (round 15). The accumulated 90 + 6 = 96 is replaced
                // by 100 so the bar ends full.
                if (totalRounds - round == 0) {
                    prgValue = 100;
                }
                prg.setProgress(prgValue);

                // --- Displays whatever the user needs to provide
                // (round 66 is never reached; those entries are unused here)
                if (round == 5 || round == 9 || round == 11 || round == 13) {
                    // Each branch sets the prompt for the next entry, since the label already
                    // shows the current one. At round 0 the user has typed the Verb shown by
                    // onCreate and is now asked for an Adjective. Round 15 matches no branch
                    // because that click ends the story.
                    textViewWord.setText(whatWords[0]);
                } else if (round == 0 || round == 4 || round == 8 || round == 14) {
                    textViewWord.setText(whatWords[2]);
                } else if (round == 1 || round == 7 || round == 10) {
                    textViewWord.setText(whatWords[11]);
                }
                else if (round == 66 || round == 66) {
                    textViewWord.setText(whatWords[7]);
                }
                else if (round == 12) {
                    // Round 12 asks for a past-tense verb, which becomes the 14th entry,
                    // words[13].
                    textViewWord.setText(whatWords[12]);
                }
                else if (round == 66) {
                    textViewWord.setText(whatWords[4]);
                }
                else if (round == 2 || round == 66 || round == 66) {
                    textViewWord.setText(whatWords[1]);
                }
                else if (round == 66) {
                    textViewWord.setText(whatWords[16]);
                }
                else if (round == 66) {
                    textViewWord.setText(whatWords[8]);
                }
                else if (round == 66) {
                    textViewWord.setText(whatWords[13]);
                }
                else if (round == 66 || round == 66) {
                    textViewWord.setText(whatWords[17]);
                }
                else if (round == 66 || round == 66) {
                    textViewWord.setText(whatWords[18]);
                }
                else if (round == 3 || round == 66) {
                    // showInfo has no case for "Weapon plural" or "Food plural", so these prompts
                    // get its generic message.
                    textViewWord.setText(whatWords[19]);
                }
                else if (round == 6 || round == 66) {
                    textViewWord.setText(whatWords[20]);
                }

                // --- Saves to string array
                words[round] = editTextWord.getText().toString();
                // Clearing the box after reading it prepares it for the next word. An empty box
                // still stores an empty string, which leaves a gap in the story.
                editTextWord.setText("");

                // --- Advance round
                round++;

                // --- Remaining rounds display
                if (totalRounds - round >= 0) {
                    // Guard prevents -1 from being shown after the 16th click.
                    roundDisplay = Integer.toString(totalRounds - round);
                }
                textViewRemaining.setText(roundDisplay);

                // --- Finished?
                if (totalRounds - round == -1) {
                    // Sets the output text
                    text = "To " +
                            words[0] +
                            ", or not to " +
                            (words[0] +
                                    ", --that is the question:-- Wether 'tis  more " +
                                    words[1] +
                                    "" +
                                    " in the mind to " +
                                    words[2] +
                                    ". The " +
                                    words[3] +
                                    " and " +
                                    words[4] +
                                    " of " +
                                    words[5] +
                                    " fortune. Or to take " +
                                    words[6] +
                                    " against a sea of " +
                                    words[7] +
                                    ", And by opposing end them?--To die,--to " +
                                    words[8] +
                                    ", -- No more; and by a " +
                                    words[8] +
                                    " to say we end. The heartache, and the thousand " +
                                    words[9] +
                                    " shocks. That felsh is heir to,--'tis a " +
                                    words[10] +
                                    ". Devoutly to be wish'd. To die,--to " +
                                    words[11] +
                                    "" +
                                    " To " +
                                    words[11]+
                                    "! perchance to dream:--ay, there's the " +
                                    words[12] +
                                    "; " +
                                    "For in that " +
                                    words[11] +
                                    " of death what dreams may come, when we have " +
                                    words[13] +
                                    " off this mortal " +
                                    words[14] +
                                    ", Must give us pause: there's the respect that makes calamity of so " +
                                    words[15] +
                                            " life..."
                    );

                    // starts DisplayText that displays the result text
                    Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                    // The story above reuses entries: words[0] and words[8] appear twice and
                    // words[11] three times, so those answers fill several blanks. The inner
                    // parentheses only group the concatenation.
                    intent.putExtra("TEXT_KEY", text);
                    // After this start, finish drops the form from the back stack, so Back from
                    // the result does not return here.
                    startActivity(intent);

                    // Removes this activity from memory
                    finish();
                }
            }
        });
    }

    /**
     * Matches the prompt label against known word types and shows a long Snackbar. Any other
     * label, such as "Fruit" or "Weapon plural", gets a generic message that quotes it. It relies
     * on textViewWord, which is assigned in onCreate.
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
            // The three verb forms share this single explanation.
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
