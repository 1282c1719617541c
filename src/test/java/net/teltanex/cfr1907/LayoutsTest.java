/*
 * Checks the generated data-binding setup. The first test goes through every R.layout field and
 * keeps those that the DataBinderMapperImpl maps back to the same id under the "layout/<name>_0"
 * tag. It inflates each one through DataBindingUtil and checks every non-static View field on its
 * binding. The second test gives the mapper views with a missing tag and with a mismatched tag,
 * and an unmapped layout id, and checks the messages and the null result.
 */
package net.teltanex.cfr1907;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Uses AppTheme so that theme attributes in the layouts resolve against the app's theme and
     * not the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithAllViewsFound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        // R.layout fields are static ints, so getInt(null) reads each layout id without an
        // instance.
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            // A layout that the mapper does not map under its _0 tag does not give back its own
            // id, so it is skipped and not counted.
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") != id)
                continue;
            // The FrameLayout only supplies layout params; with attachToParent false, the inflated
            // root is not added to it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
            assertNotNull(layout.getName(), binding);
            // Walks from the concrete binding class up to ViewDataBinding, excluding it, so View
            // fields declared on the binding's own superclasses are checked as well.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass())
                for (Field field : c.getDeclaredFields())
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                    }
            bound++;
        }
        // The exact number of binding layouts, so adding or removing one must update this count.
        assertEquals(33, bound);
    }

    @Test
    public void mapperRejectsAViewWithoutTagOrWithAnotherLayoutsTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_news);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        view.setTag("layout/fragment_table_0");
        try {
            mapper.getDataBinder(null, view, R.layout.fragment_news);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for fragment_news is invalid. Received: layout/fragment_table_0", expected.getMessage());
        }
        // With a tag present, a layout id that the mapper has no case for gives null rather than
        // an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main));
    }
}
