/*
 * Reads the generated mapper's private layout lookup by reflection and inflates every layout it
 * lists under the app theme. It then checks each binding's class against a name built from the
 * layout's resource name.
 */
package com.jalnono.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Every layout the main data-binding mapper names inflates to its own binding class. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyMappedLayoutGivesItsBinding() throws Exception {
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Pins the number of mapped layouts, so adding or removing a data-binding layout means
        // changing this count.
        assertEquals(44, lookup.size());
        for (int i = 0; i < lookup.size(); i++) {
            int layout = lookup.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            StringBuilder expected = new StringBuilder("com.jalnono.main.databinding.");
            // Builds the expected class name by capitalising each underscore-separated part:
            // activity_main gives ActivityMainBindingImpl. A double underscore would make an empty
            // part, and charAt(0) would throw on it.
            for (String part : name.split("_")) expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, expected + "BindingImpl", binding.getClass().getName());
        }
    }
}
