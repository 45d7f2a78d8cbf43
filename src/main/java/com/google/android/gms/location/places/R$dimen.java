package com.google.android.gms.location.places;

public final class R$dimen {

  /**
   * The private constructor stops instantiation, and the class declares no members.
   */
  private R$dimen() {}
}
