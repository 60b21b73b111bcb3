/*
 * Resolves layout resource ids to binding classes for this module's 21 layouts, and answers the
 * reverse and naming lookups that the data binding library asks of a mapper. A resource id is
 * first turned into a local constant from 1 to 21 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that constant, checks the root view's tag against the one string expected for
 * that layout and constructs the matching binding. getLayoutId goes from such a tag back to the
 * resource id, and convertBrIdToString turns a bindable id into its name. collectDependencies
 * names the three further mappers that cover layouts outside this module.
 */
package com.telveria.ykt.agoralive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telveria.ykt.agoralive.databinding.AgoraActivityAgoraLiveBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraActivityNoticeWebBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraDialogAgoraMoreBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraDialogAlbumPermitBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraDialogFinishBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraDialogMicBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraDialogSignResultBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraBottomBarBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraChatBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraMessageSendBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraNoticeBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraQuestionBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraQuestionSendBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraFragmentAgoraTopBarBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraLayoutAgoraTeacherBindingImpl;
import com.telveria.ykt.agoralive.databinding.AgoraPlayBackDatabingdingImpl;
import com.telveria.ykt.agoralive.databinding.AnswerDialogDataBindingImpl;
import com.telveria.ykt.agoralive.databinding.AnswerResultDataBindingImpl;
import com.telveria.ykt.agoralive.databinding.PPTFragmentDataBindingImpl;
import com.telveria.ykt.agoralive.databinding.SignDataBindingImpl;
import com.telveria.ykt.agoralive.databinding.StudentSpeakersDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * free to mean "not one of these layouts".
   */
  private static final int LAYOUT_AGORAACTIVITYAGORALIVE = 1;

  private static final int LAYOUT_AGORAACTIVITYAGORAPLAYBACK = 2;

  private static final int LAYOUT_AGORAACTIVITYNOTICEWEB = 3;

  private static final int LAYOUT_AGORADIALOGAGORAMORE = 4;

  private static final int LAYOUT_AGORADIALOGALBUMPERMIT = 5;

  private static final int LAYOUT_AGORADIALOGANSWER = 6;

  private static final int LAYOUT_AGORADIALOGANSWERRESULT = 7;

  private static final int LAYOUT_AGORADIALOGFINISH = 8;

  private static final int LAYOUT_AGORADIALOGMIC = 9;

  private static final int LAYOUT_AGORADIALOGSIGN = 10;

  private static final int LAYOUT_AGORADIALOGSIGNRESULT = 11;

  private static final int LAYOUT_AGORAFRAGMENTAGORABOTTOMBAR = 12;

  private static final int LAYOUT_AGORAFRAGMENTAGORACHAT = 13;

  private static final int LAYOUT_AGORAFRAGMENTAGORAMESSAGESEND = 14;

  private static final int LAYOUT_AGORAFRAGMENTAGORANOTICE = 15;

  private static final int LAYOUT_AGORAFRAGMENTAGORAQUESTION = 16;

  private static final int LAYOUT_AGORAFRAGMENTAGORAQUESTIONSEND = 17;

  private static final int LAYOUT_AGORAFRAGMENTAGORASTUDENTSPEAKERS = 18;

  private static final int LAYOUT_AGORAFRAGMENTAGORATOPBAR = 19;

  private static final int LAYOUT_AGORALAYOUTAGORAPPT = 20;

  private static final int LAYOUT_AGORALAYOUTAGORATEACHER = 21;

  /**
   * The initial capacity matches the 21 entries, so the static block fills the array without
   * growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id appears once. Adding a layout needs a line here, a new constant, a case in
    // getDataBinder and a tag in InnerLayoutIdLookup, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_activity_agora_live, LAYOUT_AGORAACTIVITYAGORALIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_activity_agora_play_back, LAYOUT_AGORAACTIVITYAGORAPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_activity_notice_web, LAYOUT_AGORAACTIVITYNOTICEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_agora_more, LAYOUT_AGORADIALOGAGORAMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_album_permit, LAYOUT_AGORADIALOGALBUMPERMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_answer, LAYOUT_AGORADIALOGANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_answer_result, LAYOUT_AGORADIALOGANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_finish, LAYOUT_AGORADIALOGFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_mic, LAYOUT_AGORADIALOGMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_sign, LAYOUT_AGORADIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_dialog_sign_result, LAYOUT_AGORADIALOGSIGNRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_bottom_bar, LAYOUT_AGORAFRAGMENTAGORABOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_chat, LAYOUT_AGORAFRAGMENTAGORACHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_message_send, LAYOUT_AGORAFRAGMENTAGORAMESSAGESEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_notice, LAYOUT_AGORAFRAGMENTAGORANOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_question, LAYOUT_AGORAFRAGMENTAGORAQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_question_send, LAYOUT_AGORAFRAGMENTAGORAQUESTIONSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_student_speakers, LAYOUT_AGORAFRAGMENTAGORASTUDENTSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_fragment_agora_top_bar, LAYOUT_AGORAFRAGMENTAGORATOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_layout_agora_ppt, LAYOUT_AGORALAYOUTAGORAPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agora_layout_agora_teacher, LAYOUT_AGORALAYOUTAGORATEACHER);
  }

  /**
   * Takes a layout resource id and the root view inflated from it. It returns null when the id is
   * not one of this module's layouts, returns a new binding when the tag matches, and throws
   * otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module reads back as 0 and skips the whole block, so the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the view cannot be matched to its expected layout string, so the method
      // fails rather than building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/" plus the layout name plus "_0". Any other tag
      // throws IllegalArgumentException, and the message includes the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_AGORAACTIVITYAGORALIVE: {
          if ("layout/agora_activity_agora_live_0".equals(tag)) {
            return new AgoraActivityAgoraLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_activity_agora_live is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAACTIVITYAGORAPLAYBACK: {
          if ("layout/agora_activity_agora_play_back_0".equals(tag)) {
            return new AgoraPlayBackDatabingdingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_activity_agora_play_back is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAACTIVITYNOTICEWEB: {
          if ("layout/agora_activity_notice_web_0".equals(tag)) {
            return new AgoraActivityNoticeWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_activity_notice_web is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGAGORAMORE: {
          if ("layout/agora_dialog_agora_more_0".equals(tag)) {
            return new AgoraDialogAgoraMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_agora_more is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGALBUMPERMIT: {
          if ("layout/agora_dialog_album_permit_0".equals(tag)) {
            return new AgoraDialogAlbumPermitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_album_permit is invalid. Received: " + tag);
        }
        // The class built need not share the layout's name: constant 6 builds
        // AnswerDialogDataBindingImpl, and constant 7 builds AnswerResultDataBindingImpl.
        case  LAYOUT_AGORADIALOGANSWER: {
          if ("layout/agora_dialog_answer_0".equals(tag)) {
            return new AnswerDialogDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGANSWERRESULT: {
          if ("layout/agora_dialog_answer_result_0".equals(tag)) {
            return new AnswerResultDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGFINISH: {
          if ("layout/agora_dialog_finish_0".equals(tag)) {
            return new AgoraDialogFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGMIC: {
          if ("layout/agora_dialog_mic_0".equals(tag)) {
            return new AgoraDialogMicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_mic is invalid. Received: " + tag);
        }
        // Constant 10 builds SignDataBindingImpl.
        case  LAYOUT_AGORADIALOGSIGN: {
          if ("layout/agora_dialog_sign_0".equals(tag)) {
            return new SignDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORADIALOGSIGNRESULT: {
          if ("layout/agora_dialog_sign_result_0".equals(tag)) {
            return new AgoraDialogSignResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_dialog_sign_result is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORABOTTOMBAR: {
          if ("layout/agora_fragment_agora_bottom_bar_0".equals(tag)) {
            return new AgoraFragmentAgoraBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORACHAT: {
          if ("layout/agora_fragment_agora_chat_0".equals(tag)) {
            return new AgoraFragmentAgoraChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORAMESSAGESEND: {
          if ("layout/agora_fragment_agora_message_send_0".equals(tag)) {
            return new AgoraFragmentAgoraMessageSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_message_send is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORANOTICE: {
          if ("layout/agora_fragment_agora_notice_0".equals(tag)) {
            return new AgoraFragmentAgoraNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORAQUESTION: {
          if ("layout/agora_fragment_agora_question_0".equals(tag)) {
            return new AgoraFragmentAgoraQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_question is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORAQUESTIONSEND: {
          if ("layout/agora_fragment_agora_question_send_0".equals(tag)) {
            return new AgoraFragmentAgoraQuestionSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_question_send is invalid. Received: " + tag);
        }
        // Constant 18 builds StudentSpeakersDataBindingImpl.
        case  LAYOUT_AGORAFRAGMENTAGORASTUDENTSPEAKERS: {
          if ("layout/agora_fragment_agora_student_speakers_0".equals(tag)) {
            return new StudentSpeakersDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_student_speakers is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAFRAGMENTAGORATOPBAR: {
          if ("layout/agora_fragment_agora_top_bar_0".equals(tag)) {
            return new AgoraFragmentAgoraTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_fragment_agora_top_bar is invalid. Received: " + tag);
        }
        // Constant 20 builds PPTFragmentDataBindingImpl.
        case  LAYOUT_AGORALAYOUTAGORAPPT: {
          if ("layout/agora_layout_agora_ppt_0".equals(tag)) {
            return new PPTFragmentDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_layout_agora_ppt is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORALAYOUTAGORATEACHER: {
          if ("layout/agora_layout_agora_teacher_0".equals(tag)) {
            return new AgoraLayoutAgoraTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_layout_agora_teacher is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the lookup, because every one of the 21 constants either
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives several root views at once; a null or empty array gives null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts only the first view's tag is checked; there is no case for any of
    // them here, so a tagged view still gets null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A tag listed in InnerLayoutIdLookup returns its layout's resource id; any other tag,
    // including one without the "_0" suffix, gets null from the map. The ternary turns that null
    // into 0, because unboxing a null Integer would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4, so callers get null for names this
    // module does not define.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are built on every call; the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telveria.ykt.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded on first use: a static nested class is initialized only when first accessed, so these
   * names cost nothing until a lookup needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is "_all", the name for a change to every property; ids 1 to 4 follow in alphabetical
      // order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "isLastVisible");
      sKeys.put(3, "isPositiveVisible");
      sKeys.put(4, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 21 gives a table of 32 buckets with a resize threshold of 24 at the default
     * 0.75 load factor, so the 21 puts never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // The keys are the exact tags that getDataBinder compares against, so each tag here and its
      // case in the switch must stay identical.
      sKeys.put("layout/agora_activity_agora_live_0", R.layout.agora_activity_agora_live);
      sKeys.put("layout/agora_activity_agora_play_back_0", R.layout.agora_activity_agora_play_back);
      sKeys.put("layout/agora_activity_notice_web_0", R.layout.agora_activity_notice_web);
      sKeys.put("layout/agora_dialog_agora_more_0", R.layout.agora_dialog_agora_more);
      sKeys.put("layout/agora_dialog_album_permit_0", R.layout.agora_dialog_album_permit);
      sKeys.put("layout/agora_dialog_answer_0", R.layout.agora_dialog_answer);
      sKeys.put("layout/agora_dialog_answer_result_0", R.layout.agora_dialog_answer_result);
      sKeys.put("layout/agora_dialog_finish_0", R.layout.agora_dialog_finish);
      sKeys.put("layout/agora_dialog_mic_0", R.layout.agora_dialog_mic);
      sKeys.put("layout/agora_dialog_sign_0", R.layout.agora_dialog_sign);
      sKeys.put("layout/agora_dialog_sign_result_0", R.layout.agora_dialog_sign_result);
      sKeys.put("layout/agora_fragment_agora_bottom_bar_0", R.layout.agora_fragment_agora_bottom_bar);
      sKeys.put("layout/agora_fragment_agora_chat_0", R.layout.agora_fragment_agora_chat);
      sKeys.put("layout/agora_fragment_agora_message_send_0", R.layout.agora_fragment_agora_message_send);
      sKeys.put("layout/agora_fragment_agora_notice_0", R.layout.agora_fragment_agora_notice);
      sKeys.put("layout/agora_fragment_agora_question_0", R.layout.agora_fragment_agora_question);
      sKeys.put("layout/agora_fragment_agora_question_send_0", R.layout.agora_fragment_agora_question_send);
      sKeys.put("layout/agora_fragment_agora_student_speakers_0", R.layout.agora_fragment_agora_student_speakers);
      sKeys.put("layout/agora_fragment_agora_top_bar_0", R.layout.agora_fragment_agora_top_bar);
      sKeys.put("layout/agora_layout_agora_ppt_0", R.layout.agora_layout_agora_ppt);
      sKeys.put("layout/agora_layout_agora_teacher_0", R.layout.agora_layout_agora_teacher);
    }
  }
}
