/*
 * Unlike BaseActivity, it creates no presenter or model and does not register with AppManager. set
 * is abstract here, so every subclass must implement it. View bindings follow the view's lifetime
 * and are released in onDestroyView.
 */
package com.fc62.pipiyang.library.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：先绑定视图，再依次调用 initPresenter、init、set、listener
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        init();
        set();
        listener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here matches the view lifetime: a fragment on the back stack loses its views
        // but lives on, and the next onCreateView binds again.
        unbinder.unbind();
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void init();

    protected abstract void set();

    protected abstract void listener();

    public void startActivity(Class<?> cls) {
        // getActivity() is null when the fragment is detached, so call this only while it is
        // attached.
        startActivity(new Intent(getActivity(), cls));
    }
}
