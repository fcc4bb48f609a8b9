/*
 * Checks the curriculum screen of MainActivity under Robolectric by writing small fake video files
 * into the app cache, logging in, starting the activity and reading the titles shown in its left
 * subject list and right content list. Helpers write those files, lay a RecyclerView out at a
 * fixed size so its rows exist as child views, tap a row, store the server's catalogue in SQLite
 * for offline runs, and flatten a VideoTable query into one comparable string. Login, server,
 * waiting, clicking and toast helpers come from AppTestBase.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.VideoBean;
import com.fc62.pipiyang.bean.VideoSqlBean;
import com.fc62.pipiyang.sql.table.VideoTable;
import com.fc62.pipiyang.ui.activity.MainActivity;
import com.fc62.pipiyang.ui.activity.VideoPlayActivity;
import com.fc62.pipiyang.ui.model.UserLoginModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class CurriculumTest extends AppTestBase {

    /**
     * The two RecyclerView ids; rows reads the class-name TextView of each child for LEFT and the
     * title TextView for any other id.
     */
    private static final int LEFT = R.id.curriclum_subject_rv;
    private static final int RIGHT = R.id.curriclum_content_rv;

    /** 视频文件：0-7 为文件头，192-207 为 16 位标识码，其余补 '0' */
    private static String video(String name, String header, String flag) throws Exception {
        // The name may hold a subfolder, as in "sub/b.HOMOVID", hence mkdirs on the parent. The
        // absolute path is returned so a test can compare it with the player intent's "videopath".
        File file = new File(AppApplication.cacheDir, name);
        file.getParentFile().mkdirs();
        // Only the first 8 header bytes and 16 flag bytes are copied; a shorter header or flag
        // makes arraycopy throw, and a longer one is cut off.
        byte[] bytes = new byte[300];
        Arrays.fill(bytes, (byte) '0');
        System.arraycopy(header.getBytes(), 0, bytes, 0, 8);
        System.arraycopy(flag.getBytes(), 0, bytes, 192, 16);
        Files.write(file.toPath(), bytes);
        return file.getAbsolutePath();
    }

    /** 列表排好后各行显示的标题 */
    private static List<String> rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Measuring and laying out at 480x2000 binds the rows that fit, so getChildCount and
        // getChildAt reflect the adapter's current data.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            int id = list == LEFT ? R.id.item_curriculum_left_classname : R.id.item_curriculum_right_title;
            rows.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return rows;
    }

    private static void tap(Activity activity, int list, int row) {
        // Called only for its layout step, so that getChildAt(row) returns a bound row to click.
        rows(activity, list);
        click(((RecyclerView) activity.findViewById(list)).getChildAt(row));
    }

    /** 登录时保存的离线目录：取服务器的整个目录存入 SQLite */
    private static void saveCatalogue() throws Exception {
        final List<VideoSqlBean> got = new ArrayList<>();
        // The model's observable is subscribed directly; waitUntil polls until its first
        // VideoSqlBean arrives, and only that first emission's listdata is saved.
        new UserLoginModel().getOutLineVideoData().subscribe(got::add);
        waitUntil(() -> !got.isEmpty());
        assertTrue(VideoTable.INSTANCE.saveToTable(got.get(0).listdata, AppApplication.getInstance()));
    }

    /**
     * Renders a VideoTable query as "subject listorder+path ..." per subject, each ending in ';',
     * e.g. "数学 1/v/c 2/v/d 10/v/b;", so matching, order and dropped subjects fit one assertEquals.
     */
    private static String select(String flag) {
        StringBuilder sb = new StringBuilder();
        for (VideoBean.ListdataBean subject : VideoTable.INSTANCE.selectData(AppApplication.getInstance(), flag).getListdata()) {
            sb.append(subject.getSubject());
            for (VideoBean.ListdataBean.SubjectListBean v : subject.getSubject_list()) {
                sb.append(' ').append(v.listorder).append(v.getPath());
            }
            sb.append(';');
        }
        return sb.toString();
    }

    @Test
    public void onlineServerGivesSubjectsForScannedFlags() throws Exception {
        logIn();
        // Three files carry the .HOMOVID header, one of them in a subfolder; d.mp4 has another
        // header. The expected subjects are what the screen shows from the scanned flags and the
        // server's answer.
        video("a.HOMOVID", ".HOMOVID", "5E52E654ABB573C4");
        video("sub/b.HOMOVID", ".HOMOVID", "0D4E7A9C2B18F3A5");
        video("c.HOMOVID", ".HOMOVID", "21C7ED34CE950A42");
        video("d.mp4", "NOTVIDEO", "A6F2093E7D51C8B4");
        final MainActivity main = start(MainActivity.class);
        // Loading is asynchronous, so the test waits for the left list before reading either list.
        waitUntil(() -> !rows(main, LEFT).isEmpty());
        assertEquals(Arrays.asList("语文", "数学"), rows(main, LEFT));
        assertEquals(Arrays.asList("第一课 天地人"), rows(main, RIGHT));
        // Tapping row 1 (数学) replaces the right list with that subject's lessons.
        tap(main, LEFT, 1);
        assertEquals(Arrays.asList("第一讲 10以内的加法", "第二讲 10以内的减法"), rows(main, RIGHT));
    }

    @Test
    public void offlineSubjectsComeFromSavedCatalogue() throws Exception {
        logIn();
        // The catalogue is stored while the server still runs; the server is then stopped and the
        // device put offline, so the lists can only come from SQLite.
        saveCatalogue();
        video("e.HOMOVID", ".HOMOVID", "lss7C20E19A45D3B");
        video("m.HOMOVID", ".HOMOVID", "9B03F1D2C4A7E611");
        server.stop();
        MainTest.offline();
        MainActivity main = start(MainActivity.class);
        // Asserted right after start without waiting, so the offline lists are expected to be
        // filled synchronously.
        assertEquals(Arrays.asList("数学", "英语"), rows(main, LEFT));
        assertEquals(Arrays.asList("第十讲 认识钟表"), rows(main, RIGHT));
        tap(main, LEFT, 1);
        assertEquals(Arrays.asList("Unit 1 Hello"), rows(main, RIGHT));
    }

    @Test
    public void emptyFolderShowsTipThenPullToRefreshLoads() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class);
        // No video file exists yet, so the loading tip is visible with its "未导入视频" text.
        View tip = main.findViewById(R.id.curriculum_loadingtip_view);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("未导入视频", ((TextView) tip.findViewById(R.id.loading_tip_text)).getText().toString());

        video("s.HOMOVID", ".HOMOVID", "A6F2093E7D51C8B4");
        // The file is written after the first load; the pull re-runs the scan, and once refreshing
        // stops the tip is hidden and 科学 is listed.
        final SwipeRefreshLayout swipe = pull(main);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(Arrays.asList("科学"), rows(main, LEFT));
    }

    @Test
    public void failedRequestShowsTipAndStopsSpinnerOnBothPaths() throws Exception {
        video("a.HOMOVID", ".HOMOVID", "5E52E654ABB573C4");
        server.stop();
        // With the server stopped, both the default account and the 1160291 account, which takes a
        // different path in another test, must show the failure tip and end the refresh spinner.
        for (String[] user : new String[][]{{UID, MOBILE, APP_CODE}, {"1160291", "13900001160", "F03B5A7C9D1E2468"}}) {
            logIn(user[0], user[1], user[2]);
            MainActivity main = start(MainActivity.class);
            TextView tip = main.findViewById(R.id.curriculum_loadingtip_view).findViewById(R.id.loading_tip_text);
            waitUntil(() -> "请求失败，请稍后再试".equals(tip.getText().toString()) && tip.isShown());
            SwipeRefreshLayout swipe = pull(main);
            waitUntil(() -> !swipe.isRefreshing());
        }
    }

    @Test
    public void answerAfterLeavingTheScreenIsDropped() throws Exception {
        logIn();
        video("a.HOMOVID", ".HOMOVID", "5E52E654ABB573C4");
        // the request waits on the io scheduler until the screen is gone
        TestScheduler io = new TestScheduler();
        // Every io-scheduled task now waits on this TestScheduler until triggerActions runs it.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions are collected instead of ending the thread, so an answer delivered
        // to the destroyed screen shows up in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The activity is taken through its whole lifecycle before the held request is allowed
            // to run.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            io.triggerActions();
            idle();
        } finally {
            // Restored in finally so later tests get the real io scheduler and handler even if
            // this one fails.
            RxJavaHooks.reset();
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing with an empty list puts any collected crash into the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void specialAccountGetsWholeListWithoutScan() throws Exception {
        // This account gets all four subjects without any video file being written.
        logIn("1160291", "13900001160", "F03B5A7C9D1E2468");
        final MainActivity main = start(MainActivity.class);
        waitUntil(() -> !rows(main, LEFT).isEmpty());
        assertEquals(Arrays.asList("语文", "数学", "英语", "科学"), rows(main, LEFT));
        assertEquals(Arrays.asList("第一课 天地人", "第二课 秋天"), rows(main, RIGHT));
    }

    @Test
    public void videoTableMatchesKeysSortsDropsAndIsClearedOnLogout() throws Exception {
        logIn();
        saveCatalogue();
        // Comma-terminated "key|path" pairs; a path is listed only when its key matches a saved
        // video.
        String flag = "5E52E654ABB573C4|/v/a,9B03F1D2C4A7E611|/v/b,21C7ED34CE950A42|/v/c,0D4E7A9C2B18F3A5|/v/d,lss3F81B6D0C29AE|/v/e,";
        // 科学 无可播放的视频，不列出
        assertEquals("语文 1/v/a;数学 1/v/c 2/v/d 10/v/b;英语 2/v/e;", select(flag));
        // Logging out empties the table, so the same query yields no subjects.
        AppApplication.getInstance().clearLoginUser(AppApplication.getInstance());
        assertEquals("", select(flag));
    }

    @Test
    public void tappingVideoPlaysOnlyWhenAppCodeIsDeviceId() throws Exception {
        logIn();
        String path = video("a.HOMOVID", ".HOMOVID", "5E52E654ABB573C4");
        // READ_PHONE_STATE lets the app read the device id, which is first set to a value other
        // than APP_CODE.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) AppApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("0000OTHERDEVICE0");
        final MainActivity main = start(MainActivity.class);
        waitUntil(() -> !rows(main, RIGHT).isEmpty());
        // With the wrong device id, the tap shows a toast and starts nothing.
        tap(main, RIGHT, 0);
        assertEquals("标识码不正确", toast());
        assertNull(started(main));

        // Once the device id equals APP_CODE the same tap starts VideoPlayActivity with password,
        // path and title extras.
        shadowOf(telephony).setDeviceId(APP_CODE);
        tap(main, RIGHT, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c42c9967a385a310", intent.getStringExtra("password"));
        assertEquals(path, intent.getStringExtra("videopath"));
        assertEquals("第一课 天地人", intent.getStringExtra("videoName"));

        // The shadow player reports 61000 ms for this file, which the screen shows as 01:01 (61 s
        // is 1 min 1 s).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(61000, 0));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        idle();
        assertEquals("第一课 天地人", ((TextView) player.findViewById(R.id.video_play_file_name)).getText().toString());
        assertEquals("01:01", ((TextView) player.findViewById(R.id.video_play_text_length)).getText().toString());
        ImageView toggle = player.findViewById(R.id.video_play_pluse);
        // Playback starts on its own, so the toggle first shows the pause icon; each click swaps
        // play and pause.
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertEquals(android.R.drawable.ic_media_play, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The top back button finishes the player.
        click(player.findViewById(R.id.video_play_top_back));
        assertTrue(player.isFinishing());
    }
}
