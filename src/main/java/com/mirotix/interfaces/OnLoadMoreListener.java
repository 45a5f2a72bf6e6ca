/*
 * Single no-argument callback, onLoadMore, for implementers to handle.
 */
package com.mirotix.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
