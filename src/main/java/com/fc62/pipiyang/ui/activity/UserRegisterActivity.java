/*
 * Runs the registration screen. It collects phone, verification code, user name, password, a
 * contact field and an access code, checks them in a fixed order, and sends them as a map to the
 * presenter. A separate button asks the presenter for a verification code for the phone number
 * and, once that succeeds, starts a countdown on the button. A successful registration closes
 * every tracked activity and opens the login screen.
 */
package com.fc62.pipiyang.ui.activity;

import android.Manifest;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.baseapp.AppManager;
import com.fc62.pipiyang.library.common.baseapp.AppPermissions;
import com.fc62.pipiyang.library.common.commonutils.FormatUtil;
import com.fc62.pipiyang.library.common.commonutils.SimpleUtils;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.contract.UserRegisterContract;
import com.fc62.pipiyang.ui.model.UserRegisterModel;
import com.fc62.pipiyang.ui.presenter.UserRegisterPresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class UserRegisterActivity extends BaseActivity<UserRegisterPresenter, UserRegisterModel> implements UserRegisterContract.View, View.OnClickListener {

    @BindView(R.id.et_userregister_inputPhone)
    AppCompatEditText mEditPhone;
    @BindView(R.id.et_userregister_inputName)
    AppCompatEditText mEditName;
    @BindView(R.id.et_userregister_inputpwd)
    AppCompatEditText mEditPwd;
    @BindView(R.id.et_userregister_inputContact)
    AppCompatEditText mEditContact;
    @BindView(R.id.img_userregister_switchEtMode)
    AppCompatImageView mImgSwitchEtMode;
    @BindView(R.id.et_userregister_code)
    AppCompatEditText mEditCode;
    @BindView(R.id.et_userregister_accesscode)
    AppCompatEditText mEditAccesscode;
    @BindView(R.id.btn_getcode)
    TextView mBtnGetcode;
    @BindView(R.id.ntb)
    NormalTitleBar mNtb;

    /**
     * Same flag as on the login screen: it starts false, so the first tap masks the password.
     */
    private boolean isAbleShow = false; //下次切换时是否显示明文

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mNtb.setTitleText("注册");
    }

    @Override
    public void listener() {
        mNtb.setOnBackListener(this);
    }

    @OnClick({R.id.btn_getcode, R.id.btn_userregister_register, R.id.img_userregister_switchEtMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                userGetCode();
                break;
            case R.id.btn_userregister_register:
                userRegister();
                break;
            case R.id.img_userregister_switchEtMode:
                toggleInputType();
                break;
            default:
                break;
        }
    }

    /**
     * 切换输入框类型
     */
    private void toggleInputType() {
        // First tap: the flag is false, so the password is masked, icon_yanjing is shown and the
        // flag becomes true. The next tap shows plain text with icon_password.
        if (isAbleShow) {
            mEditPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mImgSwitchEtMode.setImageResource(R.mipmap.icon_password);
        } else {
            mEditPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mImgSwitchEtMode.setImageResource(R.mipmap.icon_yanjing);
        }
        //该方法的作用为切换时光标定位在文本最后
        mEditPwd.setSelection(mEditPwd.getText().toString().length());
        isAbleShow = !isAbleShow;
    }

    private void userRegister() {
        // Inputs are not trimmed here, so leading or trailing spaces count toward the length
        // limits and are sent as typed.
        String phone = mEditPhone.getText().toString();
        String userName = mEditName.getText().toString();
        String password = mEditPwd.getText().toString();
        String contact = mEditContact.getText().toString();
        String accessCode = mEditAccesscode.getText().toString();
        String verifyCode = mEditCode.getText().toString();

        // Checks stop at the first failure and show its toast. For example, a valid phone, code
        // "1234" and name "bob" fail at the user name rule because 3 is below 6.
        if (!FormatUtil.isMobileNO(phone)) {
            ToastUitl.showShort("请输入正确的手机号");
        } else if (verifyCode.length() < 1) {
            ToastUitl.showShort("请输入验证码");
        } else if (!(getStrLength(userName) >= 6 && getStrLength(userName) <= 15)) {
            ToastUitl.showShort("用户名长度为6~15位");
        } else if (!(getStrLength(password) >= 6 && getStrLength(password) <= 20)) {
            ToastUitl.showShort("密码长度为6~20位");
        } else if (TextUtils.isEmpty(contact)) {
            ToastUitl.showShort("请输入产品序列号");
        } else if (TextUtils.isEmpty(accessCode)) {
            ToastUitl.showShort("请输入授权码");
        } else {
            // Without READ_PHONE_STATE nothing is sent and only the permission prompt is raised.
            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                final HashMap<String, String> map = new HashMap<>();
                // The contact field is sent under "books" and the access code under "generate".
                map.put("username", userName);
                map.put("password", password);
                map.put("mobile", phone);
                map.put("code", verifyCode);
                map.put("books", contact);
                map.put("generate", accessCode);
                mPresenter.RegisterUser(map);
            } else {
                requestPermission(AppPermissions.READ_PHONE_STATE, Manifest.permission.READ_PHONE_STATE);
            }
        }
    }

    private void userGetCode() {
        String mobile = mEditPhone.getText().toString();
        // Only the phone format is checked before the code request, so the other fields may still
        // be empty.
        if (!FormatUtil.isMobileNO(mobile)) {
            ToastUitl.showShort("请输入正确的手机号");
        } else {
            mPresenter.getCode(mobile);
        }
    }

    /**
     * 获取字符长度
     */
    public static int getStrLength(String value) {
        // Adds one per char, so the result equals value.length(), e.g. "abc123" gives 6. A null
        // value throws a NullPointerException.
        int valueLength = 0;
        for (int i = 0; i < value.length(); i++) {
            valueLength += 1;
        }
        return valueLength;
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
    public void returnRegisterInfo() {
        // Closes every activity tracked by AppManager, then opens the login screen for the new
        // account.
        AppManager.getAppManager().finishAllActivity();
        startActivity(UserLoginActivity.class);
    }

    @Override
    public void returnCodeResult() {
        // The button is passed through a WeakReference, so the running countdown holds no strong
        // reference to the view.
        SimpleUtils.startTimer(new WeakReference<TextView>(mBtnGetcode), "发送验证码", 60, 1);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back action uses this listener, so any call here closes the screen.
        finish();
    }

}
