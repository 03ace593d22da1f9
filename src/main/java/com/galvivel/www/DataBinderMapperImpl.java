/*
 * Maps this app's layout resources to their data binding classes, and maps root-view tags and
 * binding-variable ids back to names and resource ids. A static SparseIntArray turns each R.layout
 * id into a small local constant from 1 to 44. getDataBinder uses that constant to choose a switch
 * case, checks the root view's tag against the expected "layout/<name>_0" string, and only then
 * constructs the matching BindingImpl. getLayoutId and convertBrIdToString answer the reverse
 * questions from two lazily loaded holder classes, and collectDependencies adds the base adapters
 * library's mapper alongside this one.
 */
package com.galvivel.www;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvivel.www.databinding.AtyAboutBindingImpl;
import com.galvivel.www.databinding.AtyAccountManageBindingImpl;
import com.galvivel.www.databinding.AtyArticleBindingImpl;
import com.galvivel.www.databinding.AtyAtMeBindingImpl;
import com.galvivel.www.databinding.AtyBindOtherPhoneBindingImpl;
import com.galvivel.www.databinding.AtyChangePhone1BindingImpl;
import com.galvivel.www.databinding.AtyChangePhone2BindingImpl;
import com.galvivel.www.databinding.AtyChangeUserInfoBindingImpl;
import com.galvivel.www.databinding.AtyChenMiBindingImpl;
import com.galvivel.www.databinding.AtyCommentDetailsBindingImpl;
import com.galvivel.www.databinding.AtyCommentMeBindingImpl;
import com.galvivel.www.databinding.AtyCustomerServiceBindingImpl;
import com.galvivel.www.databinding.AtyFeedbackBindingImpl;
import com.galvivel.www.databinding.AtyLauncherBindingImpl;
import com.galvivel.www.databinding.AtyLoginBindingImpl;
import com.galvivel.www.databinding.AtyLogoutBindingImpl;
import com.galvivel.www.databinding.AtyMainFragmentBindingImpl;
import com.galvivel.www.databinding.AtyMessageBindingImpl;
import com.galvivel.www.databinding.AtyMessageSettingBindingImpl;
import com.galvivel.www.databinding.AtyMyArticleBindingImpl;
import com.galvivel.www.databinding.AtyMyCommonBindingImpl;
import com.galvivel.www.databinding.AtyMyFriendBindingImpl;
import com.galvivel.www.databinding.AtyMyPingLunBindingImpl;
import com.galvivel.www.databinding.AtyMyQutuBindingImpl;
import com.galvivel.www.databinding.AtyMyVideoBindingImpl;
import com.galvivel.www.databinding.AtyPrivateSettingBindingImpl;
import com.galvivel.www.databinding.AtyPublishBindingImpl;
import com.galvivel.www.databinding.AtyQutuDetailBindingImpl;
import com.galvivel.www.databinding.AtySettingBindingImpl;
import com.galvivel.www.databinding.AtySettingMessageSettingBindingImpl;
import com.galvivel.www.databinding.AtyTeenForgotBindingImpl;
import com.galvivel.www.databinding.AtyTeenModeBindingImpl;
import com.galvivel.www.databinding.AtyTeenPwdBindingImpl;
import com.galvivel.www.databinding.AtyTextBindingImpl;
import com.galvivel.www.databinding.AtyUserDTBindingImpl;
import com.galvivel.www.databinding.AtyVideoPlayBindingImpl;
import com.galvivel.www.databinding.AtyWebviewBindingImpl;
import com.galvivel.www.databinding.AtyZanMeBindingImpl;
import com.galvivel.www.databinding.BaseActivityBindingImpl;
import com.galvivel.www.databinding.Fragment1BindingImpl;
import com.galvivel.www.databinding.Fragment2BindingImpl;
import com.galvivel.www.databinding.Fragment3BindingImpl;
import com.galvivel.www.databinding.Fragment4BindingImpl;
import com.galvivel.www.databinding.Fragment5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled once in a static initializer, so one instance holds
 * no state of its own and all instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; the value
   * 0 is therefore kept to mean "not a layout this mapper knows".
   */
  private static final int LAYOUT_ATYABOUT = 1;

  private static final int LAYOUT_ATYACCOUNTMANAGE = 2;

  private static final int LAYOUT_ATYARTICLE = 3;

  private static final int LAYOUT_ATYATME = 4;

  private static final int LAYOUT_ATYBINDOTHERPHONE = 5;

  private static final int LAYOUT_ATYCHANGEPHONE1 = 6;

  private static final int LAYOUT_ATYCHANGEPHONE2 = 7;

  private static final int LAYOUT_ATYCHANGEUSERINFO = 8;

  private static final int LAYOUT_ATYCHENMI = 9;

  private static final int LAYOUT_ATYCOMMENTDETAILS = 10;

  private static final int LAYOUT_ATYCOMMENTME = 11;

  private static final int LAYOUT_ATYCUSTOMERSERVICE = 12;

  private static final int LAYOUT_ATYFEEDBACK = 13;

  private static final int LAYOUT_ATYLAUNCHER = 14;

  private static final int LAYOUT_ATYLOGIN = 15;

  private static final int LAYOUT_ATYLOGOUT = 16;

  /**
   * The local ids are consecutive in alphabetical order of the layout names; a new layout needs
   * its own unused positive constant, a lookup entry, a switch case and a tag entry, or one of the
   * three lookups will miss it.
   */
  private static final int LAYOUT_ATYMAINFRAGMENT = 17;

  private static final int LAYOUT_ATYMESSAGE = 18;

  private static final int LAYOUT_ATYMESSAGESETTING = 19;

  private static final int LAYOUT_ATYMYARTICLE = 20;

  private static final int LAYOUT_ATYMYCOMMON = 21;

  private static final int LAYOUT_ATYMYFRIEND = 22;

  private static final int LAYOUT_ATYMYPINGLUN = 23;

  private static final int LAYOUT_ATYMYQUTU = 24;

  private static final int LAYOUT_ATYMYVIDEO = 25;

  private static final int LAYOUT_ATYPRIVATESETTING = 26;

  private static final int LAYOUT_ATYPUBLISH = 27;

  private static final int LAYOUT_ATYQUTUDETAIL = 28;

  private static final int LAYOUT_ATYSETTING = 29;

  private static final int LAYOUT_ATYSETTINGMESSAGESETTING = 30;

  private static final int LAYOUT_ATYTEENFORGOT = 31;

  private static final int LAYOUT_ATYTEENMODE = 32;

  private static final int LAYOUT_ATYTEENPWD = 33;

  private static final int LAYOUT_ATYTEXT = 34;

  private static final int LAYOUT_ATYUSERDT = 35;

  private static final int LAYOUT_ATYVIDEOPLAY = 36;

  private static final int LAYOUT_ATYWEBVIEW = 37;

  private static final int LAYOUT_ATYZANME = 38;

  /**
   * base_activity falls between the aty_ layouts and the fragment_ layouts only because the names
   * sort that way; the numbering carries no other meaning.
   */
  private static final int LAYOUT_BASEACTIVITY = 39;

  private static final int LAYOUT_FRAGMENT1 = 40;

  private static final int LAYOUT_FRAGMENT2 = 41;

  private static final int LAYOUT_FRAGMENT3 = 42;

  private static final int LAYOUT_FRAGMENT4 = 43;

  /**
   * The highest local id, 44, equals the number of layouts and the initial capacity given to both
   * lookup tables, so neither table has to grow while its static block runs.
   */
  private static final int LAYOUT_FRAGMENT5 = 44;

  /**
   * Keys are R.layout resource ids and values are the local constants above; getDataBinder reads
   * it with get, so an id that is not a key comes back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Each put pairs one layout resource with its local constant; adding the same resource twice
    // would overwrite the earlier value rather than fail, so entries must stay one per layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_about, LAYOUT_ATYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_account_manage, LAYOUT_ATYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_article, LAYOUT_ATYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_at_me, LAYOUT_ATYATME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_bind_other_phone, LAYOUT_ATYBINDOTHERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_change_phone1, LAYOUT_ATYCHANGEPHONE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_change_phone2, LAYOUT_ATYCHANGEPHONE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_change_user_info, LAYOUT_ATYCHANGEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_chen_mi, LAYOUT_ATYCHENMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_comment_details, LAYOUT_ATYCOMMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_comment_me, LAYOUT_ATYCOMMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_customer_service, LAYOUT_ATYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_feedback, LAYOUT_ATYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_launcher, LAYOUT_ATYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_login, LAYOUT_ATYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_logout, LAYOUT_ATYLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_main_fragment, LAYOUT_ATYMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_message, LAYOUT_ATYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_message_setting, LAYOUT_ATYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_article, LAYOUT_ATYMYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_common, LAYOUT_ATYMYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_friend, LAYOUT_ATYMYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_ping_lun, LAYOUT_ATYMYPINGLUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_qutu, LAYOUT_ATYMYQUTU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_my_video, LAYOUT_ATYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_private_setting, LAYOUT_ATYPRIVATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_publish, LAYOUT_ATYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_qutu_detail, LAYOUT_ATYQUTUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_setting, LAYOUT_ATYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_setting_message_setting, LAYOUT_ATYSETTINGMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_teen_forgot, LAYOUT_ATYTEENFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_teen_mode, LAYOUT_ATYTEENMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_teen_pwd, LAYOUT_ATYTEENPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_text, LAYOUT_ATYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_user_d_t, LAYOUT_ATYUSERDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_video_play, LAYOUT_ATYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_webview, LAYOUT_ATYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_zan_me, LAYOUT_ATYZANME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity, LAYOUT_BASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_1, LAYOUT_FRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_2, LAYOUT_FRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_3, LAYOUT_FRAGMENT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_4, LAYOUT_FRAGMENT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_5, LAYOUT_FRAGMENT5);
  }

  /**
   * Builds the binding for a single-root layout; it returns null for unknown layouts and throws
   * for a known layout whose root tag is absent or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module, get returns 0 and the whole tag check is skipped,
    // ending in the null return at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout inflated without its root tag cannot be matched to a binding class, so
        // this fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag to a single literal; a case has no fallback to another layout,
      // so a tag belonging to a different layout still ends in that case's exception.
      switch(localizedLayoutId) {
        case  LAYOUT_ATYABOUT: {
          // Calling equals on the literal rather than on the tag means a non-String tag simply
          // fails the comparison and reaches the IllegalArgumentException below instead of a
          // ClassCastException.
          if ("layout/aty_about_0".equals(tag)) {
            return new AtyAboutBindingImpl(component, view);
          }
          // The message names the layout and includes the received tag, so a tag such as
          // "layout/aty_login_0" arriving here would appear in the text and point to a mixed-up
          // inflation.
          throw new IllegalArgumentException("The tag for aty_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYACCOUNTMANAGE: {
          if ("layout/aty_account_manage_0".equals(tag)) {
            return new AtyAccountManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_account_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYARTICLE: {
          if ("layout/aty_article_0".equals(tag)) {
            return new AtyArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYATME: {
          if ("layout/aty_at_me_0".equals(tag)) {
            return new AtyAtMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_at_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYBINDOTHERPHONE: {
          if ("layout/aty_bind_other_phone_0".equals(tag)) {
            return new AtyBindOtherPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_bind_other_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCHANGEPHONE1: {
          if ("layout/aty_change_phone1_0".equals(tag)) {
            return new AtyChangePhone1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_change_phone1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCHANGEPHONE2: {
          if ("layout/aty_change_phone2_0".equals(tag)) {
            return new AtyChangePhone2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_change_phone2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCHANGEUSERINFO: {
          if ("layout/aty_change_user_info_0".equals(tag)) {
            return new AtyChangeUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_change_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCHENMI: {
          if ("layout/aty_chen_mi_0".equals(tag)) {
            return new AtyChenMiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_chen_mi is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCOMMENTDETAILS: {
          if ("layout/aty_comment_details_0".equals(tag)) {
            return new AtyCommentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_comment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCOMMENTME: {
          if ("layout/aty_comment_me_0".equals(tag)) {
            return new AtyCommentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_comment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYCUSTOMERSERVICE: {
          if ("layout/aty_customer_service_0".equals(tag)) {
            return new AtyCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYFEEDBACK: {
          if ("layout/aty_feedback_0".equals(tag)) {
            return new AtyFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYLAUNCHER: {
          if ("layout/aty_launcher_0".equals(tag)) {
            return new AtyLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_launcher is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.aty_login maps to 15, so this case runs; with tag
        // "layout/aty_login_0" it returns an AtyLoginBindingImpl, and with any other tag it
        // throws.
        case  LAYOUT_ATYLOGIN: {
          if ("layout/aty_login_0".equals(tag)) {
            return new AtyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYLOGOUT: {
          if ("layout/aty_logout_0".equals(tag)) {
            return new AtyLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_logout is invalid. Received: " + tag);
        }
        // The root of aty_main_fragment is bound here like any other layout; no case inspects
        // child views, so a nested layout must be bound through its own call.
        case  LAYOUT_ATYMAINFRAGMENT: {
          if ("layout/aty_main_fragment_0".equals(tag)) {
            return new AtyMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMESSAGE: {
          if ("layout/aty_message_0".equals(tag)) {
            return new AtyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMESSAGESETTING: {
          if ("layout/aty_message_setting_0".equals(tag)) {
            return new AtyMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYARTICLE: {
          if ("layout/aty_my_article_0".equals(tag)) {
            return new AtyMyArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYCOMMON: {
          if ("layout/aty_my_common_0".equals(tag)) {
            return new AtyMyCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYFRIEND: {
          if ("layout/aty_my_friend_0".equals(tag)) {
            return new AtyMyFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYPINGLUN: {
          if ("layout/aty_my_ping_lun_0".equals(tag)) {
            return new AtyMyPingLunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_ping_lun is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYQUTU: {
          if ("layout/aty_my_qutu_0".equals(tag)) {
            return new AtyMyQutuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_qutu is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYMYVIDEO: {
          if ("layout/aty_my_video_0".equals(tag)) {
            return new AtyMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYPRIVATESETTING: {
          if ("layout/aty_private_setting_0".equals(tag)) {
            return new AtyPrivateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_private_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYPUBLISH: {
          if ("layout/aty_publish_0".equals(tag)) {
            return new AtyPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYQUTUDETAIL: {
          if ("layout/aty_qutu_detail_0".equals(tag)) {
            return new AtyQutuDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_qutu_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYSETTING: {
          if ("layout/aty_setting_0".equals(tag)) {
            return new AtySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYSETTINGMESSAGESETTING: {
          if ("layout/aty_setting_message_setting_0".equals(tag)) {
            return new AtySettingMessageSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_setting_message_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTEENFORGOT: {
          if ("layout/aty_teen_forgot_0".equals(tag)) {
            return new AtyTeenForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_teen_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTEENMODE: {
          if ("layout/aty_teen_mode_0".equals(tag)) {
            return new AtyTeenModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_teen_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTEENPWD: {
          if ("layout/aty_teen_pwd_0".equals(tag)) {
            return new AtyTeenPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_teen_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTEXT: {
          if ("layout/aty_text_0".equals(tag)) {
            return new AtyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_text is invalid. Received: " + tag);
        }
        // The tag keeps the underscores of the resource name aty_user_d_t, while the class name
        // AtyUserDTBindingImpl drops them; the match is on the tag string, so the class name plays
        // no part in the lookup.
        case  LAYOUT_ATYUSERDT: {
          if ("layout/aty_user_d_t_0".equals(tag)) {
            return new AtyUserDTBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_user_d_t is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIDEOPLAY: {
          if ("layout/aty_video_play_0".equals(tag)) {
            return new AtyVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYWEBVIEW: {
          if ("layout/aty_webview_0".equals(tag)) {
            return new AtyWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYZANME: {
          if ("layout/aty_zan_me_0".equals(tag)) {
            return new AtyZanMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_zan_me is invalid. Received: " + tag);
        }
        // base_activity follows the same rule as the other layouts: its root must carry
        // "layout/base_activity_0" or construction is refused.
        case  LAYOUT_BASEACTIVITY: {
          if ("layout/base_activity_0".equals(tag)) {
            return new BaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity is invalid. Received: " + tag);
        }
        // The five fragment_N layouts each map to their own binding class; fragment_1 reaching
        // this case with "layout/fragment_2_0" as its tag would throw rather than build
        // Fragment2BindingImpl.
        case  LAYOUT_FRAGMENT1: {
          if ("layout/fragment_1_0".equals(tag)) {
            return new Fragment1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT2: {
          if ("layout/fragment_2_0".equals(tag)) {
            return new Fragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT3: {
          if ("layout/fragment_3_0".equals(tag)) {
            return new Fragment3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT4: {
          if ("layout/fragment_4_0".equals(tag)) {
            return new Fragment4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_4 is invalid. Received: " + tag);
        }
        // Last case of the switch; because every case either returns or throws, control never
        // falls through from one case to the next.
        case  LAYOUT_FRAGMENT5: {
          if ("layout/fragment_5_0".equals(tag)) {
            return new Fragment5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_5 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local constant; a known id always returns or throws
    // inside the switch, since the constants and the cases cover the same 44 values.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views; its only outcomes here are null
   * or an exception for a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; with no switch after this test, a known layout whose
      // first view is tagged still falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the inflation path: turns a root-view tag string into its R.layout id, using 0 as
   * the "unknown" result as the local ids do.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly, so the HashMap lookup below only ever sees a non-null key.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so that table is only
    // built when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; an unknown tag such as "layout/other_0" gets null
    // from the map and is turned into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name; an id with no entry, such as 7, comes back as null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers to consult besides this one; the list holds exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable id table; being a nested static class, it is loaded only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Five slots for the ids 0 to 4 that the static block fills.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", and ids 1 to 4 are the variable names in alphabetical order; an id outside
      // 0 to 4 has no name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "handlers");
      sKeys.put(2, "itemEventHandler");
      sKeys.put(3, "model");
      sKeys.put(4, "viewHolder");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, loaded only on its first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so the two must stay
     * in step: a tag changed in one place but not the other would let inflation and reverse lookup
     * disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each value is the R.layout id for the tag's layout, the inverse of the first step of
      // getDataBinder; "layout/aty_about_0" here yields R.layout.aty_about, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/aty_about_0", com.galvivel.www.R.layout.aty_about);
      sKeys.put("layout/aty_account_manage_0", com.galvivel.www.R.layout.aty_account_manage);
      sKeys.put("layout/aty_article_0", com.galvivel.www.R.layout.aty_article);
      sKeys.put("layout/aty_at_me_0", com.galvivel.www.R.layout.aty_at_me);
      sKeys.put("layout/aty_bind_other_phone_0", com.galvivel.www.R.layout.aty_bind_other_phone);
      sKeys.put("layout/aty_change_phone1_0", com.galvivel.www.R.layout.aty_change_phone1);
      sKeys.put("layout/aty_change_phone2_0", com.galvivel.www.R.layout.aty_change_phone2);
      sKeys.put("layout/aty_change_user_info_0", com.galvivel.www.R.layout.aty_change_user_info);
      sKeys.put("layout/aty_chen_mi_0", com.galvivel.www.R.layout.aty_chen_mi);
      sKeys.put("layout/aty_comment_details_0", com.galvivel.www.R.layout.aty_comment_details);
      sKeys.put("layout/aty_comment_me_0", com.galvivel.www.R.layout.aty_comment_me);
      sKeys.put("layout/aty_customer_service_0", com.galvivel.www.R.layout.aty_customer_service);
      sKeys.put("layout/aty_feedback_0", com.galvivel.www.R.layout.aty_feedback);
      sKeys.put("layout/aty_launcher_0", com.galvivel.www.R.layout.aty_launcher);
      sKeys.put("layout/aty_login_0", com.galvivel.www.R.layout.aty_login);
      sKeys.put("layout/aty_logout_0", com.galvivel.www.R.layout.aty_logout);
      sKeys.put("layout/aty_main_fragment_0", com.galvivel.www.R.layout.aty_main_fragment);
      sKeys.put("layout/aty_message_0", com.galvivel.www.R.layout.aty_message);
      sKeys.put("layout/aty_message_setting_0", com.galvivel.www.R.layout.aty_message_setting);
      sKeys.put("layout/aty_my_article_0", com.galvivel.www.R.layout.aty_my_article);
      sKeys.put("layout/aty_my_common_0", com.galvivel.www.R.layout.aty_my_common);
      sKeys.put("layout/aty_my_friend_0", com.galvivel.www.R.layout.aty_my_friend);
      sKeys.put("layout/aty_my_ping_lun_0", com.galvivel.www.R.layout.aty_my_ping_lun);
      sKeys.put("layout/aty_my_qutu_0", com.galvivel.www.R.layout.aty_my_qutu);
      sKeys.put("layout/aty_my_video_0", com.galvivel.www.R.layout.aty_my_video);
      sKeys.put("layout/aty_private_setting_0", com.galvivel.www.R.layout.aty_private_setting);
      sKeys.put("layout/aty_publish_0", com.galvivel.www.R.layout.aty_publish);
      sKeys.put("layout/aty_qutu_detail_0", com.galvivel.www.R.layout.aty_qutu_detail);
      sKeys.put("layout/aty_setting_0", com.galvivel.www.R.layout.aty_setting);
      sKeys.put("layout/aty_setting_message_setting_0", com.galvivel.www.R.layout.aty_setting_message_setting);
      sKeys.put("layout/aty_teen_forgot_0", com.galvivel.www.R.layout.aty_teen_forgot);
      sKeys.put("layout/aty_teen_mode_0", com.galvivel.www.R.layout.aty_teen_mode);
      sKeys.put("layout/aty_teen_pwd_0", com.galvivel.www.R.layout.aty_teen_pwd);
      sKeys.put("layout/aty_text_0", com.galvivel.www.R.layout.aty_text);
      sKeys.put("layout/aty_user_d_t_0", com.galvivel.www.R.layout.aty_user_d_t);
      sKeys.put("layout/aty_video_play_0", com.galvivel.www.R.layout.aty_video_play);
      sKeys.put("layout/aty_webview_0", com.galvivel.www.R.layout.aty_webview);
      sKeys.put("layout/aty_zan_me_0", com.galvivel.www.R.layout.aty_zan_me);
      sKeys.put("layout/base_activity_0", com.galvivel.www.R.layout.base_activity);
      sKeys.put("layout/fragment_1_0", com.galvivel.www.R.layout.fragment_1);
      sKeys.put("layout/fragment_2_0", com.galvivel.www.R.layout.fragment_2);
      sKeys.put("layout/fragment_3_0", com.galvivel.www.R.layout.fragment_3);
      sKeys.put("layout/fragment_4_0", com.galvivel.www.R.layout.fragment_4);
      // Last of the 44 entries; a layout present in INTERNAL_LAYOUT_ID_LOOKUP but missing here
      // could still be bound from its view, yet getLayoutId would return 0 for its tag.
      sKeys.put("layout/fragment_5_0", com.galvivel.www.R.layout.fragment_5);
    }
  }
}
