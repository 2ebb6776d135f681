package com.chad.library.adapter.base3014.module

/**
 * An adapter that implements this gets a BaseLoadMoreModule (adapter.loadMoreModule).
 */
interface LoadMoreModule
