/*
 * An activity that only inflates its layout, plus a static helper that explains a word type.
 * CustomTextReader.showInfo strips the digits from a prompt and passes it to DisplayInfo, which
 * picks a description and shows it in a long Snackbar on the given view.
 */
package com.pelvotro.madlibs;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelvotro.funlibs.R;

public class FourCharacter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_character);


    }
    static void DisplayInfo(String word, View view){
        // Matches are exact and case-sensitive: 'Noun' gets its own text and the three verb labels
        // share one, while 'noun' or any other label gets a message quoting the word.
        String answer = ("Adjective".equals(word)) ? ("Adjective - Describes an object (Big, blue or sparkly)") :
                        ("Noun".equals(word)) ? ("Noun - An object (Car, house or tree)") :
                        ("Plural noun".equals(word)) ? ("Plural noun - Two or more objects (Cars, houses or trees)"):
                        ("Verb ending in -ing".equals(word) || "Verb ending in -ed".equals(word) || "Verb".equals(word)) ? ("Verb - An action (To walk, jumped or fighting)") :
                        ("Number".equals(word))    ? ("Number - {1,2,3,4,5...}") :
                        ("Game".equals(word)) ? ("Game - Videogame, boardgame etc (Chess, mario or tag)") :
                        ("Occupation".equals(word)) ? ("Occupation - A job/Place of work (Salesmen, teacher or janitor") :
                        ("Military Rank".equals(word)) ? ("Military Rank - Sergeant, Corporal, Lieutenant etc ") :
                                ("I don't have an explanation for '" + word + "' yet!");
                                Snackbar.make(view, answer, Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
    }
}
