/*
 * Drives the custom-story screens end to end under Robolectric. A story with double-quoted words
 * is typed, created, named and saved, then listed, tapped and played through to the result screen.
 * Helpers chain screens through Screens, building the activity each started intent names, and read
 * the preference file the app writes templates to. Tests check that stories with fewer than three
 * words are refused, how quoted words are extracted, what is stored as JSON, and how repeats and
 * punctuation are filled in.
 */
package com.pelvotro.madlibs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvotro.funlibs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomStoriesTest {
    /**
     * Four quoted words with Animal1 twice: creation passes all four on and stores a count of 4,
     * but playing asks only three prompts because the repeated numbered word is asked once.
     */
    static final String STORY = "The \"Animal1\" ate a \"Noun\" and the \"Animal1\" felt \"Adjective\".";

    static CustomText customText() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.buttonCustomText).performClick();
        return (CustomText) Screens.next(main);
    }

    /** Writes a story in CustomText, creates it and saves it under name; returns the list opened. */
    static CustomTextLoader make(String story, String name) throws Exception {
        CustomText custom = customText();
        ((EditText) custom.findViewById(R.id.editTextCustom)).setText(story);
        custom.findViewById(R.id.buttonCreate).performClick();
        // Create hands the text to SaveCustom; saving then opens the list, so the returned loader
        // already shows the new entry.
        SaveCustom save = (SaveCustom) Screens.next(custom);
        ((EditText) save.findViewById(R.id.editTextCustomName)).setText(name);
        save.findViewById(R.id.buttonSave).performClick();
        return (CustomTextLoader) Screens.next(save);
    }

    /**
     * Saved stories live here as JSON, one key per typed name, plus a Tracker key holding the
     * names and word counts in save order.
     */
    static SharedPreferences templates() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TextTemplates", Context.MODE_PRIVATE);
    }

    static TextView row(CustomTextLoader loader, int position, int id) {
        ListView list = loader.findViewById(R.id.listView);
        // Passing null as the recycled view makes the adapter inflate a fresh row, so each call
        // reads only the given position.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void fewerThanThreeQuotedWordsIsRefused() throws Exception {
        CustomText custom = customText();
        ((EditText) custom.findViewById(R.id.editTextCustom)).setText("A \"Noun\" and a \"Verb\" and \"unclosed");
        custom.findViewById(R.id.buttonCreate).performClick();
        assertEquals("At least 3 highlighted words required!", ShadowToast.getTextOfLatestToast());
        // A refused create starts nothing and keeps the editor open.
        assertNull(Screens.started(custom));
        assertFalse(custom.isFinishing());
    }

    @Test
    public void howToExplainsQuotedWords() throws Exception {
        CustomText custom = customText();
        custom.findViewById(R.id.buttonHowTo).performClick();
        Activity howTo = Screens.next(custom);
        assertTrue(howTo instanceof custom_how_to);
        String help = ((TextView) howTo.findViewById(R.id.textViewHowTo)).getText().toString();
        assertTrue(help, help.contains("double quotes") && help.contains("at least 3") && help.contains("\"Name1\""));
    }

    @Test
    public void createPassesTheTextAndItsQuotedWordsOn() throws Exception {
        CustomText custom = customText();
        ((EditText) custom.findViewById(R.id.editTextCustom)).setText(STORY);
        custom.findViewById(R.id.buttonCreate).performClick();
        Intent intent = Screens.started(custom);
        assertEquals(SaveCustom.class.getName(), intent.getComponent().getClassName());
        assertEquals(STORY, intent.getStringExtra("TEXT_KEY"));
        assertArrayEquals(new String[]{"Animal1", "Noun", "Animal1", "Adjective"}, intent.getStringArrayExtra("WORDS_KEY"));
        assertTrue(custom.isFinishing());
    }

    @Test
    public void anEmptyPairOfQuotesIsNoWord() throws Exception {
        CustomText custom = customText();
        ((EditText) custom.findViewById(R.id.editTextCustom)).setText("\"\" \"A\" \"B\" \"C\"");
        custom.findViewById(R.id.buttonCreate).performClick();
        // The leading empty pair yields nothing, leaving exactly the three letters in order.
        assertArrayEquals(new String[]{"A", "B", "C"}, Screens.started(custom).getStringArrayExtra("WORDS_KEY"));
    }

    @Test
    public void savedStoriesAreStoredAndListedByNameAndWordCount() throws Exception {
        make(STORY, "Zoo");
        CustomTextLoader loader = make("\"A\" \"B\" \"C\"", "Letters");

        // Each saved story is a TextTemplate keyed by its name; wordAmount is stored as a string
        // and counts the repeat of Animal1.
        TextTemplate zoo = new Gson().fromJson(templates().getString("Zoo", ""), TextTemplate.class);
        assertEquals(STORY, zoo.text);
        assertEquals("4", zoo.wordAmount);
        CustomTextTracker tracker = new Gson().fromJson(templates().getString("Tracker", ""), CustomTextTracker.class);
        assertEquals(Arrays.asList("Zoo", "Letters"), tracker.texts);
        assertEquals(Arrays.asList("4", "3"), tracker.wordAmounts);

        assertEquals(2, ((ListView) loader.findViewById(R.id.listView)).getAdapter().getCount());
        // Row 1 is Letters because the list follows the tracker's save order.
        assertEquals("Letters", row(loader, 1, R.id.textView_name).getText().toString());
        assertEquals("3", row(loader, 1, R.id.textView_wordcount).getText().toString());
    }

    @Test
    public void aTappedStoryIsPlayedWithARepeatedNumberedWordAskedOnce() throws Exception {
        CustomTextLoader loader = make(STORY, "Zoo");
        ListView list = loader.findViewById(R.id.listView);
        list.performItemClick(null, 0, 0);
        Activity reader = Screens.next(loader);
        assertTrue(reader instanceof CustomTextReader);
        assertEquals("Zoo", reader.getTitle().toString());
        assertEquals("Animal1", StoriesTest.prompt(reader));

        assertEquals(3, StoriesTest.play(reader).size());
        DisplayText result = (DisplayText) Screens.next(reader);
        // Play types W0Z, W1Z and W2Z for Animal1, Noun and Adjective; both Animal1 spots get W0Z
        // and the quotes vanish.
        assertEquals("The W0Z ate a W1Z and the W0Z felt W2Z.",
                ((TextView) result.findViewById(R.id.textViewDisplay)).getText().toString());
    }

    @Test
    public void placeholdersWithPunctuationAreFilledAsWritten() throws Exception {
        // Parentheses, a plus sign and a colon inside quotes stay part of the word, so there are
        // three prompts and each whole quoted span is replaced.
        CustomTextLoader loader = make("A \"Food (plural)\", a \"Verb+ing\" and \"Smiley :(\".", "Marks");
        ((ListView) loader.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Activity reader = Screens.next(loader);
        StoriesTest.play(reader);
        // Reads the filled text from the intent the reader started rather than opening the result
        // screen.
        assertEquals("A W0Z, a W1Z and W2Z.", Screens.started(reader).getStringExtra("TEXT_KEY"));
    }

    @Test
    public void withNothingSavedTheListSaysSoAndCloses() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.buttonCustomTextLoader).performClick();
        Activity loader = Screens.next(main);
        assertEquals("You haven't made any texts yet!", ShadowToast.getTextOfLatestToast());
        // With no saved stories the list shows a toast and finishes at once.
        assertTrue(loader.isFinishing());
    }

    @Test
    public void namedSaveStoresTheTextUnderTheTypedName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneCharacterSave.class)
                .putExtra("TEXT_KEY", "A finished story.");
        // Built straight from an intent carrying TEXT_KEY rather than reached by navigation.
        OneCharacterSave save = Robolectric.buildActivity(OneCharacterSave.class, intent).setup().get();
        ((EditText) save.findViewById(R.id.editText)).setText("Best");
        save.findViewById(R.id.buttonSaveN).performClick();
        assertEquals("Mad Lib has been saved!", ShadowToast.getTextOfLatestToast());
        // Named saves go to the saveFile preferences, keyed by the typed name, apart from the
        // templates file.
        assertEquals("A finished story.", save.getSharedPreferences("saveFile", Context.MODE_PRIVATE).getString("Best", null));
    }
}
