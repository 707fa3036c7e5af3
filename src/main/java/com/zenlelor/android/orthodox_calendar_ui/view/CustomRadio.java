package com.zenlelor.android.orthodox_calendar_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.zenlelor.android.orthodox_calendar_ui.R;


/**
 * Row that wraps a radio button with a label and turns clicks on the row or on the button into a
 * single outer listener call.
 */
public class CustomRadio extends LinearLayout {
    private RadioButton radioButton;
    /**
     * Listener given through setOnClick; it receives this CustomRadio and not the inner button.
     */
    private OnClickListener onClickListener;

    public CustomRadio(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_radio, this, true);

        View button = view.findViewById(R.id.radio_container);
        button.setClickable(true);

        radioButton = view.findViewById(R.id.radio_button);
        TextView caption = view.findViewById(R.id.radio_label);

        // A click on the container only flips the checked state. It does not go through the radio
        // button's listener, so onClickListener is not called.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { radioButton.setChecked(!radioButton.isChecked()); }
        });

        // A direct click on the radio button forwards to the outer listener, if one is set.
        radioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickListener != null)
                    onClickListener.onClick(CustomRadio.this);
            }
        });
    }

    public void setOnClick(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
