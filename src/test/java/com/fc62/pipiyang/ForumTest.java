/*
 * Drives the forum screens (my questions, my collections, module threads, question details and
 * posting) against the test server, and checks results directly through Api.getDefault(2).
 * Navigation starts at SplashActivity, follows its intent into MainActivity, opens the Mine tab,
 * taps a row and starts whatever activity the next started intent names, with the same intent.
 * List helpers read BaseQuickAdapter data and tap rows to get the "tid" handed to the details
 * screen. The field put holds the PutQuestionsActivity that choose and submit act on, so each
 * posting test sets it first.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.MyCollectionBean;
import com.fc62.pipiyang.bean.MyQuestionBean;
import com.fc62.pipiyang.bean.ProblemDetailsBean;
import com.fc62.pipiyang.library.common.imagePager.BigImagePagerActivity;
import com.fc62.pipiyang.ui.activity.MainActivity;
import com.fc62.pipiyang.ui.activity.MyCollectionActivity;
import com.fc62.pipiyang.ui.activity.MyQuestionActivity;
import com.fc62.pipiyang.ui.activity.ProblemDetailsActivity;
import com.fc62.pipiyang.ui.activity.PutQuestionsActivity;
import com.fc62.pipiyang.ui.activity.SingleMoudleActivity;
import com.fc62.pipiyang.ui.activity.SplashActivity;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ForumTest extends AppTestBase {

    private static RecyclerView rv(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static List<?> data(Activity a, int id) {
        // The adapter's data list holds items only; header and footer rows count in getItemCount
        // but not here, which is why tests check both.
        return ((BaseQuickAdapter) rv(a, id).getAdapter()).getData();
    }

    private static String text(Object in, int id) {
        // Works on an Activity or on a row View, so one helper reads both screens and list rows.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** From the launcher to the Mine tab, then a tap on the row. */
    private static MainActivity mine(int row) throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // The splash opens the next screen asynchronously, so the test waits for the started
        // intent and then starts MainActivity with it.
        waitUntil(() -> started(splash) != null);
        MainActivity main = start(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(row));
        return main;
    }

    /** The screen the activity opened. */
    private static <T extends Activity> T opened(Activity from, Class<T> cls) {
        // Asserts the intent's target, then starts that class with the same intent so its extras
        // reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The Mine tab's module dialog: the module at that position. */
    private static SingleMoudleActivity module(int position) throws Exception {
        MainActivity main = mine(R.id.mine_forum_module);
        // The Mine tab's module row shows an AlertDialog list of three modules; performItemClick
        // passes the position as the id too.
        ListView modules = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, modules.getCount());
        modules.performItemClick(null, position, position);
        return opened(main, SingleMoudleActivity.class);
    }

    /** Taps the row and returns the "tid" of the question it opened. */
    private static String tap(Activity a, int id, int position) {
        // The tap must start ProblemDetailsActivity; its "tid" extra identifies which question the
        // row held.
        click(row(rv(a, id), position));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ProblemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("tid");
    }

    private static String tip(Activity a) throws Exception {
        TextView tip = (TextView) a.findViewById(R.id.loading_tip_text);
        // Waits until the tip is both visible and actually on screen, so text set before the load
        // finishes is not read too early.
        waitUntil(() -> tip.getVisibility() == View.VISIBLE && tip.isShown());
        return tip.getText().toString();
    }

    private static ProblemDetailsActivity details(String tid) throws Exception {
        ProblemDetailsActivity d = start(ProblemDetailsActivity.class, new Intent().putExtra("tid", tid));
        // The header's count view exists only after the details have loaded, so its presence marks
        // the screen as ready.
        waitUntil(() -> d.findViewById(R.id.problem_details_head_count) != null);
        return d;
    }

    private static boolean shows(TextView view, int res) {
        Drawable d = view.getCompoundDrawables()[0];
        // Compares the left compound drawable's constant state with a fresh copy of the resource;
        // a missing drawable counts as not shown.
        return d != null && d.getConstantState() == ContextCompat.getDrawable(view.getContext(), res).getConstantState();
    }

    private static List<String> collected() {
        List<String> tids = new ArrayList<>();
        // Asks the server for page 1 of the user's collections, so the result reflects server
        // state rather than the screen.
        for (MyCollectionBean.ListdataBean b : Api.getDefault(2).getMyCollection(UID, 1, AppConstant.TOKEN).toBlocking().single().data.getListdata()) {
            tids.add(b.getId());
        }
        return tids;
    }

    @Test
    public void myQuestionsPageThenEndAndOpenTheQuestion() throws Exception {
        logIn();
        MyQuestionActivity q = opened(mine(R.id.mine_my_question), MyQuestionActivity.class);
        int list = R.id.mine_question_irv;
        // The first page holds 10 items, newest first, so row 0 is tid 12.
        waitUntil(() -> data(q, list).size() == 10);
        assertEquals("12", ((MyQuestionBean.ListdataBean) data(q, list).get(0)).getTid());
        // Reaching row 10, past the ten items, is what the test relies on to load page two; only
        // two items come back, so paging stops at 12.
        row(rv(q, list), 10);
        waitUntil(() -> data(q, list).size() == 12);
        // the short page ends paging: no footer row any more
        assertEquals(12, rv(q, list).getAdapter().getItemCount());
        // Row 11 is the last and oldest question, tid 1.
        assertEquals("1", tap(q, list, 11));
    }

    @Test
    public void myCollectionsPageThenEndAndOpenTheQuestion() throws Exception {
        logIn();
        for (int tid = 1; tid <= 12; tid++) {
            // Collects tids 1 to 12 through the API before the screen opens, on top of what the
            // user had collected already.
            Api.getDefault(2).collect(UID, "" + tid, AppConstant.TOKEN).toBlocking().single();
        }
        MyCollectionActivity c = opened(mine(R.id.mine_my_collection), MyCollectionActivity.class);
        int list = R.id.mine_collection_irv;
        waitUntil(() -> data(c, list).size() == 10);
        row(rv(c, list), 10);
        // 12 .. 1, then 14 and 13 collected before
        waitUntil(() -> data(c, list).size() == 14);
        assertEquals(14, rv(c, list).getAdapter().getItemCount());
        // Row 0 is the latest collected, 12; row 13 is the oldest, 13.
        assertEquals("12", tap(c, list, 0));
        assertEquals("13", tap(c, list, 13));
    }

    @Test
    public void emptyListsAndRefusalsShowTheirTip() throws Exception {
        // User 1002 has no posts and no collections, and fid 99 and tid 99 are unknown, so each
        // screen shows its own tip.
        logIn("1002", "13800000002", "4C8E0116726D6EF1");
        assertEquals("您暂无发帖记录", tip(opened(mine(R.id.mine_my_question), MyQuestionActivity.class)));
        assertEquals("暂无收藏数据", tip(opened(mine(R.id.mine_my_collection), MyCollectionActivity.class)));
        assertEquals("版块不存在", tip(start(SingleMoudleActivity.class, new Intent().putExtra("fid", "99").putExtra("module", "?"))));
        assertEquals("帖子不存在", tip(start(ProblemDetailsActivity.class, new Intent().putExtra("tid", "99"))));
    }

    @Test
    public void questionDetailsPicturesAnswersCollectAndPraise() throws Exception {
        logIn();
        MyCollectionActivity c = opened(mine(R.id.mine_my_collection), MyCollectionActivity.class);
        // The default user's collection list holds three entries here, and row 0 opens question
        // 14.
        waitUntil(() -> data(c, R.id.mine_collection_irv).size() == 3);
        ProblemDetailsActivity d = details(tap(c, R.id.mine_collection_irv, 0));
        assertEquals("长方形长 8 厘米、宽 5 厘米，周长怎么算？", text(d, R.id.problem_details_head_count));
        assertEquals("demo", text(d, R.id.problem_details_head_user));
        View pictures = d.findViewById(R.id.problem_details_head_nine_img);
        assertEquals(2, ((ViewGroup) pictures).getChildCount());
        // Tapping the second picture opens the big image pager with both urls and start position
        // 1.
        click(((ViewGroup) pictures).getChildAt(1));
        Intent big = shadowOf(d).getNextStartedActivity();
        assertEquals(BigImagePagerActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(2, big.getStringArrayListExtra("imgurls").size());
        assertEquals(1, big.getIntExtra("position", -1));

        // 14 is collected, drawn red as praise is: a tap removes it, another adds it back
        TextView collection = (TextView) d.findViewById(R.id.problem_details_collection_tv);
        assertTrue(shows(collection, R.drawable.icon_collection_red));
        click(d.findViewById(R.id.problem_details_collection_rl));
        waitUntil(() -> shows(collection, R.mipmap.ic_collection_noselect));
        // The removal is checked on the server, not only in the icon.
        assertFalse(collected().contains("14"));
        click(d.findViewById(R.id.problem_details_collection_rl));
        waitUntil(() -> shows(collection, R.mipmap.ic_collection_select));
        // A collection added back is listed first.
        assertEquals("14", collected().get(0));

        TextView praise = (TextView) d.findViewById(R.id.problem_details_fabulous_tv);
        // Praise starts pink, turns red on the first tap and pink again on the second.
        assertTrue(shows(praise, R.drawable.icon_thumbs_up_pink));
        click(d.findViewById(R.id.problem_details_fabulous_rl));
        waitUntil(() -> shows(praise, R.drawable.icon_thumbs_up_red));
        click(d.findViewById(R.id.problem_details_fabulous_rl));
        waitUntil(() -> shows(praise, R.drawable.icon_thumbs_up_pink));

        // answers
        ProblemDetailsActivity answered = details(tap(c, R.id.mine_collection_irv, 2));
        assertEquals(1, data(answered, R.id.problem_details_irv).size());
        // Row 0 of the details list is the header, so the single answer is row 1.
        View answer = row(rv(answered, R.id.problem_details_irv), 1);
        assertEquals("李老师", text(answer, R.id.problem_details_answer_user));
        assertEquals(1, ((ViewGroup) answer.findViewById(R.id.problem_details_answer_nine_img)).getChildCount());
    }

    /**
     * Set by each posting test before choose or submit is called.
     */
    private PutQuestionsActivity put;

    private void choose(int module, int course) throws Exception {
        // Reset so the wait below sees three entries only once the category popup has loaded its
        // data.
        AppConstant.ListDatas = new ArrayList<>();
        click(put.findViewById(R.id.putquestion_type_rl));
        waitUntil(() -> AppConstant.ListDatas.size() == 3);
        // The popup holds two ListViews, modules first and courses second; choose(1, 0) gives
        // 一年级数学 in 数学答疑.
        ViewGroup menu = (ViewGroup) shadowOf(AppApplication.getInstance()).getLatestPopupWindow().getContentView();
        ((ListView) menu.getChildAt(0)).performItemClick(null, module, module);
        ((ListView) menu.getChildAt(1)).performItemClick(null, course, course);
        idle();
    }

    private void submit(String message) {
        ((TextView) put.findViewById(R.id.putquestion_content_et)).setText(message);
        click(put.findViewById(R.id.putquestion_submit_text));
    }

    @Test
    public void postFormChecksCategoryThenText() throws Exception {
        logIn();
        put = opened(mine(R.id.mine_put_question), PutQuestionsActivity.class);
        // Without a category the form stops with "请选择标题"; after choosing one, text of only spaces
        // is refused with "请尽量描述你的问题".
        submit("没有选分类");
        assertEquals("请选择标题", toast());
        choose(1, 0);
        submit("  ");
        assertEquals("请尽量描述你的问题", toast());
        // the title bar's send checks the form as the button does
        ShadowToast.reset();
        click(put.findViewById(R.id.tv_right));
        assertEquals("请尽量描述你的问题", toast());
        idle();
        // The refused send leaves the form open even after pending work runs.
        assertFalse(put.isFinishing());
    }

    @Test
    public void postWithoutPicturesAppearsFirstInMyQuestions() throws Exception {
        logIn();
        put = opened(mine(R.id.mine_put_question), PutQuestionsActivity.class);
        choose(1, 0);
        assertEquals("一年级数学", text(put, R.id.putquestion_select_type_text));
        // Picking a course closes the category popup.
        assertFalse(shadowOf(AppApplication.getInstance()).getLatestPopupWindow().isShowing());
        submit("10 以内的加法怎么教？");
        // A successful post finishes the form and toasts "发帖成功".
        waitUntil(() -> put.isFinishing());
        assertEquals("发帖成功", toast());

        MyQuestionActivity q = opened(mine(R.id.mine_my_question), MyQuestionActivity.class);
        waitUntil(() -> data(q, R.id.mine_question_irv).size() == 10);
        // The new post is the first row of My Questions, with the chosen course and module.
        MyQuestionBean.ListdataBean first = (MyQuestionBean.ListdataBean) data(q, R.id.mine_question_irv).get(0);
        assertEquals("一年级数学", first.getSubject());
        assertEquals("数学答疑", first.getBankuai());
    }

    @Test
    public void postWithPicturesUploadsThemCompressed() throws Exception {
        logIn();
        put = opened(mine(R.id.mine_put_question), PutQuestionsActivity.class);
        GridView grid = (GridView) put.findViewById(R.id.putquestion_photo_gridview);
        // two pictures, then one more from the add cell
        for (int count : new int[]{2, 1}) {
            // The last grid cell is the add cell; its click starts ImgSelActivity, whose "result"
            // list is fed back as the picker's answer.
            grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
            Intent picker = shadowOf(put).getNextStartedActivity();
            assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                File file = new File(put.getCacheDir(), "photo" + count + i + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A real 64x48 PNG is written so the app has an image it can decode and
                    // compress.
                    Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                paths.add(file.getPath());
            }
            shadowOf(put).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        // three pictures and the add cell
        assertEquals(4, grid.getAdapter().getCount());
        // the title bar's send checks the category too: with none, nothing is sent
        ((TextView) put.findViewById(R.id.putquestion_content_et)).setText("没有选分类");
        click(put.findViewById(R.id.tv_right));
        assertEquals("请选择标题", toast());
        // The refused send leaves the form open with its pictures.
        assertFalse(put.isFinishing());
        choose(0, 2);
        submit("这三张图里的字怎么读？");
        waitUntil(() -> put.isFinishing());
        assertEquals("发帖成功", toast());

        // the new thread, 16, holds all three pictures, compressed to JPEG
        ProblemDetailsBean.InfoBean info = Api.getDefault(2).getProblemDetails(UID, "16", AppConstant.TOKEN).toBlocking().single().data.getInfo();
        assertEquals("这三张图里的字怎么读？", info.getMessage_content());
        assertEquals(3, info.getMessage_thumb().size());
        // The third picture, written as PNG, is stored with a .jpg name.
        assertTrue(info.getMessage_thumb().get(2).endsWith(".jpg"));
    }

    @Test
    public void moduleHeaderThreadsPagedAndOpened() throws Exception {
        logIn();
        int list = R.id.single_moudleirv;
        // The English module, position 2, has one thread; row 0 is its header, so the thread, tid
        // 15, is row 1.
        SingleMoudleActivity english = module(2);
        waitUntil(() -> data(english, list).size() == 1);
        assertEquals("英语答疑", text(row(rv(english, list), 0), R.id.head_question_title));
        assertEquals("15", tap(english, list, 1));

        SingleMoudleActivity m = module(0);
        waitUntil(() -> data(m, list).size() == 10);
        View head = row(rv(m, list), 0);
        assertEquals("语文答疑", text(head, R.id.head_question_title));
        // The header row shows the module title, its thread count and its moderator.
        assertEquals("贴数:12", text(head, R.id.head_question_count));
        assertEquals("版主 :王老师", text(head, R.id.head_question_user));
        // Reaching row 11 loads the second page, which brings the threads to 12.
        row(rv(m, list), 11);
        waitUntil(() -> data(m, list).size() == 12);
        // header and 12 threads, no footer
        assertEquals(13, rv(m, list).getAdapter().getItemCount());
        // Row 1 is the newest thread, 12, and row 12 the oldest, 1.
        assertEquals("12", tap(m, list, 1));
        assertEquals("1", tap(m, list, 12));
    }
}
