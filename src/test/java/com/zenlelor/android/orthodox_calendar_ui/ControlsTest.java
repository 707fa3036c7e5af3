/*
 * Renders three UI pieces under Robolectric with native graphics: CustomRadio's click routing,
 * MoonView's drawing of one slice of the moon_phases strip, and PlainDayAdapter's HTML rows in the
 * prayer font set on CalendarApplication. Native graphics mode gives the bitmaps real pixels,
 * which drawsAnything and the slice comparison depend on.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.CatalogText;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;
import com.zenlelor.android.orthodox_calendar_ui.view.CustomRadio;
import com.zenlelor.android.orthodox_calendar_ui.view.MoonView;
import com.zenlelor.android.orthodox_calendar_ui.view.adapter.PlainDayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void customRadioTogglesFromItsContainerAndReportsItself() {
        CustomRadio radio = new CustomRadio(context, null);
        RadioButton button = radio.findViewById(R.id.radio_button);
        View[] reported = new View[1];
        radio.setOnClick(view -> reported[0] = view);

        // A click on the container must check the button without calling the listener. Only a
        // click on the button itself reports, and what it reports is the CustomRadio, not the
        // button.
        radio.findViewById(R.id.radio_container).performClick();
        assertTrue(button.isChecked());
        assertEquals(null, reported[0]);
        button.performClick();
        assertSame(radio, reported[0]);
    }

    /**
     * Draws the view into a blank 32 by 32 ARGB bitmap; any pixel left non-zero counts as drawn.
     */
    private static boolean drawsAnything(MoonView moon) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        moon.draw(new Canvas(bitmap));
        for (int x = 0; x < 32; x++)
            for (int y = 0; y < 32; y++)
                if (bitmap.getPixel(x, y) != 0)
                    return true;
        return false;
    }

    @Test
    public void moonShowsThePhaseSliceAndHidesOutsideTheCycle() {
        MoonView moon = new MoonView(context, null);
        moon.layout(0, 0, 32, 32);
        // Values 4 and 8 bracket the edge of the cycle: 4 must paint pixels and 8 must leave the
        // bitmap empty.
        moon.setValue(4);
        assertTrue(drawsAnything(moon));
        moon.setValue(8);
        assertFalse(drawsAnything(moon));

        Bitmap strip = android.graphics.BitmapFactory.decodeResource(context.getResources(), R.drawable.moon_phases);
        Bitmap full = MoonView.getPhaseBitmap(context, 4);
        // The strip is expected to hold eight equal phases, so phase 4 is one eighth of the strip
        // wide. Its centre must equal the strip pixel at half width plus a sixteenth, the middle
        // of the fifth slice. For a 256 pixel strip that is x = 128 + 16 = 144, inside the slice
        // from 128 to 159.
        assertEquals(strip.getWidth() / 8, full.getWidth());
        assertEquals(strip.getPixel(strip.getWidth() / 2 + strip.getWidth() / 16, strip.getHeight() / 2),
                full.getPixel(full.getWidth() / 2, full.getHeight() / 2));
    }

    @Test
    public void htmlRowsShowMarkupInThePrayerFont() {
        CatalogText prayer = new CatalogText();
        // Asterisks become bold markup. The row must show the text without them and with a bold
        // span over the first eight characters, Отче наш.
        prayer.text = CatalogText.toHtml("*Отче наш*, Иже еси");
        // The prayer font type is global application state. ChurchCyrillic must make the row use
        // the very same typeface instance that AppInfo gives for Cyrillic.
        CalendarApplication.getInstance().setPrayerFontType(FontType.ChurchCyrillic);
        PlainDayAdapter adapter = new PlainDayAdapter(context, Collections.singletonList(prayer));
        TextView row = adapter.getView(0, null, new ListView(context)).findViewById(R.id.html_text);

        assertEquals("Отче наш, Иже еси", row.getText().toString());
        StyleSpan[] bold = ((Spanned) row.getText()).getSpans(0, 8, StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertSame(AppInfo.getCyrillicTypeface(), row.getTypeface());
    }
}
