/*
 * Base class for the app's Robolectric tests. Before each test it clears the app's static
 * singletons and starts a StubServer, which tests can query and which is stopped afterwards. Its
 * helpers start activities through their full setup, drain the main looper after clicks, poll for
 * asynchronous results with a ten-second limit, and fake a logged-in user by saving a LoginBean
 * built from JSON.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.sql.SqliteHelper;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the server replacement on the port Api.BASE_URL names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String UID = "1001";
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static final String APP_CODE = "86523301A7B4C9D2";

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // The app's singletons outlive one Robolectric application: forget the previous test's.
        clearStatic(SharedPrefUtil.class, "sp");
        clearStatic(SqliteHelper.class, "instance");
        server = StubServer.start(8686);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // Passing null as the instance works only for a static field; a wrong name throws
        // NoSuchFieldException and fails the setup.
        field.set(null, null);
    }

    protected static void logIn(String uid, String mobile, String appCode) {
        // The JSON sets only uid, mobile and app_code, so the bean's other fields are left unset
        // by it.
        String json = "{\"uid\":\"" + uid + "\",\"mobile\":\"" + mobile + "\",\"app_code\":\"" + appCode + "\"}";
        AppApplication.getInstance().SaveUserInfo(new Gson().fromJson(json, LoginBean.class));
    }

    protected static void logIn() {
        logIn(UID, MOBILE, APP_CODE);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen and its initialisation has run.
        return Robolectric.buildActivity(cls, intent.setClass(AppApplication.getInstance(), cls)).setup().get();
    }

    /** Runs the main looper until the condition holds (answers come from the server on other threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // A condition that becomes true on the third pass returns after about 20 ms of sleep; a
        // condition that never holds fails after 10 s.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            // The sleep lets the server threads deliver their answers between looper passes.
            Thread.sleep(10);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The row at the adapter position, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null if the row has not been laid out, and this
        // line then throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull on the screen's list does once the spinner shows. */
    protected static SwipeRefreshLayout pull(Activity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.curriculum_content_swipe);
        swipe.setRefreshing(true);
        // The refresh listener is private, so it is read by reflection and called directly, just
        // as a user's pull would trigger it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen the activity opened last, or null. */
    protected static String started(Activity activity) {
        // peek leaves the intent queued, so a later getNextStartedActivity still sees it.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
