/*
 * Lists online classes in a ListView whose rows are the strings passed to addClass, while the
 * matching models go into classes in the same order, so row i belongs to classes.get(i). Because
 * automatic notifying is off, a caller can add a batch with notify false and redraw once by
 * passing true on the last one.
 */
package dynamic.school.ui.teacher.onlineclass.showOnlineClass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel;

import java.util.ArrayList;

import onlineclass.AddClassListener;

/** The online classes, one row per class showing its link text. */
public class OnlineClassListFragment extends Fragment implements AddClassListener {
    public final ArrayList<ClassScheduleModel> classes = new ArrayList<>();
    /**
     * This is set only in onCreateView, so addClass can run only after the view has been created.
     */
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        // Turned off so that adapter.add does not redraw on every row; addClass decides when the
        // list is redrawn.
        adapter.setNotifyOnChange(false);
        list.setAdapter(adapter);
        return list;
    }

    /** Adds the class and its row; the list is redrawn only when {@code notify}. */
    @Override
    public void addClass(ClassScheduleModel model, String text, boolean notify) {
        classes.add(model);
        adapter.add(text);
        if (notify) {
            adapter.notifyDataSetChanged();
        }
    }
}
