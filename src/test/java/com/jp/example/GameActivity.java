/*
 * Shows a plain Game text and logs the push_param extra it was opened with, 0 if absent, so tests
 * can see which intent launched it.
 */
package com.jp.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/** Example of the host game's main activity, which base_game_main_activity_class_name names. */
public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText("Game");
        setContentView(game);
        Log.i("GameActivity", "game started, push_param:" + getIntent().getIntExtra("push_param", 0));
    }
}
