/*
 * Groups small unrelated helpers and callbacks in one stateless class. The static helpers build a
 * field descriptor, style a text range and emit a keyed composable group. The interface methods
 * map a bookmark to a null check, pass a registrar's components through, ignore task completion
 * and delegate two array lookups to other classes. It holds no fields, so one instance can serve
 * every one of these roles.
 */
package app.ui.handlers;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import androidx.compose.runtime.Composer;

import androidx.paging.PagedList;

import com.applovin.impl.k8_2;
import com.applovin.impl.o8_2;
import com.applovin.impl.of_2;
import com.applovin.impl.wz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.quareto.ui.downloadmanager.core.model.data.entity.BrowserBookmark;

import compose.ComposableBlock;

import java.util.List;
import java.util.Map;

import app.home.HomeFragment2;

import functions.MapFunction;

public final class ComponentsHelper implements MapFunction, o8_2, ComponentRegistrarProcessor, OnCompleteListener {
    public static FieldDescriptor buildFieldDescriptor(AtProtobuf annotation, FieldDescriptor.Builder builder) {
        // The annotation's built value is added as a property before the descriptor is built, so
        // the returned descriptor carries it.
        builder.withProperty(annotation.build());
        return builder.build();
    }
    public static void applyStyleSpan(int style, SpannableStringBuilder text, int start, int end, int flags) {
        // A new span is created on each call. Setting the same span object again would move it to
        // the new range instead of adding a second one.
        text.setSpan(new StyleSpan(style), start, end, flags);
    }
    public static void emitKeyedGroup(int key, Composer composer, int flags, ComposableBlock block) {
        // The two composer calls are passed straight through, the key call first and the block
        // call second.
        composer.x(key);
        composer.c(flags, block);
    }

    @Override
    public k8_2[] a() {
        return of_2.e();
    }

    @Override
    public Object apply(Object object) {
        BrowserBookmark it = (BrowserBookmark) object;
        // Maps each bookmark to whether it is non-null. A missing bookmark therefore becomes false
        // instead of causing an error.
        return it != null;
    }

    @Override
    public void onComplete(Task task) {
        // Only reads the shared ad config; the result is not used
        PagedList.Config card = HomeFragment2.adConfig;
    }

    @Override
    public k8_2[] a(Uri uri, Map map) {
        return wz.a(this, uri, map);
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
