/*
 * Runs a fill-in-the-blank game over a fixed song template. Quoted placeholders are pulled out in
 * order, and the user answers one per button tap. The answers are then spliced back into the
 * template and the result is sent to DisplayText. OnTapFunction, DuplicateCheck and Cleaner share
 * the round index, the typedWords array and the wordsFound list. A placeholder ending in a digit
 * is asked once; later copies are skipped, and Cleaner copies the first answer into them before
 * substitution. Placeholders without a trailing digit are asked at every occurrence. A layout
 * listener shrinks the sample titles while the keyboard is open, and showInfo strips digits from
 * the current prompt.
 */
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

public class OneCharacterMiles extends AppCompatActivity {
    AdView mAdView;
    /**
     * Placeholder texts in the order they appear in the template, repeats included; each index
     * lines up with the same index in typedWords.
     */
    String[] words;
    String wordAmount;
    /**
     * Index into words of the placeholder now being answered; it moves one step per tap, plus one
     * more for each repeat that DuplicateCheck skips.
     */
    int round;
    String roundDisplay;
    int totalRounds;
    /**
     * Per-tap progress step, 100 / totalRounds with integer division: 10 rounds give 10, but 7
     * rounds give 14 and only reach 98, which is why the last tap forces 100.
     */
    int originalProgressValue; //Progressbar
    ProgressBar progressBar;
    TextView textViewRemaining; //TextViews
    TextView textViewWord;
    EditText editTextWord; //EditText

    String[] typedWords; //Array of stored user inputs
    int progressValue; //Current progressbar value

    /**
     * Holds the template until the final tap, when it is rewritten in place into the filled-in
     * result.
     */
    String text;
    String textName;
    /**
     * Digit-ending placeholders that have already been prompted, so that later copies of them can
     * be skipped.
     */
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
        textName = "500 miles";
        setTitle(textName);
        duplicateFound = false;
        wordsFound = new ArrayList<String>();

        text = "When I \"VERB\" yeah I know I`m gonna be\n" +
                "I`m gonna be the \"ANIMAL\" who \"VERB ENDING IN 'S'\" next to you\n" +
                "When I go out yeah I know I`m gonna \"VERB 1\"\n" +
                "I`m gonna \"VERB 1\" the \"ANIMAL\" who goes along with you\n" +
                "\n" +
                "If I get \"ADJECTIVE 10\" yes I know I`m gonna be\n" +
                "I`m gonna be the \"ANIMAL\" who gets \"ADJECTIVE 10\" next to you\n" +
                "And if I \"VERB 2\" yeah I know I`m gonna be\n" +
                "I`m gonna be the \"ANIMAL\" who`s \"VERB ENDING IN 'ING'\" to you\n" +
                "\n" +
                "But I would \"VERB 3\" 500 miles\n" +
                "And I would \"VERB 3\" 500 more\n" +
                "Just to be the \"ANIMAL\" who \"VERB ENDING IN 'ED'\" \"NUMBER\" miles\n" +
                "To fall down at your \"NOUN\"\n" +
                "\n" +
                "When I`m working yes I know I`m gonna \"VERB 4\" \n" +
                "I`m gonna \"VERB 4\" the \"ANIMAL 1\" who`s working \"ADJECTIVE 1\" for you\n" +
                "And when the \"NOUN PLURAL\"\tcomes in for the work I`ll do\n" +
                "I`ll pass almost every \"NOUN 1\" on to you\n" +
                "\n" +
                "When I come home yeah I know I`m gonna be\n" +
                "I`m gonna be the \"ANIMAL 1\" who comes back home to you\n" +
                "And if I grow old well I know I`m gonna \"VERB 5\"\n" +
                "I`m gonna \"VERB 5\" the \"ANIMAL 1\" who`s growing old with you\n" +
                "\n" +
                "But I would \"VERB 3\" 500 miles\n" +
                "And I would \"VERB 3\" 500 more\n" +
                "Just to be the \"ANIMAL 1\" who \"VERB ENDING IN 'ED' 1\" \"NUMBER\" miles\n" +
                "To fall down at your \"NOUN 2\" \n" +
                "\n" +
                "When I`m \"ADJECTIVE 2\" yes I know I`m gonna be\n" +
                "I`m gonna be the \"ANIMAL 2\" whose \"ADJECTIVE 2\" without \"Person In Room\"\n" +
                "When I`m \"VERB ENDING IN 'ING' 1\"\tyes I know I`m gonna \"VERB 6\"\n" +
                "\"VERB 6\" about the time when I`m with \"Person In Room\".\n" +
                "\n" +
                "But I would \"VERB 3\" 500 miles\n" +
                "And I would \"VERB 3\" 500 more\n" +
                "Just to be the \"ANIMAL 2\" who \"VERB ENDING IN 'ED' 2\" \"NUMBER\" miles\n" +
                "To fall down at your \"NOUN 3\"";


        // Every count below comes from this array, so adding or removing a quoted placeholder in
        // the template changes the number of rounds.
        words = PickWords(text);
        wordAmount = Integer.toString(words.length);

        Log.d("HERE", wordAmount);
        for(int i = 0; i < words.length; i++){
            Log.d("HERE", words[i]);
        }
        // The slot of a skipped repeat is filled by the recursive tap and again by Cleaner.
        typedWords = new String[words.length];

        round = 0;
        roundDisplay = "";

        // The last index, not the count. The template needs at least two placeholders, or the next
        // line divides by zero.
        totalRounds = words.length - 1;
        originalProgressValue = 100 / totalRounds;

        progressBar = (ProgressBar) findViewById(R.id.progressBar2);
        textViewRemaining = (TextView) findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView) findViewById(R.id.textViewWord);
        editTextWord = (EditText) findViewById(R.id.editTextWord);


        Button button = (Button) findViewById(R.id.buttonConfirm);

        final TextView sample = (TextView) findViewById(R.id.textViewSample);

        // First child of the content view; its full root height is compared with the visible
        // window frame on each layout pass.
        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        final TextView sample2 = (TextView) findViewById(R.id.textViewSample2);

        // Runs on every global layout, so the titles follow the keyboard as it opens and closes.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        // Visible frame shorter than the root view by more than 215 dp is taken as
                        // the soft keyboard being open; the sample titles then shrink to size 0 so
                        // they take no room.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > dpToPx(getApplicationContext(), 215)) { // if more than 215 dp, its probably a keyboard...
                            sample.setTextSize(0);
                            sample2.setTextSize(0);
                        } else {
                            sample.setTextSize(55);
                            sample2.setTextSize(55);
                        }
                    }
                });
        sample.setText(textName);
        progressBar.setProgress(0);
        // The counter starts at one less than the placeholder count and reads 0 while the last
        // placeholder is on screen.
        roundDisplay = Integer.toString(totalRounds - round);
        textViewRemaining.setText(roundDisplay);

        //Next one to be tapped
        String capitalizedFirst = words[0].substring(0, 1).toUpperCase() + words[0].substring(1);
        // Only the first character is upper-cased, so words[0] must not be empty.
        textViewWord.setText(capitalizedFirst);
        // Marks the first placeholder as seen; DuplicateCheck only looks names up when they end in
        // a digit.
        wordsFound.add(words[0]);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTapFunction();
            }

        });
    }

    /**
     * For each distinct placeholder ending in a digit, copies the answer typed at its first
     * position to every later position. For example, "VERB 1" at indexes 3 and 4 gets
     * typedWords[4] = typedWords[3]. Repeats without a digit, such as "ANIMAL", keep their
     * separate answers.
     */
    public void Cleaner(){
        List<String> cleanedWords = new ArrayList<String>();
        List<Integer> indexes = new ArrayList<Integer>();
        for(int i = 0; i < words.length; i++){
            if(!cleanedWords.contains(words[i])){
                char[] wordCheck = words[i].toCharArray();
                // The last character is read, so every placeholder must be non-empty.
                if(Character.isDigit(wordCheck[wordCheck.length - 1])){
                    cleanedWords.add(words[i]);
                    indexes.add(i);
                }
            }
        }

        //Copy the first typed value of each repeated word to all its other positions
        for(int i = 0; i < cleanedWords.size(); i++){
            // Positions of this name in document order; index 0 is where the answer was actually
            // typed.
            List<Integer> duplicates = new ArrayList<Integer>();
            for(int z = 0; z < words.length; z++){
                if(words[z].equals(cleanedWords.get(i))){
                    duplicates.add(z);
                }
            }
            for(int z = 1; z < duplicates.size(); z++){
                typedWords[duplicates.get(z)] = typedWords[duplicates.get(0)];
            }
        }
    }
    /**
     * Looks ahead at words[round + 1]. If it ends in a digit and was already prompted, it advances
     * round onto it and returns true. The first time such a name appears, it records the name and
     * returns false. At the last index there is nothing to look ahead to, so it returns false.
     */
    public boolean DuplicateCheck(){
        if(round < words.length-1){
            char[] wordCheck = words[round + 1].toCharArray();
            if(Character.isDigit(wordCheck[wordCheck.length-1])){ //If digit, it`s a duplicate
                if(wordsFound.contains(words[round + 1])){
                    round++;
                    return true;
                } else {
                    wordsFound.add(words[round + 1]);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Handles one tap. It stores the answer at round, skips ahead over known repeats, and advances
     * progress, counter and prompt. After the last placeholder it builds and hands off the
     * finished text.
     */
    public void OnTapFunction(){
        if(round < words.length) {
            // During a recursive call the field still holds the same answer, because it is cleared
            // only further down.
            typedWords[round] = editTextWord.getText().toString(); //Store user editText value in typedwords array
            Log.d("Here", (typedWords[round] + " has been entered at " + round));
        }

        // Worked case: at round 3, "VERB 1" is answered "run". words[4] is also "VERB 1", so round
        // becomes 4 and the recursive call stores "run" at index 4, then shows words[5]. The outer
        // call returns at once so the remaining steps run only once.
        if(DuplicateCheck()){ OnTapFunction(); return; }

        //Increase progressbar value
        if (round == 0) {
            // The first tap sets the step directly and later taps add originalProgressValue. A
            // skipped repeat adds no step of its own.
            progressValue = 100 / (totalRounds); }
        else if (round > 0) { progressValue += originalProgressValue; }

        //If last round, set to 100 percent, sanity check
        if(totalRounds - round == 0){ progressValue = 100; }

        progressBar.setProgress(progressValue);

        // When totalRounds > 1 this reduces to round < words.length - 1, meaning there is a next
        // placeholder to show.
        if((round != 0 || round < totalRounds - 1) && round >= 0 && round < words.length - 1) {
            //Next one to be tapped
            String capitalizedFirst = words[round + 1].substring(0, 1).toUpperCase() + words[round + 1].substring(1);
            textViewWord.setText(capitalizedFirst);
        }
        editTextWord.setText(""); //Empty text field

        // Now points at the placeholder just shown; after the last tap it equals words.length.
        round++;
        // Keeps the counter from showing -1 after the last tap, so it stays at 0.
        if(totalRounds - round >= 0){
            roundDisplay = Integer.toString(totalRounds - round);
        }

        textViewRemaining.setText(roundDisplay);
        //Must put this down here so we won`t get arrayOutOfBounds exception
        if (totalRounds - round == -1) {
            // Must run before substitution so that every repeat slot holds the first answer.
            Cleaner();
            for(int i = 0; i < typedWords.length; i++){
                String[] pieces = text.split("\"" + words[i] + "\"", 2);
                text = TextUtils.join((typedWords[i]), pieces);
            }
            for(int i = 0; i < typedWords.length; i++){
                Log.d("Here", "Typedword: " + typedWords[i]);
            }
            // finish() removes this activity, so Back does not return to a game that is already
            // finished.
            Intent intent = new Intent(getApplicationContext(), DisplayText.class);
            intent.putExtra("TEXT_KEY", text);
            startActivity(intent);
            finish();
            return;
        }
    }

    /**
     * Converts dp to pixels with the display density; at density 2.0, 215 dp gives 430 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Replaces digits in the shown prompt with spaces, trims trailing spaces, and passes the label
     * and the view to FourCharacter.DisplayInfo. For example, "Adjective 10" becomes "Adjective".
     */
    public void showInfo(View v){
        String text = textViewWord.getText().toString();
        char[] characters = text.toCharArray();
        for(int i = 0; i < characters.length; i++){
            if(Character.isDigit(characters[i])){
                characters[i] = ' ';
            }
        }
        //Strip trailing spaces
        for(int i = characters.length - 1; i > 0 && characters[i] == ' '; i--){
            // Each removal shortens the array by one, so i-- lands on the new last character; i >
            // 0 keeps the first character.
            characters = removeTheElement(characters, i);
        }
        text = "";
        for(int i = 0; i < characters.length; i++){
            text = text + characters[i];
        }
        FourCharacter.DisplayInfo(text, v);
    }


    /**
     * Returns a new array one shorter with the char at index left out. A null array or an
     * out-of-range index returns the same array unchanged.
     */
    public static char[] removeTheElement(char[] arr, int index)
    {

        if (arr == null
                || index < 0
                || index >= arr.length) {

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

    /**
     * Returns the text between each pair of quotes, in order, with repeats kept; a non-greedy
     * match stops at the nearest closing quote. For example, `a "X" b "Y 1"` gives ["X", "Y 1"],
     * and a lone trailing quote is ignored.
     */
    public static String[] PickWords(String text){
        List<String> words = new ArrayList<String>();
        Pattern p = Pattern.compile("\"(.*?)\"");
        Matcher m = p.matcher(text);
        while (m.find()) {
            words.add(m.group(1));
            Log.d("Here", m.group(1));
        }
        return words.toArray(new String[0]);
    }
}
