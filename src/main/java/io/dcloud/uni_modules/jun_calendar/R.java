package io.dcloud.uni_modules.jun_calendar;

public final class R {
  private R() {}
}
