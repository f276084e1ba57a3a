/*
 * Shows every reminder row whose type is "note" in a plain list, each entry being the row's time
 * above its text, under a title bar whose back button closes the screen. The rows are read once,
 * in onCreate, so a note added while this screen is open appears only when the activity is created
 * again.
 */
package com.lanvezo.xjcbuguvoice.Tool;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanvezo.xjcbuguvoice.Activity.BaseActivity;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.RemindBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the voice notes, newest first.
 */
public class NoteListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_note_list);
        TitleBarView titleBarView = findViewById(R.id.id_title_bar);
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
        List<String> notes = new ArrayList<>();
        // The query runs on the main thread while the screen is built; with no matching rows the
        // list is simply empty.
        for (RemindBean remindBean : RemindBeanSqlUtil.getInstance().searchByType("note")) {
            notes.add(remindBean.getTime() + "\n" + remindBean.getText());
        }
        ListView listView = findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, notes));
    }
}
