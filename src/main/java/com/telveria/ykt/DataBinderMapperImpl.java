/*
 * Maps layout resource ids and view tags to the app module's data-binding classes. getDataBinder
 * first translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a small positive code, then
 * switches on that code. It requires the view's tag to be the exact string for that layout and
 * builds the matching binding on the view. getLayoutId runs the reverse path, from tag string to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three
 * tables are static, are filled once in static initializers, and are only read by the methods
 * here.
 */
package com.telveria.ykt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the app module's layout ids and root tags to its binding classes. Layouts of the
 * libraries are resolved by the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes local to this mapper, used only as switch labels in getDataBinder. They must stay
   * positive and distinct: 0 is what the lookup returns for an unknown layout id, and duplicate
   * case labels do not compile. Values 1 through 22 run in sequence, and the later groups use
   * separate hundreds bands.
   */
  private static final int LAYOUT_ACTIVITYLOGOUTACCOUT = 1;

  private static final int LAYOUT_ACTIVITYMATERIALPLAY = 2;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMANAGER = 3;

  private static final int LAYOUT_ACTIVITYPASSWORDFORGET = 4;

  private static final int LAYOUT_ACTIVITYPERSONALASSISTTEACHER = 5;

  private static final int LAYOUT_ACTIVITYPERSONALAVATAR = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 8;

  private static final int LAYOUT_AUDIOUPLOADINGPOP = 9;

  private static final int LAYOUT_DIALOGAPPUPDATE = 10;

  private static final int LAYOUT_DIALOGPERMISSION = 11;

  private static final int LAYOUT_DIALOGSIGNOUT = 12;

  private static final int LAYOUT_FRAGMENTIMAGE = 13;

  private static final int LAYOUT_ITEMMESSAGEINFO = 14;

  private static final int LAYOUT_MENUCOURSE = 15;

  private static final int LAYOUT_MENUCOURSEGRADE = 16;

  private static final int LAYOUT_MENUCOURSESTATUS = 17;

  private static final int LAYOUT_PERSONALAVATARBOTTOMPOP = 18;

  private static final int LAYOUT_PICVERIFYCODEPOP = 19;

  private static final int LAYOUT_SHAREBOTTOMPOP = 20;

  private static final int LAYOUT_SPEAKINGSCOREPOP = 21;

  private static final int LAYOUT_SPEAKINGTESTQUITPOP = 22;

  /**
   * The 301 band holds just this one layout and is declared ahead of the 101 group. Declaration
   * order is irrelevant; only the value reaches the switch.
   */
  private static final int LAYOUT_G1SHOP_ACTIVITY_ADDRESS = 301;

  /**
   * Band 101–106 is split across two places in this list, with 101–102 here and 103–106 further
   * down. Its values still overlap no other band.
   */
  private static final int LAYOUT_ACTIVITYCOURSECOMPLETEREPORT = 101;

  private static final int LAYOUT_IMAGEDETAILFRAGMENT = 102;

  /**
   * Band 201–211 holds eleven consecutive codes. Adding a layout to it means picking 212 or higher
   * and adding both a lookup entry and a case.
   */
  private static final int LAYOUT_G2REST_ACTIVITY_REFUND = 201;

  private static final int LAYOUT_G2REST_ACTIVITY_REFUND_RECORD = 202;

  private static final int LAYOUT_G2REST_ACTIVITY_ORDER = 203;

  private static final int LAYOUT_G2REST_ACTIVITY_CART = 204;

  private static final int LAYOUT_G2REST_ACTIVITY_GOODS_DETAIL = 205;

  private static final int LAYOUT_G2REST_ACTIVITY_TEACHER_DETAIL = 206;

  private static final int LAYOUT_G2REST_ACTIVITY_UNEROLL = 207;

  private static final int LAYOUT_G2REST_DIALOG_REMIND = 208;

  private static final int LAYOUT_G2REST_DIALOG_DOWNLOAD_DELETE = 209;

  private static final int LAYOUT_G2REST_ACTIVITY_REGISTER = 210;

  private static final int LAYOUT_G2REST_ACTIVITY_USER_NAME = 211;

  /**
   * Band 401–405 covers five layouts. All five of their bindings are built in the com.telveria.ykt
   * package, not in its databinding subpackage.
   */
  private static final int LAYOUT_G1_ACTIVITY_FEEDBACK = 401;

  private static final int LAYOUT_G1_FRAGMENT_FEEDBACK_EDIT = 402;

  private static final int LAYOUT_G1_FRAGMENT_FEEDBACK_RECORD = 403;

  private static final int LAYOUT_G1_ITEM_FEEDBACK_RECORD = 404;

  private static final int LAYOUT_G1_ITEM_FEEDBACK_TYPE = 405;

  /**
   * Codes 103–106 complete the 101 band. Of these four, only activity_photo's binding lives
   * outside the databinding subpackage.
   */
  private static final int LAYOUT_ACTIVITYPHOTO = 103;

  private static final int LAYOUT_LISTITEMIMAGEFOLDER = 104;

  private static final int LAYOUT_DIALOGCHOOSEIMAGE = 105;

  private static final int LAYOUT_DIALOGSAVEIMAGE = 106;

  /**
   * Band 501–504 is the last group declared and the first one entered into the lookup table below.
   */
  private static final int LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_TEST = 501;

  private static final int LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_RESULT = 502;

  private static final int LAYOUT_G2SPEAK_ITEM_SPEAKING_RESULT = 503;

  private static final int LAYOUT_G2SPEAK_FRAGMENT_SPEAKING_QUESTION = 504;

  /**
   * Keyed by R.layout id and valued by the codes above. The capacity of 22 is only an initial
   * size; SparseIntArray grows as the 49 entries are put. get on a missing key returns 0, which
   * getDataBinder treats as a layout it does not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each of the 49 codes above is put exactly once, so every code has one layout id and every
    // case below is reachable. The puts run in band order, which is harmless because lookups go by
    // key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_speaking_test, LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_TEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_speaking_result, LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.item_speaking_result, LAYOUT_G2SPEAK_ITEM_SPEAKING_RESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.fragment_speaking_question, LAYOUT_G2SPEAK_FRAGMENT_SPEAKING_QUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_save_image, LAYOUT_DIALOGSAVEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_choose_image, LAYOUT_DIALOGCHOOSEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.listitem_image_folder, LAYOUT_LISTITEMIMAGEFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    // The five feedback layouts map onto 401–405 in the same order as their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_feedback, LAYOUT_G1_ACTIVITY_FEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.fragment_feedback_edit, LAYOUT_G1_FRAGMENT_FEEDBACK_EDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.fragment_feedback_record, LAYOUT_G1_FRAGMENT_FEEDBACK_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.item_feedback_record, LAYOUT_G1_ITEM_FEEDBACK_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.item_feedback_type, LAYOUT_G1_ITEM_FEEDBACK_TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_course_complete_report, LAYOUT_ACTIVITYCOURSECOMPLETEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.image_detail_fragment, LAYOUT_IMAGEDETAILFRAGMENT);
    // From here the codes 1–22 follow in numeric order, one per line, through
    // speaking_test_quit_pop.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_logout_accout, LAYOUT_ACTIVITYLOGOUTACCOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_material_play, LAYOUT_ACTIVITYMATERIALPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_notification_manager, LAYOUT_ACTIVITYNOTIFICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_password_forget, LAYOUT_ACTIVITYPASSWORDFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_personal_assist_teacher, LAYOUT_ACTIVITYPERSONALASSISTTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_personal_avatar, LAYOUT_ACTIVITYPERSONALAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.audio_uploading_pop, LAYOUT_AUDIOUPLOADINGPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_sign_out, LAYOUT_DIALOGSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.item_message_info, LAYOUT_ITEMMESSAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.menu_course, LAYOUT_MENUCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.menu_course_grade, LAYOUT_MENUCOURSEGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.menu_course_status, LAYOUT_MENUCOURSESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.personal_avatar_bottom_pop, LAYOUT_PERSONALAVATARBOTTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.pic_verify_code_pop, LAYOUT_PICVERIFYCODEPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.share_bottom_pop, LAYOUT_SHAREBOTTOMPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.speaking_score_pop, LAYOUT_SPEAKINGSCOREPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.speaking_test_quit_pop, LAYOUT_SPEAKINGTESTQUITPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_address, LAYOUT_G1SHOP_ACTIVITY_ADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_refund, LAYOUT_G2REST_ACTIVITY_REFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_refund_record, LAYOUT_G2REST_ACTIVITY_REFUND_RECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_order, LAYOUT_G2REST_ACTIVITY_ORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_cart, LAYOUT_G2REST_ACTIVITY_CART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_goods_detail, LAYOUT_G2REST_ACTIVITY_GOODS_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_teacher_detail, LAYOUT_G2REST_ACTIVITY_TEACHER_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_uneroll, LAYOUT_G2REST_ACTIVITY_UNEROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_remind, LAYOUT_G2REST_DIALOG_REMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.dialog_download_delete, LAYOUT_G2REST_DIALOG_DOWNLOAD_DELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_register, LAYOUT_G2REST_ACTIVITY_REGISTER);
    // This is the last put. A layout added to the switch also needs a line here, or its id falls
    // through to the null return in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telveria.ykt.R.layout.activity_user_name, LAYOUT_G2REST_ACTIVITY_USER_NAME);
  }

  /**
   * Builds the binding for a single-root layout. Worked path: layoutId R.layout.activity_cart
   * gives code 204, the view's tag must then equal "layout/activity_cart_0", and a
   * CartActivityBindingImpl is returned. A layout id outside the table yields null rather than an
   * exception, while a known id with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table, SparseIntArray.get returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive codes belong to this mapper; a 0 skips the whole block and ends at the null
    // return.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts never need to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a RuntimeException, before any
        // binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Every code stored in the lookup table has a case, so for a positive code this switch
      // always returns or throws and never reaches its end.
      switch(localizedLayoutId) {
        // Each tag is the layout name with a layout/ prefix and a _0 suffix. equals is called on
        // the literal, so a tag that is not a String never matches and takes the throw.
        case  LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_TEST: {
          if ("layout/activity_speaking_test_0".equals(tag)) {
            return new com.telveria.ykt.SpeakingTestActivityBindingImpl(component, view);
          }
          // The message embeds the tag through string concatenation, so any tag object's toString
          // appears in it.
          throw new IllegalArgumentException("The tag for activity_speaking_test is invalid. Received: " + tag);
        }
        // The 501 band's four bindings all live in com.telveria.ykt, not in its databinding
        // subpackage.
        case  LAYOUT_G2SPEAK_ACTIVITY_SPEAKING_RESULT: {
          if ("layout/activity_speaking_result_0".equals(tag)) {
            return new com.telveria.ykt.SpeakingResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speaking_result is invalid. Received: " + tag);
        }
        // Item layouts go through the same single-view path as activities; nothing here treats
        // list rows differently.
        case  LAYOUT_G2SPEAK_ITEM_SPEAKING_RESULT: {
          if ("layout/item_speaking_result_0".equals(tag)) {
            return new com.telveria.ykt.ItemSpeakingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speaking_result is invalid. Received: " + tag);
        }
        // fragment_speaking_question is the only fragment layout in the 501 band, and fragments
        // follow the same tag rule.
        case  LAYOUT_G2SPEAK_FRAGMENT_SPEAKING_QUESTION: {
          if ("layout/fragment_speaking_question_0".equals(tag)) {
            return new com.telveria.ykt.SpeakingQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speaking_question is invalid. Received: " + tag);
        }
        // This is the first of three cases whose bindings live in the com.telveria.ykt.databinding
        // subpackage, unlike the 501 band above.
        case  LAYOUT_DIALOGSAVEIMAGE: {
          if ("layout/dialog_save_image_0".equals(tag)) {
            return new com.telveria.ykt.databinding.DialogSaveImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEIMAGE: {
          if ("layout/dialog_choose_image_0".equals(tag)) {
            return new com.telveria.ykt.databinding.DialogChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_image is invalid. Received: " + tag);
        }
        // The listitem_ prefix is part of the layout name, so it carries into the required tag
        // unchanged.
        case  LAYOUT_LISTITEMIMAGEFOLDER: {
          if ("layout/listitem_image_folder_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ListitemImageFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_image_folder is invalid. Received: " + tag);
        }
        // The binding class name contains an underscore (Activity_PhotoBindingImpl), which has no
        // effect on the tag; only the layout name decides the tag.
        case  LAYOUT_ACTIVITYPHOTO: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new com.telveria.ykt.Activity_PhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        // Cases 401–405 each compare against their own tag. A feedback fragment's root passed with
        // the activity's layout id therefore still throws.
        case  LAYOUT_G1_ACTIVITY_FEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new com.telveria.ykt.FeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_G1_FRAGMENT_FEEDBACK_EDIT: {
          if ("layout/fragment_feedback_edit_0".equals(tag)) {
            return new com.telveria.ykt.FeedbackEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_edit is invalid. Received: " + tag);
        }
        // fragment_feedback_record and item_feedback_record differ only in prefix, and their tags
        // differ the same way, so neither matches the other.
        case  LAYOUT_G1_FRAGMENT_FEEDBACK_RECORD: {
          if ("layout/fragment_feedback_record_0".equals(tag)) {
            return new com.telveria.ykt.FeedbackRecordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_G1_ITEM_FEEDBACK_RECORD: {
          if ("layout/item_feedback_record_0".equals(tag)) {
            return new com.telveria.ykt.ItemFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_G1_ITEM_FEEDBACK_TYPE: {
          if ("layout/item_feedback_type_0".equals(tag)) {
            return new com.telveria.ykt.ItemFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_type is invalid. Received: " + tag);
        }
        // Start of the 201 band: eleven cases, running through activity_user_name.
        case  LAYOUT_G2REST_ACTIVITY_REFUND: {
          if ("layout/activity_refund_0".equals(tag)) {
            return new com.telveria.ykt.RefundActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_ACTIVITY_REFUND_RECORD: {
          if ("layout/activity_refund_record_0".equals(tag)) {
            return new com.telveria.ykt.RefundRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_record is invalid. Received: " + tag);
        }
        // The tag string and the binding class name are independent. Here activity_order builds
        // OrderActivityBindingImpl, with the words in a different order.
        case  LAYOUT_G2REST_ACTIVITY_ORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new com.telveria.ykt.OrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_ACTIVITY_CART: {
          if ("layout/activity_cart_0".equals(tag)) {
            return new com.telveria.ykt.CartActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_ACTIVITY_GOODS_DETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new com.telveria.ykt.GoodsDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_ACTIVITY_TEACHER_DETAIL: {
          if ("layout/activity_teacher_detail_0".equals(tag)) {
            return new com.telveria.ykt.TeacherDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_detail is invalid. Received: " + tag);
        }
        // activity_uneroll is the only case in the 201 band whose binding lives in the databinding
        // subpackage.
        case  LAYOUT_G2REST_ACTIVITY_UNEROLL: {
          if ("layout/activity_uneroll_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ActivityUnerollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uneroll is invalid. Received: " + tag);
        }
        // Dialog layouts are bound exactly like activities: the same tag check and the same two
        // constructor arguments.
        case  LAYOUT_G2REST_DIALOG_REMIND: {
          if ("layout/dialog_remind_0".equals(tag)) {
            return new com.telveria.ykt.DialogRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_DIALOG_DOWNLOAD_DELETE: {
          if ("layout/dialog_download_delete_0".equals(tag)) {
            return new com.telveria.ykt.DialogDownloadDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_G2REST_ACTIVITY_REGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new com.telveria.ykt.RegisterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // This is the last 201 case. The switch then resumes with the 101 band rather than in
        // numeric order, which Java switch semantics allow.
        case  LAYOUT_G2REST_ACTIVITY_USER_NAME: {
          if ("layout/activity_user_name_0".equals(tag)) {
            return new com.telveria.ykt.UserNameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_name is invalid. Received: " + tag);
        }
        // Codes 101 and 102 are handled here, apart from 103–106 above. Their two bindings sit in
        // different packages.
        case  LAYOUT_ACTIVITYCOURSECOMPLETEREPORT: {
          if ("layout/activity_course_complete_report_0".equals(tag)) {
            return new com.telveria.ykt.CourseCompleteReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_complete_report is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEDETAILFRAGMENT: {
          if ("layout/image_detail_fragment_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ImageDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_detail_fragment is invalid. Received: " + tag);
        }
        // This is code 301's only case; its position in the switch is unrelated to its value.
        case  LAYOUT_G1SHOP_ACTIVITY_ADDRESS: {
          if ("layout/activity_address_0".equals(tag)) {
            return new com.telveria.ykt.AddressActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        // Start of codes 1–22 in numeric order. The tag copies the layout name letter for letter,
        // so renaming the layout means changing this literal, the lookup entry and the
        // InnerLayoutIdLookup key together.
        case  LAYOUT_ACTIVITYLOGOUTACCOUT: {
          if ("layout/activity_logout_accout_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ActivityLogoutAccoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_accout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALPLAY: {
          if ("layout/activity_material_play_0".equals(tag)) {
            return new com.telveria.ykt.MaterialPlayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMANAGER: {
          if ("layout/activity_notification_manager_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ActivityNotificationManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_manager is invalid. Received: " + tag);
        }
        // activity_password_forget's binding is one of the databinding-subpackage classes. If a
        // binding class changes package, this fully qualified name must change with it.
        case  LAYOUT_ACTIVITYPASSWORDFORGET: {
          if ("layout/activity_password_forget_0".equals(tag)) {
            return new com.telveria.ykt.databinding.ActivityPasswordForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALASSISTTEACHER: {
          if ("layout/activity_personal_assist_teacher_0".equals(tag)) {
            return new com.telveria.ykt.PersonalAssistTeacherActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_assist_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALAVATAR: {
          if ("layout/activity_personal_avatar_0".equals(tag)) {
            return new com.telveria.ykt.PersonalAvatarActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new com.telveria.ykt.SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_single_fragment binds to SingleFragmentActivityBindingImpl. The class name does
        // not follow the layout name's word order, but only the tag decides the match.
        case  LAYOUT_ACTIVITYSINGLEFRAGMENT: {
          if ("layout/activity_single_fragment_0".equals(tag)) {
            return new com.telveria.ykt.databinding.SingleFragmentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
        }
        // Pop-up layouts, whose names end in _pop, take the same path; six of the 22 codes use
        // such names.
        case  LAYOUT_AUDIOUPLOADINGPOP: {
          if ("layout/audio_uploading_pop_0".equals(tag)) {
            return new com.telveria.ykt.AudioUploadingPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_uploading_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new com.telveria.ykt.DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        // dialog_permission and dialog_sign_out build databinding-subpackage classes, while
        // dialog_app_update just above builds one in com.telveria.ykt.
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new com.telveria.ykt.databinding.DialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNOUT: {
          if ("layout/dialog_sign_out_0".equals(tag)) {
            return new com.telveria.ykt.databinding.DialogSignOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_out is invalid. Received: " + tag);
        }
        // fragment_image (code 13) and image_detail_fragment (code 102) are separate layouts with
        // separate tags and bindings.
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new com.telveria.ykt.databinding.FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEINFO: {
          if ("layout/item_message_info_0".equals(tag)) {
            return new com.telveria.ykt.ItemMessageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_info is invalid. Received: " + tag);
        }
        // The three menu_course layouts share a prefix, but each has its own tag, so none can
        // stand in for another.
        case  LAYOUT_MENUCOURSE: {
          if ("layout/menu_course_0".equals(tag)) {
            return new com.telveria.ykt.MenuCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_course is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCOURSEGRADE: {
          if ("layout/menu_course_grade_0".equals(tag)) {
            return new com.telveria.ykt.MenuCourseGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_course_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUCOURSESTATUS: {
          if ("layout/menu_course_status_0".equals(tag)) {
            return new com.telveria.ykt.MenuCourseStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_course_status is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALAVATARBOTTOMPOP: {
          if ("layout/personal_avatar_bottom_pop_0".equals(tag)) {
            return new com.telveria.ykt.databinding.PersonalAvatarBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_avatar_bottom_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_PICVERIFYCODEPOP: {
          if ("layout/pic_verify_code_pop_0".equals(tag)) {
            return new com.telveria.ykt.PicVerifyCodePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pic_verify_code_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREBOTTOMPOP: {
          if ("layout/share_bottom_pop_0".equals(tag)) {
            return new com.telveria.ykt.ShareBottomPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_bottom_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEAKINGSCOREPOP: {
          if ("layout/speaking_score_pop_0".equals(tag)) {
            return new com.telveria.ykt.SpeakingScorePopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speaking_score_pop is invalid. Received: " + tag);
        }
        // Code 22 is the last case. A tag mismatch here throws like every other case instead of
        // falling through.
        case  LAYOUT_SPEAKINGTESTQUITPOP: {
          if ("layout/speaking_test_quit_pop_0".equals(tag)) {
            return new com.telveria.ykt.SpeakingTestQuitPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speaking_test_quit_pop is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since every positive code above returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. For a known layout it only checks that
   * the first view has a tag and then returns null, so none of these layouts yields a binding
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here with null once the tag check passes.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, with 0 meaning unknown. For example,
   * "layout/dialog_remind_0" gives R.layout.dialog_remind, which getDataBinder turns back into
   * code 208.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 without touching the map. HashMap.get(null) would also return null here and give
    // the same 0, but this way a null tag does not initialize InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map, so the table costs
    // nothing until a tag lookup happens.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a miss is turned into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id: 0 gives "_all", 61 gives "popup", and any other id
   * gives the null that SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds two new mapper instances on each call and returns them in a mutable ArrayList sized for
   * exactly two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily initialized holder: its two entries are created on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(61, "popup");
    }
  }

  /**
   * Lazily initialized holder for the tag-to-id map. Its keys must equal, character for character,
   * the tag literals tested in getDataBinder, or getLayoutId and getDataBinder disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 22 and 49 keys, the HashMap resizes during the static block; the
     * contents are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // The puts run in the same order as the switch cases, one per layout, with no duplicate
      // keys, so no entry overwrites another.
      sKeys.put("layout/activity_speaking_test_0", com.telveria.ykt.R.layout.activity_speaking_test);
      sKeys.put("layout/activity_speaking_result_0", com.telveria.ykt.R.layout.activity_speaking_result);
      sKeys.put("layout/item_speaking_result_0", com.telveria.ykt.R.layout.item_speaking_result);
      sKeys.put("layout/fragment_speaking_question_0", com.telveria.ykt.R.layout.fragment_speaking_question);
      sKeys.put("layout/dialog_save_image_0", com.telveria.ykt.R.layout.dialog_save_image);
      sKeys.put("layout/dialog_choose_image_0", com.telveria.ykt.R.layout.dialog_choose_image);
      sKeys.put("layout/listitem_image_folder_0", com.telveria.ykt.R.layout.listitem_image_folder);
      sKeys.put("layout/activity_photo_0", com.telveria.ykt.R.layout.activity_photo);
      sKeys.put("layout/activity_feedback_0", com.telveria.ykt.R.layout.activity_feedback);
      sKeys.put("layout/fragment_feedback_edit_0", com.telveria.ykt.R.layout.fragment_feedback_edit);
      sKeys.put("layout/fragment_feedback_record_0", com.telveria.ykt.R.layout.fragment_feedback_record);
      sKeys.put("layout/item_feedback_record_0", com.telveria.ykt.R.layout.item_feedback_record);
      sKeys.put("layout/item_feedback_type_0", com.telveria.ykt.R.layout.item_feedback_type);
      sKeys.put("layout/activity_refund_0", com.telveria.ykt.R.layout.activity_refund);
      sKeys.put("layout/activity_refund_record_0", com.telveria.ykt.R.layout.activity_refund_record);
      sKeys.put("layout/activity_order_0", com.telveria.ykt.R.layout.activity_order);
      sKeys.put("layout/activity_cart_0", com.telveria.ykt.R.layout.activity_cart);
      sKeys.put("layout/activity_goods_detail_0", com.telveria.ykt.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_teacher_detail_0", com.telveria.ykt.R.layout.activity_teacher_detail);
      sKeys.put("layout/activity_uneroll_0", com.telveria.ykt.R.layout.activity_uneroll);
      sKeys.put("layout/dialog_remind_0", com.telveria.ykt.R.layout.dialog_remind);
      sKeys.put("layout/dialog_download_delete_0", com.telveria.ykt.R.layout.dialog_download_delete);
      sKeys.put("layout/activity_register_0", com.telveria.ykt.R.layout.activity_register);
      sKeys.put("layout/activity_user_name_0", com.telveria.ykt.R.layout.activity_user_name);
      sKeys.put("layout/activity_course_complete_report_0", com.telveria.ykt.R.layout.activity_course_complete_report);
      sKeys.put("layout/image_detail_fragment_0", com.telveria.ykt.R.layout.image_detail_fragment);
      sKeys.put("layout/activity_address_0", com.telveria.ykt.R.layout.activity_address);
      sKeys.put("layout/activity_logout_accout_0", com.telveria.ykt.R.layout.activity_logout_accout);
      sKeys.put("layout/activity_material_play_0", com.telveria.ykt.R.layout.activity_material_play);
      sKeys.put("layout/activity_notification_manager_0", com.telveria.ykt.R.layout.activity_notification_manager);
      sKeys.put("layout/activity_password_forget_0", com.telveria.ykt.R.layout.activity_password_forget);
      sKeys.put("layout/activity_personal_assist_teacher_0", com.telveria.ykt.R.layout.activity_personal_assist_teacher);
      sKeys.put("layout/activity_personal_avatar_0", com.telveria.ykt.R.layout.activity_personal_avatar);
      sKeys.put("layout/activity_setting_0", com.telveria.ykt.R.layout.activity_setting);
      sKeys.put("layout/activity_single_fragment_0", com.telveria.ykt.R.layout.activity_single_fragment);
      sKeys.put("layout/audio_uploading_pop_0", com.telveria.ykt.R.layout.audio_uploading_pop);
      sKeys.put("layout/dialog_app_update_0", com.telveria.ykt.R.layout.dialog_app_update);
      sKeys.put("layout/dialog_permission_0", com.telveria.ykt.R.layout.dialog_permission);
      sKeys.put("layout/dialog_sign_out_0", com.telveria.ykt.R.layout.dialog_sign_out);
      sKeys.put("layout/fragment_image_0", com.telveria.ykt.R.layout.fragment_image);
      sKeys.put("layout/item_message_info_0", com.telveria.ykt.R.layout.item_message_info);
      sKeys.put("layout/menu_course_0", com.telveria.ykt.R.layout.menu_course);
      sKeys.put("layout/menu_course_grade_0", com.telveria.ykt.R.layout.menu_course_grade);
      sKeys.put("layout/menu_course_status_0", com.telveria.ykt.R.layout.menu_course_status);
      sKeys.put("layout/personal_avatar_bottom_pop_0", com.telveria.ykt.R.layout.personal_avatar_bottom_pop);
      sKeys.put("layout/pic_verify_code_pop_0", com.telveria.ykt.R.layout.pic_verify_code_pop);
      sKeys.put("layout/share_bottom_pop_0", com.telveria.ykt.R.layout.share_bottom_pop);
      sKeys.put("layout/speaking_score_pop_0", com.telveria.ykt.R.layout.speaking_score_pop);
      // This is the last entry; with it the map holds the same 49 layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/speaking_test_quit_pop_0", com.telveria.ykt.R.layout.speaking_test_quit_pop);
    }
  }
}
