package com.garnovik.dy_annotation_api;

import android.view.View;

/**
 * Finds the view with resource id `id` in `source`; the app that calls `bindView` hands it in.
 */
public interface ViewFinder {

    View findView(Object source, int id);
}
