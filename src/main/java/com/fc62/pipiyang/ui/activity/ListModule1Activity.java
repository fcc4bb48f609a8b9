/*
 * List screen for the word, weekly-hot-question and courseware types of ListModuleActivity. It
 * sets the title from type, shows the returned items in a ListModuleAdapter and marks one item
 * checked. It then loads the details for the checked item through the base class's loadDetailInfo.
 */
package com.fc62.pipiyang.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.bean.WordBean;
import com.fc62.pipiyang.ui.adapter.ListModuleAdapter;
import com.fc62.pipiyang.ui.model.ListModuleModel;
import com.fc62.pipiyang.ui.presenter.ListModulePresenter;

public class ListModule1Activity extends ListModuleActivity<ListModulePresenter, ListModuleModel> implements BaseQuickAdapter.OnItemClickListener {
    protected ListModuleAdapter                   mCourseAdapter;

    @Override
    public void init() {
        super.init();
        String title = "";
        // Any other type leaves the title empty.
        switch (type){
            case WORD:
                title = "word题库";
                break;
            case QUESTION:
                title = "每周热门题";
                break;
            case COURSE:
                title = "课件";
                break;
        }
        mToolbar.setTitleText(title);
    }

    @Override
    public void set() {
        // The adapter is created and attached before the base set() runs; listener() later relies
        // on it being non-null.
        mCourseAdapter = new ListModuleAdapter() ;
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        super.set();
    }

    @Override
    public void listener() {
        super.listener();
        mCourseAdapter.setOnItemClickListener(this);

    }

    @Override
    public void returnWord(WordBean bean) {
        // A non-empty list starts with its first item checked and its details loaded; an empty one
        // only switches the view to its no-data state.
        if( bean.listdata.size() == 0 ){
            haveData(false);
        }else{
            haveData(true);
            bean.listdata.get(0).setChecked(true);
            mCourseAdapter.setNewData(bean.listdata);
            WordBean.ListdataBean word = bean.listdata.get(0);
            // Concatenating with an empty string passes each field on as text.
            loadDetailInfo("" + word.banben, "" + word.xueke , "" + word.catid, "1",null,null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WordBean.ListdataBean item = (WordBean.ListdataBean) adapter.getItem(position);
        // Tapping the item that is already checked does nothing; otherwise the loop checks only
        // the tapped position. For example, with A checked in [A, B, C], tapping C leaves A and B
        // unchecked and C checked.
        if(!item.isChecked()){
            for (int i = 0; i < adapter.getData().size(); i++) {
                WordBean.ListdataBean x = (WordBean.ListdataBean) adapter.getData().get(i);
                if( i == position)
                    x.setChecked(true);
                else
                    x.setChecked(false);
            }
            mCourseAdapter.notifyDataSetChanged();
            loadNewDetailInfo(item);
        }
    }
    private void loadNewDetailInfo(WordBean.ListdataBean word){
        // Details restart at the first page for the newly chosen item.
        page = 1;
        loadDetailInfo("" + word.banben, "" + word.xueke , "" + word.catid, "1",null,null);
    }

}
