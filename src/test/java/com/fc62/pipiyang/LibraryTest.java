/*
 * Unit checks for the shared utility classes: inclusive byte-range reads in FileUtil, number
 * shortening in SimpleUtils, object and list storage in SharedPrefUtil, image url pass-through in
 * ImageUtil, empty checks in CollectionUtils and device id choice in PhoneUtil. Each test stands
 * alone and uses only the application context.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.library.common.commonutils.CollectionUtils;
import com.fc62.pipiyang.library.common.commonutils.FileUtil;
import com.fc62.pipiyang.library.common.commonutils.PhoneUtil;
import com.fc62.pipiyang.library.common.commonutils.SharedPrefUtil;
import com.fc62.pipiyang.library.common.commonutils.SimpleUtils;
import com.fc62.pipiyang.library.common.commonwidget.ImageUtil;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class LibraryTest extends AppTestBase {

    @Test
    public void fileReadTakesAnInclusiveRangeInsideTheFile() throws Exception {
        File file = File.createTempFile("header", ".bin");
        Files.write(file.toPath(), "0123456789".getBytes("UTF-8"));
        String path = file.getPath();
        // Both bounds are inclusive: 0 to 7 gives eight characters and 8 to 9 the last two. A
        // negative start, an end past index 9, or start above end give null, while a missing file
        // gives "".
        assertEquals("01234567", FileUtil.read(path, 0, 7));
        assertEquals("89", FileUtil.read(path, 8, 9));
        assertNull(FileUtil.read(path, -1, 3));
        assertNull(FileUtil.read(path, 5, 11));
        assertNull(FileUtil.read(path, 6, 5));
        assertEquals("", FileUtil.read(path + ".missing", 0, 7));
    }

    @Test
    public void formatNumbersCutsToTenThousands() {
        // Below 10000 the number is printed whole; from 10000 it is divided by 10000 and cut to
        // one decimal without rounding, so 19999 gives 1.9万 and 123456 gives 12.3万.
        assertEquals("9999", SimpleUtils.formatNumbers(9999));
        assertEquals("1.0万", SimpleUtils.formatNumbers(10000));
        assertEquals("1.9万", SimpleUtils.formatNumbers(19999));
        assertEquals("12.3万", SimpleUtils.formatNumbers(123456));
    }

    @Test
    public void sharedPrefsKeepObjectsAndLists() {
        // Before login no user object is stored, and an unknown list key reads as an empty list,
        // not null.
        assertNull(SharedPrefUtil.getObj("loginUser", LoginBean.class));
        assertTrue(SharedPrefUtil.getList("history").isEmpty());
        logIn();
        assertEquals(MOBILE, SharedPrefUtil.getObj("loginUser", LoginBean.class).getMobile());
        SharedPrefUtil.putList("history", Arrays.asList("a", "b"));
        assertEquals(Arrays.asList("a", "b"), SharedPrefUtil.getList("history"));
    }

    @Test
    public void imageUrlsAndEmptyCollections() throws Exception {
        // null becomes ""; an http url and an existing local path come back unchanged.
        assertEquals("", ImageUtil.getImageUrl(null));
        assertEquals("http://127.0.0.1:8686/upload/a.png", ImageUtil.getImageUrl("http://127.0.0.1:8686/upload/a.png"));
        String local = File.createTempFile("photo", ".jpg").getPath();
        assertEquals(local, ImageUtil.getImageUrl(local));
        assertTrue(CollectionUtils.isNullOrEmpty(null));
        assertTrue(CollectionUtils.isNullOrEmpty(new ArrayList<String>()));
        assertFalse(CollectionUtils.isNullOrEmpty(Collections.singletonList(1)));
    }

    @Test
    public void phoneIdIsTheDeviceIdElseAndroidId() {
        Context context = AppApplication.getInstance();
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "android-7f3a");
        // With no device id set the Android ID is returned; once a device id exists it takes
        // precedence.
        assertEquals("android-7f3a", PhoneUtil.getID(context));
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(APP_CODE);
        assertEquals(APP_CODE, PhoneUtil.getID(context));
    }
}
