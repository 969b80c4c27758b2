/*
 * Plays a single video whose address and title arrive as intent extras, with standard playback
 * controls and a back button.
 */
package com.allelix.ake.fkl.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.base.BaseActivity;

/**
 * Plays one video lesson: its title in the top bar, the video at its content address below.
 */
public class SimplePlayer extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.video_view)
    VideoView videoView;

    /**
     * content is parsed as a URI, so it must be a full address, such as the android.resource one
     * that ContentRepository builds.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initView() {
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The MediaController supplies play, pause and seek controls for the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("content")));
        // VideoView begins playback once the source is prepared, so calling start right after
        // setting the URI is enough.
        videoView.start();
    }
}
