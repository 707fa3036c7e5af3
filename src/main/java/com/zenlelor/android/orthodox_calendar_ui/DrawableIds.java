package com.zenlelor.android.orthodox_calendar_ui;

/**
 * Images of the calendar views.
 */
public final class DrawableIds {
    public static final int dayHighlight = R.drawable.day_highlight;
    public static final int fastRuleAll = R.drawable.fast_rule_all;
    public static final int fastRuleDry = R.drawable.fast_rule_dry;
    public static final int fastRuleFish = R.drawable.fast_rule_fish;
    public static final int fastRuleOne = R.drawable.fast_rule_one;
    public static final int fastRuleWeekend = R.drawable.fast_rule_weekend;
    public static final int moonPhases = R.drawable.moon_phases;
    public static final int specialSymbolFirst = R.drawable.special_symbol_1;
    public static final int specialSymbolSecond = R.drawable.special_symbol_2;
    public static final int specialSymbolThird = R.drawable.special_symbol_3;
}
