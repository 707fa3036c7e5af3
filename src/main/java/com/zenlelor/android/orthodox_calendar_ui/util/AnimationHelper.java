/*
 * Holds shared slide and fade animations for view transitions. initAnimations must run once, after
 * CalendarStrings.context is set and before any getter is used, because the getters return the
 * static fields as they stand. Each slide moves a view by one full parent width over 400 ms with
 * an accelerating curve. The same instance is handed to every caller.
 */
package com.zenlelor.android.orthodox_calendar_ui.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.zenlelor.android.orthodox_calendar_base.model.calendar.CalendarStrings;

public class AnimationHelper {
  /**
   * Duration in milliseconds for all four slide animations; the fades keep the duration of the
   * platform resource.
   */
  private static int animationDuration = 400;

  private static Animation slideInFromRight;
  private static Animation slideOutToLeft;
  private static Animation slideInFromLeft;
  private static Animation slideOutToRight;

  public static Animation fadeIn;
  public static Animation fadeOut;

  public static void initAnimations() {
    initSlideInFromRight();
    initSlideOutToLeft();
    initSlideInFromLeft();
    initSlideOutToRight();
    fadeIn = AnimationUtils.loadAnimation(CalendarStrings.context, android.R.anim.fade_in);
    fadeOut = AnimationUtils.loadAnimation(CalendarStrings.context, android.R.anim.fade_out);
  }

  public static Animation getSlideInFromLeft() {
    return slideInFromLeft;
  }

  private static void initSlideInFromLeft() {
    // Starts one parent width to the left (-1.0) and ends at the resting position (0.0), with no
    // vertical movement.
    slideInFromLeft =
        new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
    slideInFromLeft.setDuration(animationDuration);
    slideInFromLeft.setInterpolator(new AccelerateInterpolator());
  }

  public static Animation getSlideInFromRight() {
    return slideInFromRight;
  }

  private static void initSlideInFromRight() {
    slideInFromRight =
        new TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
    slideInFromRight.setDuration(animationDuration);
    slideInFromRight.setInterpolator(new AccelerateInterpolator());
  }

  public static Animation getSlideOutToLeft() {
    return slideOutToLeft;
  }

  private static void initSlideOutToLeft() {
    // Moves from rest (0.0) to one full parent width to the left (-1.0); the right-hand variants
    // use +1.0 instead.
    slideOutToLeft = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, .0f
    );
    slideOutToLeft.setDuration(animationDuration);
    slideOutToLeft.setInterpolator(new AccelerateInterpolator());
  }

  public static Animation getSlideOutToRight() {
    return slideOutToRight;
  }

  private static void initSlideOutToRight() {
    slideOutToRight = new TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, .0f
    );
    slideOutToRight.setDuration(animationDuration);
    slideOutToRight.setInterpolator(new AccelerateInterpolator());
  }
}
