/*
 * Sets the locale of the app's resources and turns menu labels into localized strings. The two
 * setLanguage methods weigh the saved language choice, the device language and the current event's
 * languages, pick one code, map "cn" to "zh", and update the configuration of the context's
 * Resources. The menu methods compare a label with the label constants below, ignoring case, and
 * fetch the matching string from those same resources. The text therefore comes out in the chosen
 * language only after setLanguage has run.
 */
package com.jalnono.eccore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.jalnono.eccore.database.ORMEvents;
import com.jalnono.eccore.database.ORMLanguages;
import com.jalnono.eccore.model.Event;
import com.jalnono.eccore.utilities.Preferences;

import java.util.ArrayList;
import java.util.Locale;

public class Translation {



    /**
     * Labels are matched against these values, not the constant names. For instance
     * TRASLATION_SCHEDULE matches "AGENDA" and TRASLATION_PONENTS matches "SPEAKERS".
     */
    final static public String TRASLATION_121							="1-2-1";
    final static public String TRASLATION_PONENTS						="SPEAKERS";
    final static public String TRASLATION_EVENTS						="EVENTS";
    final static public String TRASLATION_FEED						    ="FEED";
    final static public String TRASLATION_FEEDS						    ="FEEDS";
    final static public String TRASLATION_MYPROFILE                     ="MY PROFILE";
    final static public String TRASLATION_ATTENDEES                     ="ATTENDEES";
    final static public String TRASLATION_EXHIBITORS                    ="EXHIBITORS";
    final static public String  TRASLATION_SPONSORS                     ="SPONSORS";
    final static public String  TRASLATION_MYSCHEDULE                   ="MY SCHEDULE";
    final static public String  TRASLATION_SCHEDULE                     ="AGENDA";
    final static public String  TRASLATION_CHAT		         			="CHAT";
    final static public String  TRASLATION_CHATS		         			="CHATS";
    final static public String  TRASLATION_QR                           ="QR";
    final static public String  TRASLATION_LEADS                        ="LEADS";
    final static public String  TRASLATION_MYFAVS                       ="MY FAVOURITES";
    final static public String  TRASLATION_MAIN														="main";
    final static public String  TRASLATION_LOGIN                        ="LOGIN";
    final static public String  TRASLATION_MAPS=														"FLOOR PLAN";
    final static public String  TRASLATION_FLOOR_MAP=														"FLOOR MAP";
    final static public String  TRASLATION_POST_SURVEY=														"POST SURVEY";
    final static public String  TRASLATION_TWITTER=														"TWITTER FEED";
    final static public String  TRASLATION_WEB=                                             "WEB";
    final static public String  TRASLATION_LEADERBOARD="LEADERBOARD";
    final static public String  TRASLATION_TABS=                                      "TABS";
	
	/**
	 * Picks the language in layers: the saved "language" preference, then the device language when
	 * nothing is saved, and a non-empty language argument overrides both. For example, saved "",
	 * device "fr" and argument "DE" give Locale("de").
	 */
	public static void setLanguage(Context context, String language)
	{
		String deviceLanguage;
        Boolean available=false;
		
		SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
		String selectedLanguage = sharedPreferences.getString("language", "");
		Boolean ismultievent = sharedPreferences.getBoolean("ismultievent",false);
		String event_id =  Preferences.getString("eventId","", context);
		String ln = Locale.getDefault().getLanguage();
		deviceLanguage = ln.toLowerCase();
		ArrayList<String>  languages = ORMLanguages.getInstance(context).getLanguagesFromEvent(event_id);
		
		// The loop stops at the first entry equal to the device language, ignoring case. With
		// ismultievent set and an empty event id, the first entry counts as a match.
		for(int i=0;Boolean.FALSE.equals(available) && i<languages.size();i++){
			if(languages.get(i).toLowerCase().equals(deviceLanguage) || (ismultievent && event_id.equals(""))){
				available=true;
			}
		}

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if(selectedLanguage.equals("")) selectedLanguage = deviceLanguage.toLowerCase();
        if(!language.equals("")) selectedLanguage = language.toLowerCase();
        // The code "cn" becomes "zh", the code Locale uses for Chinese; any other code is passed
        // through unchanged.
        if(selectedLanguage.toLowerCase().equals("cn")) conf.setLocale(new Locale("zh")); else conf.setLocale(new Locale(selectedLanguage)); // API 17+ only.
        // Use conf.locale = new Locale(...) if targeting lower versions
        res.updateConfiguration(conf, dm);
	}
	
	/**
	 * Takes no explicit language. A saved "language" preference wins; otherwise a default is
	 * chosen from the event's language list, the device language and the event's own default
	 * language.
	 */
	public static void setLanguage(Context context)
	{
		String deviceLanguage="";
        Boolean available=false;
        String language_default;
		
		SharedPreferences sharedPreferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
		String selectedLanguage = sharedPreferences.getString("language","");
		Boolean ismultievent = sharedPreferences.getBoolean("ismultievent",false);
		String event_id =  sharedPreferences.getString("eventId","");
		String ln = Locale.getDefault().getLanguage();
		deviceLanguage = ln.toLowerCase();
		// The device language stays the default when no list entry is usable, or when entries
		// don't match and no event is found.
		language_default = ln.toLowerCase();
		ArrayList<String>  languages = ORMLanguages.getInstance(context).getLanguagesFromEvent(event_id);
		Event event = ORMEvents.getInstance(context).getEventById(event_id);
		

		for(int i=0;Boolean.FALSE.equals(available) && i<languages.size();i++){
			// Entries may carry list brackets, so "[" and "]" are stripped and the text trimmed.
			// An entry left empty is skipped.
			String language = languages.get(i).replace("[", "").trim();
			language = language.replace("]","").trim();
			if(!language.equals("")){
				// A match with the device language sets it as the default and ends the loop. A
				// non-matching entry sets the event's default language, which a later matching
				// entry can still replace. Example, with ismultievent off and the event found:
				// list ["[en", "es]"], device "es", event default "it". Here "en" sets "it", then
				// "es" matches and the default becomes "es". With device "fr" the default stays
				// "it".
				if(language.toLowerCase().equals(deviceLanguage) || (ismultievent && event_id.equals(""))){
					available=true;
					language_default=deviceLanguage;
				}else if(event!=null){
					language_default=event.getDefault_languaje();
				}
			}
		}
		

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        
        // A saved preference overrides whatever default the loop chose.
        if(selectedLanguage.equals("")) selectedLanguage=language_default.toLowerCase();
        if(selectedLanguage.toLowerCase().equals("cn")) conf.setLocale(new Locale("zh")); else conf.setLocale(new Locale(selectedLanguage)); // API 17+ only.
        // Use conf.locale = new Locale(...) if targeting lower versions
        res.updateConfiguration(conf, dm);
	}
	
	/**
	 * Uppercases both sides, so "Floor Map", "FLOOR PLAN" and "floor plan" all reach ACTION_MAPS.
	 * CHAT and CHATS share one string, and so do FEED and FEEDS. WEB and any unmatched label
	 * return default_value unchanged.
	 */
	public static String getDefaultMenuString(String str,Context context, String default_value){
			String menu_name = default_value;
			Resources res = context.getResources();
			
		if(str.toUpperCase().equals(TRASLATION_ATTENDEES.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_ATTENDEES);
		}else if(str.toUpperCase().equals(TRASLATION_121.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_121);
		}else if(str.toUpperCase().equals(TRASLATION_CHAT.toUpperCase()) || str.toUpperCase().equals(TRASLATION_CHATS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_CHAT);
		}else if(str.toUpperCase().equals(TRASLATION_QR.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_QR);
		}else if(str.toUpperCase().equals(TRASLATION_EVENTS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_EVENTS);
		}else if(str.toUpperCase().equals(TRASLATION_EXHIBITORS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_EXHIBITORS);
		}else if(str.toUpperCase().equals(TRASLATION_FEEDS.toUpperCase()) || str.toUpperCase().equals(TRASLATION_FEED.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_FEED);
		}else if(str.toUpperCase().equals(TRASLATION_LOGIN.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_LOGIN);
		}else if(str.toUpperCase().equals(TRASLATION_MAIN.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_MAIN);
		}else if(str.toUpperCase().equals(TRASLATION_MAPS.toUpperCase()) || str.toUpperCase().equals(TRASLATION_FLOOR_MAP.toUpperCase()) ){
			menu_name=res.getString(R.string.ACTION_MAPS);
		}else if(str.toUpperCase().equals(TRASLATION_MYFAVS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_MYFAVS);
		}else if(str.toUpperCase().equals(TRASLATION_MYPROFILE.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_MYPROFILE);
		}else if(str.toUpperCase().equals(TRASLATION_MYSCHEDULE.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_MYSCHEDULE);
		}else if(str.toUpperCase().equals(TRASLATION_SCHEDULE.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_SCHEDULE);
		}else if(str.toUpperCase().equals(TRASLATION_SPONSORS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_SPONSORS);
		}else if(str.toUpperCase().equals(TRASLATION_PONENTS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_PONENTS);
		}else if(str.toUpperCase().equals(TRASLATION_POST_SURVEY.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_POST_SURVEY);
		}else if(str.toUpperCase().equals(TRASLATION_LEADS.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_LEADS);
		}else if(str.toUpperCase().equals(TRASLATION_TWITTER.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_TWITTER);
		}
		else if(str.toUpperCase().equals(TRASLATION_LEADERBOARD.toUpperCase())){
			menu_name=res.getString(R.string.ACTION_LEADERBOARD);
		}
		else if(str.toUpperCase().equals(TRASLATION_WEB.toUpperCase())){

		}

		return menu_name;
	}

    /**
     * Returns default_value as is; str and context are not read.
     */
    public static String getMenuString(String str,Context context, String default_value){


        return default_value;
    }

	/**
	 * Only the EVENTS label, in any case, is replaced by a resource string. Any other action is
	 * returned as given.
	 */
	public static String getMenuStringFromAction(Context context,String menuaction){
		String menuName=menuaction;
		Resources res = context.getResources();
		
		if(menuaction.toUpperCase().equals(TRASLATION_EVENTS.toUpperCase())){
			menuName = res.getString(R.string.ACTION_EVENTS);
		}
		
		return menuName;
	}
}
