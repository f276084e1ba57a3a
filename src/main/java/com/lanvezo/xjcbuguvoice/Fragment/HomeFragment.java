/*
 * Shows the saved AutoBean commands in a grid, with a trailing cell for adding a new one, and
 * switches to an empty view when none exist. The grid is rebuilt from AutoBeanSqlUtil on every
 * resume, on FreshAuto events received while visible, and after a delete or copy. A tap runs a
 * command through DoActionUtils after a network check and, unless ADSDK.mIsGDT is set, after an ad
 * check. A long press opens a menu to run, edit, copy, send to the home screen or delete the
 * command.
 */
package com.lanvezo.xjcbuguvoice.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanvezo.xjcbuguvoice.AD.ADSDK;
import com.lanvezo.xjcbuguvoice.AD.MyApp;
import com.lanvezo.xjcbuguvoice.Activity.BgVoiceSettingActivity;
import com.lanvezo.xjcbuguvoice.BindVoice.ActionEnum;
import com.lanvezo.xjcbuguvoice.BindVoice.AutoUtils;
import com.lanvezo.xjcbuguvoice.BindVoice.DoActionUtils;
import com.lanvezo.xjcbuguvoice.Domain.FreshAuto;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBean;
import com.lanvezo.xjcbuguvoice.Domain.SQL.AutoBeanSqlUtil;
import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.ActivityUtil;
import com.lanvezo.xjcbuguvoice.Util.ImgUtil;
import com.lanvezo.xjcbuguvoice.Util.LayoutDialogUtil;
import com.lanvezo.xjcbuguvoice.Util.ShortCutUtils;
import com.lanvezo.xjcbuguvoice.Util.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    /**
     * Set only in onAttach and returned by getMyActivity.
     */
    private Activity mActivity;


    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private TextView mIdAdd;
    private LinearLayout mIdEmpty;
    private MyAdapter mAutoAdapter;
    private List<AutoBean> mAutoBeanList;

    private Intent mIntent;

    public HomeFragment() {

    }

    /**
     * The adapter, the dialogs and every click handler read mContext. onAttach sets it too, for a
     * fragment that the system re-creates through the no-argument constructor.
     */
    public HomeFragment(Context context) {
        mContext = context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdAdd = view.findViewById(R.id.id_add);

        mIdEmpty = view.findViewById(R.id.id_empty);
        mIdAdd = view.findViewById(R.id.id_add);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mIdAdd.setOnClickListener(this);

        // The back button opens the add screen with a null ID and name, the same call the add
        // button and the trailing grid cell make. The edit menu item passes the command's ID and
        // name instead.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onBackClick(View view) {
                AutoUtils.gotAddActionActivity(mContext, null, null);
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(mContext, BgVoiceSettingActivity.class);
            }

            @Override
            public void onTitleClick(View view) {
            }
        });

        // onCreateView can run again on the same instance when its view is recreated, and EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    /**
     * FreshAuto events arrive on the main thread. They only refresh a visible fragment, because
     * onResume reloads the list anyway when the fragment comes back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FreshAuto autoBean) {
        try {
            if (isVisible()) {
                showListView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume so commands added or edited in other activities show up.
        showListView();
    }

    /**
     * Swaps the empty view and the grid by row count and builds a new adapter from a fresh query
     * each time instead of notifying the old one. Any exception is printed and leaves the views as
     * they were.
     */
    private void showListView() {
        try {
            mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            if (mAutoBeanList.size() == 0) {
                if (null != mIdEmpty) {
                    mIdEmpty.setVisibility(View.VISIBLE);
                }
                mIdGridview.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.GONE);
                mIdGridview.setVisibility(View.VISIBLE);
                mAutoAdapter = new MyAdapter(mAutoBeanList);
                mIdGridview.setAdapter(mAutoAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add:
                AutoUtils.gotAddActionActivity(mContext, null, null);
                break;
        }
    }

    /**
     * Holds one cell per command plus a trailing add cell. With 3 commands, getCount returns 4,
     * and position 3 is the add cell.
     */
    private class MyAdapter extends BaseAdapter {

        private List<AutoBean> mList;

        public MyAdapter(List<AutoBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The grid only goes through getView, which reads mList directly, so getItem and
            // getItemId carry no data.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A fresh view is inflated on every call, with convertView ignored, so each cell's
            // listeners always capture the AutoBean at its current position.
            View inflate = View.inflate(mContext, R.layout.item_voice, null);

            TextView idName = inflate.findViewById(R.id.id_name);
            ImageView idImg = inflate.findViewById(R.id.id_img);
            LinearLayout idMainLayout = inflate.findViewById(R.id.id_main_layout);
            ImageView idAdd = inflate.findViewById(R.id.id_add);

            if (position == mList.size()) {
                idAdd.setVisibility(View.VISIBLE);
                idMainLayout.setVisibility(View.GONE);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //前往添加页面
                        AutoUtils.gotAddActionActivity(mContext, null, null);
                    }
                });
            } else {
                idAdd.setVisibility(View.GONE);
                idMainLayout.setVisibility(View.VISIBLE);
                AutoBean autoBean = mList.get(position);
                // The cell icon is the image resource of the command's action enum, loaded through
                // Glide.
                ActionEnum mActionEnum = autoBean.getMActionEnum();
                int actionImg = mActionEnum.getActionImg();
                Glide.with(mContext).load(actionImg).into(idImg);
                idName.setText(autoBean.getAutoName());

                inflate.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMoreDialog(autoBean);
                        // Returning true consumes the long press, so the tap listener does not
                        // also run the command.
                        return true;
                    }
                });

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //判断网络是否可用
                        if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                            ToastUtil.warning("请先打开网络");
                            return;
                        }

                        //执行指令，非GDT时先经过广告检查
                        if (ADSDK.mIsGDT) {
                            DoActionUtils.getInstance().doMethod(mContext, autoBean);
                        } else {
                            ADSDK.getInstance().showADWith24HourCheck(mContext, new ADSDK.OnADActionListener() {
                                @Override
                                public void onActionExecute(boolean isExecute) {
                                    if (isExecute) {
                                        DoActionUtils.getInstance().doMethod(mContext, autoBean);
                                    }
                                }
                            });
                        }
                    }
                });
            }

            return inflate;
        }

    }

    private void showMoreDialog(AutoBean autoBean) {
        List<LayoutDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.play, "执行", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_edit, "编辑", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.copy, "复制", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_shortcut, "发送桌面", null));
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.mm_del, "删除指令", null));
        // The click position is the index into list above: 0 run, 1 edit, 2 copy, 3 send to home
        // screen, 4 delete.
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    case 0:
                        // Running from the menu calls doMethod directly, without the network and
                        // ad checks that a tap goes through.
                        DoActionUtils.getInstance().doMethod(mContext, autoBean);
                        break;
                    case 1:
                        AutoUtils.gotAddActionActivity(mContext, autoBean.getAutoID(), autoBean.getAutoName());
                        break;
                    case 2:
                        copyAuto(autoBean);
                        break;
                    case 3:
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "发送到桌面需开启相应权限：\n\n1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。\n",
                                true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isSure) {
                                        // When isSure is true, a shortcut is added; otherwise the
                                        // app's settings page opens so the shortcut permission can
                                        // be granted.
                                        if (isSure) {
                                            String autoIcon = autoBean.getAutoIcon();
                                            // A stored icon string that decodes to a bitmap
                                            // becomes the shortcut icon. An empty string or a
                                            // failed decode falls back to the overload without a
                                            // bitmap. The Activity cast relies on onAttach having
                                            // set mContext to the host activity.
                                            if (!TextUtils.isEmpty(autoIcon)) {
                                                Bitmap bitmap = ImgUtil.stringToBitMap(autoIcon);
                                                if (bitmap != null) {
                                                    ShortCutUtils.addShortcut((Activity) mContext,
                                                            autoBean.getAutoName(), autoBean.getAutoID(), bitmap);
                                                } else {
                                                    ShortCutUtils.addShortcut((Activity) mContext,
                                                            autoBean.getAutoName(), autoBean.getAutoID());
                                                }
                                            } else {
                                                ShortCutUtils.addShortcut((Activity) mContext,
                                                        autoBean.getAutoName(), autoBean.getAutoID());
                                            }
                                            ToastUtil.success("发送成功！");
                                        } else {
                                            YYPerUtils.gotoSettingByPackName(MyApp.getContext(),
                                                    mContext.getPackageName());
                                        }
                                    }
                                });
                        break;

                    case 4:
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后不可恢复，您确定要删除:\n" + autoBean.getAutoName() + "吗？",
                                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                    @Override
                                    public void result(boolean isSure) {
                                        if (isSure) {
                                            // After the row is deleted by its auto ID, the grid is
                                            // reloaded so the cell disappears.
                                            AutoBeanSqlUtil.getInstance().delByID(autoBean.getAutoID());
                                            ToastUtil.success("删除成功！");
                                            showListView();
                                        }
                                    }
                                });
                        break;
                }
            }
        }, false);
    }

    /**
     * 复制
     */
    private void copyAuto(AutoBean autoBean) {
        //深克隆
        String json = new Gson().toJson(autoBean);
        // Clones the command by serializing it to JSON, replacing every occurrence of the old ID
        // text with a new ID from TimeUtils.createID, and parsing the result back. Any field that
        // holds the old ID, not only autoID, therefore takes the new one in the copy.
        String autoID = TimeUtils.createID();
        String replaceJson = json.replaceAll(autoBean.getAutoID(), autoID);
        AutoBean autoBeanClone = new Gson().fromJson(replaceJson, AutoBean.class);
        // Clearing id means the stored copy does not carry the source row's key.
        autoBeanClone.setId(null);
        autoBeanClone.setAutoName(autoBean.getAutoName() + "_副本");
        AutoBeanSqlUtil.getInstance().add(autoBeanClone);
        ToastUtil.success("复制成功！");
        // The grid is reloaded so the copy, named with the "_副本" suffix, shows up at once.
        showListView();
    }
}
