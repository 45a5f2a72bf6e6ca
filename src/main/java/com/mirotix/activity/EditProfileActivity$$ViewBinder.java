/*
 * Connects the views of an inflated profile-editing layout to the fields of an
 * EditProfileActivity, sends clicks to the activity's handler methods, and undoes both on request.
 * bind walks the layout ids in a fixed order. It looks each view up through the Finder, casts it
 * into the matching target field and, for clickable views, attaches a debouncing listener that
 * calls back into the target. Every view that gets a listener is also recorded in the
 * InnerUnbinder that bind returns. Calling unbind on that object once nulls the target's fields
 * and detaches those listeners; a second call throws.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.eralp.circleprogressview.CircleProgressView;
import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's ViewBinder contract for EditProfileActivity and its subclasses,
 * touching only members reachable through that type. The class keeps no state of its own, so one
 * instance can bind several targets, and each target gets its own InnerUnbinder from
 * createUnbinder.
 */
public class EditProfileActivity$$ViewBinder<T extends com.mirotix.activity.EditProfileActivity> implements ViewBinder<T> {
  /**
   * Fills the target's view fields from source, whose kind depends on the Finder passed in.
   * Optional lookups run first and leave a field null when the id is absent. The ten arrow images
   * further down use required lookups, so a missing one throws out of bind after the earlier
   * fields and listeners are already in place, and no unbinder is returned. target is final
   * because the anonymous click listeners capture it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created up front so each listener-bearing view can be recorded on it as soon as its listener
    // is attached; going through createUnbinder lets a subclass supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every lookup; each lookup overwrites it, and the null checks below test the view
    // from the immediately preceding lookup, so a lookup must stay directly above the check that
    // follows it.
    View view;
    // The null third argument is the description only required lookups use; an optional lookup
    // returns null for an id not present in the layout instead of failing, so layouts lacking some
    // ids still bind.
    view = finder.findOptionalView(source, R.id.spinner_title, null);
    // castView checks the found view against the field's declared type and reports a mismatch
    // using the id and the quoted field description; a null view stays null, leaving the field
    // empty.
    target.spinnerTitle = finder.castView(view, R.id.spinner_title, "field 'spinnerTitle'");
    view = finder.findOptionalView(source, R.id.edt_first_name, null);
    target.edtFirstName = finder.castView(view, R.id.edt_first_name, "field 'edtFirstName'");
    view = finder.findOptionalView(source, R.id.edt_last_name, null);
    target.edtLastName = finder.castView(view, R.id.edt_last_name, "field 'edtLastName'");
    view = finder.findOptionalView(source, R.id.edt_email_id, null);
    target.edtEmailId = finder.castView(view, R.id.edt_email_id, "field 'edtEmailId'");
    view = finder.findOptionalView(source, R.id.edt_alt_email_id, null);
    target.edtAltEmailId = finder.castView(view, R.id.edt_alt_email_id, "field 'edtAltEmailId'");
    view = finder.findOptionalView(source, R.id.edt_company, null);
    target.edtCompany = finder.castView(view, R.id.edt_company, "field 'edtCompany'");
    view = finder.findOptionalView(source, R.id.edt_dob, null);
    target.edtDob = finder.castView(view, R.id.edt_dob, "field 'edtDob'");
    view = finder.findOptionalView(source, R.id.edt_designation, null);
    target.edtDesignation = finder.castView(view, R.id.edt_designation, "field 'edtDesignation'");
    view = finder.findOptionalView(source, R.id.edt_other_interests, null);
    target.edtOtherInterests = finder.castView(view, R.id.edt_other_interests, "field 'edtOtherInterests'");
    // The id here is lin_other_interest while the field is linOtherInterests; ids and field names
    // do not always match in this file, so trace a layout view by its id rather than by the field
    // name.
    view = finder.findOptionalView(source, R.id.lin_other_interest, null);
    target.linOtherInterests = finder.castView(view, R.id.lin_other_interest, "field 'linOtherInterests'");
    view = finder.findOptionalView(source, R.id.auto_complete_level, null);
    target.autoCompleteLevel = finder.castView(view, R.id.auto_complete_level, "field 'autoCompleteLevel'");
    view = finder.findOptionalView(source, R.id.auto_complete_function, null);
    target.autoCompleteFunction = finder.castView(view, R.id.auto_complete_function, "field 'autoCompleteFunction'");
    view = finder.findOptionalView(source, R.id.edt_doj, null);
    target.edtDoj = finder.castView(view, R.id.edt_doj, "field 'edtDoj'");
    view = finder.findOptionalView(source, R.id.edt_doj_group, null);
    target.edtDojGroup = finder.castView(view, R.id.edt_doj_group, "field 'edtDojGroup'");
    view = finder.findOptionalView(source, R.id.edt_address, null);
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findOptionalView(source, R.id.auto_complete_country, null);
    target.autoCompleteCountry = finder.castView(view, R.id.auto_complete_country, "field 'autoCompleteCountry'");
    view = finder.findOptionalView(source, R.id.auto_complete_state, null);
    target.autoCompleteState = finder.castView(view, R.id.auto_complete_state, "field 'autoCompleteState'");
    view = finder.findOptionalView(source, R.id.auto_complete_city, null);
    target.autoCompleteCity = finder.castView(view, R.id.auto_complete_city, "field 'autoCompleteCity'");
    view = finder.findOptionalView(source, R.id.auto_complete_interests, null);
    target.autoCompleteInterests = finder.castView(view, R.id.auto_complete_interests, "field 'autoCompleteInterests'");
    view = finder.findOptionalView(source, R.id.edt_pin_code, null);
    target.edtPinCode = finder.castView(view, R.id.edt_pin_code, "field 'edtPinCode'");
    view = finder.findOptionalView(source, R.id.spinner_telephone, null);
    target.spinnerTelephone = finder.castView(view, R.id.spinner_telephone, "field 'spinnerTelephone'");
    view = finder.findOptionalView(source, R.id.edt_telephone, null);
    target.edtTelephone = finder.castView(view, R.id.edt_telephone, "field 'edtTelephone'");
    view = finder.findOptionalView(source, R.id.spinner_mobile, null);
    target.spinnerMobile = finder.castView(view, R.id.spinner_mobile, "field 'spinnerMobile'");
    view = finder.findOptionalView(source, R.id.edt_mobile, null);
    target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = finder.findOptionalView(source, R.id.auto_complete_skills, null);
    target.autoCompleteSkills = finder.castView(view, R.id.auto_complete_skills, "field 'autoCompleteSkills'");
    view = finder.findOptionalView(source, R.id.edt_other_skills, null);
    target.edtOtherSkills = finder.castView(view, R.id.edt_other_skills, "field 'edtOtherSkills'");
    view = finder.findOptionalView(source, R.id.lin_other_skills, null);
    target.linOtherSkills = finder.castView(view, R.id.lin_other_skills, "field 'linOtherSkills'");
    view = finder.findOptionalView(source, R.id.txt_previous_company, null);
    target.txtPreviousCompany = finder.castView(view, R.id.txt_previous_company, "field 'txtPreviousCompany'");
    view = finder.findOptionalView(source, R.id.img_prev_edit, null);
    target.imgPrevEdit = finder.castView(view, R.id.img_prev_edit, "field 'imgPrevEdit'");
    view = finder.findOptionalView(source, R.id.img_prev_close, null);
    target.imgPrevClose = finder.castView(view, R.id.img_prev_close, "field 'imgPrevClose'");
    view = finder.findOptionalView(source, R.id.auto_complete_company_prev, null);
    target.autoCompleteCompanyPrev = finder.castView(view, R.id.auto_complete_company_prev, "field 'autoCompleteCompanyPrev'");
    view = finder.findOptionalView(source, R.id.edt_designation_prev, null);
    target.edtDesignationPrev = finder.castView(view, R.id.edt_designation_prev, "field 'edtDesignationPrev'");
    view = finder.findOptionalView(source, R.id.edt_from_date_prev, null);
    target.edtFromDatePrev = finder.castView(view, R.id.edt_from_date_prev, "field 'edtFromDatePrev'");
    view = finder.findOptionalView(source, R.id.edt_to_date_prev, null);
    target.edtToDatePrev = finder.castView(view, R.id.edt_to_date_prev, "field 'edtToDatePrev'");
    view = finder.findOptionalView(source, R.id.auto_complete_function_prev, null);
    target.autoCompleteFunctionPrev = finder.castView(view, R.id.auto_complete_function_prev, "field 'autoCompleteFunctionPrev'");
    view = finder.findOptionalView(source, R.id.lin_other_function, null);
    target.linOtherFunction = finder.castView(view, R.id.lin_other_function, "field 'linOtherFunction'");
    view = finder.findOptionalView(source, R.id.lin_other_city, null);
    target.linOtherCity = finder.castView(view, R.id.lin_other_city, "field 'linOtherCity'");
    view = finder.findOptionalView(source, R.id.lin_prev_other_function, null);
    target.linPrevOtherFunction = finder.castView(view, R.id.lin_prev_other_function, "field 'linPrevOtherFunction'");
    view = finder.findOptionalView(source, R.id.edt_other_function, null);
    target.edtOtherFunction = finder.castView(view, R.id.edt_other_function, "field 'edtOtherFunction'");
    view = finder.findOptionalView(source, R.id.edt_other_city, null);
    target.edtOtherCity = finder.castView(view, R.id.edt_other_city, "field 'edtOtherCity'");
    view = finder.findOptionalView(source, R.id.edt_prev_other_function, null);
    target.edtPrevOtherFunction = finder.castView(view, R.id.edt_prev_other_function, "field 'edtPrevOtherFunction'");
    view = finder.findOptionalView(source, R.id.auto_complete_qualification, null);
    target.autoCompleteQualification = finder.castView(view, R.id.auto_complete_qualification, "field 'autoCompleteQualification'");
    view = finder.findOptionalView(source, R.id.lin_other_qualification, null);
    target.linOtherQualification = finder.castView(view, R.id.lin_other_qualification, "field 'linOtherQualification'");
    view = finder.findOptionalView(source, R.id.edt_other_qualification, null);
    target.edtOtherQualification = finder.castView(view, R.id.edt_other_qualification, "field 'edtOtherQualification'");
    view = finder.findOptionalView(source, R.id.edt_major, null);
    target.edtMajor = finder.castView(view, R.id.edt_major, "field 'edtMajor'");
    view = finder.findOptionalView(source, R.id.edt_institute, null);
    target.edtInstitute = finder.castView(view, R.id.edt_institute, "field 'edtInstitute'");
    view = finder.findOptionalView(source, R.id.edt_yog, null);
    target.edtYog = finder.castView(view, R.id.edt_yog, "field 'edtYog'");
    view = finder.findOptionalView(source, R.id.img_custom_theme, null);
    target.imgCustomTheme = finder.castView(view, R.id.img_custom_theme, "field 'imgCustomTheme'");
    view = finder.findOptionalView(source, R.id.txt_personal, null);
    target.txtPersonal = finder.castView(view, R.id.txt_personal, "field 'txtPersonal'");
    view = finder.findOptionalView(source, R.id.txt_professional, null);
    target.txtProfessional = finder.castView(view, R.id.txt_professional, "field 'txtProfessional'");
    view = finder.findOptionalView(source, R.id.txt_educational, null);
    target.txtEducational = finder.castView(view, R.id.txt_educational, "field 'txtEducational'");
    view = finder.findOptionalView(source, R.id.txt_activities, null);
    target.txtActivities = finder.castView(view, R.id.txt_activities, "field 'txtActivities'");
    view = finder.findOptionalView(source, R.id.txt_subscription, null);
    target.txtSubscription = finder.castView(view, R.id.txt_subscription, "field 'txtSubscription'");
    view = finder.findOptionalView(source, R.id.img_add_education, null);
    target.imgAddEducation = finder.castView(view, R.id.img_add_education, "field 'imgAddEducation'");
    view = finder.findOptionalView(source, R.id.img_add_prev_company, null);
    target.imgAddPrevCompany = finder.castView(view, R.id.img_add_prev_company, "field 'imgAddPrevCompany'");
    view = finder.findOptionalView(source, R.id.img_edit_personal, null);
    target.imgEditPersonal = finder.castView(view, R.id.img_edit_personal, "field 'imgEditPersonal'");
    // Only a view that was actually found gets a listener and is recorded in the unbinder; when
    // the id is missing the field stays null and unbind skips this view.
    if (view != null) {
      // Stored apart from target.imgEditPersonal so teardown clears the listener from the exact
      // view it was set on, even if the activity reassigns or nulls its own field before unbind
      // runs.
      unbinder.imgEditPersonalView = view;
      // ButterKnife's DebouncingOnClickListener ignores clicks while a re-enable it has posted is
      // still pending, so a rapid double tap reaches the handler once; the subclass supplies only
      // doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view p0 is not passed on, so the target method takes no arguments; only
          // the imgColor handler further down receives the view.
          target.setImgEditPersonal();
        }
      });
    }
    // Same steps as the personal edit icon: assign the field first, then attach and record a
    // listener only if the view exists.
    view = finder.findOptionalView(source, R.id.img_edit_professional, null);
    target.imgEditProfessional = finder.castView(view, R.id.img_edit_professional, "field 'imgEditProfessional'");
    if (view != null) {
      unbinder.imgEditProfessionalView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setImgEditProfessional();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.img_edit_subscription, null);
    target.imgEditSubscription = finder.castView(view, R.id.img_edit_subscription, "field 'imgEditSubscription'");
    if (view != null) {
      unbinder.imgEditSubscriptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setImgEditSubscription();
        }
      });
    }
    // The rel_*_info header rows get handlers of their own, separate from the img_edit_* icons, so
    // tapping a section's row and tapping its edit icon call different target methods.
    view = finder.findOptionalView(source, R.id.rel_personal_info, null);
    target.relPersonalInfo = finder.castView(view, R.id.rel_personal_info, "field 'relPersonalInfo'");
    if (view != null) {
      unbinder.relPersonalInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRelPersonalInfo();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.rel_professional_info, null);
    target.relProfessionalInfo = finder.castView(view, R.id.rel_professional_info, "field 'relProfessionalInfo'");
    if (view != null) {
      unbinder.relProfessionalInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRelProfessionalInfo();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.rel_educational_info, null);
    target.relEducationalInfo = finder.castView(view, R.id.rel_educational_info, "field 'relEducationalInfo'");
    if (view != null) {
      unbinder.relEducationalInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRelEducationalInfo();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.rel_subscription_info, null);
    target.relSubscriptionInfo = finder.castView(view, R.id.rel_subscription_info, "field 'relSubscriptionInfo'");
    if (view != null) {
      unbinder.relSubscriptionInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRelSubscriptionInfo();
        }
      });
    }
    // The section containers below get no listeners, so none of them is recorded in the unbinder
    // and unbind only nulls their fields.
    view = finder.findOptionalView(source, R.id.lin_personal, null);
    target.linPersonal = finder.castView(view, R.id.lin_personal, "field 'linPersonal'");
    view = finder.findOptionalView(source, R.id.lin_professional, null);
    target.linProfessional = finder.castView(view, R.id.lin_professional, "field 'linProfessional'");
    view = finder.findOptionalView(source, R.id.lin_educational, null);
    target.linEducational = finder.castView(view, R.id.lin_educational, "field 'linEducational'");
    view = finder.findOptionalView(source, R.id.lin_subscriptions, null);
    target.linSubscriptions = finder.castView(view, R.id.lin_subscriptions, "field 'linSubscriptions'");
    // lin_include_personal is bound into linEditPersonal, and the include ids for activities,
    // professional and subscription follow the same pattern with differently named fields.
    view = finder.findOptionalView(source, R.id.lin_include_personal, null);
    target.linEditPersonal = finder.castView(view, R.id.lin_include_personal, "field 'linEditPersonal'");
    view = finder.findOptionalView(source, R.id.lin_include_activities, null);
    target.linActivities = finder.castView(view, R.id.lin_include_activities, "field 'linActivities'");
    view = finder.findOptionalView(source, R.id.lin_include_professional, null);
    target.linEditProfessional = finder.castView(view, R.id.lin_include_professional, "field 'linEditProfessional'");
    view = finder.findOptionalView(source, R.id.lin_previous_company, null);
    target.linPreviousCompany = finder.castView(view, R.id.lin_previous_company, "field 'linPreviousCompany'");
    view = finder.findOptionalView(source, R.id.lin_previous_company_child, null);
    target.linPreviousCompanyChild = finder.castView(view, R.id.lin_previous_company_child, "field 'linPreviousCompanyChild'");
    view = finder.findOptionalView(source, R.id.lin_edit_prev, null);
    target.linEditPrevious = finder.castView(view, R.id.lin_edit_prev, "field 'linEditPrevious'");
    view = finder.findOptionalView(source, R.id.lin_subs_list, null);
    target.linSubsList = finder.castView(view, R.id.lin_subs_list, "field 'linSubsList'");
    view = finder.findOptionalView(source, R.id.lin_edit_subs, null);
    target.linEditSubscription = finder.castView(view, R.id.lin_edit_subs, "field 'linEditSubscription'");
    view = finder.findOptionalView(source, R.id.lin_include_subscription, null);
    target.linEditSubscriptionP = finder.castView(view, R.id.lin_include_subscription, "field 'linEditSubscriptionP'");
    view = finder.findOptionalView(source, R.id.lin_list_interests, null);
    target.linListInterests = finder.castView(view, R.id.lin_list_interests, "field 'linListInterests'");
    view = finder.findOptionalView(source, R.id.lin_list_skills, null);
    target.linListSkills = finder.castView(view, R.id.lin_list_skills, "field 'linListSkills'");
    // lin_btn_add_edu is the clickable control, and lin_add_education is a separate container
    // bound plainly after it; only the first is recorded in the unbinder.
    view = finder.findOptionalView(source, R.id.lin_btn_add_edu, null);
    target.linBtnAddEducation = finder.castView(view, R.id.lin_btn_add_edu, "field 'linBtnAddEducation'");
    if (view != null) {
      unbinder.linBtnAddEducationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setLinBtnAddEducation();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.lin_add_education, null);
    target.linAddEducation = finder.castView(view, R.id.lin_add_education, "field 'linAddEducation'");
    // Mirrors the education add button: the clickable lin_btn_add_prev is recorded, and the
    // lin_add_prev container that follows is not.
    view = finder.findOptionalView(source, R.id.lin_btn_add_prev, null);
    target.linBtnAddPrev = finder.castView(view, R.id.lin_btn_add_prev, "field 'linBtnAddPrev'");
    if (view != null) {
      unbinder.linBtnAddPrevView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setLinBtnAddPrev();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.lin_add_prev, null);
    target.linAddPrev = finder.castView(view, R.id.lin_add_prev, "field 'linAddPrev'");
    view = finder.findOptionalView(source, R.id.txt_subscription_msg, null);
    target.txtSubscriptionMsg = finder.castView(view, R.id.txt_subscription_msg, "field 'txtSubscriptionMsg'");
    view = finder.findOptionalView(source, R.id.img_profile_pic, null);
    target.imgProfilePic = finder.castView(view, R.id.img_profile_pic, "field 'imgProfilePic'");
    // The handler method shares the name imgCamera with the field, which Java allows because
    // fields and methods are looked up separately; the call below invokes the method.
    view = finder.findOptionalView(source, R.id.img_camera, null);
    target.imgCamera = finder.castView(view, R.id.img_camera, "field 'imgCamera'");
    if (view != null) {
      unbinder.imgCameraView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgCamera();
        }
      });
    }
    // img_camera_2 is bound without a click handler, so unlike img_camera it never appears among
    // the unbinder's recorded views.
    view = finder.findOptionalView(source, R.id.img_camera_2, null);
    target.imgCamera_2 = finder.castView(view, R.id.img_camera_2, "field 'imgCamera_2'");
    view = finder.findOptionalView(source, R.id.txt_name, null);
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    view = finder.findOptionalView(source, R.id.edt_designation_header, null);
    target.edtDesignationHeader = finder.castView(view, R.id.edt_designation_header, "field 'edtDesignationHeader'");
    view = finder.findOptionalView(source, R.id.lin_update_designation, null);
    target.linUpdateDesignation = finder.castView(view, R.id.lin_update_designation, "field 'linUpdateDesignation'");
    view = finder.findOptionalView(source, R.id.edt_about_header, null);
    target.edtAboutHeader = finder.castView(view, R.id.edt_about_header, "field 'edtAboutHeader'");
    view = finder.findOptionalView(source, R.id.lin_update_about, null);
    target.linUpdateAbout = finder.castView(view, R.id.lin_update_about, "field 'linUpdateAbout'");
    view = finder.findOptionalView(source, R.id.circle_progress_view, null);
    target.circleProgressView = finder.castView(view, R.id.circle_progress_view, "field 'circleProgressView'");
    // bg_semicircle goes straight into a plain View field with no castView step, so a view of any
    // type with this id is accepted and there is no type check.
    view = finder.findOptionalView(source, R.id.bg_semicircle, null);
    target.semicircle = view;
    // findRequiredView throws when the id is absent, naming the field with the quoted text. These
    // ten arrow images are the only required bindings here, so a layout lacking any of them cannot
    // be bound by this class.
    view = finder.findRequiredView(source, R.id.img_arrow_personal, "field 'imgArrowPersonal'");
    target.imgArrowPersonal = finder.castView(view, R.id.img_arrow_personal, "field 'imgArrowPersonal'");
    view = finder.findRequiredView(source, R.id.img_arrow_personal_up, "field 'imgArrowPersonalUp'");
    target.imgArrowPersonalUp = finder.castView(view, R.id.img_arrow_personal_up, "field 'imgArrowPersonalUp'");
    view = finder.findRequiredView(source, R.id.img_arrow_professional, "field 'imgArrowProfessional'");
    target.imgArrowProfessional = finder.castView(view, R.id.img_arrow_professional, "field 'imgArrowProfessional'");
    view = finder.findRequiredView(source, R.id.img_arrow_professional_up, "field 'imgArrowProfessionalUp'");
    target.imgArrowProfessionalUp = finder.castView(view, R.id.img_arrow_professional_up, "field 'imgArrowProfessionalUp'");
    view = finder.findRequiredView(source, R.id.img_arrow_educational, "field 'imgArrowEducational'");
    target.imgArrowEducational = finder.castView(view, R.id.img_arrow_educational, "field 'imgArrowEducational'");
    view = finder.findRequiredView(source, R.id.img_arrow_activities, "field 'imgArrowActivities'");
    target.imgArrowActivities = finder.castView(view, R.id.img_arrow_activities, "field 'imgArrowActivities'");
    view = finder.findRequiredView(source, R.id.img_arrow_subscription, "field 'imgArrowSubscription'");
    target.imgArrowSubscription = finder.castView(view, R.id.img_arrow_subscription, "field 'imgArrowSubscription'");
    view = finder.findRequiredView(source, R.id.img_arrow_subscription_up, "field 'imgArrowSubscriptionUp'");
    target.imgArrowSubscriptionUp = finder.castView(view, R.id.img_arrow_subscription_up, "field 'imgArrowSubscriptionUp'");
    view = finder.findRequiredView(source, R.id.img_arrow_educational_up, "field 'imgArrowEducationalUp'");
    target.imgArrowEducationalUp = finder.castView(view, R.id.img_arrow_educational_up, "field 'imgArrowEducationalUp'");
    view = finder.findRequiredView(source, R.id.img_arrow_activities_up, "field 'imgArrowActivitiesUp'");
    target.imgArrowActivitiesUp = finder.castView(view, R.id.img_arrow_activities_up, "field 'imgArrowActivitiesUp'");
    // From here on the clickable views have no field on the target; the unbinder holds the only
    // reference this binding keeps to each, and that is what lets unbind later detach their
    // listeners.
    view = finder.findOptionalView(source, R.id.img_edit_designation, null);
    if (view != null) {
      unbinder.imgEditDesignationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgEditDesignation();
        }
      });
    }
    // The id and the unbinder field spell designtn while the target method is
    // btnUpdateDesignation; the cancel ids below are spelled cancle. Match these by id when
    // editing the layout.
    view = finder.findOptionalView(source, R.id.btn_update_designtn, null);
    if (view != null) {
      unbinder.btnUpdateDesigntnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnUpdateDesignation();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_cancle_designtn, null);
    if (view != null) {
      unbinder.btnCancleDesigntnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnCancelDesignation();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.img_edit_about, null);
    if (view != null) {
      unbinder.imgEditAboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgEditAbout();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_update_about, null);
    if (view != null) {
      unbinder.btnUpdateAboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnUpdateAbout();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_cancle_about, null);
    if (view != null) {
      unbinder.btnCancleAboutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnCancelAbout();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txt_change_pass, null);
    if (view != null) {
      unbinder.txtChangePassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.txtChangePass();
        }
      });
    }
    // The image-colour control is the one click binding here whose handler receives the clicked
    // view.
    view = finder.findOptionalView(source, R.id.img_color, null);
    if (view != null) {
      unbinder.imgColorView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // castParam casts p0 to ImageView before the call; the listener name, target method name
          // and parameter positions are used only to build the error message if the cast fails.
          target.imgColor(
            finder.<ImageView>castParam(p0, "doClick", 0, "imgColor", 0));
        }
      });
    }
    // The notification icon follows the same optional-lookup, record-then-listen steps as the
    // other unfielded controls.
    view = finder.findOptionalView(source, R.id.img_notification, null);
    if (view != null) {
      unbinder.imgNotificationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgNotification();
        }
      });
    }
    // img_edit_activities and rel_activities_info play the roles of the other sections' edit icon
    // and header row, but the target has no field for either, so only the unbinder refers to them.
    view = finder.findOptionalView(source, R.id.img_edit_activities, null);
    if (view != null) {
      unbinder.imgEditActivitiesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setImgEditActivities();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.rel_activities_info, null);
    if (view != null) {
      unbinder.relActivitiesInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setRelActivitiesInfo();
        }
      });
    }
    // Each of the three activity icons calls its own no-argument method; the photography icon's
    // handler is named imgActivityPhoto, shorter than its id.
    view = finder.findOptionalView(source, R.id.img_activity_blog, null);
    if (view != null) {
      unbinder.imgActivityBlogView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgActivityBlog();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.img_activity_photography, null);
    if (view != null) {
      unbinder.imgActivityPhotographyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgActivityPhoto();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.img_activity_bargain, null);
    if (view != null) {
      unbinder.imgActivityBargainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.imgActivityBargain();
        }
      });
    }
    // Returned so the caller can release the bindings later; this class keeps no reference to it,
    // so losing it leaves the fields and listeners in place.
    return unbinder;
  }

  /**
   * Factory hook: bind always gets its unbinder through here, so a subclass of this binder can
   * return an InnerUnbinder subclass whose unbind(T) clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener during bind, so teardown
   * reaches those views even when the target has no field for them; a view field stays null when
   * its id was absent at bind time.
   */
  protected static class InnerUnbinder<T extends com.mirotix.activity.EditProfileActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; nulling it is what makes a second unbind
     * throw, and it also drops this object's hold on the activity.
     */
    private T target;

    /**
     * These View fields are package-private so bind, in the enclosing class, can record
     * listener-bearing views directly; there is one per click handler, twenty-four in all.
     */
    View relPersonalInfoView;

    View imgEditPersonalView;

    View relProfessionalInfoView;

    View imgEditProfessionalView;

    View relEducationalInfoView;

    View linBtnAddEducationView;

    View relActivitiesInfoView;

    View imgEditActivitiesView;

    View relSubscriptionInfoView;

    View imgEditSubscriptionView;

    View imgActivityBlogView;

    View imgActivityPhotographyView;

    View imgActivityBargainView;

    View linBtnAddPrevView;

    View imgCameraView;

    View imgEditAboutView;

    View btnUpdateAboutView;

    View btnCancleAboutView;

    View imgEditDesignationView;

    View btnUpdateDesigntnView;

    View btnCancleDesigntnView;

    View txtChangePassView;

    View imgNotificationView;

    View imgColorView;

    /**
     * Protected, so instances come from createUnbinder or a subclass; target should be non-null,
     * since a null one would make the first unbind throw as if already cleared.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The public entry point is final, so subclasses extend teardown through unbind(T) while the
     * once-only guard and the clearing of target stay fixed.
     */
    @Override
    public final void unbind() {
      // After the first unbind target is null, so a repeated call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The current target is passed in because the field is about to be cleared; the hook always
      // receives a non-null activity.
      unbind(target);
      // Cleared only after unbind(target) returns, so if the hook throws, target stays set and a
      // later unbind call runs the teardown again.
      target = null;
    }

    /**
     * Nulls each field bind set on the target and detaches every recorded listener, so the
     * activity and the view hierarchy stop referring to each other through this binding. Listeners
     * are removed through the unbinder's saved views, not the target's fields, which also covers
     * the fourteen clickable views the target has no field for. A null saved view means its id was
     * absent at bind time, and that view is skipped.
     */
    protected void unbind(T target) {
      target.spinnerTitle = null;
      target.edtFirstName = null;
      target.edtLastName = null;
      target.edtEmailId = null;
      target.edtAltEmailId = null;
      target.edtCompany = null;
      target.edtDob = null;
      target.edtDesignation = null;
      target.edtOtherInterests = null;
      target.linOtherInterests = null;
      target.autoCompleteLevel = null;
      target.autoCompleteFunction = null;
      target.edtDoj = null;
      target.edtDojGroup = null;
      target.edtAddress = null;
      target.autoCompleteCountry = null;
      target.autoCompleteState = null;
      target.autoCompleteCity = null;
      target.autoCompleteInterests = null;
      target.edtPinCode = null;
      target.spinnerTelephone = null;
      target.edtTelephone = null;
      target.spinnerMobile = null;
      target.edtMobile = null;
      target.autoCompleteSkills = null;
      target.edtOtherSkills = null;
      target.linOtherSkills = null;
      target.txtPreviousCompany = null;
      target.imgPrevEdit = null;
      target.imgPrevClose = null;
      target.autoCompleteCompanyPrev = null;
      target.edtDesignationPrev = null;
      target.edtFromDatePrev = null;
      target.edtToDatePrev = null;
      target.autoCompleteFunctionPrev = null;
      target.linOtherFunction = null;
      target.linOtherCity = null;
      target.linPrevOtherFunction = null;
      target.edtOtherFunction = null;
      target.edtOtherCity = null;
      target.edtPrevOtherFunction = null;
      target.autoCompleteQualification = null;
      target.linOtherQualification = null;
      target.edtOtherQualification = null;
      target.edtMajor = null;
      target.edtInstitute = null;
      target.edtYog = null;
      target.imgCustomTheme = null;
      target.txtPersonal = null;
      target.txtProfessional = null;
      target.txtEducational = null;
      target.txtActivities = null;
      target.txtSubscription = null;
      target.imgAddEducation = null;
      target.imgAddPrevCompany = null;
      // The saved view is used here, not target.imgEditPersonal, so clearing the listener works
      // even if the activity changed that field; the field is nulled right after.
      if (imgEditPersonalView != null) {
        imgEditPersonalView.setOnClickListener(null);
      }
      target.imgEditPersonal = null;
      if (imgEditProfessionalView != null) {
        imgEditProfessionalView.setOnClickListener(null);
      }
      target.imgEditProfessional = null;
      if (imgEditSubscriptionView != null) {
        imgEditSubscriptionView.setOnClickListener(null);
      }
      target.imgEditSubscription = null;
      if (relPersonalInfoView != null) {
        relPersonalInfoView.setOnClickListener(null);
      }
      target.relPersonalInfo = null;
      if (relProfessionalInfoView != null) {
        relProfessionalInfoView.setOnClickListener(null);
      }
      target.relProfessionalInfo = null;
      if (relEducationalInfoView != null) {
        relEducationalInfoView.setOnClickListener(null);
      }
      target.relEducationalInfo = null;
      if (relSubscriptionInfoView != null) {
        relSubscriptionInfoView.setOnClickListener(null);
      }
      target.relSubscriptionInfo = null;
      // Containers bound without listeners only need their fields cleared.
      target.linPersonal = null;
      target.linProfessional = null;
      target.linEducational = null;
      target.linSubscriptions = null;
      target.linEditPersonal = null;
      target.linActivities = null;
      target.linEditProfessional = null;
      target.linPreviousCompany = null;
      target.linPreviousCompanyChild = null;
      target.linEditPrevious = null;
      target.linSubsList = null;
      target.linEditSubscription = null;
      target.linEditSubscriptionP = null;
      target.linListInterests = null;
      target.linListSkills = null;
      if (linBtnAddEducationView != null) {
        linBtnAddEducationView.setOnClickListener(null);
      }
      target.linBtnAddEducation = null;
      target.linAddEducation = null;
      if (linBtnAddPrevView != null) {
        linBtnAddPrevView.setOnClickListener(null);
      }
      target.linBtnAddPrev = null;
      target.linAddPrev = null;
      target.txtSubscriptionMsg = null;
      target.imgProfilePic = null;
      if (imgCameraView != null) {
        imgCameraView.setOnClickListener(null);
      }
      target.imgCamera = null;
      target.imgCamera_2 = null;
      target.txtName = null;
      target.edtDesignationHeader = null;
      target.linUpdateDesignation = null;
      target.edtAboutHeader = null;
      target.linUpdateAbout = null;
      target.circleProgressView = null;
      // semicircle is cleared like the typed fields even though bind assigned it without a cast.
      target.semicircle = null;
      // Required arrows are nulled the same way as optional views; no check is made here that they
      // were ever set.
      target.imgArrowPersonal = null;
      target.imgArrowPersonalUp = null;
      target.imgArrowProfessional = null;
      target.imgArrowProfessionalUp = null;
      target.imgArrowEducational = null;
      target.imgArrowActivities = null;
      target.imgArrowSubscription = null;
      target.imgArrowSubscriptionUp = null;
      target.imgArrowEducationalUp = null;
      target.imgArrowActivitiesUp = null;
      // For these views detaching the listener is all teardown does. The saved references
      // themselves are not nulled, so this unbinder keeps holding the views until it is discarded.
      if (imgEditDesignationView != null) {
        imgEditDesignationView.setOnClickListener(null);
      }
      if (btnUpdateDesigntnView != null) {
        btnUpdateDesigntnView.setOnClickListener(null);
      }
      if (btnCancleDesigntnView != null) {
        btnCancleDesigntnView.setOnClickListener(null);
      }
      if (imgEditAboutView != null) {
        imgEditAboutView.setOnClickListener(null);
      }
      if (btnUpdateAboutView != null) {
        btnUpdateAboutView.setOnClickListener(null);
      }
      if (btnCancleAboutView != null) {
        btnCancleAboutView.setOnClickListener(null);
      }
      if (txtChangePassView != null) {
        txtChangePassView.setOnClickListener(null);
      }
      if (imgColorView != null) {
        imgColorView.setOnClickListener(null);
      }
      if (imgNotificationView != null) {
        imgNotificationView.setOnClickListener(null);
      }
      if (imgEditActivitiesView != null) {
        imgEditActivitiesView.setOnClickListener(null);
      }
      if (relActivitiesInfoView != null) {
        relActivitiesInfoView.setOnClickListener(null);
      }
      if (imgActivityBlogView != null) {
        imgActivityBlogView.setOnClickListener(null);
      }
      if (imgActivityPhotographyView != null) {
        imgActivityPhotographyView.setOnClickListener(null);
      }
      // A click binding added to bind also needs a View field on this class and a matching clear
      // here; otherwise its listener keeps calling the target after unbind, when the target's
      // fields are already null.
      if (imgActivityBargainView != null) {
        imgActivityBargainView.setOnClickListener(null);
      }
    }
  }
}
