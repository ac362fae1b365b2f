package com.garnovik.dy_compiler;

import com.garnovik.dy_annotation_api.DYClickView;

import javax.lang.model.element.Element;
import javax.lang.model.element.Name;

/**
 * A method annotated with `@DYClickView`: its name and the resource id of the clicked view.
 */
class DYClickViewField {

    private Name mMethodName;
    private int mResId;

    DYClickViewField(Element element) {
        this(element, element.getAnnotation(DYClickView.class).value());
    }

    DYClickViewField(Element element, int resId) {
        this.mMethodName = element.getSimpleName();
        this.mResId = resId;
    }

    Name getMethodName() {
        return mMethodName;
    }

    int getResId() {
        return mResId;
    }
}
