/*
 * Builds and shows a borderless dialog listing Pascha dates for several consecutive years. Each
 * call creates a fresh Dialog, inflates the easter_dialog layout, and fills a TripleTextAdapter
 * with DateSet values from CalendarYear.computePascha. The two header strings are localized to the
 * chosen alphabet. Tapping any list row or the outer layout dismisses the dialog, so it needs no
 * buttons.
 */
package com.zenlelor.android.orthodox_calendar_ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlelor.android.orthodox_calendar_base.Alphabet;
import com.zenlelor.android.orthodox_calendar_base.Localization;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarYear;
import com.zenlelor.android.orthodox_calendar_base.model.calendar.DateSet;
import com.zenlelor.android.orthodox_calendar_ui.util.Analytics;
import com.zenlelor.android.orthodox_calendar_ui.view.adapter.TripleTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EasterDialog {
    public static void show(final Context context) {
        Analytics.logEvent("screen_open", "vaskrs_dialog", "open");
        final Dialog dialog = new Dialog(context);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame. requestWindowFeature must run before any content view is set.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View layout = ((LayoutInflater) context.getApplicationContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.easter_dialog, null);

        LinearLayout dialogLayout = layout.findViewById(R.id.easter_dialog);

        ListView listView = layout.findViewById(R.id.listView);

        List<DateSet> holidayList = new ArrayList<DateSet>();

        // Easter dates for the current year and the five following ones
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // The upper bound is inclusive, giving six entries with the earliest year first. The
        // starting year comes from the device clock in the default calendar.
        for(int year = currentYear; year <= currentYear + 5; year++){
            holidayList.add(CalendarYear.computePascha(year));
        }
        TripleTextAdapter adapter = new TripleTextAdapter(context, holidayList);

        listView.setAdapter(adapter);

        TextView frontText = layout.findViewById(R.id.text);
        // Both header strings pass through localize so they match the current alphabet setting.
        frontText.setText(localize(context.getResources().getString(R.string.s_pascha_year)));
        TextView frontDate = layout.findViewById(R.id.date);
        frontDate.setText(localize(context.getResources().getString(R.string.s_pascha_date)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);

        dialogLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Transliterates the text with Localization.toLatin only when the application alphabet is
     * Latin; otherwise the resource string is returned unchanged.
     */
    private static String localize(String text) {
        return (CalendarApplication.getInstance().getAlphabet() == Alphabet.Latin)
                ? Localization.toLatin(text) : text;
    }
}
