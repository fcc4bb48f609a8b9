/*
 * Robolectric tests of SplashActivity's routing. Without a saved user, it finishes and opens
 * UserSelectActivity after loading three categories into AppConstant.ListDatas. After logIn, it
 * opens MainActivity. Both tests wait for the first started activity because the route is chosen
 * only after asynchronous work.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.ui.activity.MainActivity;
import com.fc62.pipiyang.ui.activity.SplashActivity;
import com.fc62.pipiyang.ui.activity.UserSelectActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsCategoriesThenOpensUserSelectWithoutUser() throws Exception {
        final SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> started(splash) != null);
        assertEquals(UserSelectActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertEquals(3, AppConstant.ListDatas.size());
    }

    @Test
    public void splashOpensMainForSavedUser() throws Exception {
        logIn();
        final SplashActivity splash = start(SplashActivity.class);
        waitUntil(() -> started(splash) != null);
        assertEquals(MainActivity.class.getName(), started(splash));
    }
}
