/*
 * Clicks each launcher button in turn and checks that the intent it starts names the paired screen
 * class; the two arrays are matched by index.
 */
package com.pelvotro.madlibs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pelvotro.funlibs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() throws Exception {
        MainActivity main = Screens.start(MainActivity.class);
        int[] buttons = {R.id.buttonStories, R.id.buttonCustomText, R.id.buttonCustomTextLoader,
                R.id.buttonSaved, R.id.buttonFourCharacter, R.id.buttonExtra};
        Class<?>[] screens = {OneCharacter.class, CustomText.class, CustomTextLoader.class,
                OneCharacterSaved.class, FourCharacter.class, Extra.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = Screens.started(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // started() removed this intent from the queue, so the next loop reads the next
            // button's intent; building the screen also checks that it starts without error.
            Screens.follow(intent);
        }
    }
}
