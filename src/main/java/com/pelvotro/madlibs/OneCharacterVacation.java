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

/**
 * Runs one fixed story: 19 prompts, answered one per button tap, then passes the finished text to
 * DisplayText.
 */
public class OneCharacterVacation extends AppCompatActivity {
    /**
     * One slot per answer, indexes 0 to 18. The taps fill it with round as the index, and the
     * story below reads every slot.
     */
    String[] words = new String[19];
    /**
     * Prompt labels, picked by index in the tap handler. Reordering this array changes which
     * prompt each round shows.
     */
    String whatWords[] = {"Noun", "Plural noun", "Adjective", "Game", "Verb ending in -ing", "Plant",
            "Part of the body", "A place", "Number"}; // The different prompts used.
    TextView textViewWord;
    String roundDisplay;
    ProgressBar prg;
    int prgValue;
    int round;
    int totalRounds;
    int oriPrgValue;
    String text;
    String evalue;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setTitle("Vacation"); // Title is the name of the game.
        round = 0; // Sets the starting position for the round based on how many words should be asked.
        roundDisplay = ""; // This is a string which changes every round based on how many rounds is left.
        // There are 18 rounds but 19 answers, because the tap that ends the game is the one with
        // round equal to 18.
        totalRounds = 18; // The total amount of rounds (amount of asked questions)
        // This is integer division: 100 / 18 = 5. The bar therefore steps 5, 10, ... 90, and the
        // last tap forces it to 100.
        oriPrgValue = 100 / totalRounds; //Makes sure the progressbar increases in the right manner
        text = ""; // Adds the text that goes with the madlib and the user choosen words to this string
        prg = (ProgressBar) findViewById(R.id.progressBar2); //Progressbar
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining); // Textview which displays the amounts of rounds left
        textViewWord = (TextView) findViewById(R.id.textViewWord); // Textview which displays the prompt
        final EditText editTextWord = (EditText) findViewById(R.id.editTextWord); // Edittext where user inputs word
        Button button = (Button) findViewById(R.id.buttonConfirm); // Button for confirming user input text
        final TextView sample = (TextView) findViewById(R.id.textViewSample); // The small text at the top that makes sure you know what game you're playing.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0); // The root view, used to tell if the keyboard is displayed.
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        // The difference is in pixels. A gap of more than 215 between the root
                        // height and the visible frame is taken to mean the soft keyboard is up.
                        if (heightDiff > 215) { // If keyboard is open, the textview on top disappears
                            // A text size of 0 hides the headers without changing the layout's
                            // visibility state.
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        } else { // Otherwise it will stay open
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });

        sample.setText("Vacation"); // Set textview to the name of this game
        // This is the prompt for words[0]. Each tap sets the prompt for the next slot, so the
        // label set at round r is for words[r + 1].
        textViewWord.setText(whatWords[2]); // Set the first promt word (Adjective).
        prg.setProgress(0);
        button.setOnClickListener(new View.OnClickListener() {

           @Override
           public void onClick(View v) {
               // If it is the fist round, then the progressbar value will get a diferent value than if its not the first round.
               if (round == 0) {
                   prgValue = 100 / totalRounds;
               } else if (round > 0) {
                   prgValue += oriPrgValue;
               }
               // If there is no more rounds, it the value set to 100
               if (totalRounds - round == 0){
                   prgValue = 100;
               }
               // Set the new progressvalue back onto the progressbar
               prg.setProgress(prgValue);


               // All the following code is responsible for change the prompt words.
               if (round == 0 || round == 15) {
                   textViewWord.setText(whatWords[2]);
               } else if (round == 1 || round == 2 || round == 10) {
                   textViewWord.setText(whatWords[0]);
               } else if (round == 3 || round == 5 || round == 8 || round == 17) {
                   textViewWord.setText(whatWords[1]);
               } else if (round == 4) {
                   textViewWord.setText(whatWords[3]);
               } else if (round == 6 || round == 9 || round ==14) {
                   textViewWord.setText(whatWords[4]);
               } else if (round == 11) {
                   textViewWord.setText(whatWords[5]);
               } else if (round == 12) {
                   textViewWord.setText(whatWords[6]);
               } else if (round == 13) {
                   textViewWord.setText(whatWords[7]);
               } else if (round == 16) {
                   textViewWord.setText(whatWords[8]);
               }
               // The answer is stored before round is incremented, so it lands in the slot whose
               // prompt was on screen.
               words[round] = editTextWord.getText().toString(); // Sets the current word choosen by the user into the words string array
               editTextWord.setText(""); // Resets the input user field.

               round++;

               // On the final tap, round becomes 19 and this test fails, so the display keeps
               // showing "0".
               if (totalRounds - round >= 0) { // If there is rounds left then the roundDisplay string is set to the number of rounds left
                   roundDisplay = Integer.toString(totalRounds - round);
               }
               textViewRemaining.setText(roundDisplay); // Changes the displayed text that tells the user how many rounds is left.
               // If there is no more rounds to play an intent will start this will the text and words that the user entered incorperated into it.
               if (totalRounds - round == -1) {
                   text = "A vacation is when you take a trip to some " + words[0] + " place with your " + words[1] + " family. Usually you go to some place that" +
                           " is near a/an " + words[2] + " or up on a/an " + words[3] + ". A good vacation place is one where you can ride " + words[4] +
                           " or play " + words[5] + " or go hunting for " + words[6] + ". I like to spend my time " + words[7] + " or " + words[8] + "." +
                           " When parents go on a vacation, they spend their time eating three " + words[9] + " a day, and fathers play golf, and mothers sit " +
                           "around " + words[10] + ". Last summer, my little brother fell in a/an " + words[11] + " and got poison " + words[12] + " all " +
                           "over his " + words[13] + ". My family is going to go to (the) "+ words[14] + ", and I will practice " + words[15] + "." +
                           " Parents need vacations more than kids because parents are always very " + words[16] + " and because they have to work " + words[17] +
                           " hours every day all year making enough " + words[18] + " to pay for the vacation." ;
                   Intent newIntent = new Intent(getApplicationContext(), DisplayText.class);
                   newIntent.putExtra("TEXT_KEY", text);
                   startActivity(newIntent);
                   // Finishing this activity removes it from the back stack, so Back from
                   // DisplayText does not return to a finished game.
                   finish();
               }
           }

        });
    }

    // This is code that can be placed in any activity to access see the user choosen prompt, and give the correct explenation to the user.
    public void showInfo(View view) {
        // The label is compared by content against the literals that whatWords holds. A label with
        // no match falls through to the generic message.
        String promptCheck = textViewWord.getText().toString();
        if (promptCheck.equals("Adjective")) {
            Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (promptCheck.equals("Noun")) {
            Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (promptCheck.equals("Plural noun")) {
            Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (promptCheck.equals("Verb ending in -ing") || promptCheck.equals("Verb ending in -ed")) {
            Snackbar.make(view, "Verb - An action (To walk, jumped or fighting" , Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if(promptCheck.equals("Number")){
            Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        } else if (promptCheck.equals("Game")){
            Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, Mario or Tag)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else {
            Snackbar.make(view, "I don't have an explanation for '" + promptCheck + "' yet!", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }
}
