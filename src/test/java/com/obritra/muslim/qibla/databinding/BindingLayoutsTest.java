package com.obritra.muslim.qibla.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.Robolectric;
import androidx.viewbinding.ViewBinding;

import com.obritra.muslim.qibla.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every binding class of the package inflates its layout: the views its bind() needs are there. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        File dir = new File(getClass().getResource("SplashActivityBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (String file : dir.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> cls = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            // an activity of the app's theme: layouts that hold fragments need its fragment manager
            AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).create().get();
            LayoutInflater inflater = LayoutInflater.from(context);
            FrameLayout parent = new FrameLayout(context);
            try {
                Object binding;
                if (ViewDataBinding.class.isAssignableFrom(cls)) {
                    String name = cls.getSimpleName().replace("Binding", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
                    binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), parent, false);
                    assertTrue("mapped to " + binding, cls.isInstance(binding));
                    for (Field f : cls.getFields()) {
                        if (View.class.isAssignableFrom(f.getType()) && f.get(binding) == null) {
                            throw new AssertionError("no view for " + f.getName());
                        }
                    }
                } else {
                    binding = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                }
                assertTrue(((ViewBinding) binding).getRoot() != null);
                checked++;
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            } catch (Throwable e) {
                failures.add(cls.getSimpleName() + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(checked > 140);
    }
}
