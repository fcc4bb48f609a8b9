/*
 * Shows course videos as two panes: the left RecyclerView lists categories and the right lists the
 * subjects of the checked category. For the one uid checked in getVideoData, the list comes
 * straight from the server. Every other user first has the cache directory scanned for files with
 * a .HOMOVID header, which builds a flag string. That flag is looked up in the local table when
 * offline or sent to the server when online. Results pass through setDataForRecyc, which drops
 * empty entries, checks the first category and toggles the empty state. Tapping a subject opens
 * VideoPlayActivity only when the user's app code matches the device ID.
 */
package com.fc62.pipiyang.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.R;
import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.bean.VideoBean;
import com.fc62.pipiyang.library.common.base.BaseFragment;
import com.fc62.pipiyang.library.common.baserx.RxHelper;
import com.fc62.pipiyang.library.common.baserx.RxManager;
import com.fc62.pipiyang.library.common.baserx.RxSchedulers;
import com.fc62.pipiyang.library.common.commonutils.FileUtil;
import com.fc62.pipiyang.library.common.commonutils.NetWorkUtils;
import com.fc62.pipiyang.library.common.commonutils.PhoneUtil;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.library.common.commonwidget.LoadingTip;
import com.fc62.pipiyang.sql.table.VideoTable;
import com.fc62.pipiyang.ui.activity.VideoPlayActivity;
import com.fc62.pipiyang.ui.adapter.CurriculumRightAdapter;
import com.fc62.pipiyang.ui.adapter.CurriculumleftAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Uses no presenter: it issues its requests itself through Api and keeps them in mRxManager.
 */
public class CurriculumFragment extends BaseFragment {

    @BindView(R.id.curriclum_subject_rv)
    RecyclerView curriclumSubjectRv;
    @BindView(R.id.curriclum_content_rv)
    RecyclerView curriclumContentRv;
    @BindView(R.id.curriculum_loadingtip_view)
    LoadingTip curriculumLoadingtipView;
    @BindView(R.id.curriculum_content_swipe)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.curriclum_video_message_layout)
    LinearLayout mLinearLayout;
    /**
     * The adapters are built on these lists, which are afterwards only cleared and refilled, never
     * reassigned, before each notifyDataSetChanged.
     */
    private List<VideoBean.ListdataBean> data;

    private List<VideoBean.ListdataBean.SubjectListBean> rightData;
    private CurriculumleftAdapter leftAdapter;
    private CurriculumRightAdapter rightAdapter;
    /** The video requests, cancelled when the views are unbound. */
    private RxManager mRxManager = new RxManager();
    /** A failed video request stops the spinner and shows the tip, whose tap reloads. */
    private Action1<Throwable> onVideoError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            swipeLayout.setRefreshing(false);
            // changVideoStatus(false) sets the empty state with its own text and a tap-to-reload
            // listener. The setTips after it then replaces that text with the failure message.
            changVideoStatus(false);
            curriculumLoadingtipView.setTips("请求失败，请稍后再试");
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_curriculum_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        curriclumSubjectRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        curriclumContentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置刷新圈圈圈的颜色;
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.light_orange));
        // The lists and adapters exist before getVideoData runs, because its callbacks fill these
        // lists and notify both adapters.
        data = new ArrayList<>();
        rightData = new ArrayList<>();
        leftAdapter = new CurriculumleftAdapter(R.layout.item_curriculum_left, data);
        rightAdapter = new CurriculumRightAdapter(R.layout.item_curriculum_right, rightData);
        curriclumSubjectRv.setAdapter(leftAdapter);
        curriclumContentRv.setAdapter(rightAdapter);
        getVideoData();

    }

    @Override
    public void onDestroyView() {
        // Clears the requests held by mRxManager before the base teardown runs.
        mRxManager.clear();
        super.onDestroyView();
    }

    @Override
    protected void set() {

    }

    @Override
    protected void listener() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks only the tapped category; for example, tapping position 2 of four leaves
                // 0, 1 and 3 unchecked. The right pane then swaps to that category's subjects.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(i == position);
                }
                rightData.clear();
                rightData.addAll(data.get(position).getSubject_list());
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the logged-in user's app code differs from PhoneUtil.getID for this device,
                // only a toast is shown and no player starts.
                if (AppApplication.getInstance().getLoginUser().getApp_code().equals(PhoneUtil.getID(getActivity()))) {
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("password", rightData.get(position).getPass());
                    intent.putExtra("videopath", rightData.get(position).getPath());
                    intent.putExtra("videoName", rightData.get(position).getName());
                    startActivity(intent);
                } else {
                    ToastUitl.showShort("标识码不正确");
                }

            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVideoData();
            }
        });

    }

    /**
     * Walks a directory tree depth first. It returns one "flag|path," pair for each file whose
     * first eight bytes read ".HOMOVID", for example "flag1|path1,flag2|path2," with a trailing
     * comma. Files without that header add nothing, and a missing path yields "", which
     * getVideoData treats as no videos.
     */
    private String getFilesFlagV18(String fileAbsolutePath) {
        /**拼接 标识码|视频文件路径, 的字符串*/
        File file = new File(fileAbsolutePath);
        if (!file.exists()) {
            return "";
        }
        File[] subFiles = file.listFiles();
        StringBuilder sb = new StringBuilder();
        for (File subFile : subFiles) {
            if (!subFile.isDirectory()) {
                String aPath = subFile.getAbsolutePath();
                String jmFile = FileUtil.read(aPath, 0, 7);
                if (".HOMOVID".equals(jmFile)) {
                    // The flag is the 16 bytes at 192 to 207 of the header, read with
                    // FileUtil.read. A flag ending in "tfb" gets "d" appended.
                    String flag = FileUtil.read(aPath, 192, 207);
                    if (flag.substring(flag.length() - 3).equals("tfb")) {
                        flag += "d";
                    }
                    sb.append(flag + "|" + aPath + ",");
                }
            } else {
                // Subdirectory results are appended in listFiles order, so nested files join the
                // same string.
                sb.append(getFilesFlagV18(subFile.getAbsolutePath()));
            }

        }
        return sb.toString();
    }


    private void getVideoData() {
        if ("1160291".equals(AppApplication.getInstance().getLoginUser().getUid())) {//特定用户不走本地数据库存储的数据
            mRxManager.add(Api.getDefault(2)
                    .getVideo()
                    .compose(RxHelper.<VideoBean>handleResult())
                    .compose(RxSchedulers.<VideoBean>io_main())
                    .subscribe(new Action1<VideoBean>() {
                        @Override
                        public void call(VideoBean videoBean) {
                            // Unbinding cancels the request, so swipeLayout is still bound here.
                            if ((swipeLayout != null) && (swipeLayout.isRefreshing())) {
                                swipeLayout.setRefreshing(false);
                            }
                            // Fills the panes as setDataForRecyc does, but keeps every entry,
                            // including those with neither name nor pass.
                            data.clear();
                            rightData.clear();
                            data.addAll(videoBean.getListdata());
                            if (data.size() != 0) {
                                data.get(0).setChecked(true);
                                rightData.addAll(data.get(0).getSubject_list());
                                leftAdapter.notifyDataSetChanged();
                                rightAdapter.notifyDataSetChanged();
                                changVideoStatus(true);
                            } else {
                                changVideoStatus(false);
                                ToastUitl.showShort("未知错误");
                            }
                        }
                    }, onVideoError));
        } else {
            String flag = getFilesFlagV18(AppApplication.cacheDir);
            // Hides the list and shows loading until either a result or the empty state replaces
            // them.
            mLinearLayout.setVisibility(View.GONE);
            curriculumLoadingtipView.setLoadingTip(LoadingTip.LoadStatus.loading);
            // With no .HOMOVID files or no cache directory there is nothing to look up, so the
            // empty state shows without any request.
            if ("".equals(flag)) {
                swipeLayout.setRefreshing(false);
                changVideoStatus(false);
            } else {
                // The same flag string is the key for both the offline VideoTable lookup and the
                // online request.
                if (!NetWorkUtils.isNetConnected(getActivity())) {

                    getDataFromSqlite(flag);
                } else {
                    getDataFromNet(flag);

                }
            }
        }
    }

    private void getDataFromSqlite(String flag) {
        // Runs synchronously on the calling thread; this path has no error handler such as
        // onVideoError.
        VideoBean bean = VideoTable.INSTANCE.selectData(getActivity().getApplicationContext(), flag);
        setDataForRecyc(bean);

    }

    private void getDataFromNet(String flag) {
        // Failures go to onVideoError, and a result gets the same pruning as the local path.
        mRxManager.add(Api.getDefault(2)
                .getVideo(flag)
                .compose(RxHelper.<VideoBean>handleResult())
                .compose(RxSchedulers.<VideoBean>io_main())
                .subscribe(new Action1<VideoBean>() {
                    @Override
                    public void call(VideoBean videoBean) {
                        setDataForRecyc(videoBean);
                    }
                }, onVideoError));
    }

    private void changVideoStatus(boolean hadData) {
        if (hadData) {
            curriculumLoadingtipView.setLoadingTip(LoadingTip.LoadStatus.finish);
            mLinearLayout.setVisibility(View.VISIBLE);
        } else {
            curriculumLoadingtipView.setLoadingTip(LoadingTip.LoadStatus.empty);
            curriculumLoadingtipView.setTips("未导入视频");
            curriculumLoadingtipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads only while the tip is visible; each false call installs a fresh
                    // listener in place of the last.
                    if (curriculumLoadingtipView.getVisibility() == View.VISIBLE) {
                        getVideoData();
                    }
                }
            });
        }
    }

    private void setDataForRecyc(VideoBean videoBean) {
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // Prunes videoBean in place. Subject entries with both name and pass null are removed
        // first, then any category left with no subjects. For example, a category holding one such
        // entry and one named entry keeps one subject, while a category holding only such entries
        // is dropped.
        Iterator<VideoBean.ListdataBean> beanIterator = videoBean.getListdata().iterator();
        while (beanIterator.hasNext()) {
            VideoBean.ListdataBean bean = beanIterator.next();
            Iterator<VideoBean.ListdataBean.SubjectListBean> listIterator = bean.getSubject_list().iterator();
            while (listIterator.hasNext()) {
                VideoBean.ListdataBean.SubjectListBean listDataBean = listIterator.next();
                if (listDataBean.getName() == null && listDataBean.getPass() == null) {
                    listIterator.remove();
                }
            }
            if (bean.getSubject_list().size() == 0) {
                beanIterator.remove();
            }
        }
        data.clear();
        rightData.clear();
        // After pruning, an empty list falls to the empty state with a toast; otherwise the first
        // category is checked and fills the right pane.
        data.addAll(videoBean.getListdata());
        if (data.size() != 0) {
            data.get(0).setChecked(true);
            rightData.addAll(data.get(0).getSubject_list());
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
            changVideoStatus(true);
        } else {
            changVideoStatus(false);
            ToastUitl.showShort("未知错误");
        }
    }


}
