/*
 * Shows each homework in pageItems as one ViewPager page, built as a plain TextView with no layout
 * file. The adapter reads pageItems each time it is asked for a count or a page, so that list is
 * the only store the pages come from.
 */
package dynamic.school.ui.teacher.homeworkandassignment.checkhomework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import bindings.ViewPagerBinding;

import dynamic.school.bhujEngBoaSch.R;
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel;

import java.util.ArrayList;

/** Pages through the homework to check, one page per item of pageItems. */
public class CheckHomeworkFragment extends Fragment {
    public final ArrayList<HomeworkDetailsModel> pageItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPagerBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_pager, container, false);
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageItems.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object that instantiateItem returns is the page's own TextView, so
                // identity comparison is enough to match a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pager, int position) {
                HomeworkDetailsModel homework = pageItems.get(position);
                TextView page = new TextView(pager.getContext());
                // Title and description go on two lines: "Essay" and "Write 200 words" give
                // "Essay\nWrite 200 words". A null part shows as the text null, because Java
                // string concatenation writes it that way.
                page.setText(homework.getTitle() + "\n" + homework.getDescription());
                // The page has to be added to the pager here, and destroyItem removes the same
                // view when the pager drops that page.
                pager.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pager, int position, Object object) {
                pager.removeView((View) object);
            }
        });
        return binding.getRoot();
    }
}
