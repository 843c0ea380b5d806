/*
 * Holds build settings as public static final constants: feature switches, the local database
 * name, splash and refresh timings, default colors, package identifiers and the main server URL.
 */
package com.jalnono.ecstaticresources;


public class AppConfig {

    final public static boolean  ENABLE_CATEGORIES                  =false;
    final public static boolean  GET_ENCRYPTED_PREFERENCES           =false;
    final public static Boolean DISABLE_SCREENSHOTS                = false;
    /**
     * Each flag from here down to HIDE_ITEMS_MYPROFILE takes the value of the one above it, so all
     * of them equal DISABLE_SCREENSHOTS, which is false. Changing that one line changes them all,
     * and setting a single flag on its own means replacing its initializer.
     */
    final public static Boolean ENABLE_SECURITY                    = DISABLE_SCREENSHOTS;
    final public static Boolean EXPORT_DATABASE                    = ENABLE_SECURITY;
    final public static Boolean POWERED_BY                         = EXPORT_DATABASE;
    final public static Boolean SSL                                = POWERED_BY;
    final public static Boolean ENABLE_LOGS                        = SSL;
    final public static Boolean DEVELOP_ENVIRONMENT                = ENABLE_LOGS;
    final public static Boolean CUSTOMIZED                         = DEVELOP_ENVIRONMENT;
    final public static Boolean AMPM_DATAFORMAT                    = CUSTOMIZED;
    final public static Boolean SURNAME_FIRST                      = AMPM_DATAFORMAT;
    final public static Boolean HIDE_ITEMS_MYPROFILE               = SURNAME_FIRST;
    final public static boolean SCAN_EBEACON                    =true;

    final public static String SHOW_LANGUAGE_SELECTOR_A = "";
    final public static String SHOW_LANGUAGE_SELECTOR_B = "";

    final public static String DATABASE_NAME = "lesconf23";

    final public static long SPLASH_TIME = 1000;
    final public static String SPINKIT_COLOR = "#FFFFFF";
    final public static String COLOR_DEFAULT = "#0a8fd5";
    final public static String SECOND_COLOR_DEFAULT = "#ffffff";

    final public static  int TIMEREFRESH=30000;
    /**
     * TIMEREFRESHLONG is ten times TIMEREFRESH: 300000 against 30000.
     */
    final public static  int TIMEREFRESHLONG=300000;
    final public static String PACKAGE_STRING = "com.jalnono.lesconf23";
    final public static String PACKAGE_HS = "";
    final public static String APP_ID = "YOUR_APP_ID";
    final public static  String URL_MAIN_PATH ="https://client.example";
}
