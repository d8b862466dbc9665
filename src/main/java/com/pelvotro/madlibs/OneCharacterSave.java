/*
 * Stores the text passed under TEXT_KEY in the "saveFile" preferences, keyed by the name the user
 * types. Each tap writes with apply() and shows a toast.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvotro.funlibs.R;

public class OneCharacterSave extends AppCompatActivity {
    String text;
    String editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_character_save);

        final EditText editTextSave = (EditText) findViewById(R.id.editText);
        Button buttonSave = (Button) findViewById(R.id.buttonSaveN);

        Intent intent = getIntent();
        // Null when the activity is started without this extra.
        text = intent.getStringExtra("TEXT_KEY");

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText = editTextSave.getText().toString();
                // This is a different file from "madLibs", which the five save slots read. Saving
                // again under an existing name replaces the earlier text.
                SharedPreferences pref = getSharedPreferences("saveFile", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(editText, text);
                editor.apply();
                Toast toast = Toast.makeText(getApplicationContext(), "Mad Lib has been saved!", Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }
}
