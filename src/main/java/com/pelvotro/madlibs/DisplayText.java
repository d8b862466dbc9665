/*
 * Shows the finished text received as TEXT_KEY and offers two actions. Save passes the text to
 * OneCharacterSaved with EXTRA_INT set to 1 and closes this screen. Share opens the system chooser
 * for a plain-text send and leaves this screen open.
 */
package com.pelvotro.madlibs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvotro.funlibs.R;

public class DisplayText extends AppCompatActivity {
    String text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_text);
        Button buttonSave = (Button)findViewById(R.id.buttonSave);
        Button buttonShare = (Button)findViewById(R.id.buttonShare);

        final Intent incoming = getIntent();
        text = incoming.getStringExtra("TEXT_KEY");
        TextView textViewDisplay = (TextView)findViewById(R.id.textViewDisplay);
        textViewDisplay.setText(text);





        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent save = new Intent(getApplicationContext(),OneCharacterSaved.class);
                save.putExtra("TEXT_KEY",text);
                save.putExtra("EXTRA_INT", 1);
                startActivity(save);
                // finish means going back from the saved screen does not return here.
                finish();
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank line separates the finished text from the attribution line added below
                // it.
                String message = text + "\n \nMade with 'https://madlibs.example/app'";
                //Generate text sharing window
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Hilarious Mad Libs text!");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser shows the app picker on each share instead of going straight to a
                // default app.
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
            }
        });
    }


}
