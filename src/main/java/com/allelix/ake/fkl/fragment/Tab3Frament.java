/*
 * Shows three previews of four items each: featured materials in a four-column grid, hot materials
 * in two columns and a material list in one column, plus three type labels. A tap only records a
 * request: an item tap stores its DataModel in pendingItem, and a type tap stores the tapped view
 * in pendingView; both then call refreshData. onLazyLoad posts a runnable that plays the pending
 * item with SimplePlayer or opens MoreActivity for the tapped type, then clears both fields. Views
 * come from a per-id cache emptied in onDestroyView.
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
import com.allelix.ake.fkl.activty.MoreActivity;
import com.allelix.ake.fkl.activty.SimplePlayer;
import com.allelix.ake.fkl.ad.AdFragment;
import com.allelix.ake.fkl.adapter.Tab3Adapter;
import com.allelix.ake.fkl.decoration.GridSpaceItemDecoration;
import com.allelix.ake.fkl.entity.DataModel;
import com.allelix.ake.fkl.view.TypeTextView;

import java.util.HashMap;

public final class Tab3Frament extends AdFragment {
    /**
     * onLazyLoad consumes these two fields. When both are set, the item wins and the view is
     * discarded.
     */
    private DataModel pendingItem;
    private View pendingView;
    private Tab3Adapter listAdapter;
    private Tab3Adapter featuredAdapter;
    private Tab3Adapter hotAdapter;
    private HashMap viewCache;

    /**
     * These static accessors let the anonymous listeners and runnable read and write the private
     * fields and call refreshData.
     */
    public static final Tab3Adapter getFeaturedAdapter(Tab3Frament fragment) {
        return fragment.featuredAdapter;
    }

    public static final Tab3Adapter getHotAdapter(Tab3Frament fragment) {
        return fragment.hotAdapter;
    }

    public static final Tab3Adapter getListAdapter(Tab3Frament fragment) {
        return fragment.listAdapter;
    }

    public static final DataModel getPendingItem(Tab3Frament fragment) {
        return fragment.pendingItem;
    }

    public static final View getPendingView(Tab3Frament fragment) {
        return fragment.pendingView;
    }

    public static final void setPendingItem(Tab3Frament fragment, DataModel dataModel) {
        fragment.pendingItem = dataModel;
    }

    public static final void setPendingView(Tab3Frament fragment, View view) {
        fragment.pendingView = view;
    }

    public static final void refreshPage(Tab3Frament fragment) {
        fragment.refreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initContent() {
        // The ad container is set first, then the three grids and the labels. Each init fetches
        // its views through getCachedView, so the fragment's view must already exist here.
        setAdContainer((FrameLayout) getCachedView(R.id.fl));
        initFeaturedGrid();
        initHotGrid();
        initListGrid();
        initTypeViews();
    }

    private final void initFeaturedGrid() {
        // subList(0, 4) keeps the first four items as a view backed by the repository's list. It
        // throws IndexOutOfBoundsException if that list holds fewer than four.
        this.featuredAdapter = new Tab3Adapter(ContentRepository.getFeaturedMaterials().subList(0, 4));
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.material_list1);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The span of 4 matches the GridLayoutManager, and both spacing values are 31dp in pixels.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(getContext(), 31), QMUIDisplayHelper.dp2px(getContext(), 31)));
        recyclerView.setAdapter(this.featuredAdapter);
        this.featuredAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Each grid reads from its own adapter, so i is a position in the grid that was
                // tapped; tapping the second featured cell stores featured item 1.
                Tab3Frament tab3Frament = Tab3Frament.this;
                Tab3Adapter adapter = Tab3Frament.getFeaturedAdapter(tab3Frament);
                Tab3Frament.setPendingItem(tab3Frament, (DataModel) adapter.getItem(i));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
    }

    private final void initHotGrid() {
        this.hotAdapter = new Tab3Adapter(ContentRepository.getHotMaterials().subList(0, 4));
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.material_list2);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns, with spacing values of 12dp and 15dp.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 15)));
        recyclerView.setAdapter(this.hotAdapter);
        this.hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Tab3Frament tab3Frament = Tab3Frament.this;
                Tab3Adapter adapter = Tab3Frament.getHotAdapter(tab3Frament);
                Tab3Frament.setPendingItem(tab3Frament, (DataModel) adapter.getItem(i));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
    }

    private final void initListGrid() {
        this.listAdapter = new Tab3Adapter(ContentRepository.getMaterialList().subList(0, 4));
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.material_list3);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // A single column whose second spacing value is 0dp.
        recyclerView.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 15), QMUIDisplayHelper.dp2px(getContext(), 0)));
        recyclerView.setAdapter(this.listAdapter);
        this.listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Tab3Frament tab3Frament = Tab3Frament.this;
                Tab3Adapter adapter = Tab3Frament.getListAdapter(tab3Frament);
                Tab3Frament.setPendingItem(tab3Frament, (DataModel) adapter.getItem(i));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
    }

    private final void initTypeViews() {
        TypeTextView typeTextView = (TypeTextView) getCachedView(R.id.type1);
        typeTextView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The cache returns the same TypeTextView that was clicked. Storing the view lets
                // onLazyLoad map its id to a MoreActivity type.
                Tab3Frament.setPendingView(Tab3Frament.this, (TypeTextView) Tab3Frament.this.getCachedView(R.id.type1));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
        TypeTextView typeTextView2 = (TypeTextView) getCachedView(R.id.type2);
        typeTextView2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Tab3Frament.setPendingView(Tab3Frament.this, (TypeTextView) Tab3Frament.this.getCachedView(R.id.type2));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
        TypeTextView typeTextView3 = (TypeTextView) getCachedView(R.id.type3);
        typeTextView3.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Tab3Frament.setPendingView(Tab3Frament.this, (TypeTextView) Tab3Frament.this.getCachedView(R.id.type3));
                Tab3Frament.refreshPage(Tab3Frament.this);
            }
        });
    }

    /**
     * The launch is posted to material_list1, so it runs on the main thread after queued work, or
     * once the list attaches.
     */
    @Override
    protected void onLazyLoad() {
        ((RecyclerView) getCachedView(R.id.material_list1)).post(new Runnable() {
            public final void run() {
                // The item is checked first. A pending view set at the same time is then discarded
                // by the reset below.
                if (Tab3Frament.getPendingItem(Tab3Frament.this) != null) {
                    SimplePlayer.start(Tab3Frament.this.getContext(), Tab3Frament.getPendingItem(Tab3Frament.this).getTitle(), Tab3Frament.getPendingItem(Tab3Frament.this).getContent());
                } else if (Tab3Frament.getPendingView(Tab3Frament.this) != null) {
                    View pendingView = Tab3Frament.getPendingView(Tab3Frament.this);
                    // type1, type2 and type3 map to MoreActivity types 1, 2 and 3. Any other id
                    // starts nothing.
                    switch (pendingView.getId()) {
                        case R.id.type1:
                            MoreActivity.start(Tab3Frament.this.getContext(), 1);
                            break;
                        case R.id.type2:
                            MoreActivity.start(Tab3Frament.this.getContext(), 2);
                            break;
                        case R.id.type3:
                            MoreActivity.start(Tab3Frament.this.getContext(), 3);
                            break;
                    }
                }
                // Both fields are cleared on every run, so one tap never launches twice.
                Tab3Frament.setPendingItem(Tab3Frament.this, (DataModel) null);
                Tab3Frament.setPendingView(Tab3Frament.this, (View) null);
            }
        });
    }

    /**
     * Clearing after teardown stops a recreated view from being handed views of the destroyed
     * layout.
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
        // then, so a later call retries.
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
