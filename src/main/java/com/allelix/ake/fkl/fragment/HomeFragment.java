/*
 * Shows the home list as a two-column grid. A tap stores the tapped position in selectedIndex and
 * calls refreshData. onLazyLoad later posts a start of DoodleActivity with the stored index. Views
 * are fetched through a per-id cache that is emptied in onDestroyView.
 */
package com.allelix.ake.fkl.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.allelix.ake.fkl.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.allelix.ake.wallpaper.util.ContentRepository;
import com.allelix.ake.fkl.activty.DoodleActivity;
import com.allelix.ake.fkl.ad.AdFragment;
import com.allelix.ake.fkl.adapter.HomeAdapter;
import com.allelix.ake.fkl.decoration.GridSpaceItemDecoration;

import java.util.HashMap;

public final class HomeFragment extends AdFragment {
    /**
     * -1 until an item is tapped. Nothing here resets it, so every onLazyLoad passes the most
     * recently tapped position, or -1 if there was none.
     */
    private int selectedIndex = -1;
    private HashMap viewCache;

    /**
     * These static accessors give the anonymous listener and runnable below a way to reach the
     * private state and refreshData.
     */
    public static final int getSelectedIndex(HomeFragment fragment) {
        return fragment.selectedIndex;
    }

    public static final void setSelectedIndex(HomeFragment fragment, int i) {
        fragment.selectedIndex = i;
    }

    public static final void refreshPage(HomeFragment fragment) {
        fragment.refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initContent() {
        // The cast requires R.id.fl in fragment_home to be a FrameLayout.
        setAdContainer((FrameLayout) getCachedView(R.id.fl));

        HomeAdapter adapter = new HomeAdapter(ContentRepository.getHomeList());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The index must be stored before the refresh so the later launch reads this
                // position; tapping the third cell stores 2.
                HomeFragment.setSelectedIndex(HomeFragment.this, i);
                HomeFragment.refreshPage(HomeFragment.this);
            }
        });
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The column count of 2 matches the GridLayoutManager span. Both spacing values are 12dp
        // converted to pixels for the screen density.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        recyclerView.setAdapter(adapter);

    }

    /**
     * View.post runs the launch on the main thread after the work already queued. If the list is
     * not yet attached, the post is held until it is.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        ((RecyclerView) getCachedView(R.id.list)).post(new Runnable() {
            public final void run() {
                DoodleActivity.Companion.start(HomeFragment.this.getContext(), HomeFragment.getSelectedIndex(HomeFragment.this));
            }
        });
    }

    /**
     * The cache is cleared after teardown; otherwise a recreated view would be handed views from
     * the destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Views are looked up once per id and kept until the view is destroyed
    public View getCachedView(int i) {
        // The map is created on first use, and view ids are autoboxed as its keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // getView is null before the view is created or after it is destroyed. Nothing is cached
        // then, so a later call looks the id up again.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        // A missing id stores null, which the check above treats as a miss, so that id is searched
        // again on every call.
        this.viewCache.put(i, findViewById);
        return findViewById;
    }
}
