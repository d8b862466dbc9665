/*
 * Plays one saved custom text: the template stored under the "Name" extra is loaded, and the user
 * is asked for one word per placeholder, in order. Each Confirm tap runs OnTapFunction. It stores
 * the entry at typedWords[round], lets DuplicateCheck skip repeated digit-ending placeholders, and
 * advances the progress bar, prompt and remaining count. After the last word, Cleaner copies
 * answers into the repeats, each quoted placeholder is replaced, and the result goes to
 * DisplayText. showInfo turns the prompt into a word type for FourCharacter.DisplayInfo.
 */
package com.pelvotro.madlibs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CustomTextReader extends AppCompatActivity {
    Boolean duplicateFound;
    String roundDisplay;
    AdView mAdView;
    int round, totalRounds, oriPrgValue, prgValue;
    String text, textName, wordAmount;
    String[] words, typedWords;
    List<String> wordsFound;
    ProgressBar prg;
    TextView textViewWord, textViewRemaining;
    EditText editTextWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_vacation);
        text = "";
        mAdView = (AdView) findViewById(R.id.adView5);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        textName = getIntent().getStringExtra("Name");
        setTitle(textName);
        duplicateFound = false;
        wordsFound = new ArrayList<>();

        SharedPreferences settings = getSharedPreferences("TextTemplates", Context.MODE_PRIVATE);
        Gson gs = new Gson();
        String jsonString = settings.getString(textName,"");
        TextTemplate template = gs.fromJson(jsonString, TextTemplate.class);

        text = template.text;
        Log.d("Here",text);
        wordAmount = template.wordAmount;
        words = template.words;
        typedWords = new String[words.length];
        round = 0;
        roundDisplay = "";
        totalRounds = words.length - 1;
        // Integer step per word: 5 words give totalRounds 4 and a step of 25, while 7 words give 6
        // and a step of 16.
        oriPrgValue = 100/totalRounds;

        prg = (ProgressBar)findViewById(R.id.progressBar2);
        textViewRemaining = (TextView)findViewById(R.id.textViewWordsRemaining);
        textViewWord = (TextView)findViewById(R.id.textViewWord);
        editTextWord = (EditText)findViewById(R.id.editTextWord);
        Button buttonConfirm = (Button)findViewById(R.id.buttonConfirm);
        final TextView sample = (TextView)findViewById(R.id.textViewSample);


        final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final TextView sample2 = (TextView)findViewById(R.id.textViewSample2);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // Root height minus visible height: a 1920 px root with a 1100 px visible
                        // frame gives 820, which is above the 645 px that 215 dp makes at density
                        // 3.
                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        // A drop of more than 215 dp in visible height is taken as the soft
                        // keyboard being open, so the sample titles are hidden to make room.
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
        prg.setProgress(0);
        roundDisplay = Integer.toString(totalRounds - round);
        textViewRemaining.setText(roundDisplay);
        // Capitalises the first letter and lowers the rest, so 'NOUN1' shows as 'Noun1'.
        String firstWord = words[0].substring(0, 1).toUpperCase() + words[0].substring(1).toLowerCase();
        textViewWord.setText(firstWord);
        // Seeding with the first word lets DuplicateCheck catch a later copy of it.
        wordsFound.add(words[0]);


        buttonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnTapFunction();
            }
        });


    }

    /**
     * For each distinct word ending in a digit, every slot holding that word takes the entry typed
     * at its first position. Example: words [Noun1, Verb, Noun1] give positions [0, 2], and
     * typedWords[2] becomes typedWords[0]. Two plain 'Noun' entries keep separate answers.
     */
    public void Cleaner(){
        List<String> found = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        for (int y = 0; y < words.length; y++){
            if (!found.contains(words[y])) {
                char[] wordChars = words[y].toCharArray();
                if (Character.isDigit(wordChars[(wordChars.length) - 1])) {
                    found.add(words[y]);
                    indexes.add(y);
                }
            }
        }
        for (int z = 0; z < found.size(); z++){
            List<Integer> duplicates = new ArrayList<>();
            for (int x = 0; x < words.length; x++){
                if (words[x].equals(found.get(z))){
                    duplicates.add(x);
                }
            }
            for (int w = 1; w < duplicates.size(); w++){
                //replace duplicates at index 1 and above with duplicates at 0
                typedWords[duplicates.get(w)] = typedWords[duplicates.get(0)];
            }
        }
    }


    /**
     * Looks one word ahead: a digit-ending words[round + 1] already in wordsFound moves round onto
     * it and returns true, so it is not asked for, while a new one is recorded. Plain words and
     * the last position return false.
     */
    public boolean DuplicateCheck(){
        boolean hasBeenFound = false;

        if (round < words.length -1){

            char[] wordChars = words[round +1].toCharArray();
            if (Character.isDigit(wordChars[(wordChars.length) - 1])){
                if (wordsFound.contains(words[(round+1)])){
                    round++;
                    hasBeenFound = true;
                }else{
                    wordsFound.add(words[(round+1)]);
                }
            }
        }
        return hasBeenFound;
    }

    public void OnTapFunction(){

        if (round < words.length) {
            typedWords[round] = editTextWord.getText().toString();
            Log.d("Here",typedWords[round] + " has been entered at " + round);
        }

        // On a skip, the call repeats for the repeated slot while the entry is still in the edit
        // box, so that slot gets the same text; a run of repeats is passed in one tap.
        if (DuplicateCheck()){
            OnTapFunction();
        } else {
            if (round == 0) {
                prgValue = 100 / totalRounds;
            } else if (round > 0) {
                prgValue = prgValue + oriPrgValue;
            }
            // With 7 words the bar goes 16, 32, 48, 64, 80, 96, so forcing 100 on the last round
            // covers what the truncated step misses.
            if ((totalRounds - round) == 0) {
                prgValue = 100;
            }
            prg.setProgress(prgValue);

            // The prompt moves on only while round is below words.length - 1, so the final tap
            // leaves the last word showing.
            if ((round != 0 || round < (totalRounds - 1)) && round >= 0 && round < (words.length - 1)) {
                String nextWord = words[round + 1].substring(0, 1).toUpperCase() + words[round + 1].substring(1).toLowerCase();
                textViewWord.setText(nextWord);
            }

            editTextWord.setText("");

            round++;
            if (totalRounds - round >= 0) {
                roundDisplay = Integer.toString(totalRounds - round);
            }

            textViewRemaining.setText(roundDisplay);
            if ((totalRounds - round) == -1) {
                Cleaner();
                for (int y = 0; y < typedWords.length; y++) {
                    // Split with limit 2 cuts text at the first remaining quoted copy of words[y],
                    // and join puts typedWords[y] between the halves; Pattern.quote keeps the word
                    // literal. For 'a "Noun1" and "Noun1"', y = 0 fills the first copy and y = 1
                    // the second. If the placeholder is not found, there is one piece and text is
                    // unchanged.
                    String[] split = text.split(Pattern.quote("\"" + words[y] + "\""), 2);
                    text = TextUtils.join(typedWords[y], split);
                }

                for (int y = 0; y < typedWords.length; y++) {
                    Log.d("Here", "Typedword: " + typedWords[y]);
                }
                Intent doneIntent = new Intent(getApplicationContext(), DisplayText.class);
                doneIntent.putExtra("TEXT_KEY", text);
                startActivity(doneIntent);
                finish();
            }
        }
    }

    /**
     * Scales dp by display density; for example, 215 dp is 430 px at density 2.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Every digit in the prompt becomes a space, then trailing spaces are cut, never at index 0,
     * so 'Noun12' becomes 'Noun' for DisplayInfo.
     */
    public void showInfo(View view){
        String word = textViewWord.getText().toString();


        char[] wordCharArray = word.toCharArray();

        for (int w = 0; w < wordCharArray.length; w++){
            if (Character.isDigit(wordCharArray[w])){
                wordCharArray[w] = ' ';
            }
        }


        boolean oneMoreDone = false;
        int startPoint = wordCharArray.length -1;

        while (oneMoreDone == false && startPoint > 0){
            if (wordCharArray[startPoint] == ' '){
                wordCharArray = removeTheElement(wordCharArray,startPoint);
                startPoint--;
            }else{
                oneMoreDone = true;
            }
        }
        String newWord = "";

        for (int p = 0; p < wordCharArray.length; p++){
            newWord = newWord + wordCharArray[p];
        }
        FourCharacter.DisplayInfo(newWord,view);
    }
    /**
     * Returns a copy one shorter without org[index]; for null or an out-of-range index, org comes
     * back as is.
     */
    public static char[] removeTheElement(char[] org, int index) {
        if (org == null || index < 0 || index >= org.length) {
            return org;
        }

        char[] result = new char[org.length - 1];
        int resultIndex = 0;

        for (int i=0; i < org.length; i++) {
            if (i != index){
                result[resultIndex] = org[i];
                resultIndex++;
            }
        }

        return result;
    }
}
