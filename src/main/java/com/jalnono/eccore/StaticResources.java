/*
 * Collects the app's shared vocabulary as static members: action and intent keys, storage table
 * and column names built around per-table prefixes, cache and preference keys, and numeric
 * request, service, response and screen codes. It also holds a little mutable global state behind
 * static getters and setters. Class initialisation runs top to bottom. The static block loads the
 * native library eclib and fills the blank finals and plain statics, and then the later field
 * initialisers run (the ic_ names, HM_PREFIX_TABLE, authorization, eventChoosed, currentUser).
 * Literal static final constants are inlined into callers when those are compiled, so reading them
 * does not initialise this class, and changing one means recompiling its readers.
 */
package com.jalnono.eccore;

import com.jalnono.eccore.base.CustomHashMap;
import com.jalnono.eccore.model.User;

import java.util.Arrays;
import java.util.List;

/**
 * Has only static members, but it is neither final nor given a private constructor. It can still
 * be instantiated or subclassed, and every instance or subclass shares the one copy of the static
 * state declared here.
 */
public class StaticResources {

    /**
     * ACTION_ values are lowercase keys, and several differ from their field names: ACTION_MAPS
     * holds "floor_map" while ACTION_FLOOR_MAP holds "floor_plan", ACTION_PONENTS holds "speakers"
     * and ACTION_SCHEDULE holds "agenda". Anything matching an incoming action string has to use
     * the value, not the name. All values in this group are distinct compile-time constants, so
     * they can serve together as case labels in a switch on a String.
     */
    public static final String ACTION_121 = "121";
    public static final String ACTION_ATTENDEES = "attendees";
    public static final String ACTION_CHAT = "chats";
    public static final String ACTION_EXHIBITOR_GAME = "exhibitor_game";
    public static final String ACTION_EMBEBED_WEB = "embed_web";
    public static final String ACTION_EVENTS = "events";
    public static final String ACTION_EXHIBITORS = "exhibitors";
    public static final String ACTION_FEED = "feeds";
    public static final String ACTION_FLOOR_MAP = "floor_plan";
    public static final String ACTION_GAME = "game";
    public static final String ACTION_LEADERBOARD = "leaderboard";
    public static final String ACTION_LEADS = "leads";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_MAIN = "main";
    public static final String ACTION_MAPS = "floor_map";
    public static final String ACTION_MEET = "meet";
    public static final String ACTION_MEETINGS_DV = "meetings";
    public static final String ACTION_MYFAVS = "my_favourites";
    public static final String ACTION_MYPROFILE = "my_profile";
    public static final String ACTION_MYSCHEDULE = "my_schedule";
    public static final String ACTION_PONENTS = "speakers";
    public static final String ACTION_POST_SURVEY = "post_survey";
    public static final String ACTION_QA = "qa";
    public static final String ACTION_QR = "qr";
    public static final String ACTION_SCHEDULE = "agenda";
    public static final String ACTION_SPONSORS = "sponsors";
    public static final String ACTION_TABS = "tabs";
    public static final String ACTION_TWITTER = "twitter_feeds";
    public static final String ACTION_WEB = "web";
    /**
     * Keys grouped under ACTIVITY_MEET_PARAM_. ACTIVITY_MEET_PARAM_CAMARA holds "camara", so a
     * reader looking the entry up must use this constant or that exact spelling.
     */
    public static final String ACTIVITY_MEET_PARAM_AUDIO = "audio";
    public static final String ACTIVITY_MEET_PARAM_BUNDLE = "bundle";
    public static final String ACTIVITY_MEET_PARAM_CAMARA = "camara";
    public static final String ACTIVITY_MEET_PARAM_FROM = "meetFrom";
    public static final String ACTIVITY_MEET_PARAM_MEETID = "meetId";
    public static final String ACTIVITY_MEET_PARAM_NEWMESSAGES = "newmessages";
    public static final String ACTIVITY_MEET_PARAM_VIDEOCALL = "videocall";
    public static final String ACTIVITY_MEET_PARAM_VIEW = "view";


    /**
     * "web" is also the value of ACTION_WEB, FRAGMENT_WEB_PARAM_WEB, FRAGMENT_ONETWOONE_PARAM_WEB
     * and NOTIFICATION_PARAMETER_WEB. These keys are told apart only by where they are used, not
     * by their text.
     */
    public static final String ACTIVITY_PARAM_SURVEY_WEB = "web";

    /**
     * The field ANALYTICS_INSTAGRAN holds "instagram", and ANALYTICS_WEBSITE holds "link" rather
     * than "website". Compare against the values, not the names.
     */
    public static final String ANALYTICS_INSTAGRAN = "instagram";
    public static final String ANALYTICS_LINKEDIN = "linkedin";
    public static final String ANALYTICS_SOURCE = "android";
    public static final String ANALYTICS_TWITTER = "twitter";
    public static final String ANALYTICS_TYPE_EXHIBITOR = "exhibitor";
    public static final String ANALYTICS_WEBSITE = "link";
    public static final String ANALYTICS_YOUTUBE = "youtube";

    /**
     * Holds "routing", which differs from SHARED_APP_HAS_ROUNTING ("hasrouting") further down. The
     * two names look alike but are separate keys.
     */
    public static final String APP_HAS_ROUTING= "routing";


    /**
     * APP_STATUS_USE_CASE and ASK_FOR_ACCESS both hold 1. Together with ASK_FOR_REFRESH (0) and
     * NOT_ASK (2) further down, the ASK_ group covers 0, 1 and 2. APP_VERSION_NOT_VALID is -1, the
     * same as INVALD_INDEX and UNKNOWN, so a -1 on its own does not say which of these is meant.
     */
    public static final int APP_STATUS_USE_CASE = 1;
    public static final int APP_VERSION_NOT_VALID = -1;
    public static final int ASK_FOR_ACCESS = 1;
    public static final int ASK_FOR_REFRESH = 0;

    /**
     * These are strings, not ints. "3" equals ATTENDEES_STARRED_RECOMMENDED only through String
     * comparison, and an int 3 has to be converted first.
     */
    public static final String ATTENDEES_STARRED_NOSTATUS = "1";
    public static final String ATTENDEES_STARRED_UNRECOMMENDED = "2";
    public static final String ATTENDEES_STARRED_RECOMMENDED = "3";

    /**
     * ALL (0) and ALL_NOFILTER (-1) sit with PAST (1), INCOMING (2) and INCOMING_NOFILTER (3)
     * further down, giving five distinct ints from -1 to 3. The S_ strings near the end mirror
     * some of them as text.
     */
    public static final int ALL = 0;

    public static final int ALL_NOFILTER = -1;

    /**
     * The ATTENDEE_FROM_ codes (0, 1, 2, 10, 11), SPEAKER_FROM_ (3, 4), EXHIBITOR_FROM_ (5, 6, 9)
     * and SESSION_FROM_ (7, 8) together cover 0 to 11 with no repeats. Any one of these ints
     * therefore names both the list kind and the origin, even when all are passed under one key.
     */
    public static final String ATTENDEE_ACTIVITY_FROM = "AttendeesFrom";
    public static final int ATTENDEE_FROM_ATTENDEES = 0;
    public static final int ATTENDEE_FROM_FAVS = 1;
    public static final int ATTENDEE_FROM_LEADS = 2;
    public static final int ATTENDEE_FROM_CHAT = 10;
    public static final int ATTENDEE_FROM_LEADERBOARD = 11;

    /**
     * A path beginning with "/" with no host in the value. It has to be joined to some base before
     * it points anywhere.
     */
    public static final String BACK_DEFAULT_USER_IMAGE_PATH = "/img/user2.png";
    /**
     * The BANNER_FROM_ codes are 1 to 5 with no 0. An int field that was never set keeps Java's
     * default 0 and so matches none of them.
     */
    public static final int BANNER_FROM_ATTENDEES_DETAIL = 4;
    public static final int BANNER_FROM_EVENTS_FRAGMENT = 1;
    public static final int BANNER_FROM_LEADS_DETAIL = 5;
    public static final int BANNER_FROM_SPEAKERS_DETAIL = 2;
    public static final int BANNER_FROM_SPONSORS_DETAIL = 3;
    /**
     * B_ names are storage names. Each table has a *_TABLE name and usually a *_TABLE_PREFIX, and
     * most of its columns start with that prefix; for example "av_" + "version_required" gives
     * B_APP_VERSION_REQUIRED. HM_PREFIX_TABLE records which prefix goes with which table, and the
     * static block builds each table's event-id column from the same prefix.
     */
    public static final String B_APP_VERSION_REQUIRED = "av_version_required";
    public static final String B_APP_VERSION_REQUIRED_LINK = "av_version_link";
    public static final String B_APP_VERSION_REQUIRED_MESSAGE = "av_version_required_message";
    public static final String B_APP_VERSION_TABLE = "appVersionTable";
    public static final String B_APP_VERSION_TABLE_PREFIX = "av_";
    public static final String B_ATTENDEES_HIGHTLIGHTED_COMPANY = "hg_company";
    public static final String B_ATTENDEES_HIGHTLIGHTED_FIRSTNAME = "hg_firstname";
    public static final String B_ATTENDEES_HIGHTLIGHTED_ID = "hg_id";
    public static final String B_ATTENDEES_HIGHTLIGHTED_LASTNAME = "hg_lastname";
    public static final String B_ATTENDEES_HIGHTLIGHTED_ORDER = "hg_order";
    public static final String B_ATTENDEES_HIGHTLIGHTED_PHOTO = "hg_photo";
    public static final String B_ATTENDEES_HIGHTLIGHTED_ROLE = "hg_role";
    public static final String B_ATTENDEES_HIGHTLIGHTED_STATUS = "hg_status";
    /**
     * The table name keeps the spelling "Hightlighted". The prefix "hg_" is what its columns start
     * with, and the static block derives B_ATTENDEES_HIGHTLIGHTED_EVENT_ID as "hg_eventId" from
     * it.
     */
    public static final String B_ATTENDEES_HIGHTLIGHTED_TABLE = "attendeesHightlightedTable";
    public static final String B_ATTENDEES_HIGHTLIGHTED_TABLE_PREFIX = "hg_";
    public static final String B_ATTENDEES_HIGHTLIGHTED_USERID = "hg_uid";
    public static final String B_ATTENDEES_STARRED_ID = "str_id";
    public static final String B_ATTENDEES_STARRED_TABLE = "attendeesStarredTable";
    public static final String B_ATTENDEES_STARRED_TABLE_PREFIX = "str_";
    public static final String B_ATTENDEES_TABLE = "attendeesTable";
    /**
     * Has no prefix of its own and no entry in HM_PREFIX_TABLE, unlike B_ATTENDEES_TABLE, which
     * maps to "at_".
     */
    public static final String B_ATTENDEES_TABLE_FTS = "attendeesFTS";
    public static final String B_ATTENDEES_TABLE_PREFIX = "at_";
    public static final String B_ATTENDEE_COMPANY = "at_company";
    public static final String B_ATTENDEE_CONFIRMED = "at_confirmed";
    /**
     * The name says DELEGATE but the value is "at_category_id". Code reading the column goes by
     * the value.
     */
    public static final String B_ATTENDEE_DELEGATE_ID = "at_category_id";
    public static final String B_ATTENDEE_EMAIL = "at_email";
    public static final String B_ATTENDEE_FACEBOOK = "at_facebook_url";
    public static final String B_ATTENDEE_FIRST_NAME = "at_first_name";
    public static final String B_ATTENDEE_GOOGLEPLUS = "at_googleplus_url";
    public static final String B_ATTENDEE_GUEST_OF = "at_guest_of";
    public static final String B_ATTENDEE_ID = "at_id";
    public static final String B_ATTENDEE_LAST_NAME = "at_last_name";
    /**
     * Each like table (attendee, exhibitor, session, speaker, sponsor) has its own prefix ending
     * in "lk_" plus a matching id and status column. Each of the five is also registered in
     * HM_PREFIX_TABLE.
     */
    public static final String B_ATTENDEE_LIKE_ID = "atlk_id";
    public static final String B_ATTENDEE_LIKE_STATUS = "atlk_status";
    public static final String B_ATTENDEE_LIKE_TABLE = "attendeeLikeTable";
    public static final String B_ATTENDEE_LIKE_TABLE_PREFIX = "atlk_";
    public static final String B_ATTENDEE_LINKEDIN = "at_linkedin_url";
    public static final String B_ATTENDEE_LONG_BIO = "at_longbio";
    public static final String B_ATTENDEE_MOTTO = "at_motto";
    public static final String B_ATTENDEE_PHOTO_URL = "at_photo_url";
    public static final String B_ATTENDEE_PUBLIC_PROFILE = "at_public_profile";
    public static final String B_ATTENDEE_QR = "at_qr_code";
    /**
     * The question table uses "aq", the option table "aqo" and the response table "rp", with no
     * trailing underscore, so "aq" + "qid" gives "aqqid". Every option column such as "aqoname"
     * also begins with "aq", so testing only for the "aq" prefix would match option columns as
     * well.
     */
    public static final String B_ATTENDEE_QUESTION_EVENTID = "aqeventId";
    public static final String B_ATTENDEE_QUESTION_ID = "aqqid";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_EVENT_ID = "aqoeventId";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_ID = "aqooid";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_NAME = "aqoname";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_QID = "aqoqopid";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_TABLE = "attendeeQuestionOptionsTable";
    public static final String B_ATTENDEE_QUESTION_OPTIONS_TABLE_PREFIX = "aqo";
    public static final String B_ATTENDEE_QUESTION_ORDER = "aqorder";
    public static final String B_ATTENDEE_QUESTION_TABLE = "attendeeQuestionTable";
    public static final String B_ATTENDEE_QUESTION_TABLE_PREFIX = "aq";
    public static final String B_ATTENDEE_QUESTION_TITLE = "aqtitle";
    public static final String B_ATTENDEE_RESPONSE_TABLE = "attendeeResponseTable";
    /**
     * B_ATTENDEE_RESPONSE_USERID_OID holds "rpname"; its value does not follow the field name.
     */
    public static final String B_ATTENDEE_RESPONSE_TABLE_PREFIX = "rp";
    public static final String B_ATTENDEE_RESPONSE_USERID = "rpuid";
    public static final String B_ATTENDEE_RESPONSE_USERID_OID = "rpname";
    public static final String B_ATTENDEE_ROLE = "at_role";
    public static final String B_ATTENDEE_TICKET_ID = "at_ticket_id";
    public static final String B_ATTENDEE_TWITTER = "at_twitter_user";
    public static final String B_ATTENDEE_UID = "at_uid";
    public static final String B_ATTENDEE_UPDATED = "at_updated";
    public static final String B_ATTENDEE_USER_ID = "at_user_id";
    public static final String B_ATTENDEE_WEBSITE = "at_website";
    /**
     * B_BANNER_TYPE_SMALL and B_BANNER_TYPE_FULL below are values stored in the bn_type column,
     * not column names, which is why they lack the "bn_" prefix.
     */
    public static final String B_BANNER_ID = "bn_id";
    public static final String B_BANNER_IMAGE = "bn_imagePath";
    public static final String B_BANNER_TABLE = "bannerTable";
    public static final String B_BANNER_TABLE_PREFIX = "bn_";
    public static final String B_BANNER_TIME_PREVIEW = "bn_timePreview";
    public static final String B_BANNER_TIME_ROTATION = "bn_timeRotation";
    public static final String B_BANNER_TYPE = "bn_type";
    public static final String B_BANNER_TYPE_SMALL = "small";
    public static final String B_BANNER_TYPE_FULL = "full";
    /**
     * Beacon columns carry no prefix, and their strings ("eventId", "id", "major", "minor",
     * "uuid", "uuidmm") are the same as the game-pieces columns further down. B_BEACON_EVENTID
     * also equals columNameEventId. Neither table has an entry in HM_PREFIX_TABLE.
     */
    public static final String B_BEACON_EVENTID = "eventId";
    public static final String B_BEACON_ID = "id";
    public static final String B_BEACON_MAJOR = "major";
    public static final String B_BEACON_MINOR = "minor";
    public static final String B_BEACON_TABLE = "beaconTable";
    public static final String B_BEACON_UUID = "uuid";
    public static final String B_BEACON_UUID_M_M = "uuidmm";
    /**
     * The cache table also uses bare column names. Its event-id column, B_CACHE_EVENT_ID, is set
     * in the static block to columNameEventId with no prefix.
     */
    public static final String B_CACHE_ID = "id";
    public static final String B_CACHE_TABLE = "cacheTable";
    public static final String B_CACHE_TIMESTAMP = "timestamp";
    public static final String B_CHATGROUP_ATTENDEE_ID = "chg_attendeeId";
    public static final String B_CHATGROUP_ID = "chg_id";
    public static final String B_CHATGROUP_IMAGEURL = "chg_imageurl";
    public static final String B_CHATGROUP_NAME = "chg_name";
    public static final String B_CHATGROUP_TABLE = "chatGrupalTable";
    public static final String B_CHATGROUP_TABLE_PREFIX = "chg_";
    /**
     * The chatroom column "lmmessa" has no prefix, unlike the "ch_" columns of chatTable that
     * follow.
     */
    public static final String B_CHATROOM_LM_MESSAGE = "lmmessa";
    public static final String B_CHATROOM_TABLE = "chatroom";
    /**
     * chatTable columns all begin with "ch_", the prefix stored for it in HM_PREFIX_TABLE. The
     * event-id column "ch_eventId" is built in the static block.
     */
    public static final String B_CHAT_ID = "ch_chatid";
    public static final String B_CHAT_LM_MESSAGE = "ch_lmmessage";
    public static final String B_CHAT_LM_READ = "ch_lmread";
    public static final String B_CHAT_LM_TIMESTAMP = "ch_lmtimestamp";
    public static final String B_CHAT_LM_TOPIC = "ch_topic";
    public static final String B_CHAT_LM_TOPIC_ID = "ch_topicId";
    public static final String B_CHAT_LM_USER = "ch_lmuser";
    public static final String B_CHAT_RECEIVER = "ch_receiver";
    public static final String B_CHAT_SENDER = "ch_sender";
    public static final String B_CHAT_TABLE = "chatTable";
    public static final String B_CHAT_TABLE_PREFIX = "ch_";
    public static final String B_CHAT_TYPE = "ch_type";
    /**
     * The config table repeats the app-version trio of the av_ table under its own "co_" prefix:
     * "co_version_required" against "av_version_required". The two sets share suffixes but live in
     * different tables.
     */
    public static final String B_CONFIG_APP_VERSION_REQUIRED = "co_version_required";
    public static final String B_CONFIG_APP_VERSION_REQUIRED_LINK = "co_version_link";
    public static final String B_CONFIG_APP_VERSION_REQUIRED_MESSAGE = "co_version_required_message";
    /**
     * The value keeps the spelling "backgorund"; a column stored under this name is read back only
     * with the same text.
     */
    public static final String B_CONFIG_COLOR_BACKGROUND = "co_backgorund_color";
    public static final String B_CONFIG_COLOR_BARCOLOR = "co_barcolor_color";
    public static final String B_CONFIG_COLOR_BARTINT = "co_bartint_color";
    public static final String B_CONFIG_COLOR_MAIN = "co_main_color";
    public static final String B_CONFIG_COLOR_SECONDARY = "co_secondary_color";
    public static final String B_CONFIG_DEFAULTLANGUAGE = "co_defaultlanguage";
    public static final String B_CONFIG_HAS_BANNERS = "co_hasbanners";
    public static final String B_CONFIG_HAS_POST_SURVEY = "co_survey_post";
    public static final String B_CONFIG_HAS_SESSION_SURVEY = "co_survey_session";
    public static final String B_CONFIG_HAS_SPEACKER_SURVEY = "co_survey_speacker";
    public static final String B_CONFIG_ISMULTILANGUAGE = "co_multilanguage";
    public static final String B_CONFIG_ISPRIVATE = "co_private";
    /**
     * Two separate columns: "co_jsonmenu" and "co_jsonmenu_string".
     */
    public static final String B_CONFIG_JSONMENU = "co_jsonmenu";
    public static final String B_CONFIG_JSONMENU_STRING = "co_jsonmenu_string";
    public static final String B_CONFIG_PRIVILEGES_FAVS = "co_privi_favs";
    public static final String B_CONFIG_PRIVILEGES_HASLINKEDIN = "co_privi_linkedin";
    public static final String B_CONFIG_PRIVILEGES_NOTES = "co_privi_notes";
    public static final String B_CONFIG_PRIVILEGES_RATE = "co_privi_rate";
    public static final String B_CONFIG_TABLE = "configTable";
    public static final String B_CONFIG_TABLE_PREFIX = "co_";
    public static final String B_CONFIG_URLMENU = "co_urlmenu";
    public static final String B_CONFIG_WL = "co_wl";
    /**
     * Day rows carry id, day, opening and closing columns. Their event-id column "da_eventId" is
     * built in the static block.
     */
    public static final String B_DAY_CLOSING = "da_closing";
    public static final String B_DAY_DAY = "da_day";
    public static final String B_DAY_ID = "da_id";
    public static final String B_DAY_OPENING = "da_opening";
    public static final String B_DAY_TABLE = "dayTable";
    public static final String B_DAY_TABLE_PREFIX = "da_";
    /**
     * B_EVENTS_CATEGORYID ("ev_categoriId") is a column of eventsTable, while B_EVENTS_CATEGORY_ID
     * ("evcid") belongs to eventsCategoryTable with prefix "evc". The names differ only by one
     * underscore but point at different tables.
     */
    public static final String B_EVENTS_CATEGORYID = "ev_categoriId";
    public static final String B_EVENTS_CATEGORY_ID = "evcid";
    public static final String B_EVENTS_CATEGORY_NAME = "evcname";
    public static final String B_EVENTS_CATEGORY_STATUS = "evcstatus";
    public static final String B_EVENTS_CATEGORY_TABLE = "eventsCategoryTable";
    public static final String B_EVENTS_CAT_TABLE_PREFIX = "evc";
    public static final String B_EVENTS_CLOSED = "ev_closed";
    public static final String B_EVENTS_DESCRIPTION = "ev_description";
    public static final String B_EVENTS_ENDTIME = "ev_endTime";
    public static final String B_EVENTS_ID = "ev_id";
    public static final String B_EVENTS_IMAGE = "ev_image";
    public static final String B_EVENTS_ISPRIVATE = "ev_isprivate";
    public static final String B_EVENTS_LANGUAGE = "ev_language";
    public static final String B_EVENTS_LATITUDE = "ev_latitude";
    public static final String B_EVENTS_LONGITUDE = "ev_longitude";
    public static final String B_EVENTS_OWNER_ID = "ev_ownerId";
    public static final String B_EVENTS_STARTTIME = "ev_startTime";
    public static final String B_EVENTS_TABLE = "eventsTable";
    public static final String B_EVENTS_TABLE_PREFIX = "ev_";
    public static final String B_EVENTS_TIMEZONE = "ev_timezone";
    public static final String B_EVENTS_TITTLE = "ev_title";
    public static final String B_EVENTS_TWITTER_TAG = "ev_twitterTag";
    public static final String B_EVENTS_URL = "ev_url";
    public static final String B_EVENTS_VENUEADDRESS = "ev_venueAddress";
    public static final String B_EVENTS_VENUENAME = "ev_venueName";
    public static final String B_EVENTS_WEBSITE = "ev_webSite";
    /**
     * The event registration table has prefix "er_", yet only er_eventId uses it. Its other
     * columns start with "re_", the prefix that HM_PREFIX_TABLE also gives registrationTable, so a
     * "re_" column name alone does not say which of the two tables it belongs to.
     */
    public static final String B_EVENT_RECOMMENDATIONS_TINDER_STYLE = "re_hasTinderStyle";
    public static final String B_EVENT_REGISTRATION_EVENTID = "er_eventId";
    public static final String B_EVENT_REGISTRATION_FORM_COMPLETED = "re_isformCompleted";
    public static final String B_EVENT_REGISTRATION_FORM_ENABLE = "re_isEnable";
    public static final String B_EVENT_REGISTRATION_MATCHMAKING = "re_isMatchmaking";
    public static final String B_EVENT_REGISTRATION_TABLE = "eventRegistrationTable";
    public static final String B_EVENT_REGISTRATION_TABLE_PREFIX = "er_";
    /**
     * The exhibitor categories prefix "excp" has no trailing underscore, so the static block's
     * event-id column for this table is "excpeventId".
     */
    public static final String B_EXHIBITOR_CATEGORIES_EX_ID = "excpid";
    public static final String B_EXHIBITOR_CATEGORIES_ID = "excpcategoryId";
    public static final String B_EXHIBITOR_CATEGORIES_TABLE = "exhibitorCategoryTable";
    public static final String B_EXHIBITOR_CATEGORIES_TABLE_PREFIX = "excp";
    public static final String B_EXHIBITOR_COMPANY = "ex_company";
    public static final String B_EXHIBITOR_DESCRIPTION = "ex_description";
    public static final String B_EXHIBITOR_EMAIL = "ex_email";
    /**
     * The filter-category table name is capitalised ("ExhibitorsFilterCategory"), and the column
     * value keeps the spelling "exct_descripcion".
     */
    public static final String B_EXHIBITOR_FILTER_CAT_DESCRIPCION = "exct_descripcion";
    public static final String B_EXHIBITOR_FILTER_CAT_GROUP_ID = "exct_groupId";
    public static final String B_EXHIBITOR_FILTER_CAT_ID = "exct_categoryId";
    public static final String B_EXHIBITOR_FILTER_CAT_NAME = "exct_name";
    public static final String B_EXHIBITOR_FILTER_CAT_SELECTED = "exct_selected";
    public static final String B_EXHIBITOR_FILTER_CAT_TABLE = "ExhibitorsFilterCategory";
    public static final String B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX = "exct_";
    /**
     * The filter-group prefix "exf" has no underscore. "exfgroupId" and "exfname" follow that
     * form, as does the derived "exfeventId".
     */
    public static final String B_EXHIBITOR_FILTER_GROUP_ID = "exfgroupId";
    public static final String B_EXHIBITOR_FILTER_GROUP_NAME = "exfname";
    public static final String B_EXHIBITOR_FILTER_GROUP_PREFIX = "exf";
    public static final String B_EXHIBITOR_FILTER_GROUP_TABLE = "ExhibitorsFilterGroup";
    /**
     * The value begins with "ex_", the same string as the exhibitor column prefix, even though
     * this constant names a table.
     */
    public static final String B_EXHIBITOR_FILTER_TABLE = "ex_exhibitorFilterTable";
    public static final String B_EXHIBITOR_FIRST_NAME = "ex_first_name";
    public static final String B_EXHIBITOR_ID = "ex_id";
    public static final String B_EXHIBITOR_INSTAGRAM = "ex_instagram";
    public static final String B_EXHIBITOR_LANGUAGE = "ex_language";
    public static final String B_EXHIBITOR_LAST_NAME = "ex_last_name";
    public static final String B_EXHIBITOR_LIKE_ID = "exlk_id";
    public static final String B_EXHIBITOR_LIKE_STATUS = "exlk_status";
    public static final String B_EXHIBITOR_LIKE_TABLE = "exhibitorLikeTable";
    public static final String B_EXHIBITOR_LIKE_TABLE_PREFIX = "exlk_";
    /**
     * B_EXHIBITOR_LINK ("link") and B_EXHIBITOR_QR ("qr") carry no "ex_" prefix, unlike the other
     * exhibitor columns. "qr" is also the value of ACTION_QR.
     */
    public static final String B_EXHIBITOR_LINK = "link";
    public static final String B_EXHIBITOR_LINKEDIN = "ex_linkedin";
    public static final String B_EXHIBITOR_NUMSESSION = "ex_numsession";
    public static final String B_EXHIBITOR_ORDER = "ex_porder";
    public static final String B_EXHIBITOR_PHOTO_URL = "ex_photo_url";
    public static final String B_EXHIBITOR_QR = "qr";
    public static final String B_EXHIBITOR_RATE = "ex_rate";
    public static final String B_EXHIBITOR_ROLE = "ex_role";
    /**
     * The staff table's prefix "staff_" has no HM_PREFIX_TABLE entry. The staff columns are
     * declared further down as B_STAFF_ constants.
     */
    public static final String B_EXHIBITOR_STAFF_TABLE = "exhibitorStaffTable";
    public static final String B_EXHIBITOR_STAFF_TABLE_PREFIX = "staff_";
    public static final String B_EXHIBITOR_STAND = "ex_stand";
    public static final String B_EXHIBITOR_TABLE = "exhibitorTable";
    public static final String B_EXHIBITOR_TABLE_PREFIX = "ex_";
    public static final String B_EXHIBITOR_TRANSLATION_OF = "ex_translation_of";
    public static final String B_EXHIBITOR_TWITTER = "ex_twitter";
    public static final String B_EXHIBITOR_TYPE = "ex_type";
    /**
     * Visited-exhibitor columns use "exv_". The visit time column is "exv_date", and the event-id
     * column "exv_eventId" is built in the static block.
     */
    public static final String B_EXHIBITOR_VISITED_AT = "exv_date";
    public static final String B_EXHIBITOR_VISITED_ID = "exv_exhibitorsvisitedId";
    public static final String B_EXHIBITOR_VISITED_TABLE = "exhibitorsVisitedTable";
    public static final String B_EXHIBITOR_VISITED_TABLE_PREFIX = "exv_";
    public static final String B_EXHIBITOR_YOUTUBE = "ex_youtube";
    /**
     * Unprefixed, like the token and methods tables, and absent from HM_PREFIX_TABLE.
     */
    public static final String B_FIREBASE_SUBSCRIBED = "suscription";
    public static final String B_FIREBASE_SUBSCRIBED_TABLE = "firebaseSubscribed";
    /**
     * The same column strings as the beacon table, plus "name". A query built for one table reads
     * the other's layout by the same names.
     */
    public static final String B_GAME_PIECES_EVENTID = "eventId";
    public static final String B_GAME_PIECES_ID = "id";
    public static final String B_GAME_PIECES_MAJOR = "major";
    public static final String B_GAME_PIECES_MINOR = "minor";
    public static final String B_GAME_PIECES_NAME = "name";
    public static final String B_GAME_PIECES_TABLE = "gamePiecesTable";
    public static final String B_GAME_PIECES_UUID = "uuid";
    public static final String B_GAME_PIECES_UUID_M_M = "uuidmm";
    /**
     * The info table's event column is the bare "eventId".
     */
    public static final String B_INFO_EVENT_ID = "eventId";
    /**
     * Private, unlike its neighbours, so no other class can refer to it by name.
     */
    private static final String B_INFO_FEED_NOTREAD = "feednotread";
    public static final String B_INFO_TABLE = "info";
    /**
     * Leaderboard columns use "ld_"; B_LEADERBOARD_IS_CLASSIFICATION is "ld_isFromClassification".
     */
    public static final String B_LEADERBOARD_ATTENDEE_ID = "ld_attendeeId";
    public static final String B_LEADERBOARD_FIRST_NAME = "ld_firstName";
    public static final String B_LEADERBOARD_IS_CLASSIFICATION = "ld_isFromClassification";
    public static final String B_LEADERBOARD_LAST_NAME = "ld_lastName";
    public static final String B_LEADERBOARD_PHOTO = "ld_photo";
    public static final String B_LEADERBOARD_POINTS = "ld_points";
    public static final String B_LEADERBOARD_RANK = "ld_rank";
    public static final String B_LEADERBOARD_TABLE = "leaderBoardTable";
    public static final String B_LEADERBOARD_TABLE_PREFIX = "ld_";
    /**
     * Leads columns use "lds_", which starts with "ld" like the leaderboard prefix "ld_" but
     * differs at the third character.
     */
    public static final String B_LEADS_ATTENDEEID = "lds_attendeeId";
    public static final String B_LEADS_ID = "lds_id";
    public static final String B_LEADS_NOTE = "lds_note";
    public static final String B_LEADS_RATE = "lds_rate";
    public static final String B_LEADS_TABLE = "leadsTable";
    public static final String B_LEADS_TABLE_PREFIX = "lds_";
    public static final String B_LEADS_USERID = "lds_userId";
    /**
     * Maps table: an id and an image column under "map_". Its event column "map_eventId" is built
     * in the static block.
     */
    public static final String B_MAPS_ID = "map_id";
    public static final String B_MAPS_IMAGE = "map_image";
    public static final String B_MAPS_TABLE = "mapsTable";
    public static final String B_MAPS_TABLE_PREFIX = "map_";
    /**
     * The media table and the member table below both use "me_", and HM_PREFIX_TABLE maps both
     * table names to that same value. The one derived column B_MEDIA_EVENTID ("me_eventId") would
     * therefore also fit the member table's naming.
     */
    public static final String B_MEDIA_FILE_ID = "me_mediafileId";
    public static final String B_MEDIA_FILE_MIME = "me_mediafileMime";
    public static final String B_MEDIA_FILE_TITLE = "me_mediafileTitle";
    public static final String B_MEDIA_FILE_URL = "me_mediafileurl";
    public static final String B_MEDIA_ID = "me_mediaId";
    public static final String B_MEDIA_TABLE = "mediaTable";
    public static final String B_MEDIA_TABLE_PREFIX = "me_";
    public static final String B_MEDIA_TYPE = "me_mediaType";
    public static final String B_MEMBER_COMPANY = "me_company";
    public static final String B_MEMBER_FIRST_NAME = "me_firstName";
    public static final String B_MEMBER_LAST_NAME = "me_lastName";
    public static final String B_MEMBER_MEETING_ID = "me_meetingId";
    public static final String B_MEMBER_PHOTO = "me_photo";
    public static final String B_MEMBER_REAL_USER_ID = "me_userIs";
    public static final String B_MEMBER_ROLE = "me_role";
    public static final String B_MEMBER_TABLE = "memberTable";
    public static final String B_MEMBER_TABLE_PREFIX = "me_";
    /**
     * Menu columns keep their spellings: B_MENU_HEIGHT is "mn_heigth", B_MENU_WIDTH is "mn_witdh"
     * and B_MENU_ORDER is "mn_withorder". Readers must use exactly these strings.
     */
    public static final String B_MENU_ACTION = "mn_action";
    public static final String B_MENU_BGCOLOR = "mn_color";
    public static final String B_MENU_COLOR_CONF = "mn_colortxt";
    /**
     * "mncf_" begins with "mn" but not with "mn_", so menu-config columns never start with the
     * menu table prefix.
     */
    public static final String B_MENU_CONF_BACK_IMAGE = "mncf_backimage";
    public static final String B_MENU_CONF_BGCOLOR = "mncf_color";
    public static final String B_MENU_CONF_COLOR = "mncf_colortext";
    public static final String B_MENU_CONF_HEADER_IMAGE = "mncf_header";
    public static final String B_MENU_CONF_TABLE = "menuconfigTable";
    public static final String B_MENU_CONF_TABLE_PREFIX = "mncf_";
    public static final String B_MENU_DELEGATE_RIGHTS = "mn_delegateRight";
    public static final String B_MENU_HEIGHT = "mn_heigth";
    public static final String B_MENU_ICON = "mn_icon";
    public static final String B_MENU_ID = "mn_id";
    public static final String B_MENU_ISPRIVATE = "mn_is_private";
    public static final String B_MENU_OBJECT = "mn_object";
    public static final String B_MENU_OBJECTS = "mn_sobject";
    public static final String B_MENU_ORDER = "mn_withorder";
    public static final String B_MENU_SECOND_IMAGE = "mn_second_image";
    public static final String B_MENU_SECOND_TITLE = "mn_secondTitle";
    public static final String B_MENU_TABLE = "menuTable";
    public static final String B_MENU_TABLE_PREFIX = "mn_";
    public static final String B_MENU_TICKET_RIGHTS = "mn_ticketRight";
    public static final String B_MENU_TITLE = "mn_title";
    public static final String B_MENU_VISIBLE = "mn_visible";
    public static final String B_MENU_WIDTH = "mn_witdh";
    /**
     * The methods table has a single named column, "method_name", and no prefix.
     */
    public static final String B_METHODS_NAME = "method_name";
    public static final String B_METHODS_TABLE = "methods";
    /**
     * Multilanguage columns use "mu_", and the event column "mu_eventId" comes from the static
     * block.
     */
    public static final String B_MULTILANGUAGE_ID = "mu_id";
    public static final String B_MULTILANGUAGE_LANGUAGE = "mu_language";
    public static final String B_MULTILANGUAGE_TABLE = "multilanguageTable";
    public static final String B_MULTILANGUAGE_TABLE_PREFIX = "mu_";
    /**
     * Notes columns are keyed by user, resource id and resource type, each under "no_".
     */
    public static final String B_NOTES_ID = "no_id";
    public static final String B_NOTES_NOTE = "no_note";
    public static final String B_NOTES_RESOURCE_ID = "no_resource_id";
    public static final String B_NOTES_RESOURCE_TYPE = "no_resource_type";
    public static final String B_NOTES_STATUS = "no_status";
    public static final String B_NOTES_TABLE = "notesTable";
    public static final String B_NOTES_TABLE_PREFIX = "no_";
    public static final String B_NOTES_USER_ID = "no_user_id";
    /**
     * B_REGISTRATION_LANGUAJE holds "re_language"; the field name's spelling does not carry into
     * the value.
     */
    public static final String B_REGISTRATION_ATTENDEE = "re_attendeId";
    public static final String B_REGISTRATION_ID = "re_id";
    public static final String B_REGISTRATION_LANGUAJE = "re_language";
    public static final String B_REGISTRATION_QUESTION = "re_question";
    public static final String B_REGISTRATION_RESPONSE = "re_response";
    public static final String B_REGISTRATION_TABLE = "registrationTable";
    public static final String B_REGISTRATION_TABLE_PREFIX = "re_";
    public static final String B_REGISTRATION_TYPE = "re_type";
    /**
     * Rooms have only id and name columns beyond the derived "ro_eventId".
     */
    public static final String B_ROOM_ID = "ro_id";
    public static final String B_ROOM_NAME = "ro_name";
    public static final String B_ROOM_TABLE = "roomTable";
    public static final String B_ROOM_TABLE_PREFIX = "ro_";
    /**
     * Session-speaker columns all use "ss_", mirroring many session-table columns under "se_" (for
     * example "ss_isOnline" and "se_isOnline").
     */
    public static final String B_SESSIONSPEAKER_DESCRIPTION = "ss_description";
    public static final String B_SESSIONSPEAKER_EVENTDAY = "ss_eventday";
    public static final String B_SESSIONSPEAKER_ID = "ss_id";
    public static final String B_SESSIONSPEAKER_IS_REGISTRABLE = "ss_isRegistrable";
    public static final String B_SESSIONSPEAKER_REGISTER_CAPACITY = "ss_registerCapacity";
    public static final String B_SESSIONSPEAKER_SESSION_CLOSING = "ss_closing";
    public static final String B_SESSIONSPEAKER_SESSION_COLOR = "ss_color";
    public static final String B_SESSIONSPEAKER_SESSION_IMAGE = "ss_image";
    public static final String B_SESSIONSPEAKER_SESSION_ISONLINE = "ss_isOnline";
    public static final String B_SESSIONSPEAKER_SESSION_LANGUAGE = "ss_language";
    public static final String B_SESSIONSPEAKER_SESSION_MAX_ATTENDEE = "ss_max_attendee";
    public static final String B_SESSIONSPEAKER_SESSION_OPENING = "ss_opening";
    public static final String B_SESSIONSPEAKER_SESSION_PRIVATES  = "ss_session_private";
    public static final String B_SESSIONSPEAKER_SESSION_REGISTERPERSESSION = "ss_register_session";
    public static final String B_SESSIONSPEAKER_SESSION_ROOM = "ss_room";
    public static final String B_SESSIONSPEAKER_SESSION_SHORT_DESCRIPTION = "ss_short_description";
    public static final String B_SESSIONSPEAKER_SESSION_SPEAKERID = "ss_speaker_id";
    public static final String B_SESSIONSPEAKER_SESSION_SPEAKER_ALIAS = "ss_speaker_alias";
    public static final String B_SESSIONSPEAKER_SESSION_STREAMID = "ss_streamId";
    public static final String B_SESSIONSPEAKER_SESSION_TITLE = "ss_title";
    public static final String B_SESSIONSPEAKER_SESSION_TRANSLATION = "ss_translation";
    public static final String B_SESSIONSPEAKER_SESSION_TYPE = "ss_type";
    public static final String B_SESSIONSPEAKER_SESSION_VIDEO_URL = "ss_urlVideo";
    /**
     * The table name is "sessionponentTable", and HM_PREFIX_TABLE maps it to "ss_".
     */
    public static final String B_SESSIONSPEAKER_TABLE = "sessionponentTable";
    public static final String B_SESSIONSPEAKER_TABLE_PREFIX = "ss_";
    public static final String B_SESSIONSPEAKER_TIME = "ss_time";
    public static final String B_SESSIONSPEAKER_USER_REGISTER = "ss_userRegister";
    /**
     * B_SESSION_CLOSING and B_SESSION_CLOSING_TIME, and likewise the OPENING pair, are separate
     * columns.
     */
    public static final String B_SESSION_CLOSING = "se_closing";
    public static final String B_SESSION_CLOSING_TIME = "se_closingTime";
    public static final String B_SESSION_DESCRIPTION = "se_description";
    public static final String B_SESSION_EVENT_DAY = "se_eventday";
    public static final String B_SESSION_EVENT_STREAM_ID = "se_stream";
    public static final String B_SESSION_ID = "se_id";
    public static final String B_SESSION_ISMEETING = "se_isMeeting";
    public static final String B_SESSION_ISONLINE = "se_isOnline";
    public static final String B_SESSION_IS_REGISTRABLE = "se_isRegistrable";
    public static final String B_SESSION_LIKE_ID = "selk_id";
    public static final String B_SESSION_LIKE_STATUS = "selk_status";
    public static final String B_SESSION_LIKE_TABLE = "sessionLikeTable";
    public static final String B_SESSION_LIKE_TABLE_PREFIX = "selk_";
    public static final String B_SESSION_NUM_SPEAKERS = "se_numspeakers";
    public static final String B_SESSION_ONLINE_IMAGE = "se_onlineImage";
    public static final String B_SESSION_ONLINE_VIDEO_URL = "se_urlVideo";
    public static final String B_SESSION_OPENING = "se_opening";
    public static final String B_SESSION_OPENING_TIME = "se_openingTime";
    public static final String B_SESSION_ORDER = "se_sorder";
    public static final String B_SESSION_RATE = "se_rate";
    public static final String B_SESSION_REGISTER_CAPACITY = "se_registerCapacity";
    public static final String B_SESSION_ROOM = "se_room";
    public static final String B_SESSION_SHORT_DESC = "se_shortdesc";
    public static final String B_SESSION_TABLE = "sessionTable";
    public static final String B_SESSION_TABLE_PREFIX = "se_";
    public static final String B_SESSION_TIME = "se_time";
    public static final String B_SESSION_TITLE = "se_title";
    public static final String B_SESSION_TRANSLATION = "se_translation";
    public static final String B_SESSION_USER_REGISTER = "se_userRegister";
    /**
     * Note the constant name B_SHARETABLE_PREFIX, without the underscore other prefixes have
     * before TABLE. B_SHARE_RESOURCE_ID holds "sh_resourde_id" and must be used as spelled.
     */
    public static final String B_SHARETABLE_PREFIX = "sh_";
    public static final String B_SHARE_PRIMID = "sh_shareid";
    public static final String B_SHARE_RESOURCE_ID = "sh_resourde_id";
    public static final String B_SHARE_RESOURCE_TYPE = "sh_resource_type";
    public static final String B_SHARE_TABLE = "shareTable";
    public static final String B_SHARE_URL = "sh_url";
    /**
     * B_SPEAKERS_SESSIONID ("sps_sessionId") below belongs to this table, not to ponentsTable,
     * despite its B_SPEAKERS_ name.
     */
    public static final String B_SPEAKERSESSION_TABLE = "speakersessionTable";
    public static final String B_SPEAKERSESSION_TABLE_PREFIX = "sps_";
    public static final String B_SPEAKERS_COMPANY = "sp_company";
    public static final String B_SPEAKERS_DESCRIPTION = "sp_description";
    public static final String B_SPEAKERS_EMAIL = "sp_email";
    public static final String B_SPEAKERS_FACEBOOK = "sp_facebook_url";
    public static final String B_SPEAKERS_FIRST_NAME = "sp_first_name";
    public static final String B_SPEAKERS_ID = "sp_id";
    public static final String B_SPEAKERS_INSTAGRAM = "sp_instagram_url";
    public static final String B_SPEAKERS_LANGUAGE = "sp_language";
    public static final String B_SPEAKERS_LAST_NAME = "sp_last_name";
    public static final String B_SPEAKERS_LINK = "sp_link";
    public static final String B_SPEAKERS_LINKEDIN = "sp_linkedin_url";
    public static final String B_SPEAKERS_NUMSESSION = "sp_numsession";
    public static final String B_SPEAKERS_ORDER = "sp_porder";
    public static final String B_SPEAKERS_PHOTO_URL = "sp_photo_url";
    public static final String B_SPEAKERS_RATE = "sp_rate";
    public static final String B_SPEAKERS_ROLE = "sp_role";
    /**
     * The search-name column is "sp_fullname".
     */
    public static final String B_SPEAKERS_SEARCHNAME = "sp_fullname";
    public static final String B_SPEAKERS_SESSIONID = "sps_sessionId";
    /**
     * The speakers table is named "ponentsTable", and its companion "ponentsFTS" has no prefix
     * entry.
     */
    public static final String B_SPEAKERS_TABLE = "ponentsTable";
    public static final String B_SPEAKERS_TABLE_FTS = "ponentsFTS";
    public static final String B_SPEAKERS_TABLE_PREFIX = "sp_";
    public static final String B_SPEAKERS_TRANSLATION_OF = "sp_translation_of";
    public static final String B_SPEAKERS_TWITTER = "sp_twitter_url";
    public static final String B_SPEAKERS_TYPE = "sp_type";
    public static final String B_SPEAKERS_YOUTUBE = "sp_youtube_url";
    public static final String B_SPEAKER_LIKE_ID = "spklk_id";
    public static final String B_SPEAKER_LIKE_STATUS = "spklk_status";
    public static final String B_SPEAKER_LIKE_TABLE = "speakerLikeTable";
    public static final String B_SPEAKER_LIKE_TABLE_PREFIX = "spklk_";
    /**
     * B_SPONSOR_CATEGORY_ID ("spo_categoryId") is a column of the sponsor table. The
     * B_SPONSOR_CATEGORY__ constants with a double underscore ("sc_id", "sc_name" and so on) are
     * columns of sponsorCatTable.
     */
    public static final String B_SPONSOR_CATEGORY_ID = "spo_categoryId";
    public static final String B_SPONSOR_CATEGORY_TABLE = "sponsorCatTable";
    public static final String B_SPONSOR_CATEGORY_TABLE_PREFIX = "sc_";
    public static final String B_SPONSOR_CATEGORY__ID = "sc_id";
    public static final String B_SPONSOR_CATEGORY__NAME = "sc_name";
    public static final String B_SPONSOR_CATEGORY__ORDER = "sc_order";
    public static final String B_SPONSOR_CATEGORY__TRANSLATEOF = "sc_translateof";
    public static final String B_SPONSOR_DESCRIPTION = "spo_description";
    public static final String B_SPONSOR_FACEBOOK = "spo_facebook_url";
    /**
     * The value is "spo_if"; anything reading this column must use that exact string.
     */
    public static final String B_SPONSOR_ID = "spo_if";
    public static final String B_SPONSOR_IMAGE = "spo_image";
    public static final String B_SPONSOR_INSTAGRAM = "spo_instagram_url";
    public static final String B_SPONSOR_LIKE_ID = "spolk_id";
    public static final String B_SPONSOR_LIKE_STATUS = "spolk_status";
    public static final String B_SPONSOR_LIKE_TABLE = "sponsorLikeTable";
    public static final String B_SPONSOR_LIKE_TABLE_PREFIX = "spolk_";
    public static final String B_SPONSOR_LINK = "spo_link";
    public static final String B_SPONSOR_LINKEDIN = "spo_linkedin_url";
    public static final String B_SPONSOR_TABLE = "sponsorTable";
    public static final String B_SPONSOR_TABLE_PREFIX = "spo_";
    public static final String B_SPONSOR_TITLE = "spo_title";
    public static final String B_SPONSOR_TWITTER = "spo_twitter_url";
    public static final String B_SPONSOR_YOUTUBE = "spo_youtube_url";
    /**
     * Staff columns use the "staff_" prefix declared as B_EXHIBITOR_STAFF_TABLE_PREFIX.
     */
    public static final String B_STAFF_ATTENDEE_ID = "staff_attendee_id";
    public static final String B_STAFF_COMPANY = "staff_company";
    public static final String B_STAFF_EMAIL = "staff_email";
    public static final String B_STAFF_EVENT_ID = "staff_event_id";
    public static final String B_STAFF_FIRST_NAME = "staff_first_name";
    public static final String B_STAFF_LAST_NAME = "staff_last_name";
    public static final String B_STAFF_PHOTO_URL = "staff_photo_url";
    public static final String B_STAFF_ROLE = "staff_role";
    public static final String B_STAFF_STAND_ID = "staff_stand_id";
    public static final String B_STAFF_STATUS = "staff_status";
    public static final String B_STAFF_USER_ID = "staff_user_id";
    /**
     * The status table and the stream table both use "st_". The static block therefore gives
     * B_SATUS_EVENTID and B_STREAM_EVENT_ID the same value, "st_eventId", and HM_PREFIX_TABLE maps
     * both table names to "st_".
     */
    public static final String B_STATUS_FEED = "st_feedStatus";
    public static final String B_STATUS_TABLE = "statusTable";
    public static final String B_STATUS_TABLE_PREFIX = "st_";
    public static final String B_STREAM_COLOR = "st_color";
    public static final String B_STREAM_ID = "st_id";
    /**
     * The stream language column is "st_languaje".
     */
    public static final String B_STREAM_LANGUAGE = "st_languaje";
    public static final String B_STREAM_NAME = "st_name";
    public static final String B_STREAM_ORDER = "st_sorder";
    public static final String B_STREAM_TABLE = "streamTable";
    public static final String B_STREAM_TABLE_PREFIX = "st_";
    public static final String B_STREAM_TRANSLATION_OF = "st_translationof";
    /**
     * Survey responses use bare column names ("question", "response"). Their event column
     * B_SURVEYS_RESPONSE_EVENT_ID is set to the bare B_CACHE_EVENT_ID.
     */
    public static final String B_SURVEYS_RESPONSE_QUESTION = "question";
    public static final String B_SURVEYS_RESPONSE_TABLE = "surveysResponseTable";
    public static final String B_SURVEYS_RESPONSE_TITLE = "response";
    public static final String B_TABS_CONTENT = "tb_content";
    public static final String B_TABS_HEADER = "tb_header";
    public static final String B_TABS_ID = "tb_id";
    public static final String B_TABS_NAME = "tb_name";
    public static final String B_TABS_TABLE = "tabsTable";
    public static final String B_TABS_TABLE_PREFIX = "tb_";
    /**
     * Terms columns all begin with "tc_", including the derived "tc_eventId".
     */
    public static final String B_TERMS_ACCEPTED = "tc_accepted";
    public static final String B_TERMS_CONTENT = "tc_content";
    public static final String B_TERMS_CURRENT_VERSION = "tc_currentVersion";
    public static final String B_TERMS_EVENT_DESC = "tc_eventDescription";
    public static final String B_TERMS_EVENT_SHORTDESC = "tc_eventShortDescription";
    public static final String B_TERMS_EVENT_TITLE = "tc_eventTitle";
    public static final String B_TERMS_ID = "tc_id";
    public static final String B_TERMS_MESSAGE = "tc_message";
    public static final String B_TERMS_PURPOSE = "tc_purpose";
    public static final String B_TERMS_REFID = "tc_referenceId";
    public static final String B_TERMS_REQUIREMENT = "tc_requirement";
    public static final String B_TERMS_TABLE = "termsTable";
    public static final String B_TERMS_TABLE_PREFIX = "tc_";
    public static final String B_TERMS_TYPE = "tc_type";
    public static final String B_TERMS_VERSION = "tc_version";
    /**
     * The token table's column is "access_token", the same text as PARAM_CLIENT_ACCESS_TOKEN,
     * PARAM_LIKES_ACCESS_TOKEN and PARAM_TOKEN_ACCESS_TOKEN.
     */
    public static final String B_TOKEN_ACCESS_TOKEN = "access_token";
    public static final String B_TOKEN_TABLE = "tokenTable";
    public static final String B_TOSEND_CHAT_BODY = "ts_body";
    public static final String B_TOSEND_CHAT_TABLE = "chatToSendTable";
    public static final String B_TOSEND_CHAT_TABLE_PREFIX = "ts_";
    public static final String B_TOSEND_CHAT_TOPIC = "ts_topic";
    /**
     * B_USER_PUBLIC and B_USER_PUBLIC_ACCOUNT both hold "us_public_account", so they are two names
     * for one column. B_USER_ACTIVO holds "us_active".
     */
    public static final String B_USER_ACTIVO = "us_active";
    public static final String B_USER_ALIAS = "us_user_alias";
    public static final String B_USER_COMPANY = "us_company";
    public static final String B_USER_CREATED = "us_created_on";
    public static final String B_USER_DELEGATE_TYPE = "us_delegateId";
    public static final String B_USER_EMAIL = "us_email";
    public static final String B_USER_EVENTLOGGEDIN = "us_eventid";
    public static final String B_USER_FACEBBOK_URL = "us_facebook_url";
    public static final String B_USER_FIRST_NAME = "us_first_name";
    public static final String B_USER_FORGOTTEN = "us_forgotten_password_time";
    public static final String B_USER_GOOGLE_PLUS = "us_googleplus_url";
    public static final String B_USER_ID = "us_id";
    public static final String B_USER_LAST_LOGIN = "us_last_login";
    public static final String B_USER_LAST_NAME = "us_last_name";
    public static final String B_USER_LAT = "us_latitude";
    public static final String B_USER_LINKEDIN = "us_linkedin_id";
    public static final String B_USER_LINKEDIN_URL = "us_linkedin_url";
    public static final String B_USER_LON = "us_longitude";
    public static final String B_USER_LONG_BIO = "us_long_bio";
    public static final String B_USER_MODERATE = "us_moderate";
    public static final String B_USER_MOTTO = "us_motto";
    public static final String B_USER_PHONE = "us_phone";
    public static final String B_USER_PHOTO_URL = "us_photo_url";
    public static final String B_USER_PUBLIC = "us_public_account";
    public static final String B_USER_PUBLIC_ACCOUNT = "us_public_account";
    public static final String B_USER_QR = "us_user_qr";
    public static final String B_USER_ROLE = "us_role";
    public static final String B_USER_SITE_URL = "us_site_url";
    public static final String B_USER_TABLE = "userTable";
    public static final String B_USER_TABLE_PREFIX = "us_";
    public static final String B_USER_TICKET_ID = "us_ticketId";
    public static final String B_USER_TWITTER = "us_twitter_id";
    public static final String B_USER_TWITTER_USER = "us_twitter_user";
    public static final String B_USER_USERNAME = "us_username";
    public static final String B_USER_USER_TOKEN = "us_user_token";
    /**
     * Cache keys all begin with "C_", and each value is distinct.
     */
    public static final String CACHE_AGENDA_DATA = "C_DAYS";
    public static final String CACHE_ATTENDEES = "C_ATTENDEES";
    public static final String CACHE_ATTENDEES_QUESTION = "C_ATTENDEEQUESTION";
    public static final String CACHE_BANNERS = "C_BANNERS";
    public static final String CACHE_GRUPAL = "C_GRUPALCHAT";
    public static final String CACHE_LANGUAGES = "C_LANGUAGES";
    public static final String CACHE_LEADERBOARD = "C_LEADERBOARD";
    public static final String CACHE_LIKES_ATTENDEES = "C_LIKES_ATTENDEES";
    public static final String CACHE_LIKES_EXHIBITORS = "C_LIKES_EXHIBITORS";
    public static final String CACHE_LIKES_SESSIONS = "C_LIKES_SESSIONS";
    public static final String CACHE_LIKES_SPEAKERS = "C_LIKES_SPEAKERS";
    public static final String CACHE_MENU = "C_MENU";
    public static final String CACHE_MY_LEADERBOARD = "C_MY_LEADERBOARD";
    public static final String CACHE_NOTES = "C_NOTES";
    public static final String CACHE_ONETOONE = "C_ONE";
    public static final String CACHE_ROOMS = "C_ROOMS";
    public static final String CACHE_SESSIONS = "C_SESSIONS";
    public static final String CACHE_SPEAKERS = "C_SPEAKERS";
    /**
     * "C_SPON_CAT" begins with "C_SPON", so a match on the start of a key would catch both sponsor
     * entries; exact comparison keeps them apart.
     */
    public static final String CACHE_SPONSOR = "C_SPON";
    public static final String CACHE_SPONSOR_CAT = "C_SPON_CAT";
    public static final String CACHE_STREAMS = "C_STREAMS";
    public static final String CACHE_SURVEYS = "C_SURVEYS";
    public static final String CACHE_TABS = "C_TABS";
    public static final String CACHE_TOKEN = "C_TOKEN";
    /**
     * CHAT_FROM_ codes are 11, 12 and 13, and CHAT_MESSAGE is 0 beside GENERAL_MESSAGE's 1.
     */
    public static final String CHAT_DIALOG = "chat_dialog";
    public static final int CHAT_FROM_ATTENDEE_DETAIL = 11;
    public static final int CHAT_FROM_CHATFRAGMENT = 12;
    public static final int CHAT_FROM_LEADS_DETAIL = 13;
    public static final int CHAT_MESSAGE = 0;
    /**
     * CHAT_REFERENCE has the same text as NODE_MESSAGES. CHAT_REFERENCE_ORGANIZER matches
     * ORGANIZER_REFERENCE and TYPE_ORGANIZER.
     */
    public static final String CHAT_REFERENCE = "messages";
    public static final String CHAT_REFERENCE_ORGANIZER = "organizer";
    public static final String COMMENTS_REFERENCE = "comments";
    /**
     * Paired with NUM_FILTERS_SET ("numFilter") further down.
     */
    public static final String DATA_FILTERS_SET = "data";
    /**
     * DETAIL_SPEAKER holds "detailPonentes". DETAIL_lEADS, with a lowercase l, is used as named.
     */
    public static final String DETAIL_ATTENDEE = "detailAttendee";
    public static final String DETAIL_EXHIBITOR = "detailExhibitor";
    public static final String DETAIL_SESSION = "detailSession";
    public static final String DETAIL_SPEAKER = "detailPonentes";
    public static final String DETAIL_SPONSOR = "detailSponsor";
    public static final String DETAIL_lEADS = "detailLeads";
    /**
     * EDGE, GPRS, UMTS, HSDPA, HSUPA, HSPA and UNKNOWN form one group spread through the
     * alphabetical order, with values 2, 1, 3, 8, 9, 10 and -1.
     */
    public static final int EDGE = 2;
    /**
     * Holds 0, as do NO_USER and, after the static block, USER_STATUS_NO_USER.
     */
    public static final int ENTRANCE_NO_USER = 0;
    /**
     * Literal English text, punctuation included. Any equality test against these matches only the
     * exact wording, so rewording one changes what it matches.
     */
    public static final String ERROR_401_INVALIDTOKEN = "Invalid token";
    public static final String ERROR_404_INCORRECTDETAILS = "Incorrect details";
    public static final String ERROR_ACCESSING_ATTENDEES = "You don't have permissions to access this event attendees";
    public static final String ERROR_ACTION_NOT_ALOWED = "Action not allowed";
    public static final String ERROR_MEET_INVALID_URL = "Invalid url";
    public static final String ERROR_MEET_NULL = "(null description)";
    public static final String ERROR_MEET_PUBLISHER_CONNECTION = "Cannot publish: the client is not connected to the OpenTok session.";
    public static final String ERROR_MEET_PUBLISHER_STREAM_ON_CALL = "Unable to connect to a session that is already connected or unable to subscribe to a stream that is no longer in the session.";
    public static final String ERROR_NO_USER = "no user found";

    /**
     * Each of these two values equals its own constant name.
     */
    public static final String ERROR_REP_DEREGISTER_USER = "ERROR_REP_DEREGISTER_USER";
    public static final String ERROR_REP_SAVE_USER = "ERROR_REP_SAVE_USER";
    /**
     * EVENT_MUL_ codes are 1 to 3 and EVENT_ codes 0 to 3. EVENT_MUL_PUBLIC and
     * EVENT_PRIVATE_NO_USER both hold 3, so the two groups can't be mixed in one comparison.
     */
    public static final int EVENT_MUL_PRIVATE_L = 2;
    public static final int EVENT_MUL_PRIVATE_NL = 1;
    public static final int EVENT_MUL_PUBLIC = 3;
    public static final int EVENT_PRIVATE_NO_USER = 3;
    public static final int EVENT_PRIVATE_USER = 2;
    public static final int EVENT_PUBLIC_NO_USER = 1;
    public static final int EVENT_PUBLIC_USER = 0;
    public static final int EXHIBITOR_FROM_EXHIBITOR = 5;
    public static final int EXHIBITOR_FROM_FAVS = 6;
    public static final int EXHIBITOR_FROM_VISITED= 9;
    /**
     * The key "type" carries one of the three EXHIBITOR_VISITED_ values 0, 1 or 2. The same key
     * text is also used by LEADERBOARD_FRAGMENT_TYPE, PARAM_LIKES_TYPE and PARAM_PONENT_TYPE.
     */
    public static final String EXHIBITOR_VISITED_TYPE = "type";
    public static final int EXHIBITOR_VISITED_ALL = 0;
    public static final int EXHIBITOR_VISITED_VISITED = 1;
    public static final int EXHIBITOR_VISITED_NOT_VISITED = 2;
    public static final String EXIT = "EXIT";
    public static final String FEEDS_REFERENCE = "appfeeds";
    public static final String FEED_IMAGE = "feedImage";
    /**
     * FILES_TYPE_ numbering is not TYPE_ numbering. Sponsor is 0 here but 4 in TYPE_SPONSOR, and
     * session is 2 here but 0 in TYPE_SESSION, so one set cannot stand in for the other.
     */
    public static final int FILES_TYPE_EXHIBITOR = 3;
    public static final int FILES_TYPE_SESSION = 2;
    public static final int FILES_TYPE_SPEAKER = 1;
    public static final int FILES_TYPE_SPONSOR = 0;
    public static final String FILTER_ALL = "ALL";
    public static final String FILTER_INCOMING = "INCOMING";
    public static final String FILTER_PAST = "PAST";
    /**
     * These three strings are the same as the matching NOTES_TYPE_ and SHARE_TYPE_ values
     * ("session", "speaker", "sponsor").
     */
    public static final String FIREBASE_RESOURCE_TYPE_SESSIONS ="session";
    public static final String FIREBASE_RESOURCE_TYPE_SPEAKERS = "speaker";
    public static final String FIREBASE_RESOURCE_TYPE_SPONSORS = "sponsor";
    public static final int FIREBASE_RESULT_CODE = 1234;
    /**
     * FLAG_FROM_MENU and FLAG_FROM_SPONSORS both hold 3, so a received 3 matches both and the two
     * cannot both be case labels in one switch. FLAG_FROM_WEB is set far apart at 111.
     */
    public static final int FLAG_FROM_EXHIBITORS = 5;
    public static final int FLAG_FROM_EXHIBITORS_FAVS= 2;
    public static final int FLAG_FROM_LEADS = 4;
    public static final int FLAG_FROM_MENU = 3;
    public static final int FLAG_FROM_SPONSORS = 3;
    public static final int FLAG_FROM_WEB = 111;
    public static final String FRAGMENT_EXHIBITORS_ISGAME = "isgame";
    /**
     * Tags in the form "Name.TAG", each distinct within this group.
     */
    public static final String FRAGMENT_FROM_FAVS_ATTENDEES = "FavsAttendees.TAG";
    public static final String FRAGMENT_FROM_FAVS_EXHIBITOR = "FavsExhibitor.TAG";
    public static final String FRAGMENT_FROM_FAVS_EXHIBITOR_GAME = "FavsExhibitorGame.TAG";
    public static final String FRAGMENT_FROM_FAVS_SESSION = "FavsSession.TAG";
    public static final String FRAGMENT_FROM_FAVS_SPEAKERS = "FavsSpeakers.TAG";
    public static final String FRAGMENT_FROM_FAVS_SPONSOR = "FavsSponsor.TAG";
    /**
     * FROM_SURVEY_ codes are 0, 1 and 2; FROM_MEET is 9.
     */
    public static final int FROM_MEET = 9;
    public static final int FROM_SURVEY_POST = 2;
    public static final int FROM_SURVEY_SESSION = 0;
    public static final int FROM_SURVEY_SPEAKER = 1;
    public static final String FROM_WHERE = "from_where";
    /**
     * GENERAL_MESSAGE 1 and CHAT_MESSAGE 0 are the two message kinds among these constants.
     */
    public static final int GENERAL_MESSAGE = 1;
    /**
     * GLOBAL_EVENT_ values are 0, 1, 4, 5, 6 and 7; no constant in the group holds 2 or 3. They
     * overlap GLOBAL_S_ (0 to 7), so the two groups need separate context.
     */
    public static final int GLOBAL_EVENT_NOT_SELECTED_LOGGIN = 1;
    public static final int GLOBAL_EVENT_NOT_SELECTED = 0;
    public static final int GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PU = 4;
    public static final int GLOBAL_EVENT_SELECTED_NOT_LOGGIN_PR = 5;
    public static final int GLOBAL_EVENT_SELECTED_LOGGIN_PU = 6;
    public static final int GLOBAL_EVENT_SELECTED_LOGGIN_PR = 7;
    /**
     * The 16 values are laid out so that bit 0 separates NL from L, bit 1 NOCAT from CAT, bit 2 PU
     * from PR and bit 3 M from S. For example, GLOBAL_S_PR_CAT_L is 4+2+1 = 7 and
     * GLOBAL_M_PR_CAT_L is 8+7 = 15, so every M code is its S twin plus 8.
     */
    public static final int GLOBAL_M_PU_NOCAT_NL = 8;
    public static final int GLOBAL_M_PU_NOCAT_L = 9;
    public static final int GLOBAL_M_PU_CAT_NL = 10;
    public static final int GLOBAL_M_PU_CAT_L = 11;
    public static final int GLOBAL_M_PR_NOCAT_NL = 12;
    public static final int GLOBAL_M_PR_NOCAT_L = 13;
    public static final int GLOBAL_M_PR_CAT_NL = 14;
    public static final int GLOBAL_M_PR_CAT_L = 15;
    public static final int GLOBAL_S_PU_NOCAT_NL = 0;
    public static final int GLOBAL_S_PU_NOCAT_L = 1;
    public static final int GLOBAL_S_PU_CAT_NL = 2;
    public static final int GLOBAL_S_PU_CAT_L = 3;
    public static final int GLOBAL_S_PR_NOCAT_NL = 4;
    public static final int GLOBAL_S_PR_NOCAT_L = 5;
    public static final int GLOBAL_S_PR_CAT_NL = 6;
    public static final int GLOBAL_S_PR_CAT_L = 7;
    /**
     * Unlike GLOBAL_M_/GLOBAL_S_, this group has no bit pattern; each value is listed by hand. No
     * constant in it holds 2 or 7, and the pending states take 17 and 18.
     */
    public static final int GLOBAL_STATUS_M_PR_L = 1;
    public static final int GLOBAL_STATUS_M_PR_NL = 0;
    public static final int GLOBAL_STATUS_M_PU_NL = 3;
    public static final int GLOBAL_STATUS_M_PU_L = 4;
    public static final int GLOBAL_STATUS_M_PR_NL_CAT = 10;
    public static final int GLOBAL_STATUS_M_PU_NL_CAT = 14;
    public static final int GLOBAL_STATUS_M_PR_L_CAT = 15;
    public static final int GLOBAL_STATUS_M_PU_L_CAT = 16;
    public static final int GLOBAL_STATUS_E_PR_L = 6;
    public static final int GLOBAL_STATUS_E_PR_NL = 5;
    public static final int GLOBAL_STATUS_E_PR_L_CAT = 11;
    /**
     * Holds 10, the same value as GLOBAL_STATUS_M_PR_NL_CAT, so a status of 10 compares equal to
     * both.
     */
    public static final int GLOBAL_STATUS_E_PR_NL_CAT = 10;
    public static final int GLOBAL_STATUS_E_PU_L = 8;
    public static final int GLOBAL_STATUS_E_PU_L_CAT = 12;
    public static final int GLOBAL_STATUS_E_PU_NL = 9;
    public static final int GLOBAL_STATUS_E_PU_NL_CAT = 13;
    public static final int GLOBAL_STATUS_PENDING_TERMS = 17;
    public static final int GLOBAL_STATUS_PENDING_REGISTER = 18;
    public static final int GPRS = 1;

    public static final int HSDPA = 8;
    public static final int HSPA = 10;
    public static final int HSUPA = 9;
    public static final int INCOMING = 2;
    public static final int INCOMING_NOFILTER = 3;
    /**
     * Keys "dto" and "uid". INTENT_PARAM_OTHER_ID further down is a non-final String holding
     * "USERKEY".
     */
    public static final String INTENT_PARAM_CONVERSATION_DTO = "dto";
    public static final String INTENT_PARAM_OTHER_UID = "uid";
    /**
     * ITEM_ codes use each int from 1 to 18 exactly once, with no 0, so an unset int field matches
     * none of them.
     */
    public static final int ITEM_CAL = 6;
    public static final int ITEM_CHAT = 3;
    public static final int ITEM_FACEBOOK = 12;
    public static final int ITEM_FAVS = 1;
    public static final int ITEM_GOOGLE = 13;
    public static final int ITEM_INSTAGRAM = 15;



    public static final int ITEM_LINKEDIN = 10;
    public static final int ITEM_MAIL = 9;
    public static final int ITEM_MORE = 4;
    public static final int ITEM_NOTES = 2;
    public static final int ITEM_REQUEST_MEETING = 18;
    public static final int ITEM_SESSION_ONLINE = 16;
    public static final int ITEM_SESSION_REGISTRABLE = 17;
    public static final int ITEM_SHARE = 5;
    public static final int ITEM_SURVEY = 8;
    public static final int ITEM_TWITTER = 11;
    public static final int ITEM_WEBSITE = 7;
    public static final int ITEM_YOUTUBE = 14;
    public static final String KEY_CLIENT = "save_client";
    public static final String KEY_MENU = "save_menu";
    /**
     * LEADERBOARD_MY_CLASSIFICATION is 0 and LEADERBOARD_CLASSIFICATION is 1, sent under the key
     * "type". LEADERBOARD_CLASSIFICATION_LIMIT is 20.
     */
    public static final int LEADERBOARD_CLASSIFICATION = 1;
    public static final int LEADERBOARD_CLASSIFICATION_LIMIT = 20;
    public static final String LEADERBOARD_FRAGMENT_TYPE = "type";
    public static final int LEADERBOARD_MY_CLASSIFICATION = 0;
    /**
     * For session, speaker, sponsor and attendee the delete code is the post code plus one (0/1,
     * 2/3, 4/5, 6/7). Exhibitor breaks this with post 9 and delete 8, so one code cannot be worked
     * out from the other by adding 1.
     */
    public static final int LIKE_DELETE_TYPE_ATTENDEE = 7;
    public static final int LIKE_DELETE_TYPE_EXHIBITOR = 8;
    public static final int LIKE_DELETE_TYPE_SESSION = 1;
    public static final int LIKE_DELETE_TYPE_SPEAKER = 3;
    public static final int LIKE_DELETE_TYPE_SPONSOR = 5;
    public static final int LIKE_POST_TYPE_ATTENDEE = 6;
    public static final int LIKE_POST_TYPE_EXHIBITOR = 9;
    public static final int LIKE_POST_TYPE_SESSION = 0;
    public static final int LIKE_POST_TYPE_SPEAKER = 2;
    public static final int LIKE_POST_TYPE_SPONSOR = 4;
    /**
     * Three text states "0", "1" and "2". NOTES_STATUS_ further down uses the same three strings,
     * with "0" confirmed and "1" pending in both groups.
     */
    public static final String LIKE_STATUS_CONFIRMED = "0";
    public static final String LIKE_STATUS_DELETE_PENDING = "2";
    public static final String LIKE_STATUS_PENDING = "1";
    public static final int LIMIT = 100;
    public static final String MEET_BUNDLE_WEB_EVENTID = "eventId";
    public static final String MEET_BUNDLE_WEB_FROM = "from";
    public static final String MEET_BUNDLE_WEB_URL = "mUrlWeb";
    public static final String MEET_CAMERA = "MEET_CAMERA";
    /**
     * MEET_FROM_ codes 0 to 3, distinct from each other; MEET_STATE_ below uses 0 and 1.
     */
    public static final int MEET_FROM_121 = 1;
    public static final int MEET_FROM_CHAT = 0;
    public static final int MEET_FROM_MENU = 2;
    public static final int MEET_FROM_WEB = 3;
    public static final String MEET_NEW_MESSAGES_ON = "areNewMessages";
    public static final String MEET_LAST_MESSAGE_TIMESTAMP_READ = "MEET_LAST_MESSAGE_TIMESTAMP_READ";
    public static final String MEET_PERMISSIONS_AUDIO_ASKED = "MEET_PERMISSIONS_AUDIO_ASKED";
    public static final String MEET_PERMISSIONS_CAMERA_ASKED = "MEET_PERMISSIONS_CAMERA_ASKED";
    public static final int MEET_STATE_BACKGROUND = 0;
    public static final int MEET_STATE_FOREGROUND = 1;
    public static final int MENU_ACTION_SCAN = 0;
    public static final int MESSAGE_FROM_MESSAGES = 1;
    public static final int MESSAGE_FROM_ROOM = 0;
    /**
     * NODE_CHAT shares "chat" with NOTIFICATION_IS_FROM_CHAT and NOTIFICATION_PARAMETER_CHAT.
     * NODE_USERONLINE ("usersOnlineV2") and NODE_MEET_USERS_ONLINE ("usersOnline") are different
     * strings.
     */
    public static final String NODE_CHAT = "chat";
    public static final String NODE_CHAT_V2 = "chat_v2";
    public static final String NODE_CONVERSATION = "conversations";
    public static final String NODE_LAST_MESSAGE = "lastMessage";
    public static final String NODE_MEETCHAT = "meets";
    public static final String NODE_MEETCHAT_TIMESTAMP = "timestamp";
    public static final String NODE_MEET_USERS_ONLINE = "usersOnline";
    public static final String NODE_MESSAGES = "messages";
    public static final String NODE_PENDING_TO_NOTIFY_MESSAGES = "pendingToNotify";
    public static final String NODE_PENDING_TO_READ_MESSAGES = "pendingToRead";
    public static final String NODE_RECEIVERS = "receivers";
    public static final String NODE_SENDERS = "senders";
    public static final String NODE_UNREAD_MESSAGES = "unreadMessages";
    public static final String NODE_USERONLINE = "usersOnlineV2";
    /**
     * Four element or attribute names: "event", "events", "id" and "isprivate".
     */
    public static final String NODE_XML_EVENT = "event";
    public static final String NODE_XML_EVENTS = "events";
    public static final String NODE_XML_ID = "id";
    public static final String NODE_XML_ISPRIVATE = "isprivate";
    public static final String NOTES_STATUS_CONFIRMED = "0";
    public static final String NOTES_STATUS_PENDING = "1";
    public static final String NOTES_STATUS_UPDATED_PENDING = "2";
    /**
     * NOTES_TYPE_ATTENDEE holds "user", while SHARE_TYPE_ATTENDEE holds "attendee".
     * NOTES_TYPE_SESSION and NOTES_TYPE_SESSIONS both hold "session".
     */
    public static final String NOTES_TYPE_ATTENDEE = "user";
    public static final String NOTES_TYPE_EXHIBITOR = "exhibitor";
    public static final String NOTES_TYPE_SESSION = "session";
    public static final String NOTES_TYPE_SESSIONS = "session";
    public static final String NOTES_TYPE_SPEAKER = "speaker";
    public static final String NOTES_TYPE_SPONSOR = "sponsor";
    /**
     * Notification keys; "id", "uid", "title" and "web" also appear as values of other constants
     * in this class.
     */
    public static final String NOTIFICATION_IS_FROM_CHAT = "chat";
    public static final String NOTIFICATION_PARAMETER_ACTION = "action";
    public static final String NOTIFICATION_PARAMETER_BODY = "body";
    public static final String NOTIFICATION_PARAMETER_CHAT = "chat";
    public static final String NOTIFICATION_PARAMETER_EVENT_ID = "event_id";
    public static final String NOTIFICATION_PARAMETER_ID = "id";
    public static final String NOTIFICATION_PARAMETER_OBJECT = "object";
    public static final String NOTIFICATION_PARAMETER_SESSION = "session";
    public static final String NOTIFICATION_PARAMETER_SPEAKER = "speaker";
    public static final String NOTIFICATION_PARAMETER_SPONSOR = "sponsor";
    public static final String NOTIFICATION_PARAMETER_TITLE = "title";
    public static final String NOTIFICATION_PARAMETER_UID = "uid";
    public static final String NOTIFICATION_PARAMETER_WEB = "web";
    public static final int NOT_ASK = 2;
    /**
     * A string "-1", not an int. authorization and eventChoosed start from the same text, and
     * currentUser is constructed with this value.
     */
    public static final String NO_EVENT = "-1";
    public static final int NO_USER = 0;
    public static final String NUM_FILTERS_SET = "numFilter";
    public static final int OFFSET = 1;
    public static final int OPEN_EVENTS = 1;
    public static final int OPEN_LOGIN = 2;
    public static final int OPEN_MENU = 0;
    public static final String ORGANIZER_REFERENCE = "organizer";
    /**
     * Request and bundle keys. PARAM_ASK_STATUS holds "asktodatus" and must be used with that
     * spelling.
     */
    public static final String PARAM_ACTIVITY_TERMS_FROM_BG = "fromBg";
    public static final String PARAM_ALLOWED_INFORMATION_SHARING = "allowed_information_sharing";
    public static final String PARAM_APPLICATION = "Application";
    public static final String PARAM_APP_ID = "app_id";
    public static final String PARAM_APP_VERSION = "app_version";
    public static final String PARAM_ASK_STATUS ="asktodatus" ;
    /**
     * These hold table.column style names such as "attendance.first_name" and
     * "users_data.facebook_url", unlike the bare PARAM_UPDATE_USER_ names.
     */
    public static final String PARAM_ATTENDEE_FACEBOOK = "users_data.facebook_url";
    public static final String PARAM_ATTENDEE_FIELDS = "fields";
    public static final String PARAM_ATTENDEE_FIRST_NAME = "attendance.first_name";
    public static final String PARAM_ATTENDEE_ID = "attendance.id";
    public static final String PARAM_ATTENDEE_LAST_NAME = "attendance.last_name";
    public static final String PARAM_ATTENDEE_LIMIT = "limit";
    public static final String PARAM_ATTENDEE_LINKEDIN = "users_data.linkedin_url";
    public static final String PARAM_ATTENDEE_OFFSET = "offset";
    public static final String PARAM_ATTENDEE_ROLE = "attendance.role";
    public static final String PARAM_ATTENDEE_TWITTER = "users_data.twitter_user";
    public static final String PARAM_ATTENDEE_USER_ID = "attendance.user_id";
    public static final String PARAM_AUDIO = "Audio";
    public static final String PARAM_CHECKIN_CHECKIN = "checkin";
    /**
     * "authorization" is lowercase here. PARAM_AUTH_TOKEN and PARAM_OTP_TOKEN both hold
     * "auth_token".
     */
    public static final String PARAM_AUTHORIZATION = "authorization";
    public static final String PARAM_AUTH_TOKEN = "auth_token";
    public static final String PARAM_BANNER__ID = "banner";
    public static final String PARAM_BANNER_EVENT_ID = "eventId";
    public static final String PARAM_BUNDLE = "bundle";
    /**
     * Three spellings of the event key exist: "eventId" (PARAM_EVENTID and others), "eventID"
     * (FRAGMENT_ keys) and "EVENTID" (this one). Lookups are case-sensitive, so the writer and the
     * reader must use the same constant.
     */
    public static final String PARAM_BUNDLE_EVENT_ID = "EVENTID";
    public static final String PARAM_CHECKIN_SESSION_ID = "session_id";
    public static final String PARAM_CLIENT_ACCESS_TOKEN = "access_token";
    public static final String PARAM_CLIENT_ID = "client_id";
    public static final String PARAM_CLIENT_TOKEN = "client_token";
    public static final String PARAM_EVENTDAY = "eventDay";
    public static final String PARAM_EVENTID = "eventId";
    public static final String PARAM_EVENT_CAT = "eventCategory";
    public static final String PARAM_EVENT_ID = "eventId";
    public static final String PARAM_EVENT_LIMIT = "limit";
    public static final String PARAM_EVENT_OFFSET = "offset";
    public static final String PARAM_EVENT_OWNER_ID = "owner_id";
    public static final String PARAM_EVENT_RESULT = "result";
    public static final String PARAM_EVENT_TYPE = "eventType";
    public static final String PARAM_EVENT_USERTOKEN = "User-Token";
    public static final String PARAM_EVENT_USER_ID = "user_id";
    public static final String PARAM_EVENT_USER_TOKEN = "user_token";
    public static final String PARAM_EVENT_WHERE_IN = "id_where_in";
    public static final String PARAM_EXHIBITOR = "exhibitor";
    public static final String PARAM_FIREBASE_BACK = "s";
    public static final String PARAM_IMAGE = "Image";
    public static final String PARAM_INSTAGRAN = "Instagram";
    /**
     * PARAM_LANGUAGE and PARAM_PONENT_LANGUAGE hold "languaje", while SHARED_PREFERENCES_LANGUAGE
     * holds "language". They are not the same key.
     */
    public static final String PARAM_LANGUAGE = "languaje";
    public static final String PARAM_LEADERBOARD_ATTENDEE = "attendeeId";
    public static final String PARAM_LEADERBOARD_LIMIT = "limit";
    public static final String PARAM_LEADERBOARD_OFFSET = "offset";
    public static final String PARAM_LEADERBOARD_ORDER_BY_POINTS = "order_by_points";
    public static final String PARAM_LEADS_ATTENDEE_ID = "attendee_id";
    public static final String PARAM_LEADS_NOTE = "note";
    public static final String PARAM_LEADS_RATE = "rate";
    public static final String PARAM_LEADS_SWAP = "swap_and_save";
    public static final String PARAM_LIKES_ACCESS_LIKE = "like";
    public static final String PARAM_LIKES_ACCESS_TOKEN = "access_token";
    public static final String PARAM_LIKES_TYPE = "type";
    public static final String PARAM_LIKES_USER_TOKEN = "user_token";
    public static final String PARAM_LINKEDIN = "LinkedIn";
    public static final String PARAM_LINKEDIN_IMAGE_URL = "linkedin_image";
    public static final String PARAM_LINKEDIN_LASTNAME = "linkedin_lastname";
    public static final String PARAM_LINKEDIN_NAME = "linkedin_name";
    public static final String PARAM_LINKED_IN = "linkedindatastring";
    public static final String PARAM_LINKED_IN_REQUESTED = "PARAM_LINKED_IN_REQUESTED";
    public static final String PARAM_LOGIN_CLIENTS_LIST_DTO = "clients_list_dto";
    public static final String PARAM_LOGIN_ONLY_OTP = "only_otp";
    public static final String PARAM_LOGIN_USER_DATA = "user_data";
    public static final String PARAM_MAGIC_LINK = "magic_link";
    public static final String PARAM_MAP = "map";
    public static final String PARAM_MEET_ROUTER = "MEET_ROUTER";
    public static final String PARAM_MESSAGE_FEED = "msg";
    public static final String PARAM_NEXTSTEP = "nextStep";
    public static final String PARAM_NOTES_USER = "user_id";
    public static final String PARAM_NOTES_USER_MESSAGE = "note";
    public static final String PARAM_NOTES_USER_RESOURCE_ID = "resource_id";
    public static final String PARAM_NOTES_USER_RESOURCE_TYPE = "resource_type";
    public static final String PARAM_NOTES_USER_TOKEN = "user_token";
    public static final String PARAM_OBJECT = "object";
    public static final String PARAM_OPENED_FROM = "flag_from";
    public static final String PARAM_OTP = "otp";
    public static final String PARAM_OTP_TOKEN = "auth_token";
    public static final String PARAM_PASSWORD = "password";
    public static final String PARAM_PENDING = "pending";
    /**
     * PARAM_PONENT_EVENTID is "event_id" and PARAM_PONENT_EVENT_ID is "eventId"; the names differ
     * by one underscore and the values by form.
     */
    public static final String PARAM_PONENT_EVENTID = "event_id";
    public static final String PARAM_PONENT_EVENT_ID = "eventId";
    public static final String PARAM_PONENT_ID = "id";
    public static final String PARAM_PONENT_LANGUAGE = "languaje";
    public static final String PARAM_PONENT_LIMIT = "limit";
    public static final String PARAM_PONENT_OFFSET = "offset";
    public static final String PARAM_PONENT_TYPE = "type";
    public static final String PARAM_PONENT_TYPE_EXHIBITOR = "exhibitor";
    public static final String PARAM_PONENT_TYPE_SPEAKER = "speaker";
    public static final String PARAM_REFRESH_EXHIBITORS = "exhibitors";
    public static final String PARAM_REFRESH_TOKEN = "refresh_token";
    public static final String PARAM_RESULT = "result";
    public static final String PARAM_SCHEDULE_RESULT = "result";
    public static final String PARAM_SESSION_REGISTER_SESSION_ID = "session_id";
    public static final String PARAM_SESSION_TYPE ="session" ;
    public static final String PARAM_SESSION_TYPE_MEETING = "meeting";
    public static final String PARAM_SHOW_OTP = "show_otp";
    public static final String PARAM_SIGNATURE = "signature";
    public static final String PARAM_SPONSOR_RESULT = "result";
    public static final String PARAM_STAFF_MEMBER = "staff_member";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_TAB_CONTENT = "sss";
    public static final String PARAM_TAB_NAME = "tab_name";
    public static final String PARAM_TERM = "term";
    public static final String PARAM_TEXT = "Text";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_TOKEN_ACCESS_TOKEN = "access_token";
    public static final String PARAM_TOKEN_CLIENT_ID = "client_id";
    public static final String PARAM_TOKEN_CLIENT_SECRET = "client_secret";
    public static final String PARAM_TOKEN_GRANT = "grant_type";
    public static final String PARAM_TOKEN_REFRESH = "refresh";
    public static final String PARAM_TOKEN_SIGNATURE = "signature";
    public static final String PARAM_TWITTER = "Twitter";
    public static final String PARAM_TYPE_SPONSOR = "sponsor";
    public static final String PARAM_UPDATE_ATTENDEE_ID = "attendee_id";
    public static final String PARAM_UPDATE_SESSION_RATE = "rate";
    public static final String PARAM_UPDATE_SPEAKER_RATE = "rate";
    public static final String PARAM_UPDATE_USER_BIO = "long_bio";
    public static final String PARAM_UPDATE_USER_COMPANY = "company";
    public static final String PARAM_UPDATE_USER_FACEBOOK = "facebook_url";
    public static final String PARAM_UPDATE_USER_FIRST_NAME = "first_name";
    public static final String PARAM_UPDATE_USER_GOOGLE = "googleplus_url";
    public static final String PARAM_UPDATE_USER_ID = "user_id";
    public static final String PARAM_UPDATE_USER_LAST_NAME = "last_name";
    public static final String PARAM_UPDATE_USER_LAT = "latitude";
    public static final String PARAM_UPDATE_USER_LKNDIN = "linkedin_url";
    public static final String PARAM_UPDATE_USER_LON = "longitude";
    public static final String PARAM_UPDATE_USER_MOTTO = "motto";
    public static final String PARAM_UPDATE_USER_PHONE_ = "phone";
    public static final String PARAM_UPDATE_USER_ROLE = "role";
    public static final String PARAM_UPDATE_USER_SITE_ = "site_url";
    public static final String PARAM_UPDATE_USER_TWITTER = "twitter_user";
    /**
     * Another table.column style name, "users.public_account".
     */
    public static final String PARAM_USER_ACCOUNT_TYPE = "users.public_account";
    public static final String PARAM_USER_CLIENT_ID = "client_id";
    public static final String PARAM_USER_EMAIL = "user_mail";
    public static final String PARAM_USER_ID = "user_id";
    public static final String PARAM_USER_LOGIN_DATA = "user_data";
    public static final String PARAM_USER_ON_EVENT = "userOnEvent";
    public static final String PARAM_USER_PASSWORD = "password";
    public static final String PARAM_USER_USER = "user";
    public static final String PARAM_VIDEO = "Video";
    public static final String PARAM_WEBSITE = "Website";
    public static final String PARAM_WEB_TITLE = "title";
    public static final String PARAM_WL_LIST = "items";
    public static final String PARAM_WL_LOGIN_DATA = "login_data";
    /**
     * PARAM_X_APP_DETAILS and PARAM_EVENT_USERTOKEN ("User-Token") use hyphenated forms, unlike
     * the underscore keys around them.
     */
    public static final String PARAM_X_APP_DETAILS ="X-App-Details" ;
    public static final String PARAM_YOUTUBE = "YouTube";
    public static final int PAST = 1;
    public static final int PERMISSION_READ_CALENDAR = 2;
    public static final int PERMISSION_WRITE_CALENDAR = 1;
    /**
     * PICK_IMAGE (124), PLACE_PICKER_REQUEST (123), START_FULLBANNER_FOR_RESULT (12358) and
     * FIREBASE_RESULT_CODE (1234) are distinct, so a result carrying one of these codes matches
     * only one of them.
     */
    public static final int PICK_IMAGE = 124;
    public static final int PLACE_PICKER_REQUEST = 123;
    /**
     * Five query selectors as the strings "0" to "4".
     */
    public static final String QUERY_ATTENDEES = "0";
    public static final String QUERY_FAVS = "4";
    public static final String QUERY_NOTES = "3";
    public static final String QUERY_SCHEDULE = "2";
    public static final String QUERY_SPEAKERS = "1";
    public static final String ROOM_REFERENCE = "rooms";
    /**
     * Text forms of the int filters: S_PAST "1" = PAST, S_INCOMING "2" = INCOMING and
     * S_INCOMING_NOFILTER "3" = INCOMING_NOFILTER. S_ALL_NOFILTER is PAST and INCOMING joined by a
     * comma, "1,2", and S_DEFAULT_FILTER "-2" has no int twin.
     */
    public static final String S_ALL_NOFILTER = "1,2";
    public static final String S_DEFAULT_FILTER = "-2";
    public static final String S_INCOMING = "2";
    public static final String S_INCOMING_NOFILTER = "3";
    public static final String S_PAST = "1";

    public static final int START_FULLBANNER_FOR_RESULT = 12358;
    public static final int TAB_FAV_ATTENDEES = 0;
    public static final int TAB_FAV_SPEAKERS = 1;
    public static final int TAB_FAV_SPONSORS = 2;
    /**
     * Tags in the form "nameFragment.TAG".
     */
    public static final String TAG_FRAGMENT_EXHIBITORS = "exhibitorsFragment.TAG";
    public static final String TAG_FRAGMENT_MYSCHEDULE = "myScheduleFragment.TAG";
    public static final String TAG_FRAGMENT_PONENTS = "ponentsFragment.TAG";
    public static final String TAG_FRAGMENT_QR = "qrFragment.TAG";
    public static final String TAG_FRAGMENT_QR_FROM_LEADS = "qrFragmentFromLeads.TAG";
    public static final String TAG_FRAGMENT_SCHEDULE = "scheduleFragment.TAG";
    public static final String TAG_FRAGMENT_SPONSOR = "sponsorFragment.TAG";
    /**
     * All three hold "XX.TAG", so anything keyed on the string treats them as one.
     */
    public static final String TAG_FRAGMENT_XXX = "XX.TAG";
    public static final String TAG_FRAGMENT_XXXX = "XX.TAG";
    public static final String TAG_FRAGMENT_XXXXX = "XX.TAG";
    public static final int TAG_ISPRIVATE = 0;
    public static final int TAG_MEET_CARDVIEW_ID = 1234;
    public static final int TAG_MEET_CARDVIEW_NAME = 1233;
    public static final int TAG_MEET_CARDVIEW_STREAM = 12324;
    public static final int TAG_WEB = 1;
    /**
     * TERMS_CLIENT and TERMS_EVENT have the same text as TYPE_CLIENT and TYPE_EVENT.
     */
    public static final String TERMS_CLIENT = "client";
    public static final String TERMS_EVENT = "event";
    public static final String TOPIC_PUBLIC = "public";
    /**
     * TYPE_ mixes int codes (SESSION 0, SPEAKER 1, ATTENDEE 2, MYSESSION 3, SPONSOR 4, EXHIBITOR
     * 5, all distinct) with string values. A shared prefix here does not mean a shared type.
     */
    public static final int TYPE_ATTENDEE = 2;
    public static final String TYPE_CLIENT = "client";
    public static final String TYPE_DIALOG = "dialog";
    public static final String TYPE_EVENT = "event";
    public static final int TYPE_EXHIBITOR = 5;
    public static final String TYPE_GROUP = "group";
    public static final int TYPE_MYSESSION = 3;
    public static final String TYPE_NONE = "";
    public static final String TYPE_ORGANIZER = "organizer";
    public static final int TYPE_SESSION = 0;
    public static final int TYPE_SPEAKER = 1;
    public static final int TYPE_SPONSOR = 4;
    public static final int UMTS = 3;
    public static final int UNKNOWN = -1;
    public static final String USERS_DIALOG = "users_dialog";
    /**
     * USER_IS_LOGGED is 0, USER_LOGGED_BUT_NOT_ATTENDEE 1 and USER_LOGGED_AND_ATTENDEE 2. The
     * USER_STATUS_ ints set in the static block reverse the last two, so never compare across the
     * groups.
     */
    public static final int USER_IS_LOGGED = 0;
    public static final int USER_LOGGED_AND_ATTENDEE = 2;
    public static final int USER_LOGGED_BUT_NOT_ATTENDEE = 1;
    public static final String USER_REFERENCE = "users";
    /**
     * Twenty-one distinct codes covering 0 to 21 except 8, declared out of numeric order.
     */
    public static final int USER_REQUEST_STATUS_FROM_ATTENDEES = 0;
    public static final int USER_REQUEST_STATUS_FROM_CHATS = 3;
    public static final int USER_REQUEST_STATUS_FROM_EXHIBITORS = 15;
    public static final int USER_REQUEST_STATUS_FROM_EXHIBITORS_GAME = 20;
    public static final int USER_REQUEST_STATUS_FROM_EXTWEB = 12;
    public static final int USER_REQUEST_STATUS_FROM_FEEDS = 4;
    public static final int USER_REQUEST_STATUS_FROM_LEADERBOARD = 21;
    public static final int USER_REQUEST_STATUS_FROM_MAPS = 17;
    public static final int USER_REQUEST_STATUS_FROM_MYFVS = 2;
    public static final int USER_REQUEST_STATUS_FROM_MYLEADS = 9;
    public static final int USER_REQUEST_STATUS_FROM_MYPROFILE = 1;
    public static final int USER_REQUEST_STATUS_FROM_MYSCHEDULE = 6;
    public static final int USER_REQUEST_STATUS_FROM_ONETWOONE = 7;
    public static final int USER_REQUEST_STATUS_FROM_POSTSURVEY = 19;
    public static final int USER_REQUEST_STATUS_FROM_QR = 5;
    public static final int USER_REQUEST_STATUS_FROM_SCHEDULE = 18;
    public static final int USER_REQUEST_STATUS_FROM_SPEAKERS = 14;
    public static final int USER_REQUEST_STATUS_FROM_SPONSORS = 16;
    public static final int USER_REQUEST_STATUS_FROM_TAB = 13;
    public static final int USER_REQUEST_STATUS_FROM_TWIITER = 10;
    public static final int USER_REQUEST_STATUS_FROM_WEB = 11;
    /**
     * WEB holds 5, the same as WEB_FROM_MY_REGISTRATION. The WEB_FROM_ codes themselves run 0 to 6
     * without repeats.
     */
    public static final int WEB = 5;
    public static final int WEB_FROM_ATTENDEES = 6;
    public static final int WEB_FROM_DETAIL_EXHIBITOR = 2;
    public static final int WEB_FROM_DETAIL_SESSION = 1;
    public static final int WEB_FROM_DETAIL_SPEAKER = 3;
    public static final int WEB_FROM_DETAIL_SPONSOR = 4;
    public static final int WEB_FROM_MENU_FRAGMENT = 0;
    public static final int WEB_FROM_MY_REGISTRATION = 5;

    /**
     * Declared as Object, so the int 0 is boxed to an Integer. LOGIN_PROCESS_REGISTRATION_STEP
     * refers to that same object, so == between the two is true. Neither is a constant expression,
     * so neither can be a case label, and reading either initialises the class.
     */
    public static final Object LOGIN_PROCESS_LINKEDIN_STEP = 0;
    public static final Object LOGIN_PROCESS_REGISTRATION_STEP = LOGIN_PROCESS_LINKEDIN_STEP;
    /**
     * Protected, unlike its neighbours, so it is visible only inside com.jalnono.eccore and to
     * subclasses.
     */
    protected static final int RESPONSE_TERM_UPDATED = 5;
    /**
     * RESPONSE_APPVERSION (6) and RESPONSE_GET_MENU (11) share values with SERVICE_EVENTS and
     * SERVICE_RATE, and the protected RESPONSE_TERM_UPDATED (5) shares one with SERVICE_CONFIG.
     * The two groups can't be told apart by number in one switch.
     */
    public static final int RESPONSE_APPVERSION = 6;
    public static final int RESPONSE_GET_MENU = 11;
    public static final int RESPONSE_SAVE_LEADS = 48;
    public static final int RESPONSE_CHAT_GET_ALL_CONVERSATIONS = 111;
    public static final int RESPONSE_CHAT_GET_ORGANIZATION_CONVERSATIONS = 222;

    /**
     * REP_ codes use 8 to 16 once each, not in declaration order.
     */
    public static final int REP_GET_USER = 8;
    public static final int REP_GET_ALL__USER = 9;
    public static final int REP_SAVE_USER = 10;
    public static final int REP_DESREGISTER_USER = 11;
    public static final int REP_GET_ALL_MEET_MESSAGES = 12;
    public static final int REP_GET_ALL_MEET_NUM_MESSAGES_NOT_READ = 15;
    public static final int REP_GET_ALL_MEET_USERS = 16;

    public static final int REP_GET_MEET_USERS_ONLINE = 13;
    public static final int REP_GET_MEET_USERS_REMOVED_ONLINE = 14;

    public static final int REGISTRATION_COUNT_PROCESS = 4;
    /**
     * Each SERVICE_ code is distinct, covering 0 to 72 except 48 and 66; 48 is
     * RESPONSE_SAVE_LEADS.
     */
    public static final int SERVICE_ATTENDEE = 0;

    /**
     * Declared early but numbered after SERVICE_MENU_REFRESH (46), so the source order is not the
     * numeric order.
     */
    public static final int SERVICE_CHECKIN = 47;

    public static final int SERVICE_SPEAKERS = 1;
    public static final int SERVICE_SPONSORS = 2;
    public static final int SERVICE_FAVS = 3;
    public static final int SERVICE_CLIENT = 4;
    public static final int SERVICE_CONFIG = 5;
    public static final int SERVICE_EVENTS = 6;
    public static final int SERVICE_EXHIBITORS = 7;
    public static final int SERVICE_MAPS = 8;
    public static final int SERVICE_MENU = 9;
    public static final int SERVICE_NOTES = 10;
    public static final int SERVICE_RATE = 11;
    public static final int SERVICE_ROOM = 12;
    public static final int SERVICE_SESSIONS = 13;
    public static final int SERVICE_SHARE = 14;
    public static final int SERVICE_STREAM = 15;
    public static final int SERVICE_TAB = 16;
    public static final int SERVICE_TOKEN = 17;
    public static final int SERVICE_USER = 18;
    public static final int SERVICE_AGENDA_DATA =19;
    public static final int SERVICE_SPEAKERS_SURVEYS = 20;

    public static final int SERVICE_POSTSESSION_SURVEYS = 21;

    public static final int SERVICE_HAS_POST_SURVEYS = 22;

    public static final int SERVICE_MY_REGISTRATION = 23;

    public static final int SERVICE_SESSIONS_SURVEYS = 24;

    public static final int SERVICE_MEDIA = 25;
    public static final int SERVICE_LANGUAGES = 26;

    public static final int SERVICE_BANNERS = 27;

    public static final int SERVICE_CHAT = 28;
    public static final int SERVICE_LEADS = 29;
    public static final int SERVICE_MEETINGS = 30;

    public static final int SERVICE_CLIENT_OFFLINE = 31;

    public static final int SERVICE_MENU_OFFLINE = 32;
    public static final int SERVICE_TYPE_ERROR_ON_SHARE = 33;

    public static final int SERVICE_TWITTER = 34;
    public static final int SERVICE_CHAT_GRUPAL = 35;
    public static final int SERVICE_SPONSORS_CAT = 36;
    public static final int SERVICE_MY_ATTENDEE = 37;
    public static final int SERVICE_USER_INFO = 38;
    public static final int SERVICE_FILTER_EXHIBITORS = 39;
    public static final int SERVICE_MY_ATTENDEE_FOUND = 40;
    public static final int SERVICE_MY_ATTENDEE_NOT_FOUND = 41;
    public static final int SERVICE_REFRESH_TOKEN = 42;
    public static final int SERVICE_EXHIBITOR_VISITED = 43;
    public static final int SERVICE_LEADERBOARD = 44;
    public static final int SERVICE_MY_LEADERBOARD = 45;
    public static final int SERVICE_MENU_REFRESH = 46;
    /**
     * These five are declared from 53 down to 49.
     */
    public static final int SERVICE_EVENT_REGISTRATION_CONFIG_USER = 53;
    public static final int SERVICE_ATTENDEE_QUESTIONS = 52;
    public static final int SERVICE_TERMS = 51;
    public static final int SERVICE_TERMS_OPTIONS_CLEAR = 50;
    public static final int SERVICE_TERMS_OPTIONS_PENDING = 49;
    public static final int SERVICE_REGISTER_SESSIONS = 63;
    public static final int SERVICE_UNREGISTER_SESSIONS = 64;
    public static final int SERVICE_VIDEOCALL = 65;


    public static final int SERVICE_ATTENDEE_STARRED = 54;
    public static final int SERVICE_ATTENDEE_HIGHTLIGHTED = 55;

    /**
     * Codes 56 to 62 and, after the session codes 63 to 65, 67 to 69.
     */
    public static final int SERVICE_FIREBASE_FEEDS = 56;
    public static final int SERVICE_FIREBASE_CHATS = 57;
    public static final int SERVICE_FIREBASE_FEEDS_SENT = 58;
    public static final int SERVICE_FIREBASE_FIMAGE_FEED_SAVED = 59;

    public static final int SERVICE_FIREBASE_FEEDS_COMMENTS = 60;
    public static final int SERVICE_FIREBASE_FEEDS_LIKE_ADDED = 61;
    public static final int SERVICE_FIREBASE_FEEDS_LIKE_REMOVED = 62;
    public static final int SERVICE_FIREBASE_MEET_CHAT_SENT = 67;
    public static final int SERVICE_FIREBASE_MEET_USER_SAVED = 68;
    public static final int SERVICE_FIREBASE_MEET_GETUSER_SAVED = 69;

    public static final int SERVICE_METHODS = 70;

    /**
     * SERVICE_CONSUME_OTP is 72 and SERVICE_REQUEST_OTP is 71, in reverse of their source order.
     */
    public static final int SERVICE_CONSUME_OTP = 72;
    public static final int SERVICE_REQUEST_OTP = 71;


    public static final int SESSION_FROM_FAVS = 8;
    public static final int SESSION_FROM_SESSION = 7;
    public static final int SESSION_REMINDER = 2;
    /**
     * Preference keys. SHARED_APP_INSTALLED holds "installled" and SHARED_APP_HAS_ROUNTING holds
     * "hasrouting", and both must be used as spelled.
     */
    public static final String SHARED_APP_ACCESS_ACCESS_MEMORY_GRANTED = "access_granted";
    public static final String SHARED_APP_ACCESS_ASKED = "granted";
    public static final String SHARED_APP_ACCESS_CALENDAR_ASKED = "grantedCalendar";
    public static final String SHARED_APP_ACCESS_CAMERA_GRANTED = "camera_granted";
    public static final String SHARED_APP_BACKGROUNDED = "app_backgrounded";
    public static final String SHARED_APP_HAS_ROUNTING= "hasrouting";
    public static final String SHARED_APP_INSTALLED = "installled";
    public static final String SHARED_PREFERENCES_A = "aut";
    public static final String SHARED_PREFERENCES_CHAT_ALERT = "chatalert";
    public static final String SHARED_PREFERENCES_CHAT_ORGANIZER_ALERT = "chatOrganizerAlert";
    public static final String SHARED_PREFERENCES_CHAT_ORGANIZER_TIME = "chatOrganizerTime";
    public static final String SHARED_PREFERENCES_CHAT_TIMESTAMP = "timeStampChat";
    public static final String SHARED_PREFERENCES_CLIENTUUID = "clientUuid";
    public static final String SHARED_PREFERENCES_CLIENTUUID_USER = "clientUuidUser";
    public static final String SHARED_PREFERENCES_DEVICE_LANGUAGE = "language_Device";
    public static final String SHARED_PREFERENCES_DEVICE_WIDTH = "width";
    /**
     * Holds "eventId", the same text as PARAM_EVENTID and several other keys.
     */
    public static final String SHARED_PREFERENCES_EVENTIDCHOOSED = "eventId";
    public static final String SHARED_PREFERENCES_FEED_ALERT = "feed";
    public static final String SHARED_PREFERENCES_FEED_TIMESTAMP = "timeStamp";
    public static final String SHARED_PREFERENCES_FIREBASE_TOKEN = "firebaseToken";
    public static final String SHARED_PREFERENCES_HAS_CATEGORIES= "hasCategories";
    public static final String SHARED_PREFERENCES_HAS_FILTERATTENDEE_SET = "filteratttende";
    public static final String SHARED_PREFERENCES_IS_MULTIEVENT = "ismultievent";
    public static final String SHARED_PREFERENCES_IS_PRIVATE = "ISPRIVATE";
    public static final String SHARED_PREFERENCES_LANGUAGE = "language";
    /**
     * Three login and registration progress keys; REGISTRATION_COUNT_PROCESS (4) is the int
     * constant with the matching name.
     */
    public static final String SHARED_PREFERENCES_LINKEDIN_PROCESS = "onLoginProcessLinkedDone";
    public static final String SHARED_PREFERENCES_LOGIN_PROCESS = "onLoginProcess";
    public static final String SHARED_PREFERENCES_MEET_CAMERA = "SHARED_PREFERENCES_MEET_CAMERA";
    public static final String SHARED_PREFERENCES_MEET_CHAT_TIMESTAMP = "mmetchattimestamp";
    public static final String SHARED_PREFERENCES_MEET_IS_VIDEO_ON = "SHARED_PREFERENCES_MEET_IS_VIDEO_ON";
    public static final String SHARED_PREFERENCES_MEET_STATE = "SHARED_PREFERENCES_MEET_STATE";
    public static final String SHARED_PREFERENCES_OFFSET_LEADERBOARD_CLASSIFICATION = "leaderclassification";
    public static final String SHARED_PREFERENCES_REGISTRATION_COUNT_PROCESS = "onRegistrationProcess";
    public static final String SHARED_PREFERENCES_SCAN_EXHIBITOR_GIVE_DETAILS = "givedetailswhenscan";
    public static final String SHARED_PREFERENCES_SIGNATURE = "signatureCodified";
    public static final String SHARED_PREFERENCES_SPECIAL_STATUS = "specialStatus";
    public static final String SHARED_PREFERENCES_TERMS_ON = "termson";
    /**
     * Share types as text; only SHARE_TYPE_LEADS has no counterpart among NOTES_TYPE_.
     */
    public static final String SHARE_TYPE_ATTENDEE = "attendee";
    public static final String SHARE_TYPE_EXHIBITORS = "exhibitor";
    public static final String SHARE_TYPE_LEADS = "leads";
    public static final String SHARE_TYPE_SESSION = "session";
    public static final String SHARE_TYPE_SPEAKERS = "speaker";
    public static final String SHARE_TYPE_SPONSOR = "sponsor";
    /**
     * SPEAKER_DETAIL equals SPEAKER_FROM_SPEAKER (3), and SPONSOR_DETAIL equals SPEAKER_FROM_FAVS
     * (4).
     */
    public static final int SPEAKER_DETAIL = 3;
    public static final int SPEAKER_FROM_FAVS = 4;
    public static final int SPEAKER_FROM_SPEAKER = 3;
    /**
     * Special entrance states 21, 22 and 23, stored under SHARED_PREFERENCES_SPECIAL_STATUS.
     */
    public static final int SPECIAL_STATUS_ENTRANCE_ASK_REGISTER = 21;
    public static final int SPECIAL_STATUS_ENTRANCE_ASK_TEMRS = 22;
    public static final int SPECIAL_STATUS_ENTRANCE_ASK_BANNER = 23;
    public static final int SPONSOR_DETAIL = 4;

    /**
     * ACTIVITY_ATTENDEE_DETAIL_EVENTID holds "eventID", while ACTIVITY_EVENTID below holds
     * "eventId"; the case difference makes them separate keys.
     */
    public static final String ACTIVITY_ATTENDEE_DETAIL_ATTENDEE = "attendee";
    public static final String ACTIVITY_ATTENDEE_DETAIL_EVENTID = "eventID";
    public static final String ACTIVITY_ATTENDEE_DETAIL_SPONSOR = "sponsor";
    public static final String ACTIVITY_COMMENTPOS = "position";
    /**
     * ACTIVITY_EXDETAIL_FROM, ACTIVITY_SURVEY_FROM, MEET_BUNDLE_WEB_FROM and WEB_FROM all hold
     * "from".
     */
    public static final String ACTIVITY_EXDETAIL_FROM = "from";
    public static final String ACTIVITY_FILTER_RESULT = "filter";
    public static final String ACTIVITY_FROM_FAVS = "fromfavs";
    public static final String ACTIVITY_MEET_TITLE = "title";
    public static final String ACTIVITY_SURVEY_FROM = "from";
    public static final String ACTIVITY_EVENTID = "eventId";
    public static final String ACTIVITY_LEAD_HIDE_BUTTONS = "hide";
    public static final String ACTIVITY_FEED_LISTENER = "listener";
    /**
     * The 40 int codes in this block are distinct and cover 1 to 38 plus 40 and 43. This one holds
     * 20 even though its name lacks TYPE. STATE_ ints in the static block reuse 16 of these
     * values.
     */
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_MY_ROUNTING_ATTENDEES = 20;
    public static final String ACTIVITY_MAIN_PARAM_MENUCONFIG = "menuconfig";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITORS_FROMFAVS = 14;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_CAT_EVENTS = 15;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPONSOR = 9;
    /**
     * ACTIVITY_MAIN_PARAM_SESSION and ACTIVITY_MAIN_PARAM_CLIENT both hold "client".
     */
    public static final String ACTIVITY_MAIN_PARAM_SESSION = "client";
    public static final String ACTIVITY_MAIN_PARAM_OBJECT = "object";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPONSOR_FROMFAVS = 12;
    public static final String ACTIVITY_MAIN_PARAM_CLIENT = "client";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_CHAT_LIST = 5;
    public static final String ACTIVITY_MAIN_PARAM_FORCE_REFRESH_MENU = "forcemenurefresh";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_ATTENDEES = 21;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EVENTS = 4;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITOR = 8;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SESSION_FROMFAVS = 16;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES = 3;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROMFAVS = 10;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SPONSORS = 23;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROM_CHAT = 19;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SPEAKERS = 22;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_PROFILE = 13;
    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_PAGINATION = "pagination";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_SESSION = 25;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_FROM_EXHIBITORS = 24;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_MAIL = 1;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ATTENDEES_FROMLEADS = 18;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_LEADS = 17;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_SCHEDULE = 27;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_QR = 26;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_QR_FROM_LEADS = 30;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SCHEDULE = 6;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPEAKERS = 7;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_SPEAKERS_FROMFAVS = 11;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MENU = 2;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MYREGISTER = 33;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_EXHIBITORS_FROMVISITED = 28;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_WEBFRAGMENT = 29;
    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE = "fragmenttype";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_OTP_MAIL_SENT = 35;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_PASSWORD = 34;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_121 = 31;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MAPS = 32;
    /**
     * A String "feed" among the int fragment codes; the key itself is
     * ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE ("fragmenttype").
     */
    public static final String ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_FEED = "feed";
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_OTP = 36;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_LOGIN_OTP_LOGIN_ERROR = 38;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_RECOVER_PASSWORD = 43;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_MY_FAVS = 40;
    public static final int ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_WL = 37;

    /**
     * Arrays.asList gives a fixed-size list with the one element "400". add and remove throw
     * UnsupportedOperationException, and set would change the list every reader shares, since
     * final fixes only the reference.
     */
    public static final List<String>bannedErrors  = Arrays.asList("400");

    /**
     * Blank finals. Java requires each to be assigned exactly once in the static block, or the
     * class does not compile. They aren't constant expressions, so reading one from another class
     * initialises this class, including the eclib load.
     */
    public static final String B_ATTENDEE_EVENT_ID;
    public static final String B_ATTENDEES_HIGHTLIGHTED_EVENT_ID;
    public static final String B_ATTENDEES_STARRED_EVENT_ID;
    public static final String B_BANNER_EVENTID;
    public static final String B_CACHE_EVENT_ID;
    public static final String B_CHATGROUP_EVENT_ID;
    /**
     * Typed CharSequence rather than String, and assigned "MainMessagesChatActivity" in the static
     * block.
     */
    public static final CharSequence MAIN_CHAT_ACTIVITY ;
    public static final String B_CHAT_EVENTID;
    public static final String B_CONFIG_EVENT_ID;
    public static final String B_DAY_EVENT_ID;
    public static final String B_EXHIBITOR_CATEGORIES_EVENT_ID;
    public static final String B_EXHIBITOR_EVENT_ID;
    public static final String B_EXHIBITOR_FILTER_CAT_EVENT_ID;

    public static final String B_EXHIBITOR_FILTER_GROUP_EVENT_ID;
    public static final String B_EXHIBITOR_VISITED_EVENT_ID;

    public static final String B_LEADERBOARD_EVENT_ID;
    public static final String B_LEADS_EVENTID;

    public static final String B_MAPS_EVENT_ID;
    public static final String B_MEDIA_EVENTID;
    public static final String B_MENU_CONF_EVENT_ID;
    public static final String B_MENU_EVENT_ID;
    public static final String B_MULTILANGUAGE_EVENTID;
    public static final String B_ROOM_EVENTID;
    public static final String B_SATUS_EVENTID;
    public static final String B_SESSIONSPEAKER_SESSION_EVENTID;
    public static final String B_SESSION_EVENT_ID;
    public static final String B_SPEAKERS_EVENT_ID;
    public static final String B_SPONSOR_CATEGORY__EVENTID;
    public static final String B_SPONSOR_EVENTID;
    public static final String B_STREAM_EVENT_ID;
    public static final String B_SURVEYS_RESPONSE_EVENT_ID;
    public static final String B_TABS_EVENT_ID;

    public static final String B_TERMS_EVENTID;
    public static final String B_TOSEND_CHAT_EVENTID;

    /**
     * The value is "exhibiotr"; readers use this constant or that exact text.
     */
    public static final String ACTIVITY_EXHIBITOR_DETAIL = "exhibiotr";

    /**
     * Not final, so any class can reassign it at run time.
     */
    public static String INTENT_PARAM_OTHER_ID = "USERKEY";

    /**
     * Plain static ints set in the static block, not constants. They cannot be case labels, and
     * any class can overwrite them.
     */
    public static int STATE_ATTENDEES;
    public static int STATE_SPEAKERS;
    public static int STATE_AGENDA;
    public static int STATE_MENU;
    public static int STATE_EXHIBITORS;
    public static int STATE_MYFAVS_ATTENDEES;
    public static int STATE_MYFAVS_ESHIBITORS;
    public static int STATE_MYFAVS_SPEAKERS;
    public static int STATE_MYFAVS_SPONSORS;
    public static int STATE_MYLEADS;
    public static int STATE_MYPROFILE;
    public static int STATE_SPONSOR;
    public static int STATE_QR;
    public static int STATE_MYSCHEDULE;
    public static int STATE_CHAT;
    public static int STATE_MYREGISTER;

    /**
     * Non-final Strings, null until the static block assigns them. That happens during class
     * initialisation, before any outside reader can see them.
     */
    public static String FRAGMENT_STREAMFILTER_PARAM_EVENTID;
    public static String FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID;
    public static String FRAGMENT_ATTENDEES_PARAM_EVENTID;
    public static String FRAGMENT_ATTENDEES_PARAM_PAGINATION;
    public static String FRAGMENT_WEB_EVENTID;
    public static String FRAGMENT_WEB_PARAM_WEB;
    public static String FRAGMENT_ATTENDEES_PARAM_RESULT;
    public static String FRAGMENT_ATTENDEES_PARAM_FROM_SECTION;
    public static String FRAGMENT_STREAMFILTER_PARAM_FROMFAVS;
    public static String WEB_FROM;
    public static String FRAGMENT_ATTENDEES_PARAM_ISFIRST;
    public static String FRAGMENT_ATTENDEES_PARAM_NOTES;
    public static String FRAGMENT_ONETWOONE_PARAM_EVENTID;
    public static String FRAGMENT_ONETWOONE_PARAM_WEB;
    public static String FRAGMENT_EVENT_WITH_CATEGORY;
    public static String FRAGMENT_EVENT_WITH_FILTER_STATUS;

    /**
     * Holds the suffix shared by every derived event-id column. Changing it later does not rename
     * the columns already built from it.
     */
    public static String columNameEventId;
    public static int INVALD_INDEX;


    static {

        // Runs first so the native methods declared below are bound before any caller reaches
        // them. If loading fails, the UnsatisfiedLinkError leaves class initialisation, none of
        // the assignments below run, and later uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("eclib");

        // Each STATE_ value equals the ACTIVITY_MAIN_PARAM_FRAGMENT_TYPE_ code of the same screen,
        // for example STATE_ATTENDEES 3 = ..._TYPE_ATTENDEES, STATE_AGENDA 6 = ..._TYPE_SCHEDULE
        // and STATE_CHAT 5 = ..._TYPE_CHAT_LIST. Change both together.
        STATE_ATTENDEES = 3;
        STATE_SPEAKERS = 7;
        STATE_AGENDA = 6;
        STATE_MENU = 2;
        STATE_EXHIBITORS = 8;
        STATE_MYFAVS_ATTENDEES = 10;
        STATE_MYFAVS_ESHIBITORS = 14;
        STATE_MYFAVS_SPEAKERS = 11;
        STATE_MYFAVS_SPONSORS = 12;
        STATE_MYLEADS = 17;
        STATE_MYPROFILE = 13;
        STATE_SPONSOR = 9;
        STATE_QR = 26;
        STATE_MYSCHEDULE = 27;
        STATE_CHAT = 5;
        STATE_MYREGISTER = 33;

        // Three of these keys hold "eventID" with a capital D, unlike the "eventId" used
        // elsewhere.
        FRAGMENT_STREAMFILTER_PARAM_EVENTID = "eventID";
        FRAGMENT_STREAMFILTER_PARAM_STREAMSELECTEDID = "streamID";
        FRAGMENT_ATTENDEES_PARAM_EVENTID = "eventID";
        FRAGMENT_ATTENDEES_PARAM_PAGINATION = "pagination";
        FRAGMENT_WEB_EVENTID = "eventID";
        FRAGMENT_WEB_PARAM_WEB = "web";
        FRAGMENT_ATTENDEES_PARAM_RESULT = "result";
        FRAGMENT_ATTENDEES_PARAM_FROM_SECTION = "fromsection";
        FRAGMENT_STREAMFILTER_PARAM_FROMFAVS = "fromfavs";
        WEB_FROM = "from";
        FRAGMENT_ATTENDEES_PARAM_ISFIRST = "isFirst";
        FRAGMENT_ATTENDEES_PARAM_NOTES = "notes";
        FRAGMENT_ONETWOONE_PARAM_EVENTID = "eventID";
        FRAGMENT_ONETWOONE_PARAM_WEB = "web";
        FRAGMENT_EVENT_WITH_CATEGORY = "categoryId";
        FRAGMENT_EVENT_WITH_FILTER_STATUS = "filterstatus";

        // Must be set before the concatenations below. Moved after them, each would read null and
        // produce names such as "at_null".
        columNameEventId = "eventId";
        INVALD_INDEX = -1;

        // event id column of each table: table prefix + column name
        B_SATUS_EVENTID = "st_" + columNameEventId;
        // The prefixes are written again as literals rather than read from the *_PREFIX constants.
        // Changing a prefix constant therefore leaves these column names as they were. Example:
        // "at_" + "eventId" gives "at_eventId".
        B_ATTENDEE_EVENT_ID = "at_" + columNameEventId;
        B_ATTENDEES_STARRED_EVENT_ID = "str_" + columNameEventId;
        B_ATTENDEES_HIGHTLIGHTED_EVENT_ID = "hg_" + columNameEventId;
        B_CONFIG_EVENT_ID = "co_" + columNameEventId;
        B_SPEAKERS_EVENT_ID = "sp_" + columNameEventId;
        B_SESSION_EVENT_ID = "se_" + columNameEventId;
        B_DAY_EVENT_ID = "da_" + columNameEventId;
        B_ROOM_EVENTID = "ro_" + columNameEventId;
        // Gives "st_eventId", the same string as B_SATUS_EVENTID above, since the status and
        // stream tables share the "st_" prefix.
        B_STREAM_EVENT_ID = "st_" + columNameEventId;
        B_SESSIONSPEAKER_SESSION_EVENTID = "ss_" + columNameEventId;
        B_SPONSOR_CATEGORY__EVENTID = "sc_" + columNameEventId;
        B_SPONSOR_EVENTID = "spo_" + columNameEventId;
        B_MAPS_EVENT_ID = "map_" + columNameEventId;
        B_TABS_EVENT_ID = "tb_" + columNameEventId;
        B_CHAT_EVENTID = "ch_" + columNameEventId;
        B_TOSEND_CHAT_EVENTID = "ts_" + columNameEventId;
        B_EXHIBITOR_EVENT_ID = "ex_" + columNameEventId;
        // No separator: "excp" + "eventId" is "excpeventId".
        B_EXHIBITOR_CATEGORIES_EVENT_ID = "excp" + columNameEventId;
        B_LEADERBOARD_EVENT_ID = "ld_" + columNameEventId;
        B_BANNER_EVENTID = "bn_" + columNameEventId;
        B_MEDIA_EVENTID = "me_" + columNameEventId;
        B_MULTILANGUAGE_EVENTID = "mu_" + columNameEventId;
        B_MENU_EVENT_ID = "mn_" + columNameEventId;
        B_MENU_CONF_EVENT_ID = "mncf_" + columNameEventId;
        B_LEADS_EVENTID = "lds_" + columNameEventId;
        // The cache table's event column has no prefix, and survey responses reuse the same bare
        // "eventId".
        B_CACHE_EVENT_ID = columNameEventId;
        B_SURVEYS_RESPONSE_EVENT_ID = B_CACHE_EVENT_ID;
        B_EXHIBITOR_VISITED_EVENT_ID = "exv_" + columNameEventId;
        B_CHATGROUP_EVENT_ID = "chg_" + columNameEventId;
        B_EXHIBITOR_FILTER_GROUP_EVENT_ID = "exf" + columNameEventId;
        B_EXHIBITOR_FILTER_CAT_EVENT_ID = "exct_" + columNameEventId;
        B_TERMS_EVENTID = "tc_" + columNameEventId;

        // Assigned here because the field is a blank final CharSequence.
        MAIN_CHAT_ACTIVITY = "MainMessagesChatActivity";

        // The TOPIC_ fields are declared further down without initialisers, so the values set here
        // are the ones that remain.
        TOPIC_EVENT = "event";
        TOPIC_PUBLIC_EVENT = "public_event";
        TOPIC_DELEGATE = "delegateType";
        TOPIC_TICKETID = "ticket";
        TOPIC_CATEGORY= "category_id";
        TOPIC_ATTENDEE = "attendee";

        // Each NOTIFICATIONS_ value except NOTIFICATIONS_NODE ends in "_", unlike the matching
        // TOPIC_ values.
        NOTIFICATIONS_NODE = "notifications";
        NOTIFICATIONS_EVENT = "event_";
        NOTIFICATIONS_PUBLIC_EVENT = "public_event_";
        NOTIFICATIONS_DELEGATE = "delegateType_";
        NOTIFICATIONS_TICKETID = "ticket_";
        NOTIFICATIONS_ATTENDEE = "attendee_";



        // USER_STATUS_USER_ATTENDEE is 1 and USER_STATUS_USER_NOT_ATTENDEE is 2, the reverse of
        // USER_LOGGED_AND_ATTENDEE 2 and USER_LOGGED_BUT_NOT_ATTENDEE 1.
        USER_STATUS_NO_USER = 0;
        USER_STATUS_USER_NOT_ATTENDEE =2;
        USER_STATUS_USER_ATTENDEE = 1;

        // The ic_ fields are declared again with initialisers after this block. Those initialisers
        // run later in class initialisation and set the final values, so a change made only here
        // would be overwritten.
        ic_exhibitors_game = "ic_exhibitors_game";
        ic_attendees = "ic_attendees";
        ic_chats = "ic_chats";
        ic_twitter_feeds = "ic_twitter_feeds";
        ic_my_favourites = "ic_my_favourites";
        ic_feeds = "ic_feeds";
        ic_floor_map = "ic_floor_map";
        ic_my_profile = "ic_my_profile";
        ic_speakers = "ic_speakers";
        ic_sponsors = "ic_sponsors";
        ic_login = "ic_login";
        ic_logout = "ic_logout";
        ic_other = "ic_other";
        ic_my_schedule = "ic_my_schedule";
        ic_exhibitors = "ic_exhibitors";
        ic_qr = "ic_qr";
        ic_qa = "ic_qa";
        ic_one_to_one = "ic_one_to_one";
        ic_postsurvey = "ic_postsurvey";
        ic_leads = "ic_leads";
        ic_agenda = "ic_agenda";
        ic_events = "ic_events";
        ic_bus = "ic_bus";
        ic_airplane = "ic_airplane";
        ic_building = "ic_building";
        ic_weather = "ic_weather";
        ic_faro = "ic_faro";
        ic_web= "ic_web";
        ic_running = "ic_running";
        ic_leaderboard = "ic_leaderboard";
        ic_game = "ic_game";

        // The field is named ic_calendar_today but holds "ic_meetings".
        ic_calendar_today = "ic_meetings";

    }


    // PREFIX TO DATA BASE
    public static CustomHashMap<String,String>HM_PREFIX_TABLE = new CustomHashMap<String, String>("") {{
        // The map is an anonymous subclass whose instance initialiser calls put once per line, for
        // example attendeesTable with "at_". It is built during class initialisation, after the
        // static block. The field is neither final nor read-only, so any class can replace it or
        // change its entries.
        put(B_USER_TABLE,B_USER_TABLE_PREFIX);
        // statusTable and streamTable (below) both map to "st_".
        put(B_STATUS_TABLE,B_STATUS_TABLE_PREFIX);
        put(B_ATTENDEES_TABLE,B_ATTENDEES_TABLE_PREFIX);
        put(B_CONFIG_TABLE,B_CONFIG_TABLE_PREFIX);
        put(B_SHARE_TABLE,B_SHARETABLE_PREFIX);
        put(B_SPEAKERS_TABLE,B_SPEAKERS_TABLE_PREFIX);
        put(B_SPEAKERSESSION_TABLE,B_SPEAKERSESSION_TABLE_PREFIX);
        put(B_NOTES_TABLE,B_NOTES_TABLE_PREFIX);
        put(B_SESSION_TABLE,B_SESSION_TABLE_PREFIX);
        put(B_SESSION_LIKE_TABLE,B_SESSION_LIKE_TABLE_PREFIX);
        // memberTable and mediaTable (below) both map to "me_".
        put(B_MEMBER_TABLE,B_MEMBER_TABLE_PREFIX);
        put(B_SPEAKER_LIKE_TABLE,B_SPEAKER_LIKE_TABLE_PREFIX);
        put(B_EXHIBITOR_LIKE_TABLE,B_EXHIBITOR_LIKE_TABLE_PREFIX);
        put(B_SPONSOR_LIKE_TABLE,B_SPONSOR_LIKE_TABLE_PREFIX);
        put(B_ATTENDEE_LIKE_TABLE,B_ATTENDEE_LIKE_TABLE_PREFIX);
        put(B_DAY_TABLE,B_DAY_TABLE_PREFIX);
        put(B_ROOM_TABLE,B_ROOM_TABLE_PREFIX);
        put(B_STREAM_TABLE,B_STREAM_TABLE_PREFIX);
        put(B_SESSIONSPEAKER_TABLE,B_SESSIONSPEAKER_TABLE_PREFIX);
        put(B_SPONSOR_CATEGORY_TABLE,B_SPONSOR_CATEGORY_TABLE_PREFIX);
        put(B_SPONSOR_TABLE,B_SPONSOR_TABLE_PREFIX);
        put(B_REGISTRATION_TABLE,B_REGISTRATION_TABLE_PREFIX);
        put(B_EVENTS_TABLE,B_EVENTS_TABLE_PREFIX);
        put(B_MAPS_TABLE,B_MAPS_TABLE_PREFIX);
        put(B_TABS_TABLE, B_TABS_TABLE_PREFIX);
        put(B_CHAT_TABLE,B_CHAT_TABLE_PREFIX);
        put(B_TOSEND_CHAT_TABLE,B_TOSEND_CHAT_TABLE_PREFIX);
        put(B_EXHIBITOR_TABLE,B_EXHIBITOR_TABLE_PREFIX);
        put(B_LEADERBOARD_TABLE,B_LEADERBOARD_TABLE_PREFIX);
        put(B_BANNER_TABLE,B_BANNER_TABLE_PREFIX);
        put(B_MEDIA_TABLE,B_MEDIA_TABLE_PREFIX);
        put(B_MULTILANGUAGE_TABLE,B_MULTILANGUAGE_TABLE_PREFIX);
        put(B_MENU_TABLE,B_MENU_TABLE_PREFIX);
        put(B_MENU_CONF_TABLE,B_MENU_CONF_TABLE_PREFIX);
        put(B_LEADS_TABLE,B_LEADS_TABLE_PREFIX);
        put(B_EXHIBITOR_VISITED_TABLE,B_EXHIBITOR_VISITED_TABLE_PREFIX);
        put(B_CHATGROUP_TABLE,B_CHATGROUP_TABLE_PREFIX);
        put(B_EXHIBITOR_FILTER_CAT_TABLE,B_EXHIBITOR_FILTER_CAT_TABLE_PREFIX);
        put(B_EXHIBITOR_CATEGORIES_TABLE,B_EXHIBITOR_CATEGORIES_TABLE_PREFIX);
        put(B_TERMS_TABLE,B_TERMS_TABLE_PREFIX);
        put(B_ATTENDEE_QUESTION_OPTIONS_TABLE,B_ATTENDEE_QUESTION_OPTIONS_TABLE_PREFIX);
        put(B_ATTENDEE_QUESTION_TABLE,B_ATTENDEE_QUESTION_TABLE_PREFIX);
        put(B_ATTENDEE_RESPONSE_TABLE,B_ATTENDEE_RESPONSE_TABLE_PREFIX);
        put(B_EVENT_REGISTRATION_TABLE,B_EVENT_REGISTRATION_TABLE_PREFIX);
        put(B_ATTENDEES_STARRED_TABLE,B_ATTENDEES_STARRED_TABLE_PREFIX);
        put(B_ATTENDEES_HIGHTLIGHTED_TABLE,B_ATTENDEES_HIGHTLIGHTED_TABLE_PREFIX);
        // Tables without a prefix of their own, such as beaconTable, cacheTable, tokenTable and
        // surveysResponseTable, have no put here.
        put(B_APP_VERSION_TABLE,B_APP_VERSION_TABLE_PREFIX);



    }};


    /**
     * Public and non-final, so it can be changed directly or through setAuthorization, and both
     * reach the same field. Nothing here is volatile or synchronized, so a write on one thread is
     * seen on another only if the callers add their own ordering.
     */
    public static  String authorization = "-1";

    /**
     * Starts at "-1", the same text as NO_EVENT, until setEventChoosed or a direct assignment
     * changes it.
     */
    public static  String eventChoosed = "-1";

    /**
     * Its body comes from eclib, which the static block loads. Nothing in the shown Java checks
     * the returned pattern.
     */
    public static native String getRegEx();


    /**
     * Declared here without initialisers, so the values assigned in the static block above stay in
     * place.
     */
    public static String TOPIC_EVENT ;
    public static String TOPIC_PUBLIC_EVENT;
    public static String TOPIC_DELEGATE ;
    public static String TOPIC_TICKETID;
    public static String TOPIC_CATEGORY;
    public static String TOPIC_ATTENDEE ;

    public static String NOTIFICATIONS_NODE ;
    public static String NOTIFICATIONS_EVENT ;
    public static String NOTIFICATIONS_PUBLIC_EVENT ;
    public static String NOTIFICATIONS_DELEGATE;
    public static String NOTIFICATIONS_TICKETID;
    public static String NOTIFICATIONS_ATTENDEE ;


    public static int USER_STATUS_NO_USER;
    public static int USER_STATUS_USER_NOT_ATTENDEE;
    public static int USER_STATUS_USER_ATTENDEE;

    /**
     * Like getRegEx, these are bound to eclib. Calling any of them first initialises the class,
     * which loads the library before the call proceeds.
     */
    public static native String twitterKey();
    public static native String twitterSecret();
    public static native String getMeetApIKey();
    public static native String getCredentials();


    /**
     * These initialisers run after the static block and repeat its text, so these lines decide
     * each ic_ value.
     */
    public static String ic_exhibitors_game = "ic_exhibitors_game";
    public static String ic_attendees = "ic_attendees";
    public static String ic_chats= "ic_chats";
    public static String ic_twitter_feeds = "ic_twitter_feeds";
    public static String ic_my_favourites = "ic_my_favourites";
    public static String ic_feeds = "ic_feeds";
    public static String ic_floor_map = "ic_floor_map";
    public static String ic_my_profile = "ic_my_profile";
    public static String ic_speakers= "ic_speakers";
    public static String ic_sponsors= "ic_sponsors";
    public static String ic_login ="ic_login";
    public static String ic_logout ="ic_logout";
    public static String ic_other  ="ic_other";
    public static String ic_my_schedule  ="ic_my_schedule";
    public static String ic_exhibitors  ="ic_exhibitors";
    public static String ic_qr= "ic_qr";
    public static String ic_qa= "ic_qa";
    public static String ic_one_to_one= "ic_one_to_one";
    public static String ic_postsurvey= "ic_postsurvey";
    public static String ic_leads = "ic_leads";
    public static String ic_agenda = "ic_agenda";
    public static String ic_events = "ic_events";

    public static String ic_bus = "ic_bus";
    public static String ic_airplane = "ic_airplane";
    public static String ic_building = "ic_building";
    public static String ic_weather = "ic_weather";
    public static String ic_faro = "ic_faro";
    public static String ic_web = "ic_web";

    public static String ic_running = "ic_running";
    public static String ic_leaderboard = "ic_leaderboard";
    public static String ic_game = "ic_game";
    /**
     * The name says calendar_today but the value is "ic_meetings", matching the block above.
     */
    public static String ic_calendar_today = "ic_meetings";


    /**
     * The parameter shadows the field, so the class-qualified name is needed. A bare
     * "authorization = authorization" would only reassign the parameter.
     */
    public static void setAuthorization(String authorization) {
        StaticResources.authorization = authorization;
    }

    /**
     * Qualified for the same reason as setAuthorization, since the parameter hides the field.
     */
    public static void setEventChoosed(String eventChoosed) {
        StaticResources.eventChoosed = eventChoosed;
    }

    /**
     * Returns whatever was last stored, "-1" if nothing has been set, with no checks.
     */
    public static String getAuthorization(){
        return StaticResources.authorization;
    }

    public static String getEventChoosed() {
        return StaticResources.eventChoosed;
    }


    /**
     * Constructed during class initialisation with NO_EVENT ("-1"), so getCurrentUser returns a
     * non-null User until null is passed to setCurrentUser.
     */
    public static User currentUser = new User(NO_EVENT);

    /**
     * Stores the argument as given, null included. After a null, getCurrentUser returns null.
     */
    public static void setCurrentUser(User user){
        currentUser = user;
    }

    /**
     * Returns the shared reference, not a copy, so any change made through the returned object is
     * seen by every other caller.
     */
    public static User getCurrentUser() {
        return currentUser;
    }



}
