/*
 * Launch screen that makes the status bar translucent and asks the presenter for the post
 * categories. Whether that call succeeds or fails, it then opens the main screen for a logged-in
 * user, or the user-select screen otherwise, and closes itself.
 */
package com.fc62.pipiyang.ui.activity;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.ui.contract.SplashContract;
import com.fc62.pipiyang.ui.model.SplashModel;
import com.fc62.pipiyang.ui.presenter.SplashPresenter;

import java.util.List;

/**
 * 启动页：加载发帖分类，已登录进入主界面，否则进入登录注册选择页
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model that it reports back through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        SetTranslanteBar();
        // Navigation waits for this request: only returnDropClassification or showErrorTip moves
        // on.
        mPresenter.getDropClassification();
    }

    @Override
    public void listener() {

    }

    @Override
    public void returnDropClassification(List<DropdownClassificationBean.ListdataBean> list) {
        // Stored in a static field so later screens can read the categories.
        AppConstant.ListDatas = list;
        goNext();
    }

    /**
     * 分类加载失败时也继续进入
     */
    @Override
    public void showErrorTip(String msg) {
        goNext();
    }

    private void goNext() {
        // A non-null login user is the only test for being logged in.
        if (AppApplication.getInstance().getLoginUser() != null) {
            startActivity(MainActivity.class);
        } else {
            startActivity(UserSelectActivity.class);
        }
        // Finishing removes the splash, so back does not return to it.
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
