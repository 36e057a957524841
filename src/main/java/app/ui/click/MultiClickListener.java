/*
 * A single View.OnClickListener that carries two untyped values and a kind. On each click it casts
 * those values to the types that kind's branch expects and runs that screen action. The branches
 * cover cases 0 to 21 plus a default. Most of them forward a model or a derived value to a
 * ValueCallback, change selection fields on a fragment, toggle a view's visibility, refresh an
 * adapter, or open a date picker or dialog. Branch 7 builds a lesson update dialog whose date
 * field gets a new listener of kind 13, so those two branches work as a chain. The fields are
 * final, so no state is kept between clicks apart from what the captured objects themselves hold.
 */
package app.ui.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import actions.IndexedClickListener;

import bindings.AddLessonBinding;
import bindings.CardItemBinding;
import bindings.DialogLessonBinding;
import bindings.GroupToggleBinding;
import bindings.LessonUpdateDialogBinding;
import bindings.SectionFormBinding;
import bindings.StudentDetailsBinding;
import bindings.ViewPagerBinding;

import callback.ValueCallback;

import drawing.ViewStackHost;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.enums.HomeWorkOrAssignment;
import dynamic.school.data.model.commonmodel.CasTypeModel;
import dynamic.school.data.model.commonmodel.onlineclass.PastOnlineClassListModel;
import dynamic.school.data.model.teachermodel.BooleanParcelableModel;
import dynamic.school.data.model.teachermodel.GetGroupObtainMarkResponse;
import dynamic.school.data.model.teachermodel.HomeNestedCardModel;
import dynamic.school.data.model.teachermodel.SubjectModel;
import dynamic.school.data.model.teachermodel.castypewisesummary.GetCASMarkEntrySubjectSummary;
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel;
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse;
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.CheckHomeworkFragment;
import dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.classwisehwbulkcheck.ClasswiseHwBulkCheckFragment;
import dynamic.school.ui.teacher.marks.classtest.ClassTestFragment;
import dynamic.school.ui.teacher.marks.marksentry.MarkEntryFragment;
import dynamic.school.ui.teacher.onlineclass.showOnlineClass.OnlineClassListFragment;

import ext.BindingExtensions;

import handlers.BindingClickListener;

import hwcheck.HomeworkCheckDialogFragment;

import hwdialog.HomeworkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lessonedit.EditTopicAdapter;
import lessonedit.EditTopicViewHolder;
import lessonedit.LessonListAdapter;
import lessonedit.TopicListAdapter;
import lessonedit.TopicViewHolder;

import lessontopics.TopicAdapter;
import lessontopics.TopicDateCallback;

import lessonupdate.LessonUpdateDateCallback;

import logging.Logger;

import marksdate.DateSelectedCallback;

import onlineclass.AddClassListener;
import onlineclass.AddOnlineClassDialog;

import permission.PermissionUtils;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;


import topicvideos.TopicVideoAdapter;
import topicvideos.TopicVideosFragment;

import util.DateUtils;
import util.DialogUtils;
import util.RecordingFileHolder;

/** Shared click listener; {@code kind} selects which screen action runs for the two captured values. */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once. Each branch casts first and second to its own types,
        // so a listener built with mismatched arguments fails with ClassCastException on click,
        // not at construction.
        int kind = this.kind;
        // Only branch 6 reads flag, where it supplies the true result.
        boolean flag = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ValueCallback listener = (ValueCallback) first;
                    GetCASMarkEntrySubjectSummary summary = (GetCASMarkEntrySubjectSummary) second;
                    // The summary's exam date string is parsed by DateUtils.parse, and the parsed
                    // value, not the raw string, goes to the callback.
                    listener.invoke(DateUtils.parse(summary.getExamDate()));
                    return;
                }
            case 1:
                {
                    GroupToggleBinding binding = (GroupToggleBinding) second;
                    ValueCallback listener = (ValueCallback) first;
                    Group group = binding.toggleGroup;
                    Boolean visible;
                    // 0 is View.VISIBLE and 8 is View.GONE. A visible group is hidden and the
                    // callback receives false. A group in any other state, including INVISIBLE, is
                    // shown and the callback receives true.
                    if (group.getVisibility() == 0) {
                        group.setVisibility(8);
                        visible = Boolean.FALSE;
                    } else {
                        group.setVisibility(0);
                        visible = Boolean.TRUE;
                    }
                    listener.invoke(visible);
                    return;
                }
            case 2:
                {
                    ValueCallback listener = (ValueCallback) first;
                    GetGroupObtainMarkResponse.DataColl coll = (GetGroupObtainMarkResponse.DataColl) second;
                    listener.invoke(coll);
                    return;
                }
            case 3:
                {
                    ValueCallback listener = (ValueCallback) first;
                    HomeNestedCardModel model = (HomeNestedCardModel) second;
                    // Only the card's title is forwarded, not the model.
                    listener.invoke(model.getTitle());
                    return;
                }
            case 4:
                {
                    ViewPagerBinding binding = (ViewPagerBinding) first;
                    CheckHomeworkFragment fragment = (CheckHomeworkFragment) second;
                    ViewPager pager = binding.viewPager;
                    int currentItem = pager.getCurrentItem();
                    // The pager moves forward one page unless it is on the last index of the
                    // fragment's pageItems. With 3 items, page 1 moves to 2, while page 2 stays
                    // put.
                    if (currentItem != fragment.pageItems.size() - 1) {
                        pager.setCurrentItem(currentItem + 1);
                    }
                    return;
                }
            case 5:
                {
                    CardItemBinding binding = (CardItemBinding) first;
                    CardItemBinding cardBinding = (CardItemBinding) second;
                    // reset runs on first before the details view of second is made visible, so
                    // the visibility set here is the last change of this click.
                    BindingExtensions.reset(binding);
                    cardBinding.detailsView.setVisibility(0);
                    return;
                }
            case 6:
                {
                    ClasswiseHwBulkCheckFragment fragment = (ClasswiseHwBulkCheckFragment) first;
                    HomeworkDetailsModel model = (HomeworkDetailsModel) second;
                    // The flag is true only when the fragment's homeworkType is HOMEWORK; every
                    // other value gives false.
                    BooleanParcelableModel isHomework = new BooleanParcelableModel(fragment.homeworkType
                            != HomeWorkOrAssignment.HOMEWORK ? false : flag);
                    HomeworkCheckDialogFragment dialog = new HomeworkCheckDialogFragment();
                    Bundle bundle = new Bundle();
                    // The model and flag travel in the dialog's arguments under these two string
                    // keys, so renaming a key here must be matched wherever those arguments are
                    // read.
                    bundle.putParcelable("click hw data", model);
                    bundle.putParcelable("is homework", isHomework);
                    dialog.setArguments(bundle);
                    // The fragment tag is the simple name of the HomeworkDialog class, obtained
                    // through Kotlin reflection.
                    dialog.show(fragment.requireActivity().getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(HomeworkDialog.class).getSimpleName());
                    return;
                }
            case 7:
                {
                    TopicAdapter adapter = (TopicAdapter) first;
                    LessonPlanByClassSubjectResponse.LessonItem.TopicItem item = (LessonPlanByClassSubjectResponse.LessonItem.TopicItem) second;
                    Context context = view.getContext();
                    FragmentManager fragmentManager = adapter.fragmentManager;
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout is inflated with no parent because it becomes the dialog's
                    // content through setView.
                    LessonUpdateDialogBinding binding = (LessonUpdateDialogBinding) DataBindingUtil.inflate(inflater,
                            R.layout.dialog_teacher_lesson_update, null, false, null);
                    // The date field reuses this class with kind 13, passing the new binding and
                    // the adapter's fragment manager, so branch 13 fills this dialog's date.
                    MultiClickListener dateClick = new MultiClickListener(binding, 13, fragmentManager);
                    binding.dateField.setOnClickListener(dateClick);
                    BindingClickListener closeClick = new BindingClickListener(4, binding);
                    binding.closeButton.setOnClickListener(closeClick);
                    // The save listener is created empty; its binding, item and dialog are
                    // assigned below, once show() has returned the dialog.
                    IndexedClickListener saveClick = new IndexedClickListener(2);
                    binding.saveButton.setOnClickListener(saveClick);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(binding.getRoot());
                    // The shown dialog is handed to the close and save listeners, which dismiss it;
                    // save first writes the picked date into the topic.
                    AlertDialog shown = builder.show();
                    closeClick.dialog = shown;
                    saveClick.binding = binding;
                    saveClick.item = item;
                    saveClick.dialog = shown;
                    return;
                }
            case 8:
                {
                    DialogLessonBinding binding = (DialogLessonBinding) first;
                    TopicAdapter adapter = (TopicAdapter) second;
                    Context context = binding.getRoot().getContext();
                    // TopicDateCallback is built around the lesson dialog binding, so the picked
                    // date is delivered to that binding; the picker is hosted by the adapter's
                    // fragment manager.
                    DialogUtils.showDatePicker(context, new TopicDateCallback(binding), adapter.fragmentManager, false, 24);
                    return;
                }
            case 9:
                {
                    Ref.ObjectRef editTopicAdapter = (Ref.ObjectRef) first;
                    AddLessonBinding binding = (AddLessonBinding) second;
                    ((EditTopicAdapter) editTopicAdapter.element).setItemCount(1);
                    View btnAddNew = binding.btnAddNew;
                    // 8 is View.GONE; once the list has been started with one row, the add-new
                    // button is removed from the layout.
                    btnAddNew.setVisibility(8);
                    return;
                }
            case 10:
                {
                    TopicListAdapter adapter = (TopicListAdapter) first;
                    RecyclerViewHolder holder = (TopicViewHolder) second;
                    // The position is read from the holder at click time, so a topic is still
                    // removed at its current index after earlier removals have shifted the rows.
                    int position = holder.adapterPosition();
                    adapter.items.remove(position);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 11:
                {
                    LessonPlanByClassSubjectResponse.LessonItem item = (LessonPlanByClassSubjectResponse.LessonItem) first;
                    RecyclerAdapter adapter = (LessonListAdapter) second;
                    // The expand flag is flipped on the model, and the whole list is refreshed so
                    // the row rebinds with the new state.
                    item.setExpand(!item.isExpand());
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 12:
                {
                    EditTopicAdapter adapter = (EditTopicAdapter) first;
                    RecyclerViewHolder holder = (EditTopicViewHolder) second;
                    // The count passed is the clicked row's position plus 2, so a click on row 0
                    // asks for 2 rows and a click on row 3 asks for 5.
                    adapter.setItemCount(holder.adapterPosition() + 2);
                    return;
                }
            case 13:
                {
                    LessonUpdateDialogBinding binding = (LessonUpdateDialogBinding) first;
                    FragmentManager fragmentManager = (FragmentManager) second;
                    Context context = binding.getRoot().getContext();
                    // The same picker as branch 8, but LessonUpdateDateCallback writes into the
                    // update dialog binding, using the fragment manager that branch 7 captured.
                    DialogUtils.showDatePicker(context, new LessonUpdateDateCallback(binding), fragmentManager, false, 24);
                    return;
                }
            case 14:
                {
                    LessonPlanByClassSubjectResponse.LessonItem.TopicItem item = (LessonPlanByClassSubjectResponse.LessonItem.TopicItem) first;
                    TopicVideosFragment fragment = (TopicVideosFragment) second;
                    // A placeholder video with empty strings and a fixed default title is appended
                    // to the topic's own list.
                    item.getVideosColl()
                            .add(new LessonPlanByClassSubjectResponse.LessonItem.TopicItem.TopicVideo(null, null, "",
                            "", "This is default title", null));
                    TopicVideoAdapter adapter = (TopicVideoAdapter) fragment.videoAdapter.getValue();
                    List<LessonPlanByClassSubjectResponse.LessonItem.TopicItem.TopicVideo> videosColl = item.getVideosColl();
                    ArrayList items = adapter.items;
                    // The adapter keeps its own list, so it is cleared and refilled from
                    // videosColl; without the copy, the new video would not appear after
                    // notifyDataSetChanged.
                    items.clear();
                    items.addAll((Collection) videosColl);
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 15:
                {
                    Fragment fragment = (ClassTestFragment) first;
                    Ref.ObjectRef dateRef = (Ref.ObjectRef) second;
                    Context context = fragment.requireContext();
                    // The picker is hosted by the fragment's child fragment manager, and its
                    // result goes to a DateSelectedCallback built with the date ObjectRef, kind 2
                    // and the fragment.
                    DateSelectedCallback callback = new DateSelectedCallback(dateRef, 2, fragment);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    DialogUtils.showDatePicker(context, callback, childFragmentManager, false, 24);
                    return;
                }
            case 16:
                {
                    MarkEntryFragment fragment = (MarkEntryFragment) first;
                    CasTypeModel model = (CasTypeModel) second;
                    // The field is set before onCasTypeSelected runs, so that call happens with
                    // the new type already stored.
                    fragment.selectedCasType = model;
                    fragment.onCasTypeSelected();
                    return;
                }
            case 17:
                {
                    MarkEntryFragment fragment = (MarkEntryFragment) first;
                    SubjectModel model = (SubjectModel) second;
                    fragment.selectedSubjectId = model.getSubjectId();
                    // Choosing a subject clears the CAS type, so a type picked under the previous
                    // subject is not carried over.
                    fragment.selectedCasType = null;
                    fragment.onSubjectSelected();
                    return;
                }
            case 18:
                {
                    SectionFormBinding binding = (SectionFormBinding) first;
                    AddOnlineClassDialog dialog = (AddOnlineClassDialog) second;
                    CompoundButton check = binding.optionCheck;
                    // When optionCheck is unchecked, a class and a subject are both required; 0
                    // means none is selected. A missing one shows a short Toast (length 0) and
                    // returns before anything is added or dismissed.
                    if (!check.isChecked()) {
                        Context context;
                        String message;
                        if (dialog.selectedClassId == 0) {
                            context = dialog.requireContext();
                            message = "Select Class";
                            Toast.makeText(context, message, 0).show();
                            return;
                        }
                        if (dialog.selectedSubjectId == 0) {
                            context = dialog.requireContext();
                            message = "Select Subject";
                            Toast.makeText(context, message, 0).show();
                            return;
                        }
                    }
                    Logger.tree.debug("selected section are " + dialog.sectionIdCol);
                    String text = String.valueOf(binding.inputText.getText());
                    int classId = dialog.selectedClassId;
                    Integer scheduleId = dialog.classScheduleId;
                    int subjectId = dialog.selectedSubjectId;
                    int groupId;
                    // In checked mode the group's id and group subject are used, the schedule id
                    // becomes null and the class becomes 0. For example, groupId 7 and
                    // groupSubjectId 12 give subject 12, class 0 and group 7. In unchecked mode
                    // the group is 0 and the class, schedule and subject come from the dialog.
                    if (check.isChecked()) {
                        groupId = dialog.groupId;
                        subjectId = dialog.groupSubjectId;
                        scheduleId = null;
                        classId = 0;
                    } else {
                        groupId = 0;
                    }
                    String sectionIdCol = dialog.sectionIdCol;
                    AddClassListener addClassListener = dialog.addClassListener;
                    ((OnlineClassListFragment) addClassListener)
                            .addClass(new ClassScheduleModel(scheduleId, "", "", "", 0, classId, 0, "", "", 0, 0, "", "", "", "", "",
                            "", subjectId, 0, sectionIdCol, null, null, null, groupId), text, true);
                    // getDialog can return null, so the dismiss is guarded.
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                    return;
                }
            case 19:
                {
                    ValueCallback listener = (ValueCallback) first;
                    PastOnlineClassListModel.DataColl coll = (PastOnlineClassListModel.DataColl) second;
                    listener.invoke(coll);
                    return;
                }
            case 20:
                {
                    Fragment fragment = (Fragment) first;
                    StudentDetailsBinding binding = (StudentDetailsBinding) second;
                    String number = binding.phoneNumberText.getText().toString();
                    // With CALL_PHONE granted, a dial intent is built from the displayed number
                    // text: "123" becomes "tel:123". Without the permission, it is requested with
                    // a rationale message and request code 1, and nothing is dialed on this click.
                    if (PermissionUtils.hasPermission(fragment.requireContext(), "android.permission.CALL_PHONE")) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:".concat(number)));
                        try {
                            fragment.startActivity(intent);
                        } catch (Exception e) {
                            // no app available to handle the dial intent
                        }
                    } else {
                        PermissionUtils.requestPermission(fragment, "You need to enable call permission to call this number from your phone.", 1,
                                "android.permission.CALL_PHONE");
                    }
                    return;
                }
            case 21:
                {
                    ValueCallback listener = (ValueCallback) first;
                    Dialog dialog = (AlertDialog) second;
                    // The path is read from the static RecordingFileHolder field at click time.
                    // The callback receives the file before the dialog is dismissed.
                    File file = new File(RecordingFileHolder.outputFilePath);
                    Logger.tree.debug("file is " + file);
                    listener.invoke(file);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    ViewStackHost host = (ViewStackHost) first;
                    View child = (View) second;
                    // The child is removed from both the container and the host's views list so
                    // the two stay in step; the container is then redrawn and the host updated
                    // with null.
                    host.container.removeView(child);
                    host.views.remove(child);
                    host.container.invalidate();
                    host.update(null);
                    return;
                }
        }
    }

    /**
     * Shortcut for kind 1. The binding goes into second and the callback into first, which is the
     * order branch 1 casts them in.
     */
    public MultiClickListener(GroupToggleBinding groupToggleBinding, ValueCallback valueCallback) {
        this.kind = 1;
        this.second = groupToggleBinding;
        this.first = valueCallback;
    }
}
