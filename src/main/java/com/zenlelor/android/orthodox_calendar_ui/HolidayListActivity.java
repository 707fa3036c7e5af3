/*
 * Lists the saint catalog's holiday periods and, on a tap, shows that holiday's details on the
 * flipper's second child. onCreate binds the views and applies the holiday typeface and text sizes
 * for the holiday font type. It then wires a DayIconAdapter over SaintCatalog periods, and each
 * clicked item id goes to showHoliday. showHoliday fills the symbol, picture, name, date and HTML
 * description, logs the entry, sets pageState to 1 and flips the page. The views must be bound in
 * onCreate before any click reaches showHoliday.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.FontType;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.SaintCatalog;
import com.zenlelor.android.orthodox_calendar_base.data.catalog.Commemoration;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.entries.CalendarFiller;
import com.zenlelor.android.orthodox_calendar_ui.drawable.DrawableResolver;
import com.zenlelor.android.orthodox_calendar_ui.util.Analytics;
import com.zenlelor.android.orthodox_calendar_ui.util.AppInfo;
import com.zenlelor.android.orthodox_calendar_ui.view.adapter.DayIconAdapter;

public class HolidayListActivity extends BaseActivity {
  private ScrollView scrollView;
  private ImageView symbolView;
  private TextView nameView;
  private TextView dateView;
  private TextView descriptionView;
  private ImageView pictureView;

  /**
   * Looks up the entry in SaintCatalog periods by holidayId, which is the adapter item id, so the
   * adapter ids and the catalog keys must stay in step. Every text view uses the localization type
   * derived from the holiday font type.
   */
  private void showHoliday(int holidayId) {
    FontType holidayFontType = CalendarApplication.getInstance().getHolidayFontType();
    final Localization.Type holidayLocalizationType = CalendarApplication.getInstance()
        .getLocalizationType(holidayFontType);
    Commemoration catalogEntry = SaintCatalog.getInstance().getPeriods().get(holidayId);
    // The symbol is resolved through DrawableResolver's cache, from the position
    // CalendarFiller.previousDay returns for the entry's index and day.
    symbolView.setImageResource(DrawableResolver.getDrawable(CalendarFiller
        .previousDay(0, catalogEntry.index, catalogEntry.day)));
    // The picture is looked up by resource name. With no name, the view is cleared and collapsed
    // so the previous holiday's picture does not linger. An unknown name yields id 0, which leaves
    // the view empty but visible.
    if (catalogEntry.iconName != null &&
        !catalogEntry.iconName.isEmpty()) {
      Resources resources = this.getResources();
      int resource = resources.getIdentifier(catalogEntry.iconName, "drawable", getPackageName());
      pictureView.setImageResource(resource);
      pictureView.setVisibility(View.VISIBLE);
    } else {
      pictureView.setImageResource(0);
      pictureView.setVisibility(View.GONE);
    }
    nameView.setText(catalogEntry.getLocalized(holidayLocalizationType));
    dateView.setText(catalogEntry.getTitle(holidayLocalizationType));
    scrollView.scrollTo(0, 0);
    // SPANNABLE keeps the spans produced by getHtml in the view. The scroll position is reset so
    // each holiday opens at the top.
    descriptionView.setText(catalogEntry.getHtml(holidayLocalizationType), TextView
        .BufferType.SPANNABLE);
    scrollView.scrollTo(0, 0);

    // Builds the analytics key from index and day: index 3, day 14 gives "id-3_14". The label is
    // the entry text cut to 30 characters, so a 45-character text logs only its first 30.
    String id = String.format("id-%d_%d", catalogEntry.index, catalogEntry.day);
    String name = (catalogEntry.text.length() > 30) ? catalogEntry.text.substring(0, 30) :
        catalogEntry.text;
    Analytics.logEvent("praznik", id, name);
    // pageState and refreshPage update the inherited page handling before the flipper switches to
    // its second child.
    pageState = 1;
    refreshPage();

    flipper.setDisplayedChild(1);
  }

  @Override
  protected String getTitleText() {
    return getResources().getString(R.string.title_holidays);
  }

  @Override
  protected int getTitleResId() {
    return R.id.title_holidays;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.holidays);

    Analytics.logEvent("screen_open", "praznici", "open");

    String title = "";

    // The title is replaced only in Latin mode; otherwise the activity keeps its existing title.
    if( CalendarApplication.getInstance().getAlphabet() == Alphabet.Latin) {
      title = getResources().getString(R.string.s_holiday_schedule);
      setTitle(title);
    }

    flipper = findViewById(R.id.flipper);

    symbolView = findViewById(R.id.holiday_symbol);
    nameView = findViewById(R.id.holiday_name);
    dateView = findViewById(R.id.holiday_date);
    descriptionView = findViewById(R.id.holiday_description);
    pictureView = findViewById(R.id.holiday_picture);

    FontType holidayFontType = CalendarApplication.getInstance().getHolidayFontType();

    Typeface holidayTypeface = AppInfo.getFontForType(holidayFontType);
    nameView.setTypeface(holidayTypeface);
    // getDimension returns pixels, hence COMPLEX_UNIT_PX. ChurchCyrillic gets its own size
    // resources for the name, date and description alike.
    float holidayNameFontSize = getResources().getDimension((holidayFontType ==
        FontType.ChurchCyrillic) ? R.dimen.holiday_name_size_church :
        R.dimen.holiday_name_size);
    nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holidayNameFontSize);

    dateView.setTypeface(holidayTypeface);
    float dateFontSize = getResources().getDimension((holidayFontType == FontType.ChurchCyrillic) ?
        R.dimen.holiday_date_size_church : R.dimen.holiday_date_size);
    dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateFontSize);

    descriptionView.setTypeface(holidayTypeface);
    float descriptionFontSize = getResources().getDimension((holidayFontType == FontType
        .ChurchCyrillic) ? R.dimen.holiday_description_size_church : R.dimen.holiday_description_size);
    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionFontSize);

    scrollView = findViewById(R.id.entry_scroller);

    ListView listView = findViewById(R.id.listView);

    DayIconAdapter adapter = new DayIconAdapter(this, SaintCatalog.getInstance().getPeriods());
    listView.setAdapter(adapter);
    // The item id, not the row position, is cast to int and used as the catalog key.
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showHoliday((int) id);
      }
    });
  }
}
