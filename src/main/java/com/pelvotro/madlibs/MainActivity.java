/*
 * Wires the launcher's six buttons, each to the screen class paired with it in onCreate; a tap
 * builds an explicit intent for that class and starts it from this activity. The layout must be
 * set before any button is looked up, since opens finds buttons in it.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.pelvotro.funlibs.R;

/**
 * Launcher: one button for each screen that no other screen opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        opens(R.id.buttonStories, OneCharacter.class);
        opens(R.id.buttonCustomText, CustomText.class);
        opens(R.id.buttonCustomTextLoader, CustomTextLoader.class);
        opens(R.id.buttonSaved, OneCharacterSaved.class);
        opens(R.id.buttonFourCharacter, FourCharacter.class);
        opens(R.id.buttonExtra, Extra.class);
    }

    /**
     * Looks up the button by id, so the layout must already be set; the screen class is captured
     * as final so the click handler can use it.
     */
    void opens(int buttonId, final Class<?> screen) {
        Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), screen);
                startActivity(intent);
            }
        });
    }
}
