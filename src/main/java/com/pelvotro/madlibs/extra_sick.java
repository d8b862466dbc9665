/*
 * Runs a fill-in-the-words game for a sick-note story, showing one word category at a time. Each
 * confirm tap stores the typed word, advances a round counter, a progress bar and a remaining
 * count, and picks the next category from whatWords by the round just finished. So the prompt on
 * screen belongs to the word the next tap will store. After the tenth tap the ten stored words are
 * spliced into a fixed text and handed to DisplayText under the extra key "TEXT_KEY", and this
 * activity finishes. A layout listener collapses two sample labels while the soft keyboard is
 * open, and showInfo explains the category currently shown.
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

public class extra_sick extends AppCompatActivity {

    /**
     * Category labels used as prompts. The click handler and the first prompt pick them only by
     * index, while showInfo matches on their text. Reordering or renaming entries therefore
     * changes both the prompts and which explanations appear.
     */
    String [] whatWords = {"Noun","Plural noun","Adjective","Game","Verb ending in -ing","Plant",
    "Part of the body","A place","Number","Occupation","Emotion","Verb","Verb ending in -ed",
    "Something explosive","City","Military Rank","Adverb","Fruit","A weird word","Weapon plural",
    "Food plural","Animal plural","Verb ending in -s","Length of time","Last name","Illness"};

    /**
     * Typed words, indexed by the round in which they were confirmed; this activity fills and
     * reads only indices 0 to 9.
     */
    String [] words = new String[19];
    /**
     * Count of confirmed words; it also picks the storage slot and, through the if-chain, the next
     * prompt.
     */
    int round;
    /**
     * Set to 9, but the story is built only when round reaches totalRounds + 1, so ten words are
     * collected.
     */
    int totalRounds;
    String text;
    String roundDisplay;
    /**
     * Running progress percentage; it grows by oriPrgValue per tap and is forced to 100 on the
     * last tap.
     */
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
        setTitle("Sick note");

        round = 0;
        roundDisplay="";
        totalRounds = 9;
        // Integer division gives a progress step of 100 / 9 = 11.
        oriPrgValue = 100 / totalRounds;
        text="";
        prg = (ProgressBar) findViewById(R.id.progressBar2);

        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        final EditText editTextWord  = (EditText) findViewById(R.id.editTextWord);
        Button buttonConfirm = (Button) findViewById(R.id.buttonConfirm);

        final TextView sample = (TextView) findViewById(R.id.textViewSample);
        // First child of the content frame, which is the root of the inflated layout; its height
        // is compared with the visible window area in the listener below.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        // Hide the sample text while the soft keyboard takes up screen space
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // The full root height minus the visible window frame is the space covered
                        // by system UI such as the soft keyboard. For example, a 1920 px root with
                        // a visible frame from 63 to 1100 gives 1920 - 1037 = 883.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);

                        // More than 215 px hidden is taken as the keyboard being open. Text size 0
                        // collapses the sample labels so the input stays in view, and 55 sp
                        // restores them once the keyboard is closed.
                        if (heightDiff > 215 ) {

                            sample.setTextSize(0);
                            sample2.setTextSize(0);

                        } else {

                            sample.setTextSize(55);
                            sample2.setTextSize(55);

                        }
                    }
                });

        sample.setText("Sick note");
        // First prompt is whatWords[18], "A weird word"; it applies to words[0], which the first
        // tap stores.
        textViewWord.setText(whatWords[18]);
        prg.setProgress(0);
        // Shows 9 before any tap and reaches 0 after the ninth; the story appears after the tenth
        // tap.
        roundDisplay = Integer.toString(totalRounds-round);
        textViewRemaining.setText(roundDisplay);






        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps at rounds 0 to 8 give 11, 22, ... 99. The tap at round 9 meets totalRounds
                // - round == 0 and is set to 100, so the bar ends full despite the truncated step.
                if (round == 0){
                    prgValue= 100/totalRounds;
                }
                else if(round>0)
                    prgValue = prgValue+oriPrgValue;

                if (totalRounds-round==0)
                    prgValue=100;

                prg.setProgress(prgValue);


                //Entre 0 og 9 (inkl.)
                if(round == 66 || round == 66 || round == 66 || round == 66){
                    // Picks the prompt for the next word from the round just confirmed: 0 gives
                    // Last name, 1 Illness, 2 Plural noun, 3 and 4 Adjective, 5 A weird word, 6 A
                    // place, 7 Number and 8 Adjective. At round 9 no branch matches and the prompt
                    // is left as is. Terms comparing round with 66 never hold, because round stays
                    // between 0 and 9 in this handler.
                    textViewWord.setText(whatWords[0]);
                }
                else if(round == 3 || round == 4 || round == 8 || round == 66){
                    textViewWord.setText(whatWords[2]);
                }
                else if (round == 66 || round == 66 || round == 66){
                    textViewWord.setText(whatWords[11]);
                }
                else if (round == 6 || round == 66){
                    textViewWord.setText(whatWords[7]);
                }
                else if(round == 66){
                    textViewWord.setText(whatWords[12]);
                }
                else if(round == 66){
                    textViewWord.setText(whatWords[4]);
                }
                else if(round == 2 || round == 66 || round == 66){
                    textViewWord.setText(whatWords[1]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[16]);
                }
                else if(round == 7 || round == 66){
                    textViewWord.setText(whatWords[8]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[13]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[17]);
                }
                else if(round == 5 || round == 66){
                    textViewWord.setText(whatWords[18]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[19]);
                }
                else if(round == 66 || round == 66){
                    textViewWord.setText(whatWords[20]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[21]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[22]);
                }
                else if (round == 66 || round == 66){
                    textViewWord.setText(whatWords[23]);
                }
                else if (round == 0 || round == 66) {
                    textViewWord.setText(whatWords[24]);
                }
                else if (round == 1 || round == 66) {
                    textViewWord.setText(whatWords[25]);
                }

                // Stored before round is incremented, so the tap at round r fills words[r]. An
                // empty field stores an empty string.
                words[round] = editTextWord.getText().toString();

                editTextWord.setText("");
                round++;

                // On the tenth tap the difference is -1, so roundDisplay keeps "0" and the count
                // never shows a negative number.
                if (totalRounds - round >= 0) roundDisplay = Integer.toString(totalRounds-round);
                textViewRemaining.setText(roundDisplay);


                // True only after the tenth tap, when round has become 10 and words[0] to words[9]
                // are all stored.
                if (totalRounds - round == -1) {


                    // Each gap reads a fixed index, so the prompt order chosen above decides which
                    // category fills which gap.
                    text = words[0] + " " + words[1] + " will not be attending school today. He/she has come down with a case of "
                            + words[2] + " and has horrible " + words[3] + " a/an " + words[4] + " fever. We have made an appointment with the " +
                            words[5] + " Dr. " + words[6] + ", who studied for many years in " + words[7] + " and has " + words[8] +
                            " degrees in pediatrics. He will send you all the information you need. Thank you. Sincerely Mrs. " + words[9] + "." ;

                    // The story reaches DisplayText as the string extra "TEXT_KEY", and the
                    // receiving side must read that same key.
                    Intent n = new Intent(getApplicationContext(), DisplayText.class);
                    n.putExtra("TEXT_KEY", text);
                    startActivity(n);

                    // Finishing removes the input screen from the back stack, so Back from
                    // DisplayText does not return to the filled-in form.
                    extra_sick.this.finish();



                }
            }
        });

    }


    /**
     * Shows a long Snackbar anchored on view that explains the category currently in textViewWord.
     * The two verb variants fall through to the Verb text. Categories without a case, such as Last
     * name, Illness, A place or A weird word, get the default message naming them.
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
