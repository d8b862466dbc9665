/*
 * Exercises the built-in stories: the menu reached from the launcher opens each one, and play()
 * answers prompts until the story closes itself. The result screen is then built from the intent
 * the story started. BUTTONS and STORIES are parallel arrays, matched by index. Tests check that
 * every typed word reaches the result, the War countdown and bar, that a repeated numbered word is
 * asked once, and the info toast for the shown prompt.
 */
package com.pelvotro.madlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvotro.funlibs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoriesTest {
    static final int[] BUTTONS = {R.id.buttonVacation, R.id.buttonWar, R.id.buttonAnimal,
            R.id.buttonFamous, R.id.buttonEinstein, R.id.buttonVideoGame, R.id.button500,
            R.id.buttonOlympics, R.id.buttonPirate, R.id.buttonShakespeare, R.id.buttonSick,
            R.id.buttonTolkien};
    static final Class<?>[] STORIES = {OneCharacterVacation.class, OneCharacterWar.class,
            OneCharacterAnimal.class, OneCharacterFamous.class, OneCharacterEinstein.class,
            OneCharacterVideoGame.class, OneCharacterMiles.class, extra_olympics.class,
            extra_pirate.class, extra_shakespeare.class, extra_sick.class, extra_tolkien.class};

    /** Opens the story menu from the launcher, as a user does. */
    static OneCharacter menu() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.buttonStories).performClick();
        return (OneCharacter) Screens.next(main);
    }

    static Activity story(int button) throws Exception {
        // Returns the story screen one tap from a fresh menu, with its first prompt shown.
        OneCharacter menu = menu();
        menu.findViewById(button).performClick();
        return Screens.next(menu);
    }

    /** Types a different word at each prompt until the story ends; returns the words typed. */
    static List<String> play(Activity story) {
        List<String> typed = new ArrayList<>();
        EditText input = story.findViewById(R.id.editTextWord);
        // The story finishes itself after the last word; a story that never finished would keep
        // this loop running.
        while (!story.isFinishing()) {
            // The word is numbered by typed.size(), so the k-th answer counts from zero, and the
            // trailing Z keeps words apart as substrings: W1Z is not part of W12Z.
            String word = "W" + typed.size() + "Z";
            typed.add(word);
            input.setText(word);
            story.findViewById(R.id.buttonConfirm).performClick();
        }
        return typed;
    }

    static String prompt(Activity story) {
        // Reads the prompt shown for the word currently asked.
        return ((TextView) story.findViewById(R.id.textViewWord)).getText().toString();
    }

    @Test
    public void menuOpensEachStoryClosesAndCountsThePick() throws Exception {
        // A new menu is needed for each story, since picking one finishes the menu.
        for (int i = 0; i < BUTTONS.length; i++) {
            OneCharacter menu = menu();
            menu.findViewById(BUTTONS[i]).performClick();
            assertEquals(STORIES[i].getName(), Screens.started(menu).getComponent().getClassName());
            assertTrue(menu.isFinishing());
            // The count starts from 1 and no interstitial ever loads, so each pick adds one.
            assertEquals(i + 2, menu.getSharedPreferences("adMaster", 0).getInt("adCount", 0));
        }
    }

    @Test
    public void everyStoryPutsEveryTypedWordIntoTheResult() throws Exception {
        for (int button : BUTTONS) {
            Activity story = story(button);
            List<String> typed = play(story);
            // After the last word the bar reads full.
            assertEquals(100, ((ProgressBar) story.findViewById(R.id.progressBar2)).getProgress());
            DisplayText result = (DisplayText) Screens.next(story);
            String text = ((TextView) result.findViewById(R.id.textViewDisplay)).getText().toString();
            // Checks presence only, not position, since each story places words in its own order.
            for (String word : typed) {
                assertTrue(story.getClass().getSimpleName() + " lacks " + word + ": " + text, text.contains(word));
            }
        }
    }

    @Test
    public void warCountsDownAndFillsTheBar() throws Exception {
        Activity story = story(R.id.buttonWar);
        TextView remaining = story.findViewById(R.id.textViewWordsRemaining);
        ProgressBar bar = story.findViewById(R.id.progressBar2);
        assertEquals("Noun", prompt(story));
        // War asks eight words, Noun first.
        assertEquals("8", remaining.getText().toString());
        ((EditText) story.findViewById(R.id.editTextWord)).setText("Waterloo");
        story.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("7", remaining.getText().toString());
        // 12 matches one eighth of 100 rounded down, after one of eight words.
        assertEquals(12, bar.getProgress());
        // The input is cleared for the next word.
        assertEquals("", ((EditText) story.findViewById(R.id.editTextWord)).getText().toString());
    }

    @Test
    public void quotedStoryAsksARepeatedNumberedWordOnceAndFillsItEverywhere() throws Exception {
        Activity story = story(R.id.buttonVideoGame);
        // The prompt keeps the number of a numbered word.
        assertEquals("Girl's Name 1", prompt(story));
        List<String> typed = play(story);
        // 14 quoted words, one of them ("Girl's Name 1") a repeat that is not asked again.
        assertEquals(13, typed.size());
        String text = Screens.started(story).getStringExtra("TEXT_KEY");
        assertTrue(text, text.startsWith("In W0Z: "));
        // W0Z, typed for Girl's Name 1, appears again where the repeat stood; W12Z is the
        // thirteenth and last word typed.
        assertTrue(text, text.contains(" W0Z, the W12Z princess"));
        // No quote marks survive from the template.
        assertFalse(text, text.contains("\""));
    }

    @Test
    public void infoExplainsTheShownPrompt() throws Exception {
        Activity vacation = story(R.id.buttonVacation);
        vacation.findViewById(R.id.buttonInfo).performClick();
        // The prompt on show decides the explanation: Adjective here, Noun for War.
        assertEquals("Adjective - Describes an object (Big, blue or sparkly)", ShadowToast.getTextOfLatestToast());

        Activity war = story(R.id.buttonWar);
        war.findViewById(R.id.buttonInfo).performClick();
        assertEquals("Noun - An object (Car, house or tree)", ShadowToast.getTextOfLatestToast());

        // Digits are stripped before the look-up; a word with no entry gets the fallback.
        Activity videoGame = story(R.id.buttonVideoGame);
        videoGame.findViewById(R.id.buttonInfo).performClick();
        assertEquals("I don't have an explanation for 'Girl's Name' yet!", ShadowToast.getTextOfLatestToast());

        // A label equal to a prompt, though not the same String object, still gets its explanation.
        for (int button : new int[]{R.id.buttonVacation, R.id.buttonOlympics}) {
            Activity story = story(button);
            ((TextView) story.findViewById(R.id.textViewWord)).setText(new StringBuilder("Noun"));
            story.findViewById(R.id.buttonInfo).performClick();
            assertEquals("Noun - An object (Car, house or tree)", ShadowToast.getTextOfLatestToast());
        }
    }
}
