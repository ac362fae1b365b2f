package com.garnovik.dy_compiler;

import com.garnovik.dy_annotation_api.SAClickView;

import javax.lang.model.element.Element;

/**
 * A method annotated with `@SAClickView`: its name and the resource id of the clicked view.
 */
class SAClickViewField extends DYClickViewField {

    SAClickViewField(Element element) {
        super(element, element.getAnnotation(SAClickView.class).value());
    }
}
