/*
 * Checks, under Robolectric, that the loaded resources agree with the generated R class and hold
 * expected values. Every int field of each nested R class must name a resource of matching type
 * and entry name. Sample colours, a colour drawable, an icon, a dimension and a dialog theme's
 * accent are read back and compared.
 */
package com.android.systemui.rhamej.vapor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads target/vapor.apk as the app's resources, as SystemUI would take them from the overlay. */
@RunWith(RobolectricTestRunner.class)
public class OverlayResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyIdOfRNamesItsResourceInTheApk() throws Exception {
        int checked = 0;
        // Each nested class's simple name must equal the resource type name it holds.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Non-int fields, such as int[] styleable arrays, are skipped and not counted.
                if (field.getType() != int.class) continue;
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Field names cannot hold dots, so only this style's underscored name is mapped
                // back to its dotted entry name.
                String name = field.getName().equals("Theme_SystemUI_Dialog")
                        ? "Theme.SystemUI.Dialog" : field.getName();
                assertEquals(name, res.getResourceEntryName(id));
                checked++;
            }
        }
        // The total must be exactly 255, so adding or removing a resource field means updating
        // this sum.
        assertEquals(77 + 172 + 4 + 2, checked);
    }

    @Test
    public void coloursAndColourDrawablesHaveThePalette() {
        assertEquals(0xFFFF71CE, res.getColor(R.color.system_accent_color, null));
        assertEquals(0xFF1E1E2E, res.getColor(R.color.notification_material_background_color, null));
        assertEquals(0xDE000000, res.getColor(R.color.exposed_primary_text_light, null));
        Drawable ticker = res.getDrawable(R.drawable.ticker_background_color, null);
        // The cast fails with ClassCastException unless the resource inflates to a ColorDrawable.
        assertEquals(0xFF161622, ((ColorDrawable) ticker).getColor());
    }

    @Test
    public void iconLoadsAsDrawable() {
        Drawable icon = res.getDrawable(R.drawable.ic_qs_wifi_4, null);
        // A positive width shows the icon decoded with a real size.
        assertTrue(icon.getIntrinsicWidth() > 0);
    }

    @Test
    public void dimensionComesBackInPixels() {
        float density = res.getDisplayMetrics().density;
        // Expects a 16dp value, scaled by density; at density 2 that gives 32 pixels.
        assertEquals(16 * density,
                res.getDimension(R.dimen.floating_action_button_margin_side), 0.001f);
    }

    @Test
    public void dialogThemeTakesTheAccentColour() {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(R.style.Theme_SystemUI_Dialog, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        assertEquals(res.getColor(R.color.system_accent_color, null), a.getColor(0, 0));
        // Hands the TypedArray back to the framework for reuse.
        a.recycle();
    }
}
