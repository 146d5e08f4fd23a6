/*
 * Shows the agreement text from resources in the portrait layout; finish() on the close button
 * closes only this screen, so the player lands back on the activity that opened it.
 */
package com.leyou.channel.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sg.telraFen.R;

/**
 * The user agreement, opened from the game by openYinsi.
 */
public class YhxyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yhxyportrait);
        ((TextView) findViewById(R.id.yhxyTxt)).setText(R.string.yhxy);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
