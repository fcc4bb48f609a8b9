/*
 * Lets the user post a question to a chosen module, with up to nine optional pictures. Tapping the
 * type row opens a drop-down menu, and picking an item sets mSubject and mFids; the module list is
 * fetched through the presenter once and then kept in AppConstant.ListDatas. Pictures come back
 * from the picker in onActivityResult and collect in both pathList and the grid adapter. The title
 * bar's send and the bottom submit button both call submitQuestion. With pictures it compresses
 * them off the main thread and sends a multipart request; without pictures it sends a plain
 * request; either success callback closes the screen.
 */
package com.fc62.pipiyang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.base.BaseActivity;
import com.fc62.pipiyang.library.common.baseapp.BaseApplication;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.library.common.commonutils.HttpParameterBuilder;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;
import com.fc62.pipiyang.library.common.commonutils.KeyBordUtil;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;
import com.fc62.pipiyang.library.common.commonwidget.NoScrollGridView;
import com.fc62.pipiyang.library.common.commonwidget.NormalTitleBar;
import com.fc62.pipiyang.ui.adapter.NinePicturesAdapter;
import com.fc62.pipiyang.ui.contract.QuestionContract;
import com.fc62.pipiyang.ui.model.QuestionModel;
import com.fc62.pipiyang.ui.presenter.QuestionpRresenter;
import com.fc62.pipiyang.widget.CourseTypeMenu;
import com.fc62.pipiyang.widget.Solve7PopupWindow;
import com.vdurmont.emoji.EmojiParser;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * Serves as the presenter's view, the grid's add-click handler, the title bar's click handler and
 * the menu's selection listener, so all of those callbacks arrive on this instance.
 */
public class PutQuestionsActivity extends BaseActivity<QuestionpRresenter, QuestionModel> implements QuestionContract.View, NinePicturesAdapter.OnClickAddListener, View.OnClickListener, CourseTypeMenu.OnSelectListener {
    @BindView(R.id.putquestion_titlebar)
    NormalTitleBar putquestionTitlebar;
    @BindView(R.id.putquestion_select_type_text)
    TextView putquestionSelectTypeText;
    @BindView(R.id.putquestion_type_rl)
    RelativeLayout putquestionTypeRl;
    @BindView(R.id.putquestion_content_et)
    AppCompatEditText putquestionContentEt;
    @BindView(R.id.putquestion_photo_gridview)
    NoScrollGridView putquestionPhotoGridview;
    @BindView(R.id.putquestion_submit_text)
    TextView putquestionSubmitText;
    private NinePicturesAdapter ninePicturesAdapter;

    //选择图片的请求
    private int REQUEST_CODE = 120;
    /**
     * Holds every picture path picked so far and grows on each picker result. A non-empty list is
     * what sends submission down the compressing, multipart path.
     */
    private List<String> pathList = new ArrayList<>();

    //创建发帖问题的筛选弹出列表
    private CourseTypeMenu mCourseTypeMenu;
    private Solve7PopupWindow popupWindow;

    //发帖问题的子模块
    private String mSubject;

    //设置发帖图片的选择配置
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(
                final Context context,
                String path,
                final ImageView imageView
        ) {
            ImageLoaderUtils.display(context, imageView, path);
        }
    };
    private String mFids;

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_questions_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void init() {
        putquestionTitlebar.setTitleText(getString(R.string.putquestion_title_text));
        putquestionTitlebar.setRightTitleVisibility(true);
        putquestionTitlebar.setRightTitle(getString(R.string.putquestion_send_question));
        //初始化自定义的图片选择器
        ninePicturesAdapter = new NinePicturesAdapter(this, 9, this);
        putquestionTitlebar.setViewColor(Color.parseColor("#3A8DED"));
        StatusBarUtil.getInstance().immersive(this);
        StatusBarUtil.getInstance().setPaddingSmart(this, findViewById(R.id.common_title));
        StatusBarUtil.getInstance().darkMode(this);
    }

    @Override
    public void set() {
        putquestionPhotoGridview.setAdapter(ninePicturesAdapter);
    }

    @Override
    public void listener() {
        putquestionTitlebar.setOnBackListener(this);
        putquestionTitlebar.setOnRightTextListener(this);
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker request is handled; a cancelled pick or any other
        // request leaves both lists untouched. The "result" extra holds the chosen paths, which go
        // into pathList for submission and into the adapter for display.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> picked = data.getStringArrayListExtra("result");
                pathList.addAll(picked);
                if (ninePicturesAdapter != null) {
                    ninePicturesAdapter.addAll(picked);
                }
            }
        }
    }

    @Override
    public void onClickAdd(int positin) {
        // Takes focus off the text field before leaving for the picker.
        putquestionContentEt.clearFocus();
        choosePhoto();
    }

    //选择图片
    private void choosePhoto() {
        // The picker may only fill the slots that are left out of nine. For example, with four
        // pictures already in the grid, maxNum is 9 - 4 = 5.
        ImgSelConfig config
                = new ImgSelConfig
                .Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.TRANSPARENT)
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                // 返回图标ResId
                .backResId(R.mipmap.ic_arrow_back)
                .title(getString(R.string.putquestion_set_name))
                // 是否需要相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9 - ninePicturesAdapter.getPhotoCount())
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, REQUEST_CODE);
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back and right texts are wired here. Back closes the screen, and
        // right submits the same way as the bottom button.
        putquestionContentEt.clearFocus();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                submitQuestion();
                break;
        }

    }

    //压缩有图片
    private void requestServerHaveIc() {
        for (String path : pathList) {
            Log.e("yasuo", path);
        }
        //首先压缩图片
        Observable.just(pathList)
                .observeOn(Schedulers.io())
                .map(new Func1<List<String>, List<File>>() {
                    @Override
                    public List<File> call(List<String> strings) {
                        List<File> files = null;
                        try {
                            // The map runs on the io scheduler set just above, so Luban's blocking
                            // get() compresses every path without holding the main thread. On
                            // IOException the stack trace is printed, a long toast is requested
                            // and null is passed on.
                            files = Luban.with(BaseApplication.getAppContext()).load(strings).get();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUitl.showLong("手机压缩图片异常...");
                        }
                        return files;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<List<File>>(PutQuestionsActivity.this, false) {
                    @Override
                    protected void _onNext(List<File> files) {
                        // Back on the main thread, each compressed file gets a part key from its
                        // index. Three files become pic0, pic1 and pic2, in list order.
                        HashMap<String, File> photoList = new HashMap<String, File>();
                        for (int i = 0; i < files.size(); i++) {
                            photoList.put("pic" + i, files.get(i));
                        }
                        String content = putquestionContentEt.getText().toString().trim();
                        // Emojis are removed from the trimmed text before it is sent, just as in
                        // requestServerNoIc.
                        content = EmojiParser.removeAllEmojis(content);
                        // uid comes from the logged-in user and token from the shared constant.
                        // fid and subject come from the last menu selection, made through
                        // getValue.
                        Map<String, RequestBody> params = HttpParameterBuilder.newBuilder()
                                .addParameter("uid", AppApplication.getInstance().getLoginUser().getUid())
                                .addParameter("token", AppConstant.TOKEN)
                                .addParameter("fid", mFids)
                                .addParameter("message", content)
                                .addParameter("subject", mSubject)
                                .addParameter(photoList)
                                .bulider();
                        mPresenter.sendQuestionsHaveIc(params);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure anywhere in the chain is shown as a short toast.
                        showErrorTip(message);
                    }
                });


    }

    //无图片发帖请求
    private void requestServerNoIc() {
        // Cleans the text the same way as the picture path, then passes each field as a plain
        // argument instead of a multipart map.
        String content = putquestionContentEt.getText().toString().trim();
        content = EmojiParser.removeAllEmojis(content);
        mPresenter.sendQuestionsNoIc(AppApplication.getInstance().getLoginUser().getUid(), AppConstant.TOKEN, mFids, content, mSubject);
    }

    @OnClick({R.id.putquestion_type_rl, R.id.putquestion_submit_text})
    public void onViewClicked(View view) {
        putquestionContentEt.clearFocus();
        switch (view.getId()) {
            //打开级联列表
            case R.id.putquestion_type_rl:
                // Fetches the module list only when nothing is cached yet;
                // returnDropClassification then stores it and opens the menu. When a list is
                // already cached, the menu opens right away.
                if (AppConstant.ListDatas == null || AppConstant.ListDatas.size() == 0) {
                    mPresenter.getDropClassification();
                } else {
                    startAnimation();
                }
                break;
            //提交信息
            case R.id.putquestion_submit_text:
                submitQuestion();
                break;
        }
    }

    /**
     * The title bar's send and the submit button both post through here.
     */
    private void submitQuestion() {
        //首先判断是否是合法的发贴信息
        if (checkInfo(putquestionSelectTypeText.getText().toString().trim())) {
            // Nothing is sent until a subject has been picked. With pictures the text may be
            // empty. Without pictures the trimmed text must be non-empty, otherwise a short toast
            // is shown and nothing is sent.
            if (pathList != null && pathList.size() > 0) {
                requestServerHaveIc();
            } else {
                if ("".equals(putquestionContentEt.getText().toString().trim())) {
                    ToastUitl.showShort("请尽量描述你的问题");
                } else {
                    requestServerNoIc();
                }
            }
        }
    }

    /**
     * Highlights the type row and shows the menu as a drop-down under it. The menu and popup are
     * built on the first call and reused after that; the dismiss listener restores the row's
     * background.
     */
    private void startAnimation() {
        putquestionTypeRl.setBackgroundColor(Color.parseColor("#F7D7D7"));
        //课程类型初始化
        //弹出课程类型筛选层,这里先初始化页面
        if (mCourseTypeMenu == null) {
            mCourseTypeMenu = new CourseTypeMenu(this);
            //课程筛选的滑动选择监听
            mCourseTypeMenu.setOnSelectListener(this);
        }
        // Hides the soft keyboard before the drop-down appears.
        KeyBordUtil.hideSoftKeyboard(putquestionSelectTypeText);
        if (popupWindow == null) {

            popupWindow = new Solve7PopupWindow(mCourseTypeMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_course_manager_bg));
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            // On the first call the popup is shown here, so the isShowing check below skips a
            // second show. Later calls only reach that check, so an already visible popup is not
            // shown again.
            popupWindow.showAsDropDown(putquestionTypeRl);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    putquestionTypeRl.setBackgroundColor(Color.parseColor("#FFFFFF"));

                }
            });
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(putquestionTypeRl);
        }
    }

    //检测信息的合法性
    private boolean checkInfo(String subject) {
        // subject is the type row's trimmed text, so text that is empty or only whitespace counts
        // as no module chosen.
        if (TextUtils.isEmpty(subject)) {
            ToastUitl.showLong("请选择标题");
            return false;
        }
        return true;
    }


    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnInfoHaveIc() {
        // Both success callbacks show the same toast and close the screen.
        showShortToast("发帖成功");
        finish();
    }

    @Override
    public void returnInfoNoIc() {
        showShortToast("发帖成功");
        finish();

    }

    @Override
    public void returnDropClassification(List<DropdownClassificationBean.ListdataBean> listdata) {
        // Stores the list in the static AppConstant.ListDatas, so later taps on the type row skip
        // the fetch.
        AppConstant.ListDatas = listdata;
        startAnimation();
    }

    @Override
    public void getValue(String course, String fids) {
        // Keeps the picked module's fid and name, shows the name in the type row and closes the
        // popup. startAnimation creates popupWindow and is the only place this listener is
        // registered.
        mFids = fids;
        mSubject = course;
        putquestionSelectTypeText.setText(mSubject);
        popupWindow.dismiss();
    }
}
