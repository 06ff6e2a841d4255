package com.mm.framework.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mm.michat.R;

/**
 * A RecyclerView in a pull-to-refresh layout, with a progress view in the layout's place and an
 * empty and an error view in the list's place, where they are pulled too; each show* call shows
 * one of the four and ends a running refresh. The empty view
 * (view_empty) holds iv_empty and tv_empty, the error view (view_error) the button rb_reloading.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final View progressView;
    private final View emptyView;
    private final View errorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.setEnabled(false);
        FrameLayout pulled = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        pulled.addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(pulled, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A pull refreshes once the list is scrolled to its top; the empty and error views at once.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1));
        addView(refreshLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        progressView = inflater.inflate(R.layout.view_progress, this, false);
        emptyView = inflater.inflate(R.layout.view_empty, pulled, false);
        errorView = inflater.inflate(R.layout.view_error, pulled, false);
        addView(progressView);
        pulled.addView(emptyView);
        pulled.addView(errorView);
        showRecycler();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        showRecycler();
    }

    /** Sets the adapter and shows the progress view until a show* call. */
    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        showProgress();
    }

    /** Turns on pull-to-refresh, which calls listener. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorIds) {
        refreshLayout.setColorSchemeResources(colorIds);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void showRecycler() {
        show(recyclerView);
    }

    private void show(View shown) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setVisibility(shown == progressView ? GONE : VISIBLE);
        for (View view : new View[]{recyclerView, progressView, emptyView, errorView}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}
