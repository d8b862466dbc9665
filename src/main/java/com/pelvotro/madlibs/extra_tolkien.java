/*
 * Runs the same fill-in-the-words flow for a Tolkien story. Each confirm tap stores the typed word
 * under the current round, advances a progress bar and a remaining count, and sets the next prompt
 * from whatWords according to the round just finished. When round passes totalRounds, after the
 * seventh tap, words[0] to words[6] are spliced into a fixed text, sent to DisplayText as the
 * "TEXT_KEY" extra, and the activity finishes. A layout listener collapses two sample labels while
 * the soft keyboard is open, and showInfo explains the category on screen.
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

public class extra_tolkien extends AppCompatActivity {

    /**
     * The prompts actually shown come from indices 0, 1, 17 and 18. showInfo explains Noun and
     * Plural noun but falls back to its default text for Fruit and A weird word.
     */
    String [] whatWords = {"Noun","Plural noun","Adjective","Game","Verb ending in -ing","Plant",
    "Part of the body","A place","Number","Occupation","Emotion","Verb","Verb ending in -ed",
    "Something explosive","City","Military Rank","Adverb","Fruit","A weird word"};

    /**
     * Slots 0 to 6 are filled, one per tap, and all seven are read when the story is built.
     */
    String [] words = new String[19];
    int round;
    int totalRounds;
    String text;
    String roundDisplay;
    int prgValue;
    int oriPrgValue;
    ProgressBar prg;
    TextView textViewWord;
    AdView mAdView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);

        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setTitle("Tolkien");

        round = 0;
        roundDisplay="";
        // Six rounds give a progress step of 100 / 6 = 16. Seven words are still collected,
        // because the story waits for round to pass totalRounds.
        totalRounds = 6;
        oriPrgValue = 100 / totalRounds;
        text="";
        prg = (ProgressBar) findViewById(R.id.progressBar2);

        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord  = (EditText) findViewById(R.id.editTextWord);
        Button buttonConfirm = (Button) findViewById(R.id.buttonConfirm);

        final TextView sample = (TextView) findViewById(R.id.textViewSample);
        // Root of the inflated layout, measured against the visible window frame in the listener
        // below.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        // Hide the sample text while the soft keyboard takes up screen space
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

                        // A height loss over 215 px is read as the soft keyboard being open. For
                        // example, a 1920 px root with a visible frame from 63 to 1100 loses 883
                        // px, so the samples shrink to size 0; otherwise they return to 55 sp.
                        if (heightDiff > 215 ) {

                            sample.setTextSize(0);
                            sample2.setTextSize(0);

                        } else {

                            sample.setTextSize(55);
                            sample2.setTextSize(55);

                        }
                    }
                });

        sample.setText("Tolkien");
        // First prompt is whatWords[17], "Fruit"; it applies to words[0].
        textViewWord.setText(whatWords[17]);
        prg.setProgress(0);
        // Starts at 6 and counts down to 0 after the sixth tap; the seventh tap builds the story.
        roundDisplay = Integer.toString(totalRounds-round);
        textViewRemaining.setText(roundDisplay);






        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps at rounds 0 to 5 give 16, 32, 48, 64, 80 and 96, and the tap at round 6
                // sets 100.
                if (round == 0){
                    prgValue= 100/totalRounds;
                }
                else if(round>0)
                    prgValue = prgValue+oriPrgValue;

                if (totalRounds-round==0)
                    prgValue=100;

                prg.setProgress(prgValue);


                //Round er en over hover listnr
                if(round == 1 || round == 2 || round == 4 || round == 66){
                    // Sets the prompt for the next word from the round just stored: 0 gives Plural
                    // noun, 1 and 2 Noun, 3 Plural noun, 4 Noun and 5 A weird word; round 6
                    // matches nothing. Branches are tried in order, so round 1 is taken here and
                    // never reaches the Verb branch. Round never equals 66 in this handler.
                    textViewWord.setText(whatWords[0]);
                }
                else if(round == 66 || round == 66){
                    textViewWord.setText(whatWords[2]);
                }
                else if (round == 1 || round == 66 || round == 66){
                    textViewWord.setText(whatWords[11]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[7]);
                }
                else if(round == 66){
                    textViewWord.setText(whatWords[12]);
                }
                else if(round == 66){
                    textViewWord.setText(whatWords[4]);
                }
                else if(round==0 || round ==3 || round == 66){
                    textViewWord.setText(whatWords[1]);
                }
                else if (round == 66){
                    textViewWord.setText(whatWords[16]);
                }
                else if(round == 66){
                    textViewWord.setText(whatWords[8]);
                }
                else if (round == 66){
                    textViewWord.setText(whatWords[13]);
                }
                else if(round == 66 || round == 66 ){
                    textViewWord.setText(whatWords[17]);
                }
                else if (round == 5 || round == 66){
                    textViewWord.setText(whatWords[18]);
                }



                // Stored before round++, so the tap at round r fills words[r] and the last tap
                // fills words[6].
                words[round] = editTextWord.getText().toString();

                editTextWord.setText("");
                round++;

                // On the seventh tap the difference is -1, so the count stays at "0".
                if (totalRounds - round >= 0) roundDisplay = Integer.toString(totalRounds-round);
                textViewRemaining.setText(roundDisplay);


                // Round is 7 only after the seventh tap, the first point at which all seven slots
                // hold words.
                if (totalRounds - round == -1) {



                    // Gaps read words 0 to 6 by position, so changing the prompt order above
                    // changes which category lands in each gap.
                    text = "J.R.R Tolkien has been thrust into the " + words[0] +"-light yet again with the release of his famous trilogy 'Lord of the "
                            + words[1] + "' as a " + words[2] + " series. The three books, '" + words[3] + " of the Ring', 'The two " + words[4] +
                            ", and Return of the " + words[5] + ", are preceded by another book, 'The " + words[6] + ", which may also be filmed later on.";

                    // DisplayText receives the story under the "TEXT_KEY" extra.
                    Intent n = new Intent(getApplicationContext(), DisplayText.class);
                    n.putExtra("TEXT_KEY", text);
                    startActivity(n);

                    // Finishing drops the input screen, so Back from DisplayText skips it.
                    extra_tolkien.this.finish();



                }
            }
        });

    }


    /**
     * Reads the category shown in textViewWord and pops a long Snackbar anchored on view. The verb
     * variants share the Verb text, and unmatched categories, here Fruit and A weird word, get the
     * default message naming them.
     */
    public void showInfo(View view){

        String wordInfo = textViewWord.getText().toString();

        switch(wordInfo) {
            case "Adjective": Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Noun": Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Plural noun": Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Verb ending in -ing":
            case "Verb ending in -ed":
            case "Verb": Snackbar.make(view, "Verb - An action (To walk, jumped or fighting)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Number": Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Game": Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, mario or tag)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Occupation": Snackbar.make(view, "Occupation - A job/Place of work (Salesmen, teacher or janitor", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Military Rank": Snackbar.make(view, "Military Rank - Sergeant, Corporal, Lieutenant etc ", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;

            case "Adverb": Snackbar.make(view, "Adverb - Modifies the meaning of an adjective (eg. gently, here, now) ", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;


            default: Snackbar.make(view, "I don't have an explanation for '"+ wordInfo + "' yet!", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show(); break;
        }
    }

}
