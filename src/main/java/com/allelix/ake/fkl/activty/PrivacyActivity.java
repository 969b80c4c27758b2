/*
 * Shows one of two long texts from string resources, chosen by the integer type extra, with a back
 * button that closes the screen.
 */
package com.allelix.ake.fkl.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.base.BaseActivity;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.content)
    TextView content;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // Only 0 picks the policy; a missing extra counts as 0, and any other value, such as 1 or
        // 2, shows the agreement.
        boolean policy = getIntent().getIntExtra("type", 0) == 0;
        // The title and the body use the same flag, so they always match.
        topBar.setTitle(getString(policy ? R.string.privacy_policy_title : R.string.user_agreement_title));
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        content.setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
