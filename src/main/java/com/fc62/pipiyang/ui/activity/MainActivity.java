/*
 * Main screen with a bottom RadioGroup of tabs and two fragments, curriculum and mine, kept in
 * parallel lists so that a button's index picks its fragment. set fills both lists, shows the
 * first tab, starts NetWorkService and runs an offline check that clears the login user when too
 * much time has passed and there is no network. A tab change maps the checked id to tagIndex, and
 * changeFragment hides the shown fragment (curIndex) and shows or adds the target. Back must be
 * pressed twice within two seconds to end the process.
 */
package com.fc62.pipiyang.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.commonutils.NetWorkUtils;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.outline.NetWorkService;
import com.fc62.pipiyang.ui.fragment.CurriculumFragment;
import com.fc62.pipiyang.ui.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：主界面
 */

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.main_content_layout)
    LinearLayout mainContentLayout;
    @BindView(R.id.main_switch_radiogroup)
    RadioGroup mainSwitchRadiogroup;
    /**
     * Tab buttons in RadioGroup child order; index i goes with mFragments index i.
     */
    private List<RadioButton> mRadioButtons;//管理底部tab
    private List<Fragment> mFragments;//管理fragment
    /**
     * curIndex is the fragment on screen and tagIndex the one requested; both start at 0, the
     * first tab.
     */
    private int curIndex = 0;
    private int tagIndex = 0;
    private long exitTime; //退出时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void init() {
        StatusBarUtil.getInstance().immersive(this);
        mRadioButtons = new ArrayList<>();
        mFragments = new ArrayList<>();
    }

    @Override
    public void set() {
        // Every child of the group is cast to RadioButton, so the group may hold only
        // RadioButtons.
        for (int i = 0; i < mainSwitchRadiogroup.getChildCount(); i++) {
            mRadioButtons.add((RadioButton) mainSwitchRadiogroup.getChildAt(i));
        }
        mFragments.add(new CurriculumFragment());
        mFragments.add(new MineFragment());
        showFirstFragment();
        NetWorkService.startService(this);
        OutlineCheck();
    }

    @Override
    public void listener() {
        mainSwitchRadiogroup.setOnCheckedChangeListener(this);
    }

    /**
     * 显示第一个fragment
     */
    private void showFirstFragment() {
        // Checking tab 0 leaves tagIndex equal to curIndex, so even if the listener fires,
        // changeFragment does nothing and the replace below shows the fragment.
        mRadioButtons.get(tagIndex).setChecked(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_content_layout, mFragments.get(tagIndex));
        ft.commit();
    }


    private void OutlineCheck() {
        SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        // time is the gap since the stored TokenTime; with nothing stored the default 0 makes time
        // equal currentTime, which is read as a first load.
        long time = currentTime - SharedPrefUtil.getLong("TokenTime", 0L);
        if (time == currentTime) {
            Log.e("MainActivity", "第一次加载");
        } else {
            Log.e("MainActivity", "当前时间" + formatter.format(currentTime));
            Log.e("MainActivity", "上次加载时间" + formatter.format(SharedPrefUtil.getLong("TokenTime", -1L)));
            Log.e("MainActivity", "time:" + formatDuring(time));
            Log.e("MainActivity", "OutlineCheck: 离线时间限制" + (formatDuring(AppConstant.outlineTime * 30L - time)));
            // The login user is cleared only when both hold: the gap exceeds outlineTime * 30 and
            // there is no network connection.
            if (time > AppConstant.outlineTime * 30L && !NetWorkUtils.isNetConnected(this)) {
                AppApplication.getInstance().clearLoginUser(this);
                Toast.makeText(this, "请联网重新登录", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Splits milliseconds into whole days, hours, minutes and seconds; e.g. 90061000 gives 1 days
     * 1 hours 1 minutes 1 seconds.
     */
    public String formatDuring(long mss) {

        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;
        return days + " days " + hours + " hours " + minutes + " minutes "
                + seconds + " seconds ";
    }

    /**
     * 切换fragment
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If no button matches checkedId, tagIndex keeps its old value.
        for (int i = 0; i < mRadioButtons.size(); i++) {
            if (mRadioButtons.get(i).getId() == checkedId) {
                tagIndex = i;
                break;
            }
        }
        changeFragment();
    }

    private void changeFragment() {
        if (curIndex != tagIndex) {
            Fragment curfragment = mFragments.get(curIndex);
            Fragment tarfragment = mFragments.get(tagIndex);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Fragments are hidden and shown rather than replaced, so each keeps its state after
            // it has been added once.
            if (tarfragment.isAdded()) {
                ft.hide(curfragment).show(tarfragment);
            } else {
                ft.hide(curfragment).add(R.id.main_content_layout, tarfragment);
            }
            ft.commit();
            curIndex = tagIndex;
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 退出app.
     */
    private void onBack() {
        // exitTime starts at 0, so the first press always shows the toast; a second press within
        // 2000 ms ends the app.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, getString(R.string.str_toast_exitApp), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            MobclickAgent.onKillProcess(AppApplication.getAppContext());
            // After the analytics call the process is killed outright, not just this activity
            // finished.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
