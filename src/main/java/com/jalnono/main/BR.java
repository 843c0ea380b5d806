package com.jalnono.main;

/**
 * Ids of the binding variables and bindable properties of this module. The values must agree
 * with DataBinderMapperImpl.InnerBrLookup; 0 (_all) means "every property changed".
 */
public class BR {
  public static final int _all = 0;

  public static final int password = 1;

  public static final int presenter = 2;

  public static final int userLoginData = 3;

  public static final int usermail = 4;

  public static final int viewModel = 5;
}
