/*
 * LocalizedText without a day, whose buildText yields null, so getText returns null; dayLabels
 * holds seven slots that stay null until set.
 */
package com.zenlelor.android.orthodox_calendar_base.model.calendar;

import android.text.Spanned;

import com.zenlelor.android.orthodox_calendar_base.Localization;

public class WeekLabels extends LocalizedText {
    public LocalizedText[] dayLabels = new LocalizedText[7];

	@Override
	protected Spanned buildText(Localization.Type type) {
		return null;
	}
	
	public WeekLabels() {
		super(null);
	}
}
