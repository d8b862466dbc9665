package com.pelvotro.madlibs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
 * Runs a fixed story. The words array is both the prompt list and the answer store.
 */
public class OneCharacterWar extends AppCompatActivity {
    /**
     * This initial array is replaced in onCreate before any use.
     */
    String[] words = new String[19];
    TextView textViewWord;
    String roundDisplay;
    ProgressBar prg;
    int prgValue;
    int round;
    int totalRounds;
    int oriPrgValue;
    String text;
    AdView mAdView;
    String textName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textName = "War";
        setTitle(textName); // Title is the name of the game.
        // Slot 0 is an empty placeholder, because the first prompt ("Noun") is set directly. Slots
        // 1 to 8 hold the labels for the following answers.
        words = new String[]{"","Noun", "Noun", "Occupation", "Verb", "Place", "Noun(Plural)", "Noun", "Emotion"};
        round = 0; // Sets the starting position for the round based on how many words should be asked.
        roundDisplay = ""; // This is a string which changes every round based on how many rounds is left.
        // There are 8 rounds but 9 answers, because answers are taken at rounds 0 through 8.
        totalRounds = words.length -1; // The total amount of rounds (amount of asked questions)
        // 100 / 8 = 12, so the bar steps 12, 24, ... and is forced to 100 on the round-8 tap.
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
                        if (heightDiff > dpToPx(getApplicationContext(), 215)) { // If keyboard is open, the textview on top disappears
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        } else { // Otherwise it will stay open
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });
        sample.setText(textName);
        prg.setProgress(0);
        roundDisplay = Integer.toString(totalRounds - round);
        textViewRemaining.setText(roundDisplay);
        textViewWord.setText("Noun"); // Set the first promt word (Noun).
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If it is the fist round, then the progressbar value will get a diferent value than if its not the first round.
                if (round == 0) {
                    prgValue = 100 / totalRounds;
                } else if (round > 0) {
                    prgValue += oriPrgValue;
                }
                if (totalRounds - round == 0) {
                    prgValue = 100;
                }
                prg.setProgress(prgValue);

                // With 8 rounds this condition always holds, so every tap runs the inner bounds
                // check.
                if (round != 0 || (round < totalRounds - 1)) {
                    if (round >= 0 && round < words.length-1) {
                        // The label for the next slot is read before that slot is overwritten by
                        // the next tap. If the store below moved ahead of this line, the label
                        // would be lost.
                        textViewWord.setText(words[round+1]); // Set the next prompt word.
                    }
                }
                // Slot round is replaced by the user's answer. Its label was already shown on the
                // previous tap.
                words[round] = editTextWord.getText().toString(); // Sets the current word choosen by the user into the words string array
                editTextWord.setText(""); // Resets the input user field.

                round++;

                if (totalRounds - round >= 0) { // If there is rounds left then the roundDisplay string is set to the number of rounds left
                    roundDisplay = Integer.toString(totalRounds - round);
                }
                textViewRemaining.setText(roundDisplay); // Changes the displayed text that tells the user how many rounds is left.
                // If there is no more rounds to play an intent will start this will the text and words that the user entered incorperated into it.
                if (totalRounds - round == -1) {
                    // words[5] fills three places, so one answer is reused.
                    text = "It was during the battle of " + words[0] + " when I was running through a "+
                            words[1] + " when a " + words[2] +" went off right next to my " +
                            "platoon. Our " + words[3] + " yelled for us to "+ words[4] +" to the " +
                            "nearest " + words[5] + " we could find. When we got to (the) "+
                            words[5] + " we started a fire. As we were starting the fire the " +
                            "enemy saw the smoke from the fire and started shooting "+ words[6] +
                            " at us. We all quickly ducked behind the "+ words[7] + " at (the) " +
                            words[5] + " and returned fire. We quickly eliminated the enemy and were " +
                            words[8] +" that we had won the battle.";
                    Intent newIntent = new Intent(getApplicationContext(), DisplayText.class);
                    newIntent.putExtra("TEXT_KEY", text);
                    startActivity(newIntent);
                    finish();
                }
            }

        });
    }
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    // This is code that can be placed in any activity to access see the user choosen prompt, and give the correct explenation to the user.
    public void showInfo(View view) {
        String promptCheck = textViewWord.getText().toString();
        // The raw label is passed on, including forms such as "Noun(Plural)".
        FourCharacter.DisplayInfo(promptCheck, view);
    }
}
