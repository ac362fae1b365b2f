package com.garnovik.dy_annotation_api;

/**
 * Implemented by each generated `<Host>$$ViewBinder`: binds the host's fields and click methods,
 * and clears the fields again.
 */
public interface ViewBinder<T> {

    void bindView(T host, Object source, ViewFinder finder);

    void unBindView(T host);
}
