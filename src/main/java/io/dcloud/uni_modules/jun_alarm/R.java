package io.dcloud.uni_modules.jun_alarm;

public final class R {
  private R() {}
}
