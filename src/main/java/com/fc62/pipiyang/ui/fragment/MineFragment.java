/*
 * Renders the profile tab and dispatches its taps. onCreateView binds the base fragment's view
 * with ButterKnife and onDestroyView releases that binding, while init() fills the masked phone
 * number and a round avatar. Every tap on the twelve bound rows reaches onViewClicked. List rows
 * go through startToListModuleActivity, which picks one of two list screens and passes the type
 * along. Logout asks for confirmation first, and the forum row builds a picker from the shared
 * AppConstant.ListDatas list and opens the chosen module.
 */
package com.fc62.pipiyang.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fc62.pipiyang.R;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.DropdownClassificationBean;
import com.fc62.pipiyang.library.common.base.BaseFragment;
import com.fc62.pipiyang.library.common.baseapp.BaseApplication;
import com.fc62.pipiyang.library.common.commonutils.ImageLoaderUtils;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.ui.activity.ActiveActivity;
import com.fc62.pipiyang.ui.activity.ListModule1Activity;
import com.fc62.pipiyang.ui.activity.ListModule2Activity;
import com.fc62.pipiyang.ui.activity.ListModuleActivity;
import com.fc62.pipiyang.ui.activity.ModifyPwdActivity;
import com.fc62.pipiyang.ui.activity.MyCollectionActivity;
import com.fc62.pipiyang.ui.activity.MyQuestionActivity;
import com.fc62.pipiyang.ui.activity.PutQuestionsActivity;
import com.fc62.pipiyang.ui.activity.SingleMoudleActivity;

/**
 * Profile tab. Shows the masked phone number and opens the list, forum, password, activation and
 * logout actions.
 */
public class MineFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView and usable only until unbind runs in
     * onDestroyView.
     */
    @BindView(R.id.mine_user_portrait)
    ImageView mineUserPortrait;
    @BindView(R.id.mine_user_phone)
    TextView phoneView;
    private FrameLayout.LayoutParams lp;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        String user = AppApplication.getInstance().getLoginUser().getMobile();
        // Keeps the first three and the characters at indices 7 to 10 and masks the four between,
        // so "abcdefghijk" becomes "abc****hijk". The mobile string needs at least 11 characters
        // or substring throws, and anything past index 10 is dropped.
        user = user.substring(0,3)+"****"+user.substring(7,11);
        phoneView.setText(user);

        // Always draws the bundled icon_avatar2 resource, rounded; no per-user image is loaded
        // here.
        ImageLoaderUtils.displayRound(
                BaseApplication.getAppContext(), mineUserPortrait, R.mipmap.icon_avatar2);

        lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        StatusBarUtil.getInstance().setPaddingSmart(getActivity(), rootView .findViewById(R.id.ll_user));
    }

    @Override
    protected void set() {

    }

    @Override
    protected void listener() {

    }
    /**
     * Static helper that returns an unshown builder, so the caller must call show() itself. The
     * message is trimmed, so it must not be null. The cancel button has no listener, so it only
     * closes the dialog, and the given listener runs only on confirm.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message.trim());
        builder.setPositiveButton("确定", onClickListener);
        builder.setNegativeButton("取消", null);
        return builder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView because that call produces the view whose child
        // ids ButterKnife resolves.
        View view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields so they are not held after the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.mine_my_word, R.id.mine_my_hotquestion, R.id.mine_my_course, R.id.mine_my_corrigendum,
            R.id.mine_my_answer, R.id.mine_logout_login, R.id.mine_modify_password, R.id.mine_modify_active,
            R.id.mine_my_question, R.id.mine_my_collection, R.id.mine_put_question, R.id.mine_forum_module})
    public void onViewClicked(View view) {
        // List entries map to the list types in this order: word, hot question, course,
        // corrigendum, answer. startToListModuleActivity depends on these types.
        switch (view.getId()) {
            case R.id.mine_my_word:
                startToListModuleActivity(ListModuleActivity.WORD);
                break;
            case R.id.mine_my_hotquestion:
                startToListModuleActivity(ListModuleActivity.QUESTION);
                break;
            case R.id.mine_my_course:
                startToListModuleActivity(ListModuleActivity.COURSE);
                break;
            case R.id.mine_my_corrigendum:
                startToListModuleActivity(ListModuleActivity.CORRIGENDUM);
                break;
            case R.id.mine_my_answer:
                startToListModuleActivity(ListModuleActivity.ANSWER);
                break;
            case R.id.mine_logout_login:
                // clearLoginUser is reached only through the confirm button; cancelling leaves the
                // login untouched.
                getConfirmDialog(getActivity(), "是否退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppApplication.getInstance().clearLoginUser(getActivity());
                    }
                }).show();
                break;
            case R.id.mine_modify_password:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.mine_modify_active:
                startActivity(ActiveActivity.class);
                break;
            case R.id.mine_my_question:
                startActivity(MyQuestionActivity.class);
                break;
            case R.id.mine_my_collection:
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.mine_put_question:
                startActivity(PutQuestionsActivity.class);
                break;
            case R.id.mine_forum_module:
                // The forum modules SplashActivity loaded; picking one opens its threads.
                final String[] names = new String[AppConstant.ListDatas.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = AppConstant.ListDatas.get(i).getName();
                }
                new AlertDialog.Builder(getActivity()).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ListDatas is read again at click time, so which picks the entry whose
                        // name was shown only while that shared list stays unchanged.
                        DropdownClassificationBean.ListdataBean module = AppConstant.ListDatas.get(which);
                        Intent intent = new Intent(getActivity(), SingleMoudleActivity.class);
                        // The chosen module's fid and display name go to SingleMoudleActivity
                        // under the keys "fid" and "module".
                        intent.putExtra("fid", module.getFid());
                        intent.putExtra("module", module.getName());
                        getActivity().startActivity(intent);
                    }
                }).show();
                break;
        }
    }

    /**
     * Splits the list types over two screens. WORD, QUESTION and COURSE open ListModule1Activity,
     * and CORRIGENDUM and ANSWER open ListModule2Activity. For example, ANSWER starts
     * ListModule2Activity with extra type=ANSWER.
     */
    private void startToListModuleActivity(int type) {
        Intent intent;
        switch (type){
            case ListModuleActivity.WORD:
            case ListModuleActivity.QUESTION:
            case ListModuleActivity.COURSE:
                intent=new Intent(getActivity(), ListModule1Activity.class);
                break;
            case ListModuleActivity.CORRIGENDUM:
            case ListModuleActivity.ANSWER:
                intent=new Intent(getActivity(), ListModule2Activity.class);
                break;
            // Any other value returns without starting anything. The return also keeps intent
            // definitely assigned before it is used below.
            default:
                return;
        }
        // The type value itself is passed so one shared screen can tell, for example, WORD from
        // COURSE.
        intent.putExtra("type",type);
        getActivity().startActivity(intent);
    }
}
