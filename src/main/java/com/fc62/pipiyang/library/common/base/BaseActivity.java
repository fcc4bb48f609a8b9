/*
 * Base for pages built on a presenter. onCreate registers the page with AppManager, sets the
 * layout from getLayoutId and binds views with ButterKnife. It then creates the presenter and
 * model by reflection from the subclass's type arguments and gives the presenter this context
 * before the hooks run. onDestroy clears the presenter's subscriptions, unbinds views and removes
 * the page from AppManager. Helpers cover starting pages, a reusable progress dialog, toasts and
 * runtime permissions.
 */
package com.fc62.pipiyang.library.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fc62.pipiyang.library.common.baseapp.AppManager;
import com.fc62.pipiyang.library.common.baseapp.AppPermissions;
import com.fc62.pipiyang.library.common.commonutils.StatusBarUtil;
import com.fc62.pipiyang.library.common.commonutils.ToastUitl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：绑定视图，按泛型参数创建 presenter 和 model，
 * 然后依次调用 initPresenter、init、set、listener
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // just set; init and the later hooks can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Index 0 is T and index 1 is E. Nothing here calls setVM, so a subclass that wants its
        // presenter to see the view and model links them in initPresenter.
        mPresenter = getInstance(0);
        mModel = getInstance(1);
        // The presenter is null when the subclass extends BaseActivity without type arguments.
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        initPresenter();
        init();
        set();
        listener();
    }

    /**
     * 取 BaseActivity<T, E> 的第 i 个类型参数并创建实例；直接继承原始 BaseActivity 时为 null
     */
    @SuppressWarnings("unchecked")
    private <O> O getInstance(int i) {
        // Walks up from the concrete class to the one that directly extends BaseActivity, because
        // only that class's generic superclass carries T and E. For C extends B extends
        // BaseActivity<P, M>, the loop stops at B.
        Class<?> c = getClass();
        while (c.getSuperclass() != BaseActivity.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        // A raw superclass is a plain Class rather than a ParameterizedType, so both the presenter
        // and the model come back null.
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            // Each type argument must be a concrete class with an accessible no-argument
            // constructor. A type variable or a failing constructor ends in the RuntimeException
            // below and aborts onCreate.
            return ((Class<O>) ((ParameterizedType) type).getActualTypeArguments()[i]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void init();

    /**
     * Optional hook that runs between init and listener; it does nothing by default.
     */
    public void set() {
    }

    public abstract void listener();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 透明状态栏
     */
    public void SetTranslanteBar() {
        StatusBarUtil.getInstance().immersive(this);
    }

    /**
     * 显示带文字的加载框
     */
    public void startProgressDialog(String msg) {
        // One dialog per page is reused, so repeated calls only change the message; because it is
        // cancelable, Back dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    /**
     * 带图片的 Toast
     */
    public void showToastWithImg(String text, int res) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xCC000000);
        // Converts 16 dp to pixels: at density 2.0 this gives 32 px of padding on each side.
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(p, p, p, p);
        ImageView img = new ImageView(this);
        img.setImageResource(res);
        layout.addView(img);
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(0xFFFFFFFF);
        layout.addView(tv);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(int code, String permission) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // doReadPhone runs only for the READ_PHONE_STATE request code when the first permission
        // was granted; a denial or any other code does nothing here.
        if (requestCode == AppPermissions.READ_PHONE_STATE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            doReadPhone();
        }
    }

    /**
     * 读取手机状态权限获准后调用，需要的页面重写
     */
    public void doReadPhone() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so that responses arriving after the page closes
        // are no longer delivered.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Views are released only after the subscriptions have been cleared above.
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
