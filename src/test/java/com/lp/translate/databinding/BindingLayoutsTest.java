/*
 * Inflates every generated view binding class found on the test classpath, using an inflater
 * themed with the app's theme. Failures are collected rather than thrown, so one run names every
 * broken layout.
 */
package com.lp.translate.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;


import androidx.viewbinding.ViewBinding;

import com.lp.translate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class inflates its layout with the app's theme: a missing view or a view of
 * another type than the binding casts to fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Translate));
        // The binding classes are found by listing the directory that holds
        // ActivitySplashBinding's class file. The resource URI is turned into a File, so this
        // works only while the classes sit on the file system and not inside a jar.
        File dir = new File(ActivitySplashBinding.class.getResource("ActivitySplashBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName("com.lp.translate.databinding." + name.replace(".class", ""));
            // Each binding is expected to have a static inflate(LayoutInflater). A class without
            // one throws NoSuchMethodException here, which fails the whole test at once instead of
            // being collected.
            Method inflate = cls.getMethod("inflate", LayoutInflater.class);
            try {
                // The receiver is null because inflate is static. An exception thrown while
                // inflating arrives wrapped in InvocationTargetException, and its cause is what
                // gets recorded.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
                assertNotNull(binding.getRoot());
                count++;
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The lower bound catches a directory scan that finds too few classes, which would
        // otherwise pass with an empty failure list.
        assertTrue("bindings found: " + count, count > 200);
    }
}
