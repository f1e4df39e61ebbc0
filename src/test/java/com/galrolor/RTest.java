/*
 * Robolectric tests that load the app's resources and manifest in a simulated Android runtime and
 * check the generated R constants, the manifest's label and theme, the splash theme's resolved
 * colors and the dev server settings. The tests share the Application and Resources fields, which
 * are set up again for each test instance.
 */
package com.galrolor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdResolvesToItsTypeAndName() throws Exception {
        // Reflection visits every nested class of R and each public field in it; getInt(null)
        // works because these fields are static, and each class's simple name must equal the
        // resource type name the framework reports.
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void manifestGivesLabelAndTheme() {
        assertEquals("Program", app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
    }

    @Test
    public void splashThemeInheritsAppTheme() {
        var theme = res.newTheme();
        theme.applyStyle(R.style.Theme_App_SplashScreen, true);
        var value = new TypedValue();
        // Passing true makes resolveAttribute follow references, so value.data holds the final
        // color value rather than a reference id.
        theme.resolveAttribute(android.R.attr.windowBackground, value, true);
        assertEquals(res.getColor(R.color.splashscreen_background), value.data);
        // The splash style is expected to pick up colorPrimary from the app theme, so it must
        // resolve to the same color.
        theme.resolveAttribute(android.R.attr.colorPrimary, value, true);
        assertEquals(res.getColor(R.color.colorPrimary), value.data);
    }

    @Test
    public void devServerIsThisMachine() {
        assertEquals("localhost", app.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }
}
