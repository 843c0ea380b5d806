/*
 * Lets the data binding runtime turn inflated layouts of this module into typed binding objects.
 * Each layout resource id is first translated into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that number and checks the root
 * view's tag before building the matching binding class. Two nested lookup holders give the
 * reverse views: getLayoutId turns a tag string back into a layout resource id, and
 * convertBrIdToString turns a bindable property id into its name. collectDependencies hands over
 * the mappers of the library modules, so layouts this mapper doesn't hold can be resolved by
 * those. All tables are filled once in static initializers and only read afterwards, so the same
 * tag strings and ids must agree across the lookup table, the switch and InnerLayoutIdLookup.
 */
package com.jalnono.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnono.main.databinding.ActivityChatroomBindingImpl;
import com.jalnono.main.databinding.ActivityCvMainRoomChatBindingImpl;
import com.jalnono.main.databinding.ActivityExhibitorsDetailBindingImpl;
import com.jalnono.main.databinding.ActivityFeedMessageBindingImpl;
import com.jalnono.main.databinding.ActivityFilterAttendeeBindingImpl;
import com.jalnono.main.databinding.ActivityFilterCategoriesBindingImpl;
import com.jalnono.main.databinding.ActivityMainCommentsBindingImpl;
import com.jalnono.main.databinding.ActivityMainFeedBindingImpl;
import com.jalnono.main.databinding.ActivityMeetErrorBindingImpl;
import com.jalnono.main.databinding.ActivityMeetHomescreenBindingImpl;
import com.jalnono.main.databinding.ActivityMeetMainscreenBindingImpl;
import com.jalnono.main.databinding.ActivityMeetingDetailBindingImpl;
import com.jalnono.main.databinding.ActivityRegistrationWebBindingImpl;
import com.jalnono.main.databinding.ActivitySessionDetailBindingImpl;
import com.jalnono.main.databinding.ActivityStaffMemberDetailBindingImpl;
import com.jalnono.main.databinding.ActivityTermsBindingImpl;
import com.jalnono.main.databinding.ActivityTermsDetailBindingImpl;
import com.jalnono.main.databinding.DialogFragmentUsersBindingImpl;
import com.jalnono.main.databinding.DialogMeetChatBindingImpl;
import com.jalnono.main.databinding.FragmentEcattendeesBindingImpl;
import com.jalnono.main.databinding.FragmentExhibitorsBindingImpl;
import com.jalnono.main.databinding.FragmentLogInOtpBindingImpl;
import com.jalnono.main.databinding.FragmentLoginBindingImpl;
import com.jalnono.main.databinding.FragmentLoginMailBindingImpl;
import com.jalnono.main.databinding.FragmentLoginOTPErrorBindingImpl;
import com.jalnono.main.databinding.FragmentLoginOtpEmailSentBindingImpl;
import com.jalnono.main.databinding.FragmentLoginPasswordBindingImpl;
import com.jalnono.main.databinding.FragmentMyfavAttendeesBindingImpl;
import com.jalnono.main.databinding.FragmentMyfavSponsorsBindingImpl;
import com.jalnono.main.databinding.FragmentMyprofileBindingImpl;
import com.jalnono.main.databinding.FragmentOneTwoOneBindingImpl;
import com.jalnono.main.databinding.FragmentPageLayoutBindingImpl;
import com.jalnono.main.databinding.FragmentPonentsBindingImpl;
import com.jalnono.main.databinding.FragmentRecoverPasswordBindingImpl;
import com.jalnono.main.databinding.FragmentScheduleBindingImpl;
import com.jalnono.main.databinding.FragmentSponsorsBindingImpl;
import com.jalnono.main.databinding.FragmentStarredAttendeesBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListMeBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListNoneBindingImpl;
import com.jalnono.main.databinding.ItemChatConversationListOtherBindingImpl;
import com.jalnono.main.databinding.ItemFeedBindingImpl;
import com.jalnono.main.databinding.ItemTermsBindingImpl;
import com.jalnono.main.databinding.MainActivityMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's 44 binding layouts to their binding classes. It holds no instance state, so
 * any number of instances behave the same. To add a layout, a maintainer must add a constant, a
 * put in the static block, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup; missing any one makes that layout resolve to null, throw, or report id 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a key it doesn't hold, so 0 is kept to mean "not a layout of this module" in the
   * checks in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYCHATROOM = 1;

  private static final int LAYOUT_ACTIVITYCVMAINROOMCHAT = 2;

  private static final int LAYOUT_ACTIVITYEXHIBITORSDETAIL = 3;

  private static final int LAYOUT_ACTIVITYFEEDMESSAGE = 4;

  private static final int LAYOUT_ACTIVITYFILTERATTENDEE = 5;

  private static final int LAYOUT_ACTIVITYFILTERCATEGORIES = 6;

  private static final int LAYOUT_ACTIVITYMAINCOMMENTS = 7;

  private static final int LAYOUT_ACTIVITYMAINFEED = 8;

  private static final int LAYOUT_ACTIVITYMEETERROR = 9;

  private static final int LAYOUT_ACTIVITYMEETHOMESCREEN = 10;

  private static final int LAYOUT_ACTIVITYMEETMAINSCREEN = 11;

  private static final int LAYOUT_ACTIVITYMEETINGDETAIL = 12;

  private static final int LAYOUT_ACTIVITYREGISTRATIONWEB = 13;

  private static final int LAYOUT_ACTIVITYSESSIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSTAFFMEMBERDETAIL = 15;

  private static final int LAYOUT_ACTIVITYTERMS = 16;

  private static final int LAYOUT_ACTIVITYTERMSDETAIL = 17;

  private static final int LAYOUT_DIALOGFRAGMENTUSERS = 18;

  private static final int LAYOUT_DIALOGMEETCHAT = 19;

  private static final int LAYOUT_FRAGMENTECATTENDEES = 20;

  private static final int LAYOUT_FRAGMENTEXHIBITORS = 21;

  private static final int LAYOUT_FRAGMENTLOGINOTP = 22;

  private static final int LAYOUT_FRAGMENTLOGIN = 23;

  private static final int LAYOUT_FRAGMENTLOGINMAIL = 24;

  private static final int LAYOUT_FRAGMENTLOGINOTPERROR = 25;

  private static final int LAYOUT_FRAGMENTLOGINOTPEMAILSENT = 26;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTMYFAVATTENDEES = 28;

  private static final int LAYOUT_FRAGMENTMYFAVSPONSORS = 29;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 30;

  private static final int LAYOUT_FRAGMENTONETWOONE = 31;

  private static final int LAYOUT_FRAGMENTPAGELAYOUT = 32;

  private static final int LAYOUT_FRAGMENTPONENTS = 33;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORD = 34;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 35;

  private static final int LAYOUT_FRAGMENTSPONSORS = 36;

  private static final int LAYOUT_FRAGMENTSTARREDATTENDEES = 37;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLIST = 38;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTME = 39;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTNONE = 40;

  private static final int LAYOUT_ITEMCHATCONVERSATIONLISTOTHER = 41;

  private static final int LAYOUT_ITEMFEED = 42;

  private static final int LAYOUT_ITEMTERMS = 43;

  private static final int LAYOUT_MAINACTIVITYMENU = 44;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ constants. The initial capacity of
   * 44 equals the number of entries put below, so the array doesn't need to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one R.layout id with its local number. If two layouts were given the same
    // local number, the switch below would build the wrong binding class for one of them, so every
    // value here must be distinct and match its case label.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chatroom, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cv_main_room_chat, LAYOUT_ACTIVITYCVMAINROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exhibitors_detail, LAYOUT_ACTIVITYEXHIBITORSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_message, LAYOUT_ACTIVITYFEEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_attendee, LAYOUT_ACTIVITYFILTERATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_categories, LAYOUT_ACTIVITYFILTERCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_comments, LAYOUT_ACTIVITYMAINCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_feed, LAYOUT_ACTIVITYMAINFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_error, LAYOUT_ACTIVITYMEETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_homescreen, LAYOUT_ACTIVITYMEETHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_mainscreen, LAYOUT_ACTIVITYMEETMAINSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_detail, LAYOUT_ACTIVITYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_web, LAYOUT_ACTIVITYREGISTRATIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_detail, LAYOUT_ACTIVITYSESSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staff_member_detail, LAYOUT_ACTIVITYSTAFFMEMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms_detail, LAYOUT_ACTIVITYTERMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_users, LAYOUT_DIALOGFRAGMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meet_chat, LAYOUT_DIALOGMEETCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecattendees, LAYOUT_FRAGMENTECATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exhibitors, LAYOUT_FRAGMENTEXHIBITORS);
    // The resource is fragment_log_in_otp while the constant is spelled LOGINOTP; only the pairing
    // made here counts, so the constant name need not follow the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_in_otp, LAYOUT_FRAGMENTLOGINOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_mail, LAYOUT_FRAGMENTLOGINMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_o_t_p_error, LAYOUT_FRAGMENTLOGINOTPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_otp_email_sent, LAYOUT_FRAGMENTLOGINOTPEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myfav_attendees, LAYOUT_FRAGMENTMYFAVATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myfav_sponsors, LAYOUT_FRAGMENTMYFAVSPONSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myprofile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_two_one, LAYOUT_FRAGMENTONETWOONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_layout, LAYOUT_FRAGMENTPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ponents, LAYOUT_FRAGMENTPONENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recover_password, LAYOUT_FRAGMENTRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsors, LAYOUT_FRAGMENTSPONSORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_starred_attendees, LAYOUT_FRAGMENTSTARREDATTENDEES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list, LAYOUT_ITEMCHATCONVERSATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_me, LAYOUT_ITEMCHATCONVERSATIONLISTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_none, LAYOUT_ITEMCHATCONVERSATIONLISTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_conversation_list_other, LAYOUT_ITEMCHATCONVERSATIONLISTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terms, LAYOUT_ITEMTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_menu, LAYOUT_MAINACTIVITYMENU);
  }

  /**
   * Returns a fresh list on every call, holding one mapper for the base adapters library and one
   * for each of three module packages. Order and count are fixed at four, matching the list's
   * initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalnono.components.DataBinderMapperImpl());
    result.add(new com.jalnono.eccore.DataBinderMapperImpl());
    result.add(new com.jalnono.ecstaticresources.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The result comes in three ways: null when layoutId
   * isn't one of this module's layouts, a new binding instance when the tag matches, or an
   * exception when the layout is known but the tag is absent or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this yields 0, which fails the check below and leads straight to the
    // final return null, so layouts of dependency modules are left to their own mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as an error rather than a miss, because returning
      // null here would let the caller try other mappers that can't handle this layout either.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<resource name>_0" and build
      // that layout's binding class from the component and view, or throw IllegalArgumentException
      // naming the layout and the tag received. For example, layoutId R.layout.item_feed gives
      // local number 42, and a tag of "layout/item_feed_0" returns a new ItemFeedBindingImpl.
      switch(localizedLayoutId) {
        // The string literal is on the left of equals, so the comparison works for any non-null
        // tag object, including ones that aren't strings; such tags simply fail the match and
        // reach the throw.
        case  LAYOUT_ACTIVITYCHATROOM: {
          if("layout/activity_chatroom_0".equals(tag)) {
            return new ActivityChatroomBindingImpl(component, view);
          }
          // Reaching this line means the view was inflated from activity_chatroom but carries some
          // other tag; the message includes the tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCVMAINROOMCHAT: {
          if("layout/activity_cv_main_room_chat_0".equals(tag)) {
            return new ActivityCvMainRoomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cv_main_room_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXHIBITORSDETAIL: {
          if("layout/activity_exhibitors_detail_0".equals(tag)) {
            return new ActivityExhibitorsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exhibitors_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDMESSAGE: {
          if("layout/activity_feed_message_0".equals(tag)) {
            return new ActivityFeedMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERATTENDEE: {
          if("layout/activity_filter_attendee_0".equals(tag)) {
            return new ActivityFilterAttendeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_attendee is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERCATEGORIES: {
          if("layout/activity_filter_categories_0".equals(tag)) {
            return new ActivityFilterCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINCOMMENTS: {
          if("layout/activity_main_comments_0".equals(tag)) {
            return new ActivityMainCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINFEED: {
          if("layout/activity_main_feed_0".equals(tag)) {
            return new ActivityMainFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETERROR: {
          if("layout/activity_meet_error_0".equals(tag)) {
            return new ActivityMeetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETHOMESCREEN: {
          if("layout/activity_meet_homescreen_0".equals(tag)) {
            return new ActivityMeetHomescreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_homescreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETMAINSCREEN: {
          if("layout/activity_meet_mainscreen_0".equals(tag)) {
            return new ActivityMeetMainscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meet_mainscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGDETAIL: {
          if("layout/activity_meeting_detail_0".equals(tag)) {
            return new ActivityMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONWEB: {
          if("layout/activity_registration_web_0".equals(tag)) {
            return new ActivityRegistrationWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSESSIONDETAIL: {
          if("layout/activity_session_detail_0".equals(tag)) {
            return new ActivitySessionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_session_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFMEMBERDETAIL: {
          if("layout/activity_staff_member_detail_0".equals(tag)) {
            return new ActivityStaffMemberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_member_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSDETAIL: {
          if("layout/activity_terms_detail_0".equals(tag)) {
            return new ActivityTermsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTUSERS: {
          if("layout/dialog_fragment_users_0".equals(tag)) {
            return new DialogFragmentUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_users is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEETCHAT: {
          if("layout/dialog_meet_chat_0".equals(tag)) {
            return new DialogMeetChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meet_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTECATTENDEES: {
          if("layout/fragment_ecattendees_0".equals(tag)) {
            return new FragmentEcattendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecattendees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXHIBITORS: {
          if("layout/fragment_exhibitors_0".equals(tag)) {
            return new FragmentExhibitorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exhibitors is invalid. Received: " + tag);
        }
        // The tag string follows the resource name fragment_log_in_otp, not the constant name, so
        // a tag built from the constant spelling would not match and would throw.
        case  LAYOUT_FRAGMENTLOGINOTP: {
          if("layout/fragment_log_in_otp_0".equals(tag)) {
            return new FragmentLogInOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_in_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINMAIL: {
          if("layout/fragment_login_mail_0".equals(tag)) {
            return new FragmentLoginMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_mail is invalid. Received: " + tag);
        }
        // The tag here must keep the underscores between o, t and p exactly as in the resource
        // name, or the lookup by tag and this check will disagree.
        case  LAYOUT_FRAGMENTLOGINOTPERROR: {
          if("layout/fragment_login_o_t_p_error_0".equals(tag)) {
            return new FragmentLoginOTPErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_o_t_p_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINOTPEMAILSENT: {
          if("layout/fragment_login_otp_email_sent_0".equals(tag)) {
            return new FragmentLoginOtpEmailSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_otp_email_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVATTENDEES: {
          if("layout/fragment_myfav_attendees_0".equals(tag)) {
            return new FragmentMyfavAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myfav_attendees is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVSPONSORS: {
          if("layout/fragment_myfav_sponsors_0".equals(tag)) {
            return new FragmentMyfavSponsorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myfav_sponsors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if("layout/fragment_myprofile_0".equals(tag)) {
            return new FragmentMyprofileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONETWOONE: {
          if("layout/fragment_one_two_one_0".equals(tag)) {
            return new FragmentOneTwoOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_two_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGELAYOUT: {
          if("layout/fragment_page_layout_0".equals(tag)) {
            return new FragmentPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPONENTS: {
          if("layout/fragment_ponents_0".equals(tag)) {
            return new FragmentPonentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ponents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORD: {
          if("layout/fragment_recover_password_0".equals(tag)) {
            return new FragmentRecoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE: {
          if("layout/fragment_schedule_0".equals(tag)) {
            return new FragmentScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPONSORS: {
          if("layout/fragment_sponsors_0".equals(tag)) {
            return new FragmentSponsorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sponsors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARREDATTENDEES: {
          if("layout/fragment_starred_attendees_0".equals(tag)) {
            return new FragmentStarredAttendeesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_starred_attendees is invalid. Received: " + tag);
        }
        // The four chat conversation item layouts (plain, me, none, other) each have their own
        // local number, tag and binding class, so a view inflated from one of them can't be bound
        // with another's class.
        case  LAYOUT_ITEMCHATCONVERSATIONLIST: {
          if("layout/item_chat_conversation_list_0".equals(tag)) {
            return new ItemChatConversationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTME: {
          if("layout/item_chat_conversation_list_me_0".equals(tag)) {
            return new ItemChatConversationListMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTNONE: {
          if("layout/item_chat_conversation_list_none_0".equals(tag)) {
            return new ItemChatConversationListNoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_none is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCONVERSATIONLISTOTHER: {
          if("layout/item_chat_conversation_list_other_0".equals(tag)) {
            return new ItemChatConversationListOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_conversation_list_other is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEED: {
          if("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMS: {
          if("layout/item_terms_0".equals(tag)) {
            return new ItemTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terms is invalid. Received: " + tag);
        }
        // Last of the 44 cases; local number 44 equals the highest value in
        // INTERNAL_LAYOUT_ID_LOOKUP, so every nonzero number the lookup can return has a case
        // above.
        case  LAYOUT_MAINACTIVITYMENU: {
          if("layout/main_activity_menu_0".equals(tag)) {
            return new MainActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_menu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, since every nonzero number from the lookup is
    // handled by a case that either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for every input, after at
   * most checking the first view's tag: an empty or null array returns null at once, an unknown
   * layout returns null, and a known layout with an untagged first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard comes before views[0] is read below, so a null or empty array can't cause an
    // index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root view's tag string into its R.layout id using InnerLayoutIdLookup. A null tag or a
   * tag this module doesn't list both give 0, the same "not found" value INTERNAL_LAYOUT_ID_LOOKUP
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap.get(null) would return null here anyway, but an
    // early return keeps the result 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is checked for null before auto-unboxing, since unboxing a missing entry would
    // throw NullPointerException. Example: "layout/fragment_login_0" gives
    // R.layout.fragment_login, while "layout/fragment_login_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable id from InnerBrLookup, or null for any id outside 0
   * to 5, since SparseArray.get returns null for a missing key and no default is applied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so its table is built by the JVM only when convertBrIdToString first
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 equals the six names put below; ids are the array keys and run from 0 to 5
     * without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is "_all"; the remaining five names follow in alphabetical order at ids 1 to 5, so
      // convertBrIdToString(5) gives "viewModel" and convertBrIdToString(6) gives null.
      sKeys.put(0, "_all");
      sKeys.put(1, "password");
      sKeys.put(2, "presenter");
      sKeys.put(3, "userLoginData");
      sKeys.put(4, "usermail");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Nested holder for the tag-to-layout direction, built lazily on the first getLayoutId call for
   * the same reason as InnerBrLookup. Its keys must be the exact tag strings the switch in
   * getDataBinder compares against, otherwise a tag could be found here yet rejected there, or the
   * reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings; capacity 44 matches the entry count, though
     * with the default load factor the map may still resize while filling.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each entry is the inverse of one case above. Example trace:
      // getLayoutId("layout/activity_chatroom_0") returns R.layout.activity_chatroom, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1, and case LAYOUT_ACTIVITYCHATROOM then builds
      // ActivityChatroomBindingImpl for a view with that tag.
      sKeys.put("layout/activity_chatroom_0", R.layout.activity_chatroom);
      sKeys.put("layout/activity_cv_main_room_chat_0", R.layout.activity_cv_main_room_chat);
      sKeys.put("layout/activity_exhibitors_detail_0", R.layout.activity_exhibitors_detail);
      sKeys.put("layout/activity_feed_message_0", R.layout.activity_feed_message);
      sKeys.put("layout/activity_filter_attendee_0", R.layout.activity_filter_attendee);
      sKeys.put("layout/activity_filter_categories_0", R.layout.activity_filter_categories);
      sKeys.put("layout/activity_main_comments_0", R.layout.activity_main_comments);
      sKeys.put("layout/activity_main_feed_0", R.layout.activity_main_feed);
      sKeys.put("layout/activity_meet_error_0", R.layout.activity_meet_error);
      sKeys.put("layout/activity_meet_homescreen_0", R.layout.activity_meet_homescreen);
      sKeys.put("layout/activity_meet_mainscreen_0", R.layout.activity_meet_mainscreen);
      sKeys.put("layout/activity_meeting_detail_0", R.layout.activity_meeting_detail);
      sKeys.put("layout/activity_registration_web_0", R.layout.activity_registration_web);
      sKeys.put("layout/activity_session_detail_0", R.layout.activity_session_detail);
      sKeys.put("layout/activity_staff_member_detail_0", R.layout.activity_staff_member_detail);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_terms_detail_0", R.layout.activity_terms_detail);
      sKeys.put("layout/dialog_fragment_users_0", R.layout.dialog_fragment_users);
      sKeys.put("layout/dialog_meet_chat_0", R.layout.dialog_meet_chat);
      sKeys.put("layout/fragment_ecattendees_0", R.layout.fragment_ecattendees);
      sKeys.put("layout/fragment_exhibitors_0", R.layout.fragment_exhibitors);
      sKeys.put("layout/fragment_log_in_otp_0", R.layout.fragment_log_in_otp);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_mail_0", R.layout.fragment_login_mail);
      sKeys.put("layout/fragment_login_o_t_p_error_0", R.layout.fragment_login_o_t_p_error);
      sKeys.put("layout/fragment_login_otp_email_sent_0", R.layout.fragment_login_otp_email_sent);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_myfav_attendees_0", R.layout.fragment_myfav_attendees);
      sKeys.put("layout/fragment_myfav_sponsors_0", R.layout.fragment_myfav_sponsors);
      sKeys.put("layout/fragment_myprofile_0", R.layout.fragment_myprofile);
      sKeys.put("layout/fragment_one_two_one_0", R.layout.fragment_one_two_one);
      sKeys.put("layout/fragment_page_layout_0", R.layout.fragment_page_layout);
      sKeys.put("layout/fragment_ponents_0", R.layout.fragment_ponents);
      sKeys.put("layout/fragment_recover_password_0", R.layout.fragment_recover_password);
      sKeys.put("layout/fragment_schedule_0", R.layout.fragment_schedule);
      sKeys.put("layout/fragment_sponsors_0", R.layout.fragment_sponsors);
      sKeys.put("layout/fragment_starred_attendees_0", R.layout.fragment_starred_attendees);
      sKeys.put("layout/item_chat_conversation_list_0", R.layout.item_chat_conversation_list);
      sKeys.put("layout/item_chat_conversation_list_me_0", R.layout.item_chat_conversation_list_me);
      sKeys.put("layout/item_chat_conversation_list_none_0", R.layout.item_chat_conversation_list_none);
      sKeys.put("layout/item_chat_conversation_list_other_0", R.layout.item_chat_conversation_list_other);
      sKeys.put("layout/item_feed_0", R.layout.item_feed);
      sKeys.put("layout/item_terms_0", R.layout.item_terms);
      // The last entry, for main_activity_menu, completes the 44 tags, one for each put in
      // INTERNAL_LAYOUT_ID_LOOKUP and one for each case in the single-view getDataBinder.
      sKeys.put("layout/main_activity_menu_0", R.layout.main_activity_menu);
    }
  }
}
