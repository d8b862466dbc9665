/*
 * Shows five save slots backed by the keys saveFile1 to saveFile5 in the "madLibs" preferences.
 * Its mode depends on whether a TEXT_KEY extra came in. With text, tapping an empty slot stores it
 * and closes the activity, while tapping a full slot only shows a toast. Without text, tapping a
 * full slot opens DisplayText with the stored text, and an empty slot does nothing. Each clear
 * button removes its key and relabels its slot "Empty"; all five slots use identical code apart
 * from the key and the buttons.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvotro.funlibs.R;

public class OneCharacterSaved extends AppCompatActivity {
    /**
     * 1 shows the hint to tap an empty slot; any other value, including the default 0 when the
     * extra is absent, keeps the hint hidden.
     */
    int displayTap;
    /**
     * Text waiting to be saved; null means the screen was opened only to browse saved texts.
     */
    String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_saved);

        Intent intent = getIntent();
        text = intent.getStringExtra("TEXT_KEY");
        displayTap = getIntent().getIntExtra("EXTRA_INT", 0);

        final TextView textView = (TextView) findViewById(R.id.textView12);
        final Button buttonSaveFile1 = (Button) findViewById(R.id.buttonSaveFile1);
        final Button buttonClear1 = (Button) findViewById(R.id.buttonClear1);
        final Button buttonSaveFile2 = (Button) findViewById(R.id.buttonSaveFile2);
        final Button buttonClear2 = (Button) findViewById(R.id.buttonClear2);
        final Button buttonSaveFile3 = (Button) findViewById(R.id.buttonSaveFile3);
        final Button buttonClear3 = (Button) findViewById(R.id.buttonClear3);
        final Button buttonSaveFile4 = (Button) findViewById(R.id.buttonSaveFile4);
        final Button buttonClear4 = (Button) findViewById(R.id.buttonClear4);
        final Button buttonSaveFile5 = (Button) findViewById(R.id.buttonSaveFile5);
        final Button buttonClear5 = (Button) findViewById(R.id.buttonClear5);

        // Size 0 with empty text hides the hint without removing the view from the layout.
        textView.setTextSize(0);
        textView.setText("");
        if(displayTap == 1){
            textView.setTextSize(36);
            textView.setText("TAP EMPTY SAVE FILE");

        }
        // Read once at start to set the labels; the tap handlers fetch preferences again so they
        // see clears made after this point.
        SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
        //If savefile 1 is not null, set button to "Saved"
        if(preferences.getString("saveFile1", null) != null){
            buttonSaveFile1.setText("Saved");
        }
        // Same check for slots 2 to 5; a slot without a stored value keeps the label given by the
        // layout.
        if(preferences.getString("saveFile2", null) != null){
            buttonSaveFile2.setText("Saved");
        }
        if(preferences.getString("saveFile3", null) != null){
            buttonSaveFile3.setText("Saved");
        }
        if(preferences.getString("saveFile4", null) != null){
            buttonSaveFile4.setText("Saved");
        }
        if(preferences.getString("saveFile5", null) != null){
            buttonSaveFile5.setText("Saved");
        }
        // commit() writes synchronously before the label changes, unlike the apply() used when
        // saving.
        buttonClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences toClear = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = toClear.edit();
                editor.remove("saveFile1").commit();
                buttonSaveFile1.setText("Empty");
            }
        });
        // Re-reads the key on each tap, so a slot cleared earlier on this screen counts as empty.
        buttonSaveFile1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if(preferences.getString("saveFile1", null) != null){ //If not empty, display saved text
                    // Opens the stored text only when nothing is waiting to be saved, so pending
                    // text never overwrites a full slot.
                    if(text == null) {
                        Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                        intent.putExtra("TEXT_KEY", preferences.getString("saveFile1", null));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Save file occupied!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else { //If empty, save inputted text
                    // With no pending text an empty slot tap does nothing.
                    if (text != null && preferences.getString("saveFile1", null) == null) {
                        editor.putString("saveFile1", text);
                        editor.apply();
                        buttonSaveFile1.setText("Saved");
                        Toast toast = Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_SHORT);
                        toast.show();
                        // Closes the screen right after saving, so the "Saved" label set above is
                        // only briefly visible.
                        finish();
                    }
                }
            }
        });
        // Clears slot 2, the same way as slot 1.
        buttonClear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences toClear = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = toClear.edit();
                editor.remove("saveFile2").commit();
                buttonSaveFile2.setText("Empty");
            }
        });
        // Slot 2 follows the same open, refuse or save rules as slot 1, using key saveFile2.
        buttonSaveFile2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if(preferences.getString("saveFile2", null) != null){ //If not empty, display saved text
                    if(text == null) {
                        Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                        intent.putExtra("TEXT_KEY", preferences.getString("saveFile2", null));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Save file occupied!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else { //If empty, save inputted text
                    // Saves only when text is pending and the slot is still empty.
                    if (text != null && preferences.getString("saveFile2", null) == null) {
                        editor.putString("saveFile2", text);
                        editor.apply();
                        buttonSaveFile2.setText("Saved");
                        Toast toast = Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_SHORT);
                        toast.show();
                        finish();
                    }
                }
            }
        });
        // Clears slot 3 synchronously and relabels it.
        buttonClear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences toClear = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = toClear.edit();
                editor.remove("saveFile3").commit();
                buttonSaveFile3.setText("Empty");
            }
        });
        // Slot 3 follows the same rules as slot 1, using key saveFile3.
        buttonSaveFile3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if(preferences.getString("saveFile3", null) != null){ //If not empty, display saved text
                    if(text == null) {
                        Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                        intent.putExtra("TEXT_KEY", preferences.getString("saveFile3", null));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Save file occupied!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else { //If empty, save inputted text
                    // Saving writes with apply() and then closes this screen.
                    if (text != null && preferences.getString("saveFile3", null) == null) {
                        editor.putString("saveFile3", text);
                        editor.apply();
                        buttonSaveFile3.setText("Saved");
                        Toast toast = Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_SHORT);
                        toast.show();
                        finish();
                    }
                }
            }
        });
        // Clears slot 4 synchronously and relabels it.
        buttonClear4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences toClear = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = toClear.edit();
                editor.remove("saveFile4").commit();
                buttonSaveFile4.setText("Empty");
            }
        });
        // Slot 4 follows the same rules as slot 1, using key saveFile4.
        buttonSaveFile4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if(preferences.getString("saveFile4", null) != null){ //If not empty, display saved text
                    if(text == null) {
                        Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                        intent.putExtra("TEXT_KEY", preferences.getString("saveFile4", null));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Save file occupied!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else { //If empty, save inputted text
                    // Saves only when text is pending and the slot is empty.
                    if (text != null && preferences.getString("saveFile4", null) == null) {
                        editor.putString("saveFile4", text);
                        editor.apply();
                        buttonSaveFile4.setText("Saved");
                        Toast toast = Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_SHORT);
                        toast.show();
                        finish();
                    }
                }
            }
        });
        // Clears slot 5 synchronously and relabels it.
        buttonClear5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences toClear = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = toClear.edit();
                editor.remove("saveFile5").commit();
                buttonSaveFile5.setText("Empty");
            }
        });
        // Slot 5 follows the same rules as slot 1, using key saveFile5.
        buttonSaveFile5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view){
                SharedPreferences preferences = getSharedPreferences("madLibs", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                if(preferences.getString("saveFile5", null) != null){ //If not empty, display saved text
                    if(text == null) {
                        Intent intent = new Intent(getApplicationContext(), DisplayText.class);
                        intent.putExtra("TEXT_KEY", preferences.getString("saveFile5", null));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "Save file occupied!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else { //If empty, save inputted text
                    // Saves only when text is pending and the slot is empty; the screen then
                    // closes.
                    if (text != null && preferences.getString("saveFile5", null) == null) {
                        editor.putString("saveFile5", text);
                        editor.apply();
                        buttonSaveFile5.setText("Saved");
                        Toast toast = Toast.makeText(getApplicationContext(), "Saved!", Toast.LENGTH_SHORT);
                        toast.show();
                        finish();
                    }
                }
            }
        });
    }
}
