/*
 * Lists every ActionEnum constant in a searchable ListView and, when a row is tapped, stores the
 * chosen action in AutoUtils' static fields and closes the screen. onResume rebuilds the full list
 * and a new adapter, and the search box listener then swaps filtered lists into that adapter. The
 * search text is kept in a field that both the filter and the row rendering read. Actions that
 * have details first go through AutoUtils.choseActionType, and the selection is written only when
 * its callback returns a DetailBean.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.BaseActivity;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.inteface.OnDetailBeanListener;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BindVoiceActionActivity extends BaseActivity {
    private TitleBarView mIdTitleBar;
    private MySearchView mIdSearchView;
    private ListView mIdListview;
    /**
     * Full, unfiltered source list, rebuilt from the enum on each onResume; the search filter
     * always starts from it.
     */
    private List<ActionEnum> mActionEnumList;
    private MyAdapter mMyAdapter;
    /**
     * Latest search text, shared by the filter in init and by the highlighting in getView.
     */
    private String mSearchName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_bind_voice);
        // Views must be looked up before init() attaches listeners to them.
        initView();
        init();
    }

    private void init() {
        //标题栏点击事件
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                finish();
            }
        });
        // Relies on mMyAdapter, which is first created in onResume, after onCreate has set up this
        // listener.
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                mSearchName = text;
                // Null or empty text restores the complete list rather than filtering.
                if (TextUtils.isEmpty(mSearchName)) {
                    mMyAdapter.setData(mActionEnumList);
                } else {
                    List<ActionEnum> actionEnums = new ArrayList<>();
                    // Matching ignores case and accepts any substring, e.g. the search "OP" keeps
                    // an action named "Open app".
                    for (ActionEnum actionEnum : mActionEnumList) {
                        String name = actionEnum.getActionName().toLowerCase();
                        String search = mSearchName.toLowerCase();
                        if (name.equals(search)) {
                            actionEnums.add(actionEnum);
                        } else if (name.contains(search)) {
                            actionEnums.add(actionEnum);
                        }
                    }
                    mMyAdapter.setData(actionEnums);
                }
            }

            @Override
            public void onclick(String view) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdSearchView = findViewById(R.id.id_search_view);
        mIdListview = findViewById(R.id.id_listview);
    }

    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    private void showListView() {
        // Arrays.asList gives a fixed-size view of the enum constants in declaration order.
        mActionEnumList = Arrays.asList(ActionEnum.values());
        mMyAdapter = new MyAdapter(mActionEnumList);
        mIdListview.setAdapter(mMyAdapter);
    }

    private void finishMethod() {
        finish();
    }

    private class MyAdapter extends BaseAdapter {
        private List<ActionEnum> mList;

        public MyAdapter(List<ActionEnum> actionEnumList) {
            mList = actionEnumList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, and the passed-in convertView is not reused.
            convertView = View.inflate(BindVoiceActionActivity.this, R.layout.item_bind_voice, null);
            final TextView mIdName = convertView.findViewById(R.id.id_name);
            TextView mIdDetail = convertView.findViewById(R.id.id_detail);
            ImageView mIdImg = convertView.findViewById(R.id.id_img);
            final ActionEnum actionEnum = mList.get(position);
            Glide.with(MyApp.getContext()).load(actionEnum.getActionImg()).into(mIdImg);
            final String actionName = actionEnum.getActionName();
            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(actionName);
            } else {
                // String.replace is case-sensitive, so a row kept by the case-insensitive filter
                // may show no red text. For example, the search "op" keeps "Open app", but no
                // lowercase "op" appears in it to highlight.
                mIdName.setText(Html.fromHtml(actionName.replace(mSearchName,
                        "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            mIdDetail.setVisibility(View.GONE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions with details need a DetailBean from AutoUtils before the choice is
                    // stored, while the others store a null bean straight away.
                    if (actionEnum.isHasDetail()) {
                        AutoUtils.getInstance().choseActionType(BindVoiceActionActivity.this, actionEnum, null, new OnDetailBeanListener() {
                            @Override
                            public void result(boolean isSuccess, DetailBean mDetailBean) {
                                // isSuccess is not checked, so the action and whatever bean
                                // arrives are stored and the screen closes in both cases.
                                AutoUtils.mActionEnum = actionEnum;
                                AutoUtils.mDetailBean = mDetailBean;
                                finishMethod();
                            }
                        });
                    } else {
                        AutoUtils.mActionEnum = actionEnum;
                        AutoUtils.mDetailBean = null;
                        finishMethod();
                    }
                }
            });
            return convertView;
        }

        /**
         * Replaces the list reference, without copying it, and asks the ListView to redraw from
         * it.
         */
        public void setData(List<ActionEnum> actionEnumList) {
            mList = actionEnumList;
            notifyDataSetChanged();
        }
    }
}
