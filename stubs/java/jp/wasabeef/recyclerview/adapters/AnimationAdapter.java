/*
 * Replacement for the row-animation adapters of jp.wasabeef recyclerview-animators, whose build for
 * the support RecyclerView isn't served: wraps an adapter, hands creating, binding and counting rows
 * on to it and animates each row as it is bound.
 */
package jp.wasabeef.recyclerview.adapters;

import android.animation.Animator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        mAdapter = adapter;
    }

    protected abstract Animator[] getAnimators(View view);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        for (Animator animator : getAnimators(holder.itemView)) {
            animator.setDuration(300).start();
        }
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }
}
