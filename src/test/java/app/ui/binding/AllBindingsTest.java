package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.zaldevel.agmnexus.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding in the build inflates its layout and finds all its views ("Missing required view" otherwise). */
@RunWith(RobolectricTestRunner.class)
public class AllBindingsTest {
    @Test
    public void everyBindingBindsAllItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        for (String pkg : new String[] {"app.ui.binding", "com.zaldevel.agmnexus.databinding", "databinding"}) {
            String[] files = new File("target/classes/" + pkg.replace('.', '/')).list();
            for (String file : files == null ? new String[0] : files) {
                if (!file.endsWith("Binding.class") && !file.matches(".*Binding\\d+\\.class")) continue;
                Class<?> type = Class.forName(pkg + "." + file.replace(".class", ""));
                ViewBinding binding = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().startsWith("inflate") && m.getParameterCount() == 3) {
                        binding = (ViewBinding) m.invoke(null, inflater, new FrameLayout(context), false);
                    }
                }
                if (binding == null) binding = inflateAlone(type, inflater, context);
                assertNotNull(binding.getRoot());
                for (Field field : type.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
                count++;
            }
        }
        assertTrue(count > 100);
    }

    private static ViewBinding inflateAlone(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException bindOnly) {
            // bind-only bindings are included by others; their own layout is inc_<name> (banner merges into its host)
            String name = type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            int layout = context.getResources().getIdentifier(name.equals("banner") ? name : "inc_" + name,
                    "layout", context.getPackageName());
            assertTrue("no layout for " + type.getSimpleName(), layout != 0);
            View root = name.equals("banner")
                    ? inflater.inflate(layout, new LinearLayout(context), true)
                    : inflater.inflate(layout, new FrameLayout(context), false);
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        }
    }
}
