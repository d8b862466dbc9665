/*
 * Runs the Olympics word game: the user types fifteen words one at a time against part-of-speech
 * prompts, and the finished story goes to DisplayText. onCreate loads a banner ad, sets up the
 * views and registers two listeners. The confirm-button listener does all the game work through
 * the shared fields round, prgValue and words: it moves the progress bar, picks the next prompt,
 * stores each input and, after the last one, builds the story. A layout listener hides the sample
 * headings while the soft keyboard seems open, and showInfo explains whatever prompt is currently
 * shown.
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

public class extra_olympics extends AppCompatActivity {
    String text;
    /**
     * Holds one entry per round; rounds 0 to 14 fill indexes 0 to 14, so fifteen of the nineteen
     * slots are used and the story reads only those.
     */
    String[] words = new String[19];
    /**
     * round counts confirmed words and is the index into words; prgValue is the running bar value,
     * grown by oriPrgValue on each click.
     */
    int round, oriPrgValue, totalRounds, prgValue;
    String roundDisplay;
    ProgressBar prg;
    TextView textViewWord;
    AdView mAdView;
    /**
     * Prompt labels, looked up by index in the click handler; showInfo matches these exact
     * strings, so renaming one changes which explanation it finds.
     */
    String[] whatWords = {"Noun","Plural noun","Adjective","Game","Verb ending in -ing", "Plant", "Part of the body" ,"A place","Number","Occupation","Emotion","Verb","Verb ending in -ed", "Something explosive", "City", "Military Rank", "Adverb", "Fruit", "A weird word", "Weapon plural", "Food plural", "Animal plural", "Verb ending in -s","Length of time"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);
        mAdView = findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        setTitle("Olympics");
        round =0;
        roundDisplay = "";
        totalRounds = 14;
        // Integer division: 100 / 14 gives 7, so after n clicks the bar shows 7n (98 after the
        // fourteenth) until the last click forces 100.
        oriPrgValue = 100 / totalRounds; //find each round to set the prograssbar appropiately
        text = "";
        prg = (ProgressBar) findViewById(R.id.progressBar2);
        final TextView textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining); // set the numerical value remaining of progressbar
        textViewWord = (TextView) findViewById(R.id.textViewWord); // set the test prompt for user input
        final EditText editTextWord = (EditText) findViewById(R.id.editTextWord);
        Button button = (Button) findViewById(R.id.buttonConfirm);
        final TextView sample = (TextView) findViewById(R.id.textViewSample);
        // Root of the inflated layout, whose height is compared with the visible window frame in
        // the layout listener.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0); // used to find if keyboard is active
        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // The visible frame shrinks when the soft keyboard covers the window, so
                        // root height minus frame height approximates the keyboard height in
                        // pixels.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 215 ) { // if more than 215 pixels, its probably a keyboard...
                            // Size 0 hides both headings so the prompt and input field stay
                            // visible above the keyboard; size 55 restores them once it is gone.
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        }else {
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });
        sample.setText("Olympics");
        // The first prompt is set here because the click handler always chooses the prompt for the
        // following word, never the current one.
        textViewWord.setText(whatWords[0]);
        prg.setProgress(0);
        // Starts at 14 while fifteen words are asked for, so it reads 0 during the last entry.
        roundDisplay = Integer.toString(totalRounds-round);
        textViewRemaining.setText(roundDisplay);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { // when user clicks on the confirm button
                // Round 0 sets the bar to one step; each later round adds another step to the
                // previous value.
                if(round == 0){ // find progress percentage
                    prgValue = 100 / totalRounds;
                }else if (round > 0){
                    prgValue = prgValue + oriPrgValue;
                }
                // On the fifteenth click (round 14) the bar is forced to 100, covering the
                // remainder lost to integer division.
                if (totalRounds - round == 0)
                    prgValue = 100;
                prg.setProgress(prgValue); // update progress bar
                // The prompt chosen during round r describes words[r + 1], the next input. Round 0
                // shows Adverb, 1 and 4 Number, 2 Animal plural, 3, 6, 7 and 10 Adjective, and 5
                // and 11 Noun. Round 8 shows Verb ending in -ing, 9 Verb ending in -s, 12 Verb
                // ending in -ed and 13 Length of time. Round 14 matches no branch, so the last
                // click leaves the prompt unchanged.
                if(round==5 || round == 11 || round == 66 || round == 66) // then set textviewword
                    textViewWord.setText(whatWords[0]);
                else
                if(round==3 || round == 6 || round == 7 || round == 10)
                    textViewWord.setText(whatWords[2]);
                else
                if (round == 66 || round == 66 || round == 66)
                    textViewWord.setText(whatWords[11]);
                else
                    if (round == 66 || round == 66)
                        textViewWord.setText(whatWords[7]);
                        else
                if(round == 12)
                    textViewWord.setText(whatWords[12]);
                    else
                        if(round == 8)
                            textViewWord.setText(whatWords[4]);
                        else
                        if(round == 66 || round == 66 || round == 66)
                            textViewWord.setText(whatWords[1]);
                        else
                            if(round == 0 || round == 66)
                                textViewWord.setText(whatWords[16]);
                            else
                                if(round == 1 || round == 4)
                                    textViewWord.setText(whatWords[8]);
                                    else
                                        if(round == 66)
                                            textViewWord.setText(whatWords[13]);
                                            else
                                                if(round == 66 || round == 66)
                                                    textViewWord.setText(whatWords[17]);
                                                    else
                                                        if(round == 66 || round == 66)
                                                            textViewWord.setText(whatWords[18]);
                                                            else
                                                                if(round == 66 || round == 66)
                                                                    textViewWord.setText(whatWords[19]);
                                                                else
                                                                    if(round == 66 || round == 66)
                                                                        textViewWord.setText(whatWords[20]);
                                                                    else
                                                                    if(round == 2 || round == 66)
                                                                        textViewWord.setText(whatWords[21]);
                                                                        else
                                                                            if(round == 9 || round == 66)
                                                                                textViewWord.setText(whatWords[22]);
                                                                                else
                                                                                    if(round == 13 || round == 66)
                                                                                        textViewWord.setText(whatWords[23]);
                // Stored after the prompt changes, so the text typed under the old prompt lands at
                // the current round index; clearing the field readies it for the next word.
                words[round] = editTextWord.getText().toString(); //add round input to array for later
                editTextWord.setText("");
                round++;
                // After the last click round is 15 and the difference is -1, so the display keeps
                // its previous 0 instead of showing a negative count.
                if (totalRounds - round >= 0) //update remaining word count
                    roundDisplay = Integer.toString(totalRounds-round);
                textViewRemaining.setText(roundDisplay);
                // True only on the click that stores words[14]; every earlier click just advances
                // the round.
                if (totalRounds - round == -1) {
                    // Words are placed by index, some more than once: words[0] and words[7] three
                    // times each and words[6] four times, so one entry fills several places in the
                    // story.
                    text = "New to this year to the olympics is the sport of "+words[0] + " tag. People "+words[1]+" compare this sport to that of the "+words[2]+" meter relay. The sport is played where four "+words[3]+" are each given a standard "+words[0]+" with voice mail access in seperate "+words[4]+" rooms from the other players. Each of the team members on a team is given "+words[5]+" words on a "+words[6]+". The timer starts when the "+words[7]+" player on a team picks up the "+words[0]+" to leave a voice mail for the "+words[8]+" person, "+words[9]+" the first word on the "+words[6]+". As the event progresses, each person with "+ words[10] +" one word from their "+words[6]+", until finally the "+words[11]+" person has left a voice mail for the "+words[7]+" person with all of the words on it. At this point, the "+words[7]+" person must type the "+words[6]+" of words into a "+words[12]+" and submit it to the judges. The score is "+words[13]+" upon speed and accuracy, with a "+words[14]+" handicap for every incorrect word at the end.";
                    // The story travels under TEXT_KEY; finish() afterwards removes this activity,
                    // so Back does not return to a finished game.
                    Intent intent = new Intent(getApplicationContext(), DisplayText.class); //start display text activity
                    intent.putExtra("TEXT_KEY", text);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    /**
     * Picks an explanation by exact, case-sensitive match on the prompt label now shown and shows
     * it in a long Snackbar made from the given view.
     */
    public void showInfo(View view) { // displays the infor of the current textviewword
        String text = textViewWord.getText().toString();
        if (text.equals("Adjective")){
            Snackbar.make(view, "Adjective - Describes an object (Big, blue or sparkly)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
            if ((text.equals("Noun"))){
                Snackbar.make(view, "Noun - An object (Car, house or tree)", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }else
        if ((text.equals("Plural noun"))){
            Snackbar.make(view, "Plural noun - Two or more objects (Cars, houses or trees)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Verb ending in -ing")) || (text.equals("Verb ending in -ed")) || (text.equals("Verb"))){
            // All three listed verb prompts share one explanation; Verb ending in -s is not listed
            // and falls to the default message.
            Snackbar.make(view, "Verb - An action (To walk, jumped or fighting)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Number"))){
            Snackbar.make(view, "Number - {1,2,3,4,5...}", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Game"))){
            Snackbar.make(view, "Game - Videogame, boardgame etc (Chess, mario or tag)", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Occupation"))){
            Snackbar.make(view, "Occupation - A job/Place of work (Salesmen, teacher or janitor", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Military Rank"))){
            Snackbar.make(view, "Military Rank - Sergeant, Corporal, Lieutenant etc ", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
        if ((text.equals("Adverb"))){
            Snackbar.make(view, "Adverb - Modifies the meaning of an adjective (eg. gently, here, now) ", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }else
         {
            // Any other label, such as Length of time or Animal plural, gets a generic message
            // quoting the label.
            Snackbar.make(view, "I don't have an explanation for '"+text+"' yet!", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }
}
