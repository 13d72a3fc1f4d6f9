/*
 * Robolectric tests that load the app's resources and check three things: the manifest's package,
 * label, icon and theme match the generated R ids; every R constant resolves back to a resource of
 * its own type and name; and only the translucent theme sets window translucency. Each test
 * instance reads the Application and its Resources from the Robolectric runtime.
 */
package uni.UNI914B0B7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void appStartsFromManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("uni.UNI914B0B7", app.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("UNI914B0B7", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(R.style.DCloudActivityTheme, info.theme);
    }

    @Test
    public void pushIconLoads() {
        assertNotNull(app.getDrawable(R.drawable.push));
    }

    @Test
    public void everyFieldResolvesToItsOwnTypeAndName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The R inner-class fields are static, so reading them needs no instance.
                int id = field.getInt(null);
                // The field name is the failure message, so a mismatch names the offending
                // constant.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                // Constants with this prefix must also read as empty strings.
                if (field.getName().startsWith("agc_")) {
                    assertEquals(field.getName(), "", res.getString(id));
                }
            }
        }
    }

    @Test
    public void onlyTheTranslucentThemeIsTranslucent() {
        assertTrue(translucent(R.style.DCloudTranslucentTheme));
        assertFalse(translucent(R.style.DCloudActivityTheme));
    }

    /**
     * A fresh theme with the style force-applied reads the attribute, and an unset attribute
     * counts as false.
     */
    private boolean translucent(int theme) {
        Resources.Theme t = res.newTheme();
        t.applyStyle(theme, true);
        TypedArray a = t.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            // Recycling in finally releases the array even if the read throws.
            a.recycle();
        }
    }
}
