/*
 * Robolectric tests for MainActivity. They cover switching between the curriculum and mine tabs,
 * the NetWorkService start and the TokenTime it writes, logout after the offline limit runs out,
 * exit on a second back press, and the mine tab's entries and confirmed logout. offline clears the
 * active network on the shadow ConnectivityManager, and the setting lasts for the rest of the
 * test. shown returns the class of the single visible fragment, and opened pops the next started
 * activity's class name.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.outline.NetWorkService;
import com.fc62.pipiyang.ui.activity.ActiveActivity;
import com.fc62.pipiyang.ui.activity.ListModule1Activity;
import com.fc62.pipiyang.ui.activity.ListModule2Activity;
import com.fc62.pipiyang.ui.activity.MainActivity;
import com.fc62.pipiyang.ui.activity.ModifyPwdActivity;
import com.fc62.pipiyang.ui.activity.UserSelectActivity;
import com.fc62.pipiyang.ui.fragment.CurriculumFragment;
import com.fc62.pipiyang.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class MainTest extends AppTestBase {

    /**
     * Package-private so other tests in the package can use it; a null active NetworkInfo is how
     * ConnectivityManager reports no connection.
     */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) AppApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Fails if more than one fragment is visible, and gives null when none is.
     */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static String opened(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndServiceRecordsOnlineTime() {
        logIn();
        MainActivity main = start(MainActivity.class);
        assertEquals(NetWorkService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(CurriculumFragment.class, shown(main));
        click(main.findViewById(R.id.main_tab_mine));
        assertEquals(MineFragment.class, shown(main));
        click(main.findViewById(R.id.main_tab_curriculum));
        assertEquals(CurriculumFragment.class, shown(main));

        // Runs onStartCommand directly; TokenTime must then lie within 5 seconds of now, and the
        // default 0 would fail by decades if it were never written.
        Robolectric.buildService(NetWorkService.class).create().startCommand(0, 0);
        assertTrue(System.currentTimeMillis() - SharedPrefUtil.getLong("TokenTime", 0L) < 5000);
    }

    @Test
    public void offlineLimitLogsOutOnlyWhenExpiredAndOffline() {
        logIn();
        // Puts TokenTime one minute past the outlineTime * 30 limit; adding 120000 later moves it
        // to one minute inside the limit.
        long expired = System.currentTimeMillis() - AppConstant.outlineTime * 30 - 60000;
        // 超期但联网：保留
        SharedPrefUtil.putLong("TokenTime", expired);
        start(MainActivity.class);
        assertNotNull(AppApplication.getInstance().getLoginUser());
        // 离线但未超期：保留
        offline();
        SharedPrefUtil.putLong("TokenTime", expired + 120000);
        start(MainActivity.class);
        assertNotNull(AppApplication.getInstance().getLoginUser());
        // 超期且离线：退出登录（finish 后系统不再 start 它）
        SharedPrefUtil.putLong("TokenTime", expired);
        // Only create is run, so the expiry check and logout must happen in onCreate.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNull(AppApplication.getInstance().getLoginUser());
        assertEquals("请联网重新登录", toast());
        assertTrue(main.isFinishing());
        assertEquals(UserSelectActivity.class.getName(), started(main));
    }

    @Test
    public void backOnceToastsTwiceExits() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertEquals(main.getString(R.string.str_toast_exitApp), toast());
        assertFalse(main.isFinishing());
        // The second press finishes the activity, and ShadowProcess records the kill instead of
        // ending the JVM.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void mineShowsPhoneOpensEntriesAndLogsOutAfterConfirm() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        // The middle four digits of the phone number are masked with asterisks.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.mine_user_phone)).getText().toString());
        ImageView avatar = (ImageView) main.findViewById(R.id.mine_user_portrait);
        // The avatar arrives asynchronously, so the test waits for a drawable.
        waitUntil(() -> avatar.getDrawable() != null);

        int[] entries = {R.id.mine_my_word, R.id.mine_my_hotquestion, R.id.mine_my_course, R.id.mine_my_corrigendum, R.id.mine_my_answer};
        // The array index is the type extra sent: 0 to 2 open ListModule1Activity and 3 to 4 open
        // ListModule2Activity.
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals((i < 3 ? ListModule1Activity.class : ListModule2Activity.class).getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("type", -1));
        }
        click(main.findViewById(R.id.mine_modify_password));
        assertEquals(ModifyPwdActivity.class.getName(), opened(main));
        click(main.findViewById(R.id.mine_modify_active));
        assertEquals(ActiveActivity.class.getName(), opened(main));

        // The click only opens the confirm dialog; the user stays logged in and nothing starts
        // until the positive button is pressed.
        click(main.findViewById(R.id.mine_logout_login));
        assertNull(started(main));
        assertNotNull(AppApplication.getInstance().getLoginUser());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(AppApplication.getInstance().getLoginUser());
        assertEquals(UserSelectActivity.class.getName(), started(main));
    }
}
