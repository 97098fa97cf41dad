package com.applovin.impl;

import androidx.recyclerview.widget.RecyclerView;

/**
 * End action of the home slider's fades (app code parked under an SDK package name): the item's
 * view ends opaque, so that the old one shows when the list reuses it and the new one however far
 * its fade ran.
 */
public final class x40 implements Runnable {
    public final int kind;
    public final Object animator;
    public final RecyclerView.ViewHolder holder;

    public x40(int kind, Object animator, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.itemView.setAlpha(1.0f);
    }
}
