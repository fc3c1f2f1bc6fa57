/*
 * Searches the compiled classes for ViewBinding types that have a source file under src/main/java,
 * then inflates each one under Robolectric with the app theme. It asserts that the binding's root
 * and every public instance field are non-null. A binding with a three-argument inflate is
 * inflated through it, and every other binding goes through inflateAlone. The final count must
 * exceed 100, so a scan that finds too few bindings fails instead of passing.
 */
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding of the app (any package) inflates its layout and finds all its views ("Missing required view" otherwise). */
@RunWith(RobolectricTestRunner.class)
public class AllBindingsTest {
    @Test
    public void everyBindingBindsAllItsViews() throws Exception {
        // Inflating through a context wrapped in the app theme lets theme attributes used in the
        // layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = 0;
        // Both this path and the src/main/java checks below are relative to the working directory,
        // so the test must run from the module root.
        Path classes = Paths.get("target/classes");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            // A "$" anywhere in the name excludes nested classes, and trailing digits are allowed,
            // so FooBinding2.class matches while Outer$FooBinding.class does not.
            files = walk.filter(f -> f.getFileName().toString().matches("[^$]*Binding\\d*\\.class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = classes.relativize(file).toString().replace(".class", "");
            // A class file with no matching .java or .kt source under src/main/java is skipped.
            if (!new File("src/main/java/" + name + ".java").exists() && !new File("src/main/java/" + name + ".kt").exists()) continue;
            Class<?> type = Class.forName(name.replace(File.separatorChar, '.'));
            if (!ViewBinding.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
            ViewBinding binding = null;
            for (Method m : type.getMethods()) {
                // The parent is a fresh FrameLayout that is not attached to. If more than one
                // inflate method takes three parameters, the binding from the last one invoked is
                // kept.
                if (m.getName().startsWith("inflate") && m.getParameterCount() == 3) {
                    binding = (ViewBinding) m.invoke(null, inflater, new FrameLayout(context), false);
                }
            }
            if (binding == null) binding = inflateAlone(type, inflater, context);
            assertNotNull(binding.getRoot());
            // getFields returns only public fields, inherited ones included. Static fields are
            // skipped, and a failure names the class and the field that came back null.
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
            count++;
        }
        assertTrue(count > 100);
    }

    /**
     * Tries a one-argument inflate first. A bind-only binding instead gets its layout looked up by
     * a name derived from the class and is handed to the static bind(View).
     */
    private static ViewBinding inflateAlone(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        try {
            return (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (NoSuchMethodException bindOnly) {
            // bind-only bindings are included by others; their own layout is inc_<name> (banner merges into its host)
            String name = type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            // Example: StepRowBinding gives "StepRow", then "step_row", then layout
            // "inc_step_row", while BannerBinding gives "banner" with no prefix. A missing layout
            // fails the assert below.
            int layout = context.getResources().getIdentifier(name.equals("banner") ? name : "inc_" + name,
                    "layout", context.getPackageName());
            assertTrue("no layout for " + type.getSimpleName(), layout != 0);
            // The banner is attached to a LinearLayout so its merged children have a host, and
            // every other layout is inflated unattached.
            View root = name.equals("banner")
                    ? inflater.inflate(layout, new LinearLayout(context), true)
                    : inflater.inflate(layout, new FrameLayout(context), false);
            return (ViewBinding) type.getMethod("bind", View.class).invoke(null, root);
        }
    }
}
