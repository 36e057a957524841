package handlers;

import android.widget.CompoundButton;

import app.ui.click.ListAdapter;

import callback.ValueCallback;

import dynamic.school.data.model.commonmodel.ExamTypeModel;

import java.util.Iterator;

/**
 * Kind 3: the check box of an exam type row. Checking adds the type to the adapter's
 * filteredItems, unchecking removes every entry with its id; then the callback gets filteredItems.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final ListAdapter adapter;
    public final ExamTypeModel examType;
    public final ValueCallback callback;

    public CheckedChangeListener(int kind, ListAdapter adapter, ExamTypeModel examType, ValueCallback callback) {
        this.kind = kind;
        this.adapter = adapter;
        this.examType = examType;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // No duplicate check: checking twice adds two entries; unchecking removes both, as it
            // matches by id.
            adapter.filteredItems.add(examType);
        } else {
            // The iterator's remove lets entries go while looping; List.remove inside a for-each
            // would throw ConcurrentModificationException.
            Iterator it = adapter.filteredItems.iterator();
            while (it.hasNext()) {
                if (((ExamTypeModel) it.next()).getExamTypeId() == examType.getExamTypeId()) {
                    it.remove();
                }
            }
        }
        // Runs on both check and uncheck, and gets the list itself.
        callback.invoke(adapter.filteredItems);
    }
}
