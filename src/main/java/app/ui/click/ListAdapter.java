/*
 * Backs a RecyclerView in one of two modes chosen by kind. In kind 0 it shows student mark rows
 * from filteredItems, which filter rebuilds from allItems by name search. In every other kind it
 * shows exam type checkbox rows from allItems, and filteredItems then serves as the set of
 * selected exam types that decides each checkbox. onCreateViewHolder, getItemCount and
 * onBindViewHolder all branch on the same kind, so the holder type, row count and list used always
 * agree.
 */
package app.ui.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import bindings.CasSummaryItemBinding;
import bindings.SpinnerCheckboxBinding;

import callback.ValueCallback;


import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.commonmodel.ExamTypeModel;
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel;

import examtype.ExamTypeViewHolder;

import handlers.CheckedChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


import logging.Logger;


import names.NameFormat;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;


import kotlin.text.StringsKt;

public final class ListAdapter extends RecyclerAdapter {
    /**
     * Mode switch; 0 selects the student marks layout and every other value selects the exam type
     * checkbox layout.
     */
    public final int kind;
    public final ValueCallback listener;
    /**
     * Source list; no method here adds to it, so callers fill it and then call filter or notify
     * the adapter themselves.
     */
    public final ArrayList allItems;
    /**
     * In kind 0 this is the visible subset of allItems; in other kinds it holds the selected
     * ExamTypeModel entries.
     */
    public final ArrayList filteredItems;

    public ListAdapter(int kind, ValueCallback listener) {
        this.kind = kind;
        this.listener = listener;
        this.allItems = new ArrayList();
        this.filteredItems = new ArrayList();
    }

    /**
     * Every item is cast to StudentWithMarksModel, so this applies to the kind 0 list only.
     */
    public final void filter(String query) {
        // The list is cleared first, so a query that matches nothing leaves zero rows instead of
        // the previous result.
        this.filteredItems.clear();
        Iterable iterable = this.allItems;
        ArrayList arrayList = this.filteredItems;
        Collection destination = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean matches = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Kotlin's contains with ignoreCase true does a case-insensitive substring test: query
            // "ar" keeps names holding "AR", "Ar" or "ar". An empty query matches every name and
            // restores the full list.
            if (!StringsKt.contains(((StudentWithMarksModel) next).getName(), query, true)) {
                matches = false;
            }
            if (matches) {
                destination.add(next);
            }
        }
        // Matches are gathered in a separate list and copied in one step, keeping allItems order.
        arrayList.addAll(destination);
        Logger.tree.debug("data is " + this.filteredItems);
        // A full refresh is needed because the row count and every position may have changed.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // The count must come from the same list that onBindViewHolder reads for that kind, or
        // get(position) would go past the end.
        switch (this.kind) {
            case 0:
                return this.filteredItems.size();
            default:
                return this.allItems.size();
        }
    }

@Override
public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
    switch (this.kind) {
        case 0: {
            CasSummaryViewHolder holder2 = (CasSummaryViewHolder) holder;
            Object item = this.filteredItems.get(position);
            StudentWithMarksModel studentWithMarksModel = (StudentWithMarksModel) item;
            ValueCallback valueCallback = this.listener;
            CasSummaryItemBinding casSummaryItemBinding = holder2.binding;
            // The serial number is the position from adapterPosition() plus one, so the first row
            // shows 1.
            casSummaryItemBinding.serialText.setText(String.valueOf(holder2.adapterPosition() + 1));
            casSummaryItemBinding.nameText.setText(NameFormat.format(studentWithMarksModel.getName()));
            casSummaryItemBinding.rollNoText.setText("Roll No: " + studentWithMarksModel.getRollNo());
            casSummaryItemBinding.regNoText.setText("Reg No: " + studentWithMarksModel.getRegdNo());
            casSummaryItemBinding.obtainMarkText.setText(String.valueOf(studentWithMarksModel.getObtainMark()));
            TextView textView = casSummaryItemBinding.remarksText;
            textView.setText(studentWithMarksModel.getRemarks());
            // Clicking the remarks passes the model and callback on; that listener invokes the
            // callback only when the remarks text is not empty.
            textView.setOnClickListener(new StudentRemarksClickListener(studentWithMarksModel, valueCallback));
            return;
        }
        default: {
            ExamTypeViewHolder examTypeViewHolder = (ExamTypeViewHolder) holder;
            Object item2 = this.allItems.get(position);
            ExamTypeModel examTypeModel = (ExamTypeModel) item2;
            ValueCallback valueCallback2 = this.listener;
            SpinnerCheckboxBinding spinnerCheckboxBinding = examTypeViewHolder.binding;
            spinnerCheckboxBinding.nameText.setText(examTypeModel.getName());
            // The holder was constructed with this adapter in onCreateViewHolder, so owner's
            // filteredItems is this adapter's selection list.
            ListAdapter listAdapter = examTypeViewHolder.owner;
            boolean isSelected = false;
            // Linear scan that stops at the first entry with an equal examTypeId. For example,
            // with ids 2 and 5 selected, the row for id 5 is checked and the row for id 3 is not.
            Iterator it = listAdapter.filteredItems.iterator();
            while (true) {
                boolean sameType = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((ExamTypeModel) next).getExamTypeId() != examTypeModel.getExamTypeId()) {
                    sameType = false;
                }
                if (sameType) {
                    isSelected = true;
                    break;
                }
            }
            CompoundButton compoundButton = spinnerCheckboxBinding.checkBox;
            // A recycled row still holds the listener of its previous exam type: it is removed
            // before the checked state is restored, so restoring it fires no listener.
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(isSelected);
            compoundButton.setOnCheckedChangeListener(new CheckedChangeListener(3, listAdapter, examTypeModel, valueCallback2));
            return;
        }
    }
}

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_cas_typewise_summary_detail_new, viewGroup, false);
                CasSummaryItemBinding casSummaryItemBinding = (CasSummaryItemBinding) inflate;
                CasSummaryViewHolder casSummaryViewHolder = new CasSummaryViewHolder(casSummaryItemBinding.getRoot());
                // The binding is assigned right after construction, since onBindViewHolder reads
                // it from the holder.
                casSummaryViewHolder.binding = casSummaryItemBinding;
                return casSummaryViewHolder;
            default:
                ViewDataBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.spinner_checkbox_dropdown_new, viewGroup, false);
                return new ExamTypeViewHolder(this, (SpinnerCheckboxBinding) inflate2);
        }
    }
}
