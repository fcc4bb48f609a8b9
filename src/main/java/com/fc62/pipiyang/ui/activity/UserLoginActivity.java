/*
 * Runs the login screen. It checks the typed user name and password, asks for READ_PHONE_STATE
 * when needed, and passes the credentials and a device id to the presenter. The presenter answers
 * through the contract callbacks in two steps: returnLoginInfo saves the user and the name, then
 * requests outline video data, and returnOutlineVideoData closes the tracked activities and opens
 * MainActivity. A lazily built popup list, fed by the history list loaded in init, lets the user
 * pick or delete a previously used name.
 */
package com.fc62.pipiyang.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.baseapp.AppManager;
import com.fc62.pipiyang.library.common.baseapp.AppPermissions;
import com.fc62.pipiyang.library.common.commonutils.PhoneUtil;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.contract.UserLoginContract;
import com.fc62.pipiyang.ui.model.UserLoginModel;
import com.fc62.pipiyang.ui.presenter.UserLoginPresenter;

import java.util.List;

/**
 * 用户登录Activity
 */
public class UserLoginActivity extends BaseActivity<UserLoginPresenter, UserLoginModel> implements UserLoginContract.View, View.OnClickListener {

    @BindView(R.id.et_userlogin_inputuser)
    AppCompatEditText mEdittext_inputName;
    @BindView(R.id.et_userlogin_inputpwd)
    AppCompatEditText mEdittext_inputPwd;
    @BindView(R.id.img_userlogin_switchEtMode)
    AppCompatImageView mImgSwitchEtMode;
    @BindView(R.id.ntb)
    NormalTitleBar toolbar;
    @BindView(R.id.img_userlogin_selecthistory)
    AppCompatImageView mImgUserloginSelecthistory;

    /**
     * Starts false, so the first tap on the eye icon masks the password, and each tap flips it.
     */
    private boolean isAbleShow = false; //下次切换时是否显示明文

    /**
     * Kept as fields so that doReadPhone can resend the same credentials after the permission
     * step.
     */
    private String userName;
    private String password;

    /**
     * Shared by the popup adapter, its delete buttons and its item clicks, and read by them
     * without a null check. Deleting an entry removes it here as well as from application storage.
     */
    private List<String> historyData;

    /**
     * The popup, its list and its adapter are created on the first history tap and reused
     * afterwards.
     */
    private PopupWindow mPopupWindow;
    private ListView mWrapListView;
    private BaseAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        toolbar.setTitleText("登录");
        historyData = SharedPrefUtil.getList("history");
    }

    @Override
    public void set() {

    }

    @Override
    public void listener() {
        // The title bar's back action goes to onClick below, which finishes this activity.
        toolbar.setOnBackListener(this);
    }

    @OnClick({R.id.btn_userlogin_forgetpwd,
            R.id.btn_userlogin_goregister, R.id.btn_userlogin_login,
            R.id.img_userlogin_switchEtMode,
            R.id.img_userlogin_selecthistory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_userlogin_login:
                UserLogin();
                break;
            case R.id.btn_userlogin_forgetpwd:
                // Empties both inputs before leaving for the forgotten-password or register
                // screen, so the typed name and password are not left in the form.
                clearInfo();
                startActivity(FoundPwdActivity.class);
                break;
            case R.id.btn_userlogin_goregister:
                clearInfo();
                startActivity(UserRegisterActivity.class);
                break;
            case R.id.img_userlogin_switchEtMode:
                toggleInputType();
                break;
            case R.id.img_userlogin_selecthistory:
                toggleHistoryList();
                break;
            default:
                break;
        }
    }

    /**
     * 清空用户名密码
     */
    private void clearInfo() {
        mEdittext_inputName.setText("");
        mEdittext_inputPwd.setText("");
    }

    /**
     * 切换listview的展示
     */
    private void toggleHistoryList() {
        if (mPopupWindow == null) {
            // Popup width is the measured width of the name field plus the history icon, e.g. 600
            // px + 80 px = 680 px, so the list spans both. This relies on both views having been
            // laid out already.
            mPopupWindow = new PopupWindow(mEdittext_inputName.getMeasuredWidth() + mImgUserloginSelecthistory.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setFocusable(true);
            mWrapListView = (ListView) getLayoutInflater().inflate(R.layout.view_wraplistview, null);
            mAdapter = new BaseAdapter() {
                @Override
                public int getCount() {
                    return historyData.size();
                }

                @Override
                public String getItem(int position) {
                    return historyData.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(final int position, View convertView, ViewGroup parent) {
                    HistoryViewHolder vh;
                    // A row is inflated only when no recycled view is offered. The holder stored
                    // as the tag saves repeat findViewById calls when a row is reused.
                    if (convertView == null) {
                        convertView = getLayoutInflater().inflate(R.layout.item_history_listchoose, null);
                        vh = new HistoryViewHolder(convertView);
                        convertView.setTag(vh);
                    } else {
                        vh = (HistoryViewHolder) convertView.getTag();
                    }
                    vh.tv.setText(historyData.get(position));
                    // The delete listener is reattached on every bind so that it captures that
                    // row's current position.
                    vh.del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the name from application-level history and from the local
                            // list, then notifyDataSetChanged redraws the rows so getCount matches
                            // the shortened list.
                            AppApplication.getInstance().removehistory(historyData.get(position));
                            historyData.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    return convertView;
                }

                class HistoryViewHolder {
                    TextView tv;
                    ImageView del;

                    public HistoryViewHolder(View view) {
                        tv = view.findViewById(R.id.tv_item_history_name);
                        del = view.findViewById(R.id.img_item_history_del);
                    }
                }
            };

            mWrapListView.setAdapter(mAdapter);
            mWrapListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Fills the name field and puts the cursor at its end, e.g. "alice" puts it at
                    // 5, then closes the list.
                    mEdittext_inputName.setText(historyData.get(position));
                    mEdittext_inputName.setSelection(mEdittext_inputName.getText().toString().length());
                    mPopupWindow.dismiss();
                }
            });
            mPopupWindow.setContentView(mWrapListView);
        }

        // With no history entries, the popup shows the empty-state layout instead of the list.
        if (historyData.size() == 0) {
            mPopupWindow.setContentView(getLayoutInflater().inflate(R.layout.item_history_emptyview, null));
        }
        // Drops the popup below the name field, offset 0 px sideways and 5 px down.
        mPopupWindow.showAsDropDown(mEdittext_inputName, 0, 5);
    }

    /**
     * 切换输入框类型
     */
    private void toggleInputType() {
        // Trace: on the first tap the flag is false, so input is masked, icon_yanjing is shown and
        // the flag becomes true. The second tap shows plain text with icon_password and sets the
        // flag back to false.
        if (isAbleShow) {
            mEdittext_inputPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mImgSwitchEtMode.setImageResource(R.mipmap.icon_password);
        } else {
            mEdittext_inputPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mImgSwitchEtMode.setImageResource(R.mipmap.icon_yanjing);
        }
        //该方法的作用为切换时光标定位在文本最后
        mEdittext_inputPwd.setSelection(mEdittext_inputPwd.getText().toString().length());
        isAbleShow = !isAbleShow;
    }

    private void UserLogin() {
        // Both inputs are trimmed, so a name made only of spaces counts as empty and fails the
        // first check.
        userName = mEdittext_inputName.getText().toString().trim();
        password = mEdittext_inputPwd.getText().toString().trim();
        if ("".equals(userName)) {
            ToastUitl.showShort("请输入用户名/手机号");
        } else if ("".equals(password)) {
            ToastUitl.showShort("请输入用户密码");
        } else {
            // The device id from PhoneUtil.getID is sent only when READ_PHONE_STATE is held.
            // Otherwise no request goes out and only the permission prompt is raised.
            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                mPresenter.loadLoginRequest(userName, password, PhoneUtil.getID(UserLoginActivity.this));
            } else {
                requestPermission(AppPermissions.READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
            }
        }
    }

    @Override
    public void doReadPhone() {
        // Reuses the userName and password stored by UserLogin; called before UserLogin has run,
        // both would still be null.
        mPresenter.loadLoginRequest(userName, password, PhoneUtil.getID(UserLoginActivity.this));
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginInfo(LoginBean bean) {
        // Stores the returned user and records the trimmed typed name in history, then asks for
        // outline video data. Navigation waits for that second reply.
        AppApplication.getInstance().SaveUserInfo(bean);
        AppApplication.getInstance().savehistory(mEdittext_inputName.getText().toString().trim());
        mPresenter.getOutLineVideoData();
    }

    @Override
    public void returnOutlineVideoData() {
        // The tracked activities are finished and initXG runs before MainActivity is started.
        AppManager.getAppManager().finishAllActivity();
        AppApplication.getInstance().initXG();
        startActivity(MainActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back action is registered with this listener, so any call here
        // closes the login screen.
        finish();
    }
}
