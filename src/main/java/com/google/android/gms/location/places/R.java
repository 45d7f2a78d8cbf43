package com.google.android.gms.location.places;

public final class R {

  public static final class color {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private color() {}
  }

  public static final class dimen {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private dimen() {}
  }

  public static final class drawable {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private drawable() {}
  }

  public static final class id {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private id() {}
  }

  public static final class layout {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private layout() {}
  }

  public static final class string {

    /**
     * The private constructor stops instantiation, and the class declares no members.
     */
    private string() {}
  }
}
