// Stand-in for the maker's base library (com.steptowin): the MVP activity every screen is built on.
package com.steptowin.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.steptowin.common.tool.context.DialogModel;
import com.steptowin.common.tool.context.DialogUtils;
import com.steptowin.core.event.EventWrapper;
import com.steptowin.core.http.retrofit.NetWorkManager;
import com.steptowin.core.tools.ToastTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * onCreate: createPresenter (attached, given the intent extras) -> setContentView(getLayoutResId()) and
 * ButterKnife -> getParamsFromBundle() -> init() -> event registration if eventEnable() -> onRefresh().
 */
public abstract class BaseActivity<M, V extends BaseView<M>, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView<M> {
    private static final int REQUEST_PERMISSION = 0x7e1;

    private P mPresenter;
    private Unbinder mUnbinder;
    private FragmentManagerDelegate mFragmentManagerDelegate;
    private ProgressDialog mLoading;
    private CheckPermListener mPermListener;
    private String mPermRationale;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationDelegate.getInstance().add(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
            Bundle extras = getIntent().getExtras();
            mPresenter.handleArguments(extras != null ? extras : new Bundle());
        }
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
            mUnbinder = ButterKnife.bind(this);
        }
        getParamsFromBundle();
        init();
        if (eventEnable()) {
            EventWrapper.register(this);
        }
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        EventWrapper.unregister(this);
        NetWorkManager.cancel(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        ApplicationDelegate.getInstance().remove(this);
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected void getParamsFromBundle() {
    }

    protected void init() {
    }

    public void onRefresh() {
    }

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return mPresenter;
    }

    public Context getContext() {
        return this;
    }

    public BaseActivity getHoldingActivity() {
        return this;
    }

    public ApplicationDelegate getApplicationDelegate() {
        return ApplicationDelegate.getInstance();
    }

    protected FragmentManagerDelegate getFragmentManagerDelegate() {
        if (mFragmentManagerDelegate == null) {
            mFragmentManagerDelegate = new FragmentManagerDelegate(getSupportFragmentManager());
        }
        return mFragmentManagerDelegate;
    }

    /** Shows the fragment over the whole screen, on the back stack. */
    public void addFragment(Fragment fragment) {
        String name = fragment.getClass().getName() + "@" + System.identityHashCode(fragment);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).mBackStackName = name;
        }
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, name)
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()) {
                if (((BaseFragment) fragment).onBackHandled()) {
                    return;
                }
                break;
            }
        }
        super.onBackPressed();
    }

    public boolean eventEnable() {
        return false;
    }

    @Override
    public void event(int code) {
    }

    public void event(int code, String message) {
    }

    public void event(int code, List data) {
    }

    public void showDialog(DialogModel model) {
        if (!isFinishing()) {
            DialogUtils.showDialog(this, model);
        }
    }

    public void checkPermission(CheckPermListener listener, String rationale, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.superPermission();
            return;
        }
        mPermListener = listener;
        mPermRationale = rationale;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || mPermListener == null) {
            return;
        }
        CheckPermListener listener = mPermListener;
        mPermListener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showDialog(new DialogModel(mPermRationale).setTitle("权限申请").setCancelText("取消").setSureText("去设置")
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null)));
                            }
                        }));
                return;
            }
        }
        listener.superPermission();
    }

    protected int getParamsInt(String key) {
        return getParamsInt(key, 0);
    }

    protected int getParamsInt(String key, int defaultValue) {
        Bundle extras = getIntent().getExtras();
        return extras != null && extras.containsKey(key) ? extras.getInt(key) : defaultValue;
    }

    protected String getParamsString(String key) {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras.getString(key) : null;
    }

    protected boolean getParamsBoolean(String key) {
        Bundle extras = getIntent().getExtras();
        return extras != null && extras.getBoolean(key);
    }

    @SuppressWarnings("unchecked")
    protected <T> T getParams(String key) {
        Bundle extras = getIntent().getExtras();
        Serializable value = extras != null ? extras.getSerializable(key) : null;
        return (T) value;
    }

    @Override
    public void showLoading(boolean show) {
        if (!show) {
            showLoaded();
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中...");
            mLoading.setCanceledOnTouchOutside(false);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void showLoaded() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showToast(String msg) {
        ToastTool.showShortToast(this, msg);
    }

    @Override
    public void toSetNetWork() {
        showToast("网络连接不可用，请检查网络设置");
    }

    @Override
    public void formValidate(WxListStringMap errors) {
        if (errors != null) {
            for (List<String> messages : errors.values()) {
                if (Pub.isListExists(messages)) {
                    showToast(messages.get(0));
                    return;
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void setData(M data) {
    }
}
