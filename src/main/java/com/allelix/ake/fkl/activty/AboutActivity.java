/*
 * Shows a fixed About screen. The base class supplies the layout and binds the views, and initView
 * then sets the title, adds a back button that closes the screen, and fills in the version label.
 */
package com.allelix.ake.fkl.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.base.BaseActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View v) {
        finish();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image)
                .setOnClickListener(this::onBackClick);
        // This hard-coded string is the same "1.2.0" that LauncherActivity compares against the
        // server's per-channel values.
        this.version.setText("V1.2.0");
    }
}
