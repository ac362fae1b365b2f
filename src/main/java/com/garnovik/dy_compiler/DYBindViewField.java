package com.garnovik.dy_compiler;

import com.garnovik.dy_annotation_api.DYBindView;

import javax.lang.model.element.Element;
import javax.lang.model.element.Name;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;

/**
 * A field annotated with `@DYBindView`: its name, its declared type and the view's resource id.
 */
class DYBindViewField {

    private Element mElement;

    DYBindViewField(Element element) {
        this.mElement = element;
    }

    Name getFieldName() {
        return mElement.getSimpleName();
    }

    TypeElement getFieldType() {
        return (TypeElement) ((DeclaredType) mElement.asType()).asElement();
    }

    int getResId() {
        return mElement.getAnnotation(DYBindView.class).value();
    }
}
