/*
 * Collects each round's elements that carry the three binding annotations, groups them by their
 * enclosing type into one AnnotatedClass per host, and has each group write its generated file
 * through the Filer. The map is cleared at the start of each process call, so each round builds
 * fresh groups; fields are added first, then DYClickView methods, then SAClickView methods.
 */
package com.garnovik.dy_compiler;

import com.garnovik.dy_annotation_api.DYBindView;
import com.garnovik.dy_annotation_api.DYClickView;
import com.garnovik.dy_annotation_api.SAClickView;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/**
 * Groups the annotated fields and methods of each round by their host type and writes one
 * `<Host>$$ViewBinder` per host.
 */
@SupportedAnnotationTypes({"com.garnovik.dy_annotation_api.DYBindView",
        "com.garnovik.dy_annotation_api.DYClickView", "com.garnovik.dy_annotation_api.SAClickView"})
public class DYViewBinderProcessor extends AbstractProcessor {

    // LinkedHashMap keeps hosts in the order they are first met, so files are written in that
    // order.
    private Map<TypeElement, AnnotatedClass> mAnnotatedClasses = new LinkedHashMap<>();

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        mAnnotatedClasses.clear();
        for (Element element : roundEnv.getElementsAnnotatedWith(DYBindView.class)) {
            getAnnotatedClass(element).addBindView(new DYBindViewField(element));
        }
        for (Element element : roundEnv.getElementsAnnotatedWith(DYClickView.class)) {
            getAnnotatedClass(element).addClickView(new DYClickViewField(element));
        }
        for (Element element : roundEnv.getElementsAnnotatedWith(SAClickView.class)) {
            getAnnotatedClass(element).addSAClickView(new SAClickViewField(element));
        }
        for (AnnotatedClass annotatedClass : mAnnotatedClasses.values()) {
            try {
                annotatedClass.generateFile().writeTo(processingEnv.getFiler());
            } catch (IOException e) {
                // An IOException, such as the Filer refusing a file name already created, is
                // reported as a compile error, and the loop goes on to the next host.
                processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.toString());
            }
        }
        // Returning true claims these annotations, so later processors are not asked about them.
        return true;
    }

    AnnotatedClass getAnnotatedClass(Element element) {
        // The cast expects each annotated element to sit directly inside a type, and elements of
        // the same host share one AnnotatedClass.
        return mAnnotatedClasses.computeIfAbsent((TypeElement) element.getEnclosingElement(),
                type -> new AnnotatedClass(type, processingEnv.getElementUtils()));
    }
}
