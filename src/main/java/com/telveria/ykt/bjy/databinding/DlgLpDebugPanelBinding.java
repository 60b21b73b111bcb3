/*
 * Holds direct references to the views of the dlg_lp_debug_panel layout, so callers can read and
 * set them without searching the tree again. Both inflate methods end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up twenty-five child views by id
 * in a fixed order. If any is absent it throws a NullPointerException naming the first one it
 * could not find. Otherwise it hands every view to the private constructor, and the fields then
 * stay fixed for the object's lifetime.
 */
package com.telveria.ykt.bjy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.bjy.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot alone. Every
 * public field is final and is set once, from views that bind has already found.
 */
public final class DlgLpDebugPanelBinding implements ViewBinding {
  /**
   * This is the very view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first of five RadioButtons with aec_ ids. bind looks these up before any other
   * view, so a missing aec_aec is the one reported even when later views are missing too.
   */
  @NonNull
  public final RadioButton aecAec;

  @NonNull
  public final RadioButton aecAecm;

  @NonNull
  public final RadioButton aecConference;

  @NonNull
  public final RadioButton aecDefault;

  @NonNull
  public final RadioButton aecUnchanged;

  /**
   * The five aecm_ RadioButtons are looked up right after the aec_ group.
   */
  @NonNull
  public final RadioButton aecmEarPiece;

  @NonNull
  public final RadioButton aecmLoudEarPiece;

  @NonNull
  public final RadioButton aecmLoudSpeakerPhone;

  @NonNull
  public final RadioButton aecmQuietOrHeadset;

  @NonNull
  public final RadioButton aecmSpeakerPhone;

  /**
   * The eight audio_source_ RadioButtons come next in bind's lookup order.
   */
  @NonNull
  public final RadioButton audioSourceCamcorder;

  @NonNull
  public final RadioButton audioSourceCommunication;

  @NonNull
  public final RadioButton audioSourceDefault;

  @NonNull
  public final RadioButton audioSourceDownlink;

  @NonNull
  public final RadioButton audioSourceMic;

  @NonNull
  public final RadioButton audioSourceRecognition;

  @NonNull
  public final RadioButton audioSourceUplink;

  @NonNull
  public final RadioButton audioSourceVoiceCall;

  /**
   * The communication_off and communication_on buttons are looked up just before the EditText.
   */
  @NonNull
  public final RadioButton communicationOff;

  @NonNull
  public final RadioButton communicationOn;

  /**
   * Bound to et_debug_aec_delay; the text is whatever the user typed, and nothing in this class
   * parses or checks it.
   */
  @NonNull
  public final EditText debugAecDelay;

  /**
   * The four RadioGroups are looked up last. Their ids carry an rg_lp_debug_mode_ prefix that the
   * field names drop.
   */
  @NonNull
  public final RadioGroup modeAec;

  @NonNull
  public final RadioGroup modeAecm;

  @NonNull
  public final RadioGroup modeAudioSource;

  @NonNull
  public final RadioGroup modeIsCommunication;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private DlgLpDebugPanelBinding(@NonNull LinearLayout rootView, @NonNull RadioButton aecAec,
      @NonNull RadioButton aecAecm, @NonNull RadioButton aecConference,
      @NonNull RadioButton aecDefault, @NonNull RadioButton aecUnchanged,
      @NonNull RadioButton aecmEarPiece, @NonNull RadioButton aecmLoudEarPiece,
      @NonNull RadioButton aecmLoudSpeakerPhone, @NonNull RadioButton aecmQuietOrHeadset,
      @NonNull RadioButton aecmSpeakerPhone, @NonNull RadioButton audioSourceCamcorder,
      @NonNull RadioButton audioSourceCommunication, @NonNull RadioButton audioSourceDefault,
      @NonNull RadioButton audioSourceDownlink, @NonNull RadioButton audioSourceMic,
      @NonNull RadioButton audioSourceRecognition, @NonNull RadioButton audioSourceUplink,
      @NonNull RadioButton audioSourceVoiceCall, @NonNull RadioButton communicationOff,
      @NonNull RadioButton communicationOn, @NonNull EditText debugAecDelay,
      @NonNull RadioGroup modeAec, @NonNull RadioGroup modeAecm,
      @NonNull RadioGroup modeAudioSource, @NonNull RadioGroup modeIsCommunication) {
    this.rootView = rootView;
    this.aecAec = aecAec;
    this.aecAecm = aecAecm;
    this.aecConference = aecConference;
    this.aecDefault = aecDefault;
    this.aecUnchanged = aecUnchanged;
    this.aecmEarPiece = aecmEarPiece;
    this.aecmLoudEarPiece = aecmLoudEarPiece;
    this.aecmLoudSpeakerPhone = aecmLoudSpeakerPhone;
    this.aecmQuietOrHeadset = aecmQuietOrHeadset;
    this.aecmSpeakerPhone = aecmSpeakerPhone;
    this.audioSourceCamcorder = audioSourceCamcorder;
    this.audioSourceCommunication = audioSourceCommunication;
    this.audioSourceDefault = audioSourceDefault;
    this.audioSourceDownlink = audioSourceDownlink;
    this.audioSourceMic = audioSourceMic;
    this.audioSourceRecognition = audioSourceRecognition;
    this.audioSourceUplink = audioSourceUplink;
    this.audioSourceVoiceCall = audioSourceVoiceCall;
    this.communicationOff = communicationOff;
    this.communicationOn = communicationOn;
    this.debugAecDelay = debugAecDelay;
    this.modeAec = modeAec;
    this.modeAecm = modeAecm;
    this.modeAudioSource = modeAudioSource;
    this.modeIsCommunication = modeIsCommunication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the returned view is attached nowhere.
   */
  @NonNull
  public static DlgLpDebugPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLpDebugPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. The parent is still used to build the root's
    // LayoutParams, and attaching separately keeps the returned root as the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.dlg_lp_debug_panel, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a layout missing a view throws only once its root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DlgLpDebugPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every failed lookup breaks out with id still holding the id just searched. The success path
    // returns from inside the block, so only a failure reaches the code after it.
    missingId: {
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the view found under that id has another class.
      id = R.id.aec_aec;
      RadioButton aecAec = (RadioButton) rootView.findViewById(id);
      if (aecAec == null) {
        break missingId;
      }

      // For example, if aec_aec is found but aec_aecm is not, the break leaves id equal to
      // R.id.aec_aecm. The remaining twenty-three lookups are skipped, and the message names
      // aec_aecm.
      id = R.id.aec_aecm;
      RadioButton aecAecm = (RadioButton) rootView.findViewById(id);
      if (aecAecm == null) {
        break missingId;
      }

      id = R.id.aec_conference;
      RadioButton aecConference = (RadioButton) rootView.findViewById(id);
      if (aecConference == null) {
        break missingId;
      }

      id = R.id.aec_default;
      RadioButton aecDefault = (RadioButton) rootView.findViewById(id);
      if (aecDefault == null) {
        break missingId;
      }

      id = R.id.aec_unchanged;
      RadioButton aecUnchanged = (RadioButton) rootView.findViewById(id);
      if (aecUnchanged == null) {
        break missingId;
      }

      id = R.id.aecm_ear_piece;
      RadioButton aecmEarPiece = (RadioButton) rootView.findViewById(id);
      if (aecmEarPiece == null) {
        break missingId;
      }

      id = R.id.aecm_loud_ear_piece;
      RadioButton aecmLoudEarPiece = (RadioButton) rootView.findViewById(id);
      if (aecmLoudEarPiece == null) {
        break missingId;
      }

      id = R.id.aecm_loud_speaker_phone;
      RadioButton aecmLoudSpeakerPhone = (RadioButton) rootView.findViewById(id);
      if (aecmLoudSpeakerPhone == null) {
        break missingId;
      }

      id = R.id.aecm_quiet_or_headset;
      RadioButton aecmQuietOrHeadset = (RadioButton) rootView.findViewById(id);
      if (aecmQuietOrHeadset == null) {
        break missingId;
      }

      id = R.id.aecm_speaker_phone;
      RadioButton aecmSpeakerPhone = (RadioButton) rootView.findViewById(id);
      if (aecmSpeakerPhone == null) {
        break missingId;
      }

      id = R.id.audio_source_camcorder;
      RadioButton audioSourceCamcorder = (RadioButton) rootView.findViewById(id);
      if (audioSourceCamcorder == null) {
        break missingId;
      }

      id = R.id.audio_source_communication;
      RadioButton audioSourceCommunication = (RadioButton) rootView.findViewById(id);
      if (audioSourceCommunication == null) {
        break missingId;
      }

      id = R.id.audio_source_default;
      RadioButton audioSourceDefault = (RadioButton) rootView.findViewById(id);
      if (audioSourceDefault == null) {
        break missingId;
      }

      id = R.id.audio_source_downlink;
      RadioButton audioSourceDownlink = (RadioButton) rootView.findViewById(id);
      if (audioSourceDownlink == null) {
        break missingId;
      }

      id = R.id.audio_source_mic;
      RadioButton audioSourceMic = (RadioButton) rootView.findViewById(id);
      if (audioSourceMic == null) {
        break missingId;
      }

      id = R.id.audio_source_recognition;
      RadioButton audioSourceRecognition = (RadioButton) rootView.findViewById(id);
      if (audioSourceRecognition == null) {
        break missingId;
      }

      id = R.id.audio_source_uplink;
      RadioButton audioSourceUplink = (RadioButton) rootView.findViewById(id);
      if (audioSourceUplink == null) {
        break missingId;
      }

      id = R.id.audio_source_voice_call;
      RadioButton audioSourceVoiceCall = (RadioButton) rootView.findViewById(id);
      if (audioSourceVoiceCall == null) {
        break missingId;
      }

      id = R.id.communication_off;
      RadioButton communicationOff = (RadioButton) rootView.findViewById(id);
      if (communicationOff == null) {
        break missingId;
      }

      id = R.id.communication_on;
      RadioButton communicationOn = (RadioButton) rootView.findViewById(id);
      if (communicationOn == null) {
        break missingId;
      }

      // Unlike its neighbours this lookup expects an EditText, so the view under
      // et_debug_aec_delay must be one.
      id = R.id.et_debug_aec_delay;
      EditText debugAecDelay = (EditText) rootView.findViewById(id);
      if (debugAecDelay == null) {
        break missingId;
      }

      id = R.id.rg_lp_debug_mode_aec;
      RadioGroup modeAec = (RadioGroup) rootView.findViewById(id);
      if (modeAec == null) {
        break missingId;
      }

      id = R.id.rg_lp_debug_mode_aecm;
      RadioGroup modeAecm = (RadioGroup) rootView.findViewById(id);
      if (modeAecm == null) {
        break missingId;
      }

      id = R.id.rg_lp_debug_mode_audio_source;
      RadioGroup modeAudioSource = (RadioGroup) rootView.findViewById(id);
      if (modeAudioSource == null) {
        break missingId;
      }

      id = R.id.rg_lp_debug_mode_is_communication;
      RadioGroup modeIsCommunication = (RadioGroup) rootView.findViewById(id);
      if (modeIsCommunication == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found. A root of another class
      // therefore fails with ClassCastException rather than the missing-view message.
      return new DlgLpDebugPanelBinding((LinearLayout) rootView, aecAec, aecAecm, aecConference,
          aecDefault, aecUnchanged, aecmEarPiece, aecmLoudEarPiece, aecmLoudSpeakerPhone,
          aecmQuietOrHeadset, aecmSpeakerPhone, audioSourceCamcorder, audioSourceCommunication,
          audioSourceDefault, audioSourceDownlink, audioSourceMic, audioSourceRecognition,
          audioSourceUplink, audioSourceVoiceCall, communicationOff, communicationOn, debugAecDelay,
          modeAec, modeAecm, modeAudioSource, modeIsCommunication);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message points to
    // one exact resource. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, not as a null
    // field, so the fields can be used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
