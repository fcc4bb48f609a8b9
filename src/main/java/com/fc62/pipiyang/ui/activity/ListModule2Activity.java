/*
 * List screen for the errata and electronic-answer types of ListModuleActivity. It flattens
 * grouped results into a sectioned list of headers and entries and keeps one entry checked. It
 * loads that entry's details through the base class's loadDetailInfo, passing the entry's type and
 * classes as well.
 */
package com.fc62.pipiyang.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fc62.pipiyang.bean.ErrorBean;
import com.fc62.pipiyang.bean.ErrorSectionBean;
import com.fc62.pipiyang.ui.adapter.ListModuleErrorAdapter;
import com.fc62.pipiyang.ui.model.ListModuleModel;
import com.fc62.pipiyang.ui.presenter.ListModulePresenter;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class ListModule2Activity extends ListModuleActivity<ListModulePresenter, ListModuleModel> implements BaseQuickAdapter.OnItemClickListener {
    protected ListModuleErrorAdapter              mCourseAdapter;

    @Override
    public void init() {
        super.init();
        // With no type extra the base has already closed the screen.
        if (isFinishing()) {
            return;
        }
        String title ;
        // Any type other than these two throws NoSuchElementException here.
        if(type == CORRIGENDUM){
            title = "勘误表";
        }else if(type == ANSWER){
            title = "电子版答案";
        }else{
            throw new NoSuchElementException("can found the type of listmodule");
        }  
        mToolbar.setTitleText(title);
    } 

    @Override
    public void set() {
        // Attached before the base set() runs, as in the word list screen.
        mCourseAdapter = new ListModuleErrorAdapter();
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        super.set();
    }

    @Override
    public void listener() {
        super.listener();
        mCourseAdapter.setOnItemClickListener(this);

    }

    @Override
    public void returnAnswer(ErrorBean bean) {
        if( bean.listdata.size() == 0 ){
            haveData(false);
        }else{
            haveData(true);
            // The first entry of the first group is checked and then loaded. The data is flattened
            // into one header carrying catname followed by that group's entries, so groups G1 with
            // two entries and G2 with one become five rows: G1, a, b, G2, c.
            bean.listdata.get(0).data.get(0).setCheck(true);
            ArrayList<ErrorSectionBean> list = new ArrayList<>();
            for (ErrorBean.ListdataBean x : bean.listdata) {
                list.add(new ErrorSectionBean(true, x.catname));
                for (ErrorBean.ListdataBean.DataBean datum : x.data) {
                    list.add(new ErrorSectionBean(datum));
                }
            }
            mCourseAdapter.setNewData(list);
            ErrorBean.ListdataBean.DataBean answer = bean.listdata.get(0).data.get(0);
            loadNewDetailInfo(answer);
        }
    }

    private void loadNewDetailInfo(ErrorBean.ListdataBean.DataBean answer) {
        page = 1;
        // page is reset to 1 so that a new selection starts from the first page of details.
        loadDetailInfo("" + answer.banben, "" + answer.xueke , "" + answer.catid, "2",""+answer.type,answer.classes);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ErrorSectionBean item = (ErrorSectionBean) adapter.getItem(position);
        // Header rows and the entry that is already checked are ignored.
        if(!item.isHeader && !item.t.isCheck()){
            for (int i = 0; i < adapter.getData().size(); i++) {
                ErrorSectionBean x = (ErrorSectionBean) adapter.getData().get(i);
                // Headers have no t, so only entry rows are checked or unchecked; positions count
                // the headers too, matching the flattened list.
                if( x.t != null){
                    if( i == position)
                        x.t.setCheck(true);
                    else
                        x.t.setCheck(false);
                }
            }
            mCourseAdapter.notifyDataSetChanged();
            loadNewDetailInfo(item.t);
        }
    }

}
