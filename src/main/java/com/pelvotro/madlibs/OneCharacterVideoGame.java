package com.pelvotro.madlibs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds its prompts from the quoted segments of text. Prompts that end in the same digit share
 * one answer, and that prompt is asked only once.
 */
public class OneCharacterVideoGame extends AppCompatActivity {
    String[] words;
    String wordAmount;
    String[] typedWords;
    TextView textViewWord;
    String roundDisplay;
    ProgressBar prg;
    EditText editTextWord;
    TextView textViewRemaining;
    int prgValue;
    int round;
    int totalRounds;
    int oriPrgValue;
    String text;
    AdView mAdView;
    String textName;
    List<String> wordsFound;
    Boolean duplicateFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);
        text = "";
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textName = "Video game";
        setTitle(textName); // Title is the name of the game.
        duplicateFound = false;
        wordsFound = new ArrayList<String>();

        //Choose the text here
        text = "In \"Girl's Name 1\": \"Noun\" of Time you play as \"Boy's Name\", a young boy who has no \"Noun\". In this adventure, he with his trusty \"Noun\" and many other \"Noun Plural\" from his inventory. He travels through time working with \"Animal Plural\" and \"Animal Plural\" to \"Verb\" the \"Adjective\" \"Noun\" and \"Verb\" \"Girl's Name 1\", the \"Adjective\" princess. ";


        // Each quoted segment becomes one prompt, in order of appearance. This text yields 14
        // prompts, and "Girl's Name 1" appears twice.
        words = PickWords(text);

        wordAmount = words.length+"";
                Log.d("HERE", wordAmount);

        for (int i= 0; i < words.length; i++){
                Log.d("HERE", words[i]);
              }

        // One answer per prompt, at the same index as words.
        typedWords = new String[words.length];

        round = 0; // Sets the starting position for the round based on how many words should be asked.
        roundDisplay = ""; // This is a string which changes every round based on how many rounds is left.
        // The text needs at least two quoted segments. With one, totalRounds is 0 and the division
        // below throws.
        totalRounds = (words.length)-1; // The total amount of rounds (amount of asked questions)
        // 100 / 13 = 7 in integer arithmetic. The final tap forces the bar to 100.
        oriPrgValue = 100 / totalRounds; //Makes sure the progressbar increases in the right manner
        prg = (ProgressBar) findViewById(R.id.progressBar2); //Progressbar
        textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining); // Textview which displays the amounts of rounds left
        textViewWord = (TextView) findViewById(R.id.textViewWord); // Textview which displays the prompt
        editTextWord = (EditText) findViewById(R.id.editTextWord); // Edittext where user inputs word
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
        roundDisplay = Integer.toString(totalRounds - round); // Displays how many rounds there is left.
        textViewRemaining.setText(roundDisplay);
        String capitalizedWord = words[0].substring(0, 1).toUpperCase() + // Makes the first letter uppercase
                words[0].substring(1); //  adds the rest of the string using substring()
        textViewWord.setText(capitalizedWord);  // Set the first prompt word.
        // This seeds the seen list, so a later repeat of the first prompt is recognised when it
        // ends in a digit.
        wordsFound.add(words[0]); // Adds the first promt to the list that check for duplicant promts
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTapFunction();
            }
        });
    }

    /**
     * This copies the first answer for each digit-ending prompt into every later slot that has the
     * same prompt. For example, both "Girl's Name 1" slots get the first name typed. Every prompt
     * must be non-empty, because the last character is read.
     */
    public void Cleaner(){ // Cleaner function checks the prompts for numbers
        List<String> inspected = new ArrayList<String>(); //list for inspected word
        List<Integer> mark = new ArrayList<Integer>(); // List for the locations of numbered words
        for (int i = 0; i < words.length; i++) { // Checks for words that have a number in the end
            if (!inspected.contains(words[i])) { // If not the word has been checked before....
                char[] word = words[i].toCharArray(); // Creates array of the chars in a given word
                char lastChar = word[word.length-1]; // The last letter is stored for checking
                if (Character.isDigit(lastChar)){  //If the last Char is a digit, then....
                    inspected.add(words[i]);  // That word is added to the word that has been inspected
                    mark.add(i); // The word location is saved
                }


            }
        }
        for (int i = 0; i < inspected.size(); i++){ // Loops through the inspected words
            List<Integer> similars = new ArrayList<Integer>();
            for (int c = 0; c < words.length; c++){  // Loop through every word and...
                if (words[c].equals(inspected.get(i))){ // Checks in that word equels on a inspected word
                    similars.add(c); // If it does, it saves the location
                }
            }
            // Index 0 of similars is the earliest occurrence, which is the one actually asked. The
            // later occurrences take its answer.
            for (int m = 1; m < similars.size(); m++){
                typedWords[similars.get(m)] = typedWords[similars.get(0)];
            }
        }

    }

    /**
     * When the next prompt ends in a digit and was already seen, this advances round past it and
     * returns true so the caller stores again and moves on. Otherwise a digit-ending prompt is
     * recorded as seen.
     */
    public boolean DuplicateCheck(){  // Checks if the next promt word has been asked before
        // There is no next prompt after the last index, so nothing is checked there.
        if (round < words.length-1){
            char[] chars = words[round+1].toCharArray(); // Creates array of the chars in a given word
            char lastChar = chars[chars.length - 1]; // The last letter is stored for checking
            if (Character.isDigit(lastChar)) { // If its a digit, then the following code will run
                if (wordsFound.contains(words[round+1])) { // If the words contains the given word...
                    round++; // It moves to the next round
                    return true; // Sends true to the function listening
                } else { // If no duplicate found...
                    wordsFound.add(words[round+1]); // The words is added to the List with all checked words
                    return false; // No duplicate has been found
                }
            }else{
                return false; // No duplicates found as it's not a number
            }
        }
        return false; // No duplicants found...

    }

    public void OnTapFunction(){
        if (round < words.length) {
            // This also runs again, through recursion, for a skipped repeat. The same typed text
            // fills the skipped slot until Cleaner overwrites it.
            typedWords[round] = editTextWord.getText().toString();
            Log.d("Here", typedWords[round] +" has been entered at "+ round);
        }

        if (DuplicateCheck()) {  // Checks if a duplicant has been found
            // The recursion depth is bounded by the number of consecutive repeated prompts.
            OnTapFunction();  // If it does, it run the functin again, skipping passed the current promt word
        } else {

            // If it is the first round, then the progressbar value will get a different value than if its not the first round.
            if (round == 0) {
                prgValue = 100 / totalRounds;
            } else if (round > 0) {
                prgValue += oriPrgValue;
            }
            // If there is no more rounds, it the value set to 100
            if (totalRounds - round == 0) {
                prgValue = 100;
            }
            // Set the new progressvalue back onto the progressbar
            prg.setProgress(prgValue);
            // All the following code is responsible for change the prompt words.
            if (round != 0 || (round < totalRounds - 1)) { // If its not the first round or there are more than one round left...
                if (round >= 0 && round < words.length-1) { // If its a legal round....
                    String capitalizedWord = words[round+1].substring(0, 1).toUpperCase() + // Makes the first letter uppercase
                            words[round+1].substring(1); //  adds the rest of the string using substring()
                    textViewWord.setText(capitalizedWord);  // Set the next prompt word.
                }
            }
            editTextWord.setText("");
            round++;
            if (totalRounds - round >= 0) { // If there is rounds left then the roundDisplay string is set to the number of rounds left
                roundDisplay = Integer.toString(totalRounds - round);
            }
            textViewRemaining.setText(roundDisplay); // Changes the displayed text that tells the user how many rounds is left.
            // If there is no more rounds to play an intent will start this will the text and words that the user entered incorperated into it.
            if (totalRounds - round == -1) {
                Cleaner(); // Copies the first typed word to every repeat of the same numbered prompt.
                for (int i = 0; i < typedWords.length; i++){
                    // Limit 2 replaces only the first remaining quoted occurrence. Because words
                    // follows the text order, each pass fills the next gap. words[i] is used as a
                    // regex, so metacharacters inside the quotes would not match literally.
                    String[] replaced = text.split("\"" + words[i] + "\"",2); // Splits the text into ["text"] ["word"] ["text"]
                    // Joining the two pieces with the answer puts it where the quoted prompt was,
                    // and the quotes are dropped.
                    text = TextUtils.join(typedWords[i], replaced); // joins the words back together
                }
                for (int i = 0; i < typedWords.length; i++){
                    Log.d("Here", "Typedword: " + typedWords[i] );
                }
                Intent newIntent = new Intent(getApplicationContext(), DisplayText.class);
                newIntent.putExtra("TEXT_KEY", text);
                startActivity(newIntent);
                finish();
            }
        }
    }
    public static float dpToPx(Context context, float valueInDp) { // A function to change dp into pixel
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }
    // This is code that can be placed in any activity to access see the user choosen prompt, and give the correct explenation to the user.
    public void showInfo(View view) {
        // Digits become spaces and the trailing spaces are then cut, so "Girl's Name 1" is looked
        // up as "Girl's Name".
        char[] promptCheckArray = textViewWord.getText().toString().toCharArray();
        String promptCheckString = "";
        for (int i = 0; i < promptCheckArray.length; i++) {
            if (Character.isDigit(promptCheckArray[i])) {
                promptCheckArray[i] = ' ';
            }
        }
        // Removes trailing spaces
        for (int l = promptCheckArray.length-1; l > 0 && promptCheckArray[l] == ' '; l--){
            promptCheckArray = removeTheElement(promptCheckArray, l);
        }

        for (int i = 0; i < promptCheckArray.length; i++) {
            promptCheckString += promptCheckArray[i];
        }

        FourCharacter.DisplayInfo(promptCheckString, view);
    }

    /**
     * Returns a new array without the character at index. For a null array or an out-of-range
     * index, the same array is returned unchanged.
     */
    public static char[] removeTheElement(char[] arr, int index) {
        if (arr == null || index < 0 || index >= arr.length) {
            return arr;
        }

        char[] anotherArray = new char[arr.length - 1];
        for (int i = 0, k = 0; i < arr.length; i++) {
            if (i == index) {
                continue;
            }
            anotherArray[k++] = arr[i];
        }
        return anotherArray;
    }

    public static String[] PickWords(String text){
        List<String> foundWords = new ArrayList<String>();
        // The lazy match pairs quotes in sequence, so each "..." becomes one group. An unmatched
        // final quote is ignored.
        Matcher m = Pattern.compile("\"(.*?)\"").matcher(text); // Finds every word inside quotes
        while (m.find()) {
            foundWords.add(m.group(1));
            Log.d("Here", m.group(1));
        }
        return foundWords.toArray(new String[foundWords.size()]);
    }
}
