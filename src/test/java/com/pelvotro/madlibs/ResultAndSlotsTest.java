/*
 * Covers what happens after a story is played: sharing the result and storing it in the numbered
 * slots of the madLibs preferences. The slot screen works in two modes. Reached from a result, it
 * saves into an empty slot and refuses a full one; reached from the launcher, it opens a full
 * slot's story and can clear it. Robolectric gives each test a fresh application, so the only
 * occupied slots are those a test fills beforehand.
 */
package com.pelvotro.madlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotro.funlibs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultAndSlotsTest {

    /** Plays the War story to its end and returns the result screen. */
    static DisplayText result() throws Exception {
        Activity war = StoriesTest.story(R.id.buttonWar);
        StoriesTest.play(war);
        return (DisplayText) Screens.next(war);
    }

    static SharedPreferences slots() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("madLibs", Context.MODE_PRIVATE);
    }

    @Test
    public void shareOffersTheTextWithTheAppLink() throws Exception {
        DisplayText result = result();
        result.findViewById(R.id.buttonShare).performClick();
        Intent chooser = Screens.started(result);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the result text, then two line breaks around a space, then the credit
        // line.
        assertEquals(result.text + "\n \nMade with 'https://madlibs.example/app'", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void saveStoresTheResultInAnEmptySlotAndAFullSlotRefuses() throws Exception {
        // commit writes synchronously, so the slot is full before the screens read it.
        slots().edit().putString("saveFile1", "older story").commit();
        DisplayText result = result();
        result.findViewById(R.id.buttonSave).performClick();
        OneCharacterSaved saved = (OneCharacterSaved) Screens.next(result);
        assertEquals("TAP EMPTY SAVE FILE", ((TextView) saved.findViewById(R.id.textView12)).getText().toString());
        // A filled slot's button reads Saved; an empty one reads Empty.
        assertEquals("Saved", ((Button) saved.findViewById(R.id.buttonSaveFile1)).getText().toString());

        saved.findViewById(R.id.buttonSaveFile1).performClick();
        assertEquals("Save file occupied!", ShadowToast.getTextOfLatestToast());
        assertEquals("older story", slots().getString("saveFile1", null));
        // A refused save leaves the slot untouched and the screen open so another slot can be
        // tapped.
        assertFalse(saved.isFinishing());

        saved.findViewById(R.id.buttonSaveFile2).performClick();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        assertEquals(result.text, slots().getString("saveFile2", null));
        assertTrue(saved.isFinishing());
    }

    @Test
    public void withoutATextAFullSlotOpensItsStoryAndClearEmptiesIt() throws Exception {
        slots().edit().putString("saveFile3", "kept story").commit();
        MainActivity main = Screens.start(MainActivity.class);
        main.findViewById(R.id.buttonSaved).performClick();
        OneCharacterSaved saved = (OneCharacterSaved) Screens.next(main);
        // From the launcher there is no text to save, so the instruction line is blank.
        assertEquals("", ((TextView) saved.findViewById(R.id.textView12)).getText().toString());

        saved.findViewById(R.id.buttonSaveFile4).performClick();
        // An empty slot opens nothing when there is no text to save.
        assertNull(Screens.started(saved));

        saved.findViewById(R.id.buttonSaveFile3).performClick();
        DisplayText shown = (DisplayText) Screens.next(saved);
        assertEquals("kept story", ((TextView) shown.findViewById(R.id.textViewDisplay)).getText().toString());

        // Clear removes the key rather than storing an empty string, and relabels the button
        // Empty.
        saved.findViewById(R.id.buttonClear3).performClick();
        assertEquals("Empty", ((Button) saved.findViewById(R.id.buttonSaveFile3)).getText().toString());
        assertNull(slots().getString("saveFile3", null));
    }
}
