/*
 * Provides the screen where the user names a voice command, attaches one action with optional
 * details and saves the pair as an AutoBean. It keeps no draft of its own: the name, ID, action
 * and detail all live in AutoUtils' static fields, which a launcher fills before starting it.
 * onResume redraws from those fields, and the edit and delete buttons change them. The title bar's
 * menu button validates the input and writes a record before closing the screen.
 */
package com.lanvezo.xjcbuguvoice.BindVoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.BaseActivity;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.ActivityUtil;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;
import com.lanvezo.xjcbuguvoice.inteface.OnDetailBeanListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class AddVoiceActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private LinearLayout mIdMain;
    private MyEditView mEditName;
    private ImageView mCbBg, mCbBgGray;
    //action相关信息
    private ImageView mIdImg, mIdImgShort;
    private TextView mIdName;
    private TextView mIdDetailText;
    private LinearLayout mIdDetailLayout;
    private ImageView mIdEdit;
    private ImageView mIdDel;
    private TextView mBtAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_add_auto);
        initView();
        // The name is prefilled once in onCreate rather than in onResume, so text typed before
        // visiting another screen is not overwritten on return.
        mEditName.setText(AutoUtils.mAutoName);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card is redrawn on every resume because AutoUtils.mActionEnum may have been changed
        // while this screen was hidden.
        showAction();
    }

    /**
     * Shows either the add button, when no action is set, or the action card. The detail line and
     * edit icon appear only when hasDetail is true, with text from AutoUtils.getRemark; for
     * example, a brightness of 80 shows 屏幕亮度：80.
     */
    private void showAction() {
        if (AutoUtils.mActionEnum != null) {
            mBtAdd.setVisibility(View.GONE);
            mIdMain.setVisibility(View.VISIBLE);

            mIdName.setText(AutoUtils.mActionEnum.getActionName());
            mIdImg.setVisibility(View.VISIBLE);
            mIdImgShort.setVisibility(View.GONE);
            Glide.with(MyApp.getContext()).load(AutoUtils.mActionEnum.getActionImg()).into(mIdImg);
            if (AutoUtils.mActionEnum.isHasDetail()) {
                mIdEdit.setVisibility(View.VISIBLE);
                mIdDetailText.setVisibility(View.VISIBLE);
                mIdDetailText.setText(AutoUtils.getRemark(AutoUtils.mActionEnum,AutoUtils.mDetailBean));
            } else {
                mIdEdit.setVisibility(View.GONE);
                mIdDetailText.setVisibility(View.GONE);
                // The text is emptied as well as hidden so a remark from a previously chosen
                // action is not left in the view.
                mIdDetailText.setText("");
            }
        } else {
            mIdMain.setVisibility(View.GONE);
            mBtAdd.setVisibility(View.VISIBLE);
        }
    }


    private void init() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }
            @Override
            public void onMenuClick(View v) {
                saveData();
            }
            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    /**
     * Checks the action first, then the typed name, and stops with a toast at the first failure,
     * so nothing is written unless both are present.
     */
    private void saveData() {
        if(AutoUtils.mActionEnum==null){
            ToastUtil.err("您还没添加指令哦！");
            return;
        }
        String autoName = mEditName.getText().toString();
        if(TextUtils.isEmpty(autoName)){
            ToastUtil.err("请先设置语音关键字！");
            return;
        }
        //保存
        AutoBean autoBean =new AutoBean(null,AutoUtils.mAutoID,autoName,"","", TimeUtils.getCurrentTime(), AutoBeanSqlUtil.getInstance().searchAll().size(),AutoUtils.mActionEnum,AutoUtils.mDetailBean);
        // The record built above uses AutoUtils.mAutoID, the typed name, the current time and, as
        // its seventh argument, the count of stored records (5 when five exist). add is called
        // unconditionally, whether or not a record with this ID was loaded earlier.
        AutoBeanSqlUtil.getInstance().add(autoBean);
        ToastUtil.success("保存成功！");
        // The screen closes after saving, leaving AutoUtils' static fields as they were until the
        // next launcher call clears them.
        finish();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdMain = findViewById(R.id.id_main);
        mEditName = findViewById(R.id.edit_name);
        mCbBg = findViewById(R.id.cb_bg);
        mCbBgGray = findViewById(R.id.cb_bg_gray);
        mIdImg = findViewById(R.id.id_img);
        mIdImgShort = findViewById(R.id.id_img_short);
        mIdName = findViewById(R.id.id_name);
        mIdDetailText = findViewById(R.id.id_detail_text);
        mIdDetailLayout = findViewById(R.id.id_detail_layout);
        mIdEdit = findViewById(R.id.id_edit);
        mIdDel = findViewById(R.id.id_del);
        mBtAdd = findViewById(R.id.bt_add);

        mIdEdit.setOnClickListener(this);
        mIdDel.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_add) {//添加动作
            ActivityUtil.skipActivity(this, BindVoiceActionActivity.class);
        } else if (id == R.id.id_edit) {//编辑参数
            editDetail();
        } else if (id == R.id.id_del) {//删除动作
            // Delete clears only the static action and detail and redraws the card. The stored
            // record is untouched until the menu save runs.
            AutoUtils.mActionEnum=null;
            AutoUtils.mDetailBean=null;
            showAction();
        }
    }

    /**
     * Passes the current action and detail to AutoUtils, which opens the editor matching the
     * action type. The callback replaces mDetailBean with the returned bean without checking
     * isSuccess, then redraws so the remark shows the new value.
     */
    private void editDetail() {
        AutoUtils.getInstance().choseActionType(this, AutoUtils.mActionEnum, AutoUtils.mDetailBean, new OnDetailBeanListener() {
            @Override
            public void result(boolean isSuccess, DetailBean bean) {
                AutoUtils.mDetailBean=bean;
                showAction();
            }
        });
    }
}
