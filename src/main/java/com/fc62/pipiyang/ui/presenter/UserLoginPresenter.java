/*
 * Signs a user in with name, pwd and app_code. It also downloads offline video data and stores it
 * in the local video table before telling the view. The video path chains two steps: the network
 * reply from the model, then a database write on an io thread. Both the outer and the inner
 * subscription are added to mRxManage.
 */
package com.fc62.pipiyang.ui.presenter;

import com.fc62.pipiyang.bean.LoginBean;
import com.fc62.pipiyang.bean.VideoSqlBean;
import com.fc62.pipiyang.library.common.baserx.RxSubscriber;
import com.fc62.pipiyang.sql.table.VideoTable;
import com.fc62.pipiyang.ui.contract.UserLoginContract;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserLoginPresenter extends UserLoginContract.Presenter {


    @Override
    public void loadLoginRequest(String name, String pwd, String app_code) {
        // The whole LoginBean goes to the view unchanged.
        mRxManage.add(mModel.LoginInfo(name, pwd, app_code).subscribe(new RxSubscriber<LoginBean>(mContext, "登录中...") {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.returnLoginInfo(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getOutLineVideoData() {


        // A network failure ends here with its message. A failure in the later database step is
        // reported separately by the inner error action.
        mRxManage.add(mModel.getOutLineVideoData().subscribe(new RxSubscriber<VideoSqlBean>(mContext, "获取视频数据中...") {
            @Override
            protected void _onNext(final VideoSqlBean videoSqlBean) {

                // The save runs on an io thread and the callback comes back on the main thread.
                // returnOutlineVideoData therefore fires only after saveToTable returns. The
                // Boolean it returns is not checked; a save that throws is reported instead.
                mRxManage.add(Observable.create(new Observable.OnSubscribe<Boolean>() {
                    // 将数据放入数据库
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        // saveToTable runs inside call, so it executes on the io scheduler set
                        // below, not on the thread that delivered the network reply.
                        subscriber.onNext(VideoTable.INSTANCE.saveToTable(videoSqlBean.listdata, mContext));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // 数据库保存完毕后
                                mView.returnOutlineVideoData();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The Throwable is not passed on; the view sees the same fixed
                                // text for any failure in the save step.
                                mView.showErrorTip("视频数据保存失败");
                            }
                        }));

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
