/*
 * Collects the view fields and click-handler methods found on one host type, then uses JavaPoet to
 * generate a `Host$$ViewBinder` class in the host's package that implements `ViewBinder<Host>`.
 * Callers build one instance per host element, call the add methods for each annotated member,
 * then call `generateFile`. The generated `bindView` assigns each field from
 * `finder.findView(source, resId)` and attaches click listeners, and `unBindView` sets the bound
 * fields back to null.
 */
package com.garnovik.dy_compiler;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.util.ArrayList;

import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;

import static javax.lang.model.element.Modifier.FINAL;
import static javax.lang.model.element.Modifier.PUBLIC;

public class AnnotatedClass {

    private TypeElement mTypeElement;
    private Elements mElements;
    private ArrayList<DYBindViewField> mBindViewFields;
    private ArrayList<DYClickViewField> mClickViewFields;
    private ArrayList<SAClickViewField> mSAClickViewFields;

    private static class TypeUtil {
        /**
         * `BINDER` is the generated class's superinterface. `FINDER` is the type of the `finder`
         * parameter.
         */
        static final ClassName BINDER = ClassName.get("com.garnovik.dy_annotation_api", "ViewBinder");
        static final ClassName FINDER = ClassName.get("com.garnovik.dy_annotation_api", "ViewFinder");
    }

    /**
     * Entries are appended in call order with no duplicate check, and the generated statements
     * follow that order.
     */
    void addBindView(DYBindViewField bindViewField) {
        mBindViewFields.add(bindViewField);
    }

    void addClickView(DYClickViewField clickViewField) {
        mClickViewFields.add(clickViewField);
    }

    void addSAClickView(SAClickViewField saClickViewField) {
        mSAClickViewFields.add(saClickViewField);
    }

    /**
     * All three lists start empty, so calling `generateFile` with no additions yields a binder
     * whose methods have empty bodies.
     */
    AnnotatedClass(TypeElement typeElement, Elements elements) {
        this.mTypeElement = typeElement;
        this.mElements = elements;
        mBindViewFields = new ArrayList<>();
        mClickViewFields = new ArrayList<>();
        mSAClickViewFields = new ArrayList<>();
    }

    JavaFile generateFile() {

        //bindView 方法
        MethodSpec.Builder bindViewMethodSpecBuilder = MethodSpec.methodBuilder("bindView")
                .addModifiers(PUBLIC)
                .addAnnotation(Override.class)
                .addParameter(TypeName.get(mTypeElement.asType()), "host", FINAL)
                .addParameter(TypeName.OBJECT, "source", FINAL)
                .addParameter(TypeUtil.FINDER, "finder");

        for (DYBindViewField bindViewField : mBindViewFields) {
            // A field `title` of type `TextView` with resId 42 produces `host.title =
            // (TextView)(finder.findView(source, 42));`. This direct access compiles only because
            // the generated class shares the host's package, so the field cannot be private.
            bindViewMethodSpecBuilder.addStatement("host.$N = ($T)(finder.findView(source, $L))",
                    bindViewField.getFieldName(),
                    ClassName.get(bindViewField.getFieldType()),
                    bindViewField.getResId());
        }

        ClassName viewClass = ClassName.get("android.view", "View");
        if (mClickViewFields != null) {
            for (DYClickViewField clickViewField : mClickViewFields) {
                // The listener calls the named host method with no arguments, so the annotated
                // method must take none. `host` is a final parameter, which lets the anonymous
                // class capture it.
                bindViewMethodSpecBuilder.
                        addStatement("finder.findView(source, $L).setOnClickListener(new $T.OnClickListener() {@Override public void onClick($T view) {  (($T)host).$N }});",
                                clickViewField.getResId(), viewClass, viewClass, TypeName.get(mTypeElement.asType()), clickViewField.getMethodName() + "();");
            }
        }

        if (mSAClickViewFields != null) {
            for (SAClickViewField saClickViewField : mSAClickViewFields) {
                // This uses the same template as the loop above. If a DY and an SA entry share a
                // resId, both call `setOnClickListener`, and the SA listener, added later,
                // replaces the first.
                bindViewMethodSpecBuilder.
                        addStatement("finder.findView(source, $L).setOnClickListener(new $T.OnClickListener() {@Override public void onClick($T view) {  (($T)host).$N }});",
                                saClickViewField.getResId(), viewClass, viewClass, TypeName.get(mTypeElement.asType()), saClickViewField.getMethodName() + "();");
            }
        }

        // unBindView
        MethodSpec.Builder unBindViewMethodSpecBuilder = MethodSpec.methodBuilder("unBindView")
                .addModifiers(PUBLIC)
                .addParameter(TypeName.get(mTypeElement.asType()), "host")
                .addAnnotation(Override.class);

        // Only bind-view fields are cleared here; click listeners set in `bindView` stay attached
        // to their views.
        for (DYBindViewField bindViewField : mBindViewFields) {
            unBindViewMethodSpecBuilder.addStatement("host.$N = null", bindViewField.getFieldName());
        }

        //生成包含 bindView, unBindView 方法的类
        TypeSpec injectClass = TypeSpec.classBuilder(mTypeElement.getSimpleName() + "$$ViewBinder")
                .addModifiers(PUBLIC)
                .addSuperinterface(ParameterizedTypeName.get(TypeUtil.BINDER, TypeName.get(mTypeElement.asType())))
                .addMethod(bindViewMethodSpecBuilder.build())
                .addMethod(unBindViewMethodSpecBuilder.build())
                .build();

        // The binder is placed in the host's own package, which keeps the field assignments in
        // `bindView` and `unBindView` legal.
        String packageName = mElements.getPackageOf(mTypeElement).getQualifiedName().toString();

        return JavaFile.builder(packageName, injectClass).build();
    }

}
