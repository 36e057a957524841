/*
 * Builds a topic's video list in code as a vertical RecyclerView with no layout resource; the
 * lazily made adapter is created once per fragment and shared with whoever reads videoAdapter.
 */
package topicvideos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The videos of a topic, listed by videoAdapter. */
public class TopicVideosFragment extends Fragment {
    public final Lazy<TopicVideoAdapter> videoAdapter = LazyKt.lazy(TopicVideoAdapter::new);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The first read of the lazy value creates the adapter.
        list.setAdapter(videoAdapter.getValue());
        return list;
    }
}
