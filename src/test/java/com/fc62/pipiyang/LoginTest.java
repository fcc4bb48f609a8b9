/*
 * Robolectric tests for UserLoginActivity. They cover a login that waits for the READ_PHONE_STATE
 * grant, the local and server refusals shown as toasts, the password visibility toggle and the
 * history popup. submit fills both fields and clicks login without waiting, so each test waits for
 * the toast or the started activity itself. grantPhoneState grants the permission on the
 * application and sets the device id on the shadow TelephonyManager. popupList reaches the popup's
 * ListView through the views recorded by the shadow window manager.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.VideoBean;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.sql.table.VideoTable;
import com.fc62.pipiyang.ui.activity.MainActivity;
import com.fc62.pipiyang.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Arrays;
import java.util.List;

public class LoginTest extends AppTestBase {

    /**
     * Set by start in each test; field, submit and popupList all read from it.
     */
    private UserLoginActivity login;

    private EditText field(int id) {
        return (EditText) login.findViewById(id);
    }

    private void submit(String name, String password) {
        field(R.id.et_userlogin_inputuser).setText(name);
        field(R.id.et_userlogin_inputpwd).setText(password);
        click(login.findViewById(R.id.btn_userlogin_login));
    }

    private void grantPhoneState(String deviceId) {
        // The grant is given on the application's shadow, so permission checks through the app
        // context see it.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) AppApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId(deviceId);
    }

    @Test
    public void loginSavesUserHistoryAndCatalogueThenOpensMain() throws Exception {
        login = start(UserLoginActivity.class);
        submit("student01", PASSWORD);
        // Without READ_PHONE_STATE it is asked for and nothing is sent.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        // Pops the next recorded start, if any, so the later wait looks only at what happens after
        // the grant.
        shadowOf(login).getNextStartedActivity();
        grantPhoneState("0000OTHERDEVICE0");
        // Robolectric records the permission request without showing a dialog, so the result
        // callback is called directly with a granted answer.
        login.onRequestPermissionsResult(3, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitUntil(() -> started(login) != null);

        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals(UID, AppApplication.getInstance().getLoginUser().getUid());
        // The account's stored app code, not the device id that was sent.
        assertEquals(APP_CODE, AppApplication.getInstance().getLoginUser().getApp_code());
        assertEquals(Arrays.asList("student01"), SharedPrefUtil.getList("history"));
        // The offline catalogue is read back by the key that the login stored, and its first
        // subject path must be /v/a.
        List<VideoBean.ListdataBean> offline = VideoTable.INSTANCE.selectData(login, "5E52E654ABB573C4|/v/a,").getListdata();
        assertEquals("/v/a", offline.get(0).getSubject_list().get(0).getPath());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        login = start(UserLoginActivity.class);
        // The permission is granted first, so field checks and the server's answer decide each
        // refusal instead of the permission request.
        grantPhoneState(APP_CODE);
        // A name of only a space counts as empty, so the input is trimmed before it is checked.
        submit(" ", PASSWORD);
        assertEquals("请输入用户名/手机号", toast());
        submit(MOBILE, "  ");
        assertEquals("请输入用户密码", toast());
        // Wrong passwords and unknown users are judged by the server, hence waitUntil, while the
        // blank checks above give their toast at once.
        submit(MOBILE, "wrong1");
        waitUntil(() -> "密码错误".equals(toast()));
        submit("nobody", PASSWORD);
        waitUntil(() -> "用户不存在".equals(toast()));
        assertNull(AppApplication.getInstance().getLoginUser());
        assertNull(started(login));
    }

    @Test
    public void passwordToggleMasksThenShows() {
        login = start(UserLoginActivity.class);
        View toggle = login.findViewById(R.id.img_userlogin_switchEtMode);
        click(toggle);
        // assertSame works because both transformation methods are singletons; the first click
        // masks and the second shows the text again.
        assertSame(PasswordTransformationMethod.getInstance(), field(R.id.et_userlogin_inputpwd).getTransformationMethod());
        click(toggle);
        assertSame(HideReturnsTransformationMethod.getInstance(), field(R.id.et_userlogin_inputpwd).getTransformationMethod());
    }

    @Test
    public void historyPopupPicksAndDeletesNames() {
        AppApplication.getInstance().savehistory("student02");
        // Saved in the order 02 then 01; deleting row 0 leaves only student02, so the latest name
        // saved is listed first.
        AppApplication.getInstance().savehistory("student01");
        login = start(UserLoginActivity.class);
        click(login.findViewById(R.id.img_userlogin_selecthistory));
        ListView list = popupList();
        assertEquals(2, list.getCount());
        // Delete the first name, then pick the one left.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.img_item_history_del));
        assertEquals(Arrays.asList("student02"), SharedPrefUtil.getList("history"));
        shadowOf(list).performItemClick(0);
        assertEquals("student02", field(R.id.et_userlogin_inputuser).getText().toString());
    }

    private ListView popupList() {
        WindowManager windowManager = (WindowManager) login.getSystemService(Context.WINDOW_SERVICE);
        // ShadowWindowManagerImpl lists the added root views in order, and the popup is the last
        // one added.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        return findList(views.get(views.size() - 1));
    }

    /**
     * Depth-first search that stops at the first ListView found in child order, and gives null
     * when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ListView found = null;
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findList(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
