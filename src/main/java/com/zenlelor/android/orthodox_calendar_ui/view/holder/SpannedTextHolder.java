/*
 * Shows a commemoration day as one spannable HTML label. bind does nothing; the text is set in
 * updateSelection, which is the call CalendarListAdapter makes. The text view is looked up on
 * first use and cached.
 */
package com.zenlelor.android.orthodox_calendar_ui.view.holder;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.LocalizedText;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CommemorationDay;
import com.zenlelor.android.orthodox_calendar_ui.CalendarApplication;
import com.zenlelor.android.orthodox_calendar_ui.R;

public class SpannedTextHolder extends BaseHolder<LocalizedText> {
    protected TextView textView = null;

    public SpannedTextHolder(LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commemoration_item;
    }

    public TextView getTextView() {
        if (textView == null) {
            textView = rootView.findViewById(R.id.commemoration_text);
        }

        return textView;
    }

    @Override
    public void bind(LocalizedText item) {
        // do nothing, wait for updateSelection() call
    }

    @Override
    public void updateSelection(LocalizedText item, boolean isSelected) {
        // The cast requires a CommemorationDay. The label is localized for the currently resolved
        // localization, and a null label is shown as a question mark.
        Spanned textSpan = ((CommemorationDay) item)
                .getHtmlLabel(CalendarApplication.getInstance().resolveLocalization(Localization.Type.Current));
        if (textSpan != null) {
            getTextView().setText(textSpan, TextView.BufferType.SPANNABLE);
        }
        else {
            getTextView().setText("?");
        }
    }
}
