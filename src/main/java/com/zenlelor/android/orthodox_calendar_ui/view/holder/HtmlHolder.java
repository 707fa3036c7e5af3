package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.CatalogText;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;

/**
 * List item that shows one catalog text as HTML in the prayer font.
 */
public class HtmlHolder extends BaseHolder<CatalogText> {
    protected TextView textView = null;

    public HtmlHolder(LayoutInflater inflater) {
        super(inflater);
        textView = rootView.findViewById(R.id.html_text);
        FontType fontType = CalendarApplication.getInstance().getPrayerFontType();
        Typeface font = AppInfo.getFontForType(fontType);
        textView.setTypeface(font);
        // The font and size are fixed when the holder is built; only the localization is resolved
        // again on each bind.
        float fontSize = rootView.getResources().getDimension((fontType == FontType.ChurchCyrillic) ? R.dimen.html_text_size_church : R.dimen.html_text_size);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }

    @Override
    protected int getLayoutId() { return R.layout.html_item; }

    @Override
    public void bind(CatalogText data) {
        FontType fontType = CalendarApplication.getInstance().getPrayerFontType();
        Localization.Type localizationType = CalendarApplication.getInstance().getLocalizationType(fontType);

        // The raw text is localized first and then parsed as HTML, so the localization step works
        // on the markup as well as the text.
        textView.setText(Html.fromHtml(Localization.localize(data.text, localizationType)), TextView.BufferType.SPANNABLE);
    }

    @Override
    public void updateSelection(CatalogText data, boolean isSelected) {
    }
}
