/*
 * Gives the activities that extend it a shared startup and teardown. onCreate sets the status bar
 * mode, stores context references and plays an enter transition. It then runs
 * beforeSetContentView, inflates getLayoutId, binds ButterKnife views and calls initView, in that
 * order. It also offers tip dialogs that close themselves after one second, a replaceable loading
 * dialog and a toast helper. On destroy it unregisters from EventBus and cancels any dialogs it
 * still holds.
 */
package com.allelix.ake.fkl.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:  基类
 */
public abstract class BaseActivity extends QMUIActivity {
    /**
     * 获取布局的ID
     */
    protected abstract int getLayoutId();
    /**
     * Both fields point at this activity and are set only in onCreate, so they are null before
     * then.
     */
    protected Context context;
    protected BaseActivity activity;
    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置视图之前的方法
     */
    protected void beforeSetContentView(){

    };

    /**
     * Holds only the most recent tip; each show call replaces it.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    protected void showErrorTip(View rootView, String text){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        // The delayed dismissal runs on the view's queue after 1000 ms and closes whatever
        // tipDialog holds at that moment.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    protected void showSuccessTip(View rootView, String text){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    protected void showInfoTip(View rootView, String text){
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * An open loading dialog is closed before the new one replaces it.
     */
    protected void showLoadingDialog(String text){
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // The null check lets this run before any loading dialog was shown.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissTipDialog(){
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    public void showToast(String str){
        // Uses the activity field, so it must be called after onCreate.
        Toast.makeText(activity,str, Toast.LENGTH_LONG).show();
    }

    /**
     * 权限申请页面跳转后返回的回调，由需要处理的页面来实现
     */
    protected void onPermissionReturned(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    };

    @Override
    public void finish() {
        super.finish();
        // The exit transition is applied after finish, so it replaces the default close animation.
        overridePendingTransition(2130771980, 2130771981);
    }

    protected boolean shouldUseImmersive() {
        // true selects light status bar mode in onCreate; a subclass returns false to get dark
        // mode.
        return true;
    }

    /**
     * 权限申请返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches onPermissionReturned; any other result goes only to the
        // superclass.
        if(requestCode == 1025){
            onPermissionReturned();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldUseImmersive()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;
        overridePendingTransition(2130772052, 2130772053);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, and initView then relies on the bound views, so this
        // order must stay.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Subclasses may register with EventBus; the check lets those that never did skip
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs still held are cancelled and their references dropped once the activity is
        // destroyed.
        if (tipDialog != null){
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null){
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
