/*
 * Password-change screen for the logged-in user. It shows the bound phone number masked, sends a
 * verification code to that number through the presenter, and on the returnSendCode callback
 * disables the get-code button and runs a 60-second countdown on a background thread. The thread
 * posts what-codes to a main-looper Handler, which updates the button text or restores it. The
 * modify button checks the code and password lengths locally before asking the presenter to change
 * the password, and a successful change closes the screen.
 */
package com.fc62.pipiyang.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.contract.ModifyContract;
import com.fc62.pipiyang.ui.model.ModifyPwdModel;
import com.fc62.pipiyang.ui.presenter.ModifyPwdPresenter;

/**
 * 功  能：修改密码页面
 */

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter,ModifyPwdModel> implements ModifyContract.View , View.OnClickListener {

    @BindView(R.id.et_modifypwd_inputpwd)
    AppCompatEditText mEtModifypwdInputpwd;
    @BindView(R.id.et_modifypwd_verifyCode)
    AppCompatEditText mEtModifypwdVerifyCode;
    @BindView(R.id.tv_modifypwd_getcode)
    TextView mTvModifypwdGetcode;
    @BindView(R.id.tv_modifypwd_phone)
    TextView mTvModifypwdPhone;
    @BindView(R.id.ntb)
    NormalTitleBar mNtb;
    /**
     * Seconds left in the countdown, written by the countdown thread and read by the handler to
     * show on the button.
     */
    private int time = 60;
    private Handler timeHandler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void init() {
        mNtb.setTitleText(getString(R.string.modifypwd_toolbar_title));
        // Bound to the main looper so that the countdown thread's messages change the button on
        // the UI thread: what 0 shows the remaining seconds, what 1 makes the button usable again.
        timeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Skipped when the view field is null, as it is after the bindings are cleared,
                // since the countdown thread can keep posting.
                if (mTvModifypwdGetcode != null) {
                    switch (msg.what) {
                        case 0:
                            mTvModifypwdGetcode.setText(String.format(getString(R.string.foundpwd_verifyCode_wait),time));
                            break;
                        case 1:
                            mTvModifypwdGetcode.setText(getString(R.string.foundpwd_verifyCode_again));
                            mTvModifypwdGetcode.setBackgroundResource(R.drawable.bg_propose_selector);
                            mTvModifypwdGetcode.setTextColor(ContextCompat.getColor(ModifyPwdActivity.this,R.color.btn_register_textcolor));
                            mTvModifypwdGetcode.setClickable(true);
                            break;
                        default:
                            break;
                    }

                }
            }
        };

        String mobile = AppApplication.getInstance().getLoginUser().getMobile();
        // Keeps the first three and last four digits: 13812345678 is shown as 138****5678; the
        // substrings take an 11-character number.
        mobile = mobile.substring(0,3)+"****"+mobile.substring(7,11);
        mTvModifypwdPhone.setText(String.format(getString(R.string.modifypwd_bind_phone),mobile));

    }

    @Override
    public void set() {

    }

    @Override
    public void listener() {
        mNtb.setOnBackListener(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void returnSendCode() {
        // Restarts the countdown from 60 and keeps the button unclickable until message 1
        // re-enables it. A countdown already running goes on alone: a second would share time.
        if (!mTvModifypwdGetcode.isClickable()) {
            return;
        }
        time = 60;
        mTvModifypwdGetcode.setTextColor(Color.parseColor("#B5B5B6"));
        mTvModifypwdGetcode.setBackgroundResource(R.drawable.btn_code_time_bg);
        mTvModifypwdGetcode.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops when timeHandler is null or the screen is destroyed. Otherwise it ticks
                // from 59 down to 1, then sends the finish message.
                while (timeHandler != null && !isDestroyed()) {
                    if (time != 1) {
                        time--;
                        timeHandler.sendEmptyMessage(0);
                        try {
                            // Each tick waits 1015 ms, so the 59 ticks from 59 down to 1 take
                            // about 59.9 seconds.
                            Thread.sleep(1000 + 15);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        timeHandler.sendEmptyMessage(1);
                        break;
                    }
                }
            }
        }).start();
    }

    @Override
    public void returnModifyResult() {
        showShortToast(getString(R.string.toast_modifypwd_success));
        finish();
    }

    @OnClick({R.id.tv_modifypwd_getcode, R.id.btn_modifypwd_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modifypwd_getcode:
                getCode();
                break;
            case R.id.btn_modifypwd_getCode:
                finishModify();
                break;
        }
    }

    private void getCode() {
        // The code goes to the logged-in user's mobile; nothing is read from the input fields.
        mPresenter.sendCode(AppApplication.getInstance().getLoginUser().getMobile());
    }

    private void finishModify() {
        String code = mEtModifypwdVerifyCode.getText().toString().trim();
        String password = mEtModifypwdInputpwd.getText().toString().trim();
        // The code is checked before the password, so with both wrong only the code toast appears.
        if (code.length() != 6) {
            showShortToast(getString(R.string.toast_modifypwd_inputcode));
            return;
        }
        // The password must be 6 to 20 characters after trimming; e.g. a 5-character password gets
        // the toast and nothing is sent.
        if (password.length() >= 6 && password.length() <= 20) {
            mPresenter.modifyPasswrod(AppApplication.getInstance().getLoginUser().getMobile(),password,code);
        } else {
            showShortToast(getString(R.string.toast_modifypwd_inputpwd));
        }
    }

    @Override
    public void onClick(View view) {
        // Set as the title bar's back listener in listener(), so this click only closes the
        // screen.
        finish();
    }
}
