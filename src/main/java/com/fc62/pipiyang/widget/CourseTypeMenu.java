/*
 * Shows two equal-width lists side by side: module names from AppConstant.ListDatas on the left,
 * and the courses of the chosen module on the right. Tapping a module refills the right list
 * through showCourses, which also records mModuleIndex. Tapping a course reports the course name
 * and that module's fid to the listener, if one is set.
 */
package com.fc62.pipiyang.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fc62.pipiyang.app.AppConstant;
import com.fc62.pipiyang.bean.DropdownClassificationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖分类的级联列表：左边版块，右边该版块的课程，选中课程后回调课程名和版块 fid
 */
public class CourseTypeMenu extends LinearLayout {

    /**
     * Refers to the shared static list instead of copying it, while the module names are copied
     * once in the constructor. Later changes to the list therefore affect course lookups but not
     * the left column.
     */
    private final List<DropdownClassificationBean.ListdataBean> mModules = AppConstant.ListDatas;
    private final ArrayAdapter<String> mCourseAdapter;
    private int mModuleIndex = 0;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void getValue(String course, String fids);
    }

    public CourseTypeMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        List<String> names = new ArrayList<>();
        for (DropdownClassificationBean.ListdataBean module : mModules) {
            names.add(module.getName());
        }
        ListView moduleList = new ListView(context);
        moduleList.setBackgroundColor(Color.parseColor("#F0F0F0"));
        moduleList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        final ListView courseList = new ListView(context);
        mCourseAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        courseList.setAdapter(mCourseAdapter);
        addView(moduleList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(courseList, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Fills the right list for the first module, so it is not empty before any tap.
        showCourses(0);

        moduleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCourses(position);
            }
        });
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.getValue(mCourseAdapter.getItem(position), mModules.get(mModuleIndex).getFid());
                }
            }
        });
    }

    private void showCourses(int moduleIndex) {
        mModuleIndex = moduleIndex;
        mCourseAdapter.clear();
        // With no modules, index 0 is out of range and the right list stays empty instead of
        // throwing.
        if (moduleIndex < mModules.size()) {
            mCourseAdapter.addAll(mModules.get(moduleIndex).getCourse());
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
