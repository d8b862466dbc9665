/*
 * Builds each activity the way the app's own navigation would. The intent a screen started is read
 * from Robolectric's record and used to create, start and resume the class it names, so its extras
 * reach the new screen.
 */
package com.pelvotro.madlibs;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Test helper: follows the intent a screen started into the screen it names, as the app does. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static Intent started(Activity from) {
        // Removes and returns the next recorded intent, or null when the screen started none.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Activity next(Activity from) throws ClassNotFoundException {
        return follow(started(from));
    }
}
