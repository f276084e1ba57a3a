/*
 * Shows the background voice settings layout and wires its title bar so that only the back item
 * does anything: it finishes this screen.
 */
package com.lanvezo.xjcbuguvoice.Activity;

import android.os.Bundle;
import android.view.View;

import com.lanvezo.xjcbuguvoice.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Background voice settings, opened from the command grid's title bar. A plain page for now.
 */
public class BgVoiceSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run first, since BaseActivity registers the screen with MyApp
        // there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_bg_voice_setting);
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
        // The title and menu handlers stay empty, so taps on them are ignored.
        titleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }
}
