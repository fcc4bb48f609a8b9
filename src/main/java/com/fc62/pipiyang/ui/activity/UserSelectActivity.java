/*
 * Shows the entry screen where the user picks login or registration. init applies
 * SetTranslanteBar, and the click handler opens UserLoginActivity or UserRegisterActivity
 * depending on the tapped view.
 */
package com.fc62.pipiyang.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.library.common.base.BaseActivity;

/**
 * 选择进入登录注册
 */
public class UserSelectActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_select_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void init() {
        SetTranslanteBar();
    }

    @Override
    public void set() {

    }

    @Override
    public void listener() {

    }

    @OnClick({R.id.userselect_login, R.id.userselect_register})
    public void onViewClicked(View view) {
        // Ids other than the two bound buttons fall to default and do nothing.
        switch (view.getId()) {
            case R.id.userselect_login:
                startActivity(UserLoginActivity.class);
                break;
            case R.id.userselect_register:
                startActivity(UserRegisterActivity.class);
                break;
            default:
                break;
        }
    }

}
