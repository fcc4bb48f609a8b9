/*
 * Screen that collects two codes, checks that each is at least six characters long, and hands them
 * with the logged-in user's id to the presenter to activate a course. The presenter reports back
 * through returnResult, which confirms with a toast and closes the screen, or through
 * showErrorTip. The submit button and the Enter key on the second field both lead to the same
 * onViewClicked check.
 */
package com.fc62.pipiyang.ui.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.contract.ActiveContract;
import com.fc62.pipiyang.ui.model.ActiveModel;
import com.fc62.pipiyang.ui.presenter.ActivePresent;

public class ActiveActivity extends BaseActivity<ActivePresent, ActiveModel> implements ActiveContract.View {

    @BindView(R.id.toolbar)
    NormalTitleBar                                mToolbar;
    @BindView(R.id.et_books)
    EditText                                      mEtBooks;
    @BindView(R.id.et_generate)
    EditText                                      mEtGenerate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so the result of ActiveCourse can come
        // back through the ActiveContract.View callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        mToolbar.setViewColor(Color.parseColor("#3A8DED"));
        StatusBarUtil.getInstance().immersive(this);
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);
        mToolbar.setTitleText("激活其他科目");
        mToolbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void listener() {
        mEtGenerate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits the form; returning false leaves the key event to the field's own
                // handling as well.
                if(keyCode == KeyEvent.KEYCODE_ENTER){
                    onViewClicked();
                }
                return false;
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        String books = mEtBooks.getText().toString();
        String generate = mEtGenerate.getText().toString();
        // A shorter entry stops here with a prompt asking for the machine code and moves focus to
        // that field. The authorization-code field below is checked the same way, so each tap
        // shows one prompt, first field first.
        if(books.length() < 6){
            ToastUitl.showShort("请输入机器码");
            mEtBooks.requestFocus();
            return;
        }
        if(generate.length() < 6){
            ToastUitl.showShort("请输入授权码");
            mEtGenerate.requestFocus();
            return;
        }
        mPresenter.ActiveCourse(AppApplication.getInstance().getLoginUser().getUid(), books , generate);
    }

    @Override
    public void returnResult() {
        ToastUitl.showShort("激活成功");
        finish();
    }
}
