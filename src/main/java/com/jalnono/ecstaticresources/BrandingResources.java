/*
 * Holds compile-time String constants that form the REST endpoint addresses of one API as format
 * templates. Most are URL_PATH plus a relative path, and each %s is a slot that a caller fills, in
 * order, with String.format. The meetings template is built on URL_PATH_MEETINGS_DV instead, and
 * the forgotten-password template carries no host at all, so its caller supplies one. Every
 * initializer is a constant expression, so the values are inlined into compiled callers, and
 * editing one means recompiling those callers.
 */
package com.jalnono.ecstaticresources;

public class BrandingResources extends AppConfig {

    public static final String APP_VERSION = "";

    /*****************************************************************
     *                        CONFIG
     ****************************************************************/

    public static final String URL_PATH = "https://app.example/api/v2/";

    /**
     * Host root with no trailing slash, so any suffix appended to it must begin with "/", unlike
     * suffixes appended to URL_PATH, which already ends in one.
     */
    public static  final String URL_PATH_MEETINGS_DV = "https://app.example";

    public static final String URL_PATH_MEETINGS = URL_PATH_MEETINGS_DV + "/api/v2/events/%s/onetoone/confirmed_meetings";

    public static final String URL_ABS_PICS_PATH = "https://app.example";

    public static final String URL_TOKEN_PATH = URL_PATH + "oauth/token/";

    public static final String URL_FORGOTTEN_PATH = "%s/account/forgot_password_mobile";

    /*****************************************************************
     *                        URLS
     ****************************************************************/

    public static final String URL_PATH_MULTILANGUAGE = URL_PATH + "events/%s/languages";

    /**
     * Takes no format arguments because the apps segment is fixed in the text, whereas
     * URL_PATH_MAPS, URL_PATH_TABS and URL_PATH_BANNER take that segment as their first slot.
     */
    public static final String URL_PATH_CONFIGURATION = URL_PATH + "apps/341";

    public static final String URL_PATH_MAPS = URL_PATH + "apps/%s/maps/%s";

    /**
     * Only one slot, the segment after menu, because the apps segment is fixed here as in
     * URL_PATH_CONFIGURATION.
     */
    public static final String URL_PATH_MENU = URL_PATH + "apps/341/menu/%s";

    public static final String URL_PATH_METHODS =URL_PATH + "users/login_methods";

    public static final String URL_PATH_LOGIN = URL_PATH + "users/login";

    public static final String URL_PATH_CATEGORY_EVENTS = URL_PATH + "events/categories";

    public static final String URL_PATH_EVENTS_BY_ID = URL_PATH + "events/%s";

    public static final String URL_PATH_EVENTS = URL_PATH + "events";

    /**
     * Three slots, the last one inside the query string. String.format inserts text unchanged and
     * does no URL encoding, so a destiny value holding characters such as & or spaces must be
     * encoded by the caller first.
     */
    public static final String URL_PATH_REDIRECT = URL_PATH + "apps/%s/redirect/%s?destiny=%s";

    public static final String URL_PATH_POST_EVENT_SURVEYS_CONTENT = URL_PATH + "events/%s/webview_post_event_survey";

    public static final String URL_PATH_REGISTRATION_FORM = URL_PATH + "events/%s/registration_form";

    public static final String URL_PATH_REGISTRATION_CONFIGURATION_FORM = URL_PATH + "events/configuration";

    /**
     * Ends with "/", like URL_PATH_NOTES_NOTE_ID and URL_TOKEN_PATH, and the formatted result
     * keeps that slash exactly.
     */
    public static final String URL_PATH_ATTENDEE_FIREBASE_INFO = URL_PATH + "users/%s/firebase_uid/";

    /**
     * Slots fill in order: String.format(URL_PATH_CHECKIN_SESSION, "5", "9") gives
     * ".../events/5/attendees/9/checkin_session". Supplying fewer arguments than slots makes
     * String.format throw MissingFormatArgumentException, while surplus arguments are ignored.
     */
    public static final String URL_PATH_CHECKIN_SESSION = URL_PATH + "events/%s/attendees/%s/checkin_session";

    public static final String URL_PATH_STREAMS = URL_PATH + "events/%s/streams";

    public static final String URL_PATH_REGISTER_SESSIONS= URL_PATH +"events/%s/attendees/%s/register_session";

    public static final String URL_PATH_LEAVE_SESSIONS= URL_PATH + "events/%s/attendees/%s/leave_session";

    public static final String URL_PATH_VIDEOCALL = URL_PATH + "videocalls/%s";

    public static final String URL_PATH_QUESTION_FILTER = URL_PATH + "events/%s/questions_filters";

    public static final String URL_PATH_ATTENDEES = URL_PATH + "events/%s/attendees";

    public static final String URL_PATH_QUESTION_FILTER_RESPONSES = URL_PATH + "events/%s/questions_filters_responses";

    public static final String URL_PATH_PONENTS = URL_PATH + "events/%s/speakers";

    public static final String URL_PATH_SPEAKERS_FILES = URL_PATH + "events/%s/speakers/%s/files";

    public static final String URL_PATH_SPEAKER_RATE = URL_PATH + "users/%s/rate_speaker/%s";

    public static final String URL_PATH_SPEAKERS_SURVEYS_CONTENT = URL_PATH + "events/%s/speakers/%s/webview_speaker_survey";

    public static final String URL_PATH_SPEAKERS_SESSIONS = URL_PATH + "events/%s/speakers/%s/sessions";

    public static final String URL_PATH_SESSIONS = URL_PATH + "events/%s/sessions";

    public static final String URL_PATH_TABS = URL_PATH + "apps/%s/additional_tabs/%s";

    public static final String URL_PATH_BANNER = URL_PATH + "apps/%s/banners/%s";

    /**
     * Slot position varies among these like templates. Here the only slot comes last, while
     * URL_PATH_SINCRO_LIKE_SPEAKERS puts its slot right after users, so check the shape before
     * swapping one template for another.
     */
    public static final String URL_PATH_SINCRO_LIKE_ATTENDEES = URL_PATH + "users/follows_users/%s";

    public static final String URL_PATH_SINCRO_LIKE_SPEAKERS = URL_PATH + "users/%s/likes_speakers";

    public static final String URL_PATH_SINCRO_LIKE_DELETE_SPEAKERS = URL_PATH + "users/%s/delete_likes_speakers";

    public static final String URL_PATH_SINCRO_LIKE_SPONSORS = URL_PATH + "users/%s/likes_sponsors/%s";

    public static final String URL_PATH_SINCRO_LIKE_DELETE_SPONSOR = URL_PATH + "users/%s/delete_likes_sponsors/%s";

    public static final String URL_PATH_SINCRO_LIKE_SESSIONS = URL_PATH + "users/likes_sessions/%s";

    public static final String URL_PATH_SINCRO_LIKE_DELETE_SESSIONS = URL_PATH + "users/delete_likes_sessions/%s";

    public static final String URL_PATH_SINCRO_LIKE_DELETE_ATTENDEES = URL_PATH + "users/%s/delete_follows_users";

    public static final String URL_PATH_PUSH = URL_PATH + "push";

    public static final String URL_PATH_GET_ATTENDEE_LIKE = URL_PATH +  "events/%s/attendees/follows/%s";

    public static final String URL_PATH_GET_SPEAKERS_LIKE = URL_PATH +  "events/%s/speakers/likes";

    public static final String URL_PATH_GET_SESSIONS_LIKE = URL_PATH +  "events/%s/sessions/likes";

    public static final String URL_PATH_GET_EXHIBITORS_LIKE = URL_PATH + "events/%s/exhibitors/likes";

    public static final String URL_PATH_GET_SPONSORS_LIKE = URL_PATH +  "events/%s/sponsors/likes";

    public static final String URL_PATH_ONE_TWO_ONE = URL_PATH + "events/%s/onetoone/autologin";

    public static final String URL_PATH_SPONSOR = URL_PATH + "events/%s/sponsors";

    public static final String URL_PATH_SPONSOR_FILES = URL_PATH + "events/%s/sponsors/%s/files";

    public static final String URL_PATH_SPONSOR_CAT = URL_PATH + "events/%s/sponsors_categories";

    public static final String URL_PATH_SHARE_SPONSOR = URL_PATH + "events/%s/sponsors/%s/share_url";

    public static final String URL_PATH_LIKE_SPONSOR = URL_PATH + "users/%s/like_sponsor/%s";

    public static final String URL_PATH_SHARE_SPEAKER = URL_PATH + "events/%s/speakers/%s/share_url";

    public static final String URL_PATH_LIKE_SPEAKERS = URL_PATH + "users/%s/like_speaker/%s";

    public static final String URL_PATH_SHARE_SESSION = URL_PATH + "events/%s/sessions/%s/share_url";

    public static final String URL_PATH_LIKE_SESSION = URL_PATH + "users/%s/like_session/%s";

    public static final String URL_PATH_DELETE_LIKE_SESSION = URL_PATH + "users/%s/like_session/%s";

    public static final String URL_PATH_SESSION_RATE = URL_PATH + "users/%s/rate_session/%s";

    public static final String URL_PATH_SESSION_SURVEYS_CONTENT = URL_PATH + "events/%s/sessions/%s/webview_session_survey";

    public static final String URL_PATH_SESSIONS_FILES = URL_PATH + "events/%s/sessions/%s/files";

    public static final String URL_PATH_SESSIONS_PONENTS = URL_PATH + "events/%s/sessions/%s/speakers";

    public static final String URL_PATH_ROOMS = URL_PATH + "events/%s/rooms";

    public static final String URL_PATH_DAYS = URL_PATH + "events/%s/sessions/days";

    public static final String URL_PATH_AGENDADATA = URL_PATH + "events/%s/sessions/agenda_data";

    public static final String URL_PATH_NOTES = URL_PATH + "users/%s/notes";

    public static final String URL_PATH_NOTES_NOTE_ID = URL_PATH+ "users/%s/notes/%s/";

    public static final String URL_PATH_LEADERBOARD_CLASSIFICATION = URL_PATH + "events/%s/attendees/classification";

    public static final String URL_PATH_LIKE_ATTENDEE = URL_PATH + "users/%s/follow_user/%s";

    public static final String URL_PATH_REQUEST_OTP = URL_PATH + "users/otp_request";

    public static final String URL_PATH_CONSUME_OTP = URL_PATH + "users/consume_otp";

    public static final String URL_PATH_LOGIN_OTP = URL_PATH + "users/login_otp";

    public static final String URL_PATH_LEADERBOARD_MY_CLASSIFICATION = URL_PATH + "events/%s/attendees/%s/classification";

    /**
     * These three templates share the events/%s/attendees/%s prefix and differ only in their last
     * segment; each needs two arguments, filled in the order they appear.
     */
    public static final String URL_PATH_MYPROFILE_REGISTRATION = URL_PATH + "events/%s/attendees/%s/registration_questionarie";

    public static final String URL_PATH_MYPROFILE_PUBLIC_REGISTRATION = URL_PATH + "events/%s/attendees/%s/public_registration_questionarie";

    public static final String URL_PATH_MYPROFILE_PRIVATE_REGISTRATION = URL_PATH + "events/%s/attendees/%s/private_registration_questionnaire";

    public static final String URL_PATH_LEADS = URL_PATH + "events/%s/leads";

    public static final String URL_PATH_USER = URL_PATH + "users/%s";

    public static final String URL_PATH_TERMS = URL_PATH + "users/%s/terms";

    public static final String URL_PATH_CATEGORIES_EXHIBITORS = URL_PATH + "events/%s/exhibitors/categories";

    public static final String URL_PATH_EXHIBITORS = URL_PATH + "events/%s/exhibitors";

    public static final String URL_PATH_EXHIBITORS_FILES = URL_PATH + "events/%s/exhibitors/%s/files";

    public static final String URL_PATH_SHARE_ATTENDEE = URL_PATH +"events/%s/attendees/%s/share_url";

    public static final String URL_PATH_EXHIBITORS_GET_VISIT= URL_PATH + "events/%s/attendees/%s/exhibitors_visited";

    /**
     * Three slots in order: formatting with "5", "9" and "12" gives
     * ".../events/5/attendees/9/visit_exhibitor/12".
     */
    public static final String URL_PATH_EXHIBITORS_SET_VISIT = URL_PATH + "events/%s/attendees/%s/visit_exhibitor/%s";

    public static final String URL_PATH_LIKE_EXHIBITORS = URL_PATH + "users/%s/like_exhibitor/%s";

    public static final String URL_PICS_PATH = "";

    /**
     * These three are plain words, not URL templates: they are not built from URL_PATH and carry
     * no slots.
     */
    public static final String SESSION_DATA_STREAMS = "streams";
    public static final String SESSION_DATA_DAYS = "days";
    public static final String SESSION_DATA_ROOMS = "rooms";


    public static final String URL_PATH_UPDATE_PROFILE = URL_PATH + "users/%s/update_profile";

    public static final String URL_PATH_USER_SAVE_PHOTO = URL_PATH + "users/%s/save_photo";

    public static final String URL_PATH_SAVE_PHOTO = URL_PATH + "users/%s/save_photo";

    /**
     * Two slots, the first after events and the second after matchmaking;
     * URL_PATH_MATCHMAKING_STARRED below has the same shape and differs only in its last segment.
     */
    public static final String URL_PATH_MATCHMAKING_HIGHLIGHTED = URL_PATH + "events/%s/matchmaking/%s/highlighted";

    public static final String URL_PATH_MATCHMAKING_STARRED = URL_PATH + "events/%s/matchmaking/%s/starred";

}
