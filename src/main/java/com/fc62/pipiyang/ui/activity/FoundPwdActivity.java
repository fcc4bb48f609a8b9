/*
 * Two-step password recovery screen: the user enters a phone number and asks for a verification
 * code, then enters the code and a new password. getCode and finishFound validate the fields
 * before calling the presenter, which answers through returnCodeResult, returnModifyResult or
 * showErrorTip. A successful code request swaps the visible layout and starts a background
 * countdown thread. That thread shares the time field with a main-thread Handler, which redraws
 * the resend label each second and re-enables it at the end.
 */
package com.fc62.pipiyang.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.contract.FoundPwdContract;
import com.fc62.pipiyang.ui.model.FoundPwdModel;
import com.fc62.pipiyang.ui.presenter.FoundPwdPresenter;

public class FoundPwdActivity extends BaseActivity<FoundPwdPresenter, FoundPwdModel> implements FoundPwdContract.View, View.OnClickListener {


    @BindView(R.id.ntb)
    NormalTitleBar mNtb;
    @BindView(R.id.et_userfoundpwd_inputPhone)
    AppCompatEditText mEtUserfoundpwdInputPhone;
    @BindView(R.id.et_userfoundpwd_inputName)
    AppCompatEditText                               mEtUserfoundpwdInputCode;
    @BindView(R.id.et_userfoundpwd_inputpwd)
    AppCompatEditText                               mEtUserfoundpwdInputpwd;
    @BindView(R.id.ll_foundpwd_aftergetCode)
    LinearLayout                                    afterGetCode;
    @BindView(R.id.ll_foundpwd_beforegetCode)
    LinearLayout                                    beforeGetCode;
    @BindView(R.id.btn_foundpwd_getCode)
    TextView                                        btn_beforeGetCode;
    @BindView(R.id.btn_foundpwd_finish)
    TextView                                        btn_afterGetCode;
    @BindView(R.id.tv_userfoundpwd_getcodeAgain)
    TextView                                        mGetcodeAgain;
    /**
     * Seconds left on the resend countdown; the countdown thread writes it and the handler reads
     * it when it formats the label.
     */
    private int       time = 60;
    private Handler   timeHandler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foundpwd_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mNtb.setTitleText(getString(R.string.foundpwd_toolbar_title));
        // Bound to the main looper, so messages posted by the countdown thread update views on the
        // UI thread.
        timeHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                super.handleMessage(msg);
                // Unbinding sets this field to null, so a message that arrives after that is
                // ignored instead of touching a released view.
                if (mGetcodeAgain != null ) {
                    switch (msg.what) {
                        // what 0 redraws the remaining seconds; what 1 restores the label's
                        // background, colour, text and clickability once the countdown ends.
                        case 0:
                            mGetcodeAgain.setText(String.format(getString(R.string.foundpwd_verifyCode_wait), time));
                            break;
                        case 1:
                            mGetcodeAgain.setBackgroundResource(R.drawable.bg_propose_selector);
                            mGetcodeAgain.setTextColor(ContextCompat.getColor(FoundPwdActivity.this,  R.color.btn_register_textcolor));
                            mGetcodeAgain.setText(R.string.foundpwd_verifyCode_again);
                            mGetcodeAgain.setClickable(true);
                            break;
                        default:
                            break;
                    }
                }

            }
        };
    }

    @Override
    public void set() {

    }

    @Override
    public void listener() {
        mNtb.setOnBackListener(this);
    }

    /**
     * The first request and the resend label both go through getCode, so a resend repeats the same
     * phone check.
     */
    @OnClick({R.id.btn_foundpwd_finish, R.id.btn_foundpwd_getCode, R.id.tv_userfoundpwd_getcodeAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_foundpwd_finish:
                finishFound();
                break;
            case R.id.btn_foundpwd_getCode:
                getCode();
                break;
            case R.id.tv_userfoundpwd_getcodeAgain:
                getCode();
                break;
            default:
                break;

        }
    }

    private void getCode() {
        // 获取电话
        String mobile = mEtUserfoundpwdInputPhone.getText().toString().trim();
        // Only the length and the first character are checked: a trimmed 11-character entry
        // starting with 1 passes, while a 10-character entry or one starting with 2 stops here
        // with a toast.
        if ("".equals(mobile) || mobile.length() != 11 || !mobile.startsWith("1")) {
            showShortToast(getString(R.string.toast_foundpwd_inputphone));
            return;
        }

        mPresenter.getcode(mobile, AppConstant.TOKEN);

    }

    private void finishFound() {
        String verifyCode = mEtUserfoundpwdInputCode.getText().toString().trim();
        String password = mEtUserfoundpwdInputpwd.getText().toString().trim();

        // The code must be exactly six characters and the trimmed password 6 to 20, so a
        // 5-character or a 21-character password is rejected before any request is made.
        if (verifyCode.length() != 6) {
            showShortToast(getString(R.string.toast_foundpwd_inputcode));
            return;
        }

        if (password.length() < 6 || password.length() > 20) {
            showShortToast(getString(R.string.toast_foundpwd_inputpwd));
            return;
        }

        // The phone number is read again from its field here, not kept from the code request.
        mPresenter.modifyPasswrod(mEtUserfoundpwdInputPhone.getText().toString().trim(), password, verifyCode, AppConstant.TOKEN);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showToastWithImg(msg, R.drawable.ic_warm);
    }

    @Override
    public void returnCodeResult() {
        getCodeSuccess();
    }


    private void getCodeSuccess() {
        // The layout switches on every successful request, including a resend while the countdown
        // is still running.
        toggleLayout(true);
        // A countdown already running goes on alone: a second would share time.
        if (!mGetcodeAgain.isClickable()) {
            return;
        }
        time = 60;
        mGetcodeAgain.setBackgroundResource(R.drawable.btn_code_time_bg);
        mGetcodeAgain.setTextColor(Color.parseColor("#B5B5B6"));
        mGetcodeAgain.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Ends with the screen, which it would otherwise hold until the countdown is over.
                while (timeHandler != null && !isDestroyed()) {
                    // Starting from 60, each pass decrements and then posts 0, so the label shows
                    // 59 down to 1, one second apart. When time reaches 1, the next pass posts 1
                    // and the loop ends, about 59 seconds after the start.
                    if (time == 1) {
                        timeHandler.sendEmptyMessage(1);
                        break;
                    } else {
                        time--;
                        timeHandler.sendEmptyMessage(0);

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();


    }

    /**
     * true shows the code-and-password group with its finish button and hides the phone group with
     * its get-code button; false does the reverse.
     */
    private void toggleLayout(boolean getCodeSuccess) {
        int check = getCodeSuccess ? View.VISIBLE : View.GONE;
        int nocheck = !getCodeSuccess ? View.VISIBLE : View.GONE;
        afterGetCode.setVisibility(check);
        btn_afterGetCode.setVisibility(check);
        beforeGetCode.setVisibility(nocheck);
        btn_beforeGetCode.setVisibility(nocheck);

    }

    @Override
    public void returnModifyResult() {
        showShortToast(getString(R.string.toast_foundpwd_success));
        finish();
    }

    /**
     * Registered as the title bar's back listener in listener(); any click it receives closes the
     * screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
