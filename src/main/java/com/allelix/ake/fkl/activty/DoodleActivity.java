/*
 * Lets the user draw with a finger over a chosen template image and save the result as a PNG.
 * initView puts a DoodleView into the canvas frame and fills the horizontal template list from
 * ContentRepository. It then shows the template whose index came in the intent, and a tap on the
 * list calls showTemplate with the tapped position. save renders the canvas frame and every child
 * it holds into one bitmap, so the strokes are in the file with whatever else the frame shows.
 */
package com.allelix.ake.fkl.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.allelix.ake.fkl.App;
import com.allelix.ake.fkl.R;
import com.allelix.ake.fkl.adapter.ModelAdapter;
import com.allelix.ake.fkl.base.BaseActivity;
import com.allelix.ake.wallpaper.util.ContentRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Doodle screen: the chosen template under a layer that the finger draws on. The template grid
 * below switches the template; the save button writes the picture as PNG under App's save path.
 */
public class DoodleActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;

    @BindView(R.id.canvas)
    FrameLayout canvas;

    @BindView(R.id.template)
    ImageView template;

    @BindView(R.id.list)
    RecyclerView list;

    private ModelAdapter adapter;

    /**
     * Holds the static start method; the extra key "index" must match the one initView reads.
     */
    public static final class Companion {
        /**
         * index is a position in ContentRepository.getHomeList(); -1 opens a blank page.
         */
        public static void start(Context context, int index) {
            Intent intent = new Intent(context, DoodleActivity.class);
            intent.putExtra("index", index);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doodle;
    }

    @Override
    protected void initView() {
        topBar.setTitle("涂鸦");
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.btn_save).setOnClickListener(v -> save());
        // The drawing view is added last, so it lies above the frame's other children and gets
        // touches before them.
        canvas.addView(new DoodleView(this));

        List<Integer> templates = ContentRepository.getHomeList();
        adapter = new ModelAdapter(templates);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> showTemplate(position));
        // A missing extra gives -1, which leaves the template empty; the adapter's selection is
        // set only for a non-negative index.
        showTemplate(getIntent().getIntExtra("index", -1));
    }

    private void showTemplate(int index) {
        // A negative index clears the picture but keeps whatever position the adapter had
        // selected.
        if (index < 0) {
            template.setImageDrawable(null);
            return;
        }
        adapter.setSelectedPosition(index);
        template.setImageResource(adapter.getItem(index));
    }

    private void save() {
        // The bitmap takes the frame's laid-out size in pixels; ARGB_8888 keeps the areas nothing
        // was drawn on transparent in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        // The millisecond timestamp in the name keeps one save from overwriting an earlier one.
        File file = new File(App.getInstance().getSavePath(), "doodle_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showSuccessTip(topBar, "已保存到相册");
        } catch (IOException e) {
            showErrorTip(topBar, "保存失败");
        }
    }

    /**
     * The drawing layer: each touch stroke becomes a path.
     */
    static class DoodleView extends View {
        /**
         * One path holds every stroke of the screen's life; nothing resets it, so all strokes stay
         * visible.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodleView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#E53935"));
            paint.setStyle(Paint.Style.STROKE);
            // The width is 8 dp in pixels, e.g. 24 px at density 3.
            paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new subpath, so separate strokes are not joined; every other
            // action, the lift included, extends the line to the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true claims the gesture, so its move and up events keep arriving here.
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            c.drawPath(path, paint);
        }
    }
}
