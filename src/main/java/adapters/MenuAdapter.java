/*
 * Shows strings as plain text rows and passes the tapped row's text to the onClick function given
 * at construction. setItems swaps in a whole new list and redraws every row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Text rows of the drop-down menu; a click hands the row's text to onClick. */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    private final Function1<String, Unit> onClick;
    private ArrayList<String> items = new ArrayList<>();

    public MenuAdapter(int kind, Function1<String, Unit> onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    public void setItems(ArrayList<String> list) {
        // Keeps the caller's list itself, not a copy. Changes the caller makes later show after
        // the next notify, and a null list makes getItemCount throw.
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which lets onBindViewHolder cast itemView.
        // The empty anonymous subclass is needed because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);
        ((TextView) holder.itemView).setText(item);
        // The lambda captures the string bound now, so a recycled holder reports the row it
        // currently shows.
        holder.itemView.setOnClickListener(v -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
