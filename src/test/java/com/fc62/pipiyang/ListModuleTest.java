/*
 * Robolectric tests for the list screens that ListModule1Activity and ListModule2Activity open for
 * each integer "type" extra. Each screen has a left list of entries in curriclum_subject_rv and a
 * paged list of details in curriclum_content_rv. Each test first stores the started activity in
 * the list field, and every view helper and the reflective field reader query that field, so none
 * of them may run before open or start. Tests wait on the detail adapter's data size to know that
 * a response has been applied. They then check titles, check flags, the toolbar title, the footer
 * state and the request parameters kept in the activity.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.bean.DetailBean;
import com.fc62.pipiyang.bean.ErrorSectionBean;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.tencent.tbs.TBSWebViewActivity;
import com.fc62.pipiyang.ui.activity.ListModule1Activity;
import com.fc62.pipiyang.ui.activity.ListModule2Activity;
import com.fc62.pipiyang.ui.activity.ListModuleActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public class ListModuleTest extends AppTestBase {

    private Activity list;

    /**
     * Calls the no-argument logIn every time, so each open, including every loop pass in
     * eachTypeLoadsItsOwnList, logs in again before starting a new activity.
     */
    private void open(Class<? extends Activity> cls, int type) {
        logIn();
        list = start(cls, new Intent().putExtra("type", type));
    }

    private RecyclerView rv(int id) {
        return (RecyclerView) list.findViewById(id);
    }

    private BaseQuickAdapter adapter(int id) {
        return (BaseQuickAdapter) rv(id).getAdapter();
    }

    private List<DetailBean.ListdataBean> details() {
        return adapter(R.id.curriclum_content_rv).getData();
    }

    private String title() {
        // Looks up tv_title only inside the toolbar's subtree, so a view with the same id
        // elsewhere in the layout cannot match.
        return ((TextView) list.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * getDeclaredField sees only fields declared on ListModuleActivity itself, not on the concrete
     * subclass, and Field.get throws IllegalArgumentException unless list is an instance of
     * ListModuleActivity.
     */
    private Object field(String name) throws Exception {
        Field f = ListModuleActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(list);
    }

    @Test
    public void wordListPagesRefreshesSwitchesAndOpensReader() throws Exception {
        open(ListModule1Activity.class, 0);
        waitUntil(() -> details().size() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
        assertEquals("word题库", title());
        List<WordBean.ListdataBean> left = adapter(R.id.curriclum_subject_rv).getData();
        assertEquals(2, left.size());
        assertTrue(left.get(0).isChecked());
        assertEquals("第1课 天地人 生字词", details().get(0).title);

        // "查看" opens the reader with the item's address
        click(row(rv(R.id.curriclum_content_rv), 1).findViewById(R.id.btn_look));
        // getNextStartedActivity pops the recorded intent, so a later call sees only newer starts.
        Intent reader = shadowOf(list).getNextStartedActivity();
        assertEquals(TBSWebViewActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8686/read/2", reader.getStringExtra("url"));

        // the footer asks for page 2: the last 3, then the end view and no page 3
        RecyclerView content = rv(R.id.curriclum_content_rv);
        // With ten data rows and no headers, position 10 is the load-more footer, and binding it
        // in the default status posts onLoadMoreRequested.
        row(content, 10);
        waitUntil(() -> details().size() == 13);
        // Ten plus three data rows move the footer to position 13, where it now shows the end
        // view.
        View footer = row(content, 13);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
        // field returns an Object, so this compares boxed Integers and passes only while page is
        // an int holding 2.
        assertEquals(2, field("page"));

        // pull to refresh reloads page 1
        SwipeRefreshLayout swipe = pull(list);
        // Pulling clears the details at once, before the reload arrives.
        assertEquals(0, details().size());
        waitUntil(() -> details().size() == 10);
        assertFalse(swipe.isRefreshing());
        assertEquals("第1课 天地人 生字词", details().get(0).title);
        row(content, 10);
        waitUntil(() -> details().size() == 13);

        // another left item loads its own details from page 1
        click(row(rv(R.id.curriclum_subject_rv), 1));
        waitUntil(() -> details().size() == 3);
        // left is the list read before the click, so these asserts hold only while the activity
        // flips the check flags on those same objects.
        assertFalse(left.get(0).isChecked());
        assertTrue(left.get(1).isChecked());
        assertEquals("10以内加法口算（一）", details().get(0).title);
    }

    @Test
    public void secondAccountSeesItsOwnListAndAnEntryWithoutDetailsShowsNoData() throws Exception {
        logIn("1002", "13800000002", "4C8E0116726D6EF1");
        list = start(ListModule1Activity.class, new Intent().putExtra("type", 0));
        waitUntil(() -> details().size() == 2);
        assertEquals("二年级上册生字词", ((WordBean.ListdataBean) adapter(R.id.curriclum_subject_rv).getData().get(0)).name);
        assertEquals("第1课 小蝌蚪找妈妈 生字词", details().get(0).title);

        click(row(rv(R.id.curriclum_subject_rv), 1));
        TextView tip = (TextView) list.findViewById(R.id.loading_tip_text);
        // isShown also needs every ancestor to be visible, which is stricter than the
        // getVisibility check used for the failure tip.
        waitUntil(() -> tip.isShown());
        assertEquals("暂无数据", tip.getText().toString());
        assertEquals(View.GONE, rv(R.id.curriclum_content_rv).getVisibility());
    }

    @Test
    public void sectionedListLoadsEntriesWithTypeAndClasses() throws Exception {
        open(ListModule2Activity.class, 3);
        waitUntil(() -> details().size() == 2);
        assertEquals("勘误表", title());
        List<ErrorSectionBean> left = adapter(R.id.curriclum_subject_rv).getData();
        // 人教版, 201, 202, 部编版, 203
        assertEquals(5, left.size());
        // Rows 0 and 3 are headers, and row 1, the first real entry, starts checked.
        assertTrue(left.get(0).isHeader);
        assertEquals("部编版", left.get(3).header);
        assertTrue(left.get(1).t.isCheck());
        Map<?, ?> map = (Map<?, ?>) field("map");
        assertEquals("1", map.get("type"));
        assertEquals("三年级", map.get("classes"));
        assertEquals("2", map.get("leixing"));
        assertEquals("第12页 例2 图中数字更正", details().get(0).title);

        // a header does nothing
        click(row(rv(R.id.curriclum_subject_rv), 3));
        // idle is used instead of waitUntil because nothing should change; pending work runs, and
        // the old selection and details must remain.
        idle();
        assertTrue(left.get(1).t.isCheck());
        assertEquals(2, details().size());

        click(row(rv(R.id.curriclum_subject_rv), 2));
        waitUntil(() -> details().size() == 1);
        assertFalse(left.get(1).t.isCheck());
        assertTrue(left.get(2).t.isCheck());
        assertEquals("四年级", ((Map<?, ?>) field("map")).get("classes"));
        assertEquals("第8页 亿以内数的读法 表格更正", details().get(0).title);
    }

    @Test
    public void eachTypeLoadsItsOwnList() throws Exception {
        String[][] cases = {{"1", "每周热门题", "第5周热门题", "鸡兔同笼问题三种解法"},
                {"2", "课件", "三年级语文课件", "第一单元 大青树下的小学 课件"},
                {"4", "电子版答案", "人教版", "第一单元 时、分、秒 答案"}};
        for (String[] c : cases) {
            int type = Integer.parseInt(c[0]);
            open(type == 4 ? ListModule2Activity.class : ListModule1Activity.class, type);
            waitUntil(() -> details().size() > 0);
            assertEquals(c[1], title());
            Object first = adapter(R.id.curriclum_subject_rv).getData().get(0);
            // Type 4 is the only sectioned list among these cases, so its first left row is an
            // ErrorSectionBean header, and the label is read from header instead of name.
            assertEquals(c[2], first instanceof WordBean.ListdataBean ? ((WordBean.ListdataBean) first).name : ((ErrorSectionBean) first).header);
            assertEquals(c[3], details().get(0).title);
        }
        // an answer entry with a type and no classes still asks for its type alone
        click(row(rv(R.id.curriclum_subject_rv), 5));
        // The wait is on the title, not the size, because the earlier details are also non-empty
        // and would end a size-only wait too soon.
        waitUntil(() -> !details().isEmpty() && "Module 2 练习答案".equals(details().get(0).title));
        assertEquals(1, details().size());
        assertEquals("2", ((Map<?, ?>) field("map")).get("type"));
    }

    @Test
    public void missingTypeClosesAndFailedRequestShowsTip() throws Exception {
        logIn();
        // Without a type extra, both activities finish during start.
        assertTrue(start(ListModule1Activity.class).isFinishing());
        assertTrue(start(ListModule2Activity.class).isFinishing());

        server.stop();
        open(ListModule1Activity.class, 0);
        TextView tip = (TextView) list.findViewById(R.id.loading_tip_text);
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("请求失败，请稍后再试", tip.getText().toString());
        // refreshing an empty list sends nothing and stops the spinner
        assertFalse(pull(list).isRefreshing());
    }
}
