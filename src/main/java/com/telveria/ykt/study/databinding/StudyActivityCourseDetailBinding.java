/*
 * Collects typed references to the 27 required views of the study_activity_course_detail layout,
 * with a ConstraintLayout as the root. inflate builds the tree from that layout and hands its root
 * to bind. bind looks up each id in turn, stops at the first one not found, and otherwise passes
 * every view to the private constructor in one call. The fields are final, so the references never
 * change after binding. A missing view ends bind with a NullPointerException that names the
 * resource, and a view of the wrong type ends it with a ClassCastException.
 */
package com.telveria.ykt.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telveria.ykt.study.R;

/**
 * Only bind calls the private constructor, so every instance holds a non-null reference in each
 * field.
 */
public final class StudyActivityCourseDetailBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactTu;

  @NonNull
  public final ConstraintLayout clCourseCompleteReport;

  @NonNull
  public final ConstraintLayout clCourseWorkbench;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCourseData;

  @NonNull
  public final ImageView ivCourseEvaluation;

  @NonNull
  public final ImageView ivCourseHomework;

  @NonNull
  public final ImageView ivCourseQrcode;

  @NonNull
  public final ImageView ivCourseReport;

  @NonNull
  public final ImageView ivCourseTeHeader;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivReportTime;

  @NonNull
  public final ImageView ivSkip;

  /**
   * The only list view in this layout; it is found and cast to RecyclerView like the other fields.
   */
  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final TextView tvCompleteReport;

  @NonNull
  public final TextView tvCourseData;

  @NonNull
  public final TextView tvCourseEvaluation;

  @NonNull
  public final TextView tvCourseHomework;

  @NonNull
  public final TextView tvCourseQrcode;

  @NonNull
  public final TextView tvCourseReport;

  @NonNull
  public final TextView tvCourseTeName;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCouseTime;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvRightMenu;

  /**
   * Declared as a plain View, so no cast is applied and any view type under this id is accepted.
   */
  @NonNull
  public final View viewBgHeader;

  /**
   * Many parameters share a type (ten ImageViews, eleven TextViews), so the argument order in bind
   * must match this list exactly. Swapping two arguments of the same type still compiles but
   * leaves fields pointing at the wrong views.
   */
  private StudyActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactTu, @NonNull ConstraintLayout clCourseCompleteReport,
      @NonNull ConstraintLayout clCourseWorkbench, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCourseData,
      @NonNull ImageView ivCourseEvaluation, @NonNull ImageView ivCourseHomework,
      @NonNull ImageView ivCourseQrcode, @NonNull ImageView ivCourseReport,
      @NonNull ImageView ivCourseTeHeader, @NonNull ImageView ivReport,
      @NonNull ImageView ivReportTime, @NonNull ImageView ivSkip, @NonNull RecyclerView rvCourse,
      @NonNull TextView tvCompleteReport, @NonNull TextView tvCourseData,
      @NonNull TextView tvCourseEvaluation, @NonNull TextView tvCourseHomework,
      @NonNull TextView tvCourseQrcode, @NonNull TextView tvCourseReport,
      @NonNull TextView tvCourseTeName, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvCouseTime, @NonNull TextView tvReportTime,
      @NonNull TextView tvRightMenu, @NonNull View viewBgHeader) {
    // Each parameter is stored as given, with no checks; bind's null checks are what make the
    // NonNull annotations hold.
    this.rootView = rootView;
    this.clContactTu = clContactTu;
    this.clCourseCompleteReport = clCourseCompleteReport;
    this.clCourseWorkbench = clCourseWorkbench;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.ivCourseData = ivCourseData;
    this.ivCourseEvaluation = ivCourseEvaluation;
    this.ivCourseHomework = ivCourseHomework;
    this.ivCourseQrcode = ivCourseQrcode;
    this.ivCourseReport = ivCourseReport;
    this.ivCourseTeHeader = ivCourseTeHeader;
    this.ivReport = ivReport;
    this.ivReportTime = ivReportTime;
    this.ivSkip = ivSkip;
    this.rvCourse = rvCourse;
    this.tvCompleteReport = tvCompleteReport;
    this.tvCourseData = tvCourseData;
    this.tvCourseEvaluation = tvCourseEvaluation;
    this.tvCourseHomework = tvCourseHomework;
    this.tvCourseQrcode = tvCourseQrcode;
    this.tvCourseReport = tvCourseReport;
    this.tvCourseTeName = tvCourseTeName;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCouseTime = tvCouseTime;
    this.tvReportTime = tvReportTime;
    this.tvRightMenu = tvRightMenu;
    this.viewBgHeader = viewBgHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching, leaving the caller to
    // add getRoot to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachToParent is honoured by the
    // addView below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.study_activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view for the error message.
    int id;
    // The lookups run in a fixed order, and only the first missing view is ever reported. If both
    // iv_back and tv_right_menu are absent, the error names iv_back, because it is checked first
    // and the block is left at once.
    missingId: {
      id = R.id.cl_contact_tu;
      // findViewById searches rootView and every descendant, and returns null when nothing has
      // this id.
      ConstraintLayout clContactTu = (ConstraintLayout) rootView.findViewById(id);
      if (clContactTu == null) {
        break missingId;
      }

      id = R.id.cl_course_complete_report;
      ConstraintLayout clCourseCompleteReport = (ConstraintLayout) rootView.findViewById(id);
      if (clCourseCompleteReport == null) {
        break missingId;
      }

      id = R.id.cl_course_workbench;
      ConstraintLayout clCourseWorkbench = (ConstraintLayout) rootView.findViewById(id);
      if (clCourseWorkbench == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) rootView.findViewById(id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The cast runs before the null check. A view with this id that is not an ImageView throws
      // ClassCastException rather than being reported as missing.
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_course_data;
      ImageView ivCourseData = (ImageView) rootView.findViewById(id);
      if (ivCourseData == null) {
        break missingId;
      }

      id = R.id.iv_course_evaluation;
      ImageView ivCourseEvaluation = (ImageView) rootView.findViewById(id);
      if (ivCourseEvaluation == null) {
        break missingId;
      }

      id = R.id.iv_course_homework;
      ImageView ivCourseHomework = (ImageView) rootView.findViewById(id);
      if (ivCourseHomework == null) {
        break missingId;
      }

      id = R.id.iv_course_qrcode;
      ImageView ivCourseQrcode = (ImageView) rootView.findViewById(id);
      if (ivCourseQrcode == null) {
        break missingId;
      }

      id = R.id.iv_course_report;
      ImageView ivCourseReport = (ImageView) rootView.findViewById(id);
      if (ivCourseReport == null) {
        break missingId;
      }

      id = R.id.iv_course_te_header;
      ImageView ivCourseTeHeader = (ImageView) rootView.findViewById(id);
      if (ivCourseTeHeader == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = (ImageView) rootView.findViewById(id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_report_time;
      ImageView ivReportTime = (ImageView) rootView.findViewById(id);
      if (ivReportTime == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = (ImageView) rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.rv_course;
      // RecyclerView is the type this id must have; another view type here fails at the cast.
      RecyclerView rvCourse = (RecyclerView) rootView.findViewById(id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.tv_complete_report;
      TextView tvCompleteReport = (TextView) rootView.findViewById(id);
      if (tvCompleteReport == null) {
        break missingId;
      }

      id = R.id.tv_course_data;
      TextView tvCourseData = (TextView) rootView.findViewById(id);
      if (tvCourseData == null) {
        break missingId;
      }

      id = R.id.tv_course_evaluation;
      TextView tvCourseEvaluation = (TextView) rootView.findViewById(id);
      if (tvCourseEvaluation == null) {
        break missingId;
      }

      id = R.id.tv_course_homework;
      TextView tvCourseHomework = (TextView) rootView.findViewById(id);
      if (tvCourseHomework == null) {
        break missingId;
      }

      id = R.id.tv_course_qrcode;
      TextView tvCourseQrcode = (TextView) rootView.findViewById(id);
      if (tvCourseQrcode == null) {
        break missingId;
      }

      id = R.id.tv_course_report;
      TextView tvCourseReport = (TextView) rootView.findViewById(id);
      if (tvCourseReport == null) {
        break missingId;
      }

      id = R.id.tv_course_te_name;
      TextView tvCourseTeName = (TextView) rootView.findViewById(id);
      if (tvCourseTeName == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The id is used exactly as the layout names it; renaming it in the layout also changes this
      // lookup and the field name.
      id = R.id.tv_couse_time;
      TextView tvCouseTime = (TextView) rootView.findViewById(id);
      if (tvCouseTime == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = (TextView) rootView.findViewById(id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_right_menu;
      TextView tvRightMenu = (TextView) rootView.findViewById(id);
      if (tvRightMenu == null) {
        break missingId;
      }

      id = R.id.view_bg_header;
      // No cast is applied, so only absence, not type, can stop binding at this step.
      View viewBgHeader = rootView.findViewById(id);
      if (viewBgHeader == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. Casting rootView to ConstraintLayout throws
      // ClassCastException if a different root was bound.
      return new StudyActivityCourseDetailBinding((ConstraintLayout) rootView, clContactTu,
          clCourseCompleteReport, clCourseWorkbench, clToolbar, ivBack, ivCourseData,
          ivCourseEvaluation, ivCourseHomework, ivCourseQrcode, ivCourseReport, ivCourseTeHeader,
          ivReport, ivReportTime, ivSkip, rvCourse, tvCompleteReport, tvCourseData,
          tvCourseEvaluation, tvCourseHomework, tvCourseQrcode, tvCourseReport, tvCourseTeName,
          tvCourseTitle, tvCouseTime, tvReportTime, tvRightMenu, viewBgHeader);
    }
    // getResourceName maps the stored int id back to its full resource name for the message. For
    // example, a missing tv_course_title yields a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
